/*
 * Gives typed access to ten views of the performance_horizontal_scrollview layout: four
 * TableLayouts, two HorizontalScrollViews, two ScrollViews, a ConstraintLayout and a plain View.
 * The protected constructor receives each view from a subclass, stores it in a final field and
 * passes _localFieldCount on to ViewDataBinding. Callers get an instance from inflate, which
 * creates the layout from its resource id, or from bind, which wraps a hierarchy already inflated
 * from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class PerformanceHorizontalScrollviewBinding extends ViewDataBinding {
  @NonNull
  public final TableLayout fixedColumn;

  @NonNull
  public final TableLayout fixedColumnHeader;

  /**
   * Typed as View, so only the base View methods are available without a cast.
   */
  @NonNull
  public final View fixedHeaderLine;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewB;

  @NonNull
  public final HorizontalScrollView horizontalScrollViewD;

  @NonNull
  public final ConstraintLayout performanceReportsScrollview;

  @NonNull
  public final ScrollView scrollViewC;

  @NonNull
  public final ScrollView scrollViewD;

  @NonNull
  public final TableLayout scrollablePart;

  @NonNull
  public final TableLayout tableHeader;

  /**
   * The parameters follow the fields' alphabetical order. Two arguments of the same type, such as
   * the four TableLayouts or the two ScrollViews, can be swapped without a compile error and would
   * then wire the wrong view into a field.
   */
  protected PerformanceHorizontalScrollviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TableLayout fixedColumn, TableLayout fixedColumnHeader,
      View fixedHeaderLine, HorizontalScrollView horizontalScrollViewB,
      HorizontalScrollView horizontalScrollViewD,
      ConstraintLayout performanceReportsScrollview, ScrollView scrollViewC, ScrollView scrollViewD,
      TableLayout scrollablePart, TableLayout tableHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fixedColumn = fixedColumn;
    this.fixedColumnHeader = fixedColumnHeader;
    this.fixedHeaderLine = fixedHeaderLine;
    this.horizontalScrollViewB = horizontalScrollViewB;
    this.horizontalScrollViewD = horizontalScrollViewD;
    this.performanceReportsScrollview = performanceReportsScrollview;
    this.scrollViewC = scrollViewC;
    this.scrollViewD = scrollViewD;
    this.scrollablePart = scrollablePart;
    this.tableHeader = tableHeader;
  }

  @NonNull
  public static PerformanceHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformanceHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PerformanceHorizontalScrollviewBinding>inflateInternal(inflater, R.layout.performance_horizontal_scrollview, parent, attachToParent, component);
  }

  @NonNull
  public static PerformanceHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PerformanceHorizontalScrollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must add the root to a hierarchy
    // itself.
    return ViewDataBinding.<PerformanceHorizontalScrollviewBinding>inflateInternal(inflater, R.layout.performance_horizontal_scrollview, null, false, component);
  }

  public static PerformanceHorizontalScrollviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PerformanceHorizontalScrollviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the lookup yields a binding of
    // this class.
    return (PerformanceHorizontalScrollviewBinding)bind(component, view, R.layout.performance_horizontal_scrollview);
  }
}
