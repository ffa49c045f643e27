/*
 * Implements the navigation item binding: it finds its eight views by binding index and recolors
 * five text labels when colorMode changes or the binding is invalidated. setColorMode and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and, if bit 0 or 1 was set, applies the text_color_white resource for
 * PROMETRIC_DEFAULT_COLOR_SCHEME and black for any other value, null included.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public class PrometricSectionReviewNavigationItemLayoutBindingImpl extends PrometricSectionReviewNavigationItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two button layouts are found by id, at slots 6 and 7; the other views fill
        // slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.prometric_navigation_question_button_layout, 6);
        sViewsWithIds.put(R.id.prometric_navigation_set_button_layout, 7);
    }

    public PrometricSectionReviewNavigationItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, cover every view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrometricSectionReviewNavigationItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor: markQuestionTV comes from slot 2, and the root
        // sectionReviewParentLayout comes from slot 0.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (CustomTextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[5]
            );
        // Tags are cleared only on the six views located by slot index; the two button layouts,
        // found by id, are left as they are.
        this.markQuestionTV.setTag(null);
        this.markSetTV.setTag(null);
        this.questionNumberTxt.setTag(null);
        this.sectionReviewParentLayout.setTag(null);
        this.setNumberTxt.setTag(null);
        this.setQuestionExpandIndicator.setTag(null);
        setRootTag(root);
        // Queues the first coloring pass so the labels follow a scheme even before setColorMode is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 alone, discarding the all-ones start value; that bit is enough for
                // executeBindings to recompute every color.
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
        // Any variable id other than colorMode yields false without touching state.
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
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Only the flag update is locked; setting the bit before requesting the rebind makes
            // the next pass pick up the new scheme.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a change arriving mid-pass leaves its bit set for
        // a later pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.util.QbankEnums.ColorMode colorMode = mColorMode;
        int markQuestionTextColor = 0;
        int questionNumberTextColor = 0;
        int markSetTextColor = 0;
        int expandIndicatorTextColor = 0;
        int setNumberTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: colorMode PROMETRIC_DEFAULT_COLOR_SCHEME gives all five labels
            // text_color_white; any other scheme or null gives them black.
            boolean isDefaultColorScheme = (colorMode == QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME);
            dirtyFlags |= isDefaultColorScheme ? 0xaa8L : 0x554L;
            questionNumberTextColor = getColorFromResource(this.questionNumberTxt, isDefaultColorScheme ? R.color.text_color_white : R.color.black);
            markSetTextColor = getColorFromResource(this.markSetTV, isDefaultColorScheme ? R.color.text_color_white : R.color.black);
            expandIndicatorTextColor = getColorFromResource(this.setQuestionExpandIndicator, isDefaultColorScheme ? R.color.text_color_white : R.color.black);
            setNumberTextColor = getColorFromResource(this.setNumberTxt, isDefaultColorScheme ? R.color.text_color_white : R.color.black);
            markQuestionTextColor = getColorFromResource(this.markQuestionTV, isDefaultColorScheme ? R.color.text_color_white : R.color.black);
        }
        // Same mask as above, so the five colors are written only after being computed, and every
        // label receives the same resource.
        if ((dirtyFlags & 0x3L) != 0) {
            this.markQuestionTV.setTextColor(markQuestionTextColor);
            this.markSetTV.setTextColor(markSetTextColor);
            this.questionNumberTxt.setTextColor(questionNumberTextColor);
            this.setNumberTxt.setTextColor(setNumberTextColor);
            this.setQuestionExpandIndicator.setTextColor(expandIndicatorTextColor);
        }
    }
    // dirty flag: bit 0 marks a colorMode change, bit 1 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
