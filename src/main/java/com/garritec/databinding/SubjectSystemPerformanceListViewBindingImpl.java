/*
 * Binds the plain subject system performance row, whose only dynamic part is the header's click
 * listener. setHeaderOnClickListener stores the listener, sets bit 0x1 and requests a rebind.
 * executeBindings then copies the stored listener onto divisionHeader. No observable fields are
 * watched, so the listener changes only through the setter or through setVariable.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class SubjectSystemPerformanceListViewBindingImpl extends SubjectSystemPerformanceListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views found by id take slots 1 to 5; slot 0 is the root, divisionHeader.
        sViewsWithIds.put(R.id.divTrayUpDownText, 1);
        sViewsWithIds.put(R.id.divisionHeadingTv, 2);
        sViewsWithIds.put(R.id.performanceBarLayout, 3);
        sViewsWithIds.put(R.id.performanceBarImg, 4);
        sViewsWithIds.put(R.id.percentileHeadingTv, 5);
    }

    public SubjectSystemPerformanceListViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubjectSystemPerformanceListViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. correctHeadingTv, incorrectHeadingTv and omittedHeadingTv get null
        // because this subclass does not look them up.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tag used to find the root once mapping is done.
        this.divisionHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything; the 0x3 mask in executeBindings catches it along
                // with the listener bit.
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
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (BR.headerOnClickListener == variableId) {
            setHeaderOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderOnClickListener(@Nullable android.view.View.OnClickListener HeaderOnClickListener) {
        this.mHeaderOnClickListener = HeaderOnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.headerOnClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a listener set during this pass marks
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener headerOnClickListener = mHeaderOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // Also runs on the first pass when no listener was set, passing null and leaving the
            // header without a handler.
            this.divisionHeader.setOnClickListener(headerOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerOnClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
