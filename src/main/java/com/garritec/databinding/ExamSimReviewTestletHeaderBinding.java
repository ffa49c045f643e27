/*
 * Gives typed access to the arrow and header text views of the exam_sim_review_testlet_header
 * layout, plus an observable isExpanded flag that subclasses bind. Static inflate and bind
 * overloads without a component pass the default DataBindingComponent on, and the others hand the
 * layout id to ViewDataBinding. getIsExpanded returns whatever the subclass's setter last stored,
 * and null before any set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ExamSimReviewTestletHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView arrowUpDownTV;

  @NonNull
  public final CustomTextView testletHeader;

  @Bindable
  protected ObservableBoolean mIsExpanded;

  protected ExamSimReviewTestletHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView arrowUpDownTV, CustomTextView testletHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowUpDownTV = arrowUpDownTV;
    this.testletHeader = testletHeader;
  }

  public abstract void setIsExpanded(@Nullable ObservableBoolean isExpanded);

  @Nullable
  public ObservableBoolean getIsExpanded() {
    return mIsExpanded;
  }

  @NonNull
  public static ExamSimReviewTestletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamSimReviewTestletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters and becomes the parent of the inflated layout only when
    // attachToRoot is true.
    return ViewDataBinding.<ExamSimReviewTestletHeaderBinding>inflateInternal(inflater, R.layout.exam_sim_review_testlet_header, root, attachToRoot, component);
  }

  @NonNull
  public static ExamSimReviewTestletHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExamSimReviewTestletHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached.
    return ViewDataBinding.<ExamSimReviewTestletHeaderBinding>inflateInternal(inflater, R.layout.exam_sim_review_testlet_header, null, false, component);
  }

  public static ExamSimReviewTestletHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamSimReviewTestletHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding is created for view; the cast assumes it is this type.
    return (ExamSimReviewTestletHeaderBinding)bind(component, view, R.layout.exam_sim_review_testlet_header);
  }
}
