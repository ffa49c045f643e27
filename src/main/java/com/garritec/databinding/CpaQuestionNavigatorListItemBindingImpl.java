/*
 * Builds the question-navigator list item binding from an inflated view tree. A static table maps
 * six view ids to slots 1 through 6, and mapBindings puts the root LinearLayout in slot 0. The
 * constructor casts the slots into the base class's parameter order, keeps the root privately,
 * untags it and schedules a first bind. There are no variables or observed fields, so binding
 * passes only clear the single dirty bit.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class CpaQuestionNavigatorListItemBindingImpl extends CpaQuestionNavigatorListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Table entries are in slot order; the base constructor needs a different order.
        sViewsWithIds.put(R.id.question_index_layout, 1);
        sViewsWithIds.put(R.id.your_answer_icon, 2);
        sViewsWithIds.put(R.id.notes_flag_view, 3);
        sViewsWithIds.put(R.id.question_index, 4);
        sViewsWithIds.put(R.id.mark_flag_view, 5);
        sViewsWithIds.put(R.id.question_text, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CpaQuestionNavigatorListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the six mapped ids plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CpaQuestionNavigatorListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, mark_flag_view sits in slot 5 but is the first view argument, because the
        // base constructor takes markFlagView first.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // The base class has no field for the root LinearLayout, so this class keeps its own
        // reference before clearing the root's tag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; setting it marks a full rebind as pending.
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
        // The layout declares no variables, so every id is ignored.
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
            // Nothing is evaluated; the pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
