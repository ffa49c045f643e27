/*
 * Binds a version of the test more-menu layout whose root is a FrameLayout and which contains all
 * five rows. The constructor maps fifteen ids to array slots and hands the views to the base
 * class. With no binding expressions or variables, invalidateAll and executeBindings only set and
 * clear one dirty bit, and setVariable discards every value.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PopupTestMoreMenuSatBindingSw600dpImpl extends PopupTestMoreMenuSatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each row takes three consecutive slots in the order layout, icon, text, running from
        // calculator at 1 to 3 through edit test mode at 13 to 15; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calculatorLayout, 1);
        sViewsWithIds.put(R.id.calculatorIcon, 2);
        sViewsWithIds.put(R.id.calculatorTv, 3);
        sViewsWithIds.put(R.id.referencesLayout, 4);
        sViewsWithIds.put(R.id.referenceIcon, 5);
        sViewsWithIds.put(R.id.referenceTv, 6);
        sViewsWithIds.put(R.id.feedbackLayout, 7);
        sViewsWithIds.put(R.id.feedbackIcon, 8);
        sViewsWithIds.put(R.id.feedbackTv, 9);
        sViewsWithIds.put(R.id.helpLayout, 10);
        sViewsWithIds.put(R.id.helpIcon, 11);
        sViewsWithIds.put(R.id.helpTv, 12);
        sViewsWithIds.put(R.id.editTestModeLayout, 13);
        sViewsWithIds.put(R.id.editTestModeIcon, 14);
        sViewsWithIds.put(R.id.editTestModeTv, 15);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PopupTestMoreMenuSatBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover the root plus the fifteen ids, since the size must exceed the
        // highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopupTestMoreMenuSatBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to match the base constructor's alphabetical parameters; for
        // example, calculatorIcon is slot 2, calculatorLayout slot 1 and calculatorTv slot 3,
        // matching the id map.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once the view is captured, and setRootTag then ties the root
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Returns true for any id without storing anything, since nothing here reads a
            // variable.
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
        // Clearing the single bit ends the pending state, and no view is changed.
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
