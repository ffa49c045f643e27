/*
 * Declares the view handles and four bindable inputs for a preset list row: a default flag, a
 * manage-screen flag, a selected flag and the row text. The static factories inflate or bind the
 * preset_list_item layout and fill in the default component when none is given. The getters return
 * whatever the abstract setters last stored. The concrete binding implements those setters by
 * marking the value dirty and scheduling a rebind. Any input may be null.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PresetListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView checkIcon;

  @NonNull
  public final CustomTextView deleteButton;

  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final AppCompatTextView mainText;

  @NonNull
  public final CustomTextView moveIcon;

  @Bindable
  protected Boolean mIsDefault;

  @Bindable
  protected Boolean mIsManageScreen;

  @Bindable
  protected Boolean mIsPresetSelected;

  @Bindable
  protected String mMainText;

  /**
   * Views arrive in the same order as the fields. The concrete subclass reads them out of its
   * mapped bindings array.
   */
  protected PresetListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView checkIcon, CustomTextView deleteButton, Barrier iconBarrier,
      AppCompatTextView mainText, CustomTextView moveIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.deleteButton = deleteButton;
    this.iconBarrier = iconBarrier;
    this.mainText = mainText;
    this.moveIcon = moveIcon;
  }

  @NonNull
  public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PresetListItemBinding>inflateInternal(inflater, R.layout.preset_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PresetListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached, and layout params from the XML are not applied.
    return ViewDataBinding.<PresetListItemBinding>inflateInternal(inflater, R.layout.preset_list_item, null, false, component);
  }

  public static PresetListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PresetListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PresetListItemBinding)bind(component, view, R.layout.preset_list_item);
  }

  /**
   * Returns the stored input, not anything read back from a view. It is null until a setter runs.
   */
  @Nullable
  public Boolean getIsDefault() {
    return mIsDefault;
  }

  @Nullable
  public Boolean getIsManageScreen() {
    return mIsManageScreen;
  }

  @Nullable
  public Boolean getIsPresetSelected() {
    return mIsPresetSelected;
  }

  @Nullable
  public String getMainText() {
    return mMainText;
  }

  /**
   * Each setter stores its own value, flags it dirty and requests a rebind. Setting one input
   * leaves the others unchanged.
   */
  public abstract void setIsDefault(@Nullable Boolean IsDefault);

  public abstract void setIsManageScreen(@Nullable Boolean IsManageScreen);

  public abstract void setIsPresetSelected(@Nullable Boolean IsPresetSelected);

  public abstract void setMainText(@Nullable String MainText);
}
