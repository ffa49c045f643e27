/*
 * Declares the abstract binding for the lectures_list_fragment layout: it holds final references
 * to the layout's views and to a nested course-progress binding, along with two bindable
 * variables, a lectures list view model and smart path stats. A subclass constructor supplies
 * every view; the setters for both variables are abstract, while the getters return protected
 * fields that only subclasses can assign. The static inflate and bind overloads all use
 * R.layout.lectures_list_fragment: the short overloads fill in DataBindingUtil's default component
 * and pass it to the overloads that take a component explicitly, which call
 * ViewDataBinding.inflateInternal or bind. Callers get an instance from inflate or bind first,
 * then set the variables.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.SmartPathStatsKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.customviews.SmartPathPerformanceBar;
import com.garritec.viewmodel.LecturesListViewModelKotlin;

/**
 * This class holds all views of LecturesListFragment screen.
 */

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class LecturesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetBar;

  @NonNull
  public final View bottomsheetShadow;

  @NonNull
  public final RecyclerView chapterListRecyclerView;

  @NonNull
  public final CustomTextView closeIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView filterByBtn;

  @NonNull
  public final FrameLayout frameLayout;

  // A ConstraintLayout Barrier, a helper that positions other views rather than drawing content.
  @NonNull
  public final Barrier horizontalBarrier;

  @NonNull
  public final CustomTextView infoImg;

  @NonNull
  public final LinearLayout infoLayout;

  // The binding of an included layout rather than a View, so its own views and variables are
  // reached through this object.
  @NonNull
  public final LectureCourseProgressLayoutBinding layoutCourseProgress;

  @NonNull
  public final RelativeLayout layoutSmartPathHeader;

  @NonNull
  public final RecyclerView lectureListRecyclerView;

  @NonNull
  public final LinearLayout lectureTagLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llStatusHeader;

  @NonNull
  public final SmartPathPerformanceBar qtsperformanceBarImg;

  @NonNull
  public final ConstraintLayout questionConstraintLayout;

  @NonNull
  public final CustomTextView questionsAttempted;

  @NonNull
  public final ConstraintLayout scoreConstraintLayout;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final SmartPathPerformanceBar scoreperformanceBarImg;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchViewUnderline;

  @NonNull
  public final CustomTextView smartPathStatusTv;

  @NonNull
  public final FrameLayout smartpathRelativeLayout;

  @NonNull
  public final ImageView statusHeaderIv;

  @NonNull
  public final CustomTextView statusHeadertv;

  @NonNull
  public final CustomTextView targetQuestionImage;

  @NonNull
  public final CustomTextView targetQuestions;

  @NonNull
  public final CustomTextView targetScore;

  @NonNull
  public final CustomTextView targetScoreImage;

  @NonNull
  public final CustomTextView tvNew;

  @NonNull
  public final CustomTextView tvNewIcon;

  @NonNull
  public final CustomTextView tvNoSearchResults;

  @NonNull
  public final CustomTextView tvUpdated;

  @NonNull
  public final CustomTextView tvUpdatedIcon;

  @NonNull
  public final CustomTextView userScore;

  // @Bindable lets the data binding library generate an id for this property; the field stays null
  // until a subclass setter assigns it.
  @Bindable
  protected LecturesListViewModelKotlin mLecturesListViewModel;

  @Bindable
  protected SmartPathStatsKotlin mSmartPathStats;

  // The argument order has to match the assignments below, because several parameters share a
  // type, such as View, CustomTextView and LinearLayout, and a swap would still compile.
  protected LecturesListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSheetBar, View bottomsheetShadow, RecyclerView chapterListRecyclerView,
      CustomTextView closeIcon, View dividerLine, CustomTextView filterByBtn,
      FrameLayout frameLayout, Barrier horizontalBarrier, CustomTextView infoImg,
      LinearLayout infoLayout, LectureCourseProgressLayoutBinding layoutCourseProgress,
      RelativeLayout layoutSmartPathHeader, RecyclerView lectureListRecyclerView,
      LinearLayout lectureTagLayout, LinearLayout linearLayout, LinearLayout llStatusHeader,
      SmartPathPerformanceBar qtsperformanceBarImg, ConstraintLayout questionConstraintLayout,
      CustomTextView questionsAttempted, ConstraintLayout scoreConstraintLayout,
      LinearLayout scoreLayout, SmartPathPerformanceBar scoreperformanceBarImg,
      SearchView searchView, View searchViewUnderline, CustomTextView smartPathStatusTv,
      FrameLayout smartpathRelativeLayout, ImageView statusHeaderIv, CustomTextView statusHeadertv,
      CustomTextView targetQuestionImage, CustomTextView targetQuestions,
      CustomTextView targetScore, CustomTextView targetScoreImage, CustomTextView tvNew,
      CustomTextView tvNewIcon, CustomTextView tvNoSearchResults, CustomTextView tvUpdated,
      CustomTextView tvUpdatedIcon, CustomTextView userScore) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBar = bottomSheetBar;
    this.bottomsheetShadow = bottomsheetShadow;
    this.chapterListRecyclerView = chapterListRecyclerView;
    this.closeIcon = closeIcon;
    this.dividerLine = dividerLine;
    this.filterByBtn = filterByBtn;
    this.frameLayout = frameLayout;
    this.horizontalBarrier = horizontalBarrier;
    this.infoImg = infoImg;
    this.infoLayout = infoLayout;
    this.layoutCourseProgress = layoutCourseProgress;
    this.layoutSmartPathHeader = layoutSmartPathHeader;
    this.lectureListRecyclerView = lectureListRecyclerView;
    this.lectureTagLayout = lectureTagLayout;
    this.linearLayout = linearLayout;
    this.llStatusHeader = llStatusHeader;
    this.qtsperformanceBarImg = qtsperformanceBarImg;
    this.questionConstraintLayout = questionConstraintLayout;
    this.questionsAttempted = questionsAttempted;
    this.scoreConstraintLayout = scoreConstraintLayout;
    this.scoreLayout = scoreLayout;
    this.scoreperformanceBarImg = scoreperformanceBarImg;
    this.searchView = searchView;
    this.searchViewUnderline = searchViewUnderline;
    this.smartPathStatusTv = smartPathStatusTv;
    this.smartpathRelativeLayout = smartpathRelativeLayout;
    this.statusHeaderIv = statusHeaderIv;
    this.statusHeadertv = statusHeadertv;
    this.targetQuestionImage = targetQuestionImage;
    this.targetQuestions = targetQuestions;
    this.targetScore = targetScore;
    this.targetScoreImage = targetScoreImage;
    this.tvNew = tvNew;
    this.tvNewIcon = tvNewIcon;
    this.tvNoSearchResults = tvNoSearchResults;
    this.tvUpdated = tvUpdated;
    this.tvUpdatedIcon = tvUpdatedIcon;
    this.userScore = userScore;
  }

  // Implemented by a subclass, which decides how storing the model triggers a rebind.
  public abstract void setLecturesListViewModel(
      @Nullable LecturesListViewModelKotlin lecturesListViewModel);

  @Nullable
  public LecturesListViewModelKotlin getLecturesListViewModel() {
    return mLecturesListViewModel;
  }

  public abstract void setSmartPathStats(@Nullable SmartPathStatsKotlin smartPathStats);

  @Nullable
  public SmartPathStatsKotlin getSmartPathStats() {
    return mSmartPathStats;
  }

  @NonNull
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent follows LayoutInflater: when true, the inflated root is added to parent;
    // parent also supplies layout params for the root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal returns the concrete binding for this layout id, cast to this abstract type.
    return ViewDataBinding.<LecturesListFragmentBinding>inflateInternal(inflater, R.layout.lectures_list_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LecturesListFragmentBinding>inflateInternal(inflater, R.layout.lectures_list_fragment, null, false, component);
  }

  // The view passed in must be the root of a lectures_list_fragment layout, or the binding lookup
  // cannot match it.
  public static LecturesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LecturesListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind(Object, View, int) is cast to this type; a binding built
    // for a different layout id would fail the cast.
    return (LecturesListFragmentBinding)bind(component, view, R.layout.lectures_list_fragment);
  }
}
