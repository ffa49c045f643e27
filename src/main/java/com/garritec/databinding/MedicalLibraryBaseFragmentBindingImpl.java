/*
 * Fills the three base-layout fields by mapping the inflated hierarchy into a three-slot array and
 * keeps a single dirty bit. The constructor clears the root's tag, stores the binding on the root,
 * and calls invalidateAll. invalidateAll sets the bit and requests a rebind. executeBindings only
 * clears the bit, because no views or variables are bound, so hasPendingBindings is true from
 * construction until the first rebind runs.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public class MedicalLibraryBaseFragmentBindingImpl extends MedicalLibraryBaseFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots, not ids: the tab lands in slot 1 and the body frame in slot
        // 2, while slot 0 is the root.
        sViewsWithIds.put(R.id.medicalLibraryTab, 1);
        sViewsWithIds.put(R.id.medicalLibraryContainerBody, 2);
    }

    public MedicalLibraryBaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into an array of 3, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MedicalLibraryBaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass parameters: bindings[2] goes to the frame,
        // bindings[1] to the tab, and bindings[0] (the root) to testResultAnalysisLayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The root carried the layout tag that mapBindings used to identify it; clearing it lets
        // setRootTag store this binding on the root instead.
        this.testResultAnalysisLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1L is the only flag, so it stands for the whole
                // binding.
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
            // Nothing else runs here, so one rebind leaves the binding clean until invalidateAll
            // is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
