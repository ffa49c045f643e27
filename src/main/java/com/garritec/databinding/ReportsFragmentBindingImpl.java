/*
 * Binds the reports screen layout to a ReportsViewModelKotlin, turning its observable flags and
 * no-data message into view visibilities and text. The public constructor maps the view tree into
 * 21 slots, attaches four included layouts as child bindings, and calls invalidateAll so a first
 * binding pass is scheduled. Observable changes arrive in onFieldChange, which sets one bit of
 * mDirtyFlags per source and returns true so a rebind follows. executeBindings then takes and
 * clears those bits, recomputes only the blocks whose masks match, applies the results to views,
 * and finally runs the child bindings. setViewModel and invalidateAll set bits 0x400 and 0x800,
 * which every mask includes, so either forces a full recompute.
 */
package com.garritec.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ReportsFragmentBindingImpl extends ReportsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the 21 binding slots that mapBindings fills. View slot 0 holds two included
        // layouts, stored at slots 13 and 14. Slot 1 holds the tab layout, stored at slot 11. Slot
        // 7 holds the horizontal scroll view, stored at slot 12. These numbers must agree with the
        // casts in the private constructor, or a cast fails or picks the wrong view.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"fragment_create_test_for_performance", "create_test_subjects_for_performance_fragment"},
                        new int[] {13, 14} , new int[] {R.layout.fragment_create_test_for_performance,
                                R.layout.create_test_subjects_for_performance_fragment});
        sIncludes.setIncludes(1, new String[] {"tab_layout"},
                        new int[] {11} , new int[] {R.layout.tab_layout});
        sIncludes.setIncludes(7, new String[] {"performance_horizontal_scrollview"},
                new int[] {12} , new int[] {R.layout.performance_horizontal_scrollview});
    }

    static {
        // populate sparse array values
        sViewsWithIds = new android.util.SparseIntArray();
        // Views located by id fill slots 10 and 15 to 20, matching the indexes the private
        // constructor casts for those fields.
        sViewsWithIds.put(R.id.filterPopupView, 10);
        sViewsWithIds.put(R.id.reportTypeSelectorCapsuleLinearLayout, 15);
        sViewsWithIds.put(R.id.reportTypeSelectorCapsuleLayout, 16);
        sViewsWithIds.put(R.id.searchView, 17);
        sViewsWithIds.put(R.id.closeSearchButton, 18);
        sViewsWithIds.put(R.id.bottomCapsuleLinearLayout, 19);
        sViewsWithIds.put(R.id.bottomCapsuleLayout, 20);
    }

    /**
     * Bit set of pending changes. Starting at -1 sets every bit, and the constructor's
     * invalidateAll then replaces it with 0x800. Bits 0x1 to 0x200 match localFieldId 0 to 9 in
     * onFieldChange (id n sets 1 << n). 0x400 means a new view model and 0x800 a full invalidate.
     */
    private long mDirtyFlags = -1;

    /**
     * Root and three containers with no public field. They are held here so their tags can be
     * cleared, and executeBindings sets the visibility of the ones at slots 4 and 9.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * mapBindings walks root using sIncludes and sViewsWithIds and returns an Object[21], which
     * the private constructor casts slot by slot.
     */
    public ReportsFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ReportsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the local field count, one observer slot for each localFieldId 0 to 9 that
        // onFieldChange handles. Each bindings[n] index here must agree with the static tables
        // above.
        super(bindingComponent, root, 10
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
                , (com.garritec.databinding.FragmentCreateTestForPerformanceBinding) bindings[13]
                , (com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBinding) bindings[14]
                , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[2]
                , (android.view.View) bindings[10]
                , (android.widget.LinearLayout) bindings[3]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
                , (com.garritec.databinding.PerformanceHorizontalScrollviewBinding) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.HorizontalScrollView) bindings[15]
                , (android.widget.LinearLayout) bindings[1]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
                , (androidx.appcompat.widget.SearchView) bindings[17]
                , (android.widget.LinearLayout) bindings[5]
                , (com.garritec.databinding.TabLayoutBinding) bindings[11]
                );
        // Included bindings are attached as children. Their change callbacks come back to
        // onFieldChange as ids 8, 0, 9 and 4.
        setContainedBinding(this.createTestMode);
        setContainedBinding(this.createTestSubjectsSystems);
        // Clears the tags of views that bindings act on. The search button is the exception and
        // gets a fixed string tag instead of null.
        this.cumPerformanceWebView.setTag(null);
        this.headerUserSelectionLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.noDataLayout.setTag(null);
        setContainedBinding(this.performanceReportsScrollviewInclude);
        this.reportsMasterLayout.setTag(null);
        this.searchButton.setTag("SEARCH_ICON");
        this.searchViewLayout.setTag(null);
        setContainedBinding(this.sectionTabLayout);
        // Associates the root view with this binding so the binding can be found again from the
        // view.
        setRootTag(root);

        // Schedules the first pass. Without it, views keep their layout defaults until another
        // rebind is requested, for example by setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags. 0x800 is in every mask executeBindings tests, so any
        // bits already pending are covered anyway. The four children are invalidated as well, and
        // requestRebind schedules the pass.
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        sectionTabLayout.invalidateAll();
        performanceReportsScrollviewInclude.invalidateAll();
        createTestMode.invalidateAll();
        createTestSubjectsSystems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags. The method returns true if this binding
        // has any dirty bit or any of the four children still has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTabLayout.hasPendingBindings()) {
            return true;
        }
        if (performanceReportsScrollviewInclude.hasPendingBindings()) {
            return true;
        }
        if (createTestMode.hasPendingBindings()) {
            return true;
        }
        if (createTestSubjectsSystems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only BR.viewModel and returns false for any other id, so a caller can tell the
        // variable does not belong here. A value of another type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garritec.viewmodel.ReportsViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.garritec.viewmodel.ReportsViewModelKotlin ViewModel) {
        // The model may be null. In that case every observable reads as absent, and
        // executeBindings hides the master layout, the loading container, the header and the
        // scroll view, and shows the no-data layout with null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every mask, so all derived visibilities are recomputed from the new
            // model.
            mDirtyFlags |= 0x400L;
        }
        // Notifies listeners registered on this binding that the viewModel property changed, then
        // requests a rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding receives the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        performanceReportsScrollviewInclude.setLifecycleOwner(lifecycleOwner);
        createTestMode.setLifecycleOwner(lifecycleOwner);
        createTestSubjectsSystems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observer slot localFieldId to the handler that sets its dirty bit,
        // for example slot 6 (showSearch) sets 0x40. Returning true makes the base class schedule
        // a rebind. Ids outside 0 to 9 return false and cause nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCreateTestSubjectsSystems((com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNoDataMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsWebViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSectionTabLayout((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 5 :
                return onChangeViewModelIsDisplayView((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelShowSearch((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsTraditionalOrNgnListEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeCreateTestMode((com.garritec.databinding.FragmentCreateTestForPerformanceBinding) object, fieldId);
            case 9 :
                return onChangePerformanceReportsScrollviewInclude((com.garritec.databinding.PerformanceHorizontalScrollviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCreateTestSubjectsSystems(com.garritec.databinding.CreateTestSubjectsForPerformanceFragmentBinding CreateTestSubjectsSystems, int fieldId) {
        // Like every handler below, reacts only to BR._all, meaning the whole object changed. A
        // change reported for a single field id returns false and marks nothing. Bit 0x1 appears
        // in no mask of executeBindings, which runs this child every pass regardless.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDataMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelNoDataMessage, int fieldId) {
        // Bit 0x2 is part of masks 0xc82, 0xc86 and 0xc06, so a new message recomputes the no-data
        // layout, the header and the scroll view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsWebViewVisible(androidx.databinding.ObservableBoolean ViewModelIsWebViewVisible, int fieldId) {
        // Bit 0x4 is part of masks 0xc04, 0xc86 and 0xc06, covering the web view, the header and
        // the scroll view.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        // Bit 0x8 appears only in mask 0xc08, which drives the container at slot 9.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTabLayout(com.garritec.databinding.TabLayoutBinding SectionTabLayout, int fieldId) {
        // Bit 0x10 is tested by no mask. The tab layout child is executed unconditionally at the
        // end of executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisplayView(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsDisplayView, int fieldId) {
        // Bit 0x20 appears only in mask 0xc20, which drives reportsMasterLayout.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSearch(androidx.databinding.ObservableBoolean ViewModelShowSearch, int fieldId) {
        // Bit 0x40 appears only in mask 0xc40, which drives the three search-related views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTraditionalOrNgnListEmpty(androidx.databinding.ObservableBoolean ViewModelIsTraditionalOrNgnListEmpty, int fieldId) {
        // Bit 0x80 is part of masks 0xc82 and 0xc86, covering the no-data layout and the header.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateTestMode(com.garritec.databinding.FragmentCreateTestForPerformanceBinding CreateTestMode, int fieldId) {
        // Bit 0x100 is tested by no mask, and this child is executed every pass anyway.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePerformanceReportsScrollviewInclude(com.garritec.databinding.PerformanceHorizontalScrollviewBinding PerformanceReportsScrollviewInclude, int fieldId) {
        // Bit 0x200 is tested by no mask. This child's root visibility is driven by bits 0x2 and
        // 0x4 instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost. Bits above
        // 0x800 are added only to the local copy; they record which side of each condition was
        // taken and steer later blocks.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field definition for binding class
        com.garritec.viewmodel.ReportsViewModelKotlin viewModel = mViewModel;
        // Defaults for values whose block is skipped. They are never applied, because each setter
        // below tests the same mask as the block that computes its value.
        int viewModelIsWebViewVisibleViewVISIBLEViewGONE = 0;
        int headerUserSelectionVisibility = 0;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsDisplayViewViewVISIBLEViewGONE = 0;
        int viewModelShowSearchViewGONEViewVISIBLE = 0;
        int viewModelShowSearchViewVISIBLEViewGONE = 0;
        int performanceScrollviewVisibility = 0;
        int noDataLayoutVisibility = 0;
        java.lang.String noDataLayoutText = null;
        java.lang.String viewModelNoDataMessageGet = null;
        boolean ViewModelNoDataMessageIsEmpty = false;
        boolean viewModelNoDataMessageIsNotEmpty = false;
        boolean viewModelIsTraditionalOrNgnListEmptyGet = false;
        boolean viewModelIsTraditionalOrNgnListNotEmpty = false;
        boolean viewModelIsWebViewVisibleGet = false;
        boolean viewModelIsLoadingGet = false;
        boolean viewModelShowSearchGet = false;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsDisplayView = false;
        boolean webViewVisibleOrNoDataMessageNotEmpty = false;
        boolean hideHeaderUserSelection = false;
        boolean showNoDataLayout = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelNoDataMessage = null;
        androidx.databinding.ObservableBoolean viewModelIsTraditionalOrNgnListEmpty = null;
        androidx.databinding.ObservableBoolean viewModelIsWebViewVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsDisplayView = null;
        androidx.databinding.ObservableBoolean viewModelShowSearch = null;
        java.lang.Boolean viewModelIsDisplayViewGet = null;

        // Mask 0xc82 covers the no-data message (0x2), the list-empty flag (0x80), a new model or
        // a full invalidate. Both observables are read and re-registered at slots 1 and 7, so
        // later changes to them reach onFieldChange.
        if ((dirtyFlags & 0xc82L) != 0) {

                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                    // read viewModel.isTraditionalOrNgnListEmpty
                    viewModelIsTraditionalOrNgnListEmpty = viewModel.isTraditionalOrNgnListEmpty();
                }
                updateRegistration(1, viewModelNoDataMessage);
                updateRegistration(7, viewModelIsTraditionalOrNgnListEmpty);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.get()
                    viewModelNoDataMessageGet = viewModelNoDataMessage.get();
                }
                if(viewModelIsTraditionalOrNgnListEmpty != null) {
                    // read viewModel.isTraditionalOrNgnListEmpty.get()
                    viewModelIsTraditionalOrNgnListEmptyGet = viewModelIsTraditionalOrNgnListEmpty.get();
                }


                // Records the list-empty branch in the local flags: 0x800000000 when empty,
                // 0x400000000 otherwise.
                if ((dirtyFlags & 0xc82L) != 0) {
                    if(viewModelIsTraditionalOrNgnListEmptyGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                // read viewModel.noDataMessage.isEmpty()
                ViewModelNoDataMessageIsEmpty = (viewModelNoDataMessageGet) != null ? viewModelNoDataMessageGet.isEmpty() : false;
                // read !viewModel.noDataMessage.isEmpty()
                viewModelNoDataMessageIsNotEmpty = !ViewModelNoDataMessageIsEmpty;
                // A null message gives isEmpty false, so it counts as not empty. For example, null
                // gives notEmpty true, which sets 0x200000 here and later shows the no-data
                // layout. An empty string sets 0x100000 instead.
                if ((dirtyFlags & 0xc82L) != 0) {
                        if (viewModelNoDataMessageIsNotEmpty) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                }
        }
        // Mask 0xc86 adds the message and list bits because the header combines the web view flag
        // with them. The web view's own visibility uses the narrower 0xc04.
        if ((dirtyFlags & 0xc86L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWebViewVisible
                    viewModelIsWebViewVisible = viewModel.isWebViewVisible();
                }
                updateRegistration(2, viewModelIsWebViewVisible);


                if (viewModelIsWebViewVisible != null) {
                    // read viewModel.isWebViewVisible.get()
                    viewModelIsWebViewVisibleGet = viewModelIsWebViewVisible.get();
                }
                // 0x8000 and 0x4000 record whether the web view is visible for the 0xc04 case.
                if ((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsWebViewVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Bit 0x400000 marks the web view as hidden. That enables the block further down
                // that re-reads the message, which the OR needs only when the web view flag is
                // false.
                if ((dirtyFlags & 0xc86L) != 0) {
                    if(viewModelIsWebViewVisibleGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel.isWebViewVisible ? View.VISIBLE : View.GONE
                    viewModelIsWebViewVisibleViewVISIBLEViewGONE = ((viewModelIsWebViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Reads isLoading and registers it at slot 3. true maps to VISIBLE, while false or a null
        // observable maps to GONE for the container at slot 9.
        if ((dirtyFlags & 0xc08L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateRegistration(3, viewModelIsLoading);


                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.get()
                    viewModelIsLoadingGet = viewModelIsLoading.get();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelIsLoadingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isDisplayView holds a boxed Boolean. safeUnbox turns null into false, so a missing value
        // hides reportsMasterLayout instead of throwing.
        if ((dirtyFlags & 0xc20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDisplayView
                    viewModelIsDisplayView = viewModel.isDisplayView();
                }
                updateRegistration(5, viewModelIsDisplayView);


                if (viewModelIsDisplayView != null) {
                    // read viewModel.isDisplayView.get()
                    viewModelIsDisplayViewGet = viewModelIsDisplayView.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisplayView.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsDisplayView = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisplayViewGet);
        if ((dirtyFlags & 0xc20L) != 0) {
            if(androidDatabindingViewDataBindingSafeUnboxViewModelIsDisplayView) {
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x100000000L;
            }
        }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isDisplayView.get()) ? View.VISIBLE : View.GONE
                viewModelIsDisplayViewViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsDisplayView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // showSearch drives opposite visibilities. When true, the search view layout shows and the
        // search button and slot 4 container are GONE; when false, the reverse.
        if ((dirtyFlags & 0xc40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showSearch
                    viewModelShowSearch = viewModel.getShowSearch();
                }
                updateRegistration(6, viewModelShowSearch);


                if (viewModelShowSearch != null) {
                    // read viewModel.showSearch.get()
                    viewModelShowSearchGet = viewModelShowSearch.get();
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                    if(viewModelShowSearchGet) {
                            dirtyFlags |= 0x88000000L;
                    }
                    else {
                            dirtyFlags |= 0x44000000L;
                    }
                }


                // read viewModel.showSearch ? View.GONE : View.VISIBLE
                viewModelShowSearchViewGONEViewVISIBLE = ((viewModelShowSearchGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read viewModel.showSearch ? View.VISIBLE : View.GONE
                viewModelShowSearchViewVISIBLEViewGONE = ((viewModelShowSearchGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // the no-data message is only needed when the web view is hidden
        if ((dirtyFlags & 0x400000L) != 0) {

                // When the web view is hidden, the message is fetched again and re-registered at
                // slot 1. A null message here keeps the earlier isEmpty result rather than
                // resetting it.
                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelNoDataMessage = viewModel.getNoDataMessage();
                }
                updateRegistration(1, viewModelNoDataMessage);


                if (viewModelNoDataMessage != null) {
                    // read viewModel.noDataMessage.get()
                    viewModelNoDataMessageGet = viewModelNoDataMessage.get();
                }


                // read viewModel.noDataMessage.get().isEmpty()
                ViewModelNoDataMessageIsEmpty = (viewModelNoDataMessageGet != null) ? viewModelNoDataMessageGet.isEmpty() : ViewModelNoDataMessageIsEmpty;
                // read !viewModel.noDataMessage.get().isEmpty()
                viewModelNoDataMessageIsNotEmpty = !ViewModelNoDataMessageIsEmpty;
                if ((dirtyFlags & 0xc82L) != 0) {
                    if(viewModelNoDataMessageIsNotEmpty) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
        }
        // Example: with the web view hidden and the message "", the OR is false, so the
        // performance scroll view becomes VISIBLE. A visible web view or a non-empty message makes
        // it GONE.
        if ((dirtyFlags & 0xc86L) != 0) {

                // read viewModel.isWebViewVisible || !viewModel.noDataMessage.isEmpty()
                webViewVisibleOrNoDataMessageNotEmpty = (viewModelIsWebViewVisibleGet) ? true : viewModelNoDataMessageIsNotEmpty;
                if ((dirtyFlags & 0xc86L) != 0) {
                    if(webViewVisibleOrNoDataMessageNotEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0xc06L) != 0) {
                    if(webViewVisibleOrNoDataMessageNotEmpty) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }

                    performanceScrollviewVisibility = ((webViewVisibleOrNoDataMessageNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // 0x102000 matches when the OR was true (0x2000) or the message was empty (0x100000). In
        // both cases the list-empty flag is needed next, so it is fetched again and re-registered
        // at slot 7.
        if ((dirtyFlags & 0x102000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isTraditionalOrNgnListEmpty
                    viewModelIsTraditionalOrNgnListEmpty = viewModel.isTraditionalOrNgnListEmpty();
                }
                updateRegistration(7, viewModelIsTraditionalOrNgnListEmpty);


                if(viewModelIsTraditionalOrNgnListEmpty != null) {
                    // read viewModel.isTraditionalOrNgnListEmpty.get()
                    viewModelIsTraditionalOrNgnListEmptyGet = viewModelIsTraditionalOrNgnListEmpty.get();
                }
                if ((dirtyFlags & 0xc82L) != 0) {
                    if(viewModelIsTraditionalOrNgnListEmptyGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                // The negation is computed only when the OR was true, the only case in which the
                // header's AND reads it. Otherwise it stays false, which keeps the header visible.
                if ((dirtyFlags & 0x2000L) != 0) {
                    // read !viewModel.isTraditionalOrNgnListEmpty.get()
                    viewModelIsTraditionalOrNgnListNotEmpty = !viewModelIsTraditionalOrNgnListEmptyGet;
                }
        }
        if ((dirtyFlags & 0xc86L) != 0) {

                // Example: with the web view visible and the list not empty, hide is true and the
                // header is GONE. If the list is empty or the OR is false, the header is VISIBLE.
                hideHeaderUserSelection = webViewVisibleOrNoDataMessageNotEmpty && viewModelIsTraditionalOrNgnListNotEmpty;
                if ((dirtyFlags & 0xc86L) != 0) {
                    if(hideHeaderUserSelection) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                headerUserSelectionVisibility = ((hideHeaderUserSelection) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The no-data layout shows when the message is non-empty or null, or when the list is
        // empty. Its text is the no_results_found string when the list is empty, otherwise the
        // message itself. For example, with the list not empty and message "x", it shows "x".
        if ((dirtyFlags & 0xc82L) != 0) {

                // read !viewModel.noDataMessage.isEmpty() || viewModel.isTraditionalOrNgnListEmpty.get()
                showNoDataLayout = (viewModelNoDataMessageIsNotEmpty) ? true : viewModelIsTraditionalOrNgnListEmptyGet;
                if ((dirtyFlags & 0xc82L) != 0) {
                    if(showNoDataLayout) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }

                noDataLayoutVisibility = ((showNoDataLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.isTraditionalOrNgnListEmpty.get() ? noDataLayout.getResources().getString(R.string.no_results_found) : viewModel.noDataMessage.get()
                noDataLayoutText = ((viewModelIsTraditionalOrNgnListEmptyGet) ? (noDataLayout.getResources().getString(R.string.no_results_found)) : (viewModelNoDataMessageGet));
        }

        // Each view is updated only when its mask matched, so views whose inputs did not change
        // are left untouched.
        if ((dirtyFlags & 0xc04L) != 0) {
            this.cumPerformanceWebView.setVisibility(viewModelIsWebViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc86L) != 0) {
            this.headerUserSelectionLayout.setVisibility(headerUserSelectionVisibility);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView4.setVisibility(viewModelShowSearchViewGONEViewVISIBLE);
            this.searchButton.setVisibility(viewModelShowSearchViewGONEViewVISIBLE);
            this.searchViewLayout.setVisibility(viewModelShowSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView9.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc82L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noDataLayout, noDataLayoutText);
            this.noDataLayout.setVisibility(noDataLayoutVisibility);
        }
        if ((dirtyFlags & 0xc06L) != 0) {
            // The included scroll view is shown or hidden through its binding's root view.
            this.performanceReportsScrollviewInclude.getRoot().setVisibility(performanceScrollviewVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.reportsMasterLayout.setVisibility(viewModelIsDisplayViewViewVISIBLEViewGONE);
        }
        // Children run on every pass after this binding's own views are updated, whatever child
        // bits were set.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(performanceReportsScrollviewInclude);
        executeBindingsOn(createTestMode);
        executeBindingsOn(createTestSubjectsSystems);
    }
}
