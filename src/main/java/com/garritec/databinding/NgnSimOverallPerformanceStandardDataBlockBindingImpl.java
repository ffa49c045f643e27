/*
 * Binds a block made of a header text (header2) over three included column layouts (col1 to col3),
 * all inside the master LinearLayout. Setting header marks flag 0x1 and schedules a rebind;
 * executeBindings then writes the text and asks each column binding to run its own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner fan out to the three columns,
 * so the block and its columns are refreshed, checked and lifecycle-bound together.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class NgnSimOverallPerformanceStandardDataBlockBindingImpl extends NgnSimOverallPerformanceStandardDataBlockBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: 0 is master, 1 is header2, and 2 to 4 are the included columns.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // All three includes sit under slot 0 and reuse the same column layout. The int arrays
        // pair each include with slot 2, 3 or 4 and with its layout id.
        sIncludes.setIncludes(0, 
            new String[] {"overall_performance_data_block_col", "overall_performance_data_block_col", "overall_performance_data_block_col"},
            new int[] {2, 3, 4},
            new int[] {R.layout.overall_performance_data_block_col, R.layout.overall_performance_data_block_col, R.layout.overall_performance_data_block_col});
        // No view is mapped by id; header2 and master are reached through the slots that
        // mapBindings fills.
        sViewsWithIds = null;
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NgnSimOverallPerformanceStandardDataBlockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NgnSimOverallPerformanceStandardDataBlockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Bindings 2 to 4 are the child binding objects created for the includes, not plain views.
        // The argument order must match the superclass constructor.
        super(bindingComponent, root, 0
            , (com.garritec.databinding.OverallPerformanceDataBlockColBinding) bindings[2]
            , (com.garritec.databinding.OverallPerformanceDataBlockColBinding) bindings[3]
            , (com.garritec.databinding.OverallPerformanceDataBlockColBinding) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registering the column bindings as contained ties them to this binding, so they are
        // driven through executeBindingsOn below.
        setContainedBinding(this.col1);
        setContainedBinding(this.col2);
        setContainedBinding(this.col3);
        this.header2.setTag(null);
        this.master.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the "rebind everything" bit. It lies inside the 0x3 mask in
                // executeBindings, so a full invalidation also rewrites the header.
                mDirtyFlags = 0x2L;
        }
        // Each column is invalidated as well, so after a full invalidation every column redraws
        // even if its own values did not change.
        col1.invalidateAll();
        col2.invalidateAll();
        col3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The block counts as pending if any column still has work, even when its own flags are
        // zero.
        if (col1.hasPendingBindings()) {
            return true;
        }
        if (col2.hasPendingBindings()) {
            return true;
        }
        if (col3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the header variable id is accepted; any other id returns false so the caller knows
        // it was not taken.
        if (BR.header == variableId) {
            setHeader((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable java.lang.String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // OR-ing keeps any bits already pending. For example, 0x2 from invalidateAll plus this
            // call gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The columns get the same owner, so anything they observe follows the same lifecycle as
        // the block.
        col1.setLifecycleOwner(lifecycleOwner);
        col2.setLifecycleOwner(lifecycleOwner);
        col3.setLifecycleOwner(lifecycleOwner);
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
        java.lang.String header = mHeader;

        // Mask 0x3 covers both the header bit and the full-invalidate bit. For example, dirtyFlags
        // 0x1 gives 0x1 & 0x3 = 1, so the text is set; a null header is passed on as is.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header2, header);
        }
        // The columns run every pass regardless of this binding's flags, because each one checks
        // its own pending state.
        executeBindingsOn(col1);
        executeBindingsOn(col2);
        executeBindingsOn(col3);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
