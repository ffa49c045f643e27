/*
 * Holds typed references to the views of the study planner calendar and tasks layout, plus one
 * bindable view model, and offers static factories that build the binding either by inflating that
 * layout or by attaching to an already inflated view. Every factory overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The concrete
 * subclass supplies the view references through the constructor and implements setViewModel, while
 * getViewModel reads back the protected field that setter writes.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.StudyPlannerViewModel;

public abstract class FragmentStudyPlannerCalendarTasksListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addTaskBtn;

  @NonNull
  public final CustomTextView calendarDate;

  @NonNull
  public final CustomTextView calendarIcon;

  @NonNull
  public final RecyclerView calendarMonthRecyclerView;

  @NonNull
  public final RecyclerView calendarWeekRecyclerView;

  @NonNull
  public final CustomTextView currentMonthYear;

  @NonNull
  public final CustomTextView expandCollapseIcon;

  @NonNull
  public final LinearLayout expandCollapseMonthView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final CustomTextView nextItem;

  @NonNull
  public final CustomTextView previousItem;

  @NonNull
  public final RecyclerView tasksRecyclerview;

  @NonNull
  public final LinearLayout weekDaysHeaderLayout;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set, so readers must handle null.
   */
  @Bindable
  protected StudyPlannerViewModel mViewModel;

  /**
   * Receives views that the subclass has already located in the inflated tree; _localFieldCount
   * tells the base class how many observable fields the binding may register listeners for.
   */
  protected FragmentStudyPlannerCalendarTasksListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addTaskBtn, CustomTextView calendarDate,
      CustomTextView calendarIcon, RecyclerView calendarMonthRecyclerView,
      RecyclerView calendarWeekRecyclerView, CustomTextView currentMonthYear,
      CustomTextView expandCollapseIcon, LinearLayout expandCollapseMonthView,
      ConstraintLayout headerLayout, LinearLayout mainLayout, CustomTextView nextItem,
      CustomTextView previousItem, RecyclerView tasksRecyclerview,
      LinearLayout weekDaysHeaderLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTaskBtn = addTaskBtn;
    this.calendarDate = calendarDate;
    this.calendarIcon = calendarIcon;
    this.calendarMonthRecyclerView = calendarMonthRecyclerView;
    this.calendarWeekRecyclerView = calendarWeekRecyclerView;
    this.currentMonthYear = currentMonthYear;
    this.expandCollapseIcon = expandCollapseIcon;
    this.expandCollapseMonthView = expandCollapseMonthView;
    this.headerLayout = headerLayout;
    this.mainLayout = mainLayout;
    this.nextItem = nextItem;
    this.previousItem = previousItem;
    this.tasksRecyclerview = tasksRecyclerview;
    this.weekDaysHeaderLayout = weekDaysHeaderLayout;
  }

  /**
   * Left abstract so the subclass decides how a new view model is stored and when the views are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable StudyPlannerViewModel viewModel);

  @Nullable
  public StudyPlannerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentStudyPlannerCalendarTasksListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlannerCalendarTasksListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlannerCalendarTasksListBinding>inflateInternal(inflater, R.layout.fragment_study_planner_calendar_tasks_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view gets no layout parameters from a
   * parent and the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentStudyPlannerCalendarTasksListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlannerCalendarTasksListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlannerCalendarTasksListBinding>inflateInternal(inflater, R.layout.fragment_study_planner_calendar_tasks_list, null, false, component);
  }

  /**
   * The view must be the root of this same layout, because bind is keyed to that layout resource
   * and its result is cast to this type.
   */
  @NonNull
  public static FragmentStudyPlannerCalendarTasksListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlannerCalendarTasksListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStudyPlannerCalendarTasksListBinding)bind(component, view, R.layout.fragment_study_planner_calendar_tasks_list);
  }
}
