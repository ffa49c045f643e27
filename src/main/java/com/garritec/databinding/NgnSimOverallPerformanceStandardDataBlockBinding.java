/*
 * Gives typed access to the ngn_sim_overall_performance_standard_data_block layout: three included
 * column bindings of one type, a second header text view, the outer LinearLayout, and one bindable
 * header string. Each inflate and bind overload ends in the data binding library's inflateInternal
 * or bind with that layout's id. setHeader is abstract, so the header reaches the views only
 * through the concrete binding those methods return. getHeader only returns the stored value.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

@SuppressWarnings("unused")
public abstract class NgnSimOverallPerformanceStandardDataBlockBinding extends ViewDataBinding {
  /**
   * Each column is the child binding of its own included layout, so its views are reached through
   * this field rather than by lookup.
   */
  @NonNull
  public final OverallPerformanceDataBlockColBinding col1;

  @NonNull
  public final OverallPerformanceDataBlockColBinding col2;

  @NonNull
  public final OverallPerformanceDataBlockColBinding col3;

  @NonNull
  public final CustomTextView header2;

  @NonNull
  public final LinearLayout master;

  /**
   * Null is accepted; getHeader returns whatever was last stored, including null.
   */
  @Bindable
  protected String mHeader;

  /**
   * The column bindings and views are fixed at construction; _localFieldCount tells the base class
   * how many observable slots the subclass registers.
   */
  protected NgnSimOverallPerformanceStandardDataBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OverallPerformanceDataBlockColBinding col1,
      OverallPerformanceDataBlockColBinding col2, OverallPerformanceDataBlockColBinding col3,
      CustomTextView header2, LinearLayout master) {
    super(_bindingComponent, _root, _localFieldCount);
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.header2 = header2;
    this.master = master;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  @NonNull
  public static NgnSimOverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false the view gets layout
    // parameters from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NgnSimOverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NgnSimOverallPerformanceStandardDataBlockBinding>inflateInternal(inflater, R.layout.ngn_sim_overall_performance_standard_data_block, root, attachToRoot, component);
  }

  @NonNull
  public static NgnSimOverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NgnSimOverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<NgnSimOverallPerformanceStandardDataBlockBinding>inflateInternal(inflater, R.layout.ngn_sim_overall_performance_standard_data_block, null, false, component);
  }

  public static NgnSimOverallPerformanceStandardDataBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NgnSimOverallPerformanceStandardDataBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns the general binding type, hence the cast.
    return (NgnSimOverallPerformanceStandardDataBlockBinding)bind(component, view, R.layout.ngn_sim_overall_performance_standard_data_block);
  }
}
