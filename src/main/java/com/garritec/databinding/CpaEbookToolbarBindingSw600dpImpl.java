/*
 * Binds the other variant of the toolbar layout and, like CpaEbookToolbarBindingImpl, writes the
 * view model's current and total page numbers into the page input and page total views. The only
 * difference is slot numbering: here the previous-page and next-page views take slots 6 and 7 and
 * the page container takes 8, so the constructor casts different indices into the same base-class
 * fields. The dirty-bit flow is the same. Setters and field callbacks raise bits and request a
 * rebind, and executeBindings clears the bits under the lock and updates only the texts whose bits
 * were set.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class CpaEbookToolbarBindingSw600dpImpl extends CpaEbookToolbarBinding  {

    /**
     * Null because no included bound layouts exist in this variant.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View id to slot index for mapBindings. The indices differ from the other toolbar binding
        // for toolbar_page and the two page-navigation views, and slots 0 to 2 come from tagged
        // views instead of ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.toolbar_left, 3);
        sViewsWithIds.put(com.garritec.R.id.toolbar_search, 4);
        sViewsWithIds.put(com.garritec.R.id.toolbar_right, 5);
        sViewsWithIds.put(com.garritec.R.id.toolbar_go_to_previous_page, 6);
        sViewsWithIds.put(com.garritec.R.id.toolbar_go_to_next_page, 7);
        sViewsWithIds.put(com.garritec.R.id.toolbar_page, 8);
        sViewsWithIds.put(com.garritec.R.id.toolbar_page_divider, 9);
        sViewsWithIds.put(com.garritec.R.id.toolbar_setting, 10);
        sViewsWithIds.put(com.garritec.R.id.search_results_layout, 11);
        sViewsWithIds.put(com.garritec.R.id.search_match_case_check_box, 12);
        sViewsWithIds.put(com.garritec.R.id.toolbar_go_to_previous_search, 13);
        sViewsWithIds.put(com.garritec.R.id.toolbar_go_to_next_search, 14);
        sViewsWithIds.put(com.garritec.R.id.current_search_result, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CpaEbookToolbarBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings traverses the root once and fills 16 slots, indices 0 to 15, which the
        // private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CpaEbookToolbarBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument after root, 2, is the number of observable registrations, ids 0 and
        // 1. Slots 6, 7 and 8 are passed in the positions the base constructor expects, so
        // swapping them would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags served only to locate the root and the two expression views during mapping,
        // and they are cleared here.
        this.mboundView0.setTag(null);
        this.toolbarPageInput.setTag(null);
        this.toolbarPageTotal.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x8. The
        // first pass therefore shows 0 in both texts until a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough, since 0x8 matches both 0xd and 0xe in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any change bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.viewmodel and returns false for every other id.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.EBookViewModelKotlin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.EBookViewModelKotlin Viewmodel) {
        // Storing the model first means the rebind it requests reads the new value. Bit 0x4 is
        // part of both refresh masks, so both fields are read again from the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id used in updateRegistration: 0 is the current page, 1 is the
        // total. Any other id returns false and no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCurrentPageNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelTotalPageNumber((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCurrentPageNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelCurrentPageNumber, int fieldId) {
        // ObservableField.set() reports BR._all; raising 0x1 and returning true makes the base
        // class schedule executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalPageNumber(androidx.databinding.ObservableField<java.lang.Integer> ViewmodelTotalPageNumber, int fieldId) {
        // Raises 0x2, which only the 0xe test sees, so only the page total is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so later notifications set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelCurrentPageNumberGet = null;
        com.garritec.viewmodel.EBookViewModelKotlin viewmodel = mViewmodel;
        java.lang.String viewmodelTotalPageNumberGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // Example: after setViewmodel the flags hold 0x4, and 0x4 & 0xd is 4, so the
                // current page is read even though its field did not fire.
                if ((dirtyFlags & 0xdL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewmodelCurrentPageNumber = null;
                    java.lang.Integer viewmodelCurrentPageNumberGetInt = null;
                    if (viewmodel != null) {
                        // read viewmodel.currentPageNumber
                        viewmodelCurrentPageNumber = viewmodel.getCurrentPageNumber();
                    }
                    // A null argument unregisters the old field, so an earlier view model no
                    // longer marks this binding dirty.
                    updateRegistration(0, viewmodelCurrentPageNumber);

                    if (viewmodelCurrentPageNumber != null) {
                        // read viewmodel.currentPageNumber.get()
                        viewmodelCurrentPageNumberGetInt = viewmodelCurrentPageNumber.get();
                    }

                    // read String.valueOf(viewmodel.currentPageNumber.get()), a missing value shows as 0
                    viewmodelCurrentPageNumberGet = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelCurrentPageNumberGetInt));
                }
                // Example: a current-page change alone gives 0x1 & 0xe = 0, so the total is
                // neither read nor re-registered.
                if ((dirtyFlags & 0xeL) != 0) {
                    androidx.databinding.ObservableField<java.lang.Integer> viewmodelTotalPageNumber = null;
                    java.lang.Integer viewmodelTotalPageNumberGetInt = null;
                    if (viewmodel != null) {
                        // read viewmodel.totalPageNumber
                        viewmodelTotalPageNumber = viewmodel.getTotalPageNumber();
                    }
                    updateRegistration(1, viewmodelTotalPageNumber);

                    if (viewmodelTotalPageNumber != null) {
                        // read viewmodel.totalPageNumber.get()
                        viewmodelTotalPageNumberGetInt = viewmodelTotalPageNumber.get();
                    }

                    // read String.valueOf(viewmodel.totalPageNumber.get()), a missing value shows as 0
                    viewmodelTotalPageNumberGet = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewmodelTotalPageNumberGetInt));
                }
        }
        // Same mask as the read above, so the view is only written with a value computed in this
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarPageInput, viewmodelCurrentPageNumberGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarPageTotal, viewmodelTotalPageNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.currentPageNumber
        flag 1 (0x2L): viewmodel.totalPageNumber
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
