/*
 * Declares the binding for the study planner task row layout, with a public final field for each
 * view the row exposes. Its two bindable variables, a UserTask and a page tag string, live in the
 * protected fields mItem and mPageTag. The setters are abstract, so a subclass decides how a
 * change schedules a rebind, while the getters read the fields directly. The static inflate
 * overloads inflate R.layout.study_planner_task_list_task_item, and bind wraps a view already
 * inflated from it. Overloads without a component pass DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.UserTask;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyPlannerTaskListTaskItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView availableCountTextView;

  @NonNull
  public final CustomTextView freeTrialCount;

  @NonNull
  public final LinearLayout freeTrialLockedCountLayout;

  @NonNull
  public final CustomTextView lockIcon;

  @NonNull
  public final CustomTextView lockTV;

  @NonNull
  public final CustomTextView markAsFinishedIcon;

  @NonNull
  public final CustomTextView moreIcon;

  @NonNull
  public final CustomTextView taskNameTv;

  @NonNull
  public final CustomTextView taskTypeInfoTv;

  /**
   * Row data last stored by a subclass setter, returned as is by getItem, so it is null until
   * setItem runs.
   */
  @Bindable
  protected UserTask mItem;

  @Bindable
  protected String mPageTag;

  /**
   * Each view reference goes to the field of the same name; _localFieldCount is handed to
   * ViewDataBinding as the number of observable local fields this binding tracks.
   */
  protected StudyPlannerTaskListTaskItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView availableCountTextView, CustomTextView freeTrialCount,
      LinearLayout freeTrialLockedCountLayout, CustomTextView lockIcon, CustomTextView lockTV,
      CustomTextView markAsFinishedIcon, CustomTextView moreIcon, CustomTextView taskNameTv,
      CustomTextView taskTypeInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableCountTextView = availableCountTextView;
    this.freeTrialCount = freeTrialCount;
    this.freeTrialLockedCountLayout = freeTrialLockedCountLayout;
    this.lockIcon = lockIcon;
    this.lockTV = lockTV;
    this.markAsFinishedIcon = markAsFinishedIcon;
    this.moreIcon = moreIcon;
    this.taskNameTv = taskNameTv;
    this.taskTypeInfoTv = taskTypeInfoTv;
  }

  /**
   * Implementations store the task, null included, and schedule a rebind.
   */
  public abstract void setItem(@Nullable UserTask item);

  @Nullable
  public UserTask getItem() {
    return mItem;
  }

  public abstract void setPageTag(@Nullable String pageTag);

  @Nullable
  public String getPageTag() {
    return mPageTag;
  }

  @NonNull
  public static StudyPlannerTaskListTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerTaskListTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<StudyPlannerTaskListTaskItemBinding>inflateInternal(inflater, R.layout.study_planner_task_list_task_item, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlannerTaskListTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerTaskListTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<StudyPlannerTaskListTaskItemBinding>inflateInternal(inflater, R.layout.study_planner_task_list_task_item, null, false, component);
  }

  public static StudyPlannerTaskListTaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlannerTaskListTaskItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this row layout, which is why the layout id is
    // passed along.
    return (StudyPlannerTaskListTaskItemBinding)bind(component, view, R.layout.study_planner_task_list_task_item);
  }
}
