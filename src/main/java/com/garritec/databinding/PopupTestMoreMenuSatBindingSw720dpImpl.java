/*
 * Binds a version of the test more-menu layout with a FrameLayout root and only the feedback, help
 * and edit-test-mode rows. The constructor passes null for the calculator and reference fields, so
 * code using this binding must check those fields before use. Otherwise it matches the five-row
 * class: one dirty bit that executeBindings clears, and a setVariable that keeps nothing.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PopupTestMoreMenuSatBindingSw720dpImpl extends PopupTestMoreMenuSatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each of the three rows takes consecutive slots in the order layout, icon, text: feedback
        // 1 to 3, help 4 to 6 and edit test mode 7 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.feedbackLayout, 1);
        sViewsWithIds.put(R.id.feedbackIcon, 2);
        sViewsWithIds.put(R.id.feedbackTv, 3);
        sViewsWithIds.put(R.id.helpLayout, 4);
        sViewsWithIds.put(R.id.helpIcon, 5);
        sViewsWithIds.put(R.id.helpTv, 6);
        sViewsWithIds.put(R.id.editTestModeLayout, 7);
        sViewsWithIds.put(R.id.editTestModeIcon, 8);
        sViewsWithIds.put(R.id.editTestModeTv, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupTestMoreMenuSatBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root at 0 and the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopupTestMoreMenuSatBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three and last three arguments are null because this layout has no calculator
        // or references rows. The middle nine follow the base parameter order; for example,
        // editTestModeIcon is slot 8 and editTestModeLayout slot 7.
        super(bindingComponent, root, 0
            , null
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , null
            , null
            , null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 exists, so this just marks a pending pass.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit ends the pending state without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
