/*
 * Binds the settings-menu layout to one variable, a QbankEnums.ColorMode, and restyles fourteen
 * views from it. The constructor maps the inflated hierarchy into a 74-slot array, hands the views
 * to the superclass fields, and calls invalidateAll so the first pass always runs. setColorMode
 * and invalidateAll set a bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, picks the default color scheme or the other
 * scheme, and pushes backgrounds, text colors, one text size and one visibility onto the views.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class PrometricMenuSettingsBindingImpl extends PrometricMenuSettingsBinding {

    /**
     * No included layouts are bound here, so mapBindings gets null for the include table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID that has no binding expression to its slot in the bindings array, which
     * are slots 14 to 73. Slots 0 to 13 are left for views that mapBindings finds by their binding
     * tags, and those fourteen are exactly the views executeBindings writes to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Radio buttons, switches and the other views in this table are looked up only so the
        // superclass fields point at them; no binding in this class writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appearanceLayout, 14);
        sViewsWithIds.put(R.id.appearenceTitle, 15);
        sViewsWithIds.put(R.id.UWorldInterfaceTr, 16);
        sViewsWithIds.put(R.id.prometricThemeIconLayout, 17);
        sViewsWithIds.put(R.id.qbankSpecificThemeTitle, 18);
        sViewsWithIds.put(R.id.uworldThemeIconLayout, 19);
        sViewsWithIds.put(R.id.selectedTimeRadioGroup, 20);
        sViewsWithIds.put(R.id.prometricInterfaceRadioButton, 21);
        sViewsWithIds.put(R.id.uworldInterfaceRadioButton, 22);
        sViewsWithIds.put(R.id.fontSizeTr, 23);
        sViewsWithIds.put(R.id.fontSizeTitle, 24);
        sViewsWithIds.put(R.id.fontSizeDecreaseBtn, 25);
        sViewsWithIds.put(R.id.fontSizeResetBtn, 26);
        sViewsWithIds.put(R.id.fontSizeIncreaseBtn, 27);
        sViewsWithIds.put(R.id.viewModeTr, 28);
        sViewsWithIds.put(R.id.default_color_scheme_master, 29);
        sViewsWithIds.put(R.id.default_color_scheme_text, 30);
        sViewsWithIds.put(R.id.black_color_scheme_master, 31);
        sViewsWithIds.put(R.id.black_color_scheme_text, 32);
        sViewsWithIds.put(R.id.featureLayout, 33);
        sViewsWithIds.put(R.id.feature_title_layout, 34);
        sViewsWithIds.put(R.id.featureTitle, 35);
        sViewsWithIds.put(R.id.feature_info_icon, 36);
        sViewsWithIds.put(R.id.defaultColorTr, 37);
        sViewsWithIds.put(R.id.defaultColorTv, 38);
        sViewsWithIds.put(R.id.defaultBtn, 39);
        sViewsWithIds.put(R.id.HighlightOptionLayout, 40);
        sViewsWithIds.put(R.id.yellowBtn, 41);
        sViewsWithIds.put(R.id.greenBtn, 42);
        sViewsWithIds.put(R.id.blueBtn, 43);
        sViewsWithIds.put(R.id.pinkBtn, 44);
        sViewsWithIds.put(R.id.orangeBtn, 45);
        sViewsWithIds.put(R.id.colorPickerTr, 46);
        sViewsWithIds.put(R.id.colorPickerButtonTv, 47);
        sViewsWithIds.put(R.id.colorPickerButton, 48);
        sViewsWithIds.put(R.id.splitScreenExplanationsTr, 49);
        sViewsWithIds.put(R.id.splitScreenSwitch, 50);
        sViewsWithIds.put(R.id.navigationSwipeTr, 51);
        sViewsWithIds.put(R.id.textView27, 52);
        sViewsWithIds.put(R.id.switchButton, 53);
        sViewsWithIds.put(R.id.submitConfirmationTr, 54);
        sViewsWithIds.put(R.id.submitConfirmationSwitch, 55);
        sViewsWithIds.put(R.id.addToFlashCardTr, 56);
        sViewsWithIds.put(R.id.enableAddToFlashCardButtonTv, 57);
        sViewsWithIds.put(R.id.enableAddToFlashCardButton, 58);
        sViewsWithIds.put(R.id.addToNotebookTr, 59);
        sViewsWithIds.put(R.id.enableAddToNotebookButtonTv, 60);
        sViewsWithIds.put(R.id.enableAddToNotebookButton, 61);
        sViewsWithIds.put(R.id.showHintsTr, 62);
        sViewsWithIds.put(R.id.enableHintButtonTv, 63);
        sViewsWithIds.put(R.id.enableHintButton, 64);
        sViewsWithIds.put(R.id.showVocabularyWordsTr, 65);
        sViewsWithIds.put(R.id.enableVocabularyButtonTv, 66);
        sViewsWithIds.put(R.id.enableVocabularyButton, 67);
        sViewsWithIds.put(R.id.showHideAnswerStatsTr, 68);
        sViewsWithIds.put(R.id.showHideAnswerStatsStatTV, 69);
        sViewsWithIds.put(R.id.showHideAnswerStatsSwitchButton, 70);
        sViewsWithIds.put(R.id.hideTime, 71);
        sViewsWithIds.put(R.id.hideTimeSwitch, 72);
        sViewsWithIds.put(R.id.button_layout, 73);
    }
    /**
     * Slot 5 is neither in sViewsWithIds nor passed to the superclass, so this private field is
     * the only handle on it. executeBindings toggles its visibility: hidden in the default color
     * scheme, shown otherwise.
     */
    @NonNull
    private final android.view.View mboundView5;

    /**
     * mapBindings walks root and fills an array of 74 slots, whose highest index used is 73; the
     * private constructor then unpacks it.
     */
    public PrometricMenuSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the order of the superclass constructor's parameters exactly. A slot
     * of the wrong type throws ClassCastException, and two swapped slots of the same type would
     * bind fields to the wrong views without any error.
     */
    private PrometricMenuSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is tracked, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TableRow) bindings[16]
            , (android.widget.TableRow) bindings[56]
            , (android.widget.TableRow) bindings[59]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TableLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.FrameLayout) bindings[31]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[32]
            , (android.widget.Button) bindings[43]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[48]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[47]
            , (android.widget.TableRow) bindings[46]
            , (android.widget.Button) bindings[39]
            , (android.widget.FrameLayout) bindings[29]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            , (android.widget.TableRow) bindings[37]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[38]
            , (androidx.appcompat.widget.SwitchCompat) bindings[58]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[57]
            , (androidx.appcompat.widget.SwitchCompat) bindings[61]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[60]
            , (androidx.appcompat.widget.SwitchCompat) bindings[64]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[63]
            , (androidx.appcompat.widget.SwitchCompat) bindings[67]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[66]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TableLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (android.widget.TableRow) bindings[23]
            , (android.widget.Button) bindings[42]
            , (android.widget.TableRow) bindings[71]
            , (androidx.appcompat.widget.SwitchCompat) bindings[72]
            , (android.widget.TableRow) bindings[51]
            , (android.widget.LinearLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.Button) bindings[45]
            , (android.widget.Button) bindings[44]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[69]
            , (androidx.appcompat.widget.SwitchCompat) bindings[70]
            , (android.widget.TableRow) bindings[68]
            , (android.widget.TableRow) bindings[62]
            , (android.widget.TableRow) bindings[65]
            , (android.widget.TableRow) bindings[49]
            , (androidx.appcompat.widget.SwitchCompat) bindings[50]
            , (androidx.appcompat.widget.SwitchCompat) bindings[55]
            , (android.widget.TableRow) bindings[54]
            , (androidx.appcompat.widget.SwitchCompat) bindings[53]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[52]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TableRow) bindings[28]
            , (android.widget.Button) bindings[41]
            );
        // Removes the tag mapBindings used to locate each view that executeBindings will write to.
        this.appearanceTableLayout.setTag(null);
        this.cancelBtnMaster.setTag(null);
        this.cancelBtnText.setTag(null);
        this.cancelIcon.setTag(null);
        this.closeButton.setTag(null);
        this.closeButtonTV.setTag(null);
        this.featureTableLayout.setTag(null);
        // mboundView5 has no superclass field, so it must be taken from slot 5 here before its tag
        // is cleared on the next line.
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.okBtnMaster.setTag(null);
        this.okBtnText.setTag(null);
        this.okIcon.setTag(null);
        this.settingsMenuLayout.setTag(null);
        this.settingsMenuTitle.setTag(null);
        this.titleLayout.setTag(null);
        // Ties this binding to root, so a later lookup of the binding for that view finds this
        // instance instead of making a new one.
        setRootTag(root);
        // Runs last so the first pass sees every view in place. Because mColorMode is still null,
        // that pass takes the non-default branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the invalidate-all bit. Assigning it replaces a pending 0x1
                // rather than ORing with it, which changes nothing, because executeBindings treats
                // both bits alike through its 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is set, that is, between a setColorMode or
        // invalidateAll call and the next executeBindings. Reading under the same lock as the
        // writers keeps the answer consistent with them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.colorMode is accepted and forwarded to setColorMode; any other id returns false
        // and changes nothing. Null passes the cast, while a non-null value that is not a
        // ColorMode throws ClassCastException.
        boolean variableSet = true;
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
        // The mode is stored before the flag is set, so any pass triggered by this call reads the
        // new value. There is no equality check, so setting the same mode again still causes a
        // full pass, and null is accepted and styled like any non-default mode.
        this.mColorMode = ColorMode;
        synchronized(this) {
            // Marks flag 0 (0x1), the colorMode bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells any property-change callbacks registered on this binding that colorMode changed.
        notifyPropertyChanged(BR.colorMode);
        // Does not touch the views now. requestRebind schedules executeBindings for a later frame,
        // so a caller that needs the views updated at once must call executePendingBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor registered zero local fields and nothing here is
        // observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Every binding here depends only on colorMode, so each pass computes all fifteen values
        // or none.
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setColorMode that arrives after this
        // sets a new bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch below works from the same mode.
        com.garritec.util.QbankEnums.ColorMode colorMode = mColorMode;
        // The defaults of these locals (false, null, 0) never reach a view. The block that writes
        // to the views runs under the same 0x3 test as the block that assigns these values.
        boolean androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME = false;
        android.graphics.drawable.Drawable appearanceTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableAppearanceTableLayoutContextAppearanceTableLayoutIsColorModeToDefault = null;
        android.graphics.drawable.Drawable cancelBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableCancelBtnMasterContextCancelBtnMasterIsColorModeToDefault = null;
        int cancelBtnTextAndroidColorIsColorModeToDefaultCancelBtnTextAndroidColorBlackCancelBtnTextAndroidColorWhite = 0;
        float closeButtonTVJavaLangFloatValueIsColorModeToDefaultCloseButtonTVAndroidDimenPrometricDefaultSettingsMenuCloseButtonSizeCloseButtonTVAndroidDimenPrometricBlackAndWhiteSettingsMenuCloseButtonSize = 0;
        int closeButtonTVAndroidColorIsColorModeToDefaultCloseButtonTVAndroidColorBlackCloseButtonTVAndroidColorWhite = 0;
        android.graphics.drawable.Drawable closeButtonAndroidBackgroundAppCompatResourcesGetDrawableCloseButtonContextCloseButtonIsColorModeToDefault = null;
        int cancelIconAndroidColorIsColorModeToDefaultCancelIconAndroidColorWhiteCancelIconAndroidColorBlack = 0;
        int okIconAndroidColorIsColorModeToDefaultOkIconAndroidColorBlackOkIconAndroidColorWhite = 0;
        int settingsMenuLayoutAndroidColorIsColorModeToDefaultSettingsMenuLayoutAndroidColorBlue_CED8DDSettingsMenuLayoutAndroidColorWhite = 0;
        android.graphics.drawable.Drawable featureTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableFeatureTableLayoutContextFeatureTableLayoutIsColorModeToDefault = null;
        int settingsMenuTitleAndroidColorIsColorModeToDefaultSettingsMenuTitleAndroidColorBlack = 0;
        android.graphics.drawable.Drawable okBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableOkBtnMasterContextOkBtnMasterIsColorModeToDefault = null;
        int okBtnTextAndroidColorIsColorModeToDefaultOkBtnTextAndroidColorBlackOkBtnTextAndroidColorWhite = 0;
        int viewVisibility = 0;
        int titleLayoutAndroidColorIsColorModeToDefaultTitleLayoutAndroidColorBlackTitleLayoutAndroidColorWhite = 0;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so this block
        // runs. After setColorMode alone it is 0x1, and 0x1 & 0x3 = 1. With both bits clear the
        // pass changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                // A plain reference comparison on the enum, so a null mode gives false and selects
                // the other scheme. Every if/else pair below branches on this one boolean.
                androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME = colorMode == com.garritec.util.QbankEnums.ColorMode.PROMETRIC_DEFAULT_COLOR_SCHEME;
            if(dirtyFlags != 0) {
                // marks the bindings that depend on the chosen branch
                dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME ? 0xaaaaaaa8L : 0x55555554L;
            }
                // The default scheme gives the appearance table its rounded-corner background; the
                // other scheme gives it a white background with an ash border. The feature table
                // follows the same rule.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        appearanceTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableAppearanceTableLayoutContextAppearanceTableLayoutIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(appearanceTableLayout.getContext(),R.drawable.settings_menu_tablelayout_rounded_corners);
                }
                else {
                        appearanceTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableAppearanceTableLayoutContextAppearanceTableLayoutIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(appearanceTableLayout.getContext(),R.drawable.white_background_with_ash_border_round_corner);
                }
                // The cancel and OK buttons use the same pair of drawables, so their backgrounds
                // match in either scheme.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        cancelBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableCancelBtnMasterContextCancelBtnMasterIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(cancelBtnMaster.getContext(),R.drawable.prometric_test_interface_buttons);
                }
                else {
                        cancelBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableCancelBtnMasterContextCancelBtnMasterIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(cancelBtnMaster.getContext(),R.drawable.prometric_test_interface_buttons_black_and_white_mode);
                }
                // Label colors invert with the scheme: white in the default scheme and black
                // otherwise. The cancel and OK labels and icons, the close label and the menu
                // title all follow this rule.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        cancelBtnTextAndroidColorIsColorModeToDefaultCancelBtnTextAndroidColorBlackCancelBtnTextAndroidColorWhite = getColorFromResource(cancelBtnText, R.color.white);
                }
                else {
                        cancelBtnTextAndroidColorIsColorModeToDefaultCancelBtnTextAndroidColorBlackCancelBtnTextAndroidColorWhite = getColorFromResource(cancelBtnText, R.color.black);
                }
                // The close label's text size is read from a separate dimen for each scheme.
                // getDimension returns the value already converted to pixels.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        closeButtonTVJavaLangFloatValueIsColorModeToDefaultCloseButtonTVAndroidDimenPrometricDefaultSettingsMenuCloseButtonSizeCloseButtonTVAndroidDimenPrometricBlackAndWhiteSettingsMenuCloseButtonSize = closeButtonTV.getResources().getDimension(R.dimen.prometric_default_settings_menu_close_button_size);
                }
                else {
                        closeButtonTVJavaLangFloatValueIsColorModeToDefaultCloseButtonTVAndroidDimenPrometricDefaultSettingsMenuCloseButtonSizeCloseButtonTVAndroidDimenPrometricBlackAndWhiteSettingsMenuCloseButtonSize = closeButtonTV.getResources().getDimension(R.dimen.prometric_black_and_white_settings_menu_close_button_size);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        closeButtonTVAndroidColorIsColorModeToDefaultCloseButtonTVAndroidColorBlackCloseButtonTVAndroidColorWhite = getColorFromResource(closeButtonTV, R.color.white);
                }
                else {
                        closeButtonTVAndroidColorIsColorModeToDefaultCloseButtonTVAndroidColorBlackCloseButtonTVAndroidColorWhite = getColorFromResource(closeButtonTV, R.color.black);
                }
                // Close button background: the green drawable in the default scheme, the white one
                // otherwise.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        closeButtonAndroidBackgroundAppCompatResourcesGetDrawableCloseButtonContextCloseButtonIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeButton.getContext(),R.drawable.prometric_close_btn_green_background);
                }
                else {
                        closeButtonAndroidBackgroundAppCompatResourcesGetDrawableCloseButtonContextCloseButtonIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(closeButton.getContext(),R.drawable.prometric_close_btn_white_background);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        cancelIconAndroidColorIsColorModeToDefaultCancelIconAndroidColorWhiteCancelIconAndroidColorBlack = getColorFromResource(cancelIcon, R.color.white);
                }
                else {
                        cancelIconAndroidColorIsColorModeToDefaultCancelIconAndroidColorWhiteCancelIconAndroidColorBlack = getColorFromResource(cancelIcon, R.color.black);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        okIconAndroidColorIsColorModeToDefaultOkIconAndroidColorBlackOkIconAndroidColorWhite = getColorFromResource(okIcon, R.color.white);
                }
                else {
                        okIconAndroidColorIsColorModeToDefaultOkIconAndroidColorBlackOkIconAndroidColorWhite = getColorFromResource(okIcon, R.color.black);
                }
                // The whole menu gets blue_CED8DD in the default scheme and white otherwise. This
                // is a color int, turned into a drawable only when it is applied.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        settingsMenuLayoutAndroidColorIsColorModeToDefaultSettingsMenuLayoutAndroidColorBlue_CED8DDSettingsMenuLayoutAndroidColorWhite = getColorFromResource(settingsMenuLayout, R.color.blue_CED8DD);
                }
                else {
                        settingsMenuLayoutAndroidColorIsColorModeToDefaultSettingsMenuLayoutAndroidColorBlue_CED8DDSettingsMenuLayoutAndroidColorWhite = getColorFromResource(settingsMenuLayout, R.color.white);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        featureTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableFeatureTableLayoutContextFeatureTableLayoutIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(featureTableLayout.getContext(),R.drawable.settings_menu_tablelayout_rounded_corners);
                }
                else {
                        featureTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableFeatureTableLayoutContextFeatureTableLayoutIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(featureTableLayout.getContext(),R.drawable.white_background_with_ash_border_round_corner);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        settingsMenuTitleAndroidColorIsColorModeToDefaultSettingsMenuTitleAndroidColorBlack = getColorFromResource(settingsMenuTitle, R.color.white);
                }
                else {
                        settingsMenuTitleAndroidColorIsColorModeToDefaultSettingsMenuTitleAndroidColorBlack = getColorFromResource(settingsMenuTitle, R.color.black);
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                        okBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableOkBtnMasterContextOkBtnMasterIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(okBtnMaster.getContext(),R.drawable.prometric_test_interface_buttons);
                }
                else {
                        okBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableOkBtnMasterContextOkBtnMasterIsColorModeToDefault = androidx.appcompat.content.res.AppCompatResources.getDrawable(okBtnMaster.getContext(),R.drawable.prometric_test_interface_buttons_black_and_white_mode);
                }
                // GONE removes mboundView5 from layout entirely in the default scheme, rather than
                // just making it invisible.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                    viewVisibility = android.view.View.GONE;
                }
                else {
                    viewVisibility = android.view.View.VISIBLE;
                }
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                    okBtnTextAndroidColorIsColorModeToDefaultOkBtnTextAndroidColorBlackOkBtnTextAndroidColorWhite = getColorFromResource(okBtnText, R.color.white);
                }
                else {
                    okBtnTextAndroidColorIsColorModeToDefaultOkBtnTextAndroidColorBlackOkBtnTextAndroidColorWhite = getColorFromResource(okBtnText, R.color.black);
                }
                // Title bar color: header_dark_gray in the default scheme, white otherwise.
                if(androidxDatabindingViewDataBindingSafeUnboxColorModePROMETRICDEFAULTCOLORSCHEME) {
                    titleLayoutAndroidColorIsColorModeToDefaultTitleLayoutAndroidColorBlackTitleLayoutAndroidColorWhite = getColorFromResource(titleLayout, R.color.header_dark_gray);
                }
                else {
                    titleLayoutAndroidColorIsColorModeToDefaultTitleLayoutAndroidColorBlackTitleLayoutAndroidColorWhite = getColorFromResource(titleLayout, R.color.white);
                }
        }
        // Uses the same test as the computing block above, so no view receives an unassigned
        // default.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appearanceTableLayout, appearanceTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableAppearanceTableLayoutContextAppearanceTableLayoutIsColorModeToDefault);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cancelBtnMaster, cancelBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableCancelBtnMasterContextCancelBtnMasterIsColorModeToDefault);
            this.cancelBtnText.setTextColor(cancelBtnTextAndroidColorIsColorModeToDefaultCancelBtnTextAndroidColorBlackCancelBtnTextAndroidColorWhite);
            this.cancelIcon.setTextColor(cancelIconAndroidColorIsColorModeToDefaultCancelIconAndroidColorWhiteCancelIconAndroidColorBlack);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.closeButton, closeButtonAndroidBackgroundAppCompatResourcesGetDrawableCloseButtonContextCloseButtonIsColorModeToDefault);
            this.closeButtonTV.setTextColor(closeButtonTVAndroidColorIsColorModeToDefaultCloseButtonTVAndroidColorBlackCloseButtonTVAndroidColorWhite);
            // TextViewBindingAdapter.setTextSize applies the size in pixels, matching what
            // getDimension returned, so the dimen is not scaled a second time as sp.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.closeButtonTV, closeButtonTVJavaLangFloatValueIsColorModeToDefaultCloseButtonTVAndroidDimenPrometricDefaultSettingsMenuCloseButtonSizeCloseButtonTVAndroidDimenPrometricBlackAndWhiteSettingsMenuCloseButtonSize);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.featureTableLayout, featureTableLayoutAndroidBackgroundAppCompatResourcesGetDrawableFeatureTableLayoutContextFeatureTableLayoutIsColorModeToDefault);
            // The only visibility binding in the layout.
            this.mboundView5.setVisibility(viewVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.okBtnMaster, okBtnMasterAndroidBackgroundAppCompatResourcesGetDrawableOkBtnMasterContextOkBtnMasterIsColorModeToDefault);
            this.okBtnText.setTextColor(okBtnTextAndroidColorIsColorModeToDefaultOkBtnTextAndroidColorBlackOkBtnTextAndroidColorWhite);
            this.okIcon.setTextColor(okIconAndroidColorIsColorModeToDefaultOkIconAndroidColorBlackOkIconAndroidColorWhite);
            // Converters.convertColorToDrawable wraps the color int in a ColorDrawable, because
            // setBackground needs a Drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.settingsMenuLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(settingsMenuLayoutAndroidColorIsColorModeToDefaultSettingsMenuLayoutAndroidColorBlue_CED8DDSettingsMenuLayoutAndroidColorWhite));
            this.settingsMenuTitle.setTextColor(settingsMenuTitleAndroidColorIsColorModeToDefaultSettingsMenuTitleAndroidColorBlack);
            // Each call above touches a different view property, so the order of these writes has
            // no effect on the result.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(titleLayoutAndroidColorIsColorModeToDefaultTitleLayoutAndroidColorBlackTitleLayoutAndroidColorWhite));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorMode
        flag 1 (0x2L): null
    flag mapping end*/
}
