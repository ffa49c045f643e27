/*
 * Binds the sw600dp variant of layout_adaptive_test, which only locates views. The constructor
 * maps ten slots into the base fields: the root, found by tag at 0, and nine views found by id.
 * Unlike the default variant, this one includes the self-assessment label at slot 3, so
 * catVsSelfAssessmentLabel is non-null here. With no variables and no observed fields, the binding
 * cycle only sets and clears a single dirty bit.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutAdaptiveTestBindingSw600dpImpl extends LayoutAdaptiveTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This variant has no include layouts.
        sIncludes = null;
        // The ids fill slots 1 to 9. Slot 0 is the root, found by tag. Every id after the label is
        // one slot higher than in the default variant.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.cat_test_description, 1);
        sViewsWithIds.put(com.garritec.R.id.cat_vs_self_assessment, 2);
        sViewsWithIds.put(com.garritec.R.id.cat_vs_self_assessment_label, 3);
        sViewsWithIds.put(com.garritec.R.id.expand_collapse_text, 4);
        sViewsWithIds.put(com.garritec.R.id.cat_test_comparison_recycler_view, 5);
        sViewsWithIds.put(com.garritec.R.id.cat_test_instructions, 6);
        sViewsWithIds.put(com.garritec.R.id.cat_question_available_layout, 7);
        sViewsWithIds.put(com.garritec.R.id.cat_available_question_count, 8);
        sViewsWithIds.put(com.garritec.R.id.low_question_count_info, 9);
    }

    public LayoutAdaptiveTestBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine mapped ids. The default variant needs 9 because it has no
        // label view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutAdaptiveTestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, so the slot numbers differ from the default
        // variant. For example, catAvailableQuestionCount comes from slot 8 here rather than 7,
        // and the label comes from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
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
