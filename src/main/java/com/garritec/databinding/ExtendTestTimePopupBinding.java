/*
 * Gives typed access to the eight views of the extend_test_time_popup layout: two buttons, header
 * and content text views, and a radio group with three radio buttons. Static factories either
 * inflate the layout or attach to an existing view. The overloads without a component argument
 * forward the default DataBindingComponent, and the others pass the layout id to ViewDataBinding.
 * The subclass sets the views once through the protected constructor, and the fields are final.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ExtendTestTimePopupBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final AppCompatRadioButton doubleTimeRadioBtn;

  @NonNull
  public final CustomTextView extendedTimeContentLine;

  @NonNull
  public final CustomTextView extendedTimePopupHeader;

  @NonNull
  public final AppCompatRadioButton extendedTimeRadioBtn;

  @NonNull
  public final RadioGroup selectedTimeRadioGroup;

  @NonNull
  public final AppCompatRadioButton standardTimeRadioBtn;

  /**
   * Parameters follow the field order; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected ExtendTestTimePopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, Button cancelButton, AppCompatRadioButton doubleTimeRadioBtn,
      CustomTextView extendedTimeContentLine, CustomTextView extendedTimePopupHeader,
      AppCompatRadioButton extendedTimeRadioBtn, RadioGroup selectedTimeRadioGroup,
      AppCompatRadioButton standardTimeRadioBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.doubleTimeRadioBtn = doubleTimeRadioBtn;
    this.extendedTimeContentLine = extendedTimeContentLine;
    this.extendedTimePopupHeader = extendedTimePopupHeader;
    this.extendedTimeRadioBtn = extendedTimeRadioBtn;
    this.selectedTimeRadioGroup = selectedTimeRadioGroup;
    this.standardTimeRadioBtn = standardTimeRadioBtn;
  }

  @NonNull
  public static ExtendTestTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtendTestTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ExtendTestTimePopupBinding>inflateInternal(inflater, R.layout.extend_test_time_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ExtendTestTimePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtendTestTimePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the result is unattached.
    return ViewDataBinding.<ExtendTestTimePopupBinding>inflateInternal(inflater, R.layout.extend_test_time_popup, null, false, component);
  }

  public static ExtendTestTimePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtendTestTimePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view; the cast assumes that result is
    // this type.
    return (ExtendTestTimePopupBinding)bind(component, view, R.layout.extend_test_time_popup);
  }
}
