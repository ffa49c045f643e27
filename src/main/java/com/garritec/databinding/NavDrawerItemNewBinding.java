/*
 * Declares typed references to the three views of the nav_drawer_item_new layout, with static
 * methods that inflate the layout or attach a binding to an existing view. The three-argument
 * inflate and the one-argument inflate each forward to a form that takes a component, with the
 * library's default one; bind does the same. The views come from the concrete subclass through the
 * protected constructor, and all three are @NonNull.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NavDrawerItemNewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView mainTopicArrow;

  @NonNull
  public final CustomTextView topic;

  @NonNull
  public final LinearLayout topicLayout;

  /**
   * Arguments follow field order; _localFieldCount tells the base class how many observable fields
   * to track.
   */
  protected NavDrawerItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView mainTopicArrow, CustomTextView topic, LinearLayout topicLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainTopicArrow = mainTopicArrow;
    this.topic = topic;
    this.topicLayout = topicLayout;
  }

  @NonNull
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated root to parent, and false leaves it detached but lets
    // parent supply layout params.
    return ViewDataBinding.<NavDrawerItemNewBinding>inflateInternal(inflater, R.layout.nav_drawer_item_new, parent, attachToParent, component);
  }

  @NonNull
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavDrawerItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root belongs to no container.
    return ViewDataBinding.<NavDrawerItemNewBinding>inflateInternal(inflater, R.layout.nav_drawer_item_new, null, false, component);
  }

  public static NavDrawerItemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavDrawerItemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id to pick the binding for view, and the result is cast to this
    // type.
    return (NavDrawerItemNewBinding)bind(component, view, R.layout.nav_drawer_item_new);
  }
}
