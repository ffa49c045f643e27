/*
 * Turns four bindable inputs into the lecture-video row's title text and three visibility
 * settings. Each setter sets its own bit in a monitor-guarded dirty mask and requests a rebind.
 * executeBindings copies and clears the mask, computes only the values whose input bits (or the
 * everything bit 0x10) are set, then applies them. Nothing is observed, so rebinding comes only
 * from the setters and invalidateAll. isLocked takes precedence: when it is true both the progress
 * text and the last-viewed date are GONE, and hasNotReviewed is unboxed only when isLocked is
 * false.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.bean.LectureTopic;

public class ItemPharmacyLectureVideoBindingImpl extends ItemPharmacyLectureVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the two views with no bound expressions are found by id.
        sViewsWithIds.put(R.id.new_or_updated_tag, 5);
        sViewsWithIds.put(R.id.lecture_progress, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPharmacyLectureVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 to 4 are the bound text views and 5 to 6 come from the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPharmacyLectureVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.lectureLastViewedDateText.setTag(null);
        this.lectureNotesIcon.setTag(null);
        this.lectureVideoProgressText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoName.setTag(null);
        setRootTag(root);
        // Sets the everything bit so that the first rebind applies every visibility and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A false return tells the caller this layout has no variable with that id.
        boolean variableSet = true;
        if (BR.hasUserNotes == variableId) {
            setHasUserNotes((Boolean) variable);
        }
        else if (BR.lectureVideo == variableId) {
            setLectureVideo((com.garritec.bean.LectureTopic) variable);
        }
        else if (BR.isLocked == variableId) {
            setIsLocked((Boolean) variable);
        }
        else if (BR.hasNotReviewed == variableId) {
            setHasNotReviewed((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasUserNotes(@Nullable Boolean HasUserNotes) {
        this.mHasUserNotes = HasUserNotes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hasUserNotes);
        super.requestRebind();
    }
    public void setLectureVideo(@Nullable LectureTopic LectureVideo) {
        this.mLectureVideo = LectureVideo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.lectureVideo);
        super.requestRebind();
    }
    public void setIsLocked(@Nullable Boolean IsLocked) {
        this.mIsLocked = IsLocked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }
    public void setHasNotReviewed(@Nullable Boolean HasNotReviewed) {
        this.mHasNotReviewed = HasNotReviewed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hasNotReviewed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.Boolean hasUserNotes = mHasUserNotes;
        java.lang.String lectureVideoFileDivisionName = null;
        java.lang.Boolean isLocked = mIsLocked;
        int lectureNotesIconAndroidVisibilityHasUserNotesVISIBLEGONE = 0;
        int lectureVideoProgressTextAndroidVisibilityIsLockedGONEVISIBLE = 0;
        int lectureLastViewedDateTextAndroidVisibilityIsLockedHasNotReviewedGONEVISIBLE = 0;
        boolean hasUserNotesValue = false;
        boolean isLockedValue = false;
        boolean isLockedOrHasNotReviewed = false;
        com.garritec.bean.LectureTopic lectureVideo = mLectureVideo;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasNotReviewed = false;
        java.lang.Boolean hasNotReviewed = mHasNotReviewed;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x11 is hasUserNotes or everything; null unboxes to false, so the icon is GONE.
        if ((dirtyFlags & 0x11L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasUserNotes)
                hasUserNotesValue = androidx.databinding.ViewDataBinding.safeUnbox(hasUserNotes);
            if((dirtyFlags & 0x11L) != 0) {
                if(hasUserNotesValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(hasUserNotes) ? View.VISIBLE : View.GONE
                lectureNotesIconAndroidVisibilityHasUserNotesVISIBLEGONE = ((hasUserNotesValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (lectureVideo != null) {
                    // read lectureVideo.fileDivisionName
                    lectureVideoFileDivisionName = lectureVideo.getFileDivisionName();
                }
        }
        // Mask 0x1c covers isLocked, hasNotReviewed and everything, the inputs for the last-viewed
        // date. The smaller mask 0x14 below limits the progress text to isLocked alone.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked)
                isLockedValue = androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
            if((dirtyFlags & 0x1cL) != 0) {
                if(isLockedValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(isLockedValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked) ? View.GONE : View.VISIBLE
                lectureVideoProgressTextAndroidVisibilityIsLockedGONEVISIBLE = ((isLockedValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x20 was set just above only when isLocked is false, so a locked row never unboxes
        // hasNotReviewed.
        if ((dirtyFlags & 0x20L) != 0) {

                // hasNotReviewed only matters while isLocked is false
                androidxDatabindingViewDataBindingSafeUnboxHasNotReviewed = androidx.databinding.ViewDataBinding.safeUnbox(hasNotReviewed);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read safeUnbox(isLocked) ? true : safeUnbox(hasNotReviewed)
                isLockedOrHasNotReviewed = ((isLockedValue) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxHasNotReviewed));
            if((dirtyFlags & 0x1cL) != 0) {
                if(isLockedOrHasNotReviewed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read (safeUnbox(isLocked) ? true : safeUnbox(hasNotReviewed)) ? View.GONE : View.VISIBLE
                lectureLastViewedDateTextAndroidVisibilityIsLockedHasNotReviewedGONEVISIBLE = ((isLockedOrHasNotReviewed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The applied values depend only on the masks tested above; the result bits from 0x20 up
        // only steer which values get computed.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.lectureLastViewedDateText.setVisibility(lectureLastViewedDateTextAndroidVisibilityIsLockedHasNotReviewedGONEVISIBLE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.lectureNotesIcon.setVisibility(lectureNotesIconAndroidVisibilityHasUserNotesVISIBLEGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.lectureVideoProgressText.setVisibility(lectureVideoProgressTextAndroidVisibilityIsLockedGONEVISIBLE);
        }
        // A null LectureTopic leaves the name null, and the title is set to that null.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoName, lectureVideoFileDivisionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: hasUserNotes
        0x2L: lectureVideo
        0x4L: isLocked
        0x8L: hasNotReviewed
        0x10L: everything
        0x20L / 0x40L: isLocked false / true
        0x80L / 0x100L: last viewed date VISIBLE / GONE
        0x200L / 0x400L: video progress text VISIBLE / GONE
        0x800L / 0x1000L: notes icon GONE / VISIBLE
    */
}
