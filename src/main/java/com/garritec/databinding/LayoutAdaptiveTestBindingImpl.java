/*
 * Binds the default variant of layout_adaptive_test, which only locates views. The constructor
 * maps nine slots into the base fields: the root, found by tag at 0, and eight views found by id.
 * No slot holds a cat_vs_self_assessment_label view, so that field is set to null. With no
 * variables and no observed fields, the binding cycle only sets and clears a single dirty bit.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAdaptiveTestBindingImpl extends LayoutAdaptiveTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This variant has no include layouts.
        sIncludes = null;
        // The ids fill slots 1 to 8. Slot 0 is the root, found by tag rather than by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.cat_test_description, 1);
        sViewsWithIds.put(com.garritec.R.id.cat_vs_self_assessment, 2);
        sViewsWithIds.put(com.garritec.R.id.expand_collapse_text, 3);
        sViewsWithIds.put(com.garritec.R.id.cat_test_comparison_recycler_view, 4);
        sViewsWithIds.put(com.garritec.R.id.cat_test_instructions, 5);
        sViewsWithIds.put(com.garritec.R.id.cat_question_available_layout, 6);
        sViewsWithIds.put(com.garritec.R.id.cat_available_question_count, 7);
        sViewsWithIds.put(com.garritec.R.id.low_question_count_info, 8);
    }

    public LayoutAdaptiveTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight mapped ids. The sw600dp variant needs 10 because it
        // maps one more view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutAdaptiveTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order: for example, catAvailableQuestionCount
        // comes from slot 7. The eighth argument is null because no slot here holds the
        // self-assessment label.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            );
        // Only the root was located by tag, so only its tag is cleared.
        this.adaptiveTestParentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag. Setting it makes hasPendingBindings return true until
     * executeBindings clears it.
     */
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

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch is empty because a local field count of 0 leaves nothing to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the dirty flags. No view is written, because nothing in this layout takes a
     * bound value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
