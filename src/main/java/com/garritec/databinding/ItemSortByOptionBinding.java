/*
 * Exposes the divider, icon and radio button of the item_sort_by_option layout as final public
 * fields. No bindable variables exist, so all view state is set by callers through these fields.
 * Inflation and binding go through ViewDataBinding with this layout id, either with a given
 * component or with the default one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Every instance is tied to one inflated view tree; the field references do not change afterwards.
 */
public abstract class ItemSortByOptionBinding extends ViewDataBinding {
  public final View divider;

  public final CustomTextView sortByIcon;

  public final AppCompatRadioButton sortByRadioButton;

  /**
   * Receives views already resolved by the framework and stores them in parameter order.
   */
  protected ItemSortByOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CustomTextView sortByIcon, AppCompatRadioButton sortByRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.sortByIcon = sortByIcon;
    this.sortByRadioButton = sortByRadioButton;
  }

  @NonNull
  public static ItemSortByOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot follow LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortByOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true attaches the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ItemSortByOptionBinding>inflateInternal(inflater, R.layout.item_sort_by_option, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortByOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortByOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with false attach returns a detached view that has no parent layout parameters.
    return ViewDataBinding.<ItemSortByOptionBinding>inflateInternal(inflater, R.layout.item_sort_by_option, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating a new one.
   */
  public static ItemSortByOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortByOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ItemSortByOptionBinding)bind(component, view, R.layout.item_sort_by_option);
  }
}
