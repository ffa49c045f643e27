/*
 * Declares the view references and bound values of the radio list item layout, plus static helpers
 * that inflate or bind that layout. The setters are abstract: the implementing subclass stores
 * each value and schedules a rebind, while the getters here only return the stored fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class RadioListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView dataText;

  @NonNull
  public final CustomTextView freeTrial;

  @NonNull
  public final LinearLayout llFreeTrial;

  @NonNull
  public final CustomTextView lockTv;

  @NonNull
  public final TableLayout mainLayout;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  protected String mCount;

  @Bindable
  protected String mHeading;

  @Bindable
  protected boolean mIsChecked;

  /**
   * The view arguments are kept in public final fields, so they stay fixed for the life of the
   * binding. _localFieldCount sizes the base class's table of observed fields.
   */
  protected RadioListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView dataText, CustomTextView freeTrial, LinearLayout llFreeTrial,
      CustomTextView lockTv, TableLayout mainLayout, AppCompatRadioButton radioButton,
      AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataText = dataText;
    this.freeTrial = freeTrial;
    this.llFreeTrial = llFreeTrial;
    this.lockTv = lockTv;
    this.mainLayout = mainLayout;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  public abstract void setIsChecked(boolean isChecked);

  public boolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, the parent only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates radio_list_item and returns the binding the library creates for that layout.
    return ViewDataBinding.<RadioListItemBinding>inflateInternal(inflater, R.layout.radio_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RadioListItemBinding>inflateInternal(inflater, R.layout.radio_list_item, null, false, component);
  }

  @NonNull
  public static RadioListItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from radio_list_item, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RadioListItemBinding)bind(component, view, R.layout.radio_list_item);
  }

  public abstract void setCount(@Nullable String Count);

  public abstract void setHeading(@Nullable String Heading);

  @Nullable
  public String getCount() {
    return mCount;
  }

  @Nullable
  public String getHeading() {
    return mHeading;
  }
}
