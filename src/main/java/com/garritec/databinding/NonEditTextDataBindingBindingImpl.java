/*
 * Binds one read-only text cell whose root CustomTextView shows data1 in a colour chosen by
 * colorMode. Both setters store the value, OR a flag (0x1 for data1, 0x2 for colorMode) and
 * schedule a rebind. executeBindings then sets the text and the colour together whenever any flag
 * is set, including the full-invalidate bit 0x4.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class NonEditTextDataBindingBindingImpl extends NonEditTextDataBindingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is the only bound view, so no includes and no id-mapped views are needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NonEditTextDataBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A one-slot array: the root CustomTextView alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NonEditTextDataBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two variable bits and is inside the 0x7 mask, so a full
                // invalidation rewrites both text and colour.
                mDirtyFlags = 0x4L;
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
        if (BR.data1 == variableId) {
            setData1((java.lang.String) variable);
        }
        else if (BR.colorMode == variableId) {
            // The cast unboxes the value as an Integer, so a null or non-Integer value for
            // colorMode throws instead of being set.
            setColorMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData1(@Nullable java.lang.String Data1) {
        this.mData1 = Data1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data1);
        super.requestRebind();
    }
    @Override
    public void setColorMode(int ColorMode) {
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Without this bit the colour would not be reapplied when only colorMode changes. The
            // 0x7 test still catches it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String data1 = mData1;
        int colorMode = mColorMode;

        // Text and colour are always written together. For example, after only setColorMode the
        // flags are 0x2, and 0x2 & 0x7 = 2, so the text is rewritten too.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, data1);
            // Only colorMode 1 gives dark_gray; 0, 2 or -1 all give white. The colour is looked up
            // from resources on every pass.
            this.mboundView0.setTextColor(colorMode == 1 ? getColorFromResource(this.mboundView0, R.color.dark_gray) : getColorFromResource(this.mboundView0, R.color.white));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data1
        flag 1 (0x2L): colorMode
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
