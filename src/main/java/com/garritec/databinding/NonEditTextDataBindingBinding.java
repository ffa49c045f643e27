/*
 * Declares the two bindable values of the non_edit_text_data_binding layout and the static entry
 * points that inflate or bind that layout. Getters read the protected fields, while the abstract
 * setters are left to a subclass that stores the value and schedules a rebind. Each inflate or
 * bind overload without a component passes DataBindingUtil's default component to its deprecated
 * counterpart.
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

/**
 * Binding for non_edit_text_data_binding: one read-only text cell of a list bound through
 * ListBindingAdapters (data1 is the text, colorMode picks the colours).
 */
public abstract class NonEditTextDataBindingBinding extends ViewDataBinding {
  /**
   * Last text passed to setData1. getData1 returns it and the subclass reads it on rebind.
   */
  @Bindable
  protected String mData1;

  /**
   * Defaults to 0. The implementing class treats 1 as dark gray text and every other value as
   * white.
   */
  @Bindable
  protected int mColorMode;

  protected NonEditTextDataBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData1(@Nullable String data1);

  @Nullable
  public String getData1() {
    return mData1;
  }

  public abstract void setColorMode(int colorMode);

  public int getColorMode() {
    return mColorMode;
  }

  @NonNull
  public static NonEditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonEditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NonEditTextDataBindingBinding>inflateInternal(inflater, R.layout.non_edit_text_data_binding, root, attachToRoot, component);
  }

  @NonNull
  public static NonEditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NonEditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached and the caller
    // must add it to a container.
    return ViewDataBinding.<NonEditTextDataBindingBinding>inflateInternal(inflater, R.layout.non_edit_text_data_binding, null, false, component);
  }

  public static NonEditTextDataBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NonEditTextDataBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to produce for the view, and the result is cast
    // to this type.
    return (NonEditTextDataBindingBinding)bind(component, view, R.layout.non_edit_text_data_binding);
  }
}
