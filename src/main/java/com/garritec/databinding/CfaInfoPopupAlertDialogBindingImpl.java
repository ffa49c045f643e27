/*
 * Concrete binding for the same dialog layout. It collects the root and twelve views with ids in
 * one pass and hands them to the abstract parent, but binds no variables, so its rebind cycle only
 * sets and clears a single dirty flag. The static table tells mapBindings which slot each view id
 * fills, and the private constructor casts those slots to the field types. invalidateAll then
 * schedules a rebind, which executeBindings completes by zeroing the flags.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class CfaInfoPopupAlertDialogBindingImpl extends CfaInfoPopupAlertDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is cast to the root
        // LinearLayout below, so the ids use slots 1 to 12 and the array needs 13 entries, the
        // count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.editTest, 2);
        sViewsWithIds.put(R.id.cpa_help, 3);
        sViewsWithIds.put(R.id.notes, 4);
        sViewsWithIds.put(R.id.calc_tips, 5);
        sViewsWithIds.put(R.id.currency, 6);
        sViewsWithIds.put(R.id.labValues, 7);
        sViewsWithIds.put(R.id.equationPage, 8);
        sViewsWithIds.put(R.id.periodicTable, 9);
        sViewsWithIds.put(R.id.calculator, 10);
        sViewsWithIds.put(R.id.referenceSheet, 11);
        sViewsWithIds.put(R.id.cancel, 12);
    }
    @NonNull
    private final LinearLayout boundView0;

    public CfaInfoPopupAlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CfaInfoPopupAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's parameter order: calcTips is the first parameter
        // but sits in slot 5. Reordering either the table or this list swaps views or fails a
        // cast.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[12]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[11]
            , (CustomTextView) bindings[1]
            );
        this.boundView0 = (LinearLayout) bindings[0];
        // Clears the root layout's tag now that the view is held in slot 0.
        this.boundView0.setTag(null);
        // Records this binding on the root view, so later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here; any non-zero value makes hasPendingBindings report
                // true until executeBindings runs.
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
            // No expressions are bound, so a rebind only resets the flags to zero, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1. It is read and written under the lock on this.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
