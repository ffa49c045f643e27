/*
 * Declares the typed binding for the item_dropdown_text_field layout. It exposes the icon text
 * view and the indicator text view, plus three nullable bindable variables for root visibility,
 * whether the menu is shown and the hint text. The concrete subclass implements their setters.
 * Static factories inflate or bind through ViewDataBinding for this layout id, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ItemDropdownTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView dropdownIcon;

  @NonNull
  public final CustomTextView dropdownIndicatorText;

  /**
   * Null until set; the getters return the raw nullable value, not the false that the binding pass
   * substitutes.
   */
  @Bindable
  protected Boolean mIsRootVisible;

  @Bindable
  protected Boolean mShowDropdownMenu;

  @Bindable
  protected String mTextHint;

  /**
   * The layout's root container has no field here; the subclass keeps it privately.
   */
  protected ItemDropdownTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView dropdownIcon, CustomTextView dropdownIndicatorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropdownIcon = dropdownIcon;
    this.dropdownIndicatorText = dropdownIndicatorText;
  }

  public abstract void setIsRootVisible(@Nullable Boolean isRootVisible);

  @Nullable
  public Boolean getIsRootVisible() {
    return mIsRootVisible;
  }

  public abstract void setShowDropdownMenu(@Nullable Boolean showDropdownMenu);

  @Nullable
  public Boolean getShowDropdownMenu() {
    return mShowDropdownMenu;
  }

  /**
   * A null hint is handed to setHint unchanged when bound.
   */
  public abstract void setTextHint(@Nullable String textHint);

  @Nullable
  public String getTextHint() {
    return mTextHint;
  }

  /**
   * attachToRoot decides whether the new view is added to root; either way the default component
   * is used.
   */
  @NonNull
  public static ItemDropdownTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdownTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDropdownTextFieldBinding>inflateInternal(inflater, R.layout.item_dropdown_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDropdownTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdownTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDropdownTextFieldBinding>inflateInternal(inflater, R.layout.item_dropdown_text_field, null, false, component);
  }

  /**
   * Expects a view inflated from item_dropdown_text_field.
   */
  public static ItemDropdownTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDropdownTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDropdownTextFieldBinding)bind(component, view, R.layout.item_dropdown_text_field);
  }
}
