/*
 * Holds typed handles for five views of the calculator_uworld layout and static factories that
 * inflate that layout or attach to an existing view. It has no bindable variables. Every inflate
 * and bind overload goes through ViewDataBinding with R.layout.calculator_uworld, and those
 * without a component argument use DataBindingUtil's default. CalculatorUworldBindingImpl and
 * CalculatorUworldBindingSw600dpImpl both extend it using the same slot layout.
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

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CalculatorUworldBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView calcDoneBtn;

  @NonNull
  public final CustomTextView calcHeader;

  @NonNull
  public final LinearLayout calcLayoutHeader;

  @NonNull
  public final LinearLayout calcPopupHeader;

  @NonNull
  public final WebView calcWebview;

  /**
   * Subclasses pass the views after mapping the layout. _localFieldCount is the number of
   * observable fields they track, which is 0 for both subclasses.
   */
  protected CalculatorUworldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView calcDoneBtn, CustomTextView calcHeader, LinearLayout calcLayoutHeader,
      LinearLayout calcPopupHeader, WebView calcWebview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calcDoneBtn = calcDoneBtn;
    this.calcHeader = calcHeader;
    this.calcLayoutHeader = calcLayoutHeader;
    this.calcPopupHeader = calcPopupHeader;
    this.calcWebview = calcWebview;
  }

  @NonNull
  public static CalculatorUworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorUworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<CalculatorUworldBinding>inflateInternal(inflater, R.layout.calculator_uworld, root, attachToRoot, component);
  }

  @NonNull
  public static CalculatorUworldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorUworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout parameters.
    return ViewDataBinding.<CalculatorUworldBinding>inflateInternal(inflater, R.layout.calculator_uworld, null, false, component);
  }

  @NonNull
  public static CalculatorUworldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorUworldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a calculator_uworld layout, because the binding
    // is resolved by that layout id.
    return (CalculatorUworldBinding)bind(component, view, R.layout.calculator_uworld);
  }
}
