/*
 * Binds one lecture list item's views to its variables: a lecture, two answer-count texts, a
 * lecture-only subscription flag and a download flag. Each setter that triggers a refresh records
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under the object's lock. From the lecture and the subscription flag it derives whether the MCQ
 * section, the TBS section and the included download icons show, and it pushes only the values
 * whose bits are set. The included download_icons_layout binding is observed as local field 0, and
 * it is invalidated, given the lifecycle owner and rebound alongside this one.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Lecture;
import com.garritec.bean.QuestionModes;
import com.garritec.customcontrol.customviews.CustomTextView;

public class LectureDetailItemBindingImpl extends LectureDetailItemBinding  {

    /**
     * Describes the single include: inside the view at binding slot 1, download_icons_layout fills
     * slot 6 of the 24-slot binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1,
            new String[] {"download_icons_layout"},
            new int[] {6},
            new int[] {R.layout.download_icons_layout});
        // Maps view IDs to slots in the bindings array, covering slots 7 to 23; slots 0 to 5 do
        // not appear in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapterDetailLayout, 7);
        sViewsWithIds.put(R.id.checkIcon, 8);
        sViewsWithIds.put(R.id.chapterNameTV, 9);
        sViewsWithIds.put(R.id.lockTV, 10);
        sViewsWithIds.put(R.id.subListLayout, 11);
        sViewsWithIds.put(R.id.lectureTitle, 12);
        sViewsWithIds.put(R.id.lectureVideoProgressBar, 13);
        sViewsWithIds.put(R.id.remainingMins, 14);
        sViewsWithIds.put(R.id.lectureLastViewed, 15);
        sViewsWithIds.put(R.id.lecturePlayIcon, 16);
        sViewsWithIds.put(R.id.mcqTitle, 17);
        sViewsWithIds.put(R.id.mcqBarGraph, 18);
        sViewsWithIds.put(R.id.startMCQ, 19);
        sViewsWithIds.put(R.id.tbsTitle, 20);
        sViewsWithIds.put(R.id.tbsBarGraph, 21);
        sViewsWithIds.put(R.id.startTBS, 22);
        sViewsWithIds.put(R.id.dividerLine, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bits of pending work: 0x1 included layout changed, 0x2 subscription flag, 0x4 MCQ text, 0x8
     * lecture, 0x20 TBS text, 0x40 full refresh. executeBindings ORs higher bits into its local
     * copy to record which branch each condition took. Starts with all bits set; the constructor's
     * invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 24-slot array using sIncludes and sViewsWithIds;
     * the private constructor then casts each slot to its view type.
     */
    public LectureDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private LectureDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, matching the included download layout
        // handled as field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[5]
            , (View) bindings[7]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[8]
            , (View) bindings[23]
            , (DownloadIconsLayoutBinding) bindings[6]
            , null
            , (CustomTextView) bindings[15]
            , (CustomTextView) bindings[16]
            , (ConstraintLayout) bindings[1]
            , (CustomTextView) bindings[12]
            , (ProgressBar) bindings[13]
            , (CustomTextView) bindings[10]
            , (ImageView) bindings[18]
            , (ConstraintLayout) bindings[2]
            , (CustomTextView) bindings[17]
            , (CustomTextView) bindings[14]
            , (CustomTextView) bindings[19]
            , (CustomTextView) bindings[22]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[4]
            , (CustomTextView) bindings[20]
            );
        this.attemptedMCQCount.setTag(null);
        this.attemptedTBSCount.setTag(null);
        // Registers the included layout's binding as contained in this one, so its changes can
        // reach onFieldChange.
        setContainedBinding(this.downloadLayout);
        this.lectureSection.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mcqSection.setTag(null);
        this.tbsSection.setTag(null);
        setRootTag(root);
        // Invalidating at construction makes the first executeBindings push every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every mask executeBindings tests (0x4a, 0x48, 0x44, 0x60), so
                // this one bit forces every view update. Plain assignment rather than OR also
                // drops any narrower bits already set.
                mDirtyFlags = 0x40L;
        }
        // The included layout is invalidated too, so a full refresh reaches its views.
        downloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even from a setter whose rebind has not run yet, counts as pending;
            // otherwise the answer falls through to the included layout.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An id not listed returns false, telling the caller this layout
        // has no such variable. A value of the wrong type throws ClassCastException at the cast.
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

    @Override
    public void setIsLectureOnlySubscription(@Nullable Boolean IsLectureOnlySubscription) {
        this.mIsLectureOnlySubscription = IsLectureOnlySubscription;
        synchronized(this) {
            // Bit 0x2 is part of the 0x4a mask, so changing the subscription recomputes both
            // section visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLectureOnlySubscription);
        super.requestRebind();
    }
    @Override
    public void setMcqCorrectText(@Nullable String McqCorrectText) {
        this.mMcqCorrectText = McqCorrectText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mcqCorrectText);
        super.requestRebind();
    }
    @Override
    public void setLecture(@Nullable Lecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            // Bit 0x8 appears in both 0x48 and 0x4a, so a new lecture refreshes the download icons
            // and both sections.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lecture);
        super.requestRebind();
    }
    @Override
    public void setIsDownloadEnabled(@Nullable Boolean IsDownloadEnabled) {
        this.mIsDownloadEnabled = IsDownloadEnabled;
    }
    @Override
    public void setTbsCorrectText(@Nullable String TbsCorrectText) {
        this.mTbsCorrectText = TbsCorrectText;
        synchronized(this) {
            // 0x20 pairs with 0x40 in the 0x60 mask that guards the TBS text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.tbsCorrectText);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle.
        downloadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadLayout((DownloadIconsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDownloadLayout(DownloadIconsLayoutBinding DownloadLayout, int fieldId) {
        // Only a whole-binding change of the included layout marks bit 0x1. That bit is in none of
        // the masks executeBindings tests; the included layout is rebound by executeBindingsOn at
        // the end in any case.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLectureOnlySubscription = mIsLectureOnlySubscription;
        java.lang.String mcqCorrectText = mMcqCorrectText;
        // Locals start at 0, false or null and keep those values for any branch whose bits are
        // absent.
        int lectureLockedVisibility = 0;
        boolean lectureLocked = false;
        com.garritec.bean.Lecture lecture = mLecture;
        java.lang.String tbsCorrectText = mTbsCorrectText;
        int mcqSectionV = 0;
        int tbsSectionV = 0;
        boolean mcqEmpty = false;
        boolean tbsEmpty = false;
        boolean lectureOnlySubscription = false;
        boolean tbsHidden = false;
        boolean mcqHidden = false;
        com.garritec.bean.QuestionModes questionModes = null;
        boolean questionModesNull = false;
        boolean isCramCourseLecture = false;
        com.garritec.bean.DistinctCountKotlin mcqCount = null;
        com.garritec.bean.DistinctCountKotlin tbsCount = null;

        // 0x4a covers full refresh, lecture and subscription, which are the inputs to section
        // visibility.
        if ((dirtyFlags & 0x4aL) != 0) {
                if ((dirtyFlags & 0x48L) != 0) {
                        // With a null lecture, lectureLocked stays false and the negation below
                        // makes it true, so the download icons show.
                        if(lecture != null) {
                            // read lecture.locked
                            lectureLocked = lecture.isLocked();
                        }
                    // read !(lecture.locked)
                    lectureLocked = !(lectureLocked);
                    // After the negation, lectureLocked holds "not locked"; bits 0x40000 and
                    // 0x20000 record which way it went.
                    if((dirtyFlags & 0x48L) != 0) {
                        if(lectureLocked) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read !(lecture.locked) ? View.VISIBLE : View.GONE
                    lectureLockedVisibility = ((lectureLocked) ? (View.VISIBLE) : (View.GONE));
                }
                // questionModes stays null when lecture is null, which is then treated like a
                // lecture without question modes.
                if(lecture != null) {
                    // read lecture.questionModes
                    questionModes = lecture.getQuestionModes();
                }


                // read lecture.questionModes == null
                questionModesNull = (questionModes) == (null);
            // 0x4100 marks the null case. 0x2080 carries 0x2000 and 0x80, and only those bits
            // unlock reading the MCQ and TBS counts below, so no count is read through a null
            // questionModes.
            if((dirtyFlags & 0x4aL) != 0) {
                if(questionModesNull) {
                        dirtyFlags |= 0x4100L;
                }
                else {
                        dirtyFlags |= 0x2080L;
                }
            }
        }
            // A missing MCQ entry and a total count of 0 both make the MCQ section empty.
            if ((dirtyFlags & 0x2000L) != 0) {
                    if(questionModes != null) {
                        // read lecture.questionModes.mcq
                        mcqCount = questionModes.getMcq();
                    }


                    // read lecture.questionModes.mcq == null || lecture.questionModes.mcq.totalCount == 0
                    mcqEmpty = mcqCount == null || mcqCount.getTotalCount() == 0;
            }
            // Same test for TBS, unlocked by 0x80.
            if ((dirtyFlags & 0x80L) != 0) {

                    if(questionModes != null) {
                        // read lecture.questionModes.tbs
                        tbsCount = questionModes.getTbs();
                    }


                    // read lecture.questionModes.tbs == null || lecture.questionModes.tbs.totalCount == 0
                    tbsEmpty = tbsCount == null || tbsCount.getTotalCount() == 0;
            }
        if ((dirtyFlags & 0x4aL) != 0) {
                // A null questionModes makes both sections empty without reading any count.
                if(questionModesNull) {
                        tbsEmpty = true;
                }
                if(questionModesNull) {
                        mcqEmpty = true;
                }
            // 0x80000 and 0x200000 mean TBS or MCQ, respectively, is non-empty.
            if((dirtyFlags & 0x4aL) != 0) {
                if(tbsEmpty) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(mcqEmpty) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            // Without a visibility input change both stay false, but section visibility is not
            // applied then, because that step uses the same 0x4a mask.
            tbsEmpty = false;
            mcqEmpty = false;
        }
        // 0x280000 is set only when at least one section is non-empty, so the flag is unboxed only
        // when it can change an outcome; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x280000L) != 0) {

                    // read safeUnbox(isLectureOnlySubscription)
                    lectureOnlySubscription = ViewDataBinding.safeUnbox(isLectureOnlySubscription);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                // A section is hidden when it is empty or the subscription is lecture-only.
                tbsHidden = tbsEmpty || lectureOnlySubscription;
                mcqHidden = mcqEmpty || lectureOnlySubscription;
            if((dirtyFlags & 0x4aL) != 0) {
                if(tbsHidden) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(mcqHidden) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // 0x8200 means at least one section is not already hidden, the only case where the cram
        // flag can matter.
        if ((dirtyFlags & 0x8200L) != 0) {

                if(lecture != null) {
                    // read lecture.cramCourseLecture
                    isCramCourseLecture = lecture.isCramCourseLecture();
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                // Example: MCQ total 5, TBS null, subscription false, cram false. tbsEmpty is true
                // and mcqEmpty false; 0x200000 makes the subscription read as false; mcqHidden is
                // false and sets 0x8000; cram reads false. MCQ shows and TBS is GONE.
                boolean tbsGone = tbsHidden || isCramCourseLecture;
                boolean mcqGone = mcqHidden || isCramCourseLecture;
            if((dirtyFlags & 0x4aL) != 0) {
                if(tbsGone) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x4aL) != 0) {
                if(mcqGone) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read tbsGone ? View.GONE : View.VISIBLE
            tbsSectionV = ((tbsGone) ? (View.GONE) : (View.VISIBLE));
            // read mcqGone ? View.GONE : View.VISIBLE
            mcqSectionV = ((mcqGone) ? (View.GONE) : (View.VISIBLE));
        }
        // On a lecture change or full refresh, hide the download icons for a locked lecture and
        // hand the lecture to the included binding.
        if ((dirtyFlags & 0x48L) != 0) {

            this.downloadLayout.getRoot().setVisibility(lectureLockedVisibility);
            this.downloadLayout.setLecture(lecture);
        }
        // The MCQ text is pushed only when bit 0x4 or 0x40 is set.
        if ((dirtyFlags & 0x44L) != 0) {

            TextViewBindingAdapter.setText(this.attemptedMCQCount, mcqCorrectText);
        }
        // Visibility is applied only when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mcqSection.setVisibility(mcqSectionV);
            this.tbsSection.setVisibility(tbsSectionV);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.attemptedTBSCount, tbsCorrectText);
        }
        // Runs the included layout's pending bindings after this layout's own, so the lecture just
        // handed to it is applied.
        executeBindingsOn(downloadLayout);
    }
}
