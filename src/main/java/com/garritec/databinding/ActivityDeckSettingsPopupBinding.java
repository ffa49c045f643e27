/*
 * Gives typed access to the deck settings popup layout, whose only exposed view is the FrameLayout
 * containerBody. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_deck_settings_popup. The overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent(), so the deprecated overloads
 * exist only to carry an explicit component through.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class ActivityDeckSettingsPopupBinding extends ViewDataBinding {
  public final FrameLayout containerBody;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * binding tracks; containerBody is assigned once here and never reassigned.
   */
  protected ActivityDeckSettingsPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBody = containerBody;
  }

  /**
   * With attachToRoot true the inflated layout is added to root as LayoutInflater does it; a null
   * root means nothing is attached.
   */
  public static ActivityDeckSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeckSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeckSettingsPopupBinding>inflateInternal(inflater, R.layout.activity_deck_settings_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, because the two-argument overload passes null and
   * false.
   */
  public static ActivityDeckSettingsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeckSettingsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeckSettingsPopupBinding>inflateInternal(inflater, R.layout.activity_deck_settings_popup, null, false, component);
  }

  public static ActivityDeckSettingsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeckSettingsPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_deck_settings_popup layout,
    // because that layout id decides which binding class is built.
    return (ActivityDeckSettingsPopupBinding)bind(component, view, R.layout.activity_deck_settings_popup);
  }
}
