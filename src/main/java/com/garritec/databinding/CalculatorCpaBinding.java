/*
 * Exposes the four named views of the calculator_cpa layout, one bindable variable (mIsCPATheme)
 * and factory methods that inflate or bind that layout. The getter returns the last value stored.
 * setIsCPATheme is left to the subclass, which stores the value, marks it dirty and schedules the
 * restyle. Factories without a component argument use DataBindingUtil's default.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CalculatorCpaBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView calcHeader;

  @NonNull
  public final LinearLayout calcPopupHeader;

  @NonNull
  public final WebView calcWebview;

  @NonNull
  public final CustomTextView closeFeedBackPopup;

  @Bindable
  protected Boolean mIsCPATheme;

  /**
   * The subclass passes in views already found in the layout, and they are kept as final fields.
   */
  protected CalculatorCpaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView calcHeader, LinearLayout calcPopupHeader, WebView calcWebview,
      CustomTextView closeFeedBackPopup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calcHeader = calcHeader;
    this.calcPopupHeader = calcPopupHeader;
    this.calcWebview = calcWebview;
    this.closeFeedBackPopup = closeFeedBackPopup;
  }

  @NonNull
  public static CalculatorCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only supplies layout parameters.
    return ViewDataBinding.<CalculatorCpaBinding>inflateInternal(inflater, R.layout.calculator_cpa, root, attachToRoot, component);
  }

  @NonNull
  public static CalculatorCpaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorCpaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout parameters.
    return ViewDataBinding.<CalculatorCpaBinding>inflateInternal(inflater, R.layout.calculator_cpa, null, false, component);
  }

  @NonNull
  public static CalculatorCpaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CalculatorCpaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a calculator_cpa layout.
    return (CalculatorCpaBinding)bind(component, view, R.layout.calculator_cpa);
  }

  @Nullable
  public Boolean getIsCPATheme() {
    // Returns null until setIsCPATheme has been called.
    return mIsCPATheme;
  }

  /**
   * The views change only if the implementation also marks the binding dirty and requests a
   * rebind, as CalculatorCpaBindingImpl does.
   */
  public abstract void setIsCPATheme(@Nullable Boolean isCPATheme);
}
