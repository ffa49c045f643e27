/*
 * Implements the aamc_fragment binding with one live expression: the visibility of a LinearLayout
 * follows the isLoading ObservableBoolean. The layout is VISIBLE when the flag is true and GONE
 * when it is false or unset. setIsLoading and observable change callbacks set bits in mDirtyFlags
 * under a lock and then request a rebind. executeBindings later takes and clears those bits and
 * updates the view. Bit 0x1 means isLoading changed and bit 0x2 means rebind everything, and
 * either one is enough to recompute the visibility.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class AamcFragmentBindingImpl extends AamcFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 and 1, the root and the
        // LinearLayout whose visibility is bound, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.instructions_summary_layout, 2);
        sViewsWithIds.put(R.id.instructionsTv, 3);
        sViewsWithIds.put(R.id.summaryTv, 4);
        sViewsWithIds.put(R.id.exams_recyclerview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AamcFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects six views into an array indexed by the slots above, then delegates to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AamcFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives isLoading local field id 0. Slots 5, 2, 3 and 4 become
        // the typed public fields, in the parent's declared order.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the two views kept here; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the layout's visibility even if
        // setIsLoading is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. This is enough because
                // executeBindings treats 0x2 the same as 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that every writer uses.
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
        // Only the isLoading id is accepted, and a value that is not an ObservableBoolean fails
        // the cast with ClassCastException. Any other id returns false and changes nothing.
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Moves the change listener from any previous observable to this one under local field id
        // 0, so a later set() on it reaches onFieldChange. Passing null only drops the listener.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own property listeners that isLoading changed, then schedules
        // executeBindings.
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
    /**
     * Only a whole-object change (BR._all, which is what ObservableBoolean.set reports) marks the
     * flag dirty. Returning true makes the base class request a rebind.
     */
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change that arrives while the views
            // are being updated sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        boolean isLoadingGet = false;
        int isLoadingViewVISIBLEViewGONE = 0;

        // Example: after invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so this branch
        // runs. With mIsLoading null, isLoadingGet stays false and the layout gets GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingGet = isLoading.get();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isLoadingGet) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read isLoading.get() ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = (isLoadingGet) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same 0x3 mask, so a pass triggered only by other bits leaves the
            // visibility untouched.
            this.mboundView1.setVisibility(isLoadingViewVISIBLEViewGONE);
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
