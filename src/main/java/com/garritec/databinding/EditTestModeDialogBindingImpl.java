/*
 * Finds the dialog's views and hands them to the base class; it binds no data. A static table maps
 * each view id to a slot from 1 to 16. mapBindings fills a 17-slot array in which slot 0 is the
 * root LinearLayout, and the constructor passes the slots on in the base class's parameter order.
 * With no variables or observables, executeBindings only clears the dirty flags that invalidateAll
 * set.
 */
package com.garritec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class EditTestModeDialogBindingImpl extends EditTestModeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the positions the constructor reads from, so changing one means
        // changing the matching cast. For example, confirmBtn at 11 is passed as the fourth view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.EditModeLayout, 1);
        sViewsWithIds.put(R.id.editTestModeTextView, 2);
        sViewsWithIds.put(R.id.selectTestModeDesc, 3);
        sViewsWithIds.put(R.id.tutorMode, 4);
        sViewsWithIds.put(R.id.tutorModeTextView, 5);
        sViewsWithIds.put(R.id.tutorSwitchButton, 6);
        sViewsWithIds.put(R.id.timedMode, 7);
        sViewsWithIds.put(R.id.timedModeTextView, 8);
        sViewsWithIds.put(R.id.timedSwitchButton, 9);
        sViewsWithIds.put(R.id.cancelButton, 10);
        sViewsWithIds.put(R.id.confirmBtn, 11);
        sViewsWithIds.put(R.id.confirmLayout, 12);
        sViewsWithIds.put(R.id.testModeMessage, 13);
        sViewsWithIds.put(R.id.remainingTimeMessage, 14);
        sViewsWithIds.put(R.id.cancelButtonForConfirmation, 15);
        sViewsWithIds.put(R.id.confirmBtnForConfirmation, 16);
    }

    public EditTestModeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EditTestModeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are registered for this layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[10]
            , (Button) bindings[15]
            , (Button) bindings[11]
            , (Button) bindings[16]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            );
        // The root, in slot 0, is the one view not listed in sViewsWithIds.
        this.editTestModeParentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
        // There are no variables, so the argument is discarded, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to the views, so clearing the flags is what ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
