/*
 * Gives typed access to the views of the adapter_lse_lecture_detail layout, including two included
 * download-icon layouts, and holds five bindable variables for one lecture row. inflate builds the
 * view tree and bind wraps an existing one; either way a subclass passes the resolved views and
 * nested bindings to the constructor here. Values go in through abstract setters that a subclass
 * implements, and they come out through getters that read the protected fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterLseLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeIndicatorLayout;

  @NonNull
  public final ConstraintLayout childLayout;

  /**
   * downloadLayout and downloadLayoutActive are separate DownloadIconsLayoutBinding instances,
   * each wrapping its own copy of that layout, so a change made through one leaves the other's
   * views as they were.
   */
  @NonNull
  public final DownloadIconsLayoutBinding downloadLayout;

  @NonNull
  public final DownloadIconsLayoutBinding downloadLayoutActive;

  @NonNull
  public final CustomTextView durationWatched;

  @NonNull
  public final CustomTextView expandCollapseChildView;

  @NonNull
  public final CustomTextView lastViewed;

  @NonNull
  public final CustomTextView lectureLabel;

  @NonNull
  public final CustomTextView lectureName;

  @NonNull
  public final CustomTextView lecturePlayingIndicator;

  @NonNull
  public final ConstraintLayout lectureProgress;

  @NonNull
  public final CustomTextView lockTV;

  @NonNull
  public final LinearLayout mainTitleLayout;

  @NonNull
  public final CustomTextView playLecture;

  /**
   * Unlike the CustomTextView fields, videoProgressbar shows a numeric position within the bar's
   * maximum.
   */
  @NonNull
  public final ProgressBar videoProgressbar;

  /**
   * Four of the five variables are boxed Booleans, so null is a third state beside true and false
   * until their setters run.
   */
  @Bindable
  protected Boolean mHasThirdDivision;

  @Bindable
  protected String mIndex;

  @Bindable
  protected Boolean mIsActive;

  @Bindable
  protected Boolean mIsTablet;

  @Bindable
  protected Lecture mLecture;

  /**
   * Parameters follow alphabetical field order. The two download bindings share a type, as do the
   * many CustomTextView parameters, so passing any two in the wrong order compiles and misroutes
   * views with no error.
   */
  protected AdapterLseLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activeIndicatorLayout, ConstraintLayout childLayout,
      DownloadIconsLayoutBinding downloadLayout, DownloadIconsLayoutBinding downloadLayoutActive,
      CustomTextView durationWatched, CustomTextView expandCollapseChildView,
      CustomTextView lastViewed, CustomTextView lectureLabel, CustomTextView lectureName,
      CustomTextView lecturePlayingIndicator, ConstraintLayout lectureProgress,
      CustomTextView lockTV, LinearLayout mainTitleLayout, CustomTextView playLecture,
      ProgressBar videoProgressbar) {
    // The base class is set up first; the view fields are assigned only afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIndicatorLayout = activeIndicatorLayout;
    this.childLayout = childLayout;
    this.downloadLayout = downloadLayout;
    this.downloadLayoutActive = downloadLayoutActive;
    this.durationWatched = durationWatched;
    this.expandCollapseChildView = expandCollapseChildView;
    this.lastViewed = lastViewed;
    this.lectureLabel = lectureLabel;
    this.lectureName = lectureName;
    this.lecturePlayingIndicator = lecturePlayingIndicator;
    this.lectureProgress = lectureProgress;
    this.lockTV = lockTV;
    this.mainTitleLayout = mainTitleLayout;
    this.playLecture = playLecture;
    this.videoProgressbar = videoProgressbar;
  }

  /**
   * Abstract, so a subclass decides how a change triggers a rebind; getHasThirdDivision reflects
   * the new value only if that implementation writes mHasThirdDivision.
   */
  public abstract void setHasThirdDivision(@Nullable Boolean hasThirdDivision);

  @Nullable
  public Boolean getHasThirdDivision() {
    return mHasThirdDivision;
  }

  public abstract void setIndex(@Nullable String index);

  @Nullable
  public String getIndex() {
    return mIndex;
  }

  public abstract void setIsActive(@Nullable Boolean isActive);

  @Nullable
  public Boolean getIsActive() {
    return mIsActive;
  }

  public abstract void setIsTablet(@Nullable Boolean isTablet);

  @Nullable
  public Boolean getIsTablet() {
    return mIsTablet;
  }

  /**
   * mLecture is the only non-Boolean variable besides mIndex; getLecture returns null until this
   * setter has stored a value.
   */
  public abstract void setLecture(@Nullable Lecture lecture);

  @Nullable
  public Lecture getLecture() {
    return mLecture;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new row is added
   * to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static AdapterLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes component to inflateInternal together with R.layout.adapter_lse_lecture_detail, so
    // the view tree and its binding are built in one step.
    return ViewDataBinding.<AdapterLseLectureDetailBinding>inflateInternal(inflater, R.layout.adapter_lse_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root element's layout_ attributes
    // unresolved until the view is added to a container.
    return ViewDataBinding.<AdapterLseLectureDetailBinding>inflateInternal(inflater, R.layout.adapter_lse_lecture_detail, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from adapter_lse_lecture_detail instead of inflating a
   * new one.
   */
  @NonNull
  public static AdapterLseLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterLseLectureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for view belongs to
    // R.layout.adapter_lse_lecture_detail.
    return (AdapterLseLectureDetailBinding)bind(component, view, R.layout.adapter_lse_lecture_detail);
  }
}
