/*
 * Declares the typed handle to the overall_performance layout: one final field per view or nested
 * binding, three bindable variables (a used-question count, a rank and the view model), and static
 * factories. The inflate overloads build a new view tree through ViewDataBinding.inflateInternal,
 * while bind wraps a view that already exists. Overloads without a component argument delegate
 * using DataBindingUtil.getDefaultComponent(). A subclass fills the fields in the constructor and
 * implements the three setters, so the getters here only return whatever the last setter call
 * stored.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.OverallPerformancePercentileGraphKotlin;
import com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin;
import com.garritec.viewmodel.OverallPerformanceViewModelKotlin;

/**
 * Abstract so that a concrete subclass decides which fields receive real views and how each
 * variable setter schedules view updates; obtain instances through inflate or bind rather than
 * constructing one directly.
 */
public abstract class OverallPerformanceBinding extends ViewDataBinding {
  /**
   * Fields typed as OverallPerformanceStandardDataBlockBinding or
   * OverallPerformanceDataBlockRowBinding are nested binding objects that give access to the views
   * of an included layout rather than to a single view.
   */
  @NonNull
  public final OverallPerformanceStandardDataBlockBinding answerChangesInclude;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final LinearLayout levelOfPreparednessContainer;

  @NonNull
  public final LinearLayout mainContentLayout;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView noDataLayout;

  @NonNull
  public final LinearLayout overallTypeSelector;

  @NonNull
  public final LinearLayout percentileDataSection;

  @NonNull
  public final OverallPerformancePercentileGraphKotlin percentileGraph;

  @NonNull
  public final OverallPerformanceDataBlockRowBinding percentileMedianScore;

  @NonNull
  public final OverallPerformanceDataBlockRowBinding percentileOthersAvgTimeSpent;

  /**
   * The switch is only exposed here; any checked-state listener has to be attached by the code
   * holding this binding.
   */
  @NonNull
  public final SwitchCompat percentileRankSwitch;

  @NonNull
  public final LinearLayout percentileRankSwitchLayout;

  @NonNull
  public final TextView percentileRankSwitchText;

  @NonNull
  public final LinearLayout percentileSection;

  @NonNull
  public final TextView percentileSectionTitle;

  @NonNull
  public final RelativeLayout percentileSectionTitleLayout;

  @NonNull
  public final OverallPerformanceDataBlockRowBinding percentileYourAvgTimeSpent;

  @NonNull
  public final OverallPerformanceDataBlockRowBinding percentileYourScore;

  @NonNull
  public final OverallPerformancePieChartKotlin pieChartPhone;

  @NonNull
  public final OverallPerformancePieChartKotlin pieChartTabletStat;

  @NonNull
  public final OverallPerformancePieChartKotlin pieChartTabletUsage;

  /**
   * In OverallPerformanceBindingImpl its visibility follows viewmodel.isLoading, so code that sets
   * it by hand is overridden on the next binding pass that runs that branch.
   */
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final OverallPerformanceStandardDataBlockBinding qbankUsageInclude;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TabLayout sectionTabLayout;

  @NonNull
  public final LinearLayout statSection;

  @NonNull
  public final LinearLayout statSection1;

  @NonNull
  public final LinearLayout statSection2;

  @NonNull
  public final TextView statSectionHeader;

  @NonNull
  public final RelativeLayout statSectionHeaderLayout;

  @NonNull
  public final OverallPerformanceStandardDataBlockBinding testCountInclude;

  @NonNull
  public final LinearLayout testTypeCapsuleLayout;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessMessage;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessValue;

  @NonNull
  public final OverallPerformanceStandardDataBlockBinding yourScoreInclude;

  @Bindable
  protected Integer mUsedQuestionCount;

  /**
   * Like mUsedQuestionCount, written only through setRank or setVariable with BR.rank, and null
   * until then.
   */
  @Bindable
  protected Integer mRank;

  /**
   * The view model whose observable fields drive view visibility in the subclass; replacing it
   * through setViewmodel re-reads all of them.
   */
  @Bindable
  protected OverallPerformanceViewModelKotlin mViewmodel;

  protected OverallPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OverallPerformanceStandardDataBlockBinding answerChangesInclude,
      ExpandableListView expandableListView, LinearLayout levelOfPreparednessContainer,
      LinearLayout mainContentLayout, LinearLayout master, CustomTextView noDataLayout,
      LinearLayout overallTypeSelector, LinearLayout percentileDataSection,
      OverallPerformancePercentileGraphKotlin percentileGraph,
      OverallPerformanceDataBlockRowBinding percentileMedianScore,
      OverallPerformanceDataBlockRowBinding percentileOthersAvgTimeSpent,
      SwitchCompat percentileRankSwitch, LinearLayout percentileRankSwitchLayout,
      TextView percentileRankSwitchText, LinearLayout percentileSection,
      TextView percentileSectionTitle, RelativeLayout percentileSectionTitleLayout,
      OverallPerformanceDataBlockRowBinding percentileYourAvgTimeSpent,
      OverallPerformanceDataBlockRowBinding percentileYourScore,
      OverallPerformancePieChartKotlin pieChartPhone,
      OverallPerformancePieChartKotlin pieChartTabletStat,
      OverallPerformancePieChartKotlin pieChartTabletUsage, FrameLayout progress,
      OverallPerformanceStandardDataBlockBinding qbankUsageInclude, NestedScrollView scrollView,
      TabLayout sectionTabLayout, LinearLayout statSection, LinearLayout statSection1,
      LinearLayout statSection2, TextView statSectionHeader, RelativeLayout statSectionHeaderLayout,
      OverallPerformanceStandardDataBlockBinding testCountInclude,
      LinearLayout testTypeCapsuleLayout, CustomTextView tvLevelOfPreparednessMessage,
      CustomTextView tvLevelOfPreparednessValue,
      OverallPerformanceStandardDataBlockBinding yourScoreInclude) {
    // _localFieldCount tells the base class how many observable slots to track; each slot id is
    // later passed to updateRegistration and comes back in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain assignments; because the fields are final, a view swapped into the hierarchy later is
    // not reflected by this binding.
    this.answerChangesInclude = answerChangesInclude;
    this.expandableListView = expandableListView;
    this.levelOfPreparednessContainer = levelOfPreparednessContainer;
    this.mainContentLayout = mainContentLayout;
    this.master = master;
    this.noDataLayout = noDataLayout;
    this.overallTypeSelector = overallTypeSelector;
    this.percentileDataSection = percentileDataSection;
    this.percentileGraph = percentileGraph;
    this.percentileMedianScore = percentileMedianScore;
    this.percentileOthersAvgTimeSpent = percentileOthersAvgTimeSpent;
    this.percentileRankSwitch = percentileRankSwitch;
    this.percentileRankSwitchLayout = percentileRankSwitchLayout;
    this.percentileRankSwitchText = percentileRankSwitchText;
    this.percentileSection = percentileSection;
    this.percentileSectionTitle = percentileSectionTitle;
    this.percentileSectionTitleLayout = percentileSectionTitleLayout;
    this.percentileYourAvgTimeSpent = percentileYourAvgTimeSpent;
    this.percentileYourScore = percentileYourScore;
    this.pieChartPhone = pieChartPhone;
    this.pieChartTabletStat = pieChartTabletStat;
    this.pieChartTabletUsage = pieChartTabletUsage;
    this.progress = progress;
    this.qbankUsageInclude = qbankUsageInclude;
    this.scrollView = scrollView;
    this.sectionTabLayout = sectionTabLayout;
    this.statSection = statSection;
    this.statSection1 = statSection1;
    this.statSection2 = statSection2;
    this.statSectionHeader = statSectionHeader;
    this.statSectionHeaderLayout = statSectionHeaderLayout;
    this.testCountInclude = testCountInclude;
    this.testTypeCapsuleLayout = testTypeCapsuleLayout;
    this.tvLevelOfPreparednessMessage = tvLevelOfPreparednessMessage;
    this.tvLevelOfPreparednessValue = tvLevelOfPreparednessValue;
    this.yourScoreInclude = yourScoreInclude;
  }

  /**
   * Usual entry point: inflates overall_performance under root with the app-wide default
   * component, attaching only when attachToRoot is true; root may be null, in which case the
   * inflated root gets no layout params from a parent.
   */
  @NonNull
  public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit binding component, passed straight to inflateInternal with the layout
   * id; marked deprecated, and the overload above covers the usual case.
   */
  @Deprecated
  @NonNull
  public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceBinding>inflateInternal(inflater, R.layout.overall_performance, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, the same as root null and attachToRoot false, for a view that the
   * caller attaches itself.
   */
  @NonNull
  public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the two-argument form but with a caller-chosen component; the null parent and false
   * attach flag are fixed here.
   */
  @Deprecated
  @NonNull
  public static OverallPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverallPerformanceBinding>inflateInternal(inflater, R.layout.overall_performance, null, false, component);
  }

  /**
   * Wraps a view already inflated from overall_performance, reusing the default component.
   */
  @NonNull
  public static OverallPerformanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverallPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with the layout id, which selects the concrete binding class, and
    // casts the result to this type.
    return (OverallPerformanceBinding)bind(component, view, R.layout.overall_performance);
  }

  /**
   * The subclass decides whether a new value triggers a rebind; getUsedQuestionCount below returns
   * what was stored.
   */
  public abstract void setUsedQuestionCount(@Nullable Integer usedQuestionCount);

  @Nullable
  public Integer getUsedQuestionCount() {
    return mUsedQuestionCount;
  }

  public abstract void setRank(@Nullable Integer rank);

  @Nullable
  public Integer getRank() {
    return mRank;
  }

  /**
   * The subclass implementation stores the argument in mViewmodel before scheduling a rebind, and
   * getViewmodel below reads that field.
   */
  public abstract void setViewmodel(@Nullable OverallPerformanceViewModelKotlin viewmodel);

  @Nullable
  public OverallPerformanceViewModelKotlin getViewmodel() {
    return mViewmodel;
  }
}
