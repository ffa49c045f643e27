/*
 * Declares the binding shared by two variants of the periodic_table layout. Each variant has a
 * header, a title, a done text view and a WebView; one variant also has two ImageViews. The fields
 * hold the views a concrete subclass finds while mapping. The static inflate and bind overloads
 * delegate to ViewDataBinding with this layout resource and supply DataBindingUtil's default
 * component when none is passed. Which subclass comes back depends on the layout variant the
 * resources resolve to.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PeriodicTableBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView doneBtnTV;

  /**
   * PeriodicTableBindingImpl passes null here, and PeriodicTableBindingSw600dpImpl passes a view
   * from the layout.
   */
  @NonNull
  public final ImageView gridDoneBtn;

  @NonNull
  public final LinearLayout header;

  /**
   * PeriodicTableBindingImpl passes null here, and PeriodicTableBindingSw600dpImpl passes a view
   * from the layout.
   */
  @NonNull
  public final ImageView periodicTableImg;

  @NonNull
  public final LinearLayout periodicTablePopupHeader;

  @NonNull
  public final WebView refWebView;

  @NonNull
  public final CustomTextView title;

  protected PeriodicTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView doneBtnTV, ImageView gridDoneBtn, LinearLayout header, ImageView periodicTableImg,
      LinearLayout periodicTablePopupHeader, WebView refWebView, CustomTextView title) {
    // The local field count comes from the subclass. Both subclasses pass 0 because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtnTV = doneBtnTV;
    this.gridDoneBtn = gridDoneBtn;
    this.header = header;
    this.periodicTableImg = periodicTableImg;
    this.periodicTablePopupHeader = periodicTablePopupHeader;
    this.refWebView = refWebView;
    this.title = title;
  }

  @NonNull
  public static PeriodicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PeriodicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime selects the subclass from this layout id, so the cast-free generic call returns
    // whichever variant matches the device configuration.
    return ViewDataBinding.<PeriodicTableBinding>inflateInternal(inflater, R.layout.periodic_table, root, attachToRoot, component);
  }

  @NonNull
  public static PeriodicTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PeriodicTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and left detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<PeriodicTableBinding>inflateInternal(inflater, R.layout.periodic_table, null, false, component);
  }

  public static PeriodicTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PeriodicTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a root inflated from periodic_table, or the runtime's binding will not be
    // this type.
    return (PeriodicTableBinding)bind(component, view, R.layout.periodic_table);
  }
}
