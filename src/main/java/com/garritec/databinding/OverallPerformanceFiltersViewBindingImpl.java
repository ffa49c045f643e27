/*
 * Concrete binding for the filters layout: it finds the views by slot index, wires them into the
 * base class fields and keeps a dirty-flag word, but has no expressions to apply. The static id
 * map tells mapBindings which array slot each id-bearing view lands in. The private constructor
 * casts those slots into the base constructor and ends by invalidating, which schedules a first
 * binding pass. setVariable, onFieldChange and executeBindings do no work on any view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomButton;
import com.garritec.customcontrol.customviews.CustomTextView;

public class OverallPerformanceFiltersViewBindingImpl extends OverallPerformanceFiltersViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButtonLayout, 1);
        sViewsWithIds.put(R.id.backArrowTV, 2);
        sViewsWithIds.put(R.id.backTV, 3);
        sViewsWithIds.put(R.id.filterHeaderTv, 4);
        sViewsWithIds.put(R.id.questionSourceTV, 5);
        sViewsWithIds.put(R.id.rgQuestionSource, 6);
        sViewsWithIds.put(R.id.btUpdate, 7);
    }
    /**
     * Every bit is set at construction, so hasPendingBindings reports work even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OverallPerformanceFiltersViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceFiltersViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomButton) bindings[7]
            , (CustomTextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CustomTextView) bindings[5]
            , (RadioGroup) bindings[6]
            );
        // Clear the root view's tag after mapping, then setRootTag stores this binding on the root
        // view.
        this.filtersViewParentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used here; requestRebind then schedules executeBindings.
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
        // Stores nothing and returns true whatever variableId is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
