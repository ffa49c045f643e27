/*
 * Binds the search-scope chooser, whose only input is isRootVisible, to the visibility of its root
 * layout. The setter stores the value, sets bit 0x1 and requests a rebind. executeBindings swaps
 * the flags out under the lock and applies VISIBLE or GONE to the root when either bit 0x1 or the
 * invalidate-all bit 0x2 is set. The four text views are only mapped into fields by id; no binding
 * expression changes them.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LayoutSearchMedicalLibraryChooseScopeBindingImpl extends LayoutSearchMedicalLibraryChooseScopeBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The four text views are found by id and placed in slots 1 to 4; slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_in_article_icon, 1);
        sViewsWithIds.put(R.id.search_in_article_text, 2);
        sViewsWithIds.put(R.id.search_in_library_icon, 3);
        sViewsWithIds.put(R.id.search_in_library_text, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutSearchMedicalLibraryChooseScopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 5-slot array: the root plus the four id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSearchMedicalLibraryChooseScopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The four casts follow the base constructor's order: article icon, article text, library
        // icon, library text.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear; the text views were found by id and have
        // none.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which hides the root because isRootVisible is still null.
        invalidateAll();
    }

    /**
     * Setting 0x2 guarantees the 0x3 mask matches on the next pass, so the root visibility is
     * reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any remaining bit means an update has been requested but not yet applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only isRootVisible is accepted; other ids return false. A non-Boolean value throws
     * ClassCastException, while null is allowed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isRootVisible == variableId) {
            setIsRootVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks bit 0x1 under the lock, notifies listeners, then schedules the pass
     * that applies it.
     */
    public void setIsRootVisible(@Nullable java.lang.Boolean IsRootVisible) {
        this.mIsRootVisible = IsRootVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRootVisible);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so there is nothing to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags together means a setter call made during this pass triggers
        // its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsRootVisible = mIsRootVisible;

        int androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsRootVisible = false;

        // Example: setIsRootVisible(true) leaves 0x1, 0x1 & 0x3 is non-zero, and the value unboxes
        // to true, giving VISIBLE. Null or false gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read IsRootVisible
                androidxDatabindingViewDataBindingSafeUnboxIsRootVisible = androidx.databinding.ViewDataBinding.safeUnbox(IsRootVisible);
            // The 0x4 and 0x8 bits record which branch was taken; no later check in this method
            // reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRootVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsRootVisible) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsRootVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same mask as the computation above, so the value applied here is always the freshly
        // computed one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsRootVisibleBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isRootVisible
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): isRootVisible is false
        flag 3 (0x8L): isRootVisible is true
    flag mapping end*/
}
