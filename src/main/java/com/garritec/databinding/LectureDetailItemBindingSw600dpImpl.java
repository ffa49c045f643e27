/*
 * Binds a lecture row for wide screens, updating only the views affected by whatever changed. The
 * tracked setters store the lecture, the two correct-answer texts and the
 * lecture-only-subscription flag, set a bit in mDirtyFlags and request a rebind. executeBindings
 * later reads a snapshot of those bits. The included download icons binding is invalidated,
 * checked for pending work and executed along with this one, and receives the same lecture and
 * lifecycle owner. Section visibility comes from the lecture's question modes, the subscription
 * flag and the cram-course flag, and the lecture's observable expanded state sets the chevron
 * text.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class LectureDetailItemBindingSw600dpImpl extends LectureDetailItemBinding {

    /**
     * Twenty-five binding slots; the view in slot 2 contains the download_icons_layout include,
     * whose binding is placed in slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 8 through 24 so mapBindings
     * can place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"download_icons_layout"},
            new int[] {7},
            new int[] {com.garritec.R.layout.download_icons_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.chapterDetailLayout, 8);
        sViewsWithIds.put(com.garritec.R.id.checkIcon, 9);
        sViewsWithIds.put(com.garritec.R.id.chapterNameTV, 10);
        sViewsWithIds.put(com.garritec.R.id.lockTV, 11);
        sViewsWithIds.put(com.garritec.R.id.subListLayout, 12);
        sViewsWithIds.put(com.garritec.R.id.lectureTitle, 13);
        sViewsWithIds.put(com.garritec.R.id.lectureVideoProgressBar, 14);
        sViewsWithIds.put(com.garritec.R.id.remainingMins, 15);
        sViewsWithIds.put(com.garritec.R.id.lectureLastViewed, 16);
        sViewsWithIds.put(com.garritec.R.id.lecturePlayIcon, 17);
        sViewsWithIds.put(com.garritec.R.id.mcqTitle, 18);
        sViewsWithIds.put(com.garritec.R.id.mcqBarGraph, 19);
        sViewsWithIds.put(com.garritec.R.id.startMCQ, 20);
        sViewsWithIds.put(com.garritec.R.id.tbsTitle, 21);
        sViewsWithIds.put(com.garritec.R.id.tbsBarGraph, 22);
        sViewsWithIds.put(com.garritec.R.id.startTBS, 23);
        sViewsWithIds.put(com.garritec.R.id.dividerLine, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns the 25-slot array that the private
     * constructor casts into the base class's view fields.
     */
    public LectureDetailItemBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 2 local fields matches onFieldChange: slot 0 is the lecture's expanded
     * ObservableBoolean and slot 1 the included download layout.
     */
    private LectureDetailItemBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.view.View) bindings[24]
            , (com.garritec.databinding.DownloadIconsLayoutBinding) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find the views that carry expressions.
        this.attemptedMCQCount.setTag(null);
        this.attemptedTBSCount.setTag(null);
        // Links the included download binding to this one as its container.
        setContainedBinding(this.downloadLayout);
        this.expandCollapseArrow.setTag(null);
        this.lectureSection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcqSection.setTag(null);
        this.tbsSection.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, which every mask tested in executeBindings includes, so the next pass
     * recomputes every view; this also replaces the all-ones start value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        downloadLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any bit is set here or if the included download binding still has
     * its own pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter; an unknown id returns false and changes nothing,
     * and a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isLectureOnlySubscription == variableId) {
            setIsLectureOnlySubscription((java.lang.Boolean) variable);
        }
        else if (BR.mcqCorrectText == variableId) {
            setMcqCorrectText((java.lang.String) variable);
        }
        else if (BR.lecture == variableId) {
            setLecture((com.garritec.bean.Lecture) variable);
        }
        else if (BR.isDownloadEnabled == variableId) {
            setIsDownloadEnabled((java.lang.Boolean) variable);
        }
        else if (BR.tbsCorrectText == variableId) {
            setTbsCorrectText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each tracked setter follows the same steps: store the value, set its own bit (0x4 here, 0x8,
     * 0x10 and 0x40 in the others), notify observers of this binding and request a rebind. A null
     * Boolean later unboxes to false.
     */
    @Override
    public void setIsLectureOnlySubscription(@Nullable java.lang.Boolean IsLectureOnlySubscription) {
        this.mIsLectureOnlySubscription = IsLectureOnlySubscription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLectureOnlySubscription);
        super.requestRebind();
    }
    @Override
    public void setMcqCorrectText(@Nullable java.lang.String McqCorrectText) {
        this.mMcqCorrectText = McqCorrectText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mcqCorrectText);
        super.requestRebind();
    }
    @Override
    public void setLecture(@Nullable com.garritec.bean.Lecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.lecture);
        super.requestRebind();
    }
    @Override
    public void setIsDownloadEnabled(@Nullable java.lang.Boolean IsDownloadEnabled) {
        this.mIsDownloadEnabled = IsDownloadEnabled;
    }
    @Override
    public void setTbsCorrectText(@Nullable java.lang.String TbsCorrectText) {
        this.mTbsCorrectText = TbsCorrectText;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tbsCorrectText);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so both use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        downloadLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from a registered observable by its local slot: 0 for the expanded flag, 1
     * for the download layout; any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeLectureIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onChangeDownloadLayout((com.garritec.databinding.DownloadIconsLayoutBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only a change reported as BR._all sets bit 0x1; returning true tells the base class that a
     * rebind is needed.
     */
    private boolean onChangeLectureIsExpanded(androidx.databinding.ObservableBoolean LectureIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadLayout(com.garritec.databinding.DownloadIconsLayoutBinding DownloadLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Masks combine input bits. For example, 0x91 means a new lecture (0x10), a toggled expanded
     * flag (0x1) or a full invalidate (0x80). Values are computed only in branches the bits
     * select, and only views whose masks match are written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a setter called while binding runs
        // sets a fresh bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLectureOnlySubscription = mIsLectureOnlySubscription;
        java.lang.String mcqCorrectText = mMcqCorrectText;
        java.lang.String expandCollapseArrowGetResourcesGetStringLectureIsExpandedFaChevronUpFaChevronDown = null;
        androidx.databinding.ObservableBoolean lectureIsExpanded = null;
        boolean lectureIsExpandedGet = false;
        boolean lectureIsLocked = false;
        boolean lectureNotLocked = false;
        com.garritec.bean.QuestionModes lectureQuestionModes = null;
        com.garritec.bean.Lecture lecture = mLecture;
        java.lang.String tbsCorrectText = mTbsCorrectText;
        boolean mcqQuestionModesEmpty = false;
        boolean tbsQuestionModesEmpty = false;
        boolean isLectureOnlySubscriptionSafeUnbox = false;
        boolean mcqHidden = false;
        boolean tbsHidden = false;
        com.garritec.bean.DistinctCountKotlin tbsQuestionModes = null;
        boolean lectureCramCourseLecture = false;
        int downloadLayoutRootViewVISIBLEViewGONE = 0;
        int mcqSectionVisibility = 0;
        int tbsSectionVisibility = 0;
        com.garritec.bean.DistinctCountKotlin mcqQuestionModes = null;
        boolean lectureQuestionModesNull = false;

        // 0x95 covers the lecture, its expanded flag, the subscription flag and full invalidation;
        // every lecture-derived value below is computed inside this block.
        if ((dirtyFlags & 0x95L) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                    if (lecture != null) {
                        // read lecture.isExpanded()
                        lectureIsExpanded = lecture.isExpanded();
                    }
                    // Registers the current expanded observable in slot 0 and drops the previous
                    // one, so toggling it later sets bit 0x1 and refreshes the chevron without a
                    // new lecture; with a null lecture nothing stays registered.
                    updateRegistration(0, lectureIsExpanded);

                    if (lectureIsExpanded != null) {
                        // read lecture.isExpanded().get()
                        lectureIsExpandedGet = lectureIsExpanded.get();
                    }
                    if ((dirtyFlags & 0x91L) != 0) {
                        // Bits from 0x100 upward are not inputs: they are ORed into the local copy
                        // to record which side of a condition was taken, and later blocks test
                        // them to skip reads that cannot change the result.
                        if (lectureIsExpandedGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }

                    // read lecture.isExpanded().get() ? @string/fa_chevron_up : @string/fa_chevron_down
                    expandCollapseArrowGetResourcesGetStringLectureIsExpandedFaChevronUpFaChevronDown = ((lectureIsExpandedGet) ? (expandCollapseArrow.getResources().getString(R.string.fa_chevron_up)) : (expandCollapseArrow.getResources().getString(R.string.fa_chevron_down)));
            }
            // Under 0x90 (lecture or full invalidate), a null lecture counts as not locked, so the
            // download icons stay VISIBLE; a locked lecture makes them GONE.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (lecture != null) {
                        // read lecture.isLocked()
                        lectureIsLocked = lecture.isLocked();
                    }
                    // read !lecture.isLocked()
                    lectureNotLocked = !(lectureIsLocked);
                    if ((dirtyFlags & 0x90L) != 0) {
                        if (lectureNotLocked) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }

                    // read !lecture.isLocked() ? View.VISIBLE : View.GONE
                    downloadLayoutRootViewVISIBLEViewGONE = ((lectureNotLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x94 also includes the subscription flag, since section visibility depends on it.
            // Null question modes record 0x8200, which later forces both sections empty. Present
            // ones record 0x4100, which enables the MCQ (0x4000) and TBS (0x100) reads below.
            if ((dirtyFlags & 0x94L) != 0) {

                    if (lecture != null) {
                        // read lecture.getQuestionModes()
                        lectureQuestionModes = lecture.getQuestionModes();
                    }
                    // read lecture.getQuestionModes() == null
                    lectureQuestionModesNull = ((lectureQuestionModes) == (null));
                    if ((dirtyFlags & 0x94L) != 0) {
                        if (lectureQuestionModesNull) {
                                dirtyFlags |= 0x8200L;
                        }
                        else {
                                dirtyFlags |= 0x4100L;
                        }
                    }
            }
        }

        // Reached only when question modes exist; a missing MCQ entry or a total count of 0 marks
        // the MCQ section as empty.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (lectureQuestionModes != null) {
                    // read lectureQuestionModes.getMcq()
                    mcqQuestionModes = lectureQuestionModes.getMcq();
                }
                // read lectureQuestionModes.getMcq() == null || lectureQuestionModes.getMcq().getTotalCount() == 0
                mcqQuestionModesEmpty = ((mcqQuestionModes) == (null)) || ((mcqQuestionModes.getTotalCount()) == (0));
        }
        // The same emptiness test for TBS, enabled by bit 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                if (lectureQuestionModes != null) {
                    // read lectureQuestionModes.getTbs()
                    tbsQuestionModes = lectureQuestionModes.getTbs();
                }
                // read lectureQuestionModes.getTbs() == null || lectureQuestionModes.getTbs().getTotalCount() == 0
                tbsQuestionModesEmpty = ((tbsQuestionModes) == (null)) || ((tbsQuestionModes.getTotalCount()) == (0));
        }

        if ((dirtyFlags & 0x94L) != 0) {

                // a lecture without question modes has neither MCQ nor TBS questions
                tbsQuestionModesEmpty = ((lectureQuestionModesNull) ? (true) : (tbsQuestionModesEmpty));
                mcqQuestionModesEmpty = ((lectureQuestionModesNull) ? (true) : (mcqQuestionModesEmpty));
                // Records 0x800000 or 0x400000 for TBS and 0x2000000 or 0x1000000 for MCQ, so mask
                // 0x1400000 matches only when at least one section has questions.
                if ((dirtyFlags & 0x94L) != 0) {
                    if (tbsQuestionModesEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (mcqQuestionModesEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
        }

        // The subscription flag is unboxed only if some section has questions, because an empty
        // section is hidden whatever the flag holds.
        if ((dirtyFlags & 0x1400000L) != 0) {

                // read safeUnbox(isLectureOnlySubscription)
                isLectureOnlySubscriptionSafeUnbox = ViewDataBinding.safeUnbox(isLectureOnlySubscription);
        }

        // At this step a section is hidden when it has no questions or the subscription is
        // lecture-only.
        if ((dirtyFlags & 0x94L) != 0) {

                tbsHidden = ((tbsQuestionModesEmpty) ? (true) : (isLectureOnlySubscriptionSafeUnbox));
                mcqHidden = ((mcqQuestionModesEmpty) ? (true) : (isLectureOnlySubscriptionSafeUnbox));
                if ((dirtyFlags & 0x94L) != 0) {
                    if (tbsHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (mcqHidden) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
        }

        // 0x40400 is set only when a section is still shown after the previous step, so
        // isCramCourseLecture is read only when it can change the outcome.
        if ((dirtyFlags & 0x40400L) != 0) {

                if (lecture != null) {
                    // read lecture.isCramCourseLecture()
                    lectureCramCourseLecture = lecture.isCramCourseLecture();
                }
        }

        // Final rule: a section is hidden if it is empty, the subscription is lecture-only, or the
        // lecture is a cram-course lecture. MCQ total 5 with a null (false) subscription flag and
        // cram false gives VISIBLE; the same lecture with cram true gives GONE.
        if ((dirtyFlags & 0x94L) != 0) {

                tbsHidden = ((tbsHidden) ? (true) : (lectureCramCourseLecture));
                mcqHidden = ((mcqHidden) ? (true) : (lectureCramCourseLecture));
                if ((dirtyFlags & 0x94L) != 0) {
                    if (tbsHidden) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    if (mcqHidden) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                tbsSectionVisibility = ((tbsHidden) ? (View.GONE) : (View.VISIBLE));
                mcqSectionVisibility = ((mcqHidden) ? (View.GONE) : (View.VISIBLE));
        }

        // Each text is paired with full invalidation (0x88, 0xc0), and the value is set as given,
        // including null.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attemptedMCQCount, mcqCorrectText);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attemptedTBSCount, tbsCorrectText);
        }
        // The download layout's root visibility and its lecture are both refreshed whenever the
        // lecture changes or everything is invalidated.
        if ((dirtyFlags & 0x90L) != 0) {

            this.downloadLayout.getRoot().setVisibility(downloadLayoutRootViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.downloadLayout.setLecture(lecture);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseArrow, expandCollapseArrowGetResourcesGetStringLectureIsExpandedFaChevronUpFaChevronDown);
        }
        // Both sections share mask 0x94, so they are always updated in the same pass.
        if ((dirtyFlags & 0x94L) != 0) {

            this.mcqSection.setVisibility(mcqSectionVisibility);
            this.tbsSection.setVisibility(tbsSectionVisibility);
        }
        // Runs the included binding's pending work after this one, so it binds with the lecture
        // passed above.
        executeBindingsOn(downloadLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
