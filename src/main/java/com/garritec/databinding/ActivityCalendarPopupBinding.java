/*
 * Declares the typed view holder for the activity_calendar_popup layout. It exposes a
 * CalendarView, two CustomTextViews for a header and a selected value, and two TextViews for the
 * negative and positive actions. There are no bindable variables. Callers get instances through
 * the inflate overloads for a new tree or the bind overloads for an existing one, and all of them
 * pass this layout id to ViewDataBinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ActivityCalendarPopupBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final TextView negativeActionButton;

  @NonNull
  public final TextView positiveActionButton;

  @NonNull
  public final CustomTextView selectedValue;

  /**
   * Receives the five views already found in the inflated tree and stores them in the final
   * fields.
   */
  protected ActivityCalendarPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, CustomTextView headerTitle, TextView negativeActionButton,
      TextView positiveActionButton, CustomTextView selectedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.headerTitle = headerTitle;
    this.negativeActionButton = negativeActionButton;
    this.positiveActionButton = positiveActionButton;
    this.selectedValue = selectedValue;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated view is
   * also added to root.
   */
  @NonNull
  public static ActivityCalendarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarPopupBinding>inflateInternal(inflater, R.layout.activity_calendar_popup, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or attaching, so the caller places the returned root itself.
   */
  @NonNull
  public static ActivityCalendarPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalendarPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCalendarPopupBinding>inflateInternal(inflater, R.layout.activity_calendar_popup, null, false, component);
  }

  /**
   * Wraps an existing activity_calendar_popup root with the default component instead of
   * inflating.
   */
  public static ActivityCalendarPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalendarPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalendarPopupBinding)bind(component, view, R.layout.activity_calendar_popup);
  }
}
