/*
 * Declares the typed view references and bindable variables for the lecture course progress
 * layout, and offers static entry points that either inflate that layout or attach to a view
 * already inflated from it. The constructor fills the six view fields once, and they are never
 * reassigned. The seven protected variables hold the latest values passed to the abstract setters,
 * which a subclass implements to schedule the views' refresh. The getters only read those fields
 * back, so a getter returns null until its setter has been called. Callers inflate or bind first,
 * then set variables, and the subclass applies them to the views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LectureCourseProgressLayoutBinding extends ViewDataBinding {
  /**
   * Final and marked non-null: the constructor receives every view from its caller, so these
   * references stay fixed for the binding's lifetime.
   */
  @NonNull
  public final ProgressBar courseProgressBar;

  @NonNull
  public final ConstraintLayout layoutCourseProgress;

  @NonNull
  public final CustomTextView tvContinue;

  @NonNull
  public final CustomTextView tvCourseProgress;

  @NonNull
  public final CustomTextView tvCurrentLecture;

  @NonNull
  public final CustomTextView tvLecturesStat;

  /**
   * Bindable variables are boxed, so each can hold null, and the getters below return whatever the
   * last setter stored without conversion.
   */
  @Bindable
  protected Boolean mIsFirstChapter;

  @Bindable
  protected String mName;

  @Bindable
  protected Integer mViewedLectures;

  @Bindable
  protected String mLecturesDesc;

  @Bindable
  protected Integer mTotalLectures;

  @Bindable
  protected Boolean mIsNewChapter;

  @Bindable
  protected Boolean mIsCourseProgressComplete;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, and the views arrive already resolved
   * from the inflated hierarchy.
   */
  protected LectureCourseProgressLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar courseProgressBar, ConstraintLayout layoutCourseProgress,
      CustomTextView tvContinue, CustomTextView tvCourseProgress, CustomTextView tvCurrentLecture,
      CustomTextView tvLecturesStat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseProgressBar = courseProgressBar;
    this.layoutCourseProgress = layoutCourseProgress;
    this.tvContinue = tvContinue;
    this.tvCourseProgress = tvCourseProgress;
    this.tvCurrentLecture = tvCurrentLecture;
    this.tvLecturesStat = tvLecturesStat;
  }

  public abstract void setIsFirstChapter(Boolean isFirstChapter);

  public Boolean getIsFirstChapter() {
    return mIsFirstChapter;
  }

  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public abstract void setViewedLectures(Integer viewedLectures);

  public Integer getViewedLectures() {
    return mViewedLectures;
  }

  public abstract void setLecturesDesc(String lecturesDesc);

  public String getLecturesDesc() {
    return mLecturesDesc;
  }

  public abstract void setTotalLectures(Integer totalLectures);

  public Integer getTotalLectures() {
    return mTotalLectures;
  }

  public abstract void setIsNewChapter(Boolean isNewChapter);

  public Boolean getIsNewChapter() {
    return mIsNewChapter;
  }

  public abstract void setIsCourseProgressComplete(Boolean isCourseProgressComplete);

  public Boolean getIsCourseProgressComplete() {
    return mIsCourseProgressComplete;
  }

  /**
   * Uses the default component from DataBindingUtil and delegates to the four-argument overload,
   * where attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static LectureCourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureCourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureCourseProgressLayoutBinding>inflateInternal(inflater, R.layout.lecture_course_progress_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static LectureCourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureCourseProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LectureCourseProgressLayoutBinding>inflateInternal(inflater, R.layout.lecture_course_progress_layout, null, false, component);
  }

  /**
   * Wraps an existing view, which must come from lecture_course_progress_layout because the result
   * is cast to this binding type.
   */
  @NonNull
  public static LectureCourseProgressLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureCourseProgressLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LectureCourseProgressLayoutBinding)bind(component, view, R.layout.lecture_course_progress_layout);
  }
}
