/*
 * Declares the binding for the deck_settings_subitem layout: eight view references and three
 * bindable row values, which are a title, a value and a switch state. Callers obtain an instance
 * through inflate or bind, set the values through the abstract setters, and a subclass turns those
 * values into view updates.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class DeckSettingsSubitemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView arrowMark;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final Barrier iconBarrier1;

  @NonNull
  public final AppCompatTextView settingTitle;

  @NonNull
  public final AppCompatTextView settingValue;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchCompat timerSwitchButton;

  /**
   * Holds the last value passed to setSettingRowValue; null is allowed, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected String mSettingRowValue;

  @Bindable
  protected String mSettingRowTitle;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mSwitchChecked;

  /**
   * The view arguments are stored as-is; _localFieldCount tells the base class how many observable
   * fields the subclass may register.
   */
  protected DeckSettingsSubitemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowMark, View dividerLine, Barrier iconBarrier, Barrier iconBarrier1,
      AppCompatTextView settingTitle, AppCompatTextView settingValue, Space space,
      SwitchCompat timerSwitchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowMark = arrowMark;
    this.dividerLine = dividerLine;
    this.iconBarrier = iconBarrier;
    this.iconBarrier1 = iconBarrier1;
    this.settingTitle = settingTitle;
    this.settingValue = settingValue;
    this.space = space;
    this.timerSwitchButton = timerSwitchButton;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setSettingRowValue(@Nullable String SettingRowValue);

  @Nullable
  public String getSettingRowValue() {
    return mSettingRowValue;
  }

  public abstract void setSettingRowTitle(@Nullable String SettingRowTitle);

  @Nullable
  public String getSettingRowTitle() {
    return mSettingRowTitle;
  }

  public abstract void setSwitchChecked(@Nullable Boolean SwitchChecked);

  @Nullable
  public Boolean getSwitchChecked() {
    return mSwitchChecked;
  }

  /**
   * Uses the default binding component set through DataBindingUtil.
   */
  @NonNull
  public static DeckSettingsSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckSettingsSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.deck_settings_subitem into root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<DeckSettingsSubitemBinding>inflateInternal(inflater, R.layout.deck_settings_subitem, root, attachToRoot, component);
  }

  @NonNull
  public static DeckSettingsSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckSettingsSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row is inflated without being attached.
    return ViewDataBinding.<DeckSettingsSubitemBinding>inflateInternal(inflater, R.layout.deck_settings_subitem, null, false, component);
  }

  public static DeckSettingsSubitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeckSettingsSubitemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view that must come from this layout; the cast relies on that.
    return (DeckSettingsSubitemBinding)bind(component, view, R.layout.deck_settings_subitem);
  }
}
