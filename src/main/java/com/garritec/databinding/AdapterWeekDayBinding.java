/*
 * Declares the bindable surface of a week-day cell: two TextViews (date and week) and four
 * variables, which are a CalendarDate, plan start and end dates, and a month-view flag. A subclass
 * implements the setters. Static inflate and bind methods create the binding from layout
 * adapter_week_day, either by inflating it or by wrapping a view that already exists.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.CalendarDate;

public abstract class AdapterWeekDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView week;

  @Bindable
  protected Long mPlanEndDate;

  @Bindable
  protected CalendarDate mDate;

  @Bindable
  protected Long mPlanStartDate;

  @Bindable
  protected Boolean mIsMonthView;

  /**
   * The subclass passes in views it has already located; _localFieldCount tells the superclass how
   * many observable fields to track.
   */
  protected AdapterWeekDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.week = week;
  }

  /**
   * Each setter is abstract so the implementation can mark its dirty bit and schedule a rebind;
   * each getter returns the stored field.
   */
  public abstract void setPlanEndDate(@Nullable Long planEndDate);

  @Nullable
  public Long getPlanEndDate() {
    return mPlanEndDate;
  }

  public abstract void setDate(@Nullable CalendarDate date);

  @Nullable
  public CalendarDate getDate() {
    return mDate;
  }

  public abstract void setPlanStartDate(@Nullable Long planStartDate);

  @Nullable
  public Long getPlanStartDate() {
    return mPlanStartDate;
  }

  public abstract void setIsMonthView(@Nullable Boolean isMonthView);

  @Nullable
  public Boolean getIsMonthView() {
    return mIsMonthView;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, the caller adds the root view
   * to a parent itself.
   */
  @NonNull
  public static AdapterWeekDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeekDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWeekDayBinding>inflateInternal(inflater, R.layout.adapter_week_day, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWeekDayBinding>inflateInternal(inflater, R.layout.adapter_week_day, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, using the default component.
   */
  public static AdapterWeekDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWeekDayBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWeekDayBinding)bind(component, view, R.layout.adapter_week_day);
  }
}
