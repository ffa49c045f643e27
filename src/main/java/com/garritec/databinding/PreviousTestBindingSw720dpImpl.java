/*
 * Binds the large-screen previous-test screen to a PreviousTestViewModelKotlin and drives two
 * views from it. The model's isLoading flag sets the visibility of an inner LinearLayout, and its
 * display list is handed to the RecyclerView. Six included layouts get their own bindings: two tab
 * rows, a toolbar, two headers and a filter popup. Lifecycle, invalidate, pending and execute
 * calls are forwarded to those six after this binding's own work. Pending work is held as bits in
 * mDirtyFlags. The setter and change callbacks set those bits under a lock, and executeBindings
 * consumes them once and re-registers listeners on the two observables it reads.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class PreviousTestBindingSw720dpImpl extends PreviousTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. Slot 0 includes the filter popup layout at slot 9, and slot 1
        // includes the two tab rows, the toolbar and the two headers at slots 4 to 8. The array
        // from mapBindings therefore holds child bindings in slots 4 to 9, not plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"sortby_narrowby_filter_popup_layout"},
            new int[] {9},
            new int[] { R.layout.sortby_narrowby_filter_popup_layout});
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout", "tab_layout", "previous_test_toolbar", "previous_test_header_section_type", "previous_test_header_test_type"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {R.layout.tab_layout, R.layout.tab_layout,
                R.layout.previous_test_toolbar, R.layout.previous_test_header_section_type,
                R.layout.previous_test_header_test_type});
        // Null because no slot is filled by view id alone: slots 0 to 3 are views and slots 4 to 9
        // are the included bindings above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public PreviousTestBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the ten slots from the root view. The private constructor then casts
        // each slot to its declared type, so a slot holding a different type fails here with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PreviousTestBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable ids, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[0]
            , (com.garritec.databinding.SortbyNarrowbyFilterPopupLayoutBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garritec.databinding.TabLayoutBinding) bindings[4]
            , (com.garritec.databinding.PreviousTestHeaderSectionTypeBinding) bindings[7]
            , (com.garritec.databinding.TabLayoutBinding) bindings[5]
            , (com.garritec.databinding.PreviousTestHeaderTestTypeBinding) bindings[8]
            , (com.garritec.databinding.PreviousTestToolbarBinding) bindings[6]
            );
        // Clears the tags that were only needed to locate these views during mapping.
        this.detailedTestInfo.setTag(null);
        // Makes this binding the container of each included binding, so their rebinds are
        // coordinated through this one.
        setContainedBinding(this.filterPopupView);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.previousTestMainLayout.setTag(null);
        this.previousTestRecylerView.setTag(null);
        setContainedBinding(this.sectionTabLayout);
        setContainedBinding(this.sectionTypeHeaderMaster);
        setContainedBinding(this.testTabRow);
        setContainedBinding(this.testTypeHeaderMaster);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, then invalidateAll queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the catch-all bit and is part of every mask in executeBindings (0x3c0,
                // 0x340, 0x380), so both the visibility and the list bindings run on the next
                // pass. Assigning instead of OR-ing is enough because 0x200 already covers every
                // finer bit.
                mDirtyFlags = 0x200L;
        }
        // Included bindings are invalidated outside the lock, in the same order used by every
        // forwarding method, before requestRebind schedules executeBindings.
        sectionTabLayout.invalidateAll();
        testTabRow.invalidateAll();
        toolbar.invalidateAll();
        sectionTypeHeaderMaster.invalidateAll();
        testTypeHeaderMaster.invalidateAll();
        filterPopupView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first. Included bindings are asked outside it,
            // and the first one with pending work short-circuits to true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the previousTestViewModel id is accepted; any other id returns false and the value
        // is ignored. An object of the wrong type for that id throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (BR.previousTestViewModel == variableId) {
            setPreviousTestViewModel((com.garritec.viewmodel.PreviousTestViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPreviousTestViewModel(@Nullable com.garritec.viewmodel.PreviousTestViewModelKotlin PreviousTestViewModel) {
        // Bit 0x100 is in both 0x340 and 0x380, so a new model, even null, refreshes both the
        // loading visibility and the list.
        this.mPreviousTestViewModel = PreviousTestViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.previousTestViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to all six included bindings so they share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        testTabRow.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        sectionTypeHeaderMaster.setLifecycleOwner(lifecycleOwner);
        testTypeHeaderMaster.setLifecycleOwner(lifecycleOwner);
        filterPopupView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 6 and 7 are registered in
        // executeBindings. Each case sets bit 1 << localFieldId: 0x1 for slot 0 up to 0x80 for
        // slot 7.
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
        // Only a whole-object change (BR._all) sets the bit and returns true, which requests a
        // rebind. A change to one named property returns false and is ignored; the handlers below
        // follow the same rule.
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviousTestViewModelIsLoading(androidx.databinding.ObservableBoolean PreviousTestViewModelIsLoading, int fieldId) {
        // Bit 0x40 is only in mask 0x340, so a change to isLoading re-evaluates visibility without
        // touching the list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviousTestViewModelGetTestRecordListForDisplay(androidx.databinding.ObservableArrayList<com.garritec.bean.TestRecordKotlin> PreviousTestViewModelGetTestRecordListForDisplay, int fieldId) {
        // Bit 0x80 is only in mask 0x380, so a list change re-sends the list to the adapter
        // without re-reading isLoading.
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
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean previousTestViewModelIsLoading = null;
        com.garritec.viewmodel.PreviousTestViewModelKotlin previousTestViewModel = mPreviousTestViewModel;
        androidx.databinding.ObservableArrayList<com.garritec.bean.TestRecordKotlin> previousTestViewModelGetTestRecordListForDisplay = null;
        int previousTestViewModelIsLoadingViewVISIBLEViewGONE = 0;
        // isLoading defaults to false, so a null model or a null flag yields GONE.
        boolean previousTestViewModelIsLoadingGet = false;

        // 0x3c0 is 0x200 | 0x100 | 0x80 | 0x40. When only the included-binding bits 0x1 to 0x20
        // are set, every model read is skipped.
        if ((dirtyFlags & 0x3c0L) != 0) {


                // Example: after setPreviousTestViewModel the flags are 0x100, and 0x100 & 0x340
                // is non-zero, so isLoading is read again from the model.
                if((dirtyFlags & 0x340L) != 0) {

                    if (previousTestViewModel != null) {
                        // read previousTestViewModel.isLoading
                        previousTestViewModelIsLoading = previousTestViewModel.isLoading();
                    }
                    // Moves the slot 6 listener to the current ObservableBoolean; a null value
                    // just drops the previous listener.
                    updateRegistration(6, previousTestViewModelIsLoading);


                    if(previousTestViewModelIsLoading != null) {
                        // read previousTestViewModel.isLoading.get()
                        previousTestViewModelIsLoadingGet = previousTestViewModelIsLoading.get();
                    }
                    if((dirtyFlags & 0x340L) != 0) {
                        if(previousTestViewModelIsLoadingGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read previousTestViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    previousTestViewModelIsLoadingViewVISIBLEViewGONE = ((previousTestViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // Example: a list change sets only 0x80, which fails the 0x340 test above but passes
            // 0x380, so only the list part runs.
            if ((dirtyFlags & 0x380L) != 0) {



                    if (previousTestViewModel != null) {
                        // read previousTestViewModel.getTestRecordListForDisplay
                        previousTestViewModelGetTestRecordListForDisplay = previousTestViewModel.getTestRecordListForDisplay();
                    }
                    // Same re-registration as slot 6, here for the display list in slot 7.
                    updateRegistration(7, previousTestViewModelGetTestRecordListForDisplay);
            }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // Applied only when a relevant bit was set, so passes caused by included bindings
            // leave the visibility untouched.
            this.mboundView3.setVisibility(previousTestViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The static adapter method gets the RecyclerView and the list; the list is null when
            // the model or its list is null.
            com.garritec.adapters.PreviousTestRecyclerAdapterKotlin.setData(this.previousTestRecylerView, previousTestViewModelGetTestRecordListForDisplay);
        }
        // Included bindings execute after this binding's own views, in the same order used by the
        // other forwarding methods.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(testTabRow);
        executeBindingsOn(toolbar);
        executeBindingsOn(sectionTypeHeaderMaster);
        executeBindingsOn(testTypeHeaderMaster);
        executeBindingsOn(filterPopupView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
