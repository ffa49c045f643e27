/*
 * Keeps the task type checkbox enabled only while this row's plan type id equals the current value
 * of the shared selected id. Each setter stores its value, sets a dirty bit and requests a rebind.
 * The selected id is also registered as observed field 0, so a change inside the ObservableInt
 * sets the same bit through onFieldChange. executeBindings later snapshots and clears the bits
 * under the lock and calls setEnabled once if any bit was set. The constructor ends with
 * invalidateAll, so the first pass always runs.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class StudyPlannerTaskTypeViewItemLayoutBindingImpl extends StudyPlannerTaskTypeViewItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots for views found by id. The root takes slot 0 and the checkbox slot 1 through their
        // binding tags, leaving 2 and 3 for these two.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkMarkIcon, 2);
        sViewsWithIds.put(R.id.txtTaskTypeName, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public StudyPlannerTaskTypeViewItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a four-slot array, one slot per view this
        // binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StudyPlannerTaskTypeViewItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the ObservableInt that setSelectedPlanTypeId registers at index 0.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to find these views once mapping is done.
        this.mboundView0.setTag(null);
        this.taskTypeOptionCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything. executeBindings tests with mask 0x7, so this bit
                // alone forces a full pass.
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
        if (BR.planTypeId == variableId) {
            setPlanTypeId((Integer) variable);
        }
        else if (BR.selectedPlanTypeId == variableId) {
            setSelectedPlanTypeId((ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlanTypeId(@Nullable Integer PlanTypeId) {
        this.mPlanTypeId = PlanTypeId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.planTypeId);
        super.requestRebind();
    }
    @Override
    public void setSelectedPlanTypeId(@Nullable ObservableInt SelectedPlanTypeId) {
        // Moves the observer from any previous ObservableInt to this one, so later set calls on it
        // reach onFieldChange with local id 0.
        updateRegistration(0, SelectedPlanTypeId);
        this.mSelectedPlanTypeId = SelectedPlanTypeId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectedPlanTypeId);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedPlanTypeId((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedPlanTypeId(ObservableInt SelectedPlanTypeId, int fieldId) {
        // ObservableInt.set notifies with BR._all. Any other field id is ignored and reported as
        // no change.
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
            // Read and cleared together under the lock, so a setter running during this pass sets
            // a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer planTypeId = mPlanTypeId;
        ObservableInt selectedPlanTypeId = mSelectedPlanTypeId;

        int selectedPlanTypeIdGet = 0;
        boolean taskTypeOptionCheckBoxPlanTypeIdSelectedPlanTypeIdInt0 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (selectedPlanTypeId != null) {
                    // read selectedPlanTypeId.get()
                    selectedPlanTypeIdGet = selectedPlanTypeId.get();
                }


                // read selectedPlanTypeId.get() == planTypeId
                taskTypeOptionCheckBoxPlanTypeIdSelectedPlanTypeIdInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(planTypeId)) == (selectedPlanTypeIdGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.taskTypeOptionCheckBox.setEnabled(taskTypeOptionCheckBoxPlanTypeIdSelectedPlanTypeIdInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedPlanTypeId
        flag 1 (0x2L): planTypeId
        flag 2 (0x4L): null
    flag mapping end*/
}
