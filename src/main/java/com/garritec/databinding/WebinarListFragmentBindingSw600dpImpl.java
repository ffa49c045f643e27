/*
 * Shows the progress bar of the webinar list screen only while the view model's isLoading flag is
 * true. Setting the model marks bit 0x2 and schedules executeBindings, which fetches isLoading(),
 * registers it as local field 0 and sets the loader's visibility. Any later change to that
 * ObservableBoolean arrives in onFieldChange, which marks bit 0x1 so that the next pass updates
 * the loader again. The search view, list and header views are only looked up and carry no bound
 * values.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class WebinarListFragmentBindingSw600dpImpl extends WebinarListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 2 to 6. Slot 0, the root, and slot 1, the loader, have no entry in
        // this table.
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.webinarListView, 3);
        sViewsWithIds.put(R.id.webinarNameHeader, 4);
        sViewsWithIds.put(R.id.webinarNameHeaderLayout, 5);
        sViewsWithIds.put(R.id.webinarNameSortingArrow, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar loader;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WebinarListFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WebinarListFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the isLoading observable, watched under index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SearchView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.loader = (android.widget.ProgressBar) bindings[1];
        this.loader.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x7 test in executeBindings, so the initial pass sets
                // the loader's visibility even with no view model yet.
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
        if (BR.viewmodel == variableId) {
            // Example: setVariable(BR.viewmodel, model) stores the model and returns true; any
            // other id returns false and stores nothing.
            setViewmodel((com.garritec.viewmodel.WebinarsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.WebinarsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the ObservableBoolean from isLoading() is registered as field 0, so the
                // cast does not fail.
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        // set() on an ObservableBoolean notifies with BR._all. Other ids fall through, return
        // false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // A true result makes the base class schedule executeBindings.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.WebinarsViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;

        // 0x7 spans all three bits, so a new model, a change to the loading flag or invalidateAll
        // each re-read the flag.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewmodel != null) {
                viewmodelIsLoading = viewmodel.isLoading();
            }
            // Swaps the listener on field 0 to the current observable, so a replaced model's flag
            // no longer causes rebinds. Passing null leaves the field unwatched.
            updateRegistration(0, viewmodelIsLoading);
            // Example: a null model, and hence a null observable, hides the loader; a flag reading
            // true shows it.
            this.loader.setVisibility(viewmodelIsLoading != null && viewmodelIsLoading.get() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isLoading
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
