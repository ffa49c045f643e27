/*
 * Declares the binding for the task-type settings row, exposing the taskNameTv and verticalLine
 * views and one bindable TaskTypeSettings stored in mItem. setItem is abstract, so a subclass
 * schedules the rebind, while getItem returns the stored value. The inflate overloads inflate
 * R.layout.study_planner_task_type_settings_item with or without a parent, and bind wraps a view
 * already inflated from that layout. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.TaskTypeSettings;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyPlannerTaskTypeSettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView taskNameTv;

  @NonNull
  public final CustomTextView verticalLine;

  /**
   * Null until a subclass setter stores a value; getItem returns it unchanged.
   */
  @Bindable
  protected TaskTypeSettings mItem;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable local fields tracked.
   */
  protected StudyPlannerTaskTypeSettingsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView taskNameTv, CustomTextView verticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskNameTv = taskNameTv;
    this.verticalLine = verticalLine;
  }

  public abstract void setItem(@Nullable TaskTypeSettings item);

  @Nullable
  public TaskTypeSettings getItem() {
    return mItem;
  }

  @NonNull
  public static StudyPlannerTaskTypeSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerTaskTypeSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<StudyPlannerTaskTypeSettingsItemBinding>inflateInternal(inflater, R.layout.study_planner_task_type_settings_item, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlannerTaskTypeSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerTaskTypeSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<StudyPlannerTaskTypeSettingsItemBinding>inflateInternal(inflater, R.layout.study_planner_task_type_settings_item, null, false, component);
  }

  public static StudyPlannerTaskTypeSettingsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlannerTaskTypeSettingsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root view inflated from this layout.
    return (StudyPlannerTaskTypeSettingsItemBinding)bind(component, view, R.layout.study_planner_task_type_settings_item);
  }
}
