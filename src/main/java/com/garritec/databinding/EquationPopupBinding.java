/*
 * Holds typed references to the six views of the equation_popup layout and offers static factories
 * that inflate that layout or attach to an already inflated view. Each inflate or bind overload
 * without a component argument passes the default DataBindingComponent to the matching overload
 * that takes one, which hands the layout id to ViewDataBinding. The concrete subclass supplies the
 * views through the protected constructor, and the final fields never change afterwards.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class EquationPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView doneBtnTV;

  @NonNull
  public final CustomTextView equationHeaderText;

  @NonNull
  public final LinearLayout equationPopupHeader;

  @NonNull
  public final TabLayout equationTabLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final WebView refWebView;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable slots it
   * tracks.
   */
  protected EquationPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView doneBtnTV, CustomTextView equationHeaderText,
      LinearLayout equationPopupHeader, TabLayout equationTabLayout, LinearLayout header,
      WebView refWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtnTV = doneBtnTV;
    this.equationHeaderText = equationHeaderText;
    this.equationPopupHeader = equationPopupHeader;
    this.equationTabLayout = equationTabLayout;
    this.header = header;
    this.refWebView = refWebView;
  }

  @NonNull
  public static EquationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the inflated layout is also
    // added to it.
    return ViewDataBinding.<EquationPopupBinding>inflateInternal(inflater, R.layout.equation_popup, root, attachToRoot, component);
  }

  @NonNull
  public static EquationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EquationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<EquationPopupBinding>inflateInternal(inflater, R.layout.equation_popup, null, false, component);
  }

  public static EquationPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EquationPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created for view; the cast assumes that binding is
    // this type.
    return (EquationPopupBinding)bind(component, view, R.layout.equation_popup);
  }
}
