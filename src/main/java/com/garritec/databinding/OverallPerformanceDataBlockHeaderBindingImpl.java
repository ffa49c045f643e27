/*
 * Pushes the header string and the expanded state into two CustomTextViews under a root
 * LinearLayout. Each setter stores its field, ORs in its own dirty bit, notifies observers and
 * asks for a rebind. The scheduled executeBindings takes the flags and writes both views whenever
 * any of the three bits is set. invalidateAll, called at the end of construction, sets only the
 * third bit, and that alone is enough to draw both views on the first pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class OverallPerformanceDataBlockHeaderBindingImpl extends OverallPerformanceDataBlockHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views have ids here, so the two text views reach mboundView1 and mboundView2 through
        // their slots alone.
        sViewsWithIds = null;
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

    public OverallPerformanceDataBlockHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 for the root, then 1 and 2 for the header text view and the mark text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OverallPerformanceDataBlockHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because the variables are plain fields, not observables
        // that need listeners.
        super(bindingComponent, root, 0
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
                // 0x4L is the invalidate-all flag, which covers both views without setting the
                // bits of either variable.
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
        // Known ids go to the matching setter, whose cast throws if the value has the wrong type.
        // An unknown id falls through and returns false.
        if (BR.header == variableId) {
            setHeader((java.lang.String) variable);
        }
        else if (BR.isExpanded == variableId) {
            setIsExpanded((java.lang.Boolean) variable);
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
            // The bit is OR-ed in so that a pending change to the expanded state is kept. For
            // example, setIsExpanded followed by setHeader leaves 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding are told about the change before the rebind runs, using the
        // BR.header id.
        notifyPropertyChanged(BR.header);
        // Calls made close together share one pending pass, because each call only schedules a
        // rebind.
        super.requestRebind();
    }
    @Override
    public void setIsExpanded(@Nullable java.lang.Boolean IsExpanded) {
        this.mIsExpanded = IsExpanded;
        synchronized(this) {
            // Bit 0x2 is set for the expanded state, and it rewrites both views the same way bit
            // 0x1 does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isExpanded);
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
            // The flags are taken and zeroed under the lock, and the fields are read afterwards. A
            // setter running during the pass therefore leaves its bit set for the next pass, and
            // its new value is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.Boolean isExpanded = mIsExpanded;

        // Any of the bits 0x1, 0x2 or 0x4 writes both views, because the three bits together make
        // up the mask 0x7.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, header);
            // safeUnbox turns null into false. So TRUE shows the R.string.fa_minus text, while
            // FALSE or null shows R.string.fa_plus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(isExpanded) ? this.mboundView2.getResources().getString(R.string.fa_minus) : this.mboundView2.getResources().getString(R.string.fa_plus));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): isExpanded
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
