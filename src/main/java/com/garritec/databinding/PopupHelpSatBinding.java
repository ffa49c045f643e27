/*
 * Gives typed access to the card, close button and web view of the popup_help_sat layout, and
 * offers static factories for the binding. The inflate overloads create a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. Any overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its
 * sibling.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class PopupHelpSatBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final CustomWebview16Above webView;

  /**
   * Views arrive already found and cast, in alphabetical order by field name. The fields are
   * final, so a binding never swaps one view for another.
   */
  protected PopupHelpSatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CustomTextView closeButton, CustomWebview16Above webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.webView = webView;
  }

  @NonNull
  public static PopupHelpSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHelpSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must still add
    // the returned view to a parent.
    return ViewDataBinding.<PopupHelpSatBinding>inflateInternal(inflater, R.layout.popup_help_sat, root, attachToRoot, component);
  }

  @NonNull
  public static PopupHelpSatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHelpSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the result stands alone until the caller places it.
    return ViewDataBinding.<PopupHelpSatBinding>inflateInternal(inflater, R.layout.popup_help_sat, null, false, component);
  }

  public static PopupHelpSatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHelpSatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding class registered for popup_help_sat.
    return (PopupHelpSatBinding)bind(component, view, R.layout.popup_help_sat);
  }
}
