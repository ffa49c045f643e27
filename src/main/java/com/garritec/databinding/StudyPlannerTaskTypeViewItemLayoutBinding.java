/*
 * Declares the typed handle for the study planner task type item layout. It holds three view
 * references, set once by the constructor, and two bindable variables. Static factories inflate or
 * bind R.layout.study_planner_task_type_view_item_layout. Each overload without a component
 * argument forwards to its deprecated twin with DataBindingUtil's default component. The abstract
 * setters are implemented by a subclass that stores the value and schedules a rebind, while the
 * getters here just return the stored fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyPlannerTaskTypeViewItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView checkMarkIcon;

  @NonNull
  public final CheckBox taskTypeOptionCheckBox;

  @NonNull
  public final CustomTextView txtTaskTypeName;

  /**
   * Plan type this row stands for; it may be null, and the subclass compares it as a plain int
   * with the selected id.
   */
  @Bindable
  protected Integer mPlanTypeId;

  /**
   * Selected id shared across rows. As an ObservableInt, a change to its value can refresh the row
   * without calling the setter again.
   */
  @Bindable
  protected ObservableInt mSelectedPlanTypeId;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The three views
   * arrive already located in the inflated hierarchy.
   */
  protected StudyPlannerTaskTypeViewItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView checkMarkIcon, CheckBox taskTypeOptionCheckBox,
      CustomTextView txtTaskTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkMarkIcon = checkMarkIcon;
    this.taskTypeOptionCheckBox = taskTypeOptionCheckBox;
    this.txtTaskTypeName = txtTaskTypeName;
  }

  public abstract void setPlanTypeId(@Nullable Integer planTypeId);

  @Nullable
  public Integer getPlanTypeId() {
    return mPlanTypeId;
  }

  public abstract void setSelectedPlanTypeId(@Nullable ObservableInt selectedPlanTypeId);

  @Nullable
  public ObservableInt getSelectedPlanTypeId() {
    return mSelectedPlanTypeId;
  }

  @NonNull
  public static StudyPlannerTaskTypeViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerTaskTypeViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyPlannerTaskTypeViewItemLayoutBinding>inflateInternal(inflater, R.layout.study_planner_task_type_view_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlannerTaskTypeViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerTaskTypeViewItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<StudyPlannerTaskTypeViewItemLayoutBinding>inflateInternal(inflater, R.layout.study_planner_task_type_view_item_layout, null, false, component);
  }

  public static StudyPlannerTaskTypeViewItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlannerTaskTypeViewItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view already inflated from this layout, found by the layout id passed here.
    return (StudyPlannerTaskTypeViewItemLayoutBinding)bind(component, view, R.layout.study_planner_task_type_view_item_layout);
  }
}
