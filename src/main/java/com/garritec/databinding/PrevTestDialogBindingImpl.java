/*
 * Builds the binding for the prev_test_dialog layout, which only locates views and binds no data.
 * The constructor maps the tree into a fourteen-slot array, with slot 0 for the root and slots 1
 * to 13 for views found by id. It passes them to the base class in that class's parameter order
 * and schedules one rebind. With no variables, executeBindings does nothing but clear the dirty
 * flag.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.R;

public class PrevTestDialogBindingImpl extends PrevTestDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets its own slot, and these slot numbers must match the indices read in the
        // constructor.
        sViewsWithIds.put(R.id.testTitle, 1);
        sViewsWithIds.put(R.id.optionSelectionDescription, 2);
        sViewsWithIds.put(R.id.resumeTestLayout, 3);
        sViewsWithIds.put(R.id.prevDialogResumeBtn, 4);
        sViewsWithIds.put(R.id.startReviewLayout, 5);
        sViewsWithIds.put(R.id.startReviewBtn, 6);
        sViewsWithIds.put(R.id.resultsAnalysisLayout, 7);
        sViewsWithIds.put(R.id.resultsAnalysisBtn, 8);
        sViewsWithIds.put(R.id.editTestNameLayout, 9);
        sViewsWithIds.put(R.id.editTestNameBtn, 10);
        sViewsWithIds.put(R.id.editTestModeLayout, 11);
        sViewsWithIds.put(R.id.editTestMode, 12);
        sViewsWithIds.put(R.id.prevDialogCancelBtn, 13);
    }

    /**
     * Only bit 0x1, the full-refresh flag, is ever used.
     */
    private long mDirtyFlags = -1;

    public PrevTestDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PrevTestDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 12, the last id but one in the map, becomes the first
        // argument, editTestMode, because the base constructor takes views in its field order.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Only the root carries a binding tag to clear, because every other view is found by id.
        this.prevTestOptionsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty, so hasPendingBindings reports true until the scheduled
                // pass runs.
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
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flag is the whole pass and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
