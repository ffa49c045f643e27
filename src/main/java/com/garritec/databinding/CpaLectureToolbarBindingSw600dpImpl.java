/*
 * Binds the same three toolbar values as CpaLectureToolbarBindingImpl, but onto a layout where the
 * root holds a second LinearLayout in slot 1, and that inner layout is the view whose visibility
 * follows isHtmlAvailable. Setters store a value, set one bit in mDirtyFlags and request a rebind,
 * and the two observable strings are also watched through registration slots 0 and 1.
 * executeBindings clears the bits under the lock and then writes only the views whose bits are
 * set. Because the extra layout takes slot 1, every other slot is one higher than in the other
 * binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class CpaLectureToolbarBindingSw600dpImpl extends CpaLectureToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for views with ids; the slots here run from 4 to 16, because slots 0 to 3
     * are taken by views found through tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_left, 4);
        sViewsWithIds.put(R.id.toolbar_search, 5);
        sViewsWithIds.put(R.id.toolbar_right, 6);
        sViewsWithIds.put(R.id.toolbar_page, 7);
        sViewsWithIds.put(R.id.toolbar_go_to_previous_page, 8);
        sViewsWithIds.put(R.id.toolbar_go_to_next_page, 9);
        sViewsWithIds.put(R.id.toolbar_page_divider, 10);
        sViewsWithIds.put(R.id.toolbar_setting, 11);
        sViewsWithIds.put(R.id.search_results_layout, 12);
        sViewsWithIds.put(R.id.search_match_case_check_box, 13);
        sViewsWithIds.put(R.id.toolbar_go_to_previous_search, 14);
        sViewsWithIds.put(R.id.toolbar_go_to_next_search, 15);
        sViewsWithIds.put(R.id.current_search_result, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Inner container in slot 1; it, not the root, carries the visibility binding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bit layout: 0x1 total, 0x2 current, 0x4 isHtmlAvailable, 0x8 full refresh. All bits stay set
     * until invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CpaLectureToolbarBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots, 0 to 16, one more than the other toolbar binding because of the
        // inner layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CpaLectureToolbarBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the page input and slot 3 the page total; they must stay aligned with the
        // positions of the superclass constructor parameters.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Both containers lose their mapping tags, as do the two text views below, once they are
        // held in fields.
        this.mboundView1.setTag(null);
        this.toolbarPageInput.setTag(null);
        this.toolbarPageTotal.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, because it leads to an executeBindings pass that
        // reads these fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8; each mask tested in executeBindings includes 0x8, so every
                // view gets refreshed.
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
        // Watches the new field in slot 0; passing null leaves the slot without a field, and the
        // total text becomes null on the next pass.
        updateRegistration(0, TotalPageNumber);
        this.mTotalPageNumber = TotalPageNumber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.totalPageNumber);
        super.requestRebind();
    }
    @Override
    public void setIsHtmlAvailable(@Nullable java.lang.Boolean IsHtmlAvailable) {
        // Stored without registration; changes to the Boolean's source reach the view only when
        // this setter is called again.
        this.mIsHtmlAvailable = IsHtmlAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHtmlAvailable);
        super.requestRebind();
    }
    @Override
    public void setCurrentPageNumber(@Nullable androidx.databinding.ObservableField<java.lang.String> CurrentPageNumber) {
        // Watches the new field in slot 1 so its set() calls reach onChangeCurrentPageNumber.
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
        // Sends the change to the handler for that slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTotalPageNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCurrentPageNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTotalPageNumber(androidx.databinding.ObservableField<java.lang.String> TotalPageNumber, int fieldId) {
        // Only a whole-field change, which ObservableField.set sends, marks bit 0x1; any other
        // property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentPageNumber(androidx.databinding.ObservableField<java.lang.String> CurrentPageNumber, int fieldId) {
        // Same rule for the current page: only the _all id sets bit 0x2 and returns true.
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
        // Takes and clears the bits atomically, so bits set by a setter during this pass survive
        // for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> TotalPageNumber = mTotalPageNumber;
        java.lang.Boolean isHtmlAvailable = mIsHtmlAvailable;
        androidx.databinding.ObservableField<java.lang.String> CurrentPageNumber = mCurrentPageNumber;
        java.lang.String totalPageNumberGet = null;
        int isHtmlAvailableViewVISIBLEViewGONE = 0;
        boolean isHtmlAvailable1 = false;
        java.lang.String currentPageNumberGet = null;

        // Example: after invalidateAll the bits are 0x8, and 0x8 & 0x9, 0x8 & 0xc and 0x8 & 0xa
        // are all nonzero, so all three values are read and written.
        if ((dirtyFlags & 0x9L) != 0) {



                if (TotalPageNumber != null) {
                    // read TotalPageNumber.get()
                    totalPageNumberGet = TotalPageNumber.get();
                }
        }
        // A null isHtmlAvailable unboxes to false, which gives GONE.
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

            // Only the inner container is hidden, so the root layout stays in place whatever the
            // flag is.
            this.mboundView1.setVisibility(isHtmlAvailableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The adapter leaves the view unchanged when the new text equals the text already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarPageInput, currentPageNumberGet);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Written only when bit 0x1 or 0x8 is set, so changing the current page alone does not
            // touch the total.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarPageTotal, totalPageNumberGet);
        }
    }
}
