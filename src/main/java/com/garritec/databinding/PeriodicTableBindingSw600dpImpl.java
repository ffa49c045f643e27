/*
 * Binds the periodic_table variant that includes both image views to PeriodicTableBinding. The id
 * table places header, image, title, image button, done text and web view in slots 1 to 6,
 * mapBindings fills a seven-slot array, and the private constructor casts every slot into the base
 * fields, so none of them is null here. As in the other variant, the dirty flag only tracks one
 * pending rebind.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PeriodicTableBindingSw600dpImpl extends PeriodicTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This table differs from PeriodicTableBindingImpl by adding periodicTableImg and
        // gridDoneBtn, which shifts title, doneBtnTV and refWebView to slots 3, 5 and 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.periodicTableImg, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.gridDoneBtn, 4);
        sViewsWithIds.put(R.id.doneBtnTV, 5);
        sViewsWithIds.put(R.id.refWebView, 6);
    }

    public PeriodicTableBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 covers slot 0, the root, through slot 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PeriodicTableBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the id table. For example, doneBtnTV is slot 5 here but slot 3
        // in the other variant.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // The root is held in periodicTablePopupHeader, so the tag used to find it is cleared.
        this.periodicTablePopupHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit 0x1 marks one pending rebind for executeBindings to
                // clear.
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
     * The field starts with all bits set until invalidateAll in the constructor sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
