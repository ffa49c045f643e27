/*
 * Binds a unit-list layout to two variables. An observable loading flag shows or hides a
 * LinearLayout, and a Boolean switches the dropdown arrow's text between the fa_caret_up and
 * fa_caret_down strings. Setters and the observable's change callback set bits in mDirtyFlags
 * under a lock and then request a rebind. executeBindings later takes a copy of those bits, clears
 * them, and updates only the views whose bits were set. The constructor maps the inflated tree
 * into an indexed array, passes the named views to the superclass, and ends with invalidateAll so
 * the first pass writes both views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardQuizzesUnitListBindingImpl extends FlashcardQuizzesUnitListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array filled by mapBindings. Slots 0 to 2
        // are not listed here; they are the root, the dropdown arrow and the loading layout, whose
        // tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_selected_book, 3);
        sViewsWithIds.put(R.id.selected_book, 4);
        sViewsWithIds.put(R.id.dropdown_indicator_text, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.unit_recyclerview, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FlashcardQuizzesUnitListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, indices 0 to 7, matching the highest slot used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FlashcardQuizzesUnitListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only isLoading, field 0, is observed. The
        // nulls fill superclass view parameters that this layout has no views for.
        super(bindingComponent, root, 1
            , null
            , null
            , null
            , null
            , null
            , (android.view.View) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , null
            , null
            , null
            , null
            , null
            , null
            , (android.widget.LinearLayout) bindings[4]
            , null
            , null
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Clearing the tags once the views sit in the array leaves the views' tag slot empty for
        // other use.
        this.dropdownArrow.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first bind must write every view, so the constructor marks everything dirty before
        // returning.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks used in executeBindings (0x5 and 0x6), so a single
                // bit makes both the text and the visibility update run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than isLoading and showDropdownMenu return false and nothing is stored. A
        // value of the wrong type throws ClassCastException from the casts below.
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
        // This registers the binding as listener on the new ObservableBoolean under local field 0,
        // so its later changes arrive in onFieldChange. It is done before the field is assigned.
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
        // A plain Boolean is not observed, so a new value reaches the view only through this
        // setter.
        this.mShowDropdownMenu = ShowDropdownMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDropdownMenu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field; every other id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.databinding.ObservableBoolean IsLoading, int fieldId) {
        // Only a whole-object notification marks 0x1 and returns true. Any other field id is
        // ignored.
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
            // Reading and zeroing inside one lock means a setter running during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean isLoading = mIsLoading;
        java.lang.Boolean showDropdownMenu = mShowDropdownMenu;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDropdownMenu = false;
        int isLoadingViewVISIBLEViewGONE = 0;
        boolean isLoadingGet = false;
        java.lang.String showDropdownMenuDropdownArrowAndroidStringFaCaretUpDropdownArrowAndroidStringFaCaretDown = null;

        // 0x5 covers an isLoading change (0x1) or invalidate all (0x4). A null isLoading leaves
        // isLoadingGet false, so the layout becomes GONE.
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
        // 0x6 covers a showDropdownMenu change (0x2) or invalidate all (0x4). safeUnbox turns null
        // into false, so null or false picks fa_caret_down and true picks fa_caret_up, both read
        // from dropdownArrow's resources.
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
        // Example: after only setShowDropdownMenu, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the
        // text is set, while 0x2 & 0x5 is zero, so visibility is left alone.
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
