/*
 * Exposes the 22 views of the sim_performance layout as final fields, together with two
 * ObservableBoolean variables, isEPCReportView and loading. Static methods inflate or bind the
 * layout. Values reach the binding only through the abstract setters, which a subclass implements,
 * and the getters return whatever those setters stored, which may be null. The non-deprecated
 * inflate and bind methods forward to deprecated overloads with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding with
 * R.layout.sim_performance.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.draw.PerformanceArcKotlin;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class SimPerformanceBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ObservableBoolean mIsEPCReportView;

  @Bindable
  protected ObservableBoolean mLoading;
  @NonNull
  public final CustomTextView assessmentLabel;

  @NonNull
  public final CustomTextView assessmentScore;

  /**
   * Typed only as View, so a caller needs a cast before using any method of a more specific view
   * class.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ListView divisionListView;

  @NonNull
  public final CustomTextView epcLabel;

  @NonNull
  public final AppCompatTextView epcReportTextView;

  @NonNull
  public final LinearLayout epcReportView;

  @NonNull
  public final CustomTextView epcScore;

  @NonNull
  public final CustomTextView headerInfoIcon;

  @NonNull
  public final CustomTextView headerRefreshIcon;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final SwitchCompat oldScoreReportSwitch;

  @NonNull
  public final PerformanceArcKotlin performanceArc;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final AppCompatTextView scoreReportApproximateDigitScoreTextView;

  @NonNull
  public final AppCompatTextView scoreReportAssessmentScoreTextView;

  /**
   * Also typed as plain View; the concrete class of this layout element is not visible through the
   * binding.
   */
  @NonNull
  public final View scoreReportDataLayout;

  @NonNull
  public final RelativeLayout scoreReportHeader;

  @NonNull
  public final AppCompatTextView scoreReportRecalculateTextView;

  @NonNull
  public final AppCompatTextView scoreReportUserIdTextView;

  @NonNull
  public final CustomWebview16Above scoreReportWebView;

  @NonNull
  public final AppCompatTextView scoreUserNameTextView;

  /**
   * The parameters are positional and follow the field order, which is sorted by name; several
   * adjacent parameters share the type CustomTextView, so swapping two of them would still compile
   * but would store the wrong view in each field.
   */
  protected SimPerformanceBinding(Object bindingComponent, View root, int localFieldCount
      ,@NonNull CustomTextView assessmentLabel
      ,@NonNull CustomTextView assessmentScore
      ,@NonNull View dividerLine
      ,@NonNull ListView divisionListView
      ,@NonNull CustomTextView epcLabel
      ,@NonNull AppCompatTextView epcReportTextView
      ,@NonNull LinearLayout epcReportView
      ,@NonNull CustomTextView epcScore
      ,@NonNull CustomTextView headerInfoIcon
      ,@NonNull CustomTextView headerRefreshIcon
      ,@NonNull CustomTextView name
      ,@NonNull SwitchCompat oldScoreReportSwitch
      ,@NonNull PerformanceArcKotlin performanceArc
      ,@NonNull FrameLayout progress
      ,@NonNull AppCompatTextView scoreReportApproximateDigitScoreTextView
      ,@NonNull AppCompatTextView scoreReportAssessmentScoreTextView
      ,@NonNull View scoreReportDataLayout
      ,@NonNull RelativeLayout scoreReportHeader
      ,@NonNull AppCompatTextView scoreReportRecalculateTextView
      ,@NonNull AppCompatTextView scoreReportUserIdTextView
      ,@NonNull CustomWebview16Above scoreReportWebView
      ,@NonNull AppCompatTextView scoreUserNameTextView) {
    // Tells ViewDataBinding how many observable fields the subclass will track; the value is
    // passed through without a check here.
    super(bindingComponent, root, localFieldCount);
      this.assessmentLabel = assessmentLabel;
      this.assessmentScore = assessmentScore;
      this.dividerLine = dividerLine;
      this.divisionListView = divisionListView;
      this.epcLabel = epcLabel;
      this.epcReportTextView = epcReportTextView;
      this.epcReportView = epcReportView;
      this.epcScore = epcScore;
      this.headerInfoIcon = headerInfoIcon;
      this.headerRefreshIcon = headerRefreshIcon;
      this.name = name;
      this.oldScoreReportSwitch = oldScoreReportSwitch;
      this.performanceArc = performanceArc;
      this.progress = progress;
      this.scoreReportApproximateDigitScoreTextView = scoreReportApproximateDigitScoreTextView;
      this.scoreReportAssessmentScoreTextView = scoreReportAssessmentScoreTextView;
      this.scoreReportDataLayout = scoreReportDataLayout;
      this.scoreReportHeader = scoreReportHeader;
      this.scoreReportRecalculateTextView = scoreReportRecalculateTextView;
      this.scoreReportUserIdTextView = scoreReportUserIdTextView;
      this.scoreReportWebView = scoreReportWebView;
      this.scoreUserNameTextView = scoreUserNameTextView;
  }

  /**
   * Nothing is written to mIsEPCReportView except through an implementation of this setter, so
   * getIsEPCReportView returns null until one is called.
   */
  public abstract void setIsEPCReportView(@Nullable ObservableBoolean IsEPCReportView);

  @Nullable
  public ObservableBoolean getIsEPCReportView() {
    return mIsEPCReportView;
  }

  /**
   * Same contract as setIsEPCReportView: the implementation stores the holder in mLoading, and
   * getLoading returns that stored reference, or null if none was set.
   */
  public abstract void setLoading(@Nullable ObservableBoolean Loading);

  @Nullable
  public ObservableBoolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static SimPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return inflate(inflater,  DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SimPerformanceBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return inflate(inflater,root, attachToRoot,  DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SimPerformanceBinding bind(@NonNull View view) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return bind(view,  DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null when attachToRoot is false; the layout id fixes which layout is inflated
    // for this binding type.
    return ViewDataBinding.<SimPerformanceBinding>inflateInternal(inflater, R.layout.sim_performance, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static SimPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimPerformanceBinding>inflateInternal(inflater, R.layout.sim_performance, null, false, component);
  }
  @Deprecated
  @NonNull
  public static SimPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for the view from the sim_performance layout id, and the
    // result is cast to this type.
    return (SimPerformanceBinding)bind(component, view, R.layout.sim_performance);
  }
}
