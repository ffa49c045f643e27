/*
 * Typed handle for the three views of the order_sublist_item layout: a CustomTextView, an
 * AppCompatTextView and a plain divider View. It declares no bindable variables, so the
 * constructor only stores the references its concrete subclass passes in. Every inflate overload
 * goes through ViewDataBinding.inflateInternal with R.layout.order_sublist_item, and bind wraps a
 * view already inflated from that layout. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class OrderSublistItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView checkIcon;

  @NonNull
  public final AppCompatTextView orderItem;

  @NonNull
  public final View verticalDividerLine;

  protected OrderSublistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView checkIcon, AppCompatTextView orderItem, View verticalDividerLine) {
    // The superclass keeps the root view and the count of observable local fields. The view fields
    // below are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.orderItem = orderItem;
    this.verticalDividerLine = verticalDividerLine;
  }

  @NonNull
  public static OrderSublistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSublistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout params to the inflated view, but the
    // view is not added to root.
    return ViewDataBinding.<OrderSublistItemBinding>inflateInternal(inflater, R.layout.order_sublist_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSublistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderSublistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root view has no container.
    return ViewDataBinding.<OrderSublistItemBinding>inflateInternal(inflater, R.layout.order_sublist_item, null, false, component);
  }

  public static OrderSublistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSublistItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from order_sublist_item, since bind looks up the binding
    // for that layout id.
    return (OrderSublistItemBinding)bind(component, view, R.layout.order_sublist_item);
  }
}
