/*
 * Binds a larger unit-list layout to the same two variables as
 * FlashcardQuizzesUnitListBindingImpl, with the same dirty-flag scheme. isLoading toggles the
 * visibility of one LinearLayout, and showDropdownMenu picks the caret string shown by
 * dropdownArrow. Besides the book selector and unit list, this layout carries a header row of
 * labeled cells (deck name, new cards, learning, to review, last used, action). Those header cells
 * are only handed to the superclass constructor and are never touched during binding. State flows
 * one way: setters or the observable's callback mark bits, request a rebind, and executeBindings
 * applies only the marked updates.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardQuizzesUnitListBindingSw720dpImpl extends FlashcardQuizzesUnitListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty ids map to slots 3 through 21. Slots 0, 1 and 2 are the root ConstraintLayout,
        // dropdownArrow and the loading LinearLayout, located through their tags rather than by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_selected_book, 3);
        sViewsWithIds.put(R.id.selected_book, 4);
        sViewsWithIds.put(R.id.dropdown_indicator_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.deckNameHeader, 8);
        sViewsWithIds.put(R.id.deckNameHeader_icon, 9);
        sViewsWithIds.put(R.id.choose_deck_text, 10);
        sViewsWithIds.put(R.id.new_cards, 11);
        sViewsWithIds.put(R.id.new_cards_text, 12);
        sViewsWithIds.put(R.id.learning, 13);
        sViewsWithIds.put(R.id.learning_text, 14);
        sViewsWithIds.put(R.id.to_review, 15);
        sViewsWithIds.put(R.id.to_review_text, 16);
        sViewsWithIds.put(R.id.last_used, 17);
        sViewsWithIds.put(R.id.last_used_text, 18);
        sViewsWithIds.put(R.id.action, 19);
        sViewsWithIds.put(R.id.action_text, 20);
        sViewsWithIds.put(R.id.unit_recyclerview, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FlashcardQuizzesUnitListBindingSw720dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one more than the highest slot, 21, which holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FlashcardQuizzesUnitListBindingSw720dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so each cast must match that
        // position. Here every superclass view parameter has a view, unlike the layout in
        // FlashcardQuizzesUnitListBindingImpl, which passes nulls for the header cells.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.view.View) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            );
        // Tags that identified these three views during mapping are cleared once the views are
        // held in fields.
        this.dropdownArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks every update dirty so the first executeBindings sets both the caret text and the
        // loading visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 rather than OR-ing. Since 0x4 falls in both the 0x5
                // and 0x6 masks, no branch is skipped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a fresh instance reports pending bindings until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids make this return false; a value of the wrong type for a known id fails in
        // the cast.
        boolean variableSet = true;
        if (BR.isLoading == variableId) {
            setIsLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.showDropdownMenu == variableId) {
            setShowDropdownMenu((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading) {
        // Registering under local field 0 moves observation from any previous ObservableBoolean to
        // this one. A later change then routes through onFieldChange case 0.
        updateRegistration(0, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }
    @Override
    public void setShowDropdownMenu(@Nullable java.lang.Boolean ShowDropdownMenu) {
        // No observer is registered for a Boolean. Later changes are seen only if this setter is
        // called again.
        this.mShowDropdownMenu = ShowDropdownMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDropdownMenu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only field declared to the superclass (the count 1 above), so this is the
        // only case.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // A whole-object notification sets 0x1. Returning true tells the caller the binding needs
        // to run again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock keeps concurrent setters from losing their bits
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        java.lang.Boolean showDropdownMenu = mShowDropdownMenu;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDropdownMenu = false;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean isLoadingGet = false;
        java.lang.String showDropdownMenuDropdownArrowAndroidStringFaCaretUpDropdownArrowAndroidStringFaCaretDown = null;

        // Runs when 0x1 or 0x4 is set. With isLoading null, isLoadingGet stays false and the
        // layout is set to GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                if (isLoading != null) {
                    // read isLoading.get()
                    isLoadingGet = isLoading.get();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(isLoadingGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isLoading.get() ? View.VISIBLE : View.GONE
                isLoadingViewVISIBLEViewGONE = ((isLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs when 0x2 or 0x4 is set. safeUnbox maps a null Boolean to false, giving the
        // caret-down string.
        if ((dirtyFlags & 0x6L) != 0) {


                // read ViewDataBinding.safeUnbox(showDropdownMenu)
                androidxDatabindingViewDataBindingSafeUnboxShowDropdownMenu = androidx.databinding.ViewDataBinding.safeUnbox(showDropdownMenu);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowDropdownMenu) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(showDropdownMenu) ? R.string.fa_caret_up : R.string.fa_caret_down
                showDropdownMenuDropdownArrowAndroidStringFaCaretUpDropdownArrowAndroidStringFaCaretDown = ((androidxDatabindingViewDataBindingSafeUnboxShowDropdownMenu) ? (dropdownArrow.getResources().getString(R.string.fa_caret_up)) : (dropdownArrow.getResources().getString(R.string.fa_caret_down)));
        }
        // Example: with only 0x1 set, 0x1 & 0x6 is zero, so the text is kept, and 0x1 & 0x5 is
        // nonzero, so visibility updates.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropdownArrow, showDropdownMenuDropdownArrowAndroidStringFaCaretUpDropdownArrowAndroidStringFaCaretDown);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isLoading
        0x2L: showDropdownMenu
        0x4L: invalidate all
        0x8L / 0x10L: showDropdownMenu false / true
        0x20L / 0x40L: isLoading.get() false / true
    */
}
