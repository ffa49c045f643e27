/*
 * Declares the binding for a layout holding a single LinearLayout, plus static factories that
 * either inflate that layout or attach to an already inflated view. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated twin, which
 * calls ViewDataBinding with the same layout resource. The object returned is the concrete
 * subclass the data binding runtime maps to that layout id; this class fixes only the field and
 * the resource.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class PerformanceReportsScrollviewSublistItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutSublist;

  protected PerformanceReportsScrollviewSublistItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayoutSublist) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and assigned only here, so the subclass must pass the LinearLayout it
    // found while mapping the layout.
    this.linearLayoutSublist = linearLayoutSublist;
  }

  @NonNull
  public static PerformanceReportsScrollviewSublistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerformanceReportsScrollviewSublistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate and bind path uses the same layout resource. A different resource would yield
    // a binding for another layout, and the generic cast to this type would fail.
    return ViewDataBinding.<PerformanceReportsScrollviewSublistItemBinding>inflateInternal(inflater, R.layout.performance_reports_scrollview_sublist_item, root, attachToRoot, component);
  }

  @NonNull
  public static PerformanceReportsScrollviewSublistItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PerformanceReportsScrollviewSublistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<PerformanceReportsScrollviewSublistItemBinding>inflateInternal(inflater, R.layout.performance_reports_scrollview_sublist_item, null, false, component);
  }

  public static PerformanceReportsScrollviewSublistItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerformanceReportsScrollviewSublistItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the runtime's binding for
    // that layout id is this type.
    return (PerformanceReportsScrollviewSublistItemBinding)bind(component, view, R.layout.performance_reports_scrollview_sublist_item);
  }
}
