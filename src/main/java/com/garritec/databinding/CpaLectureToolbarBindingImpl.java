/*
 * Binds three values onto a toolbar layout: two observable strings become the text of the
 * page-input and page-total views, and a Boolean decides whether the root layout is visible or
 * gone. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. The two
 * observable fields are also registered in slots 0 and 1, so a later set() on either one reaches
 * onFieldChange and sets the same bit. executeBindings takes and clears the bits under the object
 * lock and updates only the views whose bits are set; bit 0x8 stands for every view. The other
 * toolbar views are only found by id and handed to the superclass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CpaLectureToolbarBindingImpl extends CpaLectureToolbarBinding  {

    /**
     * No included layouts, so mapping the root only collects views that are already in the
     * hierarchy.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 3 to 15 are reached only through this
     * table, while slots 0 to 2 are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_left, 3);
        sViewsWithIds.put(R.id.toolbar_search, 4);
        sViewsWithIds.put(R.id.toolbar_right, 5);
        sViewsWithIds.put(R.id.toolbar_page, 6);
        sViewsWithIds.put(R.id.toolbar_go_to_previous_page, 7);
        sViewsWithIds.put(R.id.toolbar_go_to_next_page, 8);
        sViewsWithIds.put(R.id.toolbar_page_divider, 9);
        sViewsWithIds.put(R.id.toolbar_setting, 10);
        sViewsWithIds.put(R.id.search_results_layout, 11);
        sViewsWithIds.put(R.id.search_match_case_check_box, 12);
        sViewsWithIds.put(R.id.toolbar_go_to_previous_search, 13);
        sViewsWithIds.put(R.id.toolbar_go_to_next_search, 14);
        sViewsWithIds.put(R.id.current_search_result, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 totalPageNumber, 0x2 currentPageNumber, 0x4 isHtmlAvailable, 0x8 everything. All
     * bits start set until the constructor's invalidateAll narrows them to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CpaLectureToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 16 slots, 0 to 15, matching the highest slot used in the id table and in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CpaLectureToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding can register; the casts fix which
        // slot feeds which superclass field, so slot numbers and the id table must change
        // together.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to find these views during mapping, once the views are
        // held in fields.
        this.mboundView0.setTag(null);
        this.toolbarPageInput.setTag(null);
        this.toolbarPageTotal.setTag(null);
        // Stores this binding on the root so that binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Runs last so the first executeBindings pass fills every bound view, after all fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x8 bit is needed, because each mask in executeBindings (0x9, 0xa, 0xc)
                // includes it.
                mDirtyFlags = 0x8L;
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
            if (BR.totalPageNumber == variableId) {
                setTotalPageNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else if (BR.isHtmlAvailable == variableId) {
                setIsHtmlAvailable((java.lang.Boolean) variable);
            }
            else if (BR.currentPageNumber == variableId) {
                setCurrentPageNumber((androidx.databinding.ObservableField<java.lang.String>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setTotalPageNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> TotalPageNumber) {
        // Registers a listener on the field in slot 0, which replaces any listener on the previous
        // field; it must come before the bit is set so later set() calls are observed.
        updateRegistration(0, TotalPageNumber);
        this.mTotalPageNumber = TotalPageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalPageNumber);
        // Only schedules executeBindings; the views do not change until that pass runs.
        super.requestRebind();
    }
    @Override
    public void setIsHtmlAvailable(@Nullable java.lang.Boolean IsHtmlAvailable) {
        // A plain Boolean is not observable, so no registration is made and the view follows it
        // only through this setter.
        this.mIsHtmlAvailable = IsHtmlAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHtmlAvailable);
        super.requestRebind();
    }
    @Override
    public void setCurrentPageNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> CurrentPageNumber) {
        // Uses slot 1, which onFieldChange maps to onChangeCurrentPageNumber.
        updateRegistration(1, CurrentPageNumber);
        this.mCurrentPageNumber = CurrentPageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.currentPageNumber);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for total, 1 for current. Any
        // other slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalPageNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCurrentPageNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalPageNumber(androidx.databinding.ObservableField<java.lang.String> TotalPageNumber, int fieldId) {
        // ObservableField.set reports the whole field as changed, so only the _all id marks the
        // bit; returning true makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentPageNumber(androidx.databinding.ObservableField<java.lang.String> CurrentPageNumber, int fieldId) {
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
        // Reads and clears the bits in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass sees one consistent set of values.
        androidx.databinding.ObservableField<java.lang.String> TotalPageNumber = mTotalPageNumber;
        java.lang.Boolean isHtmlAvailable = mIsHtmlAvailable;
        androidx.databinding.ObservableField<java.lang.String> CurrentPageNumber = mCurrentPageNumber;
        java.lang.String totalPageNumberGet = null;
        int isHtmlAvailableViewVISIBLEViewGONE = 0;
        boolean isHtmlAvailable1 = false;
        java.lang.String currentPageNumberGet = null;

        // Example: after setTotalPageNumber alone the bits are 0x1, and 0x1 & 0x9 is nonzero, so
        // only the total is read; 0x1 & 0xc and 0x1 & 0xa are zero, so visibility and page input
        // are left alone.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null field leaves the text null, and that null is still written to
                // toolbarPageTotal below.
                if (TotalPageNumber != null) {
                    // read TotalPageNumber.get()
                    totalPageNumberGet = TotalPageNumber.get();
                }
        }
        // safeUnbox turns a null Boolean into false, so a missing value hides the root layout with
        // GONE rather than failing.
        if ((dirtyFlags & 0xcL) != 0) {



                // read isHtmlAvailable
                isHtmlAvailable1 = androidx.databinding.ViewDataBinding.safeUnbox(isHtmlAvailable);
            if((dirtyFlags & 0xcL) != 0) {
                if(isHtmlAvailable1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isHtmlAvailable) ? View.VISIBLE : View.GONE
            isHtmlAvailableViewVISIBLEViewGONE = ((isHtmlAvailable1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {



                if (CurrentPageNumber != null) {
                    // read CurrentPageNumber.get()
                    currentPageNumberGet = CurrentPageNumber.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The whole toolbar root is shown or hidden, which takes every child with it.
            this.mboundView0.setVisibility(isHtmlAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The adapter skips the write when the text already matches, so the page input is not
            // reset while it still shows the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarPageInput, currentPageNumberGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarPageTotal, totalPageNumberGet);
        }
    }
}
