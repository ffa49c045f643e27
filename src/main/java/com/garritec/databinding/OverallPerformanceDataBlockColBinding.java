/*
 * Gives the ways to get a binding for the column layout: inflate a new view tree, or bind one that
 * already exists. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one. Every path ends in ViewDataBinding.inflateInternal or bind, with
 * R.layout.overall_performance_data_block_col as the layout id.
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

/**
 * Binding for overall_performance_data_block_col, one column of the NGN data block. It has no
 * views with ids and no variables.
 */
public abstract class OverallPerformanceDataBlockColBinding extends ViewDataBinding {
  /**
   * The only subclass shown passes 0 local fields, since the layout has nothing to observe.
   */
  protected OverallPerformanceDataBlockColBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OverallPerformanceDataBlockColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is looked up on each call, so it follows whatever was last set in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with root null it is returned
    // unattached.
    return ViewDataBinding.<OverallPerformanceDataBlockColBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_col, root, attachToRoot, component);
  }

  @NonNull
  public static OverallPerformanceDataBlockColBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockColBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no parent layout params are applied and the view is not attached
    // anywhere.
    return ViewDataBinding.<OverallPerformanceDataBlockColBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_col, null, false, component);
  }

  public static OverallPerformanceDataBlockColBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceDataBlockColBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view, and the cast
    // assumes that class derives from this one.
    return (OverallPerformanceDataBlockColBinding)bind(component, view, R.layout.overall_performance_data_block_col);
  }
}
