/*
 * Gives typed access to the close button and web view of the popup_directions_sat layout, and
 * offers static factories for the binding. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that already exists. Each
 * variant without a component parameter passes DataBindingUtil.getDefaultComponent() to its
 * sibling.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class PopupDirectionsSatBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final CustomWebview16Above webView;

  /**
   * A subclass passes in views it has already found in the tree. Both fields are final, so a
   * binding keeps the same two views for its whole life.
   */
  protected PopupDirectionsSatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeButton, CustomWebview16Above webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @NonNull
  public static PopupDirectionsSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDirectionsSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Depending on attachToRoot, the new tree is either added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<PopupDirectionsSatBinding>inflateInternal(inflater, R.layout.popup_directions_sat, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDirectionsSatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDirectionsSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<PopupDirectionsSatBinding>inflateInternal(inflater, R.layout.popup_directions_sat, null, false, component);
  }

  public static PopupDirectionsSatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDirectionsSatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns the binding class registered for popup_directions_sat.
    return (PopupDirectionsSatBinding)bind(component, view, R.layout.popup_directions_sat);
  }
}
