/*
 * Binds a GetSmartPathStatsViewModelKotlin to the smart path fragment layout. It reads the view
 * model's stats list, its loading flag and its header-expanded flag, listens to each of those
 * observables, and pushes them into the arrow text, the description visibility, the progress bar
 * and the recycler. setSmartpathViewModel, invalidateAll and the onChange handlers only set bits
 * in mDirtyFlags, and executeBindings later takes and clears those bits and refreshes just the
 * views whose inputs they cover. Bit 0x1 stands for the list, 0x2 for loading, 0x4 for the header
 * state, 0x8 for the view model reference and 0x10 for a full refresh.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class SmartPathFragmentBindingImpl extends SmartPathFragmentBinding {

    /**
     * Null because this layout binds no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that carry an id but no binding expression to their slot in the bindings array.
     * Slots 0 to 4 go to the root and the bound views, so the header layout takes 5 and the title
     * takes 6.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.performanceHeaderLayout, 5);
        sViewsWithIds.put(R.id.performanceTitle, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Progress bar at slot 3, shown only while the view model reports loading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public SmartPathFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array, indices 0 to 6, which the
        // private constructor then casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SmartPathFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can register, matching localFieldId 0 to
        // 2 in onFieldChange. The two null arguments leave the base's ImageView field and one
        // CustomTextView field null, because this layout does not contain those views.
        super(bindingComponent, root, 3
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.ImageView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Clears the tag each bound view carried so that mapBindings could locate it, freeing the
        // tag for other use.
        this.expandCollapseComparisionTV.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.performanceDescription.setTag(null);
        this.smartpathRecyclerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the first executeBindings writes every
        // view even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the initial all-ones value becomes just 0x10, a bit
                // that every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including bits set by observable changes that no pass has
            // consumed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the smartpathViewModel variable is known here. Any other id returns false and
        // changes nothing.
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
        // Bit 0x8 appears in all three masks (0x19, 0x1a, 0x1c), so a new view model makes the
        // next pass re-read the list, loading and header observables and move the listeners onto
        // them.
        this.mSmartpathViewModel = SmartpathViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.smartpathViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 for the
        // list, 1 for loading, 2 for header expansion.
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
     * Only a BR._all notification marks the list dirty (bit 0x1) and returns true. Any other
     * fieldId returns false and leaves the flags untouched.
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
     * Sets bit 0x2, which only the 0x1a mask covers, so a loading change refreshes the progress
     * bar and the recycler visibility but not the list data.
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
     * Sets bit 0x4, covered only by the 0x1c mask, so the arrow text and the description
     * visibility alone are redone.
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
            // Takes the flags and clears them under the lock, so a change that arrives while views
            // are being written sets fresh bits for another pass instead of being lost.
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

        // 0x1f covers every input bit. If none of them is set, all the locals keep their defaults
        // and no view is written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is list, view model or full refresh. For example, a list-only change (0x1)
            // matches only this mask, while setting a new view model (0x8) matches this mask, 0x1a
            // and 0x1c.
            if ((dirtyFlags & 0x19L) != 0) {

                if (smartpathViewModel != null) {
                    // read smartpathViewModel.smartPathStatsList
                    smartpathViewModelSmartPathStatsList = smartpathViewModel.getSmartPathStatsList();
                }
                // Moves the slot-0 listener onto the current list, or drops it when the list is
                // null, so later list changes reach onFieldChange with id 0.
                updateRegistration(0, smartpathViewModelSmartPathStatsList);
            }
            // Loading true gives the progress bar VISIBLE and the recycler GONE. Loading false, or
            // a null view model or observable, leaves the flag false and gives the reverse.
            if ((dirtyFlags & 0x1aL) != 0) {


                if (smartpathViewModel != null) {
                    // read smartpathViewModel.loading
                    isLoadingViewVisible = smartpathViewModel.isLoading();
                }
                updateRegistration(1, isLoadingViewVisible);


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
            // Expanded gives the up-arrow string and a VISIBLE description. Collapsed, or a null
            // view model, gives the down arrow and GONE.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (smartpathViewModel != null) {
                    // read smartpathViewModel.performanceHeaderExpanded
                    isPerformanceHeaderExpanded = smartpathViewModel.isPerformanceHeaderExpanded();
                }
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
        // View writes happen after all the reads and reuse the same masks, so each view is touched
        // only when one of its inputs is dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expandCollapseComparisionTV, expandCollapseComparisionTVText);
            this.performanceDescription.setVisibility(performanceDescriptionVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setVisibility(isLoadingViewVisibility);
            this.smartpathRecyclerView.setVisibility(smartpathViewModelLoadingViewGONESmartpathViewModelLoadingViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                // The list may be null here when no view model is set. The static setData receives
                // it as is.
                com.garritec.adapters.SmartPathStatsRecyclerAdapterKotlin.setData(this.smartpathRecyclerView, smartpathViewModelSmartPathStatsList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
