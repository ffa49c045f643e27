/*
 * Describes one row of a performance data block, with a text and a number, and exposes two
 * optional views found by id. The setters are abstract and store into mText and mNumber in the
 * subclass, and the getters read those fields back. All inflate and bind overloads resolve
 * R.layout.overall_performance_data_block_row, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for overall_performance_data_block_row, one label/number row of a performance data
 * block, with an optional colour circle and bottom spacing.
 */
public abstract class OverallPerformanceDataBlockRowBinding extends ViewDataBinding {
  /**
   * This is marked Nullable, so callers must check it before use even though it is final.
   */
  @Nullable
  public final Space bottomSpacing;

  /**
   * This may be null like bottomSpacing, and it is set once in the constructor.
   */
  @Nullable
  public final CustomTextView percentileRankCircle;

  /**
   * Holds the text last given to setText, which may be null.
   */
  @Bindable
  protected String mText;

  /**
   * The number is kept as a String, so any formatting happens before setNumber is called.
   */
  @Bindable
  protected String mNumber;

  /**
   * Subclasses pass the views they cast from their mapped array, and both fields are fixed from
   * then on.
   */
  protected OverallPerformanceDataBlockRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Space bottomSpacing, CustomTextView percentileRankCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpacing = bottomSpacing;
    this.percentileRankCircle = percentileRankCircle;
  }

  /**
   * The implementations flag the change and schedule a rebind rather than writing the view
   * straight away.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  @NonNull
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated tree is bound to this type through its layout id and returned already cast.
    return ViewDataBinding.<OverallPerformanceDataBlockRowBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_row, root, attachToRoot, component);
  }

  @NonNull
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceDataBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so no parent layout params are
    // applied.
    return ViewDataBinding.<OverallPerformanceDataBlockRowBinding>inflateInternal(inflater, R.layout.overall_performance_data_block_row, null, false, component);
  }

  public static OverallPerformanceDataBlockRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceDataBlockRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (OverallPerformanceDataBlockRowBinding)bind(component, view, R.layout.overall_performance_data_block_row);
  }
}
