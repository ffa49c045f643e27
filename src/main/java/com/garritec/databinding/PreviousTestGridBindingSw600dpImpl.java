/*
 * Binds the previous_test_grid variant that contains every view field of the base class; it maps
 * twenty slots, so none of the twenty fields is null. The lock flag is its single variable.
 * setIsLocked marks bit 0x1, invalidateAll resets the dirty word to 0x2, and each then requests a
 * rebind. executeBindings snapshots and zeroes the dirty word under the object lock. If bit 0x1 or
 * 0x2 was set, it shows either the lock icon or the resume text together with the score layout,
 * never both.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class PreviousTestGridBindingSw600dpImpl extends PreviousTestGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 19 come from view ids, and slots 0 to 3 are the root header and the three
        // views whose visibility is bound. Slot numbers are local to this class: testDate is slot
        // 7 here but slot 8 in the default variant.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resume_master, 4);
        sViewsWithIds.put(R.id.previousTestScorePer, 5);
        sViewsWithIds.put(R.id.points_earned, 6);
        sViewsWithIds.put(R.id.testDate, 7);
        sViewsWithIds.put(R.id.testIndex, 8);
        sViewsWithIds.put(R.id.noOfQuestions, 9);
        sViewsWithIds.put(R.id.test_mode_master, 10);
        sViewsWithIds.put(R.id.testModeTxt, 11);
        sViewsWithIds.put(R.id.modeTV, 12);
        sViewsWithIds.put(R.id.question_type_txt, 13);
        sViewsWithIds.put(R.id.sys_sub_master, 14);
        sViewsWithIds.put(R.id.superDivTxt, 15);
        sViewsWithIds.put(R.id.subDivTxt, 16);
        sViewsWithIds.put(R.id.clientNeedsTxt, 17);
        sViewsWithIds.put(R.id.passageTypesTxt, 18);
        sViewsWithIds.put(R.id.rightArrow, 19);
    }

    public PreviousTestGridBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, the highest index 19 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot is cast to the view type the base constructor expects, so a layout holding a
        // view of another type at one of these ids fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            );
        // Tags on the root and bound views are cleared, but previousTestResume is given the string
        // RESUME, so that tag remains after setup.
        this.lockIcon.setTag(null);
        this.prevListHeader.setTag(null);
        this.previousTestResume.setTag("RESUME");
        this.scoreLayout.setTag(null);
        setRootTag(root);
        // Called once all fields are set, so the first pass applies the visibilities; a null flag
        // at that point yields the unlocked layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier pending bits are dropped, but 0x2 on its own still
                // meets the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so this is true from construction until a pass clears the
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false without side effects. isLocked values must be Boolean or null,
        // or the cast throws.
        if (BR.isLocked == variableId) {
            setIsLocked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLocked(@Nullable Boolean IsLocked) {
        // Stored before the dirty bit is marked, so the scheduled pass reads this value.
        this.mIsLocked = IsLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the change, and the views follow on the rebind requested
        // next.
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable local fields there is nothing to react to, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together lets a change made during this pass mark new bits
        // and schedule its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLocked = mIsLocked;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLocked = false;
        int isLockedViewGONEViewVISIBLE = 0;
        int isLockedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null keeps the default false, so an unset flag shows the resume and score views.
                if (isLocked != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked)
                    androidxDatabindingViewDataBindingSafeUnboxIsLocked = androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
                }
            // The extra bits only record which branch ran, and they stay in this local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLocked) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked) ? View.GONE : View.VISIBLE
                isLockedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked) ? View.VISIBLE : View.GONE
                isLockedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLocked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: with dirty word 0x1 and isLocked false, lockIcon becomes GONE while
        // previousTestResume and scoreLayout become VISIBLE; with true it is the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lockIcon.setVisibility(isLockedViewVISIBLEViewGONE);
            this.previousTestResume.setVisibility(isLockedViewGONEViewVISIBLE);
            this.scoreLayout.setVisibility(isLockedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
