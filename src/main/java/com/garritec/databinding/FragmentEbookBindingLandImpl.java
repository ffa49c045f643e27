/*
 * Concrete binding for the landscape fragment_ebook layout, which adds the index search toolbar
 * and the topic list beside the reader. Views are located once by mapBindings into ten slots.
 * setViewmodel and invalidateAll raise dirty bits, and executeBindings clears them and then runs
 * both included toolbar bindings in turn. Both included bindings receive every invalidation,
 * lifecycle owner and pending-binding check, and this code dereferences both without a null check.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentEbookBindingLandImpl extends FragmentEbookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is topicsListLayout, 2 and 3 are the two included toolbars,
        // and 4 to 9 are the views registered by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"cpa_ebook_toolbar"},
            new int[] {2},
            new int[] {R.layout.cpa_ebook_toolbar});
        // Both includes sit directly under slot 0, the root; each setIncludes call pairs a layout
        // name, a slot and a layout id by position.
        sIncludes.setIncludes(1, 
            new String[] {"ebook_index_search_toolbar"},
            new int[] {3},
            new int[] {R.layout.ebook_index_search_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadMoreTv, 4);
        sViewsWithIds.put(R.id.loadPreviousTv, 5);
        sViewsWithIds.put(R.id.navigationButton, 6);
        sViewsWithIds.put(R.id.paginationDescTv, 7);
        sViewsWithIds.put(R.id.topic_list_recyclerview, 8);
        sViewsWithIds.put(R.id.webview, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEbookBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 10 must match the IncludedLayouts size above, or views would map to the
        // wrong positions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentEbookBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the default layout, every argument here is filled. Slot 1, topicsListLayout, has
        // no id entry, so mapping finds it by its tag instead.
        super(bindingComponent, root, 0
            , (com.garritec.databinding.CpaEbookToolbarBinding) bindings[2]
            , (com.garritec.databinding.EbookIndexSearchToolbarBinding) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[9]
            );
        setContainedBinding(this.cpaEbookToolBar);
        setContainedBinding(this.ebookIndexToolbarSearch);
        // Once the field holds topicsListLayout, the tag that mapping used to find it is cleared,
        // just as the root's is.
        this.topicsListLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 replaces any narrower pending bits. Both included bindings are
                // invalidated because they track their own dirty state.
                mDirtyFlags = 0x2L;
        }
        cpaEbookToolBar.invalidateAll();
        ebookIndexToolbarSearch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cpaEbookToolBar.hasPendingBindings()) {
            return true;
        }
        // Checked after the main toolbar; the first binding with pending work makes the result
        // true.
        if (ebookIndexToolbarSearch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel id is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.EBookViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.EBookViewModelKotlin Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed before observers are notified and a rebind
            // is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cpaEbookToolBar.setLifecycleOwner(lifecycleOwner);
        // Both included bindings receive the same owner, so they observe on the same lifecycle as
        // this binding.
        ebookIndexToolbarSearch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags begin with every bit set, so the first pass sees everything as dirty.
            // Clearing them inside the lock lets concurrent setters queue bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.EBookViewModelKotlin viewmodel = mViewmodel;
        executeBindingsOn(cpaEbookToolBar);
        // The index toolbar's pending bindings run second, after the main toolbar's.
        executeBindingsOn(ebookIndexToolbarSearch);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
