/*
 * Binds the default variant of the previous_test_grid row, which has thirteen view slots; the
 * seven base fields whose views are missing from this layout stay null. Its only bound variable,
 * isLocked, drives three visibilities: the lock icon on one side, and the resume text plus the
 * score layout on the other. Changes reach the views through a dirty-flag word. setIsLocked sets
 * bit 0x1 and invalidateAll sets 0x2, and both request a rebind. executeBindings then takes and
 * clears the word under the object lock and applies the visibilities when either bit was set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class PreviousTestGridBindingImpl extends PreviousTestGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 4 to 12 of the bindings array. Slots 0 to 3 are the root and the
        // three views whose visibility is bound, and the constructor reads those four directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resume_master, 4);
        sViewsWithIds.put(R.id.previousTestScorePer, 5);
        sViewsWithIds.put(R.id.points_earned, 6);
        sViewsWithIds.put(R.id.testIndex, 7);
        sViewsWithIds.put(R.id.testDate, 8);
        sViewsWithIds.put(R.id.noOfQuestions, 9);
        sViewsWithIds.put(R.id.testModeTxt, 10);
        sViewsWithIds.put(R.id.modeTV, 11);
        sViewsWithIds.put(R.id.rightArrow, 12);
    }

    public PreviousTestGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one more than the highest index, 12, used by the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange never has anything to watch. Null fills
        // each parameter whose view this layout lacks, such as clientNeedsTxt and testModeMaster.
        super(bindingComponent, root, 0
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            );
        // The root and the three bound views have their tags cleared, except previousTestResume,
        // which is left tagged with the string RESUME for any code that reads it later.
        this.lockIcon.setTag(null);
        this.prevListHeader.setTag(null);
        this.previousTestResume.setTag("RESUME");
        this.scoreLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned and applies the visibilities even
        // if setIsLocked is never called; a null flag at that point gives the unlocked state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2 alone, which still passes the 0x3 test in
                // executeBindings, so a full pass reapplies all three visibilities.
                mDirtyFlags = 0x2L;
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
        // Only BR.isLocked is accepted; any other id leaves state untouched and returns false. A
        // non-Boolean value for isLocked throws ClassCastException at the cast.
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
        // The field is written before the bit is set, so the pass requested below reads the new
        // value.
        this.mIsLocked = IsLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property hear of the change before the views are rebound.
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so a setIsLocked arriving mid-pass sets a fresh bit and
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLocked = mIsLocked;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLocked = false;
        int isLockedViewGONEViewVISIBLE = 0;
        int isLockedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null flag skips safeUnbox and keeps false, so null binds as unlocked.
                if (isLocked != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked)
                    androidxDatabindingViewDataBindingSafeUnboxIsLocked = androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
                }
            // Bits 0x4 to 0x20 record the chosen branch only in the local copy and are not read
            // again in this method.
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
        // Example: isLocked true gives lockIcon VISIBLE and both previousTestResume and
        // scoreLayout GONE; false or null gives the reverse. Nothing is touched when neither 0x1
        // nor 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lockIcon.setVisibility(isLockedViewVISIBLEViewGONE);
            this.previousTestResume.setVisibility(isLockedViewGONEViewVISIBLE);
            this.scoreLayout.setVisibility(isLockedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
