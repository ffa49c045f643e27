/*
 * Binds a search layout that has no sort or narrow buttons but does have topic and subject-system
 * headings to a SearchViewModelKotlin. The constructor maps the inflated views into a 12-slot
 * array. Setters and change callbacks only record bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, rereads the viewmodel values each bit selects,
 * and sets the query text, the loading and result visibilities, and the question list. The
 * included filter popup binding is invalidated, checked, given the lifecycle owner and rebound
 * along with this one.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Fills the shared SearchBinding fields for this layout, which passes null for the views it lacks,
 * and keeps the loading layout as a private field.
 */
public class SearchBindingSw600dpImpl extends SearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, numbered 0 to 11, cover every view this layout maps; the public
        // constructor passes the same count to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The root (slot 0) includes sortby_narrowby_filter_popup_layout, and that layout's
        // binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"sortby_narrowby_filter_popup_layout"},
            new int[] {4},
            new int[] {R.layout.sortby_narrowby_filter_popup_layout});
        // Slots 5 to 11 are views located by id. Slots 0 to 3 are the root, the edit text, the
        // recycler view and the loading layout, which executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchTestLayout, 5);
        sViewsWithIds.put(R.id.searchImgView, 6);
        sViewsWithIds.put(R.id.searchQuestionHeader, 7);
        sViewsWithIds.put(R.id.mq, 8);
        sViewsWithIds.put(R.id.correctHeading, 9);
        sViewsWithIds.put(R.id.topicHeading, 10);
        sViewsWithIds.put(R.id.subjectSystemHeading, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout loadingLayout;

    public SearchBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array from the root using sIncludes and sViewsWithIds, and
        // the private constructor casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four observable slots that onFieldChange handles. Both Button
        // arguments and the LinearLayout and View arguments that have no slot here are null, so
        // those SearchBinding fields are null for this class; the two trailing CustomTextViews
        // come from slots 11 and 10.
        super(bindingComponent, root, 4
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) null
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) null
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.view.View) null
            );
        // Links the popup binding from slot 4 to this binding as its container.
        this.setContainedBinding(this.filterPopupLayout);
        this.loadingLayout = (android.widget.LinearLayout) bindings[3];
        // The tags used for mapping are cleared on the bound views, and setRootTag records this
        // binding on the root.
        this.loadingLayout.setTag(null);
        this.searchEditText.setTag(null);
        this.searchLayout.setTag(null);
        this.searchQuestionRecyclerView.setTag(null);
        setRootTag(root);
        // Guarantees an initial full pass before any viewmodel is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x3e, 0x32, 0x3c, 0x34, 0x30) contains 0x20, so
                // this one bit makes the next pass update every view; 0x20 & 0x34 = 0x20, for
                // instance. The assignment also overwrites the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // Invalidated on its own because the popup binding tracks its own flags.
        filterPopupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means work is pending, even when only 0x1, which no executeBindings
            // mask tests, is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The popup's pending work counts too, since executeBindings finishes by rebinding it.
        if (filterPopupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles only searchViewmodel. Other ids return false with no state change, and a value
        // of the wrong type fails the cast.
        if (BR.searchViewmodel == variableId) {
            setSearchViewmodel((com.garritec.viewmodel.SearchViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchViewmodel(@Nullable com.garritec.viewmodel.SearchViewModelKotlin SearchViewmodel) {
        // Null is allowed. The next pass then leaves the query empty, hides the loading layout and
        // the list, and gives setData a null list.
        this.mSearchViewmodel = SearchViewmodel;
        synchronized(this) {
            // Because 0x10 is in every mask, a new viewmodel refreshes every bound view, including
            // the question list, whose source has no change bit.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchViewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The popup binding gets the same lifecycle owner as this binding.
        filterPopupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1, 2 and 3 match the updateRegistration calls for searchQuery, isLoading and
        // isResultVisible; slot 0 is the popup binding. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterPopupLayout((com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSearchViewmodelSearchQuery((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSearchViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSearchViewmodelIsResultVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterPopupLayout(com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding FilterPopupLayout, int fieldId) {
        // Only BR._all sets 0x1, and no mask tests it; the popup is handled by executeBindingsOn
        // at the end of each pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelSearchQuery(androidx.databinding.ObservableField<java.lang.String> SearchViewmodelSearchQuery, int fieldId) {
        // Sets 0x2 when the registered query field changes, which selects the query read and the
        // EditText update.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelIsLoading(androidx.databinding.ObservableBoolean SearchViewmodelIsLoading, int fieldId) {
        // 0x4 is matched by 0x3c and 0x34, so isLoading is reread and both visibilities are
        // recomputed, while the text and the list data are left alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelIsResultVisible(androidx.databinding.ObservableField<java.lang.Boolean> SearchViewmodelIsResultVisible, int fieldId) {
        // 0x8 is matched only by 0x3c; isResultVisible is then reread only if isLoading turns out
        // false on that pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int searchViewmodelIsLoadingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> searchViewmodelSearchQuery = null;
        java.lang.String searchViewmodelSearchQueryGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> searchViewmodelIsResultVisible = null;
        boolean searchViewmodelIsResultHidden = false;
        // True by default, so the loading case hides the list with no isResultVisible read.
        boolean searchViewmodelIsLoadingOrResultHidden = true;
        int searchViewmodelIsResultVisibleViewGONEViewVISIBLE = 0;
        com.garritec.bean.SearchResultKotlin searchViewmodelSearchResult = null;
        java.util.List<com.garritec.bean.Question> searchViewmodelSearchResultFilteredQuestionList = null;
        com.garritec.viewmodel.SearchViewModelKotlin searchViewmodel = mSearchViewmodel;
        androidx.databinding.ObservableBoolean searchViewmodelIsLoading = null;
        boolean searchViewmodelIsLoadingGetBoolean = false;
        java.lang.Boolean searchViewmodelIsResultVisibleGet = null;

        // Copying and zeroing the flags under the lock keeps bits set during the pass for a later
        // pass.
        synchronized(this) {
            // Read back the member variable values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3e covers every input except the popup bit 0x1. With only 0x2 set, only the query
        // block runs and only the EditText text changes.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if (searchViewmodel != null) {
                    // read searchViewmodel.searchQuery
                    searchViewmodelSearchQuery = searchViewmodel.getSearchQuery();
                }
                // Called even for a null field, so slot 1 always tracks the current viewmodel's
                // query field.
                updateRegistration(1, searchViewmodelSearchQuery);

                if (searchViewmodelSearchQuery != null) {
                    // read searchViewmodel.searchQuery.get()
                    searchViewmodelSearchQueryGet = searchViewmodelSearchQuery.get();
                }
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (searchViewmodel != null) {
                    // read searchViewmodel.isLoading
                    searchViewmodelIsLoading = searchViewmodel.isLoading();
                }
                // Slot 2 tracks the current isLoading field. A null field leaves the value false.
                updateRegistration(2, searchViewmodelIsLoading);

                if (searchViewmodelIsLoading != null) {
                    // read searchViewmodel.isLoading.get()
                    searchViewmodelIsLoadingGetBoolean = searchViewmodelIsLoading.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(searchViewmodelIsLoadingGetBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // 0x100 is set only when not loading, and it is the one derived bit that a
                    // later branch tests: it triggers the isResultVisible read.
                    if ((dirtyFlags & 0x3cL) != 0) {
                        if (searchViewmodelIsLoadingGetBoolean) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }

                // read int (!searchViewmodel.isLoading.get()) ? 8 : 0
                searchViewmodelIsLoadingViewVISIBLEViewGONE = ((((dirtyFlags & 0x34L) != 0) && !searchViewmodelIsLoadingGetBoolean) ? (8) : (0));
            }
            // Reached only through 0x10 or 0x20. searchResult has no listener, so changes to it
            // inside the viewmodel need setSearchViewmodel or invalidateAll before the list
            // updates.
            if ((dirtyFlags & 0x30L) != 0) {
                if (searchViewmodel != null) {
                    // read searchViewmodel.searchResult
                    searchViewmodelSearchResult = searchViewmodel.getSearchResult();
                }

                // If searchResult is null, the list passed to setData stays null.
                if (searchViewmodelSearchResult != null) {
                    // read searchViewmodel.searchResult.filteredQuestionList
                    searchViewmodelSearchResultFilteredQuestionList = searchViewmodelSearchResult.getFilteredQuestionList();
                }
            }
        }

        // the result visibility is only read while not loading
        if ((dirtyFlags & 0x100L) != 0) {
            if (searchViewmodel != null) {
                // read searchViewmodel.isResultVisible
                searchViewmodelIsResultVisible = searchViewmodel.isResultVisible();
            }
            // Slot 3 is updated only on non-loading passes; on loading passes the previous
            // registration stays in place.
            updateRegistration(3, searchViewmodelIsResultVisible);

            if (searchViewmodelIsResultVisible != null) {
                // read searchViewmodel.isResultVisible.get()
                searchViewmodelIsResultVisibleGet = searchViewmodelIsResultVisible.get();
            }
            // read !androidx.databinding.ViewDataBinding.safeUnbox(searchViewmodel.isResultVisible.get())
            searchViewmodelIsResultHidden = !androidx.databinding.ViewDataBinding.safeUnbox(searchViewmodelIsResultVisibleGet);
        }

        // Example: isLoading false and isResultVisible true give a combined value of false, so the
        // list is VISIBLE (0); isLoading true keeps the value true, so the list is GONE (8).
        if ((dirtyFlags & 0x3cL) != 0) {
            // read searchViewmodel.isLoading.get() ? true : !safeUnbox(searchViewmodel.isResultVisible.get())
            if (!searchViewmodelIsLoadingGetBoolean) {
                searchViewmodelIsLoadingOrResultHidden = searchViewmodelIsResultHidden;
            }
            if ((dirtyFlags & 0x3cL) != 0) {
                if (searchViewmodelIsLoadingOrResultHidden) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            searchViewmodelIsResultVisibleViewGONEViewVISIBLE = ((searchViewmodelIsLoadingOrResultHidden) ? (8) : (0));
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // VISIBLE (0) while loading, GONE (8) when not loading or when there is no viewmodel.
            this.loadingLayout.setVisibility(searchViewmodelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Writes the query into the EditText in one direction only; null is passed through
            // unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, searchViewmodelSearchQueryGet);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // Hidden during loading regardless of isResultVisible.
            this.searchQuestionRecyclerView.setVisibility(searchViewmodelIsResultVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only on viewmodel replacement or full invalidation; the list may be null.
            com.garritec.adapters.ReviewTestRecyclerAdapterKotlin.setData(this.searchQuestionRecyclerView, searchViewmodelSearchResultFilteredQuestionList);
        }
        // Called on every pass so that the popup binding applies its own pending changes.
        executeBindingsOn(filterPopupLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterPopupLayout
        flag 1 (0x2L): searchViewmodel.searchQuery
        flag 2 (0x4L): searchViewmodel.isLoading
        flag 3 (0x8L): searchViewmodel.isResultVisible
        flag 4 (0x10L): searchViewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): !searchViewmodel.isLoading.get() (loading layout)
        flag 7 (0x80L): searchViewmodel.isLoading.get() (loading layout)
        flag 8 (0x100L): !searchViewmodel.isLoading.get()
        flag 9 (0x200L): searchViewmodel.isLoading.get()
        flag 10 (0x400L): result list shown
        flag 11 (0x800L): result list hidden
    flag mapping end*/
}
