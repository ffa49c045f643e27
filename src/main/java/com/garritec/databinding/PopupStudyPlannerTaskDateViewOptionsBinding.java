/*
 * Gives typed access to four option text views of the popup_study_planner_task_date_view_options
 * layout, and holds three bindable variables. These are a StudyPlannerDateHeader item, a
 * RecyclerView.ViewHolder stored as the fragment, and a three-argument Kotlin callback. setItem is
 * abstract, so a subclass decides how a new item is stored and passed to the views. setFragment
 * and setOnTaskOperation here only assign their fields. The static inflate and bind factories work
 * as in the other bindings.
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
import com.garritec.bean.StudyPlannerDateHeader;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PopupStudyPlannerTaskDateViewOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView optionDeleteAllCustomTasks;

  @NonNull
  public final CustomTextView optionMarkAllAsComplete;

  @NonNull
  public final CustomTextView optionMarkAllAsIncomplete;

  @NonNull
  public final CustomTextView optionMoveAllTasks;

  /**
   * Null until a subclass assigns it, and getItem returns whatever it currently holds.
   */
  @Bindable
  protected StudyPlannerDateHeader mItem;

  /**
   * The four option views are passed in alphabetical order by field name and stored in final
   * fields. The variables are not set here and start out null.
   */
  protected PopupStudyPlannerTaskDateViewOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView optionDeleteAllCustomTasks,
      CustomTextView optionMarkAllAsComplete, CustomTextView optionMarkAllAsIncomplete,
      CustomTextView optionMoveAllTasks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionDeleteAllCustomTasks = optionDeleteAllCustomTasks;
    this.optionMarkAllAsComplete = optionMarkAllAsComplete;
    this.optionMarkAllAsIncomplete = optionMarkAllAsIncomplete;
    this.optionMoveAllTasks = optionMoveAllTasks;
  }

  /**
   * The subclass implements this method, and any storing of the item or rebind request happens
   * there.
   */
  public abstract void setItem(@Nullable StudyPlannerDateHeader item);

  @Nullable
  public StudyPlannerDateHeader getItem() {
    return mItem;
  }

  @Bindable
  protected androidx.recyclerview.widget.RecyclerView.ViewHolder mFragment;

  /**
   * Called with a StudyPlannerTaskOperation, an Object and an Integer, and returns Unit. It is
   * null until set.
   */
  @Bindable
  protected kotlin.jvm.functions.Function3<com.garritec.adapters.StudyPlannerTaskOperation, Object, Integer, kotlin.Unit> mOnTaskOperation;

  /**
   * In this class it only assigns the field and makes no rebind request of its own; a subclass may
   * override it.
   */
  public void setFragment(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder fragment) {
    mFragment = fragment;
  }

  @Nullable
  public androidx.recyclerview.widget.RecyclerView.ViewHolder getFragment() {
    return mFragment;
  }

  /**
   * Same as setFragment: here it only stores the callback reference, and a null argument clears
   * it.
   */
  public void setOnTaskOperation(@Nullable kotlin.jvm.functions.Function3<com.garritec.adapters.StudyPlannerTaskOperation, Object, Integer, kotlin.Unit> onTaskOperation) {
    mOnTaskOperation = onTaskOperation;
  }

  @Nullable
  public kotlin.jvm.functions.Function3<com.garritec.adapters.StudyPlannerTaskOperation, Object, Integer, kotlin.Unit> getOnTaskOperation() {
    return mOnTaskOperation;
  }

  @NonNull
  public static PopupStudyPlannerTaskDateViewOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets the default component, then forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStudyPlannerTaskDateViewOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view to a parent.
    return ViewDataBinding.<PopupStudyPlannerTaskDateViewOptionsBinding>inflateInternal(inflater, R.layout.popup_study_planner_task_date_view_options, root, attachToRoot, component);
  }

  @NonNull
  public static PopupStudyPlannerTaskDateViewOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupStudyPlannerTaskDateViewOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view stays detached until the caller
    // places it.
    return ViewDataBinding.<PopupStudyPlannerTaskDateViewOptionsBinding>inflateInternal(inflater, R.layout.popup_study_planner_task_date_view_options, null, false, component);
  }

  public static PopupStudyPlannerTaskDateViewOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupStudyPlannerTaskDateViewOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // popup_study_planner_task_date_view_options.
    return (PopupStudyPlannerTaskDateViewOptionsBinding)bind(component, view, R.layout.popup_study_planner_task_date_view_options);
  }
}
