/*
 * Builds the aamc_section_list binding for another version of that layout from a nine-slot view
 * array. Slot 0 is the ConstraintLayout root, and slots 1 to 8 come from view ids. Unlike
 * AamcSectionListBindingImpl, it maps markAsCompleteLayout and scoreLayout, so every public field
 * receives a view. There are no variables or observed fields: the single dirty flag only records
 * that the first pass is pending, and executeBindings clears it.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class AamcSectionListBindingSw600dpImpl extends AamcSectionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.assessmentTv, 1);
        // markAsCompleteLayout and scoreLayout take slots 2 and 5 here, which shifts the other
        // slots relative to the seven-slot version. For example, editScoreIcon moves from 4 to 6.
        sViewsWithIds.put(R.id.markAsCompleteLayout, 2);
        sViewsWithIds.put(R.id.markAsCompleteIcon, 3);
        sViewsWithIds.put(R.id.markAsCompleteTv, 4);
        sViewsWithIds.put(R.id.scoreLayout, 5);
        sViewsWithIds.put(R.id.editScoreIcon, 6);
        sViewsWithIds.put(R.id.add_scoreTv, 7);
        sViewsWithIds.put(R.id.gotoAAMCButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AamcSectionListBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the root plus the eight ids above, and every mapped slot must fall below
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AamcSectionListBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field order of AamcSectionListBinding, not slot order: addScoreTv
        // comes from slot 7 and gotoAAMCButton from slot 8.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings is true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist, so any id is ignored and the call still returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
