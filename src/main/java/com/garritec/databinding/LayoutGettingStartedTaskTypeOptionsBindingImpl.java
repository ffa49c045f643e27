/*
 * Binds the task-type options row to a pace map, a pace type and an observable end date. Each
 * setter stores its value, sets its bit in mDirtyFlags and asks for a rebind. executeBindings
 * later applies the values: it passes all three to StudyPlannerViewModel.enableIfPaceInRange for
 * both time buttons, and enables taskDuration only when the end date holds a non-null string.
 * Because the end date is an ObservableField, edits to its contents also set bit 0x1 through
 * onFieldChange, with no setter call. mDirtyFlags is read and written only under the instance
 * lock.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LayoutGettingStartedTaskTypeOptionsBindingImpl extends LayoutGettingStartedTaskTypeOptionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 4 to 6 of the array that mapBindings builds. Slots 0 to 3 hold the root and
        // the three views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontalBar, 4);
        sViewsWithIds.put(R.id.task_label, 5);
        sViewsWithIds.put(R.id.time_selection_layout, 6);
    }

    public LayoutGettingStartedTaskTypeOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size, which is the highest slot, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutGettingStartedTaskTypeOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observable fields; only endDate uses it, at local slot 0.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.view.View) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.decreaseTimeBtn.setTag(null);
        this.increaseTimeBtn.setTag(null);
        this.taskDuration.setTag(null);
        this.taskTypeOptionLayout.setTag(null);
        setRootTag(root);
        // Sets every view on the first executeBindings pass, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 belongs to no variable but lies inside
                // both the 0xf and 0x9 masks, so it alone forces every view update.
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout lacks. A value of the wrong type makes the cast
        // throw.
        boolean variableSet = true;
        if (BR.paceMap == variableId) {
            setPaceMap((java.util.HashMap<java.lang.String, java.lang.Double>) variable);
        }
        else if (BR.endDate == variableId) {
            setEndDate((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.paceType == variableId) {
            setPaceType((com.garritec.util.QbankEnumsKotlin.StudyPlannerPaceType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaceMap(@Nullable java.util.HashMap<java.lang.String, java.lang.Double> PaceMap) {
        this.mPaceMap = PaceMap;
        synchronized(this) {
            // Bit 0x2 lies inside 0xf but not 0x9. A new pace map therefore refreshes both time
            // buttons and leaves taskDuration as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.paceMap);
        super.requestRebind();
    }
    public void setEndDate(@Nullable androidx.databinding.ObservableField<java.lang.String> EndDate) {
        // Moves the change listener to the new field at local slot 0, so later set calls on it
        // reach onFieldChange.
        updateRegistration(0, EndDate);
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.endDate);
        super.requestRebind();
    }
    public void setPaceType(@Nullable com.garritec.util.QbankEnumsKotlin.StudyPlannerPaceType PaceType) {
        this.mPaceType = PaceType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.paceType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEndDate(androidx.databinding.ObservableField<java.lang.String> EndDate, int fieldId) {
        switch (fieldId) {
            // Only the all-properties id marks the end date dirty; returning true asks for a
            // rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets a fresh bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String endDateGet = null;
        java.util.HashMap<java.lang.String, java.lang.Double> paceMap = mPaceMap;
        boolean buttonTaskDuration = false;
        androidx.databinding.ObservableField<java.lang.String> endDate = mEndDate;
        com.garritec.util.QbankEnumsKotlin.StudyPlannerPaceType paceType = mPaceType;

        // For a null endDate, or a field holding null, buttonTaskDuration is false. Only a field
        // holding a non-null string gives true.
        if ((dirtyFlags & 0xfL) != 0) {



                    // read endDate
                    if (endDate != null) {
                        // read endDate.get()
                        endDateGet = endDate.get();
                    }


                    // read (endDate != null) ? (endDate.get() != null) : false
                    buttonTaskDuration = (endDate != null) ? (endDateGet != null) : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {

            com.garritec.viewmodel.StudyPlannerViewModel.enableIfPaceInRange(this.decreaseTimeBtn, endDate, paceMap, paceType);
            com.garritec.viewmodel.StudyPlannerViewModel.enableIfPaceInRange(this.increaseTimeBtn, endDate, paceMap, paceType);
        }
        // Mask 0x9 is endDate or the full invalidate, the only bits that can change
        // buttonTaskDuration.
        if ((dirtyFlags & 0x9L) != 0) {

            this.taskDuration.setEnabled(buttonTaskDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endDate
        flag 1 (0x2L): paceMap
        flag 2 (0x4L): paceType
        flag 3 (0x8L): null
    flag mapping end*/
}
