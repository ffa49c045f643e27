/*
 * Base type for the binding of a layout with no variables and no views mapped by ID, so it adds
 * nothing to ViewDataBinding but typed factories. Each inflate and bind overload resolves to
 * R.layout.study_planner_days_available_item_view and returns the concrete binding that the data
 * binding library creates for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for study_planner_days_available_item_view. No code reads views or sets variables of
 * this layout, so the binding only carries the root.
 */
public abstract class StudyPlannerDaysAvailableItemViewBinding extends ViewDataBinding {
  protected StudyPlannerDaysAvailableItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is passed straight to ViewDataBinding, which sizes its observer slots
    // with it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StudyPlannerDaysAvailableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerDaysAvailableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this base type.
    return ViewDataBinding.<StudyPlannerDaysAvailableItemViewBinding>inflateInternal(inflater, R.layout.study_planner_days_available_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlannerDaysAvailableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerDaysAvailableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and without parent
    // layout parameters.
    return ViewDataBinding.<StudyPlannerDaysAvailableItemViewBinding>inflateInternal(inflater, R.layout.study_planner_days_available_item_view, null, false, component);
  }

  public static StudyPlannerDaysAvailableItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlannerDaysAvailableItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for a binding to be created; the result is cast to
    // this base type.
    return (StudyPlannerDaysAvailableItemViewBinding)bind(component, view, R.layout.study_planner_days_available_item_view);
  }
}
