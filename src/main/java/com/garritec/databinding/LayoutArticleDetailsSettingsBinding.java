/*
 * Holds typed references to the named views of the article settings sheet layout, plus one
 * bindable Boolean and static factories that inflate that layout or bind an already inflated view.
 * A concrete subclass passes every view reference to the protected constructor and implements
 * setHasDefinitions. Callers get instances from inflate or bind, and every overload resolves
 * against the same layout resource id. getHasDefinitions reads the protected field that the
 * subclass setter writes, so the getter reflects a set call only because the setter assigns that
 * field.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LayoutArticleDetailsSettingsBinding extends ViewDataBinding {
  /**
   * Each view reference is final and set once in the constructor, so a binding always points at
   * the views of the one tree it was built from.
   */
  @NonNull
  public final TableRow addToFlashCardTr;

  @NonNull
  public final TableRow addToNotebookTr;

  @NonNull
  public final LinearLayout appearanceLayout;

  @NonNull
  public final TableLayout appearanceTableLayout;

  @NonNull
  public final CustomTextView appearenceTitle;

  @NonNull
  public final AppCompatButton blueBtn;

  @NonNull
  public final View bottomSheetDragHandle;

  @NonNull
  public final SwitchCompat colorPickerButton;

  @NonNull
  public final CustomTextView colorPickerButtonTv;

  @NonNull
  public final TableRow colorPickerTr;

  @NonNull
  public final CustomTextView colorThemeTitle;

  @NonNull
  public final AppCompatButton dayMode;

  @NonNull
  public final AppCompatButton defaultBtn;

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
  public final SwitchCompat enableDefinitionsButton;

  @NonNull
  public final CustomTextView enableDefinitionsHintsTv;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final TableLayout featureTableLayout;

  @NonNull
  public final CustomTextView featureTitle;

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
  public final AppCompatButton greenBtn;

  @NonNull
  public final LinearLayout highlightOptionLayout;

  /**
   * Typed as ScrollView because the subclass fills it from binding slot 0, the root of the
   * inflated tree.
   */
  @NonNull
  public final ScrollView menuLayout;

  @NonNull
  public final AppCompatButton nightMode;

  @NonNull
  public final AppCompatButton orangeBtn;

  @NonNull
  public final AppCompatButton pinkBtn;

  @NonNull
  public final LinearLayout settingsMenuLayout;

  @NonNull
  public final TableRow showDefinitionsTr;

  @NonNull
  public final TableRow viewModeTr;

  @NonNull
  public final AppCompatButton yellowBtn;

  /**
   * Null until a setter assigns it. Bindable exposes it as an observable property, so a setter can
   * notify listeners through its property id.
   */
  @Bindable
  protected Boolean mHasDefinitions;

  /**
   * Parameters follow alphabetical field order, not the order of views in the layout. A caller
   * passing views positionally must match this order exactly, or fields end up pointing at the
   * wrong widgets. _localFieldCount goes straight to the base class.
   */
  protected LayoutArticleDetailsSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableRow addToFlashCardTr, TableRow addToNotebookTr,
      LinearLayout appearanceLayout, TableLayout appearanceTableLayout,
      CustomTextView appearenceTitle, AppCompatButton blueBtn, View bottomSheetDragHandle,
      SwitchCompat colorPickerButton, CustomTextView colorPickerButtonTv, TableRow colorPickerTr,
      CustomTextView colorThemeTitle, AppCompatButton dayMode, AppCompatButton defaultBtn,
      TableRow defaultColorTr, CustomTextView defaultColorTv,
      SwitchCompat enableAddToFlashCardButton, CustomTextView enableAddToFlashCardButtonTv,
      SwitchCompat enableAddToNotebookButton, CustomTextView enableAddToNotebookButtonTv,
      SwitchCompat enableDefinitionsButton, CustomTextView enableDefinitionsHintsTv,
      LinearLayout featureLayout, TableLayout featureTableLayout, CustomTextView featureTitle,
      CustomTextView fontSizeDecreaseBtn, CustomTextView fontSizeIncreaseBtn,
      CustomTextView fontSizeResetBtn, CustomTextView fontSizeTitle, TableRow fontSizeTr,
      AppCompatButton greenBtn, LinearLayout highlightOptionLayout, ScrollView menuLayout,
      AppCompatButton nightMode, AppCompatButton orangeBtn, AppCompatButton pinkBtn,
      LinearLayout settingsMenuLayout, TableRow showDefinitionsTr, TableRow viewModeTr,
      AppCompatButton yellowBtn) {
    // The base constructor must run first to record the component, root and local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToFlashCardTr = addToFlashCardTr;
    this.addToNotebookTr = addToNotebookTr;
    this.appearanceLayout = appearanceLayout;
    this.appearanceTableLayout = appearanceTableLayout;
    this.appearenceTitle = appearenceTitle;
    this.blueBtn = blueBtn;
    this.bottomSheetDragHandle = bottomSheetDragHandle;
    this.colorPickerButton = colorPickerButton;
    this.colorPickerButtonTv = colorPickerButtonTv;
    this.colorPickerTr = colorPickerTr;
    this.colorThemeTitle = colorThemeTitle;
    this.dayMode = dayMode;
    this.defaultBtn = defaultBtn;
    this.defaultColorTr = defaultColorTr;
    this.defaultColorTv = defaultColorTv;
    this.enableAddToFlashCardButton = enableAddToFlashCardButton;
    this.enableAddToFlashCardButtonTv = enableAddToFlashCardButtonTv;
    this.enableAddToNotebookButton = enableAddToNotebookButton;
    this.enableAddToNotebookButtonTv = enableAddToNotebookButtonTv;
    this.enableDefinitionsButton = enableDefinitionsButton;
    this.enableDefinitionsHintsTv = enableDefinitionsHintsTv;
    this.featureLayout = featureLayout;
    this.featureTableLayout = featureTableLayout;
    this.featureTitle = featureTitle;
    this.fontSizeDecreaseBtn = fontSizeDecreaseBtn;
    this.fontSizeIncreaseBtn = fontSizeIncreaseBtn;
    this.fontSizeResetBtn = fontSizeResetBtn;
    this.fontSizeTitle = fontSizeTitle;
    this.fontSizeTr = fontSizeTr;
    this.greenBtn = greenBtn;
    this.highlightOptionLayout = highlightOptionLayout;
    this.menuLayout = menuLayout;
    this.nightMode = nightMode;
    this.orangeBtn = orangeBtn;
    this.pinkBtn = pinkBtn;
    this.settingsMenuLayout = settingsMenuLayout;
    this.showDefinitionsTr = showDefinitionsTr;
    this.viewModeTr = viewModeTr;
    this.yellowBtn = yellowBtn;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and schedule the views to
   * update. Assigning mHasDefinitions directly would skip that.
   */
  public abstract void setHasDefinitions(@Nullable Boolean hasDefinitions);

  @Nullable
  public Boolean getHasDefinitions() {
    return mHasDefinitions;
  }

  @NonNull
  public static LayoutArticleDetailsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArticleDetailsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArticleDetailsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutArticleDetailsSettingsBinding>inflateInternal(inflater, R.layout.layout_article_details_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArticleDetailsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutArticleDetailsSettingsBinding>inflateInternal(inflater, R.layout.layout_article_details_settings, null, false, component);
  }

  /**
   * For a view tree that already exists. The view must be the root of this layout for the lookup
   * to produce this binding type.
   */
  public static LayoutArticleDetailsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArticleDetailsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the given layout id. The cast narrows it
    // to this type.
    return (LayoutArticleDetailsSettingsBinding)bind(component, view, R.layout.layout_article_details_settings);
  }
}
