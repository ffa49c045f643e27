/*
 * Binds a second variant of cpa_help_window, where the close button's background, text size and
 * text color follow isCPATheme and isDarkMode. Each setter stores its value, sets its own dirty
 * bit (0x1 for dark mode, 0x2 for the CPA theme), notifies observers and requests a rebind.
 * invalidateAll sets 0x4 for a full pass. executeBindings then takes and clears the bits under the
 * lock and reapplies only the attributes whose inputs changed. backButton and cpaHelpPopupHeader1
 * are passed as null here.
 */
package com.garritec.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class CpaHelpWindowBindingSw600dpImpl extends CpaHelpWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, used as cpaPopupParent. closePopup fills slot 1 without an entry
        // here, and slot 4 holds the web view.
        sViewsWithIds.put(R.id.cpa_help_popup_header, 2);
        sViewsWithIds.put(R.id.popup_header_text, 3);
        sViewsWithIds.put(R.id.cpa_help_webview, 4);
    }

    private long mDirtyFlags = -1;

    public CpaHelpWindowBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private CpaHelpWindowBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) null
            , (android.webkit.WebView) bindings[4]
            , (android.view.View) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        // Clears the tags on the close button and the root once they are mapped; setRootTag then
        // records this binding on the root view.
        this.closePopup.setTag(null);
        this.cpaPopupParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.isDarkMode == variableId) {
            setIsDarkMode((Boolean) variable);
        }
        else if (BR.isCPATheme == variableId) {
            setIsCPATheme((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass recomputes the text color but leaves the background and
     * text size as they are.
     */
    public void setIsDarkMode(@Nullable Boolean IsDarkMode) {
        this.mIsDarkMode = IsDarkMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDarkMode);
        super.requestRebind();
    }
    /**
     * Bit 0x2 falls inside both the 0x6 and 0x7 masks, so a theme change refreshes the background,
     * the text size and the text color.
     */
    public void setIsCPATheme(@Nullable Boolean IsCPATheme) {
        this.mIsCPATheme = IsCPATheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isCPATheme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the bits under the lock, so a setter that runs during the pass records
        // fresh bits for the next rebind instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDarkMode = mIsDarkMode;
        java.lang.Boolean isCPATheme = mIsCPATheme;
        float closePopupTextSize = 0.0f;
        android.graphics.drawable.Drawable closePopupBackground = null;
        boolean isCPAThemeJavaLangBooleanFalse = false;
        boolean isDarkModeJavaLangBooleanFalse = false;
        boolean isCPAThemeOrIsDarkMode = false;
        int closePopupTextColor = 0;

        // safeUnbox turns a null theme into false, so a null isCPATheme styles the button as if
        // the theme were off.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isCPATheme.booleanValue()
                isCPAThemeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isCPATheme);
            // Bits 0x8 to 0x400 record which branch of each conditional was taken in this pass.
            // They live only in the local copy and never reach mDirtyFlags.
            if((dirtyFlags & 0x6L) != 0) {
                if(isCPAThemeJavaLangBooleanFalse) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isCPAThemeJavaLangBooleanFalse) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            if((dirtyFlags & 0x6L) != 0) {
                // text size and background of the close button depend on the CPA theme
                closePopupBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(closePopup.getContext(), isCPAThemeJavaLangBooleanFalse ? R.drawable.cpa_close_background : R.drawable.image_button_selector);
                // getDimension returns pixels, which matches the pixel unit the text-size adapter
                // applies below.
                closePopupTextSize = closePopup.getResources().getDimension(isCPAThemeJavaLangBooleanFalse ? R.dimen.sp_10 : R.dimen.close_text_size);
            }
        }

        // dark mode is only read when the CPA theme is off
        if ((dirtyFlags & 0x20L) != 0) {

                // read isDarkMode.booleanValue()
                isDarkModeJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isDarkMode);
        }

        // Example: after invalidateAll with the theme null and dark mode true, the theme unboxes
        // to false, bit 0x20 is set and dark mode reads true. The text turns white while the
        // background stays image_button_selector and the size stays close_text_size.
        if ((dirtyFlags & 0x7L) != 0) {

                // the CPA theme always uses white text
                isCPAThemeOrIsDarkMode = isCPAThemeJavaLangBooleanFalse ? true : isDarkModeJavaLangBooleanFalse;
            if((dirtyFlags & 0x7L) != 0) {
                if(isCPAThemeOrIsDarkMode) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                closePopupTextColor = isCPAThemeOrIsDarkMode ? getColorFromResource(closePopup, R.color.white) : getColorFromResource(closePopup, R.color.text_dark_gray);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closePopup, closePopupBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.closePopup, closePopupTextSize);
        }
        // Runs when any of the three bits is set, since the color depends on both variables.
        if ((dirtyFlags & 0x7L) != 0) {

            this.closePopup.setTextColor(closePopupTextColor);
        }
    }
}
