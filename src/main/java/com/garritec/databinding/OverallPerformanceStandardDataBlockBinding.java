/*
 * Gives typed access to the views of the overall_performance_standard_data_block layout, including
 * three nested row bindings, plus one bindable String header. The static inflate and bind
 * overloads match the other bindings. Those without a component use
 * DataBindingUtil.getDefaultComponent(), and every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. getHeader reads the stored header.
 * setHeader is abstract, so the subclass decides how a new value marks the view for rebinding.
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

public abstract class OverallPerformanceStandardDataBlockBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView header2;

  @NonNull
  public final LinearLayout master;

  /**
   * row1 to row3 are bindings of the included row layout rather than views, so their fields and
   * rebinding are reached through those binding objects.
   */
  @NonNull
  public final OverallPerformanceDataBlockRowBinding row1;

  @NonNull
  public final OverallPerformanceDataBlockRowBinding row2;

  @NonNull
  public final OverallPerformanceDataBlockRowBinding row3;

  @NonNull
  public final CustomTextView tvInfo;

  /**
   * Backing field for the header property. The subclass's setHeader writes it; getHeader and the
   * binding pass read it.
   */
  @Bindable
  protected String mHeader;

  protected OverallPerformanceStandardDataBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView header2, LinearLayout master,
      OverallPerformanceDataBlockRowBinding row1, OverallPerformanceDataBlockRowBinding row2,
      OverallPerformanceDataBlockRowBinding row3, CustomTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header2 = header2;
    this.master = master;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static OverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceStandardDataBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceStandardDataBlockBinding>inflateInternal(inflater, R.layout.overall_performance_standard_data_block, parent, attachToParent, component);
  }

  @NonNull
  public static OverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceStandardDataBlockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<OverallPerformanceStandardDataBlockBinding>inflateInternal(inflater, R.layout.overall_performance_standard_data_block, null, false, component);
  }

  public static OverallPerformanceStandardDataBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceStandardDataBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup by this layout id yielding a binding of this class.
    return (OverallPerformanceStandardDataBlockBinding)bind(component, view, R.layout.overall_performance_standard_data_block);
  }

  @Nullable
  public String getHeader() {
    // Returns null until a header has been set.
    return mHeader;
  }

  public abstract void setHeader(@Nullable String header);
}
