/*
 * Connects the previous_test layout variant that has three included layouts (two tab rows and a
 * toolbar) to a PreviousTestViewModelKotlin. The constructor maps the layout's views into a slot
 * array, hands them to the base class and registers the included bindings as children. Changes
 * arrive as bits OR-ed into mDirtyFlags, by the model setter or by onFieldChange, and a rebind is
 * requested. executeBindings then takes and clears the bits, recomputes only the expressions whose
 * inputs changed, and runs the children's pending bindings. Every access to mDirtyFlags holds the
 * lock on this binding, so a change recorded during a rebind survives for the next one.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class PreviousTestBindingImpl extends PreviousTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root FrameLayout, 1 main LinearLayout, 2 RecyclerView, 3 inner
        // LinearLayout, 4 to 6 the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The three includes sit inside the view at slot 1. Names, slots and layout ids pair up by
        // position, so the toolbar binding lands at slot 6.
        sIncludes.setIncludes(1, 
            new String[] {"tab_layout", "tab_layout", "previous_test_toolbar"},
            new int[] {4, 5, 6},
            new int[] {com.garritec.R.layout.tab_layout,
                com.garritec.R.layout.tab_layout,
                com.garritec.R.layout.previous_test_toolbar});
        // No views are located by id here, so mapping relies on the tagged views and the includes
        // only.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    /**
     * mapBindings walks the tree under root and fills the 7-element array that the private
     * constructor unpacks.
     */
    public PreviousTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PreviousTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 local fields match the eight cases in onFieldChange. This layout has no
        // detailed-info container, filter popup or header views, so those four fields get null and
        // stay null for this binding's life.
        super(bindingComponent, root, 8
            , null, null, (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.garritec.databinding.TabLayoutBinding) bindings[4]
            , null, (com.garritec.databinding.TabLayoutBinding) bindings[5]
            , null, (com.garritec.databinding.PreviousTestToolbarBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked the view for mapping, now that the reference is held.
        this.mboundView0.setTag(null);
        // Slot 3 has no public field but is kept because executeBindings drives its visibility
        // from the loading flag.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.previousTestMainLayout.setTag(null);
        this.previousTestRecylerView.setTag(null);
        // Registers each included binding as a child of this one.
        setContainedBinding(this.sectionTabLayout);
        setContainedBinding(this.testTabRow);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later lookup of that view returns it rather
        // than building another.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only bit 9 (0x200), which means "recompute everything" because 0x200 is part of each
     * mask executeBindings tests (0x3c0, 0x340, 0x380). Children keep their own flags, so each is
     * invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        sectionTabLayout.invalidateAll();
        testTabRow.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then each included binding, and stops
     * at the first with pending work.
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
        return false;
    }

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

    @Override
    public void setPreviousTestViewModel(@Nullable com.garritec.viewmodel.PreviousTestViewModelKotlin PreviousTestViewModel) {
        // The field is written before the bit is set and the rebind requested, so the bind that
        // follows reads the new model.
        this.mPreviousTestViewModel = PreviousTestViewModel;
        synchronized(this) {
            // Bit 8 (0x100) is in both 0x340 and 0x380, so a new model recomputes both the loading
            // visibility and the record list.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own bindable property.
        notifyPropertyChanged(BR.previousTestViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTabLayout.setLifecycleOwner(lifecycleOwner);
        testTabRow.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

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
        // Only a whole-object change (BR._all) sets the bit. Any other fieldId returns false and
        // requests no rebind.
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
        // A change of the ObservableBoolean is reported as BR._all, so it sets bit 6 and leads to
        // the visibility being recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreviousTestViewModelGetTestRecordListForDisplay(androidx.databinding.ObservableArrayList<com.garritec.bean.TestRecordKotlin> PreviousTestViewModelGetTestRecordListForDisplay, int fieldId) {
        // A change to the observed list reported as BR._all sets bit 7, so the RecyclerView is
        // handed the list again.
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
        // Takes and clears the flags under the lock. Bits set by another thread after this point
        // stay in mDirtyFlags for the next pass.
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

        // 0x3c0 covers bits 6 to 9: loading flag, list, model and full invalidate. With none of
        // them set, neither view expression is touched.
        if ((dirtyFlags & 0x3c0L) != 0) {


                // 0x340 leaves out the list bit. For example, if only isLoading changed, the flags
                // are 0x40, and 0x40 & 0x340 = 0x40, so visibility is recomputed while 0x40 &
                // 0x380 = 0 skips the list.
                if ((dirtyFlags & 0x340L) != 0) {

                        if (previousTestViewModel != null) {
                            // read previousTestViewModel.isLoading
                            previousTestViewModelIsLoading = previousTestViewModel.isLoading();
                        }
                        // Points slot 6 at the current ObservableBoolean, so its future changes
                        // reach onFieldChange case 6.
                        updateRegistration(6, previousTestViewModelIsLoading);


                        // With a null model or a null isLoading the value stays false, which
                        // yields GONE below.
                        if (previousTestViewModelIsLoading != null) {
                            // read previousTestViewModel.isLoading.get()
                            androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoading = previousTestViewModelIsLoading.get();
                        }
                    // Bits 10 and 11 record which branch of the ternary was taken; they are set on
                    // the local snapshot only.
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
                // 0x380 leaves out the loading bit, so a list change alone (0x80) rebinds the list
                // but not the visibility.
                if ((dirtyFlags & 0x380L) != 0) {

                        if (previousTestViewModel != null) {
                            // read previousTestViewModel.getTestRecordListForDisplay()
                            previousTestViewModelGetTestRecordListForDisplay = previousTestViewModel.getTestRecordListForDisplay();
                        }
                        // Points slot 7 at the current list, so its later changes reach
                        // onFieldChange case 7.
                        updateRegistration(7, previousTestViewModelGetTestRecordListForDisplay);
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // VISIBLE while loading and GONE otherwise, including when there is no model.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPreviousTestViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The adapter's static setData receives the list, which is null when there is no
            // model.
            com.garritec.adapters.PreviousTestRecyclerAdapterKotlin.setData(this.previousTestRecylerView, previousTestViewModelGetTestRecordListForDisplay);
        }
        // Children apply their own pending work after this layout's views are updated.
        executeBindingsOn(sectionTabLayout);
        executeBindingsOn(testTabRow);
        executeBindingsOn(toolbar);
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
