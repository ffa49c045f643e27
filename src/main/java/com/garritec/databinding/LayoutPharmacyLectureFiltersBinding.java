/*
 * Holds final, typed references to the twelve views of the lecture filter layout, including a
 * CoordinatorLayout, a NestedScrollView, two RecyclerViews for sort and filter entries, a reset
 * control and an update Button. Callers get an instance through inflate, for a new view tree, or
 * bind, for an existing one. Every path ends in the base class with
 * R.layout.layout_pharmacy_lecture_filters. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), so the deprecated Object-typed forms are the only ones
 * taking a component directly.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LayoutPharmacyLectureFiltersBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView filterByTV;

  @NonNull
  public final NestedScrollView filterScrollView;

  @NonNull
  public final CustomTextView filterTitleTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CoordinatorLayout lectureFiltersBottomSheetLayout;

  @NonNull
  public final RecyclerView lecturesFiltersRecyclerView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final CustomTextView resetButton;

  @NonNull
  public final RecyclerView sortByRecyclerView;

  @NonNull
  public final CustomTextView sortTV;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final LinearLayout updateButtonLayout;

  /**
   * Protected, so it is reached only through a subclass that has already found the views. The
   * twelve views are taken in alphabetical order of field name and kept as given, so swapping two
   * arguments of the same type would compile and bind the wrong view.
   */
  protected LayoutPharmacyLectureFiltersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView filterByTV, NestedScrollView filterScrollView,
      CustomTextView filterTitleTv, LinearLayout headerLayout,
      CoordinatorLayout lectureFiltersBottomSheetLayout, RecyclerView lecturesFiltersRecyclerView,
      RelativeLayout mainLayout, CustomTextView resetButton, RecyclerView sortByRecyclerView,
      CustomTextView sortTV, Button updateButton, LinearLayout updateButtonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterByTV = filterByTV;
    this.filterScrollView = filterScrollView;
    this.filterTitleTv = filterTitleTv;
    this.headerLayout = headerLayout;
    this.lectureFiltersBottomSheetLayout = lectureFiltersBottomSheetLayout;
    this.lecturesFiltersRecyclerView = lecturesFiltersRecyclerView;
    this.mainLayout = mainLayout;
    this.resetButton = resetButton;
    this.sortByRecyclerView = sortByRecyclerView;
    this.sortTV = sortTV;
    this.updateButton = updateButton;
    this.updateButtonLayout = updateButtonLayout;
  }

  @NonNull
  public static LayoutPharmacyLectureFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add
    // getRoot() to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutPharmacyLectureFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which view tree is inflated and which binding type comes back.
    return ViewDataBinding.<LayoutPharmacyLectureFiltersBinding>inflateInternal(inflater, R.layout.layout_pharmacy_lecture_filters, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPharmacyLectureFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutPharmacyLectureFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent-derived layout parameters.
    return ViewDataBinding.<LayoutPharmacyLectureFiltersBinding>inflateInternal(inflater, R.layout.layout_pharmacy_lecture_filters, null, false, component);
  }

  /**
   * Uses the default component, matching the inflate overloads without one.
   */
  public static LayoutPharmacyLectureFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutPharmacyLectureFiltersBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_pharmacy_lecture_filters, since the
    // layout id passed here chooses the binding that is built.
    return (LayoutPharmacyLectureFiltersBinding)bind(component, view, R.layout.layout_pharmacy_lecture_filters);
  }
}
