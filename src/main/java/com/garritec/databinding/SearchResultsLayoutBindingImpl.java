/*
 * Feeds the view model's search results into the RecyclerView of the search-results layout. The
 * view tree maps into four slots: the root at 0, the RecyclerView at 1 (absent from the id table),
 * and the count text view and divider at 2 and 3. setViewModel and invalidateAll each set a dirty
 * bit and request a rebind. executeBindings later snapshots and clears the bits under the lock
 * and, if either bit was set, passes the list to the adapter's setData method. No observable
 * fields are tracked, so changes inside the view model do not trigger a rebind by themselves.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class SearchResultsLayoutBindingImpl extends SearchResultsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.searchResultsCountTextView, 2);
        sViewsWithIds.put(com.garritec.R.id.dividerLineEnd, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchResultsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchResultsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tag on the RecyclerView, as on the root.
        this.searchRecyclerView.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 and drops any pending bit 0; executeBindings treats either bit the
                // same.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id returns false to tell the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.MedicalLibraryDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.garritec.viewmodel.MedicalLibraryDashboardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is ORed in under the lock so a concurrent invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together, so a setViewModel call during binding sets a new
            // bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.MedicalLibraryDashboardViewModel viewModel = mViewModel;
        java.util.List<com.garritec.bean.SearchData> viewModelGetSearchArticlesOrganSystemList = null;
        com.garritec.bean.SearchArticles viewModelGetSearchArticles = null;

        // 0x3 covers both bits. For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3
        // = 0x2, so the list is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model or a null searchArticles leaves the list null, and setData
                // still receives that null.
                if (viewModel != null) {
                    // read viewModel.searchArticles
                    viewModelGetSearchArticles = viewModel.getSearchArticles();
                }
            if (viewModelGetSearchArticles != null) {
                // read viewModel.searchArticles.component1()
                viewModelGetSearchArticlesOrganSystemList = viewModelGetSearchArticles.component1();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever the read above ran, passing the list taken from component1() or null.
            com.garritec.adapters.MedicalLibrarySearchListAdapter.setData(this.searchRecyclerView, viewModelGetSearchArticlesOrganSystemList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
