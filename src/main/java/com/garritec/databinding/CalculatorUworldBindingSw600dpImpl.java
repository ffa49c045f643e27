/*
 * Concrete binding for a second variant of the calculator_uworld layout, matching
 * CalculatorUworldBindingImpl slot for slot. It locates five views, keeps the dirty-flag
 * bookkeeping and has no expressions, so executeBindings only clears the flags.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class CalculatorUworldBindingSw600dpImpl extends CalculatorUworldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold the header row, title, done button and web view. Slot 0 is the root
        // calcPopupHeader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calcLayoutHeader, 1);
        sViewsWithIds.put(R.id.calcHeader, 2);
        sViewsWithIds.put(R.id.calcDoneBtn, 3);
        sViewsWithIds.put(R.id.calcWebview, 4);
    }
    private long mDirtyFlags = -1L;

    public CalculatorUworldBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, so the layout variant must contain the same five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalculatorUworldBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so calcDoneBtn from slot 3 comes
        // first and the web view from slot 4 comes last.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            );
        this.calcPopupHeader.setTag(null);
        setRootTag(root);
        // invalidateAll leaves 0x1 pending, so hasPendingBindings is true until the first pass.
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
        // Returns true for every variable id, and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that happens, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
