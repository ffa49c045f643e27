/*
 * Binds a previous_test_grid variant whose layout has all twenty views of the base class, so every
 * view field is non-null after construction. A single Boolean variable, isLocked, controls three
 * visibilities. The lock icon shows when it is true, and the resume text and score layout show
 * when it is false or null. setIsLocked and invalidateAll set dirty bits 0x1 and 0x2 and request a
 * rebind. executeBindings later swaps the dirty word for zero under the object lock and writes the
 * visibilities only if one of those bits was set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class PreviousTestGridBindingSw720dpImpl extends PreviousTestGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for slots 4 to 19. The first four slots hold the root and the three
        // bound views, which the constructor takes by position rather than by id.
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

    public PreviousTestGridBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a twenty-slot array, matching the highest mapped index 19 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PreviousTestGridBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter order exactly; the casts
        // throw ClassCastException if a slot holds a different view type.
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
        // Clears the tags on the root and the three bound views, except previousTestResume, which
        // keeps the string RESUME as its tag.
        this.lockIcon.setTag(null);
        this.prevListHeader.setTag(null);
        this.previousTestResume.setTag("RESUME");
        this.scoreLayout.setTag(null);
        setRootTag(root);
        // Last step of construction, so the first pass runs with all fields set and shows the
        // unlocked arrangement while the flag is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the word: 0x2 replaces whatever was pending yet still
                // falls within the 0x3 mask, so a full pass follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, which includes the all-ones initial
            // value before the constructor resets it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // isLocked is the only id handled; every other id returns false and changes nothing. A
        // value that is neither Boolean nor null fails at the cast.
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
        // Writing the field first means the rebind requested below sees this value when it reads
        // mIsLocked.
        this.mIsLocked = IsLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bindable-property listeners are notified before the rebind is requested.
        notifyPropertyChanged(BR.isLocked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so nothing can mark this binding dirty through this
        // path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a concurrent setIsLocked either
        // lands in this pass or sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLocked = mIsLocked;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLocked = false;
        int isLockedViewGONEViewVISIBLE = 0;
        int isLockedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // safeUnbox runs only for a non-null flag; null leaves false, which selects the
                // unlocked visibilities.
                if (isLocked != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLocked)
                    androidxDatabindingViewDataBindingSafeUnboxIsLocked = androidx.databinding.ViewDataBinding.safeUnbox(isLocked);
                }
            // The branch bits 0x4 to 0x20 are added to the local copy only and have no later
            // effect in this method.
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
        // Example: after invalidateAll with isLocked true, the word is 0x2, so lockIcon turns
        // VISIBLE and previousTestResume and scoreLayout turn GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.lockIcon.setVisibility(isLockedViewVISIBLEViewGONE);
            this.previousTestResume.setVisibility(isLockedViewGONEViewVISIBLE);
            this.scoreLayout.setVisibility(isLockedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
