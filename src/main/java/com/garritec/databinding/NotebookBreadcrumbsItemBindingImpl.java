/*
 * Binds one breadcrumb entry: the root LinearLayout carries the folder id as its tag, mboundView1
 * shows the name, and mboundView2 is the separator. Each setter stores its value, ORs its own bit
 * (0x1 for id, 0x2 for name, 0x4 for isLast) and requests a rebind. executeBindings applies all
 * three values together once any bit, or the full-invalidate bit 0x8, is set. The root tag is also
 * where setRootTag leaves this binding until the first bind pass overwrites it with the id.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class NotebookBreadcrumbsItemBindingImpl extends NotebookBreadcrumbsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three views come by position from mapBindings, so nothing is mapped by id.
        sIncludes = null;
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

    public NotebookBreadcrumbsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, name text and separator text, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NotebookBreadcrumbsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        // This is set before the first executeBindings. Once that pass runs,
        // mboundView0.setTag(id) replaces the root tag with the folder id.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside the three variable bits but inside the 0xf mask, so a full
                // invalidation reapplies id, name and visibility.
                mDirtyFlags = 0x8L;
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
        // The ids are checked in order; any other id leaves variableSet false and nothing is
        // stored.
        if (BR.id == variableId) {
            setId((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setId(@Nullable java.lang.String Id) {
        this.mId = Id;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.id);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Without this bit, a change in isLast alone would not toggle the separator. The 0xf
            // test catches it together with the other bits.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLast);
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
        java.lang.String id = mId;
        java.lang.String name = mName;
        java.lang.Boolean isLast = mIsLast;

        // All three views are written whenever any bit is set. For example, flags 0x4 & 0xf = 4,
        // so the tag and the name are rewritten along with the separator.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView0.setTag(id);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            // safeUnbox turns a null isLast into false, so the separator stays visible. Only
            // Boolean.TRUE hides it with GONE, which also frees its space.
            this.mboundView2.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(isLast) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): id
        flag 1 (0x2L): name
        flag 2 (0x4L): isLast
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
