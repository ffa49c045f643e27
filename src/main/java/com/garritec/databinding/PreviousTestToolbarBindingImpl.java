/*
 * Binds a toolbar layout to an ObservableInt test count and a PreviousTestViewModelKotlin, using a
 * bit set of dirty flags. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, then
 * recomputes only the view properties whose inputs are marked. Bit 0x1 marks a change in the view
 * model's search-applied flag, 0x2 the test count, 0x4 a new view model and 0x8 a full refresh.
 * Bits from 0x10 up are set only on the local copy during one binding pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class PreviousTestToolbarBindingImpl extends PreviousTestToolbarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * sViewsWithIds maps the ids of views that have no binding expression to their slots in the
     * bindings array. sIncludes is null because no layouts are included.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 sit after the bound views in slots 0 to 4, which is why mapBindings is
        // asked for 8 slots.
        sViewsWithIds.put(R.id.info_icon, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.close_search_icon, 7);
    }

    public PreviousTestToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy once and fills an 8-entry array from the views'
        // tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PreviousTestToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables tracked by local field id: 0 for the view model's
        // search-applied flag and 1 for the test count. Each view argument is read from its fixed
        // slot.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing the tags that mapBindings used keeps them from being matched again. setRootTag
        // then links this binding to the root view.
        this.master.setTag(null);
        this.numOfTest.setTag(null);
        this.numOfTestMaster.setTag(null);
        this.searchIcon.setTag(null);
        this.searchViewLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets every bound property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone makes every check in executeBindings pass,
                // because both masks 0xa and 0xd contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids give false so the caller can tell that the variable is not in this layout.
        boolean variableSet = true;
        if (BR.numOfTest == variableId) {
            setNumOfTest((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.PreviousTestViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumOfTest(@Nullable androidx.databinding.ObservableInt NumOfTest) {
        // Registers the new ObservableInt under local field id 1 and drops the listener on the
        // previous one, so later changes to it reach onFieldChange. A null argument only
        // unregisters.
        updateRegistration(1, NumOfTest);
        this.mNumOfTest = NumOfTest;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.numOfTest);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.PreviousTestViewModelKotlin Viewmodel) {
        // The view model itself is not observed. Only its isSearchApplied observable is, and that
        // registration is made in executeBindings.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field ids given to updateRegistration onto handlers. Returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsSearchApplied((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeNumOfTest((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsSearchApplied(androidx.databinding.ObservableBoolean ViewmodelIsSearchApplied, int fieldId) {
        // ObservableBoolean and ObservableInt report value changes with BR._all, so only that id
        // marks the flag. Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNumOfTest(androidx.databinding.ObservableInt NumOfTest, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that arrives during the pass sets
        // fresh bits and is bound again rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int numOfTestGet = 0;
        androidx.databinding.ObservableInt numOfTest = mNumOfTest;
        androidx.databinding.ObservableBoolean viewmodelIsSearchApplied = null;
        boolean viewmodelIsPracticeSessions = false;
        boolean viewmodelIsSearchAppliedGet = false;
        java.lang.String numOfTestGetResourcesGetQuantityString = null;
        android.content.res.Resources numOfTestGetResources = null;
        java.lang.String numOfTestGetResourcesGetString = null;
        com.garritec.viewmodel.PreviousTestViewModelKotlin viewmodel = mViewmodel;
        int viewmodelIsSearchAppliedViewGONEViewVISIBLE = 0;
        int viewmodelIsSearchAppliedViewVISIBLEViewGONE = 0;
        int searchIconVisibility = 0;

        // Runs when the count changed or on a full refresh (0xa = 0x2 | 0x8). A null count binds
        // as 0. With a count of 3, for example, the plural form for 3 is looked up, and both 3 and
        // that word are formatted into the header string.
        if ((dirtyFlags & 0xaL) != 0) {

                if (numOfTest != null) {
                    // read numOfTest.get()
                    numOfTestGet = numOfTest.get();
                }

                numOfTestGetResourcesGetQuantityString = this.numOfTest.getResources().getQuantityString(R.plurals.num_of_test, numOfTestGet);

                numOfTestGetResources = this.numOfTest.getResources();
                numOfTestGetResourcesGetString = numOfTestGetResources.getString(R.string.previous_test_header_num_of_test, numOfTestGet, numOfTestGetResourcesGetQuantityString);
        }
        // Runs when the search flag, the view model or everything changed (0xd = 0x1 | 0x4 | 0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isSearchApplied()
                    viewmodelIsSearchApplied = viewmodel.isSearchApplied();
                }
                // Registered again on every such pass, so a swapped view model moves the listener
                // to its own observable. A null view model leaves id 0 unregistered and the search
                // treated as not applied.
                updateRegistration(0, viewmodelIsSearchApplied);

                if (viewmodelIsSearchApplied != null) {
                    // read viewmodel.isSearchApplied().get()
                    viewmodelIsSearchAppliedGet = viewmodelIsSearchApplied.get();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                // Of the bits added, only 0x10 is tested in this method. It is set only when no
                // search is applied, so isPracticeSessions is read only in that case.
                if (viewmodelIsSearchAppliedGet) {
                        dirtyFlags |= 0x2a0L;
                }
                else {
                        // 0x10 makes the practice-session flag be read below
                        dirtyFlags |= 0x150L;
                }
            }

            // While a search is applied, the search layout shows and the count layout is gone;
            // otherwise the reverse holds.
            viewmodelIsSearchAppliedViewVISIBLEViewGONE = (viewmodelIsSearchAppliedGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            viewmodelIsSearchAppliedViewGONEViewVISIBLE = (viewmodelIsSearchAppliedGet) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With a null view model the practice-session flag stays false.
        if ((dirtyFlags & 0x10L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isPracticeSessions()
                    viewmodelIsPracticeSessions = viewmodel.isPracticeSessions();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the search icon is hidden while a search is applied or in practice sessions
            viewmodelIsPracticeSessions = (viewmodelIsSearchAppliedGet) ? true : viewmodelIsPracticeSessions;
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodelIsPracticeSessions) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // With no search applied and practice false, the icon is visible. If either is true,
            // it is gone.
            searchIconVisibility = (viewmodelIsPracticeSessions) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numOfTest, numOfTestGetResourcesGetString);
        }
        // All three visibilities are written together because they depend on the same inputs.
        if ((dirtyFlags & 0xdL) != 0) {

            this.numOfTestMaster.setVisibility(viewmodelIsSearchAppliedViewGONEViewVISIBLE);
            this.searchIcon.setVisibility(searchIconVisibility);
            this.searchViewLayout.setVisibility(viewmodelIsSearchAppliedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
