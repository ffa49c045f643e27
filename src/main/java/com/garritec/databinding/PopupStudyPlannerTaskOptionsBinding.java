/*
 * Declares the bindings for the task options popup: four public CustomTextView option fields and
 * two bindable values, a RecyclerView.ViewHolder held in mFragment and a three-argument callback
 * over StudyPlannerTaskOperation, Object and Integer. The static inflate and bind methods create
 * or attach the binding through ViewDataBinding, using DataBindingUtil's default component when
 * none is given. The setters only store their values and request no rebind.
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
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PopupStudyPlannerTaskOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView optionCopyTask;

  @NonNull
  public final CustomTextView optionDeleteTask;

  @NonNull
  public final CustomTextView optionEditTask;

  @NonNull
  public final CustomTextView optionMoveTask;

  /**
   * The subclass passes in the views found in the inflated layout; each field is final and is set
   * only here.
   */
  protected PopupStudyPlannerTaskOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView optionCopyTask, CustomTextView optionDeleteTask,
      CustomTextView optionEditTask, CustomTextView optionMoveTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCopyTask = optionCopyTask;
    this.optionDeleteTask = optionDeleteTask;
    this.optionEditTask = optionEditTask;
    this.optionMoveTask = optionMoveTask;
  }

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ViewHolder mFragment;

  /**
   * The Integer argument is boxed, so code that invokes the callback may pass null.
   */
  @Bindable
  protected kotlin.jvm.functions.Function3<com.garritec.adapters.StudyPlannerTaskOperation, Object, Integer, kotlin.Unit> mOnTaskOperation;

  /**
   * This is a plain assignment with no dirty bit and no notifyPropertyChanged, so calling it alone
   * updates no view; the same holds for setOnTaskOperation.
   */
  public void setFragment(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder fragment) {
    mFragment = fragment;
  }

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ViewHolder getFragment() {
    return mFragment;
  }

  public void setOnTaskOperation(@Nullable kotlin.jvm.functions.Function3<com.garritec.adapters.StudyPlannerTaskOperation, Object, Integer, kotlin.Unit> onTaskOperation) {
    mOnTaskOperation = onTaskOperation;
  }

  @Nullable
  public kotlin.jvm.functions.Function3<com.garritec.adapters.StudyPlannerTaskOperation, Object, Integer, kotlin.Unit> getOnTaskOperation() {
    return mOnTaskOperation;
  }

  @NonNull
  public static PopupStudyPlannerTaskOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupStudyPlannerTaskOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_study_planner_task_options under root and returns its
    // binding; attachToRoot adds the view to root as LayoutInflater would.
    return ViewDataBinding.<PopupStudyPlannerTaskOptionsBinding>inflateInternal(inflater, R.layout.popup_study_planner_task_options, root, attachToRoot, component);
  }

  @NonNull
  public static PopupStudyPlannerTaskOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupStudyPlannerTaskOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not applied against a container, and the
    // view is left unattached.
    return ViewDataBinding.<PopupStudyPlannerTaskOptionsBinding>inflateInternal(inflater, R.layout.popup_study_planner_task_options, null, false, component);
  }

  public static PopupStudyPlannerTaskOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupStudyPlannerTaskOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of popup_study_planner_task_options for this cast to hold.
    return (PopupStudyPlannerTaskOptionsBinding)bind(component, view, R.layout.popup_study_planner_task_options);
  }
}
