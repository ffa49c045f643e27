/*
 * Binds the sw600dp variant of the subject system performance row, which finds more views than the
 * plain variant but no performanceBarLayout. As in the plain variant, the header's click listener
 * is the only value written to a view. The setter stores the listener, sets bit 0x1 and requests a
 * rebind, and executeBindings applies it to divisionHeader. No observable fields are registered,
 * so onFieldChange never marks anything dirty.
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

public class SubjectSystemPerformanceListViewBindingSw600dpImpl extends SubjectSystemPerformanceListViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven views found by id take slots 1 to 7. Unlike the plain variant, this includes the
        // correct, incorrect and omitted headings.
        sViewsWithIds.put(R.id.divisionHeadingTv, 1);
        sViewsWithIds.put(R.id.performanceBarImg, 2);
        sViewsWithIds.put(R.id.percentileHeadingTv, 3);
        sViewsWithIds.put(R.id.correctHeadingTv, 4);
        sViewsWithIds.put(R.id.incorrectHeadingTv, 5);
        sViewsWithIds.put(R.id.omittedHeadingTv, 6);
        sViewsWithIds.put(R.id.divTrayUpDownText, 7);
    }

    public SubjectSystemPerformanceListViewBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root divisionHeader at 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubjectSystemPerformanceListViewBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the abstract constructor's order, not slot order: for example slot 4
        // feeds correctHeadingTv and slot 7 feeds divTrayUpDownText. performanceBarLayout gets
        // null.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) null
            );
        // Clears the tag used to find the root once mapping is done.
        this.divisionHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything; executeBindings tests 0x3, so a full pass applies
                // the listener even if none was set.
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
        // Only BR.headerOnClickListener is accepted; any other id returns false.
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
            // Snapshot and clear happen under one lock, so a setter racing this pass still leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener headerOnClickListener = mHeaderOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any click handler from the header.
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
