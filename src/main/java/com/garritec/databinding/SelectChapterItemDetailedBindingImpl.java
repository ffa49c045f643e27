/*
 * Binds the expandable chapter card: a title, a smart path icon and status, a new-lectures icon
 * and two lecture lists that open and close together. Besides its three variables, it listens to
 * one observable, the division's isExpanded ObservableBoolean, held in registration slot 0.
 * Flipping that value reaches onFieldChange, which sets bit 0x1 and triggers a pass that redraws
 * only the arrow and the visibility of the lists. Setters and the listener set bits in
 * mDirtyFlags, executeBindings consumes them under the object's lock, and 0x10 stands for a full
 * refresh.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class SelectChapterItemDetailedBindingImpl extends SelectChapterItemDetailedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with only an id fill slots 8 to 11; slots 0 to 7 hold the tagged views, all of
        // which have their tags cleared in the constructor.
        sViewsWithIds.put(R.id.clChapterDetailsLayout, 8);
        sViewsWithIds.put(R.id.chapterStatusView, 9);
        sViewsWithIds.put(R.id.iconBarrier, 10);
        sViewsWithIds.put(R.id.dividerLine, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SelectChapterItemDetailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SelectChapterItemDetailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for lectureSuperDivision.isExpanded. The views are
        // passed in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.chapterTitle.setTag(null);
        this.expandCollapseArrow.setTag(null);
        this.lectureListRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newLectureIcon.setTag(null);
        this.smartPathIcon.setTag(null);
        this.smartPathStatus.setTag(null);
        this.splitLectureListRecyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x10 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask executeBindings tests (0x19, 0x18, 0x14, 0x12), so
                // every view is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for a BR id this layout lacks; a value of the wrong type fails at the
        // cast.
        if (BR.chapterTitleString == variableId) {
            setChapterTitleString((java.lang.String) variable);
        }
        else if (BR.resId == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (BR.lectureSuperDivision == variableId) {
            setLectureSuperDivision((com.garritec.bean.LectureSuperDivisionKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChapterTitleString(@Nullable java.lang.String ChapterTitleString) {
        this.mChapterTitleString = ChapterTitleString;
        synchronized(this) {
            // 0x2 appears only in mask 0x12, so a new title updates chapterTitle and nothing else.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.chapterTitleString);
        super.requestRebind();
    }
    @Override
    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // 0x4 appears only in mask 0x14, so only the icon image is reset.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resId);
        super.requestRebind();
    }
    @Override
    public void setLectureSuperDivision(@Nullable com.garritec.bean.LectureSuperDivisionKotlin LectureSuperDivision) {
        this.mLectureSuperDivision = LectureSuperDivision;
        synchronized(this) {
            // 0x8 appears in masks 0x19 and 0x18, so a new division refreshes the arrow, the
            // visibility of the lists, the list data, the new-lectures icon and the status text.
            // The next pass also moves the isExpanded listener to the new division's observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lectureSuperDivision);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLectureSuperDivisionIsExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLectureSuperDivisionIsExpanded(androidx.databinding.ObservableBoolean LectureSuperDivisionIsExpanded, int fieldId) {
        // ObservableBoolean reports a change of its value with BR._all. Returning true makes the
        // binding request a rebind, and bit 0x1 limits that pass to the 0x19 blocks.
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
        // Snapshots and clears the bits under the setters' lock, so bits set during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chapterTitleString = mChapterTitleString;
        java.lang.Integer resId = mResId;
        com.garritec.bean.LectureSuperDivisionKotlin lectureSuperDivision = mLectureSuperDivision;
        java.lang.Boolean lectureSuperDivisionNewLecturesTag = null;
        int resIdSafeUnbox = 0;
        java.lang.String lectureSuperDivisionIsExpandedBooleanFaChevronUpFaChevronDown = null;
        int lectureSuperDivisionIsExpandedBooleanTrueViewVISIBLEViewGONE = 0;
        java.util.List<com.garritec.bean.Lecture> lectureSuperDivisionLectureList = null;
        boolean lectureSuperDivisionNewLecturesTagNull = false;
        java.lang.String lectureSuperDivisionSmartpathStatus = null;
        int lectureSuperDivisionNewLecturesTagColorLightYellowE6ba00ColorBlue0079d2 = 0;
        int lectureSuperDivisionNewLecturesTagNullViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean lectureSuperDivisionIsExpanded = null;
        com.garritec.bean.SmartPathStatsKotlin lectureSuperDivisionSmartpathStats = null;
        boolean lectureSuperDivisionNewLecturesTagTrue = false;
        boolean lectureSuperDivisionIsExpandedBoolean = false;

        // 0x19 is the isExpanded bit 0x1, the division bit 0x8 or the invalidate bit 0x10.
        if ((dirtyFlags & 0x19L) != 0) {



                if (lectureSuperDivision != null) {
                    // read lectureSuperDivision.isExpanded
                    lectureSuperDivisionIsExpanded = lectureSuperDivision.isExpanded();
                }
                // Runs even when the observable is null. Registering null drops the listener on an
                // earlier observable, so changes to a division no longer set here stop reaching
                // this binding.
                updateRegistration(0, lectureSuperDivisionIsExpanded);


                // With no division or no observable, expanded stays false, so the lists are hidden
                // and the arrow points down.
                if (lectureSuperDivisionIsExpanded != null) {
                    // read lectureSuperDivision.isExpanded.boolean
                    lectureSuperDivisionIsExpandedBoolean = lectureSuperDivisionIsExpanded.get();
                }
            // 0x1400 and 0xa00 mark the chosen branches of the two expansion choices, as listed in
            // the flag mapping.
            if((dirtyFlags & 0x19L) != 0) {
                if(lectureSuperDivisionIsExpandedBoolean) {
                        dirtyFlags |= 0x1400L;
                }
                else {
                        dirtyFlags |= 0xa00L;
                }
            }
                // read lectureSuperDivision.isExpanded.boolean ? View.VISIBLE : View.GONE
                lectureSuperDivisionIsExpandedBooleanTrueViewVISIBLEViewGONE = ((lectureSuperDivisionIsExpandedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read lectureSuperDivision.isExpanded.boolean ? @string/fa_chevron_up : @string/fa_chevron_down
            lectureSuperDivisionIsExpandedBooleanFaChevronUpFaChevronDown = ((lectureSuperDivisionIsExpandedBoolean) ? (expandCollapseArrow.getResources().getString(R.string.fa_chevron_up)) : (expandCollapseArrow.getResources().getString(R.string.fa_chevron_down)));
        }
        // 0x18 is the division bit 0x8 or the invalidate bit 0x10. An isExpanded change alone
        // (0x1) skips this block, so toggling does not hand the lecture lists to the adapters
        // again.
        if ((dirtyFlags & 0x18L) != 0) {



                if (lectureSuperDivision != null) {
                    // read lectureSuperDivision.lectureList
                    lectureSuperDivisionLectureList = lectureSuperDivision.getLectureList();
                    // read lectureSuperDivision.smartpathStats
                    lectureSuperDivisionSmartpathStats = lectureSuperDivision.getSmartpathStats();
                    // read lectureSuperDivision.newLecturesTag
                    lectureSuperDivisionNewLecturesTag = lectureSuperDivision.isNewLecturesTag();
                }


                // A missing smartpathStats leaves the status text null.
                if (lectureSuperDivisionSmartpathStats != null) {
                    // read lectureSuperDivision.smartpathStats.status
                    lectureSuperDivisionSmartpathStatus = lectureSuperDivisionSmartpathStats.getStatus();
                }


            // A null tag hides the icon with GONE, which takes it out of the layout; only
            // Boolean.TRUE picks yellow. Example: TRUE gives VISIBLE and yellow, false gives
            // VISIBLE and blue, and a null tag or no division gives GONE and blue.
            if(lectureSuperDivisionNewLecturesTag == null) {
                lectureSuperDivisionNewLecturesTagNull = true;
            }
            lectureSuperDivisionNewLecturesTagTrue = lectureSuperDivisionNewLecturesTag == java.lang.Boolean.TRUE;


            // Branch bits 0x20 to 0x100 follow the flag mapping below.
            if(dirtyFlags != 0) {
                if(lectureSuperDivisionNewLecturesTagNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if(dirtyFlags != 0) {
                if(lectureSuperDivisionNewLecturesTagTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read lectureSuperDivision.newLecturesTag == null ? View.GONE : View.VISIBLE
                lectureSuperDivisionNewLecturesTagNullViewGONEViewVISIBLE = ((lectureSuperDivisionNewLecturesTagNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read lectureSuperDivision.newLecturesTag ? @color/light_yellow_e6ba00 : @color/blue_0079d2
            lectureSuperDivisionNewLecturesTagColorLightYellowE6ba00ColorBlue0079d2 = getColorFromResource(newLectureIcon, lectureSuperDivisionNewLecturesTagTrue ? R.color.light_yellow_e6ba00 : R.color.blue_0079d2);
        }
        // 0x14 is the resId bit 0x4 or the invalidate bit 0x10; safeUnbox turns a null resId into
        // 0.
        if ((dirtyFlags & 0x14L) != 0) {

                // read safeUnbox(resId)
                resIdSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // 0x12 is the chapterTitleString bit 0x2 or the invalidate bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chapterTitle, chapterTitleString);
        }
        // Both lists take the same visibility, so they expand and collapse together. Example:
        // isExpanded true gives VISIBLE and fa_chevron_up, false gives GONE and fa_chevron_down.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseArrow, lectureSuperDivisionIsExpandedBooleanFaChevronUpFaChevronDown);
            this.lectureListRecyclerView.setVisibility(lectureSuperDivisionIsExpandedBooleanTrueViewVISIBLEViewGONE);
            this.splitLectureListRecyclerView.setVisibility(lectureSuperDivisionIsExpandedBooleanTrueViewVISIBLEViewGONE);
        }
        // The same lecture list goes to both RecyclerViews through two binding adapters, and a
        // null division passes null to both.
        if ((dirtyFlags & 0x18L) != 0) {

            com.garritec.adapters.LectureListRecyclerAdapterKotlinKt.setLectureListData(this.lectureListRecyclerView, lectureSuperDivisionLectureList);
            this.newLectureIcon.setTextColor(lectureSuperDivisionNewLecturesTagColorLightYellowE6ba00ColorBlue0079d2);
            this.newLectureIcon.setVisibility(lectureSuperDivisionNewLecturesTagNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smartPathStatus, lectureSuperDivisionSmartpathStatus);
            com.garritec.adapters.SplitVideosLectureDashBoardAdapterKotlinKt.setCFALecturesData(this.splitLectureListRecyclerView, lectureSuperDivisionLectureList);
        }
        // Sets the image from the unboxed id, which is 0 when resId is null.
        if ((dirtyFlags & 0x14L) != 0) {

            this.smartPathIcon.setImageResource(resIdSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lectureSuperDivision.isExpanded
        flag 1 (0x2L): chapterTitleString
        flag 2 (0x4L): resId
        flag 3 (0x8L): lectureSuperDivision
        flag 4 (0x10L): null
        flag 5 (0x20L): lectureSuperDivision.newLecturesTag == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): lectureSuperDivision.newLecturesTag == null ? View.GONE : View.VISIBLE
        flag 7 (0x80L): lectureSuperDivision.newLecturesTag ? @color/light_yellow_e6ba00 : @color/blue_0079d2
        flag 8 (0x100L): lectureSuperDivision.newLecturesTag ? @color/light_yellow_e6ba00 : @color/blue_0079d2
        flag 9 (0x200L): lectureSuperDivision.isExpanded.boolean ? View.VISIBLE : View.GONE
        flag 10 (0x400L): lectureSuperDivision.isExpanded.boolean ? View.VISIBLE : View.GONE
        flag 11 (0x800L): lectureSuperDivision.isExpanded.boolean ? @string/fa_chevron_up : @string/fa_chevron_down
        flag 12 (0x1000L): lectureSuperDivision.isExpanded.boolean ? @string/fa_chevron_up : @string/fa_chevron_down
    flag mapping end*/
}
