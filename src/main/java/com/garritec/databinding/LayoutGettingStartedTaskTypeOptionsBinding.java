/*
 * Holds typed view references for one task type option row: a label, a duration text, decrease and
 * increase buttons, a horizontal bar and their containers. It also declares three bindable
 * variables: an observable end date string, a map of String keys to Double values, and a pace type
 * enum. Because the class is abstract, any instance is a subclass that implements the three
 * setters. The getters return the protected fields those setters are expected to assign. Instances
 * come from the inflate overloads or from bind, all keyed to one layout resource id, with the
 * default component filled in when none is given.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnumsKotlin;

import java.util.HashMap;

public abstract class LayoutGettingStartedTaskTypeOptionsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView decreaseTimeBtn;

  @NonNull
  public final View horizontalBar;

  @NonNull
  public final CustomTextView increaseTimeBtn;

  @NonNull
  public final CustomTextView taskDuration;

  @NonNull
  public final CustomTextView taskLabel;

  @NonNull
  public final ConstraintLayout taskTypeOptionLayout;

  @NonNull
  public final LinearLayout timeSelectionLayout;

  /**
   * An ObservableField rather than a plain String, so changes to its contents can be observed
   * separately from replacing the field itself. It is null until assigned.
   */
  @Bindable
  protected ObservableField<String> mEndDate;

  /**
   * The map is stored as passed, and changes to its entries are not observed through this field.
   * It is null until assigned.
   */
  @Bindable
  protected HashMap<String, Double> mPaceMap;

  /**
   * Null until assigned. It holds a value of the StudyPlannerPaceType enum.
   */
  @Bindable
  protected QbankEnumsKotlin.StudyPlannerPaceType mPaceType;

  /**
   * Views arrive in alphabetical parameter order and are stored once. taskTypeOptionLayout and
   * timeSelectionLayout are the containers, typed as ConstraintLayout and LinearLayout
   * respectively.
   */
  protected LayoutGettingStartedTaskTypeOptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView decreaseTimeBtn, View horizontalBar,
      CustomTextView increaseTimeBtn, CustomTextView taskDuration, CustomTextView taskLabel,
      ConstraintLayout taskTypeOptionLayout, LinearLayout timeSelectionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decreaseTimeBtn = decreaseTimeBtn;
    this.horizontalBar = horizontalBar;
    this.increaseTimeBtn = increaseTimeBtn;
    this.taskDuration = taskDuration;
    this.taskLabel = taskLabel;
    this.taskTypeOptionLayout = taskTypeOptionLayout;
    this.timeSelectionLayout = timeSelectionLayout;
  }

  /**
   * Abstract, like the other two setters, so the concrete binding decides how a new value is
   * stored and applied to the views.
   */
  public abstract void setEndDate(@Nullable ObservableField<String> endDate);

  @Nullable
  public ObservableField<String> getEndDate() {
    return mEndDate;
  }

  /**
   * Takes a HashMap specifically, so callers holding another Map type must copy it into one first.
   */
  public abstract void setPaceMap(@Nullable HashMap<String, Double> paceMap);

  @Nullable
  public HashMap<String, Double> getPaceMap() {
    return mPaceMap;
  }

  public abstract void setPaceType(@Nullable QbankEnumsKotlin.StudyPlannerPaceType paceType);

  @Nullable
  public QbankEnumsKotlin.StudyPlannerPaceType getPaceType() {
    return mPaceType;
  }

  @NonNull
  public static LayoutGettingStartedTaskTypeOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGettingStartedTaskTypeOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGettingStartedTaskTypeOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every parent-aware inflation ends in inflateInternal with this layout's resource id.
    return ViewDataBinding.<LayoutGettingStartedTaskTypeOptionsBinding>inflateInternal(inflater, R.layout.layout_getting_started_task_type_options, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGettingStartedTaskTypeOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutGettingStartedTaskTypeOptionsBinding>inflateInternal(inflater, R.layout.layout_getting_started_task_type_options, null, false, component);
  }

  public static LayoutGettingStartedTaskTypeOptionsBinding bind(@NonNull View view) {
    // Binds an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGettingStartedTaskTypeOptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id. The cast narrows it to this
    // type.
    return (LayoutGettingStartedTaskTypeOptionsBinding)bind(component, view, R.layout.layout_getting_started_task_type_options);
  }
}
