/*
 * Wires the fragment layout's views into the abstract base and keeps questionPoolListView's data
 * tied to the view model. Setting the view model ORs 0x1 into mDirtyFlags, and invalidateAll sets
 * the flags to 0x2; both request a rebind. executeBindings snapshots and clears the flags under
 * the object's lock. If either bit was set, it reads getSubjectDivisionSelectionCountMap from the
 * view model when one is present, and passes the result to
 * CommonCheckboxItemRecyclerAdapterKotlin.setData. The constructor calls invalidateAll, so at
 * least one binding pass is requested for every instance.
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

public class CreateTestSubjectsForPerformanceFragmentBindingSw600dpLandImpl extends CreateTestSubjectsForPerformanceFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings, covering slots 2 to 11. The constructor takes slots 0
        // and 1 as the root LinearLayout and the RecyclerView.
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

    public CreateTestSubjectsForPerformanceFragmentBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are needed: indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreateTestSubjectsForPerformanceFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects at that position.
        // Passing 0 as the local field count means nothing is observed.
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
        // Removes the tags from the root and list view after mapping has used them.
        this.mboundView0.setTag(null);
        this.questionPoolListView.setTag(null);
        // Associates the root view with this binding.
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a bind. If the view model is still null at that
        // point, setData is called with null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1, but both bits lead to the same branch.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit remains set.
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
            // ClassCastException is thrown if the value is not the view-model type.
            setCreateTestSubjectsForPerformanceViewModel((CreateTestSubjectsForPerformanceViewModelKotlin) variable);
        }
        else {
            // An id this layout does not declare returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTestSubjectsForPerformanceViewModel(@Nullable CreateTestSubjectsForPerformanceViewModelKotlin CreateTestSubjectsForPerformanceViewModel) {
        this.mCreateTestSubjectsForPerformanceViewModel = CreateTestSubjectsForPerformanceViewModel;
        synchronized(this) {
            // 0x1 records the view-model change.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners hear of the new view model before the rebind request.
        notifyPropertyChanged(BR.createTestSubjectsForPerformanceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false for every call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock ensures a concurrent setter's
            // bit survives for the next pass.
            mDirtyFlags = 0;
        }
        Map subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel = null;
        CreateTestSubjectsForPerformanceViewModelKotlin createTestSubjectsForPerformanceViewModel = mCreateTestSubjectsForPerformanceViewModel;

        // 0x3 tests both bits together. For example, flags of 0x2 give 0x2 & 0x3 = 2, which is not
        // 0, so the map is fetched.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model the map remains null.
                if (createTestSubjectsForPerformanceViewModel != null) {
                    // read createTestSubjectsForPerformanceViewModel.subjectDivisionSelectionCountMap
                    subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel = createTestSubjectsForPerformanceViewModel.getSubjectDivisionSelectionCountMap();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Sends the map, or null, to questionPoolListView through the adapter's static
            // setData.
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
