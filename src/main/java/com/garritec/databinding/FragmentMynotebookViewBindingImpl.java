/*
 * Concrete binding for the notebook view layout that keeps three things in step with two
 * variables: the pager's data from viewmodel.notebookPagerAdapterList, the loader from
 * viewmodel.isLoading and the go-back bar from isSearchMode. Setters and observable callbacks OR
 * bits into mDirtyFlags (0x1 isLoading, 0x2 the list, 0x4 viewmodel, 0x8 isSearchMode, 0x10 full
 * invalidation) and request a rebind. executeBindings clears the flags under the lock and runs
 * each block whose mask meets the bits.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentMynotebookViewBindingImpl extends FragmentMynotebookViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id: all four views are found through their binding tags, which
        // is why each one has its tag cleared below.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar loader;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentMynotebookViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 loader, 2 goBackLayout, 3 viewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMynotebookViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for viewmodel.isLoading and 1 for the pager list.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.viewpager.CustomViewPager) bindings[3]
            );
        this.goBackLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loader = (android.widget.ProgressBar) bindings[1];
        this.loader.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in both masks, 0x16 and 0x1d, so every block runs on the next pass.
                mDirtyFlags = 0x10L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.MyNotebookViewNoteViewModelKotlin) variable);
        }
        else if (BR.isSearchMode == variableId) {
            setIsSearchMode((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            // False when the id is neither BR.viewmodel nor BR.isSearchMode.
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.MyNotebookViewNoteViewModelKotlin Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 is in both masks, because the pager list and isLoading are both read from
            // the viewmodel.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }
    @Override
    public void setIsSearchMode(@Nullable java.lang.Boolean IsSearchMode) {
        this.mIsSearchMode = IsSearchMode;
        synchronized(this) {
            // Bit 0x8 is only in the 0x1d mask, so a search-mode change leaves the pager
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isSearchMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                // Slot 1 holds the list registered in executeBindings, hence this unchecked
                // generic cast.
                return onChangeViewmodelNotebookPagerAdapterList((androidx.databinding.ObservableList<com.garritec.bean.Notebook>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewmodelNotebookPagerAdapterList(androidx.databinding.ObservableList<com.garritec.bean.Notebook> ViewmodelNotebookPagerAdapterList, int fieldId) {
        // Only BR._all marks the list dirty; any other property id returns false and causes no
        // rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.MyNotebookViewNoteViewModelKotlin viewmodel = mViewmodel;
        java.lang.Boolean isSearchMode = mIsSearchMode;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        androidx.databinding.ObservableList<com.garritec.bean.Notebook> viewmodelNotebookPagerAdapterList = null;

        // 0x16 is 0x10 | 0x4 | 0x2: a full invalidation, a new viewmodel or a list change rebinds
        // the pager.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewmodel != null) {
                viewmodelNotebookPagerAdapterList = viewmodel.getNotebookPagerAdapterList();
            }
            // Moves the listener to the current list, or clears it when viewmodel is null.
            updateRegistration(1, viewmodelNotebookPagerAdapterList);
            // The list is passed even when null, so the static setData receives null after
            // setViewmodel(null).
            com.garritec.adapters.MyNotebookViewPagerAdapterKotlin.setData(this.viewPager, viewmodelNotebookPagerAdapterList);
        }
        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, so the loader and go-back bar share one block; e.g. an
        // isLoading change gives 0x1 & 0x1d = 0x1 and also re-applies the search-mode visibility,
        // while 0x1 & 0x16 = 0 skips the pager.
        if ((dirtyFlags & 0x1dL) != 0) {
            if (viewmodel != null) {
                viewmodelIsLoading = viewmodel.isLoading();
            }
            updateRegistration(0, viewmodelIsLoading);
            // A missing viewmodel or observable counts as false, hiding the loader.
            this.loader.setVisibility(viewmodelIsLoading != null && viewmodelIsLoading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
            // safeUnbox turns a null isSearchMode into false, so the go-back bar stays GONE until
            // true is set.
            this.goBackLayout.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isSearchMode) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel.notebookPagerAdapterList
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): isSearchMode
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
