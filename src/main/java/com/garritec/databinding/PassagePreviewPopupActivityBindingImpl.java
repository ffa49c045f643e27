/*
 * Concrete binding for the passage preview popup: it maps six id-bearing views into the base
 * fields and keeps the root LinearLayout in a private field, with no variables or expressions to
 * bind. mDirtyFlags is set only at construction and by invalidateAll, and cleared by
 * executeBindings. As a result, hasPendingBindings is true from construction until the first
 * binding pass.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public class PassagePreviewPopupActivityBindingImpl extends PassagePreviewPopupActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are keyed by view id; slot 0 is the root, which is cast below into
        // mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.passage_preview_popup_header, 1);
        sViewsWithIds.put(R.id.passageTextHeader, 2);
        sViewsWithIds.put(R.id.resizePassagePreviewPopup, 3);
        sViewsWithIds.put(R.id.closePassagePreviewPopup, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.passage_web, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PassagePreviewPopupActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 sizes the bindings array for slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PassagePreviewPopupActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order, for example closePassagePreviewPopup is slot 4 and
        // passageWeb is slot 6, as set by the id map.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[4]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomWebview16Above) bindings[6]
            , (CustomTextView) bindings[3]
            , (TabLayout) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, which has nothing to apply.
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
        // Accepts no real variables: nothing is stored, and true is returned for every variableId.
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
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
