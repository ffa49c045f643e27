/*
 * Concrete binding for extend_test_time_popup with no variables: the constructor finds the nine
 * views through mapBindings and stores them, and the rebind pass only clears the dirty flag. Slot
 * 0 is the root LinearLayout, kept privately in mboundView0, and slots 1 to 8 come from the ids in
 * sViewsWithIds.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.R;

public class ExtendTestTimePopupBindingImpl extends ExtendTestTimePopupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers given here are what the constructor relies on when it casts each array
        // entry to its view type.
        sViewsWithIds.put(R.id.extended_time_popup_header, 1);
        sViewsWithIds.put(R.id.extended_time_content_line, 2);
        sViewsWithIds.put(R.id.selectedTimeRadioGroup, 3);
        sViewsWithIds.put(R.id.standardTimeRadioBtn, 4);
        sViewsWithIds.put(R.id.extendedTimeRadioBtn, 5);
        sViewsWithIds.put(R.id.doubleTimeRadioBtn, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
        sViewsWithIds.put(R.id.applyButton, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ExtendTestTimePopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root and the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExtendTestTimePopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries go to the superclass in its parameter order, so slots are passed out of numeric
        // order, e.g. applyButton is slot 8 and standardTimeRadioBtn is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit; it keeps hasPendingBindings true until the first
                // executeBindings.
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
        // Answers true for every id without storing anything.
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
}
