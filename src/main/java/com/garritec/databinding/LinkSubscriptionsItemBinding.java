/*
 * Gives typed access to the link_subscriptions_item layout: a ConstraintLayout, a name text view
 * and a SwitchCompat, all fixed at construction. The layout has no bindable variables, so this
 * class offers only the views and static factories. Every inflate and bind overload resolves to
 * R.layout.link_subscriptions_item, and the overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LinkSubscriptionsItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout subscriptionLayout;

  @NonNull
  public final CustomTextView subscriptionName;

  @NonNull
  public final SwitchCompat touchIdSwitch;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the three view fields are final and
   * assigned once here.
   */
  protected LinkSubscriptionsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout subscriptionLayout,
      CustomTextView subscriptionName, SwitchCompat touchIdSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionName = subscriptionName;
    this.touchIdSwitch = touchIdSwitch;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned view.
   */
  @NonNull
  public static LinkSubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkSubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkSubscriptionsItemBinding>inflateInternal(inflater, R.layout.link_subscriptions_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static LinkSubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkSubscriptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LinkSubscriptionsItemBinding>inflateInternal(inflater, R.layout.link_subscriptions_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from link_subscriptions_item instead of creating one.
   */
  public static LinkSubscriptionsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkSubscriptionsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinkSubscriptionsItemBinding)bind(component, view, R.layout.link_subscriptions_item);
  }
}
