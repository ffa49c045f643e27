/*
 * Declares the view references and bindable variables of the custom_study_guide_syllabus_item
 * layout, and leaves the setters to a subclass that turns them into view updates. The constructor
 * only stores the views it is handed, and the getters read back whatever the setter
 * implementations store in the @Bindable fields. Every static inflate and bind helper ends in the
 * data binding library with this layout's id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The constructor is protected, so instances come from the static inflate and bind methods, and a
 * concrete subclass must implement all six setters.
 */
public abstract class CustomStudyGuideSyllabusItemBinding extends ViewDataBinding {
  public final ConstraintLayout assessmentDetailsLayout;

  public final CustomTextView assessmentLabel;

  public final CustomTextView assessmentPercentageScored;

  public final ImageView assessmentStatsProgressBar;

  public final RecyclerView childListRecyclerview;

  public final View dividerLine;

  public final CustomTextView downloadSlidesBtn;

  public final CustomTextView downloadSlidesLabel;

  public final ConstraintLayout downloadSlidesLayout;

  public final CustomTextView expandCollapseIcon;

  public final CustomTextView lastViewedInteractive;

  public final CustomTextView lastViewedTV;

  public final CustomTextView lectureLabel;

  public final CustomTextView newTag;

  public final LinearLayout newTagInfoLayout;

  public final ConstraintLayout playStudyGuideLayout;

  public final CustomTextView playVideo;

  public final CustomTextView progressIcon;

  public final CustomTextView startAssessment;

  public final ConstraintLayout syllabusInfoLayout;

  public final CustomTextView syllabusName;

  public final CustomTextView totalAssessmentCount;

  public final CustomTextView videoDurationTV;

  public final ProgressBar videoProgressBar;

  /**
   * The variables are Syllabus, Boolean and Integer references, so each stays null until its
   * setter stores a value.
   */
  @Bindable
  protected Syllabus mAssessmentSyllabus;

  @Bindable
  protected Boolean mIsDownloadable;

  @Bindable
  protected Boolean mShowLectureProgressLayout;

  @Bindable
  protected Boolean mShowPreviewTag;

  @Bindable
  protected Syllabus mSyllabus;

  @Bindable
  protected Integer mSyllabusLevel;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes the slots for observables a subclass
   * registers. The views are stored exactly as passed, so a caller must supply them in parameter
   * order.
   */
  protected CustomStudyGuideSyllabusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout assessmentDetailsLayout,
      CustomTextView assessmentLabel, CustomTextView assessmentPercentageScored,
      ImageView assessmentStatsProgressBar, RecyclerView childListRecyclerview, View dividerLine,
      CustomTextView downloadSlidesBtn, CustomTextView downloadSlidesLabel,
      ConstraintLayout downloadSlidesLayout, CustomTextView expandCollapseIcon,
      CustomTextView lastViewedInteractive, CustomTextView lastViewedTV,
      CustomTextView lectureLabel, CustomTextView newTag, LinearLayout newTagInfoLayout,
      ConstraintLayout playStudyGuideLayout, CustomTextView playVideo, CustomTextView progressIcon,
      CustomTextView startAssessment, ConstraintLayout syllabusInfoLayout,
      CustomTextView syllabusName, CustomTextView totalAssessmentCount,
      CustomTextView videoDurationTV, ProgressBar videoProgressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentDetailsLayout = assessmentDetailsLayout;
    this.assessmentLabel = assessmentLabel;
    this.assessmentPercentageScored = assessmentPercentageScored;
    this.assessmentStatsProgressBar = assessmentStatsProgressBar;
    this.childListRecyclerview = childListRecyclerview;
    this.dividerLine = dividerLine;
    this.downloadSlidesBtn = downloadSlidesBtn;
    this.downloadSlidesLabel = downloadSlidesLabel;
    this.downloadSlidesLayout = downloadSlidesLayout;
    this.expandCollapseIcon = expandCollapseIcon;
    this.lastViewedInteractive = lastViewedInteractive;
    this.lastViewedTV = lastViewedTV;
    this.lectureLabel = lectureLabel;
    this.newTag = newTag;
    this.newTagInfoLayout = newTagInfoLayout;
    this.playStudyGuideLayout = playStudyGuideLayout;
    this.playVideo = playVideo;
    this.progressIcon = progressIcon;
    this.startAssessment = startAssessment;
    this.syllabusInfoLayout = syllabusInfoLayout;
    this.syllabusName = syllabusName;
    this.totalAssessmentCount = totalAssessmentCount;
    this.videoDurationTV = videoDurationTV;
    this.videoProgressBar = videoProgressBar;
  }

  /**
   * getAssessmentSyllabus returns only what the setter implementation stored in
   * mAssessmentSyllabus.
   */
  public abstract void setAssessmentSyllabus(@Nullable Syllabus assessmentSyllabus);

  public Syllabus getAssessmentSyllabus() {
    return mAssessmentSyllabus;
  }

  public abstract void setIsDownloadable(@Nullable Boolean isDownloadable);

  public Boolean getIsDownloadable() {
    return mIsDownloadable;
  }

  public abstract void setShowLectureProgressLayout(
      @Nullable Boolean showLectureProgressLayout);

  public Boolean getShowLectureProgressLayout() {
    return mShowLectureProgressLayout;
  }

  public abstract void setShowPreviewTag(@Nullable Boolean showPreviewTag);

  public Boolean getShowPreviewTag() {
    return mShowPreviewTag;
  }

  public abstract void setSyllabus(@Nullable Syllabus syllabus);

  public Syllabus getSyllabus() {
    return mSyllabus;
  }

  public abstract void setSyllabusLevel(@Nullable Integer syllabusLevel);

  public Integer getSyllabusLevel() {
    return mSyllabusLevel;
  }

  public static CustomStudyGuideSyllabusItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component; when attachToRoot is true
    // the inflated view is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStudyGuideSyllabusItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The Object component is passed through unchanged to inflateInternal along with this layout's
    // id.
    return ViewDataBinding.<CustomStudyGuideSyllabusItemBinding>inflateInternal(inflater, R.layout.custom_study_guide_syllabus_item, root, attachToRoot, component);
  }

  public static CustomStudyGuideSyllabusItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStudyGuideSyllabusItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and no attach, the root's layout parameters from the XML are not applied
    // to any parent.
    return ViewDataBinding.<CustomStudyGuideSyllabusItemBinding>inflateInternal(inflater, R.layout.custom_study_guide_syllabus_item, null, false, component);
  }

  public static CustomStudyGuideSyllabusItemBinding bind(View view) {
    // Binds a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStudyGuideSyllabusItemBinding bind(View view, Object component) {
    // Passes this layout's id so that the binding returned for the view can be cast to this type.
    return (CustomStudyGuideSyllabusItemBinding)bind(component, view, R.layout.custom_study_guide_syllabus_item);
  }
}
