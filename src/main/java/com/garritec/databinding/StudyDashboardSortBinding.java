/*
 * Gives typed references to the study_dashboard_sort layout's views: a header with a title and
 * done button, a RadioGroup, and five AppCompatRadioButton fields. The inflate overloads build a
 * new view tree from that layout, and the bind overloads wrap a view tree that already exists.
 * Overloads without a component argument pass DataBindingUtil's default component to their
 * deprecated counterparts, which do the work through ViewDataBinding. The class is abstract with a
 * protected constructor, so StudyDashboardSortBindingImpl supplies the view instances.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyDashboardSortBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton alphabetical;

  @NonNull
  public final CustomTextView doneBtn;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final AppCompatRadioButton lastUsed;

  @NonNull
  public final AppCompatRadioButton learningCards;

  /**
   * StudyDashboardSortBindingImpl fills this from slot 0 of its bindings array, the slot that
   * holds the layout's root view.
   */
  @NonNull
  public final LinearLayout master;

  @NonNull
  public final AppCompatRadioButton newCards;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton reviewCards;

  /**
   * A subclass must pass the views in this exact order, because five arguments share the
   * AppCompatRadioButton type. Swapping two of them would still compile but point the fields at
   * the wrong buttons.
   */
  protected StudyDashboardSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton alphabetical, CustomTextView doneBtn, RelativeLayout header,
      CustomTextView headerTitle, AppCompatRadioButton lastUsed, AppCompatRadioButton learningCards,
      LinearLayout master, AppCompatRadioButton newCards, RadioGroup radioGroup,
      AppCompatRadioButton reviewCards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphabetical = alphabetical;
    this.doneBtn = doneBtn;
    this.header = header;
    this.headerTitle = headerTitle;
    this.lastUsed = lastUsed;
    this.learningCards = learningCards;
    this.master = master;
    this.newCards = newCards;
    this.radioGroup = radioGroup;
    this.reviewCards = reviewCards;
  }

  @NonNull
  public static StudyDashboardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyDashboardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.study_dashboard_sort. A non-null root supplies layout
    // parameters, and when attachToRoot is true the new tree is also added to root as a child.
    return ViewDataBinding.<StudyDashboardSortBinding>inflateInternal(inflater, R.layout.study_dashboard_sort, root, attachToRoot, component);
  }

  @NonNull
  public static StudyDashboardSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyDashboardSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false returns a detached tree with no layout parameters from a
    // parent.
    return ViewDataBinding.<StudyDashboardSortBinding>inflateInternal(inflater, R.layout.study_dashboard_sort, null, false, component);
  }

  public static StudyDashboardSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyDashboardSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind helper returns the base type, so the cast narrows it to this
    // binding for the sort layout.
    return (StudyDashboardSortBinding)bind(component, view, R.layout.study_dashboard_sort);
  }
}
