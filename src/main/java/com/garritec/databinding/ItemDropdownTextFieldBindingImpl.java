/*
 * Binds three variables to the dropdown field row. isRootVisible drives the indicator text's
 * visibility, showDropdownMenu picks the caret string shown by the icon, and textHint becomes the
 * indicator's hint. Setters record bits 0x1, 0x2 and 0x4 in mDirtyFlags under the object's lock,
 * notify observers and request a rebind, while invalidateAll sets 0x8 to mark everything.
 * executeBindings takes and clears those bits, recomputes only the values whose own bit or the all
 * bit is set, then writes them to the views.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class ItemDropdownTextFieldBindingImpl extends ItemDropdownTextFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout from slot 0; it is kept only so its tag can be cleared, and no
     * variable is bound to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemDropdownTextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root layout, 1 dropdownIndicatorText and 2 dropdownIcon, as cast in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDropdownTextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
            bindingComponent,
            root,
            0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.dropdownIcon.setTag(null);
        this.dropdownIndicatorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass has everything dirty, so null variables give GONE visibility, the
        // fa_caret_down string and a null hint.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for ids this layout does not declare, so a caller can offer variables
        // without knowing which ones apply.
        boolean variableSet = true;
        if (BR.isRootVisible == variableId) {
            setIsRootVisible((Boolean) variable);
        }
        else if (BR.showDropdownMenu == variableId) {
            setShowDropdownMenu((Boolean) variable);
        }
        else if (BR.textHint == variableId) {
            setTextHint((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsRootVisible(@Nullable Boolean IsRootVisible) {
        this.mIsRootVisible = IsRootVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isRootVisible);
        super.requestRebind();
    }
    @Override
    public void setShowDropdownMenu(@Nullable Boolean ShowDropdownMenu) {
        this.mShowDropdownMenu = ShowDropdownMenu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showDropdownMenu);
        super.requestRebind();
    }
    @Override
    public void setTextHint(@Nullable String TextHint) {
        this.mTextHint = TextHint;
        synchronized(this) {
            // Bit 0x4 only reaches the hint block (mask 0xc), so visibility and icon text are left
            // untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.textHint);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a setter that runs mid-pass schedules a
        // fresh pass rather than having its bit wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isRootVisible = mIsRootVisible;
        java.lang.Boolean showDropdownMenu = mShowDropdownMenu;
        java.lang.String textHint = mTextHint;
        int isRootVisibleViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxShowDropdownMenu = false;
        java.lang.String showDropdownMenuDropdownIconAndroidStringFaCaretUpDropdownIconAndroidStringFaCaretDown = null;
        boolean androidDatabindingViewDataBindingSafeUnboxIsRootVisible = false;

        // Mask 0x9 is isRootVisible's bit or the all bit.
        if ((dirtyFlags & 0x9L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(isRootVisible)
            androidDatabindingViewDataBindingSafeUnboxIsRootVisible = androidx.databinding.ViewDataBinding.safeUnbox(isRootVisible);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxIsRootVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read isRootVisible ? View.VISIBLE : View.GONE
            isRootVisibleViewVISIBLEViewGONE = (androidDatabindingViewDataBindingSafeUnboxIsRootVisible) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showDropdownMenu)
                androidDatabindingViewDataBindingSafeUnboxShowDropdownMenu = androidx.databinding.ViewDataBinding.safeUnbox(showDropdownMenu);
        }
        // Mask 0xa is showDropdownMenu's bit or the all bit. The caret string is read from the
        // icon's resources on each such pass; for example, true gives fa_caret_up.
        if ((dirtyFlags & 0xaL) != 0) {
        if(androidDatabindingViewDataBindingSafeUnboxShowDropdownMenu) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }


                // read showDropdownMenu ? fa_caret_up : fa_caret_down
                showDropdownMenuDropdownIconAndroidStringFaCaretUpDropdownIconAndroidStringFaCaretDown = ((androidDatabindingViewDataBindingSafeUnboxShowDropdownMenu) ? (dropdownIcon.getResources().getString(R.string.fa_caret_up)) : (dropdownIcon.getResources().getString(R.string.fa_caret_down)));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each view is written only when its value was recomputed above, so views whose
            // variable did not change are left alone.
            this.dropdownIndicatorText.setHint(textHint);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dropdownIcon, showDropdownMenuDropdownIconAndroidStringFaCaretUpDropdownIconAndroidStringFaCaretDown);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The visibility computed from isRootVisible is applied to dropdownIndicatorText; the
            // icon and root layout keep their own visibility.
            this.dropdownIndicatorText.setVisibility(isRootVisibleViewVISIBLEViewGONE);
        }
    }

}
