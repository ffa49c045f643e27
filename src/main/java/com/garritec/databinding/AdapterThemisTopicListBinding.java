/*
 * Declares the binding for a topic row built from the adapter_themis_topic_list layout. It exposes
 * the row's views as final fields and holds three bindable variables: a locked flag, a Syllabus
 * topic and a DistinctCountKotlin mcqs value. The subclass implements the setters and is expected
 * to refresh the views, while the getters return whatever was last stored, which is null until
 * set. The static inflate and bind methods create or attach the binding, and the overloads without
 * a component use DataBindingUtil's default component.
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
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterThemisTopicListBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so a binding stays tied to the
   * views of the one row it was created for.
   */
  @NonNull
  public final ConstraintLayout assessmentDetailsLayout;

  @NonNull
  public final CustomTextView assessmentLabel;

  @NonNull
  public final CustomTextView assessmentPercentageScored;

  /**
   * Despite its name, this is an ImageView, so ProgressBar methods are not available on it;
   * lectureProgressbar is the actual ProgressBar.
   */
  @NonNull
  public final ImageView assessmentStatsProgressbar;

  @NonNull
  public final CustomTextView expandCollapseTopic;

  @NonNull
  public final CustomTextView lastViewed;

  @NonNull
  public final ConstraintLayout lectureDetailsLayout;

  @NonNull
  public final CustomTextView lectureLabel;

  @NonNull
  public final ProgressBar lectureProgressbar;

  @NonNull
  public final CustomTextView lockTV;

  @NonNull
  public final CustomTextView playVideo;

  @NonNull
  public final CustomTextView startAssessment;

  @NonNull
  public final CustomTextView summativeAssessmentAvailableDate;

  @NonNull
  public final CustomTextView summativeAssessmentInfo;

  @NonNull
  public final ConstraintLayout topicInfoLayout;

  @NonNull
  public final CustomTextView topicName;

  @NonNull
  public final CustomTextView topicProgress;

  @NonNull
  public final CustomTextView totalAssessmentCount;

  @NonNull
  public final CustomTextView videoDuration;

  /**
   * This is a boxed Boolean that starts as null, so code that unboxes getIsLocked() directly
   * throws NullPointerException before setIsLocked has run.
   */
  @Bindable
  protected Boolean mIsLocked;

  @Bindable
  protected DistinctCountKotlin mMcqs;

  @Bindable
  protected Syllabus mTopic;

  /**
   * Fields are assigned by position. Swapping two CustomTextView arguments in the subclass call
   * would still compile but would bind text to the wrong view, so the argument order must match
   * exactly.
   */
  protected AdapterThemisTopicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout assessmentDetailsLayout,
      CustomTextView assessmentLabel, CustomTextView assessmentPercentageScored,
      ImageView assessmentStatsProgressbar, CustomTextView expandCollapseTopic, CustomTextView lastViewed,
      ConstraintLayout lectureDetailsLayout, CustomTextView lectureLabel,
      ProgressBar lectureProgressbar, CustomTextView lockTV, CustomTextView playVideo,
      CustomTextView startAssessment, CustomTextView summativeAssessmentAvailableDate,
      CustomTextView summativeAssessmentInfo, ConstraintLayout topicInfoLayout,
      CustomTextView topicName, CustomTextView topicProgress, CustomTextView totalAssessmentCount,
      CustomTextView videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentDetailsLayout = assessmentDetailsLayout;
    this.assessmentLabel = assessmentLabel;
    this.assessmentPercentageScored = assessmentPercentageScored;
    this.assessmentStatsProgressbar = assessmentStatsProgressbar;
    this.expandCollapseTopic = expandCollapseTopic;
    this.lastViewed = lastViewed;
    this.lectureDetailsLayout = lectureDetailsLayout;
    this.lectureLabel = lectureLabel;
    this.lectureProgressbar = lectureProgressbar;
    this.lockTV = lockTV;
    this.playVideo = playVideo;
    this.startAssessment = startAssessment;
    this.summativeAssessmentAvailableDate = summativeAssessmentAvailableDate;
    this.summativeAssessmentInfo = summativeAssessmentInfo;
    this.topicInfoLayout = topicInfoLayout;
    this.topicName = topicName;
    this.topicProgress = topicProgress;
    this.totalAssessmentCount = totalAssessmentCount;
    this.videoDuration = videoDuration;
  }

  /**
   * Storing the value alone does not update the row; the subclass implementation must also
   * schedule a rebind.
   */
  public abstract void setIsLocked(@Nullable Boolean isLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  /**
   * Takes the mcqs value the subclass reads when it binds the assessment-related views; null is
   * accepted.
   */
  public abstract void setMcqs(@Nullable DistinctCountKotlin mcqs);

  @Nullable
  public DistinctCountKotlin getMcqs() {
    return mMcqs;
  }

  /**
   * Takes the topic object the subclass reads when it binds the row's text and progress views;
   * null is accepted.
   */
  public abstract void setTopic(@Nullable Syllabus topic);

  @Nullable
  public Syllabus getTopic() {
    return mTopic;
  }

  @NonNull
  public static AdapterThemisTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and attachToRoot true also adds
    // the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterThemisTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal returns the binding class
    // registered for that layout.
    return ViewDataBinding.<AdapterThemisTopicListBinding>inflateInternal(inflater, R.layout.adapter_themis_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterThemisTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterThemisTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the caller must add the detached row to a parent
    // itself.
    return ViewDataBinding.<AdapterThemisTopicListBinding>inflateInternal(inflater, R.layout.adapter_themis_topic_list, null, false, component);
  }

  public static AdapterThemisTopicListBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterThemisTopicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from adapter_themis_topic_list.
    return (AdapterThemisTopicListBinding)bind(component, view, R.layout.adapter_themis_topic_list);
  }
}
