/*
 * Shows a text and a number in two CustomTextViews under a root LinearLayout. It also hands a
 * Space and a CustomTextView, found by id, to the parent class. setText and setNumber store their
 * values, OR in their dirty bits, notify observers and schedule a rebind. executeBindings then
 * writes both texts if any bit is set. The first pass is driven by invalidateAll, called from the
 * constructor.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class OverallPerformanceDataBlockRowBindingImpl extends OverallPerformanceDataBlockRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // bottom_spacing fills slot 3 and percentileRankCircle slot 4. Slots 1 and 2 are left for
        // the two text views, which have no ids.
        sViewsWithIds.put(R.id.bottom_spacing, 3);
        sViewsWithIds.put(R.id.percentileRankCircle, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView1;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public OverallPerformanceDataBlockRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: the root, the two text views without ids, and the two views found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceDataBlockRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts in this call must match the slots given in the table, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit, 0x4L, is set here. It is enough to write both
                // views, because the pass checks against the mask 0x7.
                mDirtyFlags = 0x4L;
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
        // Each known id is routed to its setter, and any other id returns false without changing
        // anything.
        if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.number == variableId) {
            setNumber((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            // OR-ing in the bit keeps a pending number change. For example, a number change
            // already flagged as 0x2 becomes 0x3 after setText.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding receive the BR.text change before the rebind happens.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable java.lang.String Number) {
        this.mNumber = Number;
        synchronized(this) {
            // The number uses bit 0x2, leaving 0x1 for the text and 0x4 for invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.number);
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
            // The flags are taken and cleared inside the lock, and the fields are read after it. A
            // concurrent setter therefore keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.String number = mNumber;

        // One shared mask means a change to either variable rewrites both views. For example, with
        // flags 0x2 both setText calls below still run.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, number);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): number
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
