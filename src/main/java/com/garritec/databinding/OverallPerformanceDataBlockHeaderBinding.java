/*
 * Defines the data a performance group header shows and the ways to create its binding. Callers
 * set a header string and an expanded state through the abstract setters, and the getters return
 * the stored fields. The inflate and bind overloads all resolve
 * R.layout.overall_performance_data_block_header, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for overall_performance_data_block_header, a group header of the performance list:
 * the header text and an expand/collapse mark.
 */
public abstract class OverallPerformanceDataBlockHeaderBinding extends ViewDataBinding {
  /**
   * Holds the value last passed to setHeader, which may be null; getHeader returns this field
   * without copying it.
   */
  @Bindable
  protected String mHeader;

  /**
   * This is boxed so it can be null, and the subclass shown treats null the same as false.
   */
  @Bindable
  protected Boolean mIsExpanded;

  protected OverallPerformanceDataBlockHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the view
   * updates on the next pass rather than at once.
   */
  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  /**
   * Same pattern as setHeader, but it drives the expand or collapse mark instead of the text.
   */
  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  @NonNull
  public static OverallPerformanceDataBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated tree to this binding type, and the result is cast to it.
    return ViewDataBinding.<OverallPerformanceDataBlockHeaderBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_header, root, attachToRoot, component);
  }

  @NonNull
  public static OverallPerformanceDataBlockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the view unattached and without parent layout
    // params.
    return ViewDataBinding.<OverallPerformanceDataBlockHeaderBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_header, null, false, component);
  }

  public static OverallPerformanceDataBlockHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceDataBlockHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of this layout, so the lookup yields a subclass of
    // this type.
    return (OverallPerformanceDataBlockHeaderBinding)bind(component, view, R.layout.overall_performance_data_block_header);
  }
}
