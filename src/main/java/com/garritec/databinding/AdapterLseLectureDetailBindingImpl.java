/*
 * Binds one lecture row. Five variables (isTablet, isActive, index, lecture, hasThirdDivision) and
 * the lecture's observable expanded flag drive the text, colors and visibility of the row's views,
 * and the lecture is also passed to two included download-icon bindings. Each setter or observed
 * change sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears those
 * bits under the object lock, computes only the values whose inputs are dirty, and writes only the
 * views those values feed. The included bindings are invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class AdapterLseLectureDetailBindingImpl extends AdapterLseLectureDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 6 are containers whose included download_icons_layout bindings land in slots
        // 9 and 10. The 16 is the total slot count, which must match the size passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"download_icons_layout"},
            new int[] {9},
            new int[] { R.layout.download_icons_layout});
        sIncludes.setIncludes(6, 
            new String[] {"download_icons_layout"},
            new int[] {10},
            new int[] { R.layout.download_icons_layout});
        // Views that have ids but no bound expression still get array slots, 11 to 15, so the
        // parent constructor can receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_title_layout, 11);
        sViewsWithIds.put(R.id.lecture_progress, 12);
        sViewsWithIds.put(R.id.lecture_label, 13);
        sViewsWithIds.put(R.id.video_progressbar, 14);
        sViewsWithIds.put(R.id.play_lecture, 15);
    }
    /**
     * The root view at slot 0 is held only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterLseLectureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 16-entry array indexed by slot, which
        // the private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AdapterLseLectureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, which are ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.garritec.databinding.DownloadIconsLayoutBinding) bindings[10]
            , (com.garritec.databinding.DownloadIconsLayoutBinding) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[14]
            );
        // Clears the tag that mapBindings read to locate each bound view.
        this.activeIndicatorLayout.setTag(null);
        this.childLayout.setTag(null);
        // Links each included binding to this one so that its rebind requests are routed through
        // this binding.
        setContainedBinding(this.downloadLayout);
        setContainedBinding(this.downloadLayoutActive);
        this.durationWatched.setTag(null);
        this.expandCollapseChildView.setTag(null);
        this.lastViewed.setTag(null);
        this.lectureName.setTag(null);
        this.lecturePlayingIndicator.setTag(null);
        this.lockTV.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that lookups from the view can find it.
        setRootTag(root);
        // Forces a full first bind, because every view still holds its layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed in. Bit 0x100 belongs to every mask that
                // executeBindings tests, so this bit alone makes every view update.
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty state outside mDirtyFlags, so they must be
        // invalidated separately.
        downloadLayoutActive.invalidateAll();
        downloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or if either included binding
            // does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (downloadLayoutActive.hasPendingBindings()) {
            return true;
        }
        if (downloadLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The method returns false for ids this layout does not declare. A value of the wrong type
        // for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isTablet == variableId) {
            setIsTablet((java.lang.Boolean) variable);
        }
        else if (BR.isActive == variableId) {
            setIsActive((java.lang.Boolean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((java.lang.String) variable);
        }
        else if (BR.lecture == variableId) {
            setLecture((com.garritec.bean.Lecture) variable);
        }
        else if (BR.hasThirdDivision == variableId) {
            setHasThirdDivision((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, OR in its bit (isTablet 0x8, isActive
     * 0x10, index 0x20, lecture 0x40, hasThirdDivision 0x80), notify observers, then request a
     * rebind.
     */
    public void setIsTablet(@Nullable Boolean IsTablet) {
        this.mIsTablet = IsTablet;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isTablet);
        super.requestRebind();
    }
    public void setIsActive(@Nullable Boolean IsActive) {
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isActive);
        super.requestRebind();
    }
    public void setIndex(@Nullable String Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every mask except 0x110. A new lecture therefore re-evaluates every view
     * except the chevron's visibility and the name color.
     */
    public void setLecture(@Nullable com.garritec.bean.Lecture Lecture) {
        this.mLecture = Lecture;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.lecture);
        super.requestRebind();
    }
    public void setHasThirdDivision(@Nullable Boolean HasThirdDivision) {
        this.mHasThirdDivision = HasThirdDivision;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.hasThirdDivision);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is shared with both included bindings so that they observe under the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.downloadLayoutActive.setLifecycleOwner(lifecycleOwner);
        this.downloadLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the lecture's expanded observable, and ids 1 and 2 are the included
        // bindings. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLectureIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDownloadLayoutActive((com.garritec.databinding.DownloadIconsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDownloadLayout((com.garritec.databinding.DownloadIconsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureIsExpanded(androidx.databinding.ObservableBoolean LectureIsExpanded, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty. Returning true tells the base
        // class a rebind is needed, and any other fieldId yields false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadLayoutActive(com.garritec.databinding.DownloadIconsLayoutBinding DownloadLayoutActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadLayout(com.garritec.databinding.DownloadIconsLayoutBinding DownloadLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A setter running during the pass then
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once so that the whole pass uses one consistent set of values.
        java.lang.Boolean isTablet = mIsTablet;
        java.lang.Boolean isActive = mIsActive;
        java.lang.String index = mIndex;
        com.garritec.bean.Lecture lecture = mLecture;
        java.lang.Boolean hasThirdDivision = mHasThirdDivision;
        java.lang.String viewedLabel = null;
        boolean isActiveBoolean = false;
        int lectureNameTextColor = 0;
        int expandCollapseChildViewVisibility = 0;
        boolean lectureIsExpandedGet = false;
        java.lang.String expandCollapseChildViewText = null;
        boolean lectureIsLocked = false;
        boolean lectureNotLocked = false;
        java.lang.String durationWatchedText = null;
        int lastViewedVisibility = 0;
        int downloadLayoutVisibility = 0;
        int lockTVVisibility = 0;
        java.lang.String lastViewedText = null;
        boolean hasThirdDivisionBoolean = false;
        boolean isNotActive = false;
        java.lang.String level3DivisionText = null;
        java.lang.String subDivisionText = null;
        java.lang.String lectureNameText = null;
        int childLayoutVisibility = 0;
        int activeVisibility = 0;

        // Mask 0x148 is isTablet, lecture or a full invalidate. safeUnbox turns a null Boolean
        // into false, so a null isTablet gives the label "Viewed: ".
        if ((dirtyFlags & 0x148L) != 0) {
                boolean isTabletBoolean = ViewDataBinding.safeUnbox(isTablet);
            if((dirtyFlags & 0x148L) != 0) {
                if(isTabletBoolean) {
                        // These high bits only record which branch was taken. Of the bits set in
                        // this method, only 0x20000, 0x40000, 0x10000000 and 0x100000000 are
                        // tested later.
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // For example, isTablet true gives "Last viewed: " and isTablet false gives
                // "Viewed: ".
                viewedLabel = ((isTabletBoolean) ? ("Last viewed: ") : ("Viewed: "));
        }
        if ((dirtyFlags & 0x150L) != 0) {
                isActiveBoolean = ViewDataBinding.safeUnbox(isActive);
            // The inner mask 0x110 leaves out lecture, so the name color and chevron visibility
            // are recomputed only for isActive or a full invalidate.
            if((dirtyFlags & 0x110L) != 0) {
                if(isActiveBoolean) {
                        dirtyFlags |= 0x40001000L;
                }
                else {
                        dirtyFlags |= 0x20000800L;
                }
            }
            if((dirtyFlags & 0x150L) != 0) {
                if(isActiveBoolean) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if((dirtyFlags & 0x110L) != 0) {
                    // An active row gets the default button color for its name and hides the
                    // expand/collapse chevron. An inactive row gets the capsule text color and
                    // shows the chevron.
                    lectureNameTextColor = getColorFromResource(lectureName, ((isActiveBoolean) ? (R.color.button_background_color_default) : (R.color.perform_data_row_capsule_text)));
                    expandCollapseChildViewVisibility = ((isActiveBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Mask 0x159 is the union of every mask used inside this block.
        if ((dirtyFlags & 0x159L) != 0) {
            if((dirtyFlags & 0x151L) != 0) {
                    androidx.databinding.ObservableBoolean lectureIsExpanded = null;
                    if (lecture != null) {
                        lectureIsExpanded = lecture.isExpanded();
                    }
                    // Points local field 0 at the current lecture's expanded observable. A later
                    // toggle then arrives through onFieldChange with id 0 and sets bit 0x1 without
                    // any setter call.
                    updateRegistration(0, lectureIsExpanded);

                    if (lectureIsExpanded != null) {
                        // A null lecture or a null observable leaves the row treated as collapsed.
                        lectureIsExpandedGet = lectureIsExpanded.get();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(lectureIsExpandedGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x151L) != 0) {
                    if(lectureIsExpandedGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if((dirtyFlags & 0x141L) != 0) {
                        // Expanded shows the up chevron string and collapsed shows the down one.
                        expandCollapseChildViewText = expandCollapseChildView.getResources().getString(((lectureIsExpandedGet) ? (R.string.fa_chevron_up) : (R.string.fa_chevron_down)));
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                    java.lang.String dateLastViewed = null;
                    long totalTimeSpentInSeconds = 0L;
                    // A null lecture leaves the defaults in place: not locked, no date and 0
                    // seconds.
                    if (lecture != null) {
                        dateLastViewed = lecture.getDateLastViewed();
                        lectureIsLocked = lecture.isLocked();
                        totalTimeSpentInSeconds = lecture.getTotalTimeSpentInSeconds();
                    }
                if((dirtyFlags & 0x140L) != 0) {
                    if(lectureIsLocked) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                    boolean dateLastViewedNullOrEmpty = com.garritec.util.CommonUtils.isNullOrEmpty(dateLastViewed);
                    lectureNotLocked = !lectureIsLocked;
                    lockTVVisibility = ((lectureIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // The seconds are shown as a raw number, so 125 becomes "125".
                    durationWatchedText = java.lang.String.valueOf(totalTimeSpentInSeconds);
                if((dirtyFlags & 0x140L) != 0) {
                    if(dateLastViewedNullOrEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x140L) != 0) {
                    if(lectureNotLocked) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // The last-viewed line is hidden when the date is null or empty.
                    lastViewedVisibility = ((dateLastViewedNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // The download icons show only for an unlocked lecture, while lockTV shows
                    // only for a locked one.
                    downloadLayoutVisibility = ((lectureNotLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x148L) != 0) {
                    // For example, on a tablet this is "Last viewed: " followed by the formatted
                    // date. When lecture is null, the formatter receives null.
                    lastViewedText = viewedLabel + com.garritec.util.DateTimeUtils.displayMonthDateYearDateTimeFormat(((lecture != null) ? (lecture.getDateLastViewed()) : (null)));
            }
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
                // A null hasThirdDivision unboxes to false, which selects the chapter-style name.
                hasThirdDivisionBoolean = ViewDataBinding.safeUnbox(hasThirdDivision);
            if((dirtyFlags & 0x1e0L) != 0) {
                if(hasThirdDivisionBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // isActive is only needed here when the lecture is expanded
        if ((dirtyFlags & 0x100000000L) != 0) {
                // Bit 0x100000000 was set only when the expanded flag read true. When collapsed,
                // isNotActive stays false, and the child-layout choice ignores it.
                isActiveBoolean = ViewDataBinding.safeUnbox(isActive);
            if((dirtyFlags & 0x110L) != 0) {
                if(isActiveBoolean) {
                        dirtyFlags |= 0x40001000L;
                }
                else {
                        dirtyFlags |= 0x20000800L;
                }
            }
            if((dirtyFlags & 0x150L) != 0) {
                if(isActiveBoolean) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                isNotActive = !isActiveBoolean;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                // For example, index "2" with level-3 name "Intro" gives "2 Intro".
                level3DivisionText = index + " " + ((lecture != null) ? (lecture.getLevel3DivisionName()) : (null));
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // For example, index "2" with subdivision name "Intro" gives "Ch 2: Intro".
                subDivisionText = "Ch " + index + ": " + ((lecture != null) ? (lecture.getSubDivisionName()) : (null));
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
                lectureNameText = ((hasThirdDivisionBoolean) ? (level3DivisionText) : (subDivisionText));
        }
        if ((dirtyFlags & 0x151L) != 0) {
                // Expanded and inactive gives VISIBLE. Expanded and active gives GONE, and
                // collapsed gives GONE whatever isActive is.
                boolean showChildLayout = ((lectureIsExpandedGet) ? (isNotActive) : (false));
            if((dirtyFlags & 0x151L) != 0) {
                if(showChildLayout) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                childLayoutVisibility = ((showChildLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // locked state is only needed here when the lecture is active
        if ((dirtyFlags & 0x10000000L) != 0) {
                // The lock state is re-read here because an isActive-only change (0x10 without
                // 0x40) skips the 0x140 block. That would leave lectureNotLocked at its false
                // default and wrongly hide the active views.
                if (lecture != null) {
                    lectureIsLocked = lecture.isLocked();
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(lectureIsLocked) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                lectureNotLocked = !lectureIsLocked;
            if((dirtyFlags & 0x140L) != 0) {
                if(lectureNotLocked) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        if ((dirtyFlags & 0x150L) != 0) {
                // The active views show only when the row is active and the lecture is unlocked.
                // For example, active plus locked gives GONE.
                boolean showActive = ((isActiveBoolean) ? (lectureNotLocked) : (false));
            if((dirtyFlags & 0x150L) != 0) {
                if(showActive) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                activeVisibility = ((showActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x151L) != 0) {
            // Each write is guarded by the same mask as its computation, so a view whose inputs
            // did not change is left untouched.
            this.childLayout.setVisibility(childLayoutVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.downloadLayout.getRoot().setVisibility(downloadLayoutVisibility);
            // Both included bindings receive the lecture. Their own views update when their
            // bindings run at the end of this pass.
            this.downloadLayout.setLecture(lecture);
            this.downloadLayoutActive.setLecture(lecture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationWatched, durationWatchedText);
            this.lastViewed.setVisibility(lastViewedVisibility);
            this.lockTV.setVisibility(lockTVVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.downloadLayoutActive.getRoot().setVisibility(activeVisibility);
            this.lecturePlayingIndicator.setVisibility(activeVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseChildView, expandCollapseChildViewText);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.expandCollapseChildView.setVisibility(expandCollapseChildViewVisibility);
            this.lectureName.setTextColor(lectureNameTextColor);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastViewed, lastViewedText);
        }
        if ((dirtyFlags & 0x1e0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lectureName, lectureNameText);
        }
        // Running the included bindings now applies the setLecture calls above in this same pass
        // instead of a later frame.
        executeBindingsOn(downloadLayoutActive);
        executeBindingsOn(downloadLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lecture.isExpanded()
        flag 1 (0x2L): downloadLayoutActive
        flag 2 (0x4L): downloadLayout
        flag 3 (0x8L): isTablet
        flag 4 (0x10L): isActive
        flag 5 (0x20L): index
        flag 6 (0x40L): lecture
        flag 7 (0x80L): hasThirdDivision
        flag 8 (0x100L): null
    flag mapping end*/
}
