/*
 * Implements the section review binding: it locates its views by binding index, and whenever
 * colorMode changes or the binding is invalidated, it picks one of two styles and applies colors,
 * backgrounds, a text size and divider visibility to those views. setColorMode and invalidateAll
 * set bits in mDirtyFlags under the instance lock and request a rebind. executeBindings later
 * takes and clears those bits, and if bit 0 or 1 was set it recomputes every styled value from
 * mColorMode. Only PROMETRIC_DEFAULT_COLOR_SCHEME selects the first style; any other value, null
 * included, selects the second.
 */
package com.garritec.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public class PrometricSectionReviewBindingImpl extends PrometricSectionReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; these views are found by id
        // and take slots 11 to 17, after slots 0 to 10 used by the remaining views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_by_title, 11);
        sViewsWithIds.put(R.id.filter_by_checkbox_master, 12);
        sViewsWithIds.put(R.id.filter_by_checkboxes, 13);
        sViewsWithIds.put(R.id.unattempted_filter_checkbox, 14);
        sViewsWithIds.put(R.id.attempted_filter_checkbox, 15);
        sViewsWithIds.put(R.id.flagged_filter_checkbox, 16);
        sViewsWithIds.put(R.id.questListRecyclerView, 17);
    }
    /**
     * Views in slots 4, 5, 8 and 9 that this binding styles but does not expose as public fields.
     */
    @NonNull
    private final CustomTextView mboundView4;
    @NonNull
    private final View mboundView5;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final View mboundView9;

    public PrometricSectionReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, indices 0 to 17, matching the highest index used below; mapBindings
        // fills them by walking the hierarchy under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PrometricSectionReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: for example closeButton
        // comes from slot 3 and attemptedFilterCheckbox from slot 15. Passing 0 local fields means
        // no observable objects are tracked.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[15]
            , (CustomTextView) bindings[7]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[6]
            , (CustomTextView) bindings[11]
            , (AppCompatCheckBox) bindings[16]
            , (View) bindings[10]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[17]
            , (CustomTextView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (AppCompatCheckBox) bindings[14]
            );
        // Clears the tags used to locate these views, leaving the view tags free for other code.
        this.clearIcon.setTag(null);
        this.closeButton.setTag(null);
        this.filterByMaster.setTag(null);
        this.footer.setTag(null);
        this.mboundView4 = (CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.prometricSectionReviewLayout.setTag(null);
        this.settingsMenuTitle.setTag(null);
        this.titleLayout.setTag(null);
        // Records this binding on the root so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first styling pass, so the views get a scheme even if setColorMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing the all-ones start value; bit 1 alone
                // still passes the 0x3 check in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including right after construction until the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only colorMode is recognised. Any other id returns false and leaves the binding
        // unchanged, while a colorMode value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.ColorMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorMode(@Nullable com.garritec.util.QbankEnums.ColorMode ColorMode) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind, which applies the new scheme later.
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setColorMode that lands during this pass
        // sets a fresh bit that stays for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.util.QbankEnums.ColorMode colorMode = mColorMode;
        int settingsMenuTitleTextColor = 0;
        int clearIconTextColor = 0;
        int footerBackgroundColor = 0;
        int dividerVisibility = 0;
        float closeButtonTextSize = 0f;
        int titleLayoutBackgroundColor = 0;
        Drawable closeButtonBackground = null;
        Drawable clearIconBackground = null;
        int filterByMasterBackgroundColor = 0;
        int closeButtonTextColor = 0;
        int mboundView9BackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: with PROMETRIC_DEFAULT_COLOR_SCHEME the title bar and footer get
            // header_dark_gray, the title text gets white and the dividers are GONE. With the
            // other scheme or with null, the bar and footer turn white, the title text gets
            // header_dark_gray and the dividers are VISIBLE.
            boolean isDefaultColorScheme = (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
            dirtyFlags |= isDefaultColorScheme ? 0xaaaaa8L : 0x555554L;
            settingsMenuTitleTextColor = getColorFromResource(this.settingsMenuTitle, isDefaultColorScheme ? R.color.white : R.color.header_dark_gray);
            clearIconTextColor = getColorFromResource(this.clearIcon, isDefaultColorScheme ? R.color.white : R.color.black);
            footerBackgroundColor = getColorFromResource(this.footer, isDefaultColorScheme ? R.color.header_dark_gray : R.color.white);
            dividerVisibility = isDefaultColorScheme ? View.GONE : View.VISIBLE;
            // Reads the dimension in pixels from the close label's resources, and
            // TextViewBindingAdapter.setTextSize applies it as a pixel size.
            closeButtonTextSize = this.mboundView4.getResources().getDimension(isDefaultColorScheme ? R.dimen.prometric_default_settings_menu_close_button_size : R.dimen.prometric_black_and_white_settings_menu_close_button_size);
            titleLayoutBackgroundColor = getColorFromResource(this.titleLayout, isDefaultColorScheme ? R.color.header_dark_gray : R.color.white);
            closeButtonBackground = AppCompatResources.getDrawable(this.closeButton.getContext(), isDefaultColorScheme ? R.drawable.prometric_close_btn_green_background : R.drawable.prometric_close_btn_white_background);
            clearIconBackground = AppCompatResources.getDrawable(this.clearIcon.getContext(), isDefaultColorScheme ? R.drawable.prometric_test_interface_buttons : R.drawable.prometric_test_interface_buttons_black_and_white_mode);
            filterByMasterBackgroundColor = getColorFromResource(this.filterByMaster, isDefaultColorScheme ? R.color.blue_CED8DD : R.color.white);
            closeButtonTextColor = getColorFromResource(this.mboundView4, isDefaultColorScheme ? R.color.white : R.color.black);
            mboundView9BackgroundColor = getColorFromResource(this.mboundView9, isDefaultColorScheme ? R.color.green_8CC63F : R.color.black);
        }
        // Same condition as above, so every value assigned there is applied here; the zero and
        // null defaults are never written to a view.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.clearIcon, clearIconBackground);
            this.clearIcon.setTextColor(clearIconTextColor);
            ViewBindingAdapter.setBackground(this.closeButton, closeButtonBackground);
            ViewBindingAdapter.setBackground(this.filterByMaster, Converters.convertColorToDrawable(filterByMasterBackgroundColor));
            ViewBindingAdapter.setBackground(this.footer, Converters.convertColorToDrawable(footerBackgroundColor));
            this.mboundView4.setTextColor(closeButtonTextColor);
            TextViewBindingAdapter.setTextSize(this.mboundView4, closeButtonTextSize);
            // Both divider views share one visibility value, so they always show or hide together.
            this.mboundView5.setVisibility(dividerVisibility);
            this.mboundView8.setVisibility(dividerVisibility);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9BackgroundColor));
            this.settingsMenuTitle.setTextColor(settingsMenuTitleTextColor);
            ViewBindingAdapter.setBackground(this.titleLayout, Converters.convertColorToDrawable(titleLayoutBackgroundColor));
        }
    }
    // dirty flag: bit 0 marks a colorMode change, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
