/*
 * Declares the binding type for the launch_test_popup_cfa layout: five view references set once by
 * the constructor, a bindable header string, and static factories that either inflate the layout
 * or attach to an existing view. Subclasses implement setHeaderText, which is the path by which
 * the string reaches the header text view. Every factory goes through ViewDataBinding with
 * R.layout.launch_test_popup_cfa, so the concrete class returned is the one made for that layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class LaunchTestPopupCfaBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView headerCloseButton;

  @NonNull
  public final LinearLayout headerMaster;

  @NonNull
  public final CustomTextView headerText;

  @NonNull
  public final CustomWebview16Above mainContentWebview;

  @NonNull
  public final LinearLayout popupMaster;

  /**
   * Last value passed to setHeaderText. It is null until set and is returned as is by
   * getHeaderText.
   */
  @Bindable
  protected String mHeaderText;

  /**
   * Subclasses call this with the views they located. _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  protected LaunchTestPopupCfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView headerCloseButton, LinearLayout headerMaster, CustomTextView headerText,
      CustomWebview16Above mainContentWebview, LinearLayout popupMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCloseButton = headerCloseButton;
    this.headerMaster = headerMaster;
    this.headerText = headerText;
    this.mainContentWebview = mainContentWebview;
    this.popupMaster = popupMaster;
  }

  /**
   * In LaunchTestPopupCfaBindingImpl this stores the value, marks it dirty and schedules a rebind
   * that copies it into headerText.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  @NonNull
  public static LaunchTestPopupCfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the binding component from DataBindingUtil.getDefaultComponent() and otherwise behaves
    // like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchTestPopupCfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates launch_test_popup_cfa, attaching it to root only when attachToRoot is true, and
    // returns the binding created for the inflated view.
    return ViewDataBinding.<LaunchTestPopupCfaBinding>inflateInternal(inflater, R.layout.launch_test_popup_cfa, root, attachToRoot, component);
  }

  @NonNull
  public static LaunchTestPopupCfaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchTestPopupCfaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is left detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<LaunchTestPopupCfaBinding>inflateInternal(inflater, R.layout.launch_test_popup_cfa, null, false, component);
  }

  @NonNull
  public static LaunchTestPopupCfaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchTestPopupCfaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one. The layout id tells the base
    // class which binding to create.
    return (LaunchTestPopupCfaBinding)bind(component, view, R.layout.launch_test_popup_cfa);
  }
}
