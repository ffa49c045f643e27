/*
 * Binds the search screen's views to a SearchViewModelKotlin. The constructor maps the inflated
 * layout into view references. setSearchViewmodel, invalidateAll and the onChange handlers only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * then updates only the views whose mask matches: the query text, the loading layout's visibility,
 * the result list's visibility and the filtered question list. The observable fields behind bits
 * 0x2, 0x4 and 0x8 are registered during a pass, so they can only report changes after a pass has
 * read them. The included filter popup binding is carried along through invalidation, pending
 * checks, lifecycle owner and rebinding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Fills the shared SearchBinding fields from the mapped view array and keeps the loading layout
 * reference itself, since that view is used only by this class's bindings.
 */
public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 is the number of binding slots; every index used below (0 to 13) must fall inside it,
        // and the same count is passed to mapBindings in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The root in slot 0 includes sortby_narrowby_filter_popup_layout, and that layout's
        // binding is placed in slot 4, which the private constructor casts to
        // SortbyNarrowbyFilterPopupLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"sortby_narrowby_filter_popup_layout"},
            new int[] {4},
            new int[] {R.layout.sortby_narrowby_filter_popup_layout});
        // Views located by id take slots 5 to 13. Slots 0 to 3 hold the root, the edit text, the
        // recycler view and the loading layout, which are the targets of the bindings in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.searchTestLayout, 5);
        sViewsWithIds.put(R.id.searchImgView, 6);
        sViewsWithIds.put(R.id.sortByNarrowByLayout, 7);
        sViewsWithIds.put(R.id.searchSortByBtn, 8);
        sViewsWithIds.put(R.id.searchNarrowByButton, 9);
        sViewsWithIds.put(R.id.searchQuestionHeader, 10);
        sViewsWithIds.put(R.id.mq, 11);
        sViewsWithIds.put(R.id.correctHeading, 12);
        sViewsWithIds.put(R.id.view, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout loadingLayout;

    public SearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 14-slot Object array from sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of local observable slots, matching onFieldChange cases 0 to 3. This
        // layout has no view for the last two CustomTextView arguments, so those SearchBinding
        // fields are null for this class and callers must allow for that.
        super(bindingComponent, root, 4
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (android.view.View) bindings[13]
            );
        // Links the popup binding, which super has just stored from slot 4, as contained in this
        // binding.
        this.setContainedBinding(this.filterPopupLayout);
        this.loadingLayout = (android.widget.LinearLayout) bindings[3];
        // These views were found through their tags during mapping; the tags are cleared
        // afterwards, and setRootTag stores this binding on the root view.
        this.loadingLayout.setTag(null);
        this.searchEditText.setTag(null);
        this.searchLayout.setTag(null);
        this.searchQuestionRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so that every view gets a value, even before a viewmodel is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x20 is part of every mask that executeBindings tests (0x3e, 0x32, 0x3c, 0x34, 0x30), so
        // the next pass rebinds all views; for example, 0x20 & 0x32 = 0x20. Assigning the value
        // instead of OR-ing it also replaces the field's starting value, which has every bit set.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The popup binding keeps its own dirty flags, so it has to be invalidated separately.
        filterPopupLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending. This includes 0x1 from the popup, even though no mask in
        // executeBindings tests that bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings rebinds it
        // through executeBindingsOn.
        if (filterPopupLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // searchViewmodel is the only variable here. Any other id returns false and changes no
        // state, and a value of the wrong type makes the cast throw ClassCastException.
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
        // A null viewmodel is accepted. On the next pass every null check falls through to its
        // default: the query becomes null, the loading layout and the result list are hidden, and
        // setData receives a null list.
        this.mSearchViewmodel = SearchViewmodel;
        synchronized(this) {
            // 0x10 appears in every mask, so replacing the viewmodel rereads all of its values.
            // That includes searchResult, which has no observable bit of its own.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.searchViewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included popup binding uses the same lifecycle owner as this
        // binding.
        filterPopupLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 1 is searchQuery, 2 is isLoading
        // and 3 is isResultVisible. Slot 0 is routed to the popup binding, and any other id
        // returns false.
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
        // Only a whole-object change (BR._all) sets 0x1; other field ids return false. No mask in
        // executeBindings tests 0x1, because the popup is rebound by executeBindingsOn at the end
        // of every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelSearchQuery(androidx.databinding.ObservableField<java.lang.String> SearchViewmodelSearchQuery, int fieldId) {
        // A change to the query field's value arrives as BR._all and sets 0x2. That bit matches
        // only the masks that reread the query and update the EditText text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelIsLoading(androidx.databinding.ObservableBoolean SearchViewmodelIsLoading, int fieldId) {
        // 0x4 falls within masks 0x3c and 0x34, so the next pass rereads isLoading and updates
        // both the loading layout and the list visibility, but leaves the query text and the list
        // data untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchViewmodelIsResultVisible(androidx.databinding.ObservableField<java.lang.Boolean> SearchViewmodelIsResultVisible, int fieldId) {
        // 0x8 matches only 0x3c. isLoading is read again, and if it is false, the 0x100 branch
        // rereads isResultVisible before the list visibility is set.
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
        // Starts as true so that a loading state hides the result list without isResultVisible
        // being read.
        boolean searchViewmodelIsLoadingOrResultHidden = true;
        int searchViewmodelIsResultVisibleViewGONEViewVISIBLE = 0;
        com.garritec.bean.SearchResultKotlin searchViewmodelSearchResult = null;
        java.util.List<com.garritec.bean.Question> searchViewmodelSearchResultFilteredQuestionList = null;
        com.garritec.viewmodel.SearchViewModelKotlin searchViewmodel = mSearchViewmodel;
        androidx.databinding.ObservableBoolean searchViewmodelIsLoading = null;
        boolean searchViewmodelIsLoadingGetBoolean = false;
        java.lang.Boolean searchViewmodelIsResultVisibleGet = null;

        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            // Read back the member variable values.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3e covers every input bit from 0x2 to 0x20, leaving out only the popup bit 0x1.
        // Example: after a change to isLoading alone, the flags are 0x4, so the 0x32 and 0x30
        // blocks are skipped and only the loading reads run.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if (searchViewmodel != null) {
                    // read searchViewmodel.searchQuery
                    searchViewmodelSearchQuery = searchViewmodel.getSearchQuery();
                }
                // Registration runs even when the field is null, so slot 1 always follows whatever
                // field the current viewmodel returns; later changes to that field come back
                // through onFieldChange case 1.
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
                // Slot 2 is re-registered the same way. If the ObservableBoolean is missing, the
                // loaded value stays false, which counts as not loading.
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
                    // Setting 0x100 when not loading is what enables the isResultVisible read
                    // further down. While loading, 0x100 stays clear, so isResultVisible is
                    // neither read nor re-registered on that pass.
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
            // Only setSearchViewmodel and invalidateAll set 0x30. searchResult is not observed, so
            // replacing it inside the viewmodel does not refresh the list until one of those two
            // is called.
            if ((dirtyFlags & 0x30L) != 0) {
                if (searchViewmodel != null) {
                    // read searchViewmodel.searchResult
                    searchViewmodelSearchResult = searchViewmodel.getSearchResult();
                }

                // If searchResult is null, the list stays null and setData receives null.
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
            // Slot 3 is re-registered only on passes where loading is false; on other passes the
            // earlier registration is left as it is.
            updateRegistration(3, searchViewmodelIsResultVisible);

            // safeUnbox turns a null Boolean into false, so a missing field or a null value counts
            // as hidden.
            if (searchViewmodelIsResultVisible != null) {
                // read searchViewmodel.isResultVisible.get()
                searchViewmodelIsResultVisibleGet = searchViewmodelIsResultVisible.get();
            }
            // read !androidx.databinding.ViewDataBinding.safeUnbox(searchViewmodel.isResultVisible.get())
            searchViewmodelIsResultHidden = !androidx.databinding.ViewDataBinding.safeUnbox(searchViewmodelIsResultVisibleGet);
        }

        // Worked cases: while loading, the combined flag stays true, giving GONE (8). When not
        // loading and isResultVisible is true, it becomes false, giving VISIBLE (0). When not
        // loading and the value is null, it becomes true, giving GONE.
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
            // 8 and 0 are View.GONE and View.VISIBLE.
            searchViewmodelIsResultVisibleViewGONEViewVISIBLE = ((searchViewmodelIsLoadingOrResultHidden) ? (8) : (0));
        }

        if ((dirtyFlags & 0x34L) != 0) {

            // Shows the loading layout (0) while isLoading is true and hides it (8) otherwise.
            // With no viewmodel, isLoading reads as false, so the layout is hidden.
            this.loadingLayout.setVisibility(searchViewmodelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // This only writes the query into the EditText; nothing in this class reads the user's
            // edits back into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchEditText, searchViewmodelSearchQueryGet);
        }
        if ((dirtyFlags & 0x3cL) != 0) {

            // While loading, the list stays hidden whatever value isResultVisible holds.
            this.searchQuestionRecyclerView.setVisibility(searchViewmodelIsResultVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only when the viewmodel is replaced or everything is invalidated, and the list
            // passed in may be null.
            com.garritec.adapters.ReviewTestRecyclerAdapterKotlin.setData(this.searchQuestionRecyclerView, searchViewmodelSearchResultFilteredQuestionList);
        }
        // Runs on every pass regardless of the flags, so the included popup applies its own
        // pending changes.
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
