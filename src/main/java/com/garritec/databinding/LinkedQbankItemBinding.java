/*
 * Holds typed references to the two views of the linked_qbank_item layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil's default component to the overload
 * that takes one, and only those overloads use the layout id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LinkedQbankItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout subscriptionLayout;

  @NonNull
  public final CustomTextView subscriptionName;

  /**
   * Stores the views that the concrete subclass resolves from the layout. The fields are final, so
   * they refer to the same views for the binding's whole lifetime.
   */
  protected LinkedQbankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout subscriptionLayout, CustomTextView subscriptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionName = subscriptionName;
  }

  @NonNull
  public static LinkedQbankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkedQbankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkedQbankItemBinding>inflateInternal(inflater, R.layout.linked_qbank_item, root, attachToRoot, component);
  }

  @NonNull
  public static LinkedQbankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached: the overload below passes a null root
    // and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LinkedQbankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LinkedQbankItemBinding>inflateInternal(inflater, R.layout.linked_qbank_item, null, false, component);
  }

  public static LinkedQbankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkedQbankItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id through the ViewDataBinding base and casts the
    // result to this type.
    return (LinkedQbankItemBinding)bind(component, view, R.layout.linked_qbank_item);
  }
}
