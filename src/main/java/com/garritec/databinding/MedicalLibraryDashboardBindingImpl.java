/*
 * Binds the default medical_library_dashboard layout. The root ConstraintLayout holds two included
 * layouts, search results and recent searches, and a LinearLayout that is visible only while the
 * view model's isLoading is true. A long dirty mask records what changed: 0x1 and 0x2 for the
 * included bindings, 0x4 for isLoading, 0x8 for the view model and 0x10 for invalidateAll. Setters
 * and change callbacks only set bits and request a rebind. executeBindings then takes and clears
 * the mask under the lock, recomputes the visibility when any of 0x4, 0x8 or 0x10 is set, and then
 * runs both included bindings.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel;

public class MedicalLibraryDashboardBindingImpl extends MedicalLibraryDashboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size of 8 matches the slot count given to mapBindings. The includes sit under
        // root slot 0, and their bindings land in slots 2 (search results) and 3 (recent
        // searches), which the constructor casts to the included binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"search_results_layout", "search_recent_layout"},
            new int[] {2, 3},
            new int[] {R.layout.search_results_layout,
                R.layout.search_recent_layout});
        // Views that have ids but no binding expressions get fixed slots 4 to 7, which the
        // constructor reads back as searchViewLayout, searchView, closeButton and
        // articlesRecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchViewLayout, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.closeButton, 6);
        sViewsWithIds.put(R.id.articlesRecyclerView, 7);
    }
    /**
     * The loading container from slot 1. It has no public field and is driven only by isLoading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * All bits are set until the constructor's invalidateAll replaces the mask with 0x10.
     */
    private  long mDirtyFlags = -1L;
    public MedicalLibraryDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an 8-element array using the slot layout
        // defined in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MedicalLibraryDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observable slots match onFieldChange cases 0 to 2. The nulls stand for views that
        // exist only in the sw600dp layout.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (android.widget.LinearLayout) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (android.view.View) null
            , (android.view.View) null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) null
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.databinding.SearchRecentLayoutBinding) bindings[3]
            , (android.widget.LinearLayout) null
            , (com.garritec.databinding.SearchResultsLayoutBinding) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) null
            , (android.view.View) null
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the lookup tags once mapBindings has resolved these views.
        this.mboundView1.setTag(null);
        this.medicalLibraryDashboardLayout.setTag(null);
        // Registers the included bindings as contained, so a rebind they request is routed through
        // this binding.
        setContainedBinding(this.searchLayoutLinearLayout);
        setContainedBinding(this.searchResultsView);
        // Stores this binding on the root view so bind and DataBindingUtil can retrieve it from
        // that view.
        setRootTag(root);
        // Forces the first pass to compute every value, because 0x10 falls inside the 0x1c mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, so any pending bits are replaced by the
                // single "everything" bit 0x10.
                mDirtyFlags = 0x10L;
        }
        // The included layouts are invalidated too, otherwise their first pass would skip their
        // own values.
        searchResultsView.invalidateAll();
        searchLayoutLinearLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either this binding's own bits or pending work in either included
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchResultsView.hasPendingBindings()) {
            return true;
        }
        if (searchLayoutLinearLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable exists in this layout. Any other id leaves the binding
        // untouched and returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.MedicalLibraryDashboardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.MedicalLibraryDashboardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 lies inside 0x1c, so a new model, or null, makes the next pass re-read isLoading
            // and re-register its observer.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of the @Bindable viewmodel property before the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the included bindings so they observe under the same
        // owner.
        searchResultsView.setLifecycleOwner(lifecycleOwner);
        searchLayoutLinearLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 2 is the isLoading
        // ObservableBoolean registered in executeBindings. Returning true makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayoutLinearLayout((com.garritec.databinding.SearchRecentLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSearchResultsView((com.garritec.databinding.SearchResultsLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewmodelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchLayoutLinearLayout(com.garritec.databinding.SearchRecentLayoutBinding SearchLayoutLinearLayout, int fieldId) {
        // Only a whole-object change (BR._all) is handled. A change to a single property id
        // returns false and triggers no rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                // 0x1 is outside 0x1c, so the visibility is not recomputed. The included binding
                // still runs through executeBindingsOn.
                mDirtyFlags |= 0x1L;
        }
            return true;
    }
    private boolean onChangeSearchResultsView(com.garritec.databinding.SearchResultsLayoutBinding SearchResultsView, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
            return true;
    }
    private boolean onChangeViewmodelIsLoading(androidx.databinding.ObservableBoolean ViewmodelIsLoading, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
                // 0x4 lies inside 0x1c, so a toggle of isLoading re-evaluates the container's
                // visibility on the next pass.
                mDirtyFlags |= 0x4L;
        }
            return true;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means changes that arrive during this pass
        // set new bits for the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelIsLoadingJavaLangObject = false;
        com.garritec.viewmodel.MedicalLibraryDashboardViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingViewVISIBLEViewGONE = 0;

        // 0x1c is 0x4, 0x8 and 0x10 combined. For example, if only 0x2 is set, the block is
        // skipped and the container keeps its current visibility.
        if ((dirtyFlags & 0x1cL) != 0) {



                // With a null model, viewmodelIsLoading stays null, the value stays false and the
                // container becomes GONE.
                if (viewmodel != null) {
                    // read viewmodel.isLoading
                    viewmodelIsLoading = viewmodel.isLoading();
                }
                // Re-points slot 2 at the current ObservableBoolean, so a replaced model's
                // observable stops triggering rebinds. Passing null unregisters the slot.
                updateRegistration(2, viewmodelIsLoading);


                if (viewmodelIsLoading != null) {
                    // read viewmodel.isLoading.get()
                    viewmodelIsLoadingJavaLangObject = viewmodelIsLoading.get();
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewmodelIsLoadingJavaLangObject) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsLoadingJavaLangObject);
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.isLoading.get()) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // isLoading true gives View.VISIBLE and false gives View.GONE, so a hidden container
            // takes no space in the layout.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewmodelIsLoadingViewVISIBLEViewGONE);
        }
        // The included bindings run after this one on every pass, whatever the mask held. Each
        // applies only its own dirty values.
        executeBindingsOn(searchResultsView);
        executeBindingsOn(searchLayoutLinearLayout);
    }
}
