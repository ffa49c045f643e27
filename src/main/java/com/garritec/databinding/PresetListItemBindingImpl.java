/*
 * Turns four row inputs into view state for a preset list item: whether the delete button is
 * enabled and shown, whether the move icon and check mark appear, the text's start padding and the
 * text itself. Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes the collected bits, derives every affected value from the stored
 * inputs and writes only to views whose inputs changed. Its branches set higher bits in a local
 * copy so later steps know which branch was taken.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class PresetListItemBindingImpl extends PresetListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The barrier is the only view found by id, in slot 5. Slots 1 to 4 are bound views
        // located by tag, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.iconBarrier, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 flag the four inputs, and 0x10 flags a full refresh. Higher bits
     * appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public PresetListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PresetListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.checkIcon.setTag(null);
        this.deleteButton.setTag(null);
        this.mainText.setTag(null);
        // The root is kept here because the base class has no field for it. Its tag is cleared
        // like the others.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moveIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh bit. Every mask that leads to a view write includes it, so
                // every view is rewritten.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.isDefault == variableId) {
            setIsDefault((Boolean) variable);
        }
        else if (BR.isPresetSelected == variableId) {
            setIsPresetSelected((Boolean) variable);
        }
        else if (BR.mainText == variableId) {
            setMainText((String) variable);
        }
        else if (BR.isManageScreen == variableId) {
            setIsManageScreen((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDefault(@Nullable Boolean IsDefault) {
        this.mIsDefault = IsDefault;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDefault);
        super.requestRebind();
    }
    @Override
    public void setIsPresetSelected(@Nullable Boolean IsPresetSelected) {
        this.mIsPresetSelected = IsPresetSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isPresetSelected);
        super.requestRebind();
    }
    @Override
    public void setMainText(@Nullable String MainText) {
        this.mMainText = MainText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.mainText);
        super.requestRebind();
    }
    @Override
    public void setIsManageScreen(@Nullable Boolean IsManageScreen) {
        this.mIsManageScreen = IsManageScreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isManageScreen);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Inputs are read once, after the flags are taken. A setter racing with this pass is
        // either seen now or triggers another pass through its dirty bit.
        java.lang.Boolean isDefaultJavaLangObjectNullIsDefault = mIsDefault;
        java.lang.Boolean isPresetSelectedJavaLangObjectNullIsPresetSelected = mIsPresetSelected;
        java.lang.String mainTextJavaLangObjectNullMainText = mMainText;
        java.lang.Boolean isManageScreenJavaLangObjectNullIsManageScreen = mIsManageScreen;
        boolean deleteButtonEnabled = false;
        boolean isManageScreen = false;
        boolean isMovable = false;
        // Starts true so that on the manage screen, where it is never reassigned, the check mark
        // ends up GONE.
        boolean hideCheckIcon = true;
        boolean isPresetNotSelected = false;
        int checkIconVisibility = 0;
        int deleteButtonVisibility = 0;
        int moveIconVisibility = 0;
        float mainTextPaddingStart = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into false, so an unset isDefault leaves the delete button
            // enabled.
            boolean isDefault = androidx.databinding.ViewDataBinding.safeUnbox(isDefaultJavaLangObjectNullIsDefault);
            if(isDefault) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            deleteButtonEnabled = !isDefault;
        }

        // Mask 0x1b gathers every change that needs isManageScreen. The inner masks 0x1a, 0x19 and
        // 0x18 then pick out which derived values need it.
        if ((dirtyFlags & 0x1bL) != 0) {
            isManageScreen = androidx.databinding.ViewDataBinding.safeUnbox(isManageScreenJavaLangObjectNullIsManageScreen);
            // Bit 0x40 marks the manage-screen path for the check mark. Bit 0x20 marks the normal
            // path, which is the only one that reads isPresetSelected.
            if((dirtyFlags & 0x1aL) != 0) {
                if(isManageScreen) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x40000 with 0x100 means move and delete state must come from isDefault, which
            // happens only on the manage screen. 0x20000 with 0x80 marks the fixed normal-screen
            // state.
            if((dirtyFlags & 0x19L) != 0) {
                if(isManageScreen) {
                        dirtyFlags |= 0x40100L;
                }
                else {
                        dirtyFlags |= 0x20080L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(isManageScreen) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                // Example: with isManageScreen true the padding is the settings_menu_row_padding
                // dimension, otherwise test_flashcard_margin. getDimension returns pixels as a
                // float.
                mainTextPaddingStart = this.mainText.getResources().getDimension(isManageScreen ? R.dimen.settings_menu_row_padding : R.dimen.test_flashcard_margin);
            }
        }

        // on the manage screen the default preset cannot be moved and its delete button is invisible
        if ((dirtyFlags & 0x40100L) != 0) {
            // Recomputed here because the earlier isDefault block runs only under 0x11, which is
            // not set when, for example, only isManageScreen changed.
            boolean isDefault = androidx.databinding.ViewDataBinding.safeUnbox(isDefaultJavaLangObjectNullIsDefault);
            if((dirtyFlags & 0x11L) != 0) {
                if(isDefault) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            isMovable = !isDefault;
            if((dirtyFlags & 0x40000L) != 0) {
                if(isMovable) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: on the manage screen, isDefault false gives VISIBLE, while true gives
            // INVISIBLE, which keeps the button's space in the row.
            deleteButtonVisibility = ((dirtyFlags & 0x40000L) != 0 && !isMovable) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only off the manage screen, since only that branch sets 0x20. A null
            // selection counts as not selected.
            isPresetNotSelected = !androidx.databinding.ViewDataBinding.safeUnbox(isPresetSelectedJavaLangObjectNullIsPresetSelected);
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // Example: off the manage screen, a selected preset shows the check mark and an
            // unselected one gets GONE. On the manage screen it stays GONE.
            if (!isManageScreen) {
                hideCheckIcon = isPresetNotSelected;
            }
            if(hideCheckIcon) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            checkIconVisibility = hideCheckIcon ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // Off the manage screen the move icon and delete button are GONE, overriding anything
            // computed above.
            if (!isManageScreen) {
                isMovable = false;
                deleteButtonVisibility = android.view.View.GONE;
            }
            if(isMovable) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            moveIconVisibility = isMovable ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            // A view is written only when its own inputs or a full refresh are dirty, so new text
            // alone leaves visibility untouched.
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.deleteButton.setEnabled(deleteButtonEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.deleteButton.setVisibility(deleteButtonVisibility);
            this.moveIcon.setVisibility(moveIconVisibility);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mainText, mainTextPaddingStart);
        }
        // Runs when mainText or a full refresh is dirty. The stored value, null included, goes
        // straight to the adapter.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainText, mainTextJavaLangObjectNullMainText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): isDefault
        flag 1 (0x2L): isPresetSelected
        flag 2 (0x4L): mainText
        flag 3 (0x8L): isManageScreen
        flag 4 (0x10L): null
    flag mapping end*/
}
