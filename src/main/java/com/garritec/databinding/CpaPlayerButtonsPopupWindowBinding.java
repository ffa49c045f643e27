/*
 * Gives typed access to the views of the player buttons popup layout: each view is exposed as a
 * public final field that the subclass constructor fills in. The static inflate overloads build
 * the layout from its resource and return the binding, and the bind overloads attach to a view
 * that has already been inflated. The overloads without a component argument pass the default
 * component from DataBindingUtil to the overload that takes one, and that overload does the actual
 * work.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Abstract, so instances come only from the inflate and bind methods, which return the concrete
 * subclass.
 */
public abstract class CpaPlayerButtonsPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView backgroundPlaybackBtn;

  @NonNull
  public final RelativeLayout backgroundPlaybackMaster;

  @NonNull
  public final SwitchCompat backgroundPlaybackSwitch;

  @NonNull
  public final CustomTextView backgroundPlaybackText;

  @NonNull
  public final CustomTextView closedCaptionBtn;

  @NonNull
  public final RelativeLayout closedCaptionMaster;

  @NonNull
  public final SwitchCompat closedCaptionSwitch;

  @NonNull
  public final CustomTextView closedCaptionText;

  @NonNull
  public final LinearLayout ellipsisBtns;

  @NonNull
  public final LinearLayout popupMaster;

  @NonNull
  public final AppCompatRadioButton speed1;

  @NonNull
  public final AppCompatRadioButton speed2;

  @NonNull
  public final AppCompatRadioButton speed3;

  @NonNull
  public final AppCompatRadioButton speed4;

  @NonNull
  public final AppCompatRadioButton speed5;

  @NonNull
  public final AppCompatRadioButton speed6;

  @NonNull
  public final AppCompatRadioButton speed7;

  @NonNull
  public final CustomTextView videoSpeedArrowIcon;

  @NonNull
  public final RelativeLayout videoSpeedMaster;

  @NonNull
  public final CustomTextView videoSpeedMenuBtn;

  @NonNull
  public final RadioGroup videoSpeedRadioGroup;

  @NonNull
  public final CustomTextView videoSpeedText;

  /**
   * _localFieldCount is passed to the superclass and sets how many observable slots the binding
   * can register; each view argument is stored as it is received, with no null check here.
   */
  protected CpaPlayerButtonsPopupWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView backgroundPlaybackBtn, RelativeLayout backgroundPlaybackMaster,
      SwitchCompat backgroundPlaybackSwitch, CustomTextView backgroundPlaybackText,
      CustomTextView closedCaptionBtn, RelativeLayout closedCaptionMaster,
      SwitchCompat closedCaptionSwitch, CustomTextView closedCaptionText, LinearLayout ellipsisBtns,
      LinearLayout popupMaster, AppCompatRadioButton speed1, AppCompatRadioButton speed2,
      AppCompatRadioButton speed3, AppCompatRadioButton speed4, AppCompatRadioButton speed5,
      AppCompatRadioButton speed6, AppCompatRadioButton speed7, CustomTextView videoSpeedArrowIcon,
      RelativeLayout videoSpeedMaster, CustomTextView videoSpeedMenuBtn, RadioGroup videoSpeedRadioGroup,
      CustomTextView videoSpeedText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPlaybackBtn = backgroundPlaybackBtn;
    this.backgroundPlaybackMaster = backgroundPlaybackMaster;
    this.backgroundPlaybackSwitch = backgroundPlaybackSwitch;
    this.backgroundPlaybackText = backgroundPlaybackText;
    this.closedCaptionBtn = closedCaptionBtn;
    this.closedCaptionMaster = closedCaptionMaster;
    this.closedCaptionSwitch = closedCaptionSwitch;
    this.closedCaptionText = closedCaptionText;
    this.ellipsisBtns = ellipsisBtns;
    this.popupMaster = popupMaster;
    this.speed1 = speed1;
    this.speed2 = speed2;
    this.speed3 = speed3;
    this.speed4 = speed4;
    this.speed5 = speed5;
    this.speed6 = speed6;
    this.speed7 = speed7;
    this.videoSpeedArrowIcon = videoSpeedArrowIcon;
    this.videoSpeedMaster = videoSpeedMaster;
    this.videoSpeedMenuBtn = videoSpeedMenuBtn;
    this.videoSpeedRadioGroup = videoSpeedRadioGroup;
    this.videoSpeedText = videoSpeedText;
  }

  @NonNull
  public static CpaPlayerButtonsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding component set on DataBindingUtil applies
    // to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaPlayerButtonsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the popup layout resource into root; when attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<CpaPlayerButtonsPopupWindowBinding>inflateInternal(inflater, R.layout.cpa_player_buttons_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static CpaPlayerButtonsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached layout with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaPlayerButtonsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<CpaPlayerButtonsPopupWindowBinding>inflateInternal(inflater, R.layout.cpa_player_buttons_popup_window, null, false, component);
  }

  public static CpaPlayerButtonsPopupWindowBinding bind(@NonNull View view) {
    // For a view that is already inflated; the default component is passed, as in the inflate
    // overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpaPlayerButtonsPopupWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to the popup layout resource and casts the result to this type; the view has to come
    // from that layout.
    return (CpaPlayerButtonsPopupWindowBinding)bind(component, view, R.layout.cpa_player_buttons_popup_window);
  }
}
