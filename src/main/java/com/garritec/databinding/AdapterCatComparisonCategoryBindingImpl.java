/*
 * Binds one row of the category comparison list: a feature name, a description, and two value
 * columns that show either raw text or a correct/incorrect glyph with a matching colour. Each
 * setter stores its variable, sets its own bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits in one locked step and updates only the views
 * whose inputs changed. The isBooleanValue flag decides how both value columns are shown, so it is
 * read whenever either column or the fonts must be refreshed. The constructor maps the views
 * before invalidateAll forces the first full pass.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Implementation binding for the items in the category comparison list.
 */
public class AdapterCatComparisonCategoryBindingImpl extends AdapterCatComparisonCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the category_column view id to slot 5 of the six-slot bindings array; slots 0 to 4
        // are filled by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_column, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView featureNameView;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView featureDescriptionView;

    /**
     * mapBindings fills a six-element array from the inflated layout: slot 0 is the root
     * LinearLayout, 1 and 2 are the feature name and description views, and 3 to 5 go to the
     * parent constructor; the private constructor picks views out by these indexes.
     */
    public AdapterCatComparisonCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterCatComparisonCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle; slots 3, 5 and 4 are handed to the parent class,
        // which holds catColumn and selfAssessmentColumn.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        // Clears the tag on each view this binding writes to, once mapBindings has already located
        // it.
        this.catColumn.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.featureNameView = (com.garritec.customcontrol.customviews.CustomTextView) bindings[1];
        this.featureNameView.setTag(null);
        this.featureDescriptionView = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.featureDescriptionView.setTag(null);
        this.selfAssessmentColumn.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll then schedules
        // the first pass that fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x20 bit, which every update mask in executeBindings includes
                // (0x23, 0x21, 0x29, 0x30, 0x24), so one pass refreshes all views; it replaces
                // rather than ORs, dropping the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll ran since executeBindings last cleared
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its BR id to the typed setter; the cast throws ClassCastException
        // when the value has the wrong type, and an unknown id returns false so the caller knows
        // nothing was set.
        boolean variableSet = true;
        if (BR.isBooleanValue == variableId) {
            setIsBooleanValue((java.lang.Boolean) variable);
        }
        else if (BR.CAT_VALUE == variableId) {
            setCATVALUE((java.lang.String) variable);
        }
        else if (BR.featureDescription == variableId) {
            setFeatureDescription((java.lang.String) variable);
        }
        else if (BR.SELF_ASSESSMENT_VALUE == variableId) {
            setSELFASSESSMENTVALUE((java.lang.String) variable);
        }
        else if (BR.featureName == variableId) {
            setFeatureName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in the masks for both value columns and the fonts, so changing this flag
     * refreshes catColumn, selfAssessmentColumn and both typefaces on the next pass.
     */
    @Override
    public void setIsBooleanValue(@Nullable java.lang.Boolean IsBooleanValue) {
        this.mIsBooleanValue = IsBooleanValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isBooleanValue);
        super.requestRebind();
    }
    /**
     * Bit 0x2 triggers only the catColumn text and colour update (mask 0x23); the field is written
     * first, the bit is set under the lock, then listeners are told and a rebind is requested.
     */
    @Override
    public void setCATVALUE(@Nullable java.lang.String CATVALUE) {
        this.mCATVALUE = CATVALUE;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.CAT_VALUE);
        super.requestRebind();
    }
    /**
     * Bit 0x4 refreshes only the description view (mask 0x24).
     */
    @Override
    public void setFeatureDescription(@Nullable java.lang.String FeatureDescription) {
        this.mFeatureDescription = FeatureDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.featureDescription);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes only the self-assessment column text and colour (mask 0x29).
     */
    @Override
    public void setSELFASSESSMENTVALUE(@Nullable java.lang.String SELFASSESSMENTVALUE) {
        this.mSELFASSESSMENTVALUE = SELFASSESSMENTVALUE;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.SELF_ASSESSMENT_VALUE);
        super.requestRebind();
    }
    /**
     * Bit 0x10 refreshes only the feature name view (mask 0x30).
     */
    @Override
    public void setFeatureName(@Nullable java.lang.String FeatureName) {
        this.mFeatureName = FeatureName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.featureName);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, as the field count passed up is zero, so there is no
     * change to react to and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags under the lock, so a setter running during this pass sets
        // its bit on the fresh zero value and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables into locals once, so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isBooleanValue = mIsBooleanValue;
        java.lang.String catValue = mCATVALUE;
        java.lang.String featureDescription = mFeatureDescription;
        java.lang.String selfassessmentValue = mSELFASSESSMENTVALUE;
        java.lang.String featureName = mFeatureName;
        boolean isBooleanValue_unbox = false;
        java.lang.String isBooleanValueFaRegularRobotoRegular = null;
        java.lang.String isBooleanValueFaRegularRobotoRegular1 = null;
        int catValueJavaLangBooleanParseBooleanCatValueCorrectGreenFontButtonColor = 0;
        java.lang.String catValueJavaLangBooleanParseBooleanCatValueFaCorrectFaIncorrect = null;
        java.lang.String selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueFaCorrectFaIncorrect = null;
        int selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColor = 0;

        // Runs when the flag, either value column or a full refresh is pending (0x2b); safeUnbox
        // turns a null isBooleanValue into false.
        if ((dirtyFlags & 0x2bL) != 0) {

            // read Boolean.unbox(isBooleanValue)
            isBooleanValue_unbox = androidx.databinding.ViewDataBinding.safeUnbox(isBooleanValue);
            // Bits above the six input bits record which branch of a conditional this pass needs:
            // when isBooleanValue is true, 0x80 asks for the catColumn glyph text and 0x20000 for
            // its computed colour; 0x40 and 0x10000 mark the false branch, which uses catValue and
            // a fixed colour directly.
            if((dirtyFlags & 0x23L) != 0) {
                if(isBooleanValue_unbox) {
                        dirtyFlags |= 0x20080L;
                }
                else {
                        dirtyFlags |= 0x10040L;
                }
            }
            // Bits 0x800 and 0x400 mark the font branch; the font names themselves are chosen
            // below under mask 0x21.
            if((dirtyFlags & 0x21L) != 0) {
                if(isBooleanValue_unbox) {
                        dirtyFlags |= 0x200800L;
                }
                else {
                        dirtyFlags |= 0x100400L;
                }
            }
            // Same scheme for the self-assessment column: 0x2000 asks for its glyph text and
            // 0x2000000 for its computed colour when isBooleanValue is true.
            if((dirtyFlags & 0x29L) != 0) {
                if(isBooleanValue_unbox) {
                        dirtyFlags |= 0x2002000L;
                }
                else {
                        dirtyFlags |= 0x1001000L;
                }
            }

            // Picks the fa_regular font name for boolean rows and roboto_regular otherwise, one
            // string per column, each read through that column's resources.
            if((dirtyFlags & 0x21L) != 0) {
                // read Boolean.unbox(isBooleanValue) ? @string/fa_regular : @string/roboto_regular
                isBooleanValueFaRegularRobotoRegular = isBooleanValue_unbox ? catColumn.getResources().getString(R.string.fa_regular) : catColumn.getResources().getString(R.string.roboto_regular);
                // read Boolean.unbox(isBooleanValue) ? @string/fa_regular : @string/roboto_regular
                isBooleanValueFaRegularRobotoRegular1 = isBooleanValue_unbox ? selfAssessmentColumn.getResources().getString(R.string.fa_regular) : selfAssessmentColumn.getResources().getString(R.string.roboto_regular);
            }
        }
        // Reached only when isBooleanValue was true and catColumn needs refreshing, so catValue is
        // parsed only for boolean rows.
        if ((dirtyFlags & 0x200c0L) != 0) {

                // Boolean.parseBoolean is true only for "true" in any letter case; null or other
                // text such as "yes" or "1" gives false. Example: catValue "TRUE" yields the
                // fa_correct string in correct_green, while "false" yields fa_incorrect in
                // font_button_color.
                if ((dirtyFlags & 0x20080L) != 0) {

                        // read Boolean.parseBoolean(catValue)
                        boolean catValueJavaLangBooleanParseBooleanCatValue = java.lang.Boolean.parseBoolean(catValue);
                    if((dirtyFlags & 0x20000L) != 0) {
                        if(catValueJavaLangBooleanParseBooleanCatValue) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x80L) != 0) {
                        if(catValueJavaLangBooleanParseBooleanCatValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }

                    if((dirtyFlags & 0x20000L) != 0) {
                        // read Boolean.parseBoolean(catValue) ? @color/correct_green : @color/font_button_color
                        catValueJavaLangBooleanParseBooleanCatValueCorrectGreenFontButtonColor = catValueJavaLangBooleanParseBooleanCatValue ? getColorFromResource(catColumn, R.color.correct_green) : getColorFromResource(catColumn, R.color.font_button_color);
                    }
                    if((dirtyFlags & 0x80L) != 0) {
                        // read Boolean.parseBoolean(catValue) ? @string/fa_correct : @string/fa_incorrect
                        catValueJavaLangBooleanParseBooleanCatValueFaCorrectFaIncorrect = catValueJavaLangBooleanParseBooleanCatValue ? catColumn.getResources().getString(R.string.fa_correct) : catColumn.getResources().getString(R.string.fa_incorrect);
                    }
                }
        }
        // Mirrors the catColumn block for selfassessmentValue: it is parsed only when
        // isBooleanValue is true and that column needs refreshing, and the same "true"-only rule
        // picks the glyph and colour.
        if ((dirtyFlags & 0x2003000L) != 0) {

                if ((dirtyFlags & 0x2002000L) != 0) {

                        // read Boolean.parseBoolean(selfassessmentValue)
                        boolean selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValue = java.lang.Boolean.parseBoolean(selfassessmentValue);
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValue) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        if(selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }

                    if((dirtyFlags & 0x2000L) != 0) {
                        // read (Boolean.parseBoolean(selfassessmentValue)) ? (@string/fa_correct) : (@string/fa_incorrect)
                        selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueFaCorrectFaIncorrect = selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValue ? selfAssessmentColumn.getResources().getString(R.string.fa_correct) : selfAssessmentColumn.getResources().getString(R.string.fa_incorrect);
                    }
                    if((dirtyFlags & 0x2000000L) != 0) {
                        // read (Boolean.parseBoolean(selfassessmentValue)) ? (@color/correct_green) : (@color/font_button_color)
                        selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColor = selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValue ? getColorFromResource(selfAssessmentColumn, R.color.correct_green) : getColorFromResource(selfAssessmentColumn, R.color.font_button_color);
                    }
                }
        }
        // isBooleanValue ? (catValue ? @string/fa_correct : @string/fa_incorrect) : catValue
        java.lang.String catValueText = null;
        // isBooleanValue ? (selfassessmentValue ? @string/fa_correct : @string/fa_incorrect) : selfassessmentValue
        java.lang.String selfassessmentValueText = null;
        // isBooleanValue ? (selfassessmentValue ? @color/correct_green : @color/font_button_color) : @color/font_button_color
        int selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColorIsBooleanValueCorrectGreenFontButtonColor = 0;
        // isBooleanValue ? (catValue ? @color/correct_green : @color/font_button_color) : @color/correct_green
        int isBooleanValueViewDataBindingSafeUnboxIsBooleanValueCorrectGreenColIsBooleanValueFontButtonColor = 0;

        // Chooses what catColumn shows. Example: isBooleanValue true and catValue "true" gives the
        // fa_correct glyph in correct_green; isBooleanValue false or null shows catValue as plain
        // text, coloured correct_green.
        if ((dirtyFlags & 0x23L) != 0) {

                if (isBooleanValue_unbox) {
                    catValueText = catValueJavaLangBooleanParseBooleanCatValueFaCorrectFaIncorrect;
                }
                else {
                    catValueText = catValue;
                }

                if (isBooleanValue_unbox) {
                    isBooleanValueViewDataBindingSafeUnboxIsBooleanValueCorrectGreenColIsBooleanValueFontButtonColor = catValueJavaLangBooleanParseBooleanCatValueCorrectGreenFontButtonColor;
                }
                else {
                    isBooleanValueViewDataBindingSafeUnboxIsBooleanValueCorrectGreenColIsBooleanValueFontButtonColor = getColorFromResource(catColumn, R.color.correct_green);
                }
        }
        // Same choice for selfAssessmentColumn, except that the non-boolean case uses
        // font_button_color; for example isBooleanValue false with selfassessmentValue "B" shows
        // "B" in font_button_color.
        if ((dirtyFlags & 0x29L) != 0) {

                if (isBooleanValue_unbox) {
                        selfassessmentValueText = selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueFaCorrectFaIncorrect;
                }
                else {
                        selfassessmentValueText = selfassessmentValue;
                }

                if (isBooleanValue_unbox) {
                        selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColorIsBooleanValueCorrectGreenFontButtonColor = selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColor;
                }
                else {
                        selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColorIsBooleanValueCorrectGreenFontButtonColor = getColorFromResource(selfAssessmentColumn, R.color.font_button_color);
                }
        }
        // Text and colour of catColumn are written together under one mask, so a change to either
        // the flag or the value refreshes both.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catColumn, catValueText);
            this.catColumn.setTextColor(isBooleanValueViewDataBindingSafeUnboxIsBooleanValueCorrectGreenColIsBooleanValueFontButtonColor);
        }
        // Fonts change only with isBooleanValue or a full refresh, not when a value string
        // changes, since the chosen font depends on the flag alone; each name is applied through
        // CustomBindingAdapter.setFontTypeface.
        if ((dirtyFlags & 0x21L) != 0) {
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.catColumn, isBooleanValueFaRegularRobotoRegular);
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.selfAssessmentColumn, isBooleanValueFaRegularRobotoRegular1);
        }
        // The name and description strings are passed to setText unchanged, including null.
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureNameView, featureName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureDescriptionView, featureDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selfAssessmentColumn, selfassessmentValueText);
            this.selfAssessmentColumn.setTextColor(selfassessmentValueJavaLangBooleanParseBooleanSelfassessmentValueCorrectGreenFontButtonColorIsBooleanValueCorrectGreenFontButtonColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
