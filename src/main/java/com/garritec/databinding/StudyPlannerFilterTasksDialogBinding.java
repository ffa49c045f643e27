/*
 * Gives code typed access to the four views of the task-type filter dialog and builds that binding
 * either from a layout inflater or from an existing view. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.study_planner_filter_tasks_dialog, and bind ends
 * in ViewDataBinding.bind with the same layout. Overloads that take no component pass
 * DataBindingUtil's default one. The view fields are final and set once by the constructor, which
 * a subclass calls with views it has already looked up.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for study_planner_filter_tasks_dialog, the dialog that filters the study planner tasks
 * by task type: a top bar with a close icon, the task type list and the apply button.
 */
public abstract class StudyPlannerFilterTasksDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button applyButton;

  @NonNull
  public final CustomTextView closeIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomTextView topBar;

  /**
   * The subclass passes 0 for _localFieldCount because this layout watches no observable fields.
   * The views arrive already found in the inflated hierarchy.
   */
  protected StudyPlannerFilterTasksDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button applyButton, CustomTextView closeIcon,
      RecyclerView recyclerView, CustomTextView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.closeIcon = closeIcon;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @NonNull
  public static StudyPlannerFilterTasksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerFilterTasksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned view stays
    // unattached. With true, the view is also added to root.
    return ViewDataBinding.<StudyPlannerFilterTasksDialogBinding>inflateInternal(inflater, R.layout.study_planner_filter_tasks_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlannerFilterTasksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerFilterTasksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a parent and stays detached.
    return ViewDataBinding.<StudyPlannerFilterTasksDialogBinding>inflateInternal(inflater, R.layout.study_planner_filter_tasks_dialog, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from this layout instead of inflating a new
   * one.
   */
  public static StudyPlannerFilterTasksDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlannerFilterTasksDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (StudyPlannerFilterTasksDialogBinding)bind(component, view, R.layout.study_planner_filter_tasks_dialog);
  }
}
