/*
 * Concrete binding for launch_test_popup_cfa that copies the header string into the headerText
 * view. The constructor collects five slots and then schedules a first pass. Two slots are found
 * by tag (the root popupMaster at 0 and headerText at 1) and three by id. setHeaderText, called
 * directly or through setVariable, stores the value, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later copies and clears the bits under the lock, and writes the text if bit 0x1
 * or the refresh-all bit 0x2 is set.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class LaunchTestPopupCfaBindingImpl extends LaunchTestPopupCfaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // The ids fill slots 2 to 4. Slots 0 and 1 are absent because those views are located by
        // tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.header_master, 2);
        sViewsWithIds.put(com.garritec.R.id.header_close_button, 3);
        sViewsWithIds.put(com.garritec.R.id.main_content_webview, 4);
    }

    public LaunchTestPopupCfaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the two tagged views plus the three mapped ids, and it sets the size of the
        // slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LaunchTestPopupCfaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no objects are observed, which is why onFieldChange
        // handles no ids. Arguments follow the base constructor order: for example,
        // headerCloseButton comes from slot 3 and popupMaster, the root, from slot 0.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Only the two tag-located views have their tags cleared. headerText is also the only view
        // that executeBindings writes.
        this.headerText.setTag(null);
        this.popupMaster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets just the refresh-all bit 0x2, which passes the 0x3 mask in executeBindings, so the
     * header text is rewritten from mHeaderText on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only BR.headerText is handled, and its value is cast to String. A non-String value for that
     * id throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.headerText == variableId) {
            setHeaderText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before the dirty bit is set and the rebind requested, so the pass that
     * follows reads the new value.
     */
    public void setHeaderText(@Nullable String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, which is itself observable, that headerText changed.
        notifyPropertyChanged(BR.headerText);
        super.requestRebind();
    }

    /**
     * The switch is empty: with no observed fields, every change is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Worked case: after setHeaderText("Intro") the flags are 0x1. They are copied and cleared
     * under the lock, and 0x1 & 0x3 is non-zero, so mHeaderText is read and "Intro" is set on
     * headerText. A null header also gets through and is passed to setText.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String headerTextJavaLangStringNull = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read headerText.getHeaderText()
                headerTextJavaLangStringNull = mHeaderText;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same condition as the read above, so headerText receives exactly the value
            // just read, including null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, headerTextJavaLangStringNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerText.headerText
        flag 1 (0x2L): null
    flag mapping end*/
}
