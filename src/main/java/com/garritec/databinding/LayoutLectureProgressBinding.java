/*
 * Holds final, typed references to the seven views of the lecture progress layout, among them a
 * RecyclerView, the last visited lecture row and several task count texts, so callers reach them
 * without searching the view tree. Every inflate overload ends in inflateInternal, and every bind
 * overload ends in the base bind, both with R.layout.layout_lecture_progress. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). No variables are declared, so
 * there are no setters or getters.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LayoutLectureProgressBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lastVisitedLectureDetails;

  @NonNull
  public final CustomTextView lastVisitedLectureName;

  @NonNull
  public final RecyclerView lectureProgressRecyclerView;

  @NonNull
  public final CustomTextView pickWhereLeftOff;

  @NonNull
  public final CustomTextView progressHeader;

  @NonNull
  public final CustomTextView tasksCompleted;

  @NonNull
  public final CustomTextView ubookTasksCompleted;

  /**
   * Protected, so only a subclass that has already found the views can build this. The views
   * arrive in alphabetical order of field name and are stored as given.
   */
  protected LayoutLectureProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lastVisitedLectureDetails, CustomTextView lastVisitedLectureName,
      RecyclerView lectureProgressRecyclerView, CustomTextView pickWhereLeftOff,
      CustomTextView progressHeader, CustomTextView tasksCompleted,
      CustomTextView ubookTasksCompleted) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastVisitedLectureDetails = lastVisitedLectureDetails;
    this.lastVisitedLectureName = lastVisitedLectureName;
    this.lectureProgressRecyclerView = lectureProgressRecyclerView;
    this.pickWhereLeftOff = pickWhereLeftOff;
    this.progressHeader = progressHeader;
    this.tasksCompleted = tasksCompleted;
    this.ubookTasksCompleted = ubookTasksCompleted;
  }

  @NonNull
  public static LayoutLectureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to the hierarchy itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutLectureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLectureProgressBinding>inflateInternal(inflater, R.layout.layout_lecture_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLectureProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutLectureProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view has no parent and no parent-derived layout
    // parameters until the caller attaches it.
    return ViewDataBinding.<LayoutLectureProgressBinding>inflateInternal(inflater, R.layout.layout_lecture_progress, null, false, component);
  }

  public static LayoutLectureProgressBinding bind(@NonNull View view) {
    // Fills in the default component, so a caller with only a view gets the same binding path as
    // the deprecated form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutLectureProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_lecture_progress, since the layout id
    // passed here picks the binding that is built.
    return (LayoutLectureProgressBinding)bind(component, view, R.layout.layout_lecture_progress);
  }
}
