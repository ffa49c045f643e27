/*
 * Defines the typed handle for the fragment_enhanced_dashboard layout. It holds final fields for
 * each view with an id, one nested binding for the lecture progress block, and the dashboard
 * view-model variable. The inflate and bind factories obtain a concrete subclass from the data
 * binding library, and its constructor fills every field. setViewModel is left to that subclass,
 * which records the value and schedules a rebind.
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
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.EnhancedDashboardViewModel;

/**
 * Binding for fragment_enhanced_dashboard: the welcome message, the qbank statistics, the study
 * plan progress and tasks, and the included lecture progress block.
 */
public abstract class FragmentEnhancedDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dashboardMainLayout;

  @NonNull
  public final CustomTextView firstName;

  /**
   * Nested binding for the included lecture progress layout, giving access to that layout's own
   * views and variables.
   */
  @NonNull
  public final LayoutLectureProgressBinding lectureProgressLayout;

  @NonNull
  public final LinearLayout qbankUsage;

  /**
   * Typed only as View, like the other plain View fields here, so code that needs a specific
   * widget type or views inside it must cast or look them up itself.
   */
  @NonNull
  public final View qbankUsageStat;

  @NonNull
  public final View setUpStudyPlan;

  @NonNull
  public final LinearLayout studyPlanLayout;

  @NonNull
  public final View studyPlanProgress;

  @NonNull
  public final View studyPlanTasks;

  @NonNull
  public final View testCountStat;

  @NonNull
  public final LinearLayout welcomeBackMessageLayout;

  @NonNull
  public final View yourScoreStat;

  /**
   * Set only through the subclass's setViewModel and returned unchanged by getViewModel; it is
   * null until a caller sets it.
   */
  @Bindable
  protected EnhancedDashboardViewModel mViewModel;

  /**
   * Stores the views located by the subclass. _localFieldCount is the number of observable slots
   * that subclass tracks.
   */
  protected FragmentEnhancedDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout dashboardMainLayout, CustomTextView firstName,
      LayoutLectureProgressBinding lectureProgressLayout, LinearLayout qbankUsage,
      View qbankUsageStat, View setUpStudyPlan, LinearLayout studyPlanLayout,
      View studyPlanProgress, View studyPlanTasks, View testCountStat,
      LinearLayout welcomeBackMessageLayout, View yourScoreStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardMainLayout = dashboardMainLayout;
    this.firstName = firstName;
    this.lectureProgressLayout = lectureProgressLayout;
    this.qbankUsage = qbankUsage;
    this.qbankUsageStat = qbankUsageStat;
    this.setUpStudyPlan = setUpStudyPlan;
    this.studyPlanLayout = studyPlanLayout;
    this.studyPlanProgress = studyPlanProgress;
    this.studyPlanTasks = studyPlanTasks;
    this.testCountStat = testCountStat;
    this.welcomeBackMessageLayout = welcomeBackMessageLayout;
    this.yourScoreStat = yourScoreStat;
  }

  public abstract void setViewModel(@Nullable EnhancedDashboardViewModel viewModel);

  @Nullable
  public EnhancedDashboardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the default component. attachToRoot decides whether
   * the new root is added to the parent right away.
   */
  @NonNull
  public static FragmentEnhancedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnhancedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnhancedDashboardBinding>inflateInternal(inflater, R.layout.fragment_enhanced_dashboard, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: root is null and attachToRoot is false, so the caller must add the
   * returned root to a container.
   */
  @NonNull
  public static FragmentEnhancedDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnhancedDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEnhancedDashboardBinding>inflateInternal(inflater, R.layout.fragment_enhanced_dashboard, null, false, component);
  }

  /**
   * Maps a view that was already inflated from fragment_enhanced_dashboard, using the default
   * component.
   */
  public static FragmentEnhancedDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnhancedDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEnhancedDashboardBinding)bind(component, view, R.layout.fragment_enhanced_dashboard);
  }
}
