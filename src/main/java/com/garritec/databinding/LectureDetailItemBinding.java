/*
 * Declares the view references and bindable variables for one lecture detail list item, and offers
 * static ways to inflate lecture_detail_item or bind to a view already inflated from it. The
 * constructor receives twenty-three views plus the nested DownloadIconsLayoutBinding of an
 * included layout, and stores them in final fields that never change afterwards. Five protected
 * variables keep the latest Lecture object, the two correct-answer texts and two Boolean flags.
 * The abstract setters let a subclass store these and refresh the views, while the getters simply
 * return what was stored. Callers inflate or bind first, then set the variables.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class LectureDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView attemptedMCQCount;

  @NonNull
  public final CustomTextView attemptedTBSCount;

  /**
   * Typed only as View, so code needing a more specific type must cast it.
   */
  @NonNull
  public final View chapterDetailLayout;

  @NonNull
  public final CustomTextView chapterNameTV;

  @NonNull
  public final CustomTextView checkIcon;

  @NonNull
  public final View dividerLine;

  /**
   * A binding object rather than a view, giving access to the views of the included download icons
   * layout.
   */
  @NonNull
  public final DownloadIconsLayoutBinding downloadLayout;

  @NonNull
  public final CustomTextView expandCollapseArrow;

  @NonNull
  public final CustomTextView lectureLastViewed;

  @NonNull
  public final CustomTextView lecturePlayIcon;

  @NonNull
  public final ConstraintLayout lectureSection;

  @NonNull
  public final CustomTextView lectureTitle;

  @NonNull
  public final ProgressBar lectureVideoProgressBar;

  @NonNull
  public final CustomTextView lockTV;

  @NonNull
  public final ImageView mcqBarGraph;

  @NonNull
  public final ConstraintLayout mcqSection;

  @NonNull
  public final CustomTextView mcqTitle;

  @NonNull
  public final CustomTextView remainingMins;

  @NonNull
  public final CustomTextView startMCQ;

  @NonNull
  public final CustomTextView startTBS;

  @NonNull
  public final ConstraintLayout subListLayout;

  @NonNull
  public final ImageView tbsBarGraph;

  @NonNull
  public final ConstraintLayout tbsSection;

  @NonNull
  public final CustomTextView tbsTitle;

  /**
   * Null until setLecture is called, like the other four variables, since nothing here assigns a
   * default.
   */
  @Bindable
  protected Lecture mLecture;

  @Bindable
  protected String mTbsCorrectText;

  @Bindable
  protected String mMcqCorrectText;

  /**
   * Boxed Boolean flags, so null is possible as well as true and false.
   */
  @Bindable
  protected Boolean mIsLectureOnlySubscription;

  @Bindable
  protected Boolean mIsDownloadEnabled;

  /**
   * Parameter order matches the field list, and a subclass supplies each view already resolved
   * from the inflated hierarchy.
   */
  protected LectureDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView attemptedMCQCount, CustomTextView attemptedTBSCount, View chapterDetailLayout,
      CustomTextView chapterNameTV, CustomTextView checkIcon, View dividerLine,
      DownloadIconsLayoutBinding downloadLayout, CustomTextView expandCollapseArrow,
      CustomTextView lectureLastViewed, CustomTextView lecturePlayIcon,
      ConstraintLayout lectureSection, CustomTextView lectureTitle,
      ProgressBar lectureVideoProgressBar, CustomTextView lockTV, ImageView mcqBarGraph,
      ConstraintLayout mcqSection, CustomTextView mcqTitle, CustomTextView remainingMins,
      CustomTextView startMCQ, CustomTextView startTBS, ConstraintLayout subListLayout,
      ImageView tbsBarGraph, ConstraintLayout tbsSection, CustomTextView tbsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedMCQCount = attemptedMCQCount;
    this.attemptedTBSCount = attemptedTBSCount;
    this.chapterDetailLayout = chapterDetailLayout;
    this.chapterNameTV = chapterNameTV;
    this.checkIcon = checkIcon;
    this.dividerLine = dividerLine;
    this.downloadLayout = downloadLayout;
    this.expandCollapseArrow = expandCollapseArrow;
    this.lectureLastViewed = lectureLastViewed;
    this.lecturePlayIcon = lecturePlayIcon;
    this.lectureSection = lectureSection;
    this.lectureTitle = lectureTitle;
    this.lectureVideoProgressBar = lectureVideoProgressBar;
    this.lockTV = lockTV;
    this.mcqBarGraph = mcqBarGraph;
    this.mcqSection = mcqSection;
    this.mcqTitle = mcqTitle;
    this.remainingMins = remainingMins;
    this.startMCQ = startMCQ;
    this.startTBS = startTBS;
    this.subListLayout = subListLayout;
    this.tbsBarGraph = tbsBarGraph;
    this.tbsSection = tbsSection;
    this.tbsTitle = tbsTitle;
  }

  /**
   * Abstract, so the implementing class decides how a new Lecture marks the views for refresh;
   * getLecture just returns the stored field.
   */
  public abstract void setLecture(Lecture lecture);

  public Lecture getLecture() {
    return mLecture;
  }

  public abstract void setTbsCorrectText(String tbsCorrectText);

  public String getTbsCorrectText() {
    return mTbsCorrectText;
  }

  public abstract void setMcqCorrectText(String mcqCorrectText);

  public String getMcqCorrectText() {
    return mMcqCorrectText;
  }

  public abstract void setIsLectureOnlySubscription(Boolean isLectureOnlySubscription);

  public Boolean getIsLectureOnlySubscription() {
    return mIsLectureOnlySubscription;
  }

  public abstract void setIsDownloadEnabled(Boolean isDownloadEnabled);

  public Boolean getIsDownloadEnabled() {
    return mIsDownloadEnabled;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component.
   */
  @NonNull
  public static LectureDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureDetailItemBinding>inflateInternal(inflater, R.layout.lecture_detail_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so parent-dependent layout parameters are not applied and the caller
   * attaches the root itself.
   */
  @NonNull
  public static LectureDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LectureDetailItemBinding>inflateInternal(inflater, R.layout.lecture_detail_item, null, false, component);
  }

  /**
   * The view must be the root of a lecture_detail_item layout, because the result is cast to this
   * type.
   */
  @NonNull
  public static LectureDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureDetailItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LectureDetailItemBinding)bind(component, view, R.layout.lecture_detail_item);
  }
}
