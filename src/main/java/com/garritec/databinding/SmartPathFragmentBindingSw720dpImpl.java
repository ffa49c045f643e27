/*
 * Binds a GetSmartPathStatsViewModelKotlin to the wide-screen variant of the smart path fragment
 * layout. It follows the same flow as the default layout: setters and observable callbacks set
 * bits in mDirtyFlags, and executeBindings clears them and refreshes only the affected views. Bit
 * 0x1 stands for the stats list, 0x2 for loading, 0x4 for header expansion, 0x8 for the view model
 * reference and 0x10 for a full refresh. Here the header-expanded state toggles the RelativeLayout
 * at slot 2 rather than the description view, and this layout also supplies the patent-pending
 * image and the header text view to the base class.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class SmartPathFragmentBindingSw720dpImpl extends SmartPathFragmentBinding {

    /**
     * No included layouts are bound, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views that have no binding expression, mapped to slots 5 to 9 after the root and the
     * four expression-bound views at 0 to 4.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.performanceHeaderLayout, 5);
        sViewsWithIds.put(R.id.performanceTitle, 6);
        sViewsWithIds.put(R.id.performanceDescription, 7);
        sViewsWithIds.put(R.id.patent_pending_img, 8);
        sViewsWithIds.put(R.id.smartPathHeaderTv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * RelativeLayout at slot 2, whose visibility follows the header-expanded state.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Progress bar at slot 3, visible only while loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public SmartPathFragmentBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, hold every view found either by its binding tag or through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SmartPathFragmentBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used with updateRegistration. Unlike the default
        // layout, all seven base view arguments are non-null here, with the description, image and
        // header text coming from the id-only slots 7, 8 and 9.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the binding tags of the expression-bound views. The id-only views keep whatever
        // tag they had.
        this.expandCollapseComparisionTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.smartpathRecyclerView.setTag(null);
        setRootTag(root);
        // Ensures the first pass writes every bound view, whether or not a view model has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with just the full-refresh bit. Every mask
                // in executeBindings includes 0x10, so all three groups run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is pending, even one that came only from an observable
            // callback.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than smartpathViewModel returns false and is ignored.
        if (BR.smartpathViewModel == variableId) {
            setSmartpathViewModel((com.garritec.viewmodel.GetSmartPathStatsViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSmartpathViewModel(@Nullable com.garritec.viewmodel.GetSmartPathStatsViewModelKotlin SmartpathViewModel) {
        // After the reference is stored, bit 0x8 makes the next pass re-read all three
        // observables. A null view model leaves the list null, loading false and the header
        // collapsed.
        this.mSmartpathViewModel = SmartpathViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.smartpathViewModel);
        // Schedules executeBindings. The flags set above tell that pass what to refresh.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot index given to updateRegistration: 0 for the list, 1 for loading,
        // 2 for header expansion. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSmartpathViewModelSmartPathStatsList((androidx.databinding.ObservableList<com.garritec.bean.SmartPathStatsKotlin>) object, fieldId);
            case 1 :
                return onChangeSmartpathViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSmartpathViewModelIsPerformanceHeaderExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 only for a BR._all notification. Other field ids return false, so no rebind
     * follows.
     */
    private boolean onChangeSmartpathViewModelSmartPathStatsList(androidx.databinding.ObservableList<com.garritec.bean.SmartPathStatsKotlin> SmartpathViewModelSmartPathStatsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls under the 0x1a mask, so only the progress bar and recycler visibility are
     * refreshed.
     */
    private boolean onChangeSmartpathViewModelLoading(androidx.databinding.ObservableBoolean SmartpathViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls under the 0x1c mask, which refreshes the arrow text and the RelativeLayout
     * visibility.
     */
    private boolean onChangeSmartpathViewModelIsPerformanceHeaderExpanded(androidx.databinding.ObservableBoolean SmartpathViewModelIsPerformanceHeaderExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock. Changes arriving during the view
            // writes below set new bits rather than being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.GetSmartPathStatsViewModelKotlin smartpathViewModel = mSmartpathViewModel;
        androidx.databinding.ObservableList<com.garritec.bean.SmartPathStatsKotlin> smartpathViewModelSmartPathStatsList = null;
        androidx.databinding.ObservableBoolean isLoadingViewVisible = null;
        boolean smartpathViewModelIsLoading = false;
        androidx.databinding.ObservableBoolean isPerformanceHeaderExpanded = null;
        int smartpathViewModelLoadingViewGONESmartpathViewModelLoadingViewVISIBLE = 0;
        boolean smartpathViewModelIsPerformanceHeaderExpanded = false;
        int isLoadingViewVisibility = 0;
        java.lang.String expandCollapseComparisionTVText = null;
        int performanceDescriptionVisibility = 0;

        // Skips every read when no input bit (0x1f) is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means list, view model or full refresh. Setting a view model (0x8) therefore
            // re-reads the list here and also satisfies 0x1a and 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {

                if (smartpathViewModel != null) {
                    // read smartpathViewModel.smartPathStatsList
                    smartpathViewModelSmartPathStatsList = smartpathViewModel.getSmartPathStatsList();
                }
                // Re-points the slot-0 listener at the current list, or unregisters it when the
                // list is null.
                updateRegistration(0, smartpathViewModelSmartPathStatsList);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (smartpathViewModel != null) {
                    // read smartpathViewModel.loading
                    isLoadingViewVisible = smartpathViewModel.isLoading();
                }
                updateRegistration(1, isLoadingViewVisible);


                // With no view model or no loading observable, the flag stays false.
                if (isLoadingViewVisible != null) {
                    // read smartpathViewModel.loading.get()
                    smartpathViewModelIsLoading = isLoadingViewVisible.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(smartpathViewModelIsLoading) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read smartpathViewModel.loading.get() ? View.GONE : View.VISIBLE
                    smartpathViewModelLoadingViewGONESmartpathViewModelLoadingViewVISIBLE = ((smartpathViewModelIsLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read smartpathViewModel.loading.get() ? View.VISIBLE : View.GONE
                    isLoadingViewVisibility = ((smartpathViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Expanded picks fa_up_arrow and VISIBLE. Collapsed or a null view model picks
            // fa_down_arrow and GONE.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (smartpathViewModel != null) {
                    // read smartpathViewModel.performanceHeaderExpanded
                    isPerformanceHeaderExpanded = smartpathViewModel.isPerformanceHeaderExpanded();
                }
                // Keeps slot 2 listening to the current header observable, so toggling it later
                // sets bit 0x4.
                updateRegistration(2, isPerformanceHeaderExpanded);


                if (isPerformanceHeaderExpanded != null) {
                    // read smartpathViewModel.performanceHeaderExpanded.get()
                    smartpathViewModelIsPerformanceHeaderExpanded = isPerformanceHeaderExpanded.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if(smartpathViewModelIsPerformanceHeaderExpanded) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }



                    // read smartpathViewModel.performanceHeaderExpanded.get() ? @string/fa_up_arrow : @string/fa_down_arrow
                    expandCollapseComparisionTVText = expandCollapseComparisionTV.getResources().getString((smartpathViewModelIsPerformanceHeaderExpanded) ? (R.string.fa_up_arrow) : (R.string.fa_down_arrow));
                    // read smartpathViewModel.performanceHeaderExpanded.get() ? View.VISIBLE : View.GONE
                    performanceDescriptionVisibility = ((smartpathViewModelIsPerformanceHeaderExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The expanded state drives the RelativeLayout at slot 2, so that whole container shows or
        // hides.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseComparisionTV, expandCollapseComparisionTVText);
            this.mboundView2.setVisibility(performanceDescriptionVisibility);
        }
        // Loading true makes the progress bar VISIBLE and the recycler GONE. False does the
        // reverse.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(isLoadingViewVisibility);
            this.smartpathRecyclerView.setVisibility(smartpathViewModelLoadingViewGONESmartpathViewModelLoadingViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // Runs only for list, view model or full-refresh changes, and passes the list,
                // possibly null, to the adapter's static setData.
                com.garritec.adapters.SmartPathStatsRecyclerAdapterKotlin.setData(this.smartpathRecyclerView, smartpathViewModelSmartPathStatsList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
