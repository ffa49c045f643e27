/*
 * Holds typed references to the views of the prometric_menu_settings layout and one bindable
 * QbankEnums.ColorMode value. The static inflate and bind methods create an instance for that
 * layout through ViewDataBinding, which passes the located views to a concrete subclass that calls
 * the protected constructor. The view references are fixed once constructed. Only the color mode
 * can change, through the abstract setColorMode that the subclass supplies, and getColorMode reads
 * it back. Menu rows are held as TableRow fields, toggles as SwitchCompat and radio buttons, and
 * labels and icons as CustomTextView.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

/**
 * Abstract, with a protected constructor, so code outside its package and subclasses obtains
 * instances only through inflate and bind.
 */
public abstract class PrometricMenuSettingsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout HighlightOptionLayout;

  /**
   * One of the TableRow fields, mostly named with a Tr suffix, that hold whole rows of the two
   * table layouts.
   */
  @NonNull
  public final TableRow UWorldInterfaceTr;

  @NonNull
  public final TableRow addToFlashCardTr;

  @NonNull
  public final TableRow addToNotebookTr;

  @NonNull
  public final LinearLayout appearanceLayout;

  /**
   * appearanceTableLayout and featureTableLayout are the two TableLayout containers.
   * appearanceLayout and featureLayout are the LinearLayout fields of the same prefixes.
   */
  @NonNull
  public final TableLayout appearanceTableLayout;

  @NonNull
  public final CustomTextView appearenceTitle;

  /**
   * Each color-scheme FrameLayout is paired with a CustomTextView named with a Text suffix, as
   * with defaultColorSchemeMaster and defaultColorSchemeText.
   */
  @NonNull
  public final FrameLayout blackColorSchemeMaster;

  @NonNull
  public final CustomTextView blackColorSchemeText;

  /**
   * One of six plain Button fields (blue, default, green, orange, pink, yellow), typed separately
   * from the switches and radio buttons.
   */
  @NonNull
  public final Button blueBtn;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * The cancel control is a LinearLayout with a text and an icon CustomTextView. The ok control
   * mirrors it with okBtnMaster, okBtnText and okIcon.
   */
  @NonNull
  public final LinearLayout cancelBtnMaster;

  @NonNull
  public final CustomTextView cancelBtnText;

  @NonNull
  public final CustomTextView cancelIcon;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final CustomTextView closeButtonTV;

  /**
   * SwitchCompat fields are mostly paired with a CustomTextView of the same name plus a Tv suffix,
   * such as colorPickerButton and colorPickerButtonTv.
   */
  @NonNull
  public final SwitchCompat colorPickerButton;

  @NonNull
  public final CustomTextView colorPickerButtonTv;

  @NonNull
  public final TableRow colorPickerTr;

  @NonNull
  public final Button defaultBtn;

  @NonNull
  public final FrameLayout defaultColorSchemeMaster;

  @NonNull
  public final CustomTextView defaultColorSchemeText;

  @NonNull
  public final TableRow defaultColorTr;

  @NonNull
  public final CustomTextView defaultColorTv;

  @NonNull
  public final SwitchCompat enableAddToFlashCardButton;

  @NonNull
  public final CustomTextView enableAddToFlashCardButtonTv;

  @NonNull
  public final SwitchCompat enableAddToNotebookButton;

  @NonNull
  public final CustomTextView enableAddToNotebookButtonTv;

  @NonNull
  public final SwitchCompat enableHintButton;

  @NonNull
  public final CustomTextView enableHintButtonTv;

  @NonNull
  public final SwitchCompat enableVocabularyButton;

  @NonNull
  public final CustomTextView enableVocabularyButtonTv;

  @NonNull
  public final CustomTextView featureInfoIcon;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TableLayout featureTableLayout;

  @NonNull
  public final CustomTextView featureTitle;

  @NonNull
  public final LinearLayout featureTitleLayout;

  /**
   * The three font-size controls are CustomTextView fields, not Button, so any click handling must
   * be attached to text views.
   */
  @NonNull
  public final CustomTextView fontSizeDecreaseBtn;

  @NonNull
  public final CustomTextView fontSizeIncreaseBtn;

  @NonNull
  public final CustomTextView fontSizeResetBtn;

  @NonNull
  public final CustomTextView fontSizeTitle;

  @NonNull
  public final TableRow fontSizeTr;

  @NonNull
  public final Button greenBtn;

  /**
   * hideTime is a TableRow even though it lacks the Tr suffix. Its switch is the separate field
   * hideTimeSwitch.
   */
  @NonNull
  public final TableRow hideTime;

  @NonNull
  public final SwitchCompat hideTimeSwitch;

  @NonNull
  public final TableRow navigationSwipeTr;

  @NonNull
  public final LinearLayout okBtnMaster;

  @NonNull
  public final CustomTextView okBtnText;

  @NonNull
  public final CustomTextView okIcon;

  @NonNull
  public final Button orangeBtn;

  @NonNull
  public final Button pinkBtn;

  /**
   * The two AppCompatRadioButton fields are typed as single buttons. selectedTimeRadioGroup below
   * is the only RadioGroup field.
   */
  @NonNull
  public final AppCompatRadioButton prometricInterfaceRadioButton;

  @NonNull
  public final LinearLayout prometricThemeIconLayout;

  @NonNull
  public final CustomTextView qbankSpecificThemeTitle;

  @NonNull
  public final RadioGroup selectedTimeRadioGroup;

  @NonNull
  public final LinearLayout settingsMenuLayout;

  @NonNull
  public final CustomTextView settingsMenuTitle;

  @NonNull
  public final CustomTextView showHideAnswerStatsStatTV;

  @NonNull
  public final SwitchCompat showHideAnswerStatsSwitchButton;

  @NonNull
  public final TableRow showHideAnswerStatsTr;

  @NonNull
  public final TableRow showHintsTr;

  @NonNull
  public final TableRow showVocabularyWordsTr;

  @NonNull
  public final TableRow splitScreenExplanationsTr;

  @NonNull
  public final SwitchCompat splitScreenSwitch;

  @NonNull
  public final SwitchCompat submitConfirmationSwitch;

  @NonNull
  public final TableRow submitConfirmationTr;

  /**
   * A SwitchCompat with no Tv label field of its own, unlike the enable switches.
   */
  @NonNull
  public final SwitchCompat switchButton;

  /**
   * A CustomTextView referenced under the name textView27 as it stands.
   */
  @NonNull
  public final CustomTextView textView27;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatRadioButton uworldInterfaceRadioButton;

  @NonNull
  public final LinearLayout uworldThemeIconLayout;

  @NonNull
  public final TableRow viewModeTr;

  @NonNull
  public final Button yellowBtn;

  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  /**
   * The view arguments follow the field order, which is ASCII order of the names, so capitalised
   * HighlightOptionLayout and UWorldInterfaceTr come before addToFlashCardTr. Many arguments share
   * a type, so swapping two, such as blueBtn and greenBtn, still compiles but wires each field to
   * the other's view. _localFieldCount is the number of observable slots the subclass tracks.
   */
  protected PrometricMenuSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout HighlightOptionLayout, TableRow UWorldInterfaceTr,
      TableRow addToFlashCardTr, TableRow addToNotebookTr, LinearLayout appearanceLayout,
      TableLayout appearanceTableLayout, CustomTextView appearenceTitle,
      FrameLayout blackColorSchemeMaster, CustomTextView blackColorSchemeText, Button blueBtn,
      LinearLayout buttonLayout, LinearLayout cancelBtnMaster, CustomTextView cancelBtnText,
      CustomTextView cancelIcon, RelativeLayout closeButton, CustomTextView closeButtonTV,
      SwitchCompat colorPickerButton, CustomTextView colorPickerButtonTv, TableRow colorPickerTr,
      Button defaultBtn, FrameLayout defaultColorSchemeMaster,
      CustomTextView defaultColorSchemeText, TableRow defaultColorTr, CustomTextView defaultColorTv,
      SwitchCompat enableAddToFlashCardButton, CustomTextView enableAddToFlashCardButtonTv,
      SwitchCompat enableAddToNotebookButton, CustomTextView enableAddToNotebookButtonTv,
      SwitchCompat enableHintButton, CustomTextView enableHintButtonTv,
      SwitchCompat enableVocabularyButton, CustomTextView enableVocabularyButtonTv,
      CustomTextView featureInfoIcon, LinearLayout featureLayout, TableLayout featureTableLayout,
      CustomTextView featureTitle, LinearLayout featureTitleLayout,
      CustomTextView fontSizeDecreaseBtn, CustomTextView fontSizeIncreaseBtn,
      CustomTextView fontSizeResetBtn, CustomTextView fontSizeTitle, TableRow fontSizeTr,
      Button greenBtn, TableRow hideTime, SwitchCompat hideTimeSwitch, TableRow navigationSwipeTr,
      LinearLayout okBtnMaster, CustomTextView okBtnText, CustomTextView okIcon, Button orangeBtn,
      Button pinkBtn, AppCompatRadioButton prometricInterfaceRadioButton,
      LinearLayout prometricThemeIconLayout, CustomTextView qbankSpecificThemeTitle,
      RadioGroup selectedTimeRadioGroup, LinearLayout settingsMenuLayout,
      CustomTextView settingsMenuTitle, CustomTextView showHideAnswerStatsStatTV,
      SwitchCompat showHideAnswerStatsSwitchButton, TableRow showHideAnswerStatsTr,
      TableRow showHintsTr, TableRow showVocabularyWordsTr, TableRow splitScreenExplanationsTr,
      SwitchCompat splitScreenSwitch, SwitchCompat submitConfirmationSwitch,
      TableRow submitConfirmationTr, SwitchCompat switchButton, CustomTextView textView27,
      RelativeLayout titleLayout, AppCompatRadioButton uworldInterfaceRadioButton,
      LinearLayout uworldThemeIconLayout, TableRow viewModeTr, Button yellowBtn) {
    // The base class keeps the component, the root view and the number of observable slots before
    // any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Every final field must be assigned exactly once here, so leaving one out is a compile error.
    this.HighlightOptionLayout = HighlightOptionLayout;
    this.UWorldInterfaceTr = UWorldInterfaceTr;
    this.addToFlashCardTr = addToFlashCardTr;
    this.addToNotebookTr = addToNotebookTr;
    this.appearanceLayout = appearanceLayout;
    this.appearanceTableLayout = appearanceTableLayout;
    this.appearenceTitle = appearenceTitle;
    this.blackColorSchemeMaster = blackColorSchemeMaster;
    this.blackColorSchemeText = blackColorSchemeText;
    this.blueBtn = blueBtn;
    this.buttonLayout = buttonLayout;
    this.cancelBtnMaster = cancelBtnMaster;
    this.cancelBtnText = cancelBtnText;
    this.cancelIcon = cancelIcon;
    this.closeButton = closeButton;
    this.closeButtonTV = closeButtonTV;
    this.colorPickerButton = colorPickerButton;
    this.colorPickerButtonTv = colorPickerButtonTv;
    this.colorPickerTr = colorPickerTr;
    this.defaultBtn = defaultBtn;
    this.defaultColorSchemeMaster = defaultColorSchemeMaster;
    this.defaultColorSchemeText = defaultColorSchemeText;
    this.defaultColorTr = defaultColorTr;
    this.defaultColorTv = defaultColorTv;
    this.enableAddToFlashCardButton = enableAddToFlashCardButton;
    this.enableAddToFlashCardButtonTv = enableAddToFlashCardButtonTv;
    this.enableAddToNotebookButton = enableAddToNotebookButton;
    this.enableAddToNotebookButtonTv = enableAddToNotebookButtonTv;
    this.enableHintButton = enableHintButton;
    this.enableHintButtonTv = enableHintButtonTv;
    this.enableVocabularyButton = enableVocabularyButton;
    this.enableVocabularyButtonTv = enableVocabularyButtonTv;
    this.featureInfoIcon = featureInfoIcon;
    this.featureLayout = featureLayout;
    this.featureTableLayout = featureTableLayout;
    this.featureTitle = featureTitle;
    this.featureTitleLayout = featureTitleLayout;
    this.fontSizeDecreaseBtn = fontSizeDecreaseBtn;
    this.fontSizeIncreaseBtn = fontSizeIncreaseBtn;
    this.fontSizeResetBtn = fontSizeResetBtn;
    this.fontSizeTitle = fontSizeTitle;
    this.fontSizeTr = fontSizeTr;
    this.greenBtn = greenBtn;
    this.hideTime = hideTime;
    this.hideTimeSwitch = hideTimeSwitch;
    this.navigationSwipeTr = navigationSwipeTr;
    this.okBtnMaster = okBtnMaster;
    this.okBtnText = okBtnText;
    this.okIcon = okIcon;
    this.orangeBtn = orangeBtn;
    this.pinkBtn = pinkBtn;
    this.prometricInterfaceRadioButton = prometricInterfaceRadioButton;
    this.prometricThemeIconLayout = prometricThemeIconLayout;
    this.qbankSpecificThemeTitle = qbankSpecificThemeTitle;
    this.selectedTimeRadioGroup = selectedTimeRadioGroup;
    this.settingsMenuLayout = settingsMenuLayout;
    this.settingsMenuTitle = settingsMenuTitle;
    this.showHideAnswerStatsStatTV = showHideAnswerStatsStatTV;
    this.showHideAnswerStatsSwitchButton = showHideAnswerStatsSwitchButton;
    this.showHideAnswerStatsTr = showHideAnswerStatsTr;
    this.showHintsTr = showHintsTr;
    this.showVocabularyWordsTr = showVocabularyWordsTr;
    this.splitScreenExplanationsTr = splitScreenExplanationsTr;
    this.splitScreenSwitch = splitScreenSwitch;
    this.submitConfirmationSwitch = submitConfirmationSwitch;
    this.submitConfirmationTr = submitConfirmationTr;
    this.switchButton = switchButton;
    this.textView27 = textView27;
    this.titleLayout = titleLayout;
    this.uworldInterfaceRadioButton = uworldInterfaceRadioButton;
    this.uworldThemeIconLayout = uworldThemeIconLayout;
    this.viewModeTr = viewModeTr;
    this.yellowBtn = yellowBtn;
  }

  /**
   * The only public way to change the bound value. The subclass decides how it is stored and when
   * views are refreshed.
   */
  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  @NonNull
  public static PrometricMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. The component parameter is @Nullable, so a
    // null default is passed through as it is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters. The generic argument types the result as this binding.
    return ViewDataBinding.<PrometricMenuSettingsBinding>inflateInternal(inflater, R.layout.prometric_menu_settings, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PrometricMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes null as the parent and false for attaching, so the XML root's layout parameters are
    // not resolved against any container.
    return ViewDataBinding.<PrometricMenuSettingsBinding>inflateInternal(inflater, R.layout.prometric_menu_settings, null, false, bindingComponent);
  }

  /**
   * For a view that was already inflated from this layout without going through inflate.
   */
  public static PrometricMenuSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrometricMenuSettingsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes this layout's id so that the binding built for the view belongs to this layout. The
    // cast narrows the base return type.
    return (PrometricMenuSettingsBinding)bind(bindingComponent, view, R.layout.prometric_menu_settings);
  }
}
