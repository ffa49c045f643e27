/*
 * Abstract binding for the restart_or_switch_plan_popup layout, exposing its cancel, restart and
 * switch buttons, a checkbox for deleting custom tasks, and one nullable Boolean variable,
 * isHavingCustomTasks. Every inflate and bind factory ends in ViewDataBinding with the same layout
 * id. The overloads without a component use DataBindingUtil's default component, and the ones that
 * take an explicit component are deprecated.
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
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class RestartOrSwitchPlanPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CheckBox deleteCustomTaskCheckBox;

  @NonNull
  public final CustomTextView restartPlanBtn;

  @NonNull
  public final CustomTextView switchPlanBtn;

  /**
   * A boxed Boolean, so it may be null as well as true or false; only the subclass setter writes
   * it.
   */
  @Bindable
  protected Boolean mIsHavingCustomTasks;

  protected RestartOrSwitchPlanPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cancelButton, CheckBox deleteCustomTaskCheckBox,
      CustomTextView restartPlanBtn, CustomTextView switchPlanBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteCustomTaskCheckBox = deleteCustomTaskCheckBox;
    this.restartPlanBtn = restartPlanBtn;
    this.switchPlanBtn = switchPlanBtn;
  }

  /**
   * A plain Boolean rather than an observable, so a new value reaches the views only when this
   * setter is called again.
   */
  public abstract void setIsHavingCustomTasks(@Nullable Boolean isHavingCustomTasks);

  @Nullable
  public Boolean getIsHavingCustomTasks() {
    return mIsHavingCustomTasks;
  }

  @NonNull
  public static RestartOrSwitchPlanPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both forms produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestartOrSwitchPlanPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<RestartOrSwitchPlanPopupBinding>inflateInternal(inflater, R.layout.restart_or_switch_plan_popup, root, attachToRoot, component);
  }

  @NonNull
  public static RestartOrSwitchPlanPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestartOrSwitchPlanPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the returned root view
    // itself.
    return ViewDataBinding.<RestartOrSwitchPlanPopupBinding>inflateInternal(inflater, R.layout.restart_or_switch_plan_popup, null, false, component);
  }

  public static RestartOrSwitchPlanPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestartOrSwitchPlanPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a new one.
    return (RestartOrSwitchPlanPopupBinding)bind(component, view, R.layout.restart_or_switch_plan_popup);
  }
}
