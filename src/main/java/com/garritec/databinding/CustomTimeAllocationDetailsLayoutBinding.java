/*
 * Exposes the six views of the custom_time_allocation_details_layout layout as typed final fields,
 * with no data variable to bind. Static inflate overloads create the layout, and the bind
 * overloads wrap a view already inflated from it. The overloads without a component argument
 * forward to the deprecated ones using DataBindingUtil's default component.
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
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Data binding for the custom_time_allocation_details_layout layout.
 */
public abstract class CustomTimeAllocationDetailsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView allocatedStudyLabel;

  @NonNull
  public final CustomTextView allocatedStudyTime;

  @NonNull
  public final View separator;

  @NonNull
  public final CustomTextView studyPlanDuration;

  @NonNull
  public final CustomTextView studyPlanLabel;

  @NonNull
  public final CustomTextView timeAllocationStatus;

  /**
   * Keeps references to the views the subclass located; the subclass passes 0 for _localFieldCount
   * because nothing here is observed.
   */
  protected CustomTimeAllocationDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView allocatedStudyLabel, CustomTextView allocatedStudyTime,
      View separator, CustomTextView studyPlanDuration, CustomTextView studyPlanLabel,
      CustomTextView timeAllocationStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allocatedStudyLabel = allocatedStudyLabel;
    this.allocatedStudyTime = allocatedStudyTime;
    this.separator = separator;
    this.studyPlanDuration = studyPlanDuration;
    this.studyPlanLabel = studyPlanLabel;
    this.timeAllocationStatus = timeAllocationStatus;
  }

  @NonNull
  public static CustomTimeAllocationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when attachToRoot is true; otherwise root just supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeAllocationDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomTimeAllocationDetailsLayoutBinding>inflateInternal(inflater, R.layout.custom_time_allocation_details_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomTimeAllocationDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomTimeAllocationDetailsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return ViewDataBinding.<CustomTimeAllocationDetailsLayoutBinding>inflateInternal(inflater, R.layout.custom_time_allocation_details_layout, null, false, component);
  }

  public static CustomTimeAllocationDetailsLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomTimeAllocationDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base class with this layout's id and casts the result to this binding type.
    return (CustomTimeAllocationDetailsLayoutBinding)bind(component, view, R.layout.custom_time_allocation_details_layout);
  }
}
