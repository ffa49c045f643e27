/*
 * Shows a CommonMultiSelectionBean in the layout's check box, with the bean's name as the text and
 * its observable check status as the check state. setItem stores the bean, sets flag 0x2 and
 * schedules executeBindings. Each pass re-reads the item and registers local field 0 on the bean's
 * checkStatus ObservableField, so a later set on that field reaches onFieldChange, sets flag 0x1
 * and schedules another pass. invalidateAll sets flag 0x4 to force the full pass, and every flag
 * leads to the same block of updates.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class StudyPlannerFilterItemBindingImpl extends StudyPlannerFilterItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the check box carries binding expressions and is placed in slot 1 by its
        // binding tag rather than by an ID.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public StudyPlannerFilterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the check box at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StudyPlannerFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the item's checkStatus field.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the binding tag the check box carried for mapping, as is done for the root.
        this.checkBox.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            // A value that is not a CommonMultiSelectionBean throws ClassCastException, while null
            // is accepted and clears the item.
            setItem((com.garritec.bean.CommonMultiSelectionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garritec.bean.CommonMultiSelectionBean Item) {
        // The field is written before the flag so the scheduled pass reads the new bean.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemCheckStatus((androidx.databinding.ObservableField<com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemCheckStatus(androidx.databinding.ObservableField<com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState> ItemCheckStatus, int fieldId) {
        // ObservableField.set notifies with BR._all, so that is the one ID that marks 0x1 and
        // returns true, which schedules a rebind. Other IDs return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.bean.CommonMultiSelectionBean item = mItem;
        androidx.databinding.ObservableField<com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState> itemCheckStatus = null;

        // 0x7 covers all three flags, so any of them redoes the whole block. Example: the check
        // status field of the current item is set, the flags become 0x1, and 0x1 & 0x7 is nonzero,
        // so both the text and the check state are applied again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                itemCheckStatus = item.getCheckStatus();
            }
            // Moves the slot 0 observer onto the current item's field; passing null, when there is
            // no item, stops observing the previous field.
            updateRegistration(0, itemCheckStatus);
            // With a null item the text is set to null, so the check box shows no label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, item != null ? item.getName() : null);
            // The check state is applied only when both the field and its value are non-null;
            // otherwise the check box keeps whatever state it already had.
            if (itemCheckStatus != null && itemCheckStatus.get() != null) {
                com.garritec.adapters.CustomBindingAdaptersKotlin.setCheckStatus(this.checkBox, itemCheckStatus.get());
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.getCheckStatus
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
