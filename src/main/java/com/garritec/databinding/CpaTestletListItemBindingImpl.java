/*
 * Sets the text sizes of two text views from the isPrometricInterface variable. Setting the
 * variable raises dirty bit 0x1, and invalidateAll raises 0x2. executeBindings takes a snapshot of
 * the bits and clears them under the lock. If either bit was set, it reads dimension resources and
 * applies them. The constructor maps the views, clears their tags and calls invalidateAll, so the
 * first pass always applies sizes, even before the variable is set.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;

public class CpaTestletListItemBindingImpl extends CpaTestletListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only selectedTestView is mapped by id. The three views the constructor later untags take
        // slots 0 to 2.
        sViewsWithIds.put(R.id.selectedTestView, 3);
    }

    public CpaTestletListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is three tagged views plus selectedTestView's slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CpaTestletListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.view.View) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        // Clears the binding tags left on the views once they are mapped.
        this.cpaTestletItemParent.setTag(null);
        this.selectedTestImg.setTag(null);
        this.testletIdTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit. The 0x3 mask in executeBindings covers it, so a full
                // invalidation reapplies the sizes even if the variable never changed.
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
        // A matching BR id sets the variable; any other id returns false. A non-Boolean value
        // makes the cast throw a ClassCastException.
        if (BR.isPrometricInterface == variableId) {
            setIsPrometricInterface((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPrometricInterface(@Nullable Boolean IsPrometricInterface) {
        // The field is written before the bit is raised, so the pass that the bit triggers reads
        // the new value.
        this.mIsPrometricInterface = IsPrometricInterface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is a BaseObservable, so callbacks registered on this binding hear about
        // the change.
        notifyPropertyChanged(BR.isPrometricInterface);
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
            // Copying and clearing under the lock means a setter call during evaluation raises a
            // fresh bit and causes a later pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPrometricInterface = mIsPrometricInterface;
        float testletIdTextSize = 0;
        float selectedTestImgTextSize = 0;
        boolean isPrometricInterfaceUnboxed = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // read isPrometricInterface
                    isPrometricInterfaceUnboxed = ViewDataBinding.safeUnbox(isPrometricInterface);
                if((dirtyFlags & 0x3L) != 0) {
                    if(isPrometricInterfaceUnboxed) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read isPrometricInterface ? @dimen/sp_14 : @dimen/sp_16
                testletIdTextSize = ((isPrometricInterfaceUnboxed) ? (testletIdTv.getResources().getDimension(R.dimen.sp_14)) : (testletIdTv.getResources().getDimension(R.dimen.sp_16)));
                // read isPrometricInterface ? @dimen/sp_16 : @dimen/sp_20
                selectedTestImgTextSize = ((isPrometricInterfaceUnboxed) ? (selectedTestImg.getResources().getDimension(R.dimen.sp_16)) : (selectedTestImg.getResources().getDimension(R.dimen.sp_20)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the size
            // in pixel units, so no further scaling happens.
            TextViewBindingAdapter.setTextSize(this.selectedTestImg, selectedTestImgTextSize);
            TextViewBindingAdapter.setTextSize(this.testletIdTv, testletIdTextSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPrometricInterface
        flag 1 (0x2L): null
    flag mapping end*/
}
