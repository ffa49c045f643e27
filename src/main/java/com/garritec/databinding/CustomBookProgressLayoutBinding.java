/*
 * Declares the binding for a book progress layout: a progress bar and three text views are public
 * fields, and two bindable Integer counts, completed and total lessons, have setters left to a
 * subclass. Static inflate and bind factories build the binding from custom_book_progress_layout,
 * using DataBindingUtil's default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomBookProgressLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bookProgressBar;

  @NonNull
  public final CustomTextView bookProgressLabel;

  @NonNull
  public final CustomTextView completedByTotalStatus;

  @NonNull
  public final CustomTextView continueLastTopic;

  /**
   * Boxed, so it can be null. Until a setter stores a value, the getter returns null.
   */
  @Bindable
  protected Integer mCompletedLessons;

  @Bindable
  protected Integer mTotalLessons;

  /**
   * _localFieldCount goes unchanged to the base class, as the number of observable fields the
   * subclass watches.
   */
  protected CustomBookProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bookProgressBar, CustomTextView bookProgressLabel,
      CustomTextView completedByTotalStatus, CustomTextView continueLastTopic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookProgressBar = bookProgressBar;
    this.bookProgressLabel = bookProgressLabel;
    this.completedByTotalStatus = completedByTotalStatus;
    this.continueLastTopic = continueLastTopic;
  }

  /**
   * The getter only reads mCompletedLessons back, so it reflects whatever this setter stores.
   */
  public abstract void setCompletedLessons(@Nullable Integer CompletedLessons);

  @Nullable
  public Integer getCompletedLessons() {
    return mCompletedLessons;
  }

  /**
   * Same contract as setCompletedLessons, for mTotalLessons.
   */
  public abstract void setTotalLessons(@Nullable Integer TotalLessons);

  @Nullable
  public Integer getTotalLessons() {
    return mTotalLessons;
  }

  @NonNull
  public static CustomBookProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters, and the inflated view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CustomBookProgressLayoutBinding>inflateInternal(inflater, R.layout.custom_book_progress_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomBookProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomBookProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is left detached.
    return ViewDataBinding.<CustomBookProgressLayoutBinding>inflateInternal(inflater, R.layout.custom_book_progress_layout, null, false, component);
  }

  public static CustomBookProgressLayoutBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomBookProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this type.
    return (CustomBookProgressLayoutBinding)bind(component, view, R.layout.custom_book_progress_layout);
  }
}
