/*
 * Exposes the 33 views of the study_dashboard_stat layout as final fields and holds a
 * StudyDashboardViewModel for the layout's binding expressions. The inflate overloads build the
 * tree from that layout, and the bind overloads attach to a tree that already exists. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * forms, which call into ViewDataBinding. The view model lives in the @Bindable field mViewModel.
 * setViewModel is abstract, so a subclass decides how the value is stored and when the views
 * refresh, while getViewModel reads the field directly.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.StudyDashboardViewModel;

public abstract class StudyDashboardStatBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView avgAnswerTimeData;

  @NonNull
  public final RelativeLayout avgAnswerTimeMaster;

  @NonNull
  public final CustomTextView avgAnswerTimeText;

  @NonNull
  public final CustomTextView avgDaysForCardsStudiedData;

  @NonNull
  public final RelativeLayout avgDaysForCardsStudiedMaster;

  @NonNull
  public final CustomTextView avgDaysForCardsStudiedText;

  @NonNull
  public final CustomTextView avgForDaysStudiedData;

  @NonNull
  public final RelativeLayout avgForDaysStudiedMaster;

  @NonNull
  public final CustomTextView avgForDaysStudiedText;

  @NonNull
  public final CustomTextView backIcon;

  /**
   * A Space takes up layout room but draws nothing.
   */
  @NonNull
  public final Space bottomSpacing;

  @NonNull
  public final CustomTextView cardsStudiedData;

  @NonNull
  public final CustomTextView cardsStudiedText;

  @NonNull
  public final CustomTextView dueTomorrowData;

  @NonNull
  public final RelativeLayout dueTomorrowMaster;

  @NonNull
  public final CustomTextView dueTomorrowText;

  @NonNull
  public final CustomTextView forecastTitle;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView rateData;

  @NonNull
  public final CustomTextView rateText;

  @NonNull
  public final CustomTextView reviewCountTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CustomTextView timeSpentTitle;

  @NonNull
  public final RelativeLayout todayCardsStudiedMaster;

  @NonNull
  public final RelativeLayout todayRateMaster;

  @NonNull
  public final CustomTextView todayTitle;

  @NonNull
  public final CustomTextView totalCardsData;

  @NonNull
  public final RelativeLayout totalCardsMaster;

  @NonNull
  public final CustomTextView totalCardsText;

  @NonNull
  public final CustomTextView totalTimeData;

  @NonNull
  public final RelativeLayout totalTimeMaster;

  @NonNull
  public final CustomTextView totalTimeText;

  /**
   * It is protected so a subclass's setViewModel can write to it. It stays null until a view model
   * is set.
   */
  @Bindable
  protected StudyDashboardViewModel mViewModel;

  /**
   * The view arguments follow the alphabetical order of the field names. Most of them share the
   * CustomTextView or RelativeLayout type, so a subclass that passes two of them in the wrong
   * order still compiles but wires a field to the wrong view.
   */
  protected StudyDashboardStatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView avgAnswerTimeData, RelativeLayout avgAnswerTimeMaster,
      CustomTextView avgAnswerTimeText, CustomTextView avgDaysForCardsStudiedData,
      RelativeLayout avgDaysForCardsStudiedMaster, CustomTextView avgDaysForCardsStudiedText,
      CustomTextView avgForDaysStudiedData, RelativeLayout avgForDaysStudiedMaster,
      CustomTextView avgForDaysStudiedText, CustomTextView backIcon, Space bottomSpacing,
      CustomTextView cardsStudiedData, CustomTextView cardsStudiedText,
      CustomTextView dueTomorrowData, RelativeLayout dueTomorrowMaster,
      CustomTextView dueTomorrowText, CustomTextView forecastTitle, RelativeLayout header,
      LinearLayout master, CustomTextView rateData, CustomTextView rateText,
      CustomTextView reviewCountTitle, NestedScrollView scrollView, CustomTextView timeSpentTitle,
      RelativeLayout todayCardsStudiedMaster, RelativeLayout todayRateMaster,
      CustomTextView todayTitle, CustomTextView totalCardsData, RelativeLayout totalCardsMaster,
      CustomTextView totalCardsText, CustomTextView totalTimeData,
      RelativeLayout totalTimeMaster, CustomTextView totalTimeText) {
    // The ViewDataBinding constructor has to run before any field assignment, and _localFieldCount
    // sizes its tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avgAnswerTimeData = avgAnswerTimeData;
    this.avgAnswerTimeMaster = avgAnswerTimeMaster;
    this.avgAnswerTimeText = avgAnswerTimeText;
    this.avgDaysForCardsStudiedData = avgDaysForCardsStudiedData;
    this.avgDaysForCardsStudiedMaster = avgDaysForCardsStudiedMaster;
    this.avgDaysForCardsStudiedText = avgDaysForCardsStudiedText;
    this.avgForDaysStudiedData = avgForDaysStudiedData;
    this.avgForDaysStudiedMaster = avgForDaysStudiedMaster;
    this.avgForDaysStudiedText = avgForDaysStudiedText;
    this.backIcon = backIcon;
    this.bottomSpacing = bottomSpacing;
    this.cardsStudiedData = cardsStudiedData;
    this.cardsStudiedText = cardsStudiedText;
    this.dueTomorrowData = dueTomorrowData;
    this.dueTomorrowMaster = dueTomorrowMaster;
    this.dueTomorrowText = dueTomorrowText;
    this.forecastTitle = forecastTitle;
    this.header = header;
    this.master = master;
    this.rateData = rateData;
    this.rateText = rateText;
    this.reviewCountTitle = reviewCountTitle;
    this.scrollView = scrollView;
    this.timeSpentTitle = timeSpentTitle;
    this.todayCardsStudiedMaster = todayCardsStudiedMaster;
    this.todayRateMaster = todayRateMaster;
    this.todayTitle = todayTitle;
    this.totalCardsData = totalCardsData;
    this.totalCardsMaster = totalCardsMaster;
    this.totalCardsText = totalCardsText;
    this.totalTimeData = totalTimeData;
    this.totalTimeMaster = totalTimeMaster;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public static StudyDashboardStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyDashboardStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is inflated from R.layout.study_dashboard_stat. A non-null root supplies layout
    // parameters, and attachToRoot decides whether the new tree is also added to root.
    return ViewDataBinding.<StudyDashboardStatBinding>inflateInternal(inflater, R.layout.study_dashboard_stat, root, attachToRoot, component);
  }

  @NonNull
  public static StudyDashboardStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree through the two-argument form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyDashboardStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the result has no parent and no layout parameters from one.
    return ViewDataBinding.<StudyDashboardStatBinding>inflateInternal(inflater, R.layout.study_dashboard_stat, null, false, component);
  }

  public static StudyDashboardStatBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyDashboardStatBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this binding for the
    // stat layout.
    return (StudyDashboardStatBinding)bind(component, view, R.layout.study_dashboard_stat);
  }

  /**
   * The body comes from a subclass. getViewModel only returns what ends up in mViewModel, so a
   * setter that never writes that field leaves the getter returning null.
   */
  public abstract void setViewModel(@Nullable StudyDashboardViewModel viewModel);

  @Nullable
  public StudyDashboardViewModel getViewModel() {
    // Reads the field without any locking and returns null before a view model is set.
    return mViewModel;
  }
}
