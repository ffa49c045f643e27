/*
 * Concrete binding for the standard data block: it maps the layout's views and three included row
 * bindings, binds the header string into header2, and drives the rows' own binding passes. Its
 * state is one dirty-flag word guarded by synchronized(this). Bits 0x1, 0x2 and 0x4 record changes
 * reported by row3, row2 and row1; 0x8 marks a new header and 0x10 a full invalidation. setHeader
 * and the row callbacks set bits, and setHeader and invalidateAll request a rebind.
 * executeBindings takes and clears the word, sets header2 only when 0x8 or 0x10 is present, and
 * always runs the rows' pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each extend to all three rows.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class OverallPerformanceStandardDataBlockBindingImpl extends OverallPerformanceStandardDataBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in total. Slot 0 is the root, and its includes occupy slots 2, 3 and 4, each
        // using the same row layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"overall_performance_data_block_row", "overall_performance_data_block_row", "overall_performance_data_block_row"},
            new int[] {2, 3, 4},
            new int[] {R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row, R.layout.overall_performance_data_block_row});
        sViewsWithIds = new SparseIntArray();
        // Only tvInfo is located by id; slot 1, cast to header2 below, has no id entry.
        sViewsWithIds.put(R.id.tvInfo, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OverallPerformanceStandardDataBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceStandardDataBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per row binding, which onFieldChange numbers 0 for row3, 1 for row2
        // and 2 for row1.
        super(bindingComponent, root, 3
            , (CustomTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (OverallPerformanceDataBlockRowBinding) bindings[2]
            , (OverallPerformanceDataBlockRowBinding) bindings[3]
            , (OverallPerformanceDataBlockRowBinding) bindings[4]
            , (CustomTextView) bindings[5]
            );
        this.header2.setTag(null);
        this.master.setTag(null);
        // Registers each row binding as a child of this binding.
        setContainedBinding(this.row1);
        setContainedBinding(this.row2);
        setContainedBinding(this.row3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 bit, which the 0x18 mask in executeBindings accepts as a
                // reason to reapply the header.
                mDirtyFlags = 0x10L;
        }
        // The rows are invalidated too, so a full refresh reaches the nested layouts.
        row1.invalidateAll();
        row2.invalidateAll();
        row3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work counts as pending for this binding; the rows are checked in
        // the order row1, row2, row3.
        if (row1.hasPendingBindings()) {
            return true;
        }
        if (row2.hasPendingBindings()) {
            return true;
        }
        if (row3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.header == variableId) {
            // A value that is neither null nor a String fails this cast with ClassCastException.
            setHeader((String) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        this.mHeader = Header;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings push the new text into header2.
            mDirtyFlags |= 0x8L;
        }
        // Observers of the header property are notified before the rebind is requested.
        notifyPropertyChanged(BR.header);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The rows receive the same owner, so any lifecycle-aware observation inside them follows
        // this binding's owner.
        row1.setLifecycleOwner(lifecycleOwner);
        row2.setLifecycleOwner(lifecycleOwner);
        row3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRow3((OverallPerformanceDataBlockRowBinding) object, fieldId);
            case 1 :
                return onChangeRow2((OverallPerformanceDataBlockRowBinding) object, fieldId);
            case 2 :
                return onChangeRow1((OverallPerformanceDataBlockRowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRow3(OverallPerformanceDataBlockRowBinding Row3, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change id is recognised; any other field id returns false and
            // leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRow2(OverallPerformanceDataBlockRowBinding Row2, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRow1(OverallPerformanceDataBlockRowBinding Row1, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The word is copied and reset under the lock. A setHeader that runs after the reset sets
        // a fresh bit, which the next pass picks up rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String header = mHeader;
        // 0x18 is 0x8 | 0x10. After the constructor the word is 0x10, so header2 receives the
        // current header, which is null at first. After setHeader("A") the 0x8 bit applies "A". If
        // only row1 reported a change, the word is 0x4, 0x4 & 0x18 is 0, and header2 is left
        // alone.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.header2, header);
        }
        // The children run whichever bits were set; each one decides from its own state whether it
        // has work.
        executeBindingsOn(row1);
        executeBindingsOn(row2);
        executeBindingsOn(row3);
    }
}
