/*
 * Concrete binding for previous_test_filter that locates its 42 views and binds no data to them. A
 * static table maps 41 view ids to slots 1 to 41, the root sits in slot 0, and the constructor
 * casts each slot into the matching base-class parameter. With no observable fields and no
 * variables, the dirty flag records only whether the first bind has run. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PreviousTestFilterBindingImpl extends PreviousTestFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so no slot holds a child binding.
        sIncludes = null;
        // Values are indexes into the array built by mapBindings, so each must be unique and below
        // the 42 slots requested in the constructor. Example: R.id.filterItemList maps to 41, the
        // highest index, which is why 42 slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sortByNarrowByPopupView, 1);
        sViewsWithIds.put(R.id.top_grey_bar, 2);
        sViewsWithIds.put(R.id.sort_by_body, 3);
        sViewsWithIds.put(R.id.filterTextHeader, 4);
        sViewsWithIds.put(R.id.clearFilterTv, 5);
        sViewsWithIds.put(R.id.filterHeaderTv, 6);
        sViewsWithIds.put(R.id.doneFilterTv, 7);
        sViewsWithIds.put(R.id.questionSourceHeader, 8);
        sViewsWithIds.put(R.id.questionSourceHeaderTv, 9);
        sViewsWithIds.put(R.id.questionSourceHeaderLayout, 10);
        sViewsWithIds.put(R.id.sortByHeader, 11);
        sViewsWithIds.put(R.id.sortByHeaderTv, 12);
        sViewsWithIds.put(R.id.sortByHeaderLayout, 13);
        sViewsWithIds.put(R.id.narrowByHeader, 14);
        sViewsWithIds.put(R.id.narrowByHeaderTv, 15);
        sViewsWithIds.put(R.id.narrowByHeaderLayout, 16);
        sViewsWithIds.put(R.id.questionTypeHeader, 17);
        sViewsWithIds.put(R.id.questionTypeText, 18);
        sViewsWithIds.put(R.id.questionModeHeader, 19);
        sViewsWithIds.put(R.id.quesionModeText, 20);
        sViewsWithIds.put(R.id.subjectTextHeader, 21);
        sViewsWithIds.put(R.id.divisionTV, 22);
        sViewsWithIds.put(R.id.subjectText, 23);
        sViewsWithIds.put(R.id.systemTextHeader, 24);
        sViewsWithIds.put(R.id.subDivisionTV, 25);
        sViewsWithIds.put(R.id.systemText, 26);
        sViewsWithIds.put(R.id.clientNeedsTextHeader, 27);
        sViewsWithIds.put(R.id.clientNeedsTv, 28);
        sViewsWithIds.put(R.id.clientNeedsText, 29);
        sViewsWithIds.put(R.id.skillsTextHeader, 30);
        sViewsWithIds.put(R.id.skillsTv, 31);
        sViewsWithIds.put(R.id.skillsText, 32);
        sViewsWithIds.put(R.id.passageTypesTextHeader, 33);
        sViewsWithIds.put(R.id.passageTypesTv, 34);
        sViewsWithIds.put(R.id.passageTypesText, 35);
        sViewsWithIds.put(R.id.filterItemLayout, 36);
        sViewsWithIds.put(R.id.filterBack, 37);
        sViewsWithIds.put(R.id.left_arrow, 38);
        sViewsWithIds.put(R.id.filterHeader, 39);
        sViewsWithIds.put(R.id.itemHeader, 40);
        sViewsWithIds.put(R.id.filterItemList, 41);
    }

    public PreviousTestFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 42-element array. It fills slot 0
        // with the root and slots 1 to 41 with the views found by the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private PreviousTestFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Arguments follow the base constructor's alphabetical order, so slot
        // 5 (clearFilterTv) comes first and the root in slot 0 is the 21st argument.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[39]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ListView) bindings[41]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[40]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Only the root carried a binding tag to clear; every other view was found by its id.
        this.previousTestFilterParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses.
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
        // Returns true for any id and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are ever registered, so every call returns false and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to views; clearing the flag makes hasPendingBindings return
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
