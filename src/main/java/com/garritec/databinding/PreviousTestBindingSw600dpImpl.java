/*
 * Connects a previous_test layout variant whose view tree has every view the base class declares
 * to a PreviousTestViewModelKotlin. Two tab rows, a toolbar and two header layouts are included
 * inside the main LinearLayout, and a filter popup is included directly in the root FrameLayout.
 * Construction maps ten slots, passes all of them to the base class and registers six included
 * bindings as children. Model and observable changes set bits in mDirtyFlags under the lock.
 * executeBindings takes those bits, sets the loading row's visibility and the RecyclerView's data
 * as needed, then lets each child rebind. Invalidation, pending checks and the lifecycle owner are
 * forwarded to all six children.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class PreviousTestBindingSw600dpImpl extends PreviousTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root FrameLayout, 1 main LinearLayout, 2 RecyclerView, 3 inner
        // LinearLayout, 4 to 8 the includes inside slot 1, and 9 the include under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Names, slots and layout ids pair up by position. For example, the fourth entry puts the
        // section-type header binding at slot 7 and the fifth puts the test-type header at slot 8.
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout", "tab_layout", "previous_test_toolbar", "previous_test_header_section_type", "previous_test_header_test_type"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.garritec.R.layout.tab_layout,
                com.garritec.R.layout.tab_layout,
                com.garritec.R.layout.previous_test_toolbar,
                com.garritec.R.layout.previous_test_header_section_type,
                com.garritec.R.layout.previous_test_header_test_type});
        // The filter popup is included under the root view itself (slot 0), not under the main
        // layout at slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"sortby_narrowby_filter_popup_layout"},
            new int[] {9},
            new int[] {com.garritec.R.layout.sortby_narrowby_filter_popup_layout});
        // No views are located by id, so mapping uses only the tagged views and the includes.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings fills the ten-slot array from the tree under root; the private constructor
     * unpacks it.
     */
    public PreviousTestBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PreviousTestBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All nine base-class fields are filled here. detailedTestInfo is the root FrameLayout at
        // slot 0, and filterPopupView and both header bindings are non-null, unlike in
        // PreviousTestBindingImpl.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[0], (com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garritec.databinding.TabLayoutBinding) bindings[4], (com.garritec.databinding.PreviousTestHeaderSectionTypeBinding) bindings[7]
            , (com.garritec.databinding.TabLayoutBinding) bindings[5], (com.garritec.databinding.PreviousTestHeaderTestTypeBinding) bindings[8]
            , (com.garritec.databinding.PreviousTestToolbarBinding) bindings[6]
            );
        // The root is also detailedTestInfo in this variant, so its mapping tag is cleared through
        // that field.
        this.detailedTestInfo.setTag(null);
        // Registers the filter popup as a child; the other five includes follow after the views at
        // slots 1 to 3.
        setContainedBinding(this.filterPopupView);
        // Slot 3 has no public field but is kept because executeBindings sets its visibility from
        // the loading flag.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.previousTestMainLayout.setTag(null);
        this.previousTestRecylerView.setTag(null);
        setContainedBinding(this.sectionTabLayout);
        setContainedBinding(this.sectionTypeHeaderMaster);
        setContainedBinding(this.testTabRow);
        setContainedBinding(this.testTypeHeaderMaster);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup of that view returns this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Bit 9 (0x200) alone makes every expression recompute, since 0x200 is in each mask
     * executeBindings tests. Each of the six children keeps its own flags, so each is invalidated
     * too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        sectionTabLayout.invalidateAll();
        testTabRow.invalidateAll();
        toolbar.invalidateAll();
        sectionTypeHeaderMaster.invalidateAll();
        testTypeHeaderMaster.invalidateAll();
        filterPopupView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding's flags are non-zero or any of the six children has pending
     * work. Own flags are checked under the lock first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTabLayout.hasPendingBindings()) {
            return true;
        }
        if (testTabRow.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (sectionTypeHeaderMaster.hasPendingBindings()) {
            return true;
        }
        if (testTypeHeaderMaster.hasPendingBindings()) {
            return true;
        }
        if (filterPopupView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any BR id other than previousTestViewModel, which tells callers that this
     * layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.previousTestViewModel == variableId) {
            setPreviousTestViewModel((com.garritec.viewmodel.PreviousTestViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 8 (0x100) and requesting a rebind, so the next pass
     * reads the new model. Bit 8 is in both 0x340 and 0x380, so both view expressions are
     * recomputed.
     */
    @Override
    public void setPreviousTestViewModel(@Nullable com.garritec.viewmodel.PreviousTestViewModelKotlin PreviousTestViewModel) {
        this.mPreviousTestViewModel = PreviousTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own bindable property.
        notifyPropertyChanged(BR.previousTestViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all six included bindings, so any lifecycle-aware observation inside
     * them follows this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        testTabRow.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        sectionTypeHeaderMaster.setLifecycleOwner(lifecycleOwner);
        testTypeHeaderMaster.setLifecycleOwner(lifecycleOwner);
        filterPopupView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Ids 0 to 5 belong to the included bindings and 6 and 7 to the model's observables. Each
     * handler sets one bit from the flag mapping and returns whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTestTypeHeaderMaster((com.garritec.databinding.PreviousTestHeaderTestTypeBinding) object, fieldId);
            case 1 :
                return onChangeSectionTabLayout((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.garritec.databinding.PreviousTestToolbarBinding) object, fieldId);
            case 3 :
                return onChangeTestTabRow((com.garritec.databinding.TabLayoutBinding) object, fieldId);
            case 4 :
                return onChangeSectionTypeHeaderMaster((com.garritec.databinding.PreviousTestHeaderSectionTypeBinding) object, fieldId);
            case 5 :
                return onChangeFilterPopupView((com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding) object, fieldId);
            case 6 :
                return onChangePreviousTestViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePreviousTestViewModelGetTestRecordListForDisplay((androidx.databinding.ObservableArrayList<com.garritec.bean.TestRecordKotlin>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTestTypeHeaderMaster(com.garritec.databinding.PreviousTestHeaderTestTypeBinding TestTypeHeaderMaster, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. Other field ids return false and
        // request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTabLayout(com.garritec.databinding.TabLayoutBinding SectionTabLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.garritec.databinding.PreviousTestToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTestTabRow(com.garritec.databinding.TabLayoutBinding TestTabRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTypeHeaderMaster(com.garritec.databinding.PreviousTestHeaderSectionTypeBinding SectionTypeHeaderMaster, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFilterPopupView(com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding FilterPopupView, int fieldId) {
        // A whole-object change of the filter popup binding sets bit 5 (0x20).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviousTestViewModelIsLoading(androidx.databinding.ObservableBoolean PreviousTestViewModelIsLoading, int fieldId) {
        // A change of the ObservableBoolean is reported as BR._all, which sets bit 6 and leads to
        // the loading row's visibility being recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviousTestViewModelGetTestRecordListForDisplay(androidx.databinding.ObservableArrayList<com.garritec.bean.TestRecordKotlin> PreviousTestViewModelGetTestRecordListForDisplay, int fieldId) {
        // A change to the observed list reported as BR._all sets bit 7, so the RecyclerView
        // receives the list again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock. Bits set after this point remain for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList<com.garritec.bean.TestRecordKotlin> previousTestViewModelGetTestRecordListForDisplay = null;
        com.garritec.viewmodel.PreviousTestViewModelKotlin previousTestViewModel = mPreviousTestViewModel;
        androidx.databinding.ObservableBoolean previousTestViewModelIsLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoading = false;

        // 0x3c0 is bits 6 to 9 (loading flag, list, model, full invalidate). With none of them
        // set, only the children run.
        if ((dirtyFlags & 0x3c0L) != 0) {


                // 0x340 leaves out the list bit. For example, after a list-only change the flags
                // are 0x80, and 0x80 & 0x340 = 0, so the visibility block is skipped.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (previousTestViewModel != null) {
                            // read previousTestViewModel.isLoading
                            previousTestViewModelIsLoading = previousTestViewModel.isLoading();
                        }
                        // Points slot 6 at the current ObservableBoolean, or at null when there is
                        // no model, so later changes route to onFieldChange case 6.
                        updateRegistration(6, previousTestViewModelIsLoading);


                        // The value stays false with a null model or a null isLoading, which
                        // yields GONE.
                        if (previousTestViewModelIsLoading != null) {
                            // read previousTestViewModel.isLoading.get()
                            androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoading = previousTestViewModelIsLoading.get();
                        }
                    // Bits 10 and 11 note which ternary branch was taken; they change only the
                    // local snapshot.
                    if((dirtyFlags & 0x340L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoading) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read previousTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x380 leaves out the loading bit, so a change to isLoading alone (0x40) does not
                // hand the list to the adapter again.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (previousTestViewModel != null) {
                            // read previousTestViewModel.getTestRecordListForDisplay()
                            previousTestViewModelGetTestRecordListForDisplay = previousTestViewModel.getTestRecordListForDisplay();
                        }
                        // Points slot 7 at the current list, so list changes reach onFieldChange
                        // case 7.
                        updateRegistration(7, previousTestViewModelGetTestRecordListForDisplay);
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Shows the row at slot 3 while loading and removes it from layout otherwise.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The adapter's static setData receives the list, or null when there is no model.
            com.garritec.adapters.PreviousTestRecyclerAdapterKotlin.setData(this.previousTestRecylerView, previousTestViewModelGetTestRecordListForDisplay);
        }
        // The six children apply their own pending work after this layout's views are updated.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(testTabRow);
        executeBindingsOn(toolbar);
        executeBindingsOn(sectionTypeHeaderMaster);
        executeBindingsOn(testTypeHeaderMaster);
        executeBindingsOn(filterPopupView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): testTypeHeaderMaster
        flag 1 (0x2L): sectionTabLayout
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): testTabRow
        flag 4 (0x10L): sectionTypeHeaderMaster
        flag 5 (0x20L): filterPopupView
        flag 6 (0x40L): previousTestViewModel.isLoading
        flag 7 (0x80L): previousTestViewModel.getTestRecordListForDisplay
        flag 8 (0x100L): previousTestViewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): previousTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): previousTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
