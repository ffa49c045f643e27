/*
 * Only collects view references. The root and four id-mapped views go to the base constructor, and
 * there are no variables or observed fields. executeBindings just clears the single dirty bit set
 * by invalidateAll, so hasPendingBindings is true only until that first rebind runs.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public class LabsUsmleFrameUworldBindingImpl extends LabsUsmleFrameUworldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 come from these ids, and slot 0 is the root. No id here is registered for
        // labsHeaderTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.labsTv, 2);
        sViewsWithIds.put(R.id.labsDoneBtn, 3);
        sViewsWithIds.put(R.id.lab_values_container, 4);
    }

    public LabsUsmleFrameUworldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LabsUsmleFrameUworldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // labsHeaderTv receives null, so on instances built by this class that field is null. Any
        // method call on it through this binding throws NullPointerException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (FrameLayout) bindings[4]
            , (CustomTextView) bindings[3]
            , null
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[2]
            );
        // Only the root's tag is cleared; the other views were found by id.
        this.labsPopupHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for "needs a pass" because no per-field bindings exist.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in this layout takes a bound value, so resetting the bits completes the
            // rebind.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
