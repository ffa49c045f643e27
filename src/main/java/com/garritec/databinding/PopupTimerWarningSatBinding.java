/*
 * Declares the view handles and static factories for the popup_timer_warning_sat layout. Each
 * short overload fills in DataBindingUtil's default component and delegates to its deprecated
 * twin. That twin calls ViewDataBinding with this layout's resource id, and the concrete binding
 * the runtime creates supplies the four views to the constructor.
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

public abstract class PopupTimerWarningSatBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final CustomTextView msgTv;

  @NonNull
  public final CustomTextView titleTv;

  /**
   * Stores the views handed over by the concrete subclass. _localFieldCount is the number of
   * observable fields that subclass tracks.
   */
  protected PopupTimerWarningSatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CustomTextView closeBtn, CustomTextView msgTv, CustomTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeBtn = closeBtn;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static PopupTimerWarningSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTimerWarningSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<PopupTimerWarningSatBinding>inflateInternal(inflater, R.layout.popup_timer_warning_sat, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTimerWarningSatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTimerWarningSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its XML layout
    // params are not applied.
    return ViewDataBinding.<PopupTimerWarningSatBinding>inflateInternal(inflater, R.layout.popup_timer_warning_sat, null, false, component);
  }

  public static PopupTimerWarningSatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTimerWarningSatBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id so the runtime builds the matching binding for a view already
    // inflated from it, instead of inflating a new one.
    return (PopupTimerWarningSatBinding)bind(component, view, R.layout.popup_timer_warning_sat);
  }
}
