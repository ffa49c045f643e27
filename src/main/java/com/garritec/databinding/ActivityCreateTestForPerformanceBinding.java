/*
 * Declares the typed view holder for the activity_create_test_for_performance layout, exposing one
 * FrameLayout as containerBody and no bindable variables. The inflate overloads create a new tree
 * from the layout id, while the bind overloads wrap an existing root. Both routes go through
 * ViewDataBinding with that same layout id.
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

public abstract class ActivityCreateTestForPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerBody;

  /**
   * Stores the single container view found in the inflated tree and passes the local field count
   * to ViewDataBinding.
   */
  protected ActivityCreateTestForPerformanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBody = containerBody;
  }

  /**
   * Uses the default component from DataBindingUtil, and attachToRoot decides whether the new view
   * is added to root.
   */
  @NonNull
  public static ActivityCreateTestForPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTestForPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTestForPerformanceBinding>inflateInternal(inflater, R.layout.activity_create_test_for_performance, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the returned root is not yet part of any hierarchy.
   */
  @NonNull
  public static ActivityCreateTestForPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateTestForPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateTestForPerformanceBinding>inflateInternal(inflater, R.layout.activity_create_test_for_performance, null, false, component);
  }

  /**
   * Wraps an existing activity_create_test_for_performance root view using the default component.
   */
  public static ActivityCreateTestForPerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateTestForPerformanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCreateTestForPerformanceBinding)bind(component, view, R.layout.activity_create_test_for_performance);
  }
}
