/*
 * Concrete binding for the sort layout that finds its views and keeps a dirty flag, but binds no
 * variables or expressions. The constructor runs mapBindings over the root with a fixed table from
 * view id to array slot. It then casts each slot to the type the parent constructor expects,
 * clears the root's tag, records the root and marks the binding dirty. Because executeBindings
 * only clears the flag, a rebind touches no view. mDirtyFlags is always read and written under the
 * instance lock.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class StudyDashboardSortBindingImpl extends StudyDashboardSortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.header_title, 2);
        sViewsWithIds.put(R.id.done_btn, 3);
        sViewsWithIds.put(R.id.radio_group, 4);
        sViewsWithIds.put(R.id.last_used, 5);
        sViewsWithIds.put(R.id.alphabetical, 6);
        sViewsWithIds.put(R.id.new_cards, 7);
        sViewsWithIds.put(R.id.learning_cards, 8);
        sViewsWithIds.put(R.id.review_cards, 9);
    }
    /**
     * Starting with every bit set makes the binding count as dirty even before the constructor's
     * invalidateAll sets the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public StudyDashboardSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StudyDashboardSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatRadioButton) bindings[6]
            , (CustomTextView) bindings[3]
            , (RelativeLayout) bindings[1]
            , (CustomTextView) bindings[2]
            , (AppCompatRadioButton) bindings[5]
            , (AppCompatRadioButton) bindings[8]
            , (LinearLayout) bindings[0]
            , (AppCompatRadioButton) bindings[7]
            , (RadioGroup) bindings[4]
            , (AppCompatRadioButton) bindings[9]
            );
        // The root's tag is cleared after mapBindings has read it, and setRootTag then stores this
        // binding on the root view.
        this.master.setTag(null);
        setRootTag(root);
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

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists, so nothing here schedules a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, so after this hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
