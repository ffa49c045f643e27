/*
 * Binds the periodic_table variant that has no image views to PeriodicTableBinding. mapBindings
 * fills a five-slot array from the id table, and the private constructor casts the slots into the
 * base fields, passing null for periodicTableImg and gridDoneBtn. With no variables or
 * observables, the dirty flag only tracks a single pending rebind, which executeBindings clears.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PeriodicTableBindingImpl extends PeriodicTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 come from ids. Slot 0 is the popup header root, found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.doneBtnTV, 3);
        sViewsWithIds.put(R.id.refWebView, 4);
    }

    public PeriodicTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 through 4. No image view slots exist in this variant.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PeriodicTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.ImageView) null
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) null
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // The root is now held in periodicTablePopupHeader, so its mapping tag is cleared.
        this.periodicTablePopupHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use and marks one pending rebind.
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
        // No variables are declared, and every id is reported as accepted without being stored.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with all bits set until the constructor's invalidateAll sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
