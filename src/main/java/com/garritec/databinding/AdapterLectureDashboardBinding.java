/*
 * Gives typed access to the views of the adapter_lecture_dashboard layout and holds six bindable
 * variables for a lecture dashboard row. Callers get an instance from inflate, which builds the
 * view tree, or from bind, which wraps an existing one. Both paths end in a subclass constructor
 * that passes the resolved views to the constructor here. Variables are written through abstract
 * setters that a subclass implements, and they are read back through the getters from the
 * protected fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The view fields and factory methods that every caller uses are fixed here, while the behaviour
 * of the six setters is left to a subclass.
 */
public abstract class AdapterLectureDashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout childInfoView;

  @NonNull
  public final CustomTextView dummyViewForAlignment;

  @NonNull
  public final ConstraintLayout essayInfoView;

  /**
   * The essay, MCQ and TBS stats indicators are ImageViews rather than a ProgressBar like
   * subjectVideoProgressbar, so they have no setProgress and show state only through their image.
   */
  @NonNull
  public final ImageView essayStatsProgressbar;

  @NonNull
  public final CustomTextView expandCollapseChildView;

  @NonNull
  public final LinearLayout handoutLink;

  @NonNull
  public final CustomTextView indexTextView;

  @NonNull
  public final CustomTextView indexTextView1;

  @NonNull
  public final CustomTextView lastViewed;

  @NonNull
  public final ConstraintLayout lectureInfoView;

  @NonNull
  public final CustomTextView lectureLabel;

  @NonNull
  public final CustomTextView lecturesCompletedCheck;

  @NonNull
  public final CustomTextView lockTV;

  @NonNull
  public final ConstraintLayout mcqInfoView;

  @NonNull
  public final CustomTextView mcqLabel;

  @NonNull
  public final ImageView mcqStatsProgressbar;

  @NonNull
  public final CustomTextView newLectureIcon;

  @NonNull
  public final LinearLayout outlineHandoutLayout;

  @NonNull
  public final LinearLayout outlineLink;

  @NonNull
  public final ConstraintLayout parentInfoView;

  @NonNull
  public final LinearLayout shortCutLinks;

  /**
   * startEssayTest and startTbsTest are typed as plain View, so only View members are reachable
   * without a cast, unlike startMcqTest.
   */
  @NonNull
  public final View startEssayTest;

  @NonNull
  public final CustomTextView startMcqTest;

  @NonNull
  public final View startTbsTest;

  @NonNull
  public final CustomTextView startTextView;

  @NonNull
  public final LinearLayout startView;

  @NonNull
  public final LinearLayout subjectStatsParentLayout;

  @NonNull
  public final ProgressBar subjectVideoProgressbar;

  @NonNull
  public final CustomTextView superDivisionName;

  @NonNull
  public final CustomTextView superDivisionNameTextView;

  @NonNull
  public final CustomTextView superDivisionNameTextView1;

  @NonNull
  public final ConstraintLayout tbsInfoView;

  @NonNull
  public final CustomTextView tbsLabel;

  @NonNull
  public final ImageView tbsStatsProgressbar;

  @NonNull
  public final CustomTextView totalEssayCount;

  @NonNull
  public final CustomTextView totalLecturesCount;

  @NonNull
  public final CustomTextView totalMcqCount;

  @NonNull
  public final CustomTextView totalTbsCount;

  @NonNull
  public final CustomTextView viewAllLectures;

  @NonNull
  public final CustomTextView wcLabel;

  /**
   * These six fields hold the variables the layout reads; each is null until its setter runs, and
   * the getters below return them directly.
   */
  @Bindable
  protected LectureSuperDivisionKotlin mSubject;

  @Bindable
  protected String mIndex;

  /**
   * The Boolean flags are boxed, so a getter can return null as well as true or false, and any
   * caller that unboxes one must handle null.
   */
  @Bindable
  protected Boolean mIsLSE;

  @Bindable
  protected Boolean mIsLectureOnlySubscription;

  @Bindable
  protected Lecture mSystem;

  @Bindable
  protected Boolean mIsOrientationSkills;

  /**
   * Views arrive in alphabetical order of field name, from childInfoView to wcLabel. Many
   * neighbouring parameters are CustomTextView, so passing two of them in the wrong order would
   * still compile and would silently put views in the wrong fields.
   */
  protected AdapterLectureDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout childInfoView,
      CustomTextView dummyViewForAlignment, ConstraintLayout essayInfoView,
      ImageView essayStatsProgressbar, CustomTextView expandCollapseChildView,
      LinearLayout handoutLink, CustomTextView indexTextView, CustomTextView indexTextView1,
      CustomTextView lastViewed, ConstraintLayout lectureInfoView, CustomTextView lectureLabel,
      CustomTextView lecturesCompletedCheck, CustomTextView lockTV, ConstraintLayout mcqInfoView,
      CustomTextView mcqLabel, ImageView mcqStatsProgressbar, CustomTextView newLectureIcon,
      LinearLayout outlineHandoutLayout, LinearLayout outlineLink, ConstraintLayout parentInfoView,
      LinearLayout shortCutLinks, View startEssayTest, CustomTextView startMcqTest,
      View startTbsTest, CustomTextView startTextView, LinearLayout startView,
      LinearLayout subjectStatsParentLayout, ProgressBar subjectVideoProgressbar,
      CustomTextView superDivisionName, CustomTextView superDivisionNameTextView,
      CustomTextView superDivisionNameTextView1, ConstraintLayout tbsInfoView,
      CustomTextView tbsLabel, ImageView tbsStatsProgressbar, CustomTextView totalEssayCount,
      CustomTextView totalLecturesCount, CustomTextView totalMcqCount,
      CustomTextView totalTbsCount, CustomTextView viewAllLectures, CustomTextView wcLabel) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, so it
    // must be set before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.childInfoView = childInfoView;
    this.dummyViewForAlignment = dummyViewForAlignment;
    this.essayInfoView = essayInfoView;
    this.essayStatsProgressbar = essayStatsProgressbar;
    this.expandCollapseChildView = expandCollapseChildView;
    this.handoutLink = handoutLink;
    this.indexTextView = indexTextView;
    this.indexTextView1 = indexTextView1;
    this.lastViewed = lastViewed;
    this.lectureInfoView = lectureInfoView;
    this.lectureLabel = lectureLabel;
    this.lecturesCompletedCheck = lecturesCompletedCheck;
    this.lockTV = lockTV;
    this.mcqInfoView = mcqInfoView;
    this.mcqLabel = mcqLabel;
    this.mcqStatsProgressbar = mcqStatsProgressbar;
    this.newLectureIcon = newLectureIcon;
    this.outlineHandoutLayout = outlineHandoutLayout;
    this.outlineLink = outlineLink;
    this.parentInfoView = parentInfoView;
    this.shortCutLinks = shortCutLinks;
    this.startEssayTest = startEssayTest;
    this.startMcqTest = startMcqTest;
    this.startTbsTest = startTbsTest;
    this.startTextView = startTextView;
    this.startView = startView;
    this.subjectStatsParentLayout = subjectStatsParentLayout;
    this.subjectVideoProgressbar = subjectVideoProgressbar;
    this.superDivisionName = superDivisionName;
    this.superDivisionNameTextView = superDivisionNameTextView;
    this.superDivisionNameTextView1 = superDivisionNameTextView1;
    this.tbsInfoView = tbsInfoView;
    this.tbsLabel = tbsLabel;
    this.tbsStatsProgressbar = tbsStatsProgressbar;
    this.totalEssayCount = totalEssayCount;
    this.totalLecturesCount = totalLecturesCount;
    this.totalMcqCount = totalMcqCount;
    this.totalTbsCount = totalTbsCount;
    this.viewAllLectures = viewAllLectures;
    this.wcLabel = wcLabel;
  }

  /**
   * Left abstract so the subclass decides how a new subject leads to a rebind; getSubject reflects
   * the new value only if that implementation writes mSubject.
   */
  public abstract void setSubject(@Nullable LectureSuperDivisionKotlin subject);

  @Nullable
  public LectureSuperDivisionKotlin getSubject() {
    return mSubject;
  }

  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  public abstract void setIsLSE(@Nullable Boolean isLSE);

  @Nullable
  public Boolean getIsLSE() {
    return mIsLSE;
  }

  public abstract void setIsLectureOnlySubscription(@Nullable Boolean isLectureOnlySubscription);

  @Nullable
  public Boolean getIsLectureOnlySubscription() {
    return mIsLectureOnlySubscription;
  }

  /**
   * Takes a Lecture held in mSystem, which is separate from the LectureSuperDivisionKotlin held in
   * mSubject.
   */
  public abstract void setSystem(@Nullable Lecture system);

  @Nullable
  public Lecture getSystem() {
    return mSystem;
  }

  public abstract void setIsOrientationSkills(@Nullable Boolean isOrientationSkills);

  @Nullable
  public Boolean getIsOrientationSkills() {
    return mIsOrientationSkills;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new view is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static AdapterLectureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes component straight to inflateInternal, which inflates
   * R.layout.adapter_lecture_dashboard and builds the binding for that view tree.
   */
  @NonNull
  @Deprecated
  public static AdapterLectureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterLectureDashboardBinding>inflateInternal(inflater, R.layout.adapter_lecture_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
   * against until the view is added to a container.
   */
  @NonNull
  public static AdapterLectureDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLectureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterLectureDashboardBinding>inflateInternal(inflater, R.layout.adapter_lecture_dashboard, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from adapter_lecture_dashboard instead of inflating a
   * new one.
   */
  @NonNull
  public static AdapterLectureDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLectureDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view belongs to
    // R.layout.adapter_lecture_dashboard.
    return (AdapterLectureDashboardBinding)bind(component, view, R.layout.adapter_lecture_dashboard);
  }
}
