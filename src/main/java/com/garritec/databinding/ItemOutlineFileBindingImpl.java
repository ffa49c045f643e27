/*
 * Applies the isTablet flag to the outline file row by choosing the title's text size:
 * R.dimen.sp_16 when true, R.dimen.sp_14 when false or null. The setter marks bit 0x1 and
 * invalidateAll sets 0x2, and executeBindings only does work when either bit is present (mask
 * 0x3). The icon and text views are located by id and never receive bound values.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ItemOutlineFileBindingImpl extends ItemOutlineFileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Icon and text have plain ids rather than binding tags, so mapBindings finds them by id
        // and puts them in slots 2 and 3; the root and title are found by tag in slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outline_file_icon, 2);
        sViewsWithIds.put(R.id.outline_file_text, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemOutlineFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root, the title and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOutlineFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and title carry binding tags, so only their tags are cleared.
        this.mboundView0.setTag(null);
        this.outlineFileTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the all bit; on its own it satisfies mask 0x3, so the first pass sets the
            // title size.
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
        // Any other id returns false, and the cast throws if a non-Boolean is passed for isTablet.
        if (BR.isTablet == variableId) {
            setIsTablet((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTablet(@Nullable Boolean IsTablet) {
        this.mIsTablet = IsTablet;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isTablet);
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
            // Read and cleared together under the lock, so an isTablet change made during this
            // pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isTablet = mIsTablet;
        float textViewTextSizeFloat16Float14Float16 = 0f;
        boolean androidDatabindingViewDataBindingSafeUnboxIsTablet = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isTablet)
            androidDatabindingViewDataBindingSafeUnboxIsTablet = androidx.databinding.ViewDataBinding.safeUnbox(isTablet);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsTablet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isTablet ? sp_16 : sp_14
                textViewTextSizeFloat16Float14Float16 = ((androidDatabindingViewDataBindingSafeUnboxIsTablet) ? (outlineFileTitle.getResources().getDimension(R.dimen.sp_16)) : (outlineFileTitle.getResources().getDimension(R.dimen.sp_14)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns a pixel value for the current display. For example, a null
            // isTablet unboxes to false and the sp_14 size is applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.outlineFileTitle, textViewTextSizeFloat16Float14Float16);
        }
    }

}
