/*
 * Holds typed references to the views of the fragment_test_analysis layout, nested bindings for
 * its included sub-layouts, and two bindable variables: a performance division and a test analysis
 * view model. Callers get an instance from one of the static inflate methods, which inflate the
 * layout, or from bind, which wraps a view already inflated from it. All of these paths pass the
 * same layout resource to ViewDataBinding. The constructor stores each view reference once, so
 * those fields stay fixed for the life of the binding. The two variables start as null and change
 * only through the abstract setters, which a concrete subclass must implement.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.PerformanceDivKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.OverallPerformancePieChartKotlin;
import com.garritec.viewmodel.TestAnalysisViewModelKotlin;

public abstract class FragmentTestAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionRequiredBannerLayout;

  @NonNull
  public final CustomTextView actionRequiredIcon;

  @NonNull
  public final ConstraintLayout adaptiveTestAnalysisContainer;

  @NonNull
  public final ProgressBar adaptiveTextProgressBar;

  @NonNull
  public final LinearLayout analysisTypeSelectorCapsuleLayout;

  /**
   * Binding of an included sub-layout rather than a plain view, and its own fields reach the views
   * inside that include. Three fields here (answerChangesInclude, layoutAnswerChanges and
   * yourScoreInclude) share this binding type, so they can only be told apart by field name.
   */
  @NonNull
  public final OverallPerformanceStandardDataBlockBinding answerChangesInclude;

  @NonNull
  public final CustomTextView averagePercentageTv;

  @NonNull
  public final CustomTextView avgScoreTvBox;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast. The same
   * holds for the other View-typed fields, such as the scroll views and divider lines.
   */
  @NonNull
  public final View barrier;

  @NonNull
  public final CustomTextView borderLineScoreTv;

  @NonNull
  public final LinearLayout bottomCapsuleLayout;

  @NonNull
  public final RelativeLayout bottomCapsuleLinearLayout;

  @NonNull
  public final CustomTextView chancesofPassing;

  @NonNull
  public final ConstraintLayout clientNeedsHeader;

  @NonNull
  public final View clientNeedsScrollview;

  @NonNull
  public final AppCompatTextView clientNeedsTitle;

  @NonNull
  public final CustomTextView clientNeedsUpDownImage;

  @NonNull
  public final CustomTextView correctText;

  @NonNull
  public final CustomTextView correctValue;

  @NonNull
  public final View difficultyLevelDividerLine;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so the
   * difficulty-level content can be shown or hidden as one unit with a single call.
   */
  @NonNull
  public final Group groupDifficultyLevelContent;

  /**
   * The level-of-preparedness section is split across three separate Groups, covering content,
   * header and views, so each part can be toggled without affecting the other two.
   */
  @NonNull
  public final Group groupLevelOfPreparednessContent;

  @NonNull
  public final Group groupLevelOfPreparednessHeader;

  @NonNull
  public final Group groupLevelOfPreparednessViews;

  @NonNull
  public final CustomTextView highScoreTv;

  @NonNull
  public final CustomTextView incorrectText;

  @NonNull
  public final CustomTextView incorrectValue;

  @NonNull
  public final OverallPerformanceStandardDataBlockBinding layoutAnswerChanges;

  @NonNull
  public final View levelOfPreparednessDividerLine;

  @NonNull
  public final CustomTextView lowScoreTv;

  @NonNull
  public final LinearLayout nclexSimScoreLayout;

  @NonNull
  public final CustomTextView omittedText;

  @NonNull
  public final CustomTextView omittedValue;

  @NonNull
  public final CustomTextView othersAverage;

  @NonNull
  public final CustomTextView percentileTv;

  /**
   * Custom pie chart view. Its concrete type is kept here so chart-specific methods can be called
   * without a cast.
   */
  @NonNull
  public final OverallPerformancePieChartKotlin pieChart;

  @NonNull
  public final LinearLayout pieChartLayout;

  @NonNull
  public final CustomTextView pointsScoredTextView;

  @NonNull
  public final CustomTextView pointsScoredTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomTextView qPerformanceTextView;

  /**
   * This include uses a different binding type from the other standard data blocks, so its inner
   * fields differ from theirs.
   */
  @NonNull
  public final NgnSimOverallPerformanceStandardDataBlockBinding questionPerformanceInclude;

  @NonNull
  public final ConstraintLayout scoreConstraintLayout;

  @NonNull
  public final ProgressBar scorePerformanceBar;

  @NonNull
  public final ConstraintLayout subDivisionHeader;

  @NonNull
  public final AppCompatTextView subDivisionTitle;

  @NonNull
  public final CustomTextView subDivisionUpDownImage;

  @NonNull
  public final View subjectDividerLine;

  @NonNull
  public final View subjectsScrollview;

  @NonNull
  public final ConstraintLayout superDivisionHeader;

  @NonNull
  public final AppCompatTextView superDivisionTitle;

  @NonNull
  public final CustomTextView superDivisionUpDownImage;

  @NonNull
  public final View systemsScrollview;

  /**
   * Nested binding for the included tab layout, whose tab views are reached through its own
   * fields.
   */
  @NonNull
  public final TabLayoutBinding tabLayoutMaster;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final View testAnalysisMainLayout;

  @NonNull
  public final LinearLayout testAnalysisMainLayoutForNgnSim;

  @NonNull
  public final CustomTextView tvDifficultyLevelInfo;

  @NonNull
  public final CustomTextView tvDifficultyLevelLabel;

  @NonNull
  public final CustomTextView tvDifficultyLevelMessage;

  @NonNull
  public final CustomTextView tvDifficultyLevelUpDownImage;

  @NonNull
  public final CustomTextView tvDifficultyLevelValue;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessInfo;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessLabel;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessMeasuringCriteriaMessage;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessMessage;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessUpDownImage;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessValue;

  @NonNull
  public final CustomTextView tvPercentileInfo;

  @NonNull
  public final CustomTextView tvPercentileLabel;

  @NonNull
  public final CustomTextView tvPercentileValue;

  @NonNull
  public final CustomTextView tvProgressMax;

  @NonNull
  public final CustomTextView tvProgressMin;

  @NonNull
  public final CustomTextView tvRefreshCatPerformance;

  @NonNull
  public final CustomTextView txtActionRequired;

  @NonNull
  public final CustomTextView veryHighScoreTv;

  @NonNull
  public final CustomTextView wcShowNoViewTV;

  @NonNull
  public final OverallPerformanceStandardDataBlockBinding yourScoreInclude;

  /**
   * Bindable variable holding the performance division. It stays null until setPerformanceDiv is
   * called and is read back through getPerformanceDiv.
   */
  @Bindable
  protected PerformanceDivKotlin mPerformanceDiv;

  /**
   * Bindable view model variable. It stays null until setViewModel is called and is read back
   * through getViewModel.
   */
  @Bindable
  protected TestAnalysisViewModelKotlin mViewModel;

  /**
   * Takes the binding component, the root view, the number of local fields the base class watches,
   * and then every child view in the same order as the field declarations. Many parameters share
   * the CustomTextView type, so swapping two of them would still compile but would wire the wrong
   * views to fields. Any change to this order must be matched by every caller.
   */
  protected FragmentTestAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionRequiredBannerLayout, CustomTextView actionRequiredIcon,
      ConstraintLayout adaptiveTestAnalysisContainer, ProgressBar adaptiveTextProgressBar,
      LinearLayout analysisTypeSelectorCapsuleLayout,
      OverallPerformanceStandardDataBlockBinding answerChangesInclude,
      CustomTextView averagePercentageTv, CustomTextView avgScoreTvBox, View barrier,
      CustomTextView borderLineScoreTv, LinearLayout bottomCapsuleLayout,
      RelativeLayout bottomCapsuleLinearLayout, CustomTextView chancesofPassing,
      ConstraintLayout clientNeedsHeader, View clientNeedsScrollview,
      AppCompatTextView clientNeedsTitle, CustomTextView clientNeedsUpDownImage,
      CustomTextView correctText, CustomTextView correctValue, View difficultyLevelDividerLine,
      Group groupDifficultyLevelContent, Group groupLevelOfPreparednessContent,
      Group groupLevelOfPreparednessHeader, Group groupLevelOfPreparednessViews,
      CustomTextView highScoreTv, CustomTextView incorrectText, CustomTextView incorrectValue,
      OverallPerformanceStandardDataBlockBinding layoutAnswerChanges,
      View levelOfPreparednessDividerLine, CustomTextView lowScoreTv,
      LinearLayout nclexSimScoreLayout, CustomTextView omittedText, CustomTextView omittedValue,
      CustomTextView othersAverage, CustomTextView percentileTv,
      OverallPerformancePieChartKotlin pieChart, LinearLayout pieChartLayout,
      CustomTextView pointsScoredTextView, CustomTextView pointsScoredTv, ProgressBar progress,
      CustomTextView qPerformanceTextView,
      NgnSimOverallPerformanceStandardDataBlockBinding questionPerformanceInclude,
      ConstraintLayout scoreConstraintLayout, ProgressBar scorePerformanceBar,
      ConstraintLayout subDivisionHeader, AppCompatTextView subDivisionTitle,
      CustomTextView subDivisionUpDownImage, View subjectDividerLine, View subjectsScrollview,
      ConstraintLayout superDivisionHeader, AppCompatTextView superDivisionTitle,
      CustomTextView superDivisionUpDownImage, View systemsScrollview,
      TabLayoutBinding tabLayoutMaster, TableRow tableRow2, View testAnalysisMainLayout,
      LinearLayout testAnalysisMainLayoutForNgnSim, CustomTextView tvDifficultyLevelInfo,
      CustomTextView tvDifficultyLevelLabel, CustomTextView tvDifficultyLevelMessage,
      CustomTextView tvDifficultyLevelUpDownImage, CustomTextView tvDifficultyLevelValue,
      CustomTextView tvLevelOfPreparednessInfo, CustomTextView tvLevelOfPreparednessLabel,
      CustomTextView tvLevelOfPreparednessMeasuringCriteriaMessage,
      CustomTextView tvLevelOfPreparednessMessage, CustomTextView tvLevelOfPreparednessUpDownImage,
      CustomTextView tvLevelOfPreparednessValue, CustomTextView tvPercentileInfo,
      CustomTextView tvPercentileLabel, CustomTextView tvPercentileValue,
      CustomTextView tvProgressMax, CustomTextView tvProgressMin,
      CustomTextView tvRefreshCatPerformance, CustomTextView txtActionRequired,
      CustomTextView veryHighScoreTv, CustomTextView wcShowNoViewTV,
      OverallPerformanceStandardDataBlockBinding yourScoreInclude) {
    // The base constructor must run before the fields are assigned. It records the component and
    // root view and sizes its per-field listener tracking from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRequiredBannerLayout = actionRequiredBannerLayout;
    this.actionRequiredIcon = actionRequiredIcon;
    this.adaptiveTestAnalysisContainer = adaptiveTestAnalysisContainer;
    this.adaptiveTextProgressBar = adaptiveTextProgressBar;
    this.analysisTypeSelectorCapsuleLayout = analysisTypeSelectorCapsuleLayout;
    this.answerChangesInclude = answerChangesInclude;
    this.averagePercentageTv = averagePercentageTv;
    this.avgScoreTvBox = avgScoreTvBox;
    this.barrier = barrier;
    this.borderLineScoreTv = borderLineScoreTv;
    this.bottomCapsuleLayout = bottomCapsuleLayout;
    this.bottomCapsuleLinearLayout = bottomCapsuleLinearLayout;
    this.chancesofPassing = chancesofPassing;
    this.clientNeedsHeader = clientNeedsHeader;
    this.clientNeedsScrollview = clientNeedsScrollview;
    this.clientNeedsTitle = clientNeedsTitle;
    this.clientNeedsUpDownImage = clientNeedsUpDownImage;
    this.correctText = correctText;
    this.correctValue = correctValue;
    this.difficultyLevelDividerLine = difficultyLevelDividerLine;
    this.groupDifficultyLevelContent = groupDifficultyLevelContent;
    this.groupLevelOfPreparednessContent = groupLevelOfPreparednessContent;
    this.groupLevelOfPreparednessHeader = groupLevelOfPreparednessHeader;
    this.groupLevelOfPreparednessViews = groupLevelOfPreparednessViews;
    this.highScoreTv = highScoreTv;
    this.incorrectText = incorrectText;
    this.incorrectValue = incorrectValue;
    this.layoutAnswerChanges = layoutAnswerChanges;
    this.levelOfPreparednessDividerLine = levelOfPreparednessDividerLine;
    this.lowScoreTv = lowScoreTv;
    this.nclexSimScoreLayout = nclexSimScoreLayout;
    this.omittedText = omittedText;
    this.omittedValue = omittedValue;
    this.othersAverage = othersAverage;
    this.percentileTv = percentileTv;
    this.pieChart = pieChart;
    this.pieChartLayout = pieChartLayout;
    this.pointsScoredTextView = pointsScoredTextView;
    this.pointsScoredTv = pointsScoredTv;
    this.progress = progress;
    this.qPerformanceTextView = qPerformanceTextView;
    this.questionPerformanceInclude = questionPerformanceInclude;
    this.scoreConstraintLayout = scoreConstraintLayout;
    this.scorePerformanceBar = scorePerformanceBar;
    this.subDivisionHeader = subDivisionHeader;
    this.subDivisionTitle = subDivisionTitle;
    this.subDivisionUpDownImage = subDivisionUpDownImage;
    this.subjectDividerLine = subjectDividerLine;
    this.subjectsScrollview = subjectsScrollview;
    this.superDivisionHeader = superDivisionHeader;
    this.superDivisionTitle = superDivisionTitle;
    this.superDivisionUpDownImage = superDivisionUpDownImage;
    this.systemsScrollview = systemsScrollview;
    this.tabLayoutMaster = tabLayoutMaster;
    this.tableRow2 = tableRow2;
    this.testAnalysisMainLayout = testAnalysisMainLayout;
    this.testAnalysisMainLayoutForNgnSim = testAnalysisMainLayoutForNgnSim;
    this.tvDifficultyLevelInfo = tvDifficultyLevelInfo;
    this.tvDifficultyLevelLabel = tvDifficultyLevelLabel;
    this.tvDifficultyLevelMessage = tvDifficultyLevelMessage;
    this.tvDifficultyLevelUpDownImage = tvDifficultyLevelUpDownImage;
    this.tvDifficultyLevelValue = tvDifficultyLevelValue;
    this.tvLevelOfPreparednessInfo = tvLevelOfPreparednessInfo;
    this.tvLevelOfPreparednessLabel = tvLevelOfPreparednessLabel;
    this.tvLevelOfPreparednessMeasuringCriteriaMessage = tvLevelOfPreparednessMeasuringCriteriaMessage;
    this.tvLevelOfPreparednessMessage = tvLevelOfPreparednessMessage;
    this.tvLevelOfPreparednessUpDownImage = tvLevelOfPreparednessUpDownImage;
    this.tvLevelOfPreparednessValue = tvLevelOfPreparednessValue;
    this.tvPercentileInfo = tvPercentileInfo;
    this.tvPercentileLabel = tvPercentileLabel;
    this.tvPercentileValue = tvPercentileValue;
    this.tvProgressMax = tvProgressMax;
    this.tvProgressMin = tvProgressMin;
    this.tvRefreshCatPerformance = tvRefreshCatPerformance;
    this.txtActionRequired = txtActionRequired;
    this.veryHighScoreTv = veryHighScoreTv;
    this.wcShowNoViewTV = wcShowNoViewTV;
    this.yourScoreInclude = yourScoreInclude;
  }

  /**
   * Abstract, so the concrete subclass decides how the value is stored and what it triggers. The
   * annotation allows null as an argument.
   */
  public abstract void setPerformanceDiv(@Nullable PerformanceDivKotlin performanceDiv);

  /**
   * Abstract like setPerformanceDiv, and it also accepts null. What is stored becomes what
   * getViewModel returns, as far as the subclass stores it in mViewModel.
   */
  public abstract void setViewModel(@Nullable TestAnalysisViewModelKotlin viewModel);

  /**
   * Returns whatever mPerformanceDiv currently holds, or null if nothing has been stored, without
   * any lookup of its own.
   */
  @Nullable
  public PerformanceDivKotlin getPerformanceDiv() {
    return mPerformanceDiv;
  }

  /**
   * Plain read of mViewModel. It returns null before any view model has been stored.
   */
  @Nullable
  public TestAnalysisViewModelKotlin getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates fragment_test_analysis with the default binding component. With a non-null root and
   * attachToRoot true, the new view is added to root. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit binding component, which may be null. This method and the
   * two-argument variant below are the only ones that call inflateInternal, and both pass the same
   * layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestAnalysisBinding>inflateInternal(inflater, R.layout.fragment_test_analysis, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by delegating below, where root is null and attachToRoot is false.
   * The returned root view is therefore detached and gets no parent layout parameters.
   */
  @NonNull
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTestAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestAnalysisBinding>inflateInternal(inflater, R.layout.fragment_test_analysis, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_test_analysis instead of inflating a new one,
   * using the default component.
   */
  public static FragmentTestAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is handed this layout id to match against the view, and its result is cast to
    // this binding type.
    return (FragmentTestAnalysisBinding)bind(component, view, R.layout.fragment_test_analysis);
  }
}
