/*
 * Restyles the calculator popup's close view from one variable, isCPATheme. Its background
 * drawable, text color and text size each have two resource choices, picked by that flag. The
 * constructor maps four views and then calls invalidateAll, which sets bit 0x2, while
 * setIsCPATheme sets bit 0x1. executeBindings copies and clears mDirtyFlags under the lock, and
 * when either bit is set it resolves all three resources against closeFeedBackPopup and applies
 * them. calcHeader and calcWebview are only located, never bound.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class CalculatorCpaBindingImpl extends CalculatorCpaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // calcHeader takes slot 2 and calcWebview takes slot 3. Slot 0 is the root calcPopupHeader
        // and slot 1 is closeFeedBackPopup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calcHeader, 2);
        sViewsWithIds.put(R.id.calcWebview, 3);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public CalculatorCpaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CalculatorCpaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slot 2 (calcHeader) comes first
        // and slot 1 (the close view) comes last.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.webkit.WebView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.calcPopupHeader.setTag(null);
        this.closeFeedBackPopup.setTag(null);
        setRootTag(root);
        // Because of this call the close view is styled on the first pass even if isCPATheme is
        // never set, taking the null-as-false branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit. Together with bit 0x1 it forms the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only isCPATheme is accepted, and other ids return false. A non-Boolean value fails the
        // cast.
        if (BR.isCPATheme == variableId) {
            setIsCPATheme((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCPATheme(@Nullable Boolean IsCPATheme) {
        this.mIsCPATheme = IsCPATheme;
        synchronized(this) {
            // OR keeps any bits already pending, such as 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Observers are told first, then requestRebind schedules a later executeBindings pass
        // instead of restyling here.
        notifyPropertyChanged(BR.isCPATheme);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // the pass marks new work rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isCPATheme = mIsCPATheme;
        android.graphics.drawable.Drawable isCPAThemeCloseFeedBackPopupAndroidGraphicsDrawableDrawableAndroidDrawableImageButtonSelectorCloseFeedBackPopupGetContextGetDrawableCloseFeedBackPopupGetContextCpaCloseBackground = null;
        float isCPAThemeCloseFeedBackPopupAndroidViewViewGetDimensionCloseFeedBackPopupGetResourcesGetDimensionCloseFeedBackPopupGetResourcesGetDimensionSp10CloseTextSize = 0f;
        int isCPAThemeCloseFeedBackPopupAndroidColorWhiteCloseFeedBackPopupAndroidColorTextDarkGray = 0;
        boolean safeUnboxIsCPATheme = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // read isCPATheme, null counts as false
                safeUnboxIsCPATheme = ViewDataBinding.safeUnbox(isCPATheme);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsCPATheme) {
                        // These branch bits are set only on the local copy and never reach
                        // mDirtyFlags.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // read isCPATheme ? R.dimen.sp_10 : R.dimen.close_text_size
                isCPAThemeCloseFeedBackPopupAndroidViewViewGetDimensionCloseFeedBackPopupGetResourcesGetDimensionCloseFeedBackPopupGetResourcesGetDimensionSp10CloseTextSize = ((safeUnboxIsCPATheme) ? (closeFeedBackPopup.getResources().getDimension(R.dimen.sp_10)) : (closeFeedBackPopup.getResources().getDimension(R.dimen.close_text_size)));
                // read isCPATheme ? R.drawable.cpa_close_background : R.drawable.image_button_selector
                isCPAThemeCloseFeedBackPopupAndroidGraphicsDrawableDrawableAndroidDrawableImageButtonSelectorCloseFeedBackPopupGetContextGetDrawableCloseFeedBackPopupGetContextCpaCloseBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeFeedBackPopup.getContext(), ((safeUnboxIsCPATheme) ? (R.drawable.cpa_close_background) : (R.drawable.image_button_selector)));
                // read isCPATheme ? R.color.white : R.color.text_dark_gray
                isCPAThemeCloseFeedBackPopupAndroidColorWhiteCloseFeedBackPopupAndroidColorTextDarkGray = ((safeUnboxIsCPATheme) ? (getColorFromResource(closeFeedBackPopup, R.color.white)) : (getColorFromResource(closeFeedBackPopup, R.color.text_dark_gray)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setIsCPATheme(true) gives flags 0x1, which selects cpa_close_background,
            // white text and sp_10. setIsCPATheme(null) selects image_button_selector,
            // text_dark_gray and close_text_size.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeFeedBackPopup, isCPAThemeCloseFeedBackPopupAndroidGraphicsDrawableDrawableAndroidDrawableImageButtonSelectorCloseFeedBackPopupGetContextGetDrawableCloseFeedBackPopupGetContextCpaCloseBackground);
            // getColorFromResource resolves the color through closeFeedBackPopup's context.
            this.closeFeedBackPopup.setTextColor(isCPAThemeCloseFeedBackPopupAndroidColorWhiteCloseFeedBackPopupAndroidColorTextDarkGray);
            // getDimension returns pixels, and TextViewBindingAdapter.setTextSize applies the size
            // in pixels, so the value is not scaled twice.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.closeFeedBackPopup, isCPAThemeCloseFeedBackPopupAndroidViewViewGetDimensionCloseFeedBackPopupGetResourcesGetDimensionCloseFeedBackPopupGetResourcesGetDimensionSp10CloseTextSize);
        }
    }
}
