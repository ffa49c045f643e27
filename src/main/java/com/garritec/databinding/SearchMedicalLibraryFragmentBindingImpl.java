/*
 * Binds the search fragment layout, whose root ConstraintLayout holds two included layouts (recent
 * searches and search results) plus a search field, its container and a close button. The class
 * declares no variables of its own and only coordinates those children. Construction maps the
 * inflated views into a six-slot array, passes them to the superclass, registers both included
 * bindings as contained bindings, then calls invalidateAll. Dirty bit 0x1 marks a change in the
 * results child, 0x2 a change in the recent child and 0x4 a full refresh. executeBindings clears
 * the bits and runs pending work in both children.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class SearchMedicalLibraryFragmentBindingImpl extends SearchMedicalLibraryFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count given to mapBindings: slot 0 is the root, 1 and 2 are the
        // included layouts, and 3 to 5 are the views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Both includes sit directly under slot 0, and their binding objects land in slots 1 and
        // 2. The private constructor casts those slots to SearchRecentLayoutBinding and
        // SearchResultsLayoutBinding, so these indexes must stay in step with the casts.
        sIncludes.setIncludes(0, 
            new String[] {"search_recent_layout", "search_results_layout"},
            new int[] {1, 2},
            new int[] {com.garritec.R.layout.search_recent_layout,
                com.garritec.R.layout.search_results_layout});
        // Views with these ids are placed at the given slots: 3 becomes the LinearLayout, 4 the
        // SearchView and 5 the close-button CustomTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.searchViewLayout, 3);
        sViewsWithIds.put(com.garritec.R.id.searchView, 4);
        sViewsWithIds.put(com.garritec.R.id.closeButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchMedicalLibraryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchMedicalLibraryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one observed slot per contained binding, numbered 0 and
        // 1 in onFieldChange. The argument order must match the superclass constructor's parameter
        // order, not the slot order.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.databinding.SearchRecentLayoutBinding) bindings[1]
            , (com.garritec.databinding.SearchResultsLayoutBinding) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags that marked views during mapping are cleared once each view is captured.
        this.mboundView0.setTag(null);
        // Registering the included bindings sends their change notifications to this binding's
        // onFieldChange.
        setContainedBinding(this.searchLayoutLinearLayout);
        setContainedBinding(this.searchResultsView);
        setRootTag(root);
        // Schedules the first binding pass so the children are populated after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set here. The child bindings keep their own state,
                // so they are invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        searchLayoutLinearLayout.invalidateAll();
        searchResultsView.invalidateAll();
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work counts as pending if this binding or either child has any, because
            // executeBindings forwards to both children.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchLayoutLinearLayout.hasPendingBindings()) {
            return true;
        }
        if (searchResultsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        searchLayoutLinearLayout.setLifecycleOwner(lifecycleOwner);
        searchResultsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the results child and field 1 is the recent child. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResultsView((com.garritec.databinding.SearchResultsLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSearchLayoutLinearLayout((com.garritec.databinding.SearchRecentLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResultsView(com.garritec.databinding.SearchResultsLayoutBinding SearchResultsView, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Returning true tells
        // ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLayoutLinearLayout(com.garritec.databinding.SearchRecentLayoutBinding SearchLayoutLinearLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the child work, so a change that arrives
            // during the pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, within this same pass.
        executeBindingsOn(searchLayoutLinearLayout);
        executeBindingsOn(searchResultsView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchResultsView
        flag 1 (0x2L): searchLayoutLinearLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
