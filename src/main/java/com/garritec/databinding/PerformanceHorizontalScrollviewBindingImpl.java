/*
 * Binds a layout with a ConstraintLayout root, four TableLayouts, two ScrollViews, two
 * HorizontalScrollViews and one plain View to the fields of
 * PerformanceHorizontalScrollviewBinding. The public constructor has mapBindings walk the root's
 * view tree into a ten-slot array using the id table below, and the private constructor casts each
 * slot into the matching base field. No variables or observables are bound, so the dirty flag only
 * records one pending rebind, and executeBindings just clears it.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PerformanceHorizontalScrollviewBindingImpl extends PerformanceHorizontalScrollviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is left for the root, which is
        // cast from bindings[0] and so is located by its tag, not by an id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fixed_column_header, 1);
        sViewsWithIds.put(R.id.scrollViewC, 2);
        sViewsWithIds.put(R.id.fixed_column, 3);
        sViewsWithIds.put(R.id.horizontalScrollViewB, 4);
        sViewsWithIds.put(R.id.table_header, 5);
        sViewsWithIds.put(R.id.fixedHeaderLine, 6);
        sViewsWithIds.put(R.id.scrollViewD, 7);
        sViewsWithIds.put(R.id.horizontalScrollViewD, 8);
        sViewsWithIds.put(R.id.scrollable_part, 9);
    }

    public PerformanceHorizontalScrollviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 has to cover the highest slot used, 9, plus slot 0. A smaller array could
        // not hold slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PerformanceHorizontalScrollviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TableLayout) bindings[3]
            , (android.widget.TableLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.HorizontalScrollView) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TableLayout) bindings[9]
            , (android.widget.TableLayout) bindings[5]
            );
        // The view is already held in its field, so the tag that marked it for mapping is cleared.
        this.performanceReportsScrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. Setting it marks one pending rebind, and
                // executeBindings resets it to 0.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with all bits set, and the constructor's invalidateAll then narrows it to
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
