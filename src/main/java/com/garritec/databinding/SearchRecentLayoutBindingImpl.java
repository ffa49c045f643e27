/*
 * Binds a layout whose root ConstraintLayout holds four views looked up by id and an included
 * scope-chooser layout that has its own binding. Construction maps the view tree into a six-slot
 * array, with the root at 0, the included binding at 1 and the id views at 2 to 5, and hands these
 * to the base class. With no variables of its own, the binding work only passes through to the
 * included binding: invalidation, pending checks, lifecycle owner and execution all reach it. A
 * long of dirty flags, read and written under this object's lock, records why a rebind is due.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class SearchRecentLayoutBindingImpl extends SearchRecentLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count later given to mapBindings; the include belongs to slot 0 (the
        // root) and fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_medical_library_choose_scope"},
            new int[] {1},
            new int[] {com.garritec.R.layout.layout_search_medical_library_choose_scope});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.recentTextView, 2);
        sViewsWithIds.put(com.garritec.R.id.recentLinearLayout, 3);
        sViewsWithIds.put(com.garritec.R.id.dividerLineEnd, 4);
        sViewsWithIds.put(com.garritec.R.id.articleLinearLayout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchRecentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchRecentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the included binding, routed
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garritec.databinding.LayoutSearchMedicalLibraryChooseScopeBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root now that the view sits in slot 0.
        this.mboundView0.setTag(null);
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.searchChooseScopeLayout);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is replaced by bit 1; any nonzero
                // value still means a rebind is due.
                mDirtyFlags = 0x2L;
        }
        searchChooseScopeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, after this binding's own flags have been read.
        if (searchChooseScopeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and stores nothing, since no variable field exists here.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchChooseScopeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchChooseScopeLayout((com.garritec.databinding.LayoutSearchMedicalLibraryChooseScopeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchChooseScopeLayout(com.garritec.databinding.LayoutSearchMedicalLibraryChooseScopeBinding SearchChooseScopeLayout, int fieldId) {
        // Only a whole-object change (BR._all) of the included binding sets flag 0; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so a change raised during it
            // sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchChooseScopeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchChooseScopeLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
