/*
 * Ties the loading overlay's visibility to an ObservableBoolean. setIsLoading registers an
 * observer on the new flag, so later set calls on that flag reach onFieldChange, mark bit 0 and
 * trigger a rebind without calling the setter again. executeBindings maps true to VISIBLE and
 * false or null to GONE on loadingLayout; the other views are only looked up.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FragmentMynotebookEditBindingImpl extends FragmentMynotebookEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. loading, title and webview carry no expressions, so they
        // are found by id into slots 2 to 4, while slots 0 and 1 come from tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.webview, 4);
    }

    public FragmentMynotebookEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMynotebookEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the isLoading flag at index 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[3]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[4]
            );
        this.editNotebookMaster.setTag(null);
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. The only mask in executeBindings, 0x3, includes it,
                // so this forces the overlay visibility to be recomputed.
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
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // This must run before the field is stored. It moves the listener from any previous flag
        // to the new one, or to none for null, so an old flag can no longer toggle the overlay.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // ObservableBoolean.set reports BR._all, which is the only change that marks bit 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared together under the lock, so a set call during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        boolean isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoading = false;
        int isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoadingIntViewsAndroidVISIBLEViewsAndroidGONE = 0;

        // Example: the flag is set to true, bit 0 is marked, get() returns true and the overlay
        // becomes VISIBLE. A null flag leaves the default false, which gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            if (isLoading != null) {
                // read isLoading.get()
                isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoading = isLoading.get();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoading) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read isLoading.get() ? View.VISIBLE : View.GONE
                isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoadingIntViewsAndroidVISIBLEViewsAndroidGONE = ((isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.loadingLayout.setVisibility(isLoadingGetViewsAndroidDataBindingSafeUnboxIsLoadingIntViewsAndroidVISIBLEViewsAndroidGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLoading
        flag 1 (0x2L): null
        flag 2 (0x4L): isLoading.get() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
