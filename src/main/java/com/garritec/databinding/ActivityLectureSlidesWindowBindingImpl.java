/*
 * Concrete binding for the lecture slides window; its only expression hides the root
 * ConstraintLayout while the view model's isLoading flag is true and shows it otherwise.
 * mapBindings fills a seven-slot array (root plus six id'd views) that the private constructor
 * hands to the parent in its field order. Changes arrive by setViewmodel, by setVariable, or by
 * the registered isLoading observable; each sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, recomputes the
 * visibility and applies it.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.LectureSlidesViewModelKotlin;
import com.garritec.viewpager.CustomViewPager;

public class ActivityLectureSlidesWindowBindingImpl extends ActivityLectureSlidesWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist, so mapBindings needs no include table.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which has no
        // entry and is found as the root itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lectureSlidesViewPager, 1);
        sViewsWithIds.put(R.id.navFirstSlideButton, 2);
        sViewsWithIds.put(R.id.navLastSlideButton, 3);
        sViewsWithIds.put(R.id.navNextSlideButton, 4);
        sViewsWithIds.put(R.id.closeSlideButton, 5);
        sViewsWithIds.put(R.id.slidePageNumberText, 6);
    }
    /**
     * The root ConstraintLayout, the only view whose property this binding sets.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLectureSlidesWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six views mapped to 1 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLectureSlidesWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observable slot, used for isLoading at index 0; the
        // array indices reorder the slots into the parent's parameter order, for example
        // closeSlideButton comes from slot 5.
        super(bindingComponent, root, 1
            , (CustomTextView) bindings[5]
            , (CustomViewPager) bindings[1]
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so the root tag can be set right after.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the root's visibility even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is enough, since executeBindings treats any bit
                // within 0x7 as a reason to recompute.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other variable id so a caller can tell that this layout does not
        // declare it.
        if (BR.viewmodel == variableId) {
            setViewmodel((LectureSlidesViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable LectureSlidesViewModelKotlin Viewmodel) {
        // The field is stored before the dirty bit is set, so a rebind triggered by the flag reads
        // the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 matches the updateRegistration(0, ...) call in executeBindings, so only
        // isLoading changes reach here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // Only a whole-object change notification marks isLoading dirty; other field ids return
        // false and schedule nothing.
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
        // Snapshotting and zeroing under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LectureSlidesViewModelKotlin viewmodel = mViewmodel;
        int viewmodelIsLoadingViewGONEViewVISIBLE = 0;
        ObservableBoolean viewmodelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading = false;

        // 0x7 covers all three bits, so a new model, an isLoading change, or invalidateAll each
        // lead to recomputing the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves isLoading null, which ends as false and therefore
                // VISIBLE.
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                // Re-registers the listener on the current ObservableBoolean; passing null removes
                // the previous registration, so a replaced model no longer triggers rebinds.
                updateRegistration(0, viewmodelIsLoading);


                // Example: setViewmodel with isLoading holding true sets bit 0x2, 0x2 & 0x7 is
                // nonzero, get() returns true, and the root becomes GONE.
                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading = viewmodelIsLoading.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // the root view is hidden while loading
                viewmodelIsLoadingViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The visibility is written only when one of the three bits was set, so a pass without
        // changes leaves the root untouched.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setVisibility(viewmodelIsLoadingViewGONEViewVISIBLE);
        }
    }
    // dirty flags: 0x1 viewmodel.isLoading, 0x2 viewmodel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
