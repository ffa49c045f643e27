/*
 * Gives typed access to the eight views of the overall_performance_filters_view layout, and static
 * ways to obtain that access. The inflate overloads without a component argument call their
 * deprecated counterparts with DataBindingUtil.getDefaultComponent(). Those counterparts hand this
 * layout id to ViewDataBinding.inflateInternal. bind wraps a view that is already inflated by
 * passing it through ViewDataBinding.bind with the same layout id. The view fields are final and
 * set once by the protected constructor, which only a subclass can call.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomButton;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class OverallPerformanceFiltersViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView backArrowTV;

  @NonNull
  public final LinearLayoutCompat backButtonLayout;

  @NonNull
  public final CustomTextView backTV;

  @NonNull
  public final CustomButton btUpdate;

  @NonNull
  public final CustomTextView filterHeaderTv;

  @NonNull
  public final ConstraintLayout filtersViewParentLayout;

  @NonNull
  public final CustomTextView questionSourceTV;

  @NonNull
  public final RadioGroup rgQuestionSource;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable local
   * fields the subclass tracks. The other arguments are the views already located in the inflated
   * hierarchy, and each is stored in its field unchanged.
   */
  protected OverallPerformanceFiltersViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView backArrowTV, LinearLayoutCompat backButtonLayout,
      CustomTextView backTV, CustomButton btUpdate, CustomTextView filterHeaderTv,
      ConstraintLayout filtersViewParentLayout, CustomTextView questionSourceTV,
      RadioGroup rgQuestionSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowTV = backArrowTV;
    this.backButtonLayout = backButtonLayout;
    this.backTV = backTV;
    this.btUpdate = btUpdate;
    this.filterHeaderTv = filterHeaderTv;
    this.filtersViewParentLayout = filtersViewParentLayout;
    this.questionSourceTV = questionSourceTV;
    this.rgQuestionSource = rgQuestionSource;
  }

  @NonNull
  public static OverallPerformanceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToParent follows LayoutInflater: when true the inflated root is added to parent, and
    // when false parent only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceFiltersViewBinding>inflateInternal(inflater, R.layout.overall_performance_filters_view, parent, attachToParent, component);
  }

  @NonNull
  public static OverallPerformanceFiltersViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OverallPerformanceFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the returned root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<OverallPerformanceFiltersViewBinding>inflateInternal(inflater, R.layout.overall_performance_filters_view, null, false, component);
  }

  public static OverallPerformanceFiltersViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OverallPerformanceFiltersViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup by this layout id yielding a binding of this class.
    return (OverallPerformanceFiltersViewBinding)bind(component, view, R.layout.overall_performance_filters_view);
  }
}
