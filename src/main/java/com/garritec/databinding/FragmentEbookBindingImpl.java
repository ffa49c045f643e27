/*
 * Concrete binding for the default fragment_ebook layout. It locates the views once through
 * mapBindings, then keeps a bit set of dirty flags that setViewmodel and invalidateAll raise and
 * executeBindings consumes. This layout binds no expressions of its own, so each binding pass just
 * clears the flags and runs the pass of the included toolbar binding. The three parent fields this
 * layout lacks are passed as null.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentEbookBindingImpl extends FragmentEbookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, 1 is the included cpa_ebook_toolbar, and 2 to 6
        // are the views registered by id below. The count must match the size passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"cpa_ebook_toolbar"},
            new int[] {1},
            new int[] {R.layout.cpa_ebook_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loadMoreTv, 2);
        sViewsWithIds.put(R.id.loadPreviousTv, 3);
        sViewsWithIds.put(R.id.navigationButton, 4);
        sViewsWithIds.put(R.id.paginationDescTv, 5);
        sViewsWithIds.put(R.id.webview, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentEbookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an Object array indexed by the slot
        // numbers declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentEbookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable values are tracked, which is why onFieldChange
        // returns false. The three nulls stand for the index toolbar, the topic list and its
        // layout, which this layout does not contain.
        super(bindingComponent, root, 0
            , (com.garritec.databinding.CpaEbookToolbarBinding) bindings[1]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , null
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[6]
            );
        // Registers the toolbar as a child binding so that rebind scheduling and lifecycle
        // handling reach it.
        setContainedBinding(this.cpaEbookToolBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that mapping used to identify the root once the field holds the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns this
        // instance instead of mapping again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag and replaces any pending bits. The toolbar is
                // invalidated separately because it keeps its own dirty state.
                mDirtyFlags = 0x2L;
        }
        cpaEbookToolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while this binding or the included toolbar has flags not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cpaEbookToolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so generic callers can tell the layout has no such variable.
        // A value of the wrong type throws ClassCastException at the cast.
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
            // Bit 0x1 records the view-model change. notifyPropertyChanged informs observers of
            // this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cpaEbookToolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags start with all 64 bits set, so the first pass treats everything as dirty. They
        // are read and cleared under one lock, so a setter on another thread either lands in this
        // pass or raises bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.EBookViewModelKotlin viewmodel = mViewmodel;
        // The toolbar's pending bindings run inside this pass, after this layout's own.
        executeBindingsOn(cpaEbookToolBar);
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
