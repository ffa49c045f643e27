/*
 * Declares the binding for the single_line_list_item layout, which exposes no view fields and one
 * nullable String variable, item. The static inflate and bind methods obtain the concrete binding
 * through ViewDataBinding. Setting item updates the row text on the next rebind.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class SingleLineListItemBinding extends ViewDataBinding {
  /**
   * Last value passed to setItem. Null is allowed and is passed on as the row text.
   */
  @Bindable
  protected String mItem;

  /**
   * No views are exposed as fields, so only the base state is set up here.
   */
  protected SingleLineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleLineListItemBinding>inflateInternal(inflater, R.layout.single_line_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<SingleLineListItemBinding>inflateInternal(inflater, R.layout.single_line_list_item, null, false, component);
  }

  /**
   * Wraps an existing root of single_line_list_item instead of inflating a new one. The cast
   * relies on the view coming from that layout.
   */
  @NonNull
  public static SingleLineListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SingleLineListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SingleLineListItemBinding)bind(component, view, R.layout.single_line_list_item);
  }
}
