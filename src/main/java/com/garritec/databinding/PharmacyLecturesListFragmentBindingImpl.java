/*
 * Concrete binding for the pharmacy lectures list layout. It finds the root ConstraintLayout and
 * six views with ids in one pass over the view tree, passes them to the parent class, and tracks
 * whether a rebind is pending. The layout declares no variables or observed fields, so a rebind
 * only clears the pending flag and never changes a view.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class PharmacyLecturesListFragmentBindingImpl extends PharmacyLecturesListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the slots 1 to 6 here plus the root make up the seven slots requested
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupLegends, 1);
        sViewsWithIds.put(R.id.tvUpdated, 2);
        sViewsWithIds.put(R.id.tvUpdatedIcon, 3);
        sViewsWithIds.put(R.id.tvNew, 4);
        sViewsWithIds.put(R.id.tvNewIcon, 5);
        sViewsWithIds.put(R.id.pharmacyLecturesList, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PharmacyLecturesListFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must equal the number of slots used: the root plus the six ids in
        // sViewsWithIds. sIncludes is null because no included layouts are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PharmacyLecturesListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are taken by slot number, not in table order. The parent constructor expects
        // group, list, tvNew, tvNewIcon, tvUpdated and tvUpdatedIcon, which are slots 1, 6, 4, 5,
        // 2 and 3. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag first; setRootTag then stores this binding on the root, where
        // the library looks it up later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reads and writes of mDirtyFlags happen under the instance lock. Any nonzero
                // value means a rebind is pending, and 0x1 is the only bit this class sets.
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
        // Accepts any variable id and discards the value, since the layout has no variables to
        // hold.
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
            // With nothing bound to data, executing bindings only clears the pending state, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
