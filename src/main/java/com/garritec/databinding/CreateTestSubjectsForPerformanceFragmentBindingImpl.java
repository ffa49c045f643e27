/*
 * Binds the fragment layout: it finds the layout's views once at construction, passes them to the
 * abstract base, and keeps the list view's data in step with the view model. Setting the view
 * model ORs 0x1 into mDirtyFlags and requests a rebind, while invalidateAll sets the flags to 0x2.
 * executeBindings then takes and clears the flags under the object's lock. It reads the view
 * model's subject division selection count map and passes it to
 * CommonCheckboxItemRecyclerAdapterKotlin.setData for questionPoolListView. Every read and write
 * of mDirtyFlags happens inside synchronized(this).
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

public class CreateTestSubjectsForPerformanceFragmentBindingImpl extends CreateTestSubjectsForPerformanceFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 0 and 1 have no entry
        // here; the constructor reads them as the root LinearLayout and the RecyclerView.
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

    public CreateTestSubjectsForPerformanceFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CreateTestSubjectsForPerformanceFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange returns false.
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
        // Clears the tags on the root and the list view that mapBindings relied on to find them.
        this.mboundView0.setTag(null);
        this.questionPoolListView.setTag(null);
        // Marks the root view as owned by this binding.
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and requests the first rebind. The list is
        // therefore bound once even if no view model is ever set; in that case setData receives
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced. Either bit leads to
                // the same work in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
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
            // The cast throws ClassCastException if the value for this id is not of the view-model
            // type.
            setCreateTestSubjectsForPerformanceViewModel((CreateTestSubjectsForPerformanceViewModelKotlin) variable);
        }
        else {
            // For an unknown id nothing changes, and false tells the caller this binding does not
            // use that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCreateTestSubjectsForPerformanceViewModel(@Nullable CreateTestSubjectsForPerformanceViewModelKotlin CreateTestSubjectsForPerformanceViewModel) {
        this.mCreateTestSubjectsForPerformanceViewModel = CreateTestSubjectsForPerformanceViewModel;
        synchronized(this) {
            // Flag 0x1 records that the view model changed.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding that the view-model variable changed.
        notifyPropertyChanged(BR.createTestSubjectsForPerformanceViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter call made during this pass sets a
            // fresh bit and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        Map subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel = null;
        CreateTestSubjectsForPerformanceViewModelKotlin createTestSubjectsForPerformanceViewModel = mCreateTestSubjectsForPerformanceViewModel;

        // 0x3 covers both the view-model bit and the invalidateAll bit. After construction the
        // flags are 0x2, and 0x2 & 0x3 = 2, so the map is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, the map stays null.
                if (createTestSubjectsForPerformanceViewModel != null) {
                    // read createTestSubjectsForPerformanceViewModel.subjectDivisionSelectionCountMap
                    subjectDivisionSelectionCountMapCreateTestSubjectsForPerformanceViewModel = createTestSubjectsForPerformanceViewModel.getSubjectDivisionSelectionCountMap();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Pushes the map, or null, into the RecyclerView through the adapter's static setData.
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
