/*
 * Binds the fragment layout's views to the abstract base and keeps the RecyclerView's data in step
 * with the view model's subject division selection count map. Two paths mark work in mDirtyFlags:
 * the view-model setter ORs in 0x1 and requests a rebind, and invalidateAll sets the flags to 0x2.
 * executeBindings takes and clears those flags under synchronized(this), then passes the map to
 * CommonCheckboxItemRecyclerAdapterKotlin.setData for questionPoolListView. The setter, the flag
 * checks and executeBindings all share the one flags field, so every access to it is guarded by
 * the same lock.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.recycleradapters.CommonCheckboxItemRecyclerAdapterKotlin;
import com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModelKotlin;

import java.util.Map;

public class CreateTestSubjectsForPerformanceFragmentBindingSw600dpImpl extends CreateTestSubjectsForPerformanceFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ten view ids, each assigned a slot from 2 to 11 in the bindings array. Slot 0 (the root)
        // and slot 1 (the list view) are not listed here but are still read by the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backLinearLayout, 2);
        sViewsWithIds.put(R.id.leftArrowIcon, 3);
        sViewsWithIds.put(R.id.backTextView, 4);
        sViewsWithIds.put(R.id.headerTextView, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.divisionTextView, 7);
        sViewsWithIds.put(R.id.systemsTextView, 8);
        sViewsWithIds.put(R.id.errorIcon, 9);
        sViewsWithIds.put(R.id.errorMessage, 10);
        sViewsWithIds.put(R.id.nextButton, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CreateTestSubjectsForPerformanceFragmentBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 12 slots from the root's view tree, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreateTestSubjectsForPerformanceFragmentBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order passed here must follow the base constructor's parameters. For example,
        // slot 1 goes to questionPoolListView and slot 8 to systemsTextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (CustomTextView) bindings[9]
            , (CustomTextView) bindings[10]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[3]
            , (AppCompatButton) bindings[11]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags on the root and list view that were used while mapping.
        this.mboundView0.setTag(null);
        this.questionPoolListView.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Overwrites the initial all-ones flags with 0x2 and schedules the first bind. Without a
        // view model, setData then receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment: any pending 0x1 bit is replaced. Both bits trigger the same
                // branch, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.createTestSubjectsForPerformanceViewModel == variableId) {
            // A value of the wrong type makes this cast throw ClassCastException.
            setCreateTestSubjectsForPerformanceViewModel((CreateTestSubjectsForPerformanceViewModelKotlin) variable);
        }
        else {
            // For an unrecognized id, false is returned and no state changes.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTestSubjectsForPerformanceViewModel(@Nullable CreateTestSubjectsForPerformanceViewModelKotlin CreateTestSubjectsForPerformanceViewModel) {
        this.mCreateTestSubjectsForPerformanceViewModel = CreateTestSubjectsForPerformanceViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners before the rebind is requested.
        notifyPropertyChanged(BR.createTestSubjectsForPerformanceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change made during this pass set a new bit and start
            // a later pass.
            mDirtyFlags = 0;
        }
        Map subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel = null;
        CreateTestSubjectsForPerformanceViewModelKotlin createTestSubjectsForPerformanceViewModel = mCreateTestSubjectsForPerformanceViewModel;

        // The mask 0x3 matches either bit. For example, after a setter call the flags are 0x1, and
        // 0x1 & 0x3 = 1, so the map is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves the map null.
                if (createTestSubjectsForPerformanceViewModel != null) {
                    // read createTestSubjectsForPerformanceViewModel.subjectDivisionSelectionCountMap
                    subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel = createTestSubjectsForPerformanceViewModel.getSubjectDivisionSelectionCountMap();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Hands the map, or null, to the RecyclerView through the adapter's static setData.
            CommonCheckboxItemRecyclerAdapterKotlin.setData(this.questionPoolListView, subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): createTestSubjectsForPerformanceViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
