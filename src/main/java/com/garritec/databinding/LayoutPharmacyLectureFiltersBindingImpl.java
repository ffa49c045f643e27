/*
 * Builds the lecture filter binding from an inflated view tree. mapBindings fills a twelve-slot
 * array with the root at slot 0 and the other eleven views at the slots listed in sViewsWithIds.
 * The private constructor casts those slots into the base class's parameter order. The layout has
 * no variables and no observable fields, so setVariable stores nothing and executeBindings only
 * clears the single dirty flag that invalidateAll sets.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.R;

public class LayoutPharmacyLectureFiltersBindingImpl extends LayoutPharmacyLectureFiltersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 must match the indices read in the private constructor. Changing a slot
        // here means changing the matching cast there, or a view of the wrong type is cast.
        sViewsWithIds.put(R.id.headerLayout, 1);
        sViewsWithIds.put(R.id.filterTitleTv, 2);
        sViewsWithIds.put(R.id.resetButton, 3);
        sViewsWithIds.put(R.id.filterScrollView, 4);
        sViewsWithIds.put(R.id.mainLayout, 5);
        sViewsWithIds.put(R.id.sortTV, 6);
        sViewsWithIds.put(R.id.sortByRecyclerView, 7);
        sViewsWithIds.put(R.id.filterByTV, 8);
        sViewsWithIds.put(R.id.lecturesFiltersRecyclerView, 9);
        sViewsWithIds.put(R.id.updateButtonLayout, 10);
        sViewsWithIds.put(R.id.updateButton, 11);
    }

    public LayoutPharmacyLectureFiltersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutPharmacyLectureFiltersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, and onFieldChange returns false for any call.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        // The root is the only view not listed in sViewsWithIds, and only its tag is cleared
        // before setRootTag runs.
        this.lectureFiltersBottomSheetLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag covers the whole layout, so hasPendingBindings is true from here until
                // executeBindings clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so this returns true without reading either argument.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
