/*
 * Performs the same binding as CreateTestSystemWithTopicBindingImpl: it pushes a list of
 * SystemWithTopicsKotlin items into a layout's ExpandableListView and exposes a button, a
 * LinearLayout and an AppCompatTextView through CreateTestSystemWithTopicBinding. Storing a list
 * through setSystemWithTopics or setVariable sets dirty bit 0x1, invalidateAll sets 0x2, and each
 * requests a rebind. executeBindings clears the bits and, if either was set, calls
 * SystemWithTopicExpandableListAdapterKotlin.setData with the list. It does so only when the list
 * is non-null and the ExpandableListView already has an adapter of that class.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CreateTestSystemWithTopicBindingSw600dpImpl extends CreateTestSystemWithTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1, the ExpandableListView, and slot 0, the root, are not in this map; only the
        // views in slots 2 to 4 are found by id.
        sViewsWithIds.put(R.id.loadQuestionCountFragment, 2);
        sViewsWithIds.put(R.id.subDivisionHeader, 3);
        sViewsWithIds.put(R.id.subDivisionTV, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CreateTestSystemWithTopicBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreateTestSystemWithTopicBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: the list is a plain ArrayList, so nothing here observes edits made
        // inside it; only the setter or invalidateAll schedules a new pass.
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.expandableListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.systemWithTopics == variableId) {
            // The cast checks only for ArrayList and does not check the elements. Any other id
            // makes setVariable return false.
            setSystemWithTopics((java.util.ArrayList<com.garritec.bean.SystemWithTopicsKotlin>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemWithTopics(@Nullable java.util.ArrayList<com.garritec.bean.SystemWithTopicsKotlin> SystemWithTopics) {
        this.mSystemWithTopics = SystemWithTopics;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the new value first; the rebind request follows.
        notifyPropertyChanged(BR.systemWithTopics);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<com.garritec.bean.SystemWithTopicsKotlin> systemWithTopics = mSystemWithTopics;

        // 0x3 is both bits. Construction leaves 0x2, a later setter alone gives 0x1, and each
        // enters the block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (systemWithTopics != null && this.expandableListView.getExpandableListAdapter() instanceof com.garritec.adapters.SystemWithTopicExpandableListAdapterKotlin) {
                com.garritec.adapters.SystemWithTopicExpandableListAdapterKotlin.setData(this.expandableListView, systemWithTopics);
            }
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): systemWithTopics
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
