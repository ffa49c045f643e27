/*
 * Base type for the filter item binding. It exposes the check box view, keeps the bound
 * CommonMultiSelectionBean in the bindable field mItem, and leaves setItem to the concrete
 * binding, which has to store the item and schedule a rebind. The static inflate and bind
 * overloads all resolve to R.layout.study_planner_filter_item. Those without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.CommonMultiSelectionBean;

/**
 * Binding for study_planner_filter_item: one task type of the study planner filter, a check box
 * showing the item name and its check state.
 */
public abstract class StudyPlannerFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @Bindable
  protected CommonMultiSelectionBean mItem;

  protected StudyPlannerFilterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
  }

  /**
   * Implementations store the bean in mItem and mark the binding dirty so the check box is
   * refreshed on the next pass.
   */
  public abstract void setItem(@Nullable CommonMultiSelectionBean item);

  @Nullable
  public CommonMultiSelectionBean getItem() {
    // Returns the last bean passed to setItem, or null before any call.
    return mItem;
  }

  @NonNull
  public static StudyPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyPlannerFilterItemBinding>inflateInternal(inflater, R.layout.study_planner_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static StudyPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyPlannerFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<StudyPlannerFilterItemBinding>inflateInternal(inflater, R.layout.study_planner_filter_item, null, false, component);
  }

  public static StudyPlannerFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyPlannerFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of study_planner_filter_item; the result is cast to this base
    // type.
    return (StudyPlannerFilterItemBinding)bind(component, view, R.layout.study_planner_filter_item);
  }
}
