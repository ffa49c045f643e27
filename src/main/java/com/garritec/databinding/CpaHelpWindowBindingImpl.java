/*
 * Binds one variant of cpa_help_window. It locates the header, back button, title, web view and
 * parent view, and leaves closePopup and cpaHelpPopupHeader1 null. Its two Boolean variables are
 * stored but never applied to any view, so each rebind only clears the dirty flags.
 */
package com.garritec.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class CpaHelpWindowBindingImpl extends CpaHelpWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the array that mapBindings fills. Slot 0 is the root, which
        // becomes cpaHelpPopupHeader.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cpaPopupParent, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.popup_header_text, 3);
        sViewsWithIds.put(R.id.cpa_help_webview, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1;

    public CpaHelpWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CpaHelpWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) null
            , (android.webkit.WebView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.cpaHelpPopupHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setters here add no bits, so only this call and the initial value ever make
                // hasPendingBindings true.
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
        // A value for either id must be a Boolean or null, or the cast throws. Any other id
        // returns false and changes nothing.
        if (BR.isDarkMode == variableId) {
            setIsDarkMode((Boolean) variable);
        }
        else if (BR.isCPATheme == variableId) {
            setIsCPATheme((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the flag, with no dirty bit and no rebind, so changing it after inflation alters
     * no view in this variant.
     */
    public void setIsDarkMode(@Nullable Boolean IsDarkMode) {
        this.mIsDarkMode = IsDarkMode;
    }
    public void setIsCPATheme(@Nullable Boolean IsCPATheme) {
        this.mIsCPATheme = IsCPATheme;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout reads the variables, so a rebind just marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
}
