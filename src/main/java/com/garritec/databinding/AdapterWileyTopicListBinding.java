/*
 * Holds typed references to the views of the adapter_wiley_topic_list layout and the bindable
 * values for one topic row: a Syllabus topic, a downloadable Lecture, a DistinctCountKotlin holder
 * and three nullable flags. The static inflate and bind methods pass that fixed layout id to
 * ViewDataBinding, which returns the concrete subclass. That subclass fills the view fields
 * through the protected constructor and implements the abstract setters; each getter here returns
 * the stored field. Unlike the lesson row binding, it has an isLocked flag, a progressIcon view
 * and a Space, and no flashcard views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.Lecture;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterWileyTopicListBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so a binding keeps the same views
   * for its whole life; content changes go through the setters.
   */
  @NonNull
  public final ConstraintLayout assessmentDetailsLayout;

  @NonNull
  public final CustomTextView assessmentLabel;

  @NonNull
  public final CustomTextView assessmentPercentageScored;

  /**
   * An ImageView, not a ProgressBar like lectureProgressbar, so only ImageView methods apply to
   * it.
   */
  @NonNull
  public final ImageView assessmentStatsProgressbar;

  /**
   * A Space view draws nothing and only takes up room in the layout.
   */
  @NonNull
  public final Space blankSpaceView;

  /**
   * The same nested binding type as in the lesson row binding, so code written against
   * DownloadIconsLayoutBinding serves both rows; its views are reached through this object.
   */
  @NonNull
  public final DownloadIconsLayoutBinding downloadLayout;

  @NonNull
  public final CustomTextView dummyDownloadLecture;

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
  public final CustomTextView newTag;

  @NonNull
  public final LinearLayout newTagInfoLayout;

  @NonNull
  public final CustomTextView notes;

  @NonNull
  public final CustomTextView playVideo;

  @NonNull
  public final CustomTextView pointsScored;

  @NonNull
  public final CustomTextView progressIcon;

  @NonNull
  public final CustomTextView startAssessment;

  /**
   * Shows no items until a layout manager and an adapter are set on it; this class sets neither.
   */
  @NonNull
  public final RecyclerView syllabusRecyclerview;

  @NonNull
  public final ConstraintLayout topicInfoLayout;

  @NonNull
  public final CustomTextView topicName;

  @NonNull
  public final CustomTextView totalAssessmentCount;

  @NonNull
  public final CustomTextView totalQuestionsCount;

  @NonNull
  public final CustomTextView unitProgress;

  @NonNull
  public final CustomTextView videoDuration;

  @Bindable
  protected Lecture mDownloadableLectureObj;

  /**
   * The flags are boxed and may be null; unboxing a null flag, as an if test on it does, throws
   * NullPointerException, so compare with Boolean.TRUE or check for null first.
   */
  @Bindable
  protected Boolean mIsActiveTopic;

  @Bindable
  protected Boolean mIsLocked;

  @Bindable
  protected Boolean mIsShowPreviewTag;

  @Bindable
  protected DistinctCountKotlin mMcqs;

  /**
   * The same Syllabus type that the lesson row binding uses for its lesson value.
   */
  @Bindable
  protected Syllabus mTopic;

  /**
   * After the binding component, root and local field count, the view arguments follow the order
   * of the fields; views of the same type passed in swapped order would compile yet land in the
   * wrong fields.
   */
  protected AdapterWileyTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assessmentDetailsLayout, CustomTextView assessmentLabel,
      CustomTextView assessmentPercentageScored, ImageView assessmentStatsProgressbar,
      Space blankSpaceView, DownloadIconsLayoutBinding downloadLayout,
      CustomTextView dummyDownloadLecture, CustomTextView expandCollapseTopic,
      CustomTextView lastViewed, ConstraintLayout lectureDetailsLayout,
      CustomTextView lectureLabel, ProgressBar lectureProgressbar, CustomTextView newTag,
      LinearLayout newTagInfoLayout, CustomTextView notes, CustomTextView playVideo,
      CustomTextView pointsScored, CustomTextView progressIcon, CustomTextView startAssessment,
      RecyclerView syllabusRecyclerview, ConstraintLayout topicInfoLayout,
      CustomTextView topicName, CustomTextView totalAssessmentCount,
      CustomTextView totalQuestionsCount, CustomTextView unitProgress,
      CustomTextView videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentDetailsLayout = assessmentDetailsLayout;
    this.assessmentLabel = assessmentLabel;
    this.assessmentPercentageScored = assessmentPercentageScored;
    this.assessmentStatsProgressbar = assessmentStatsProgressbar;
    this.blankSpaceView = blankSpaceView;
    this.downloadLayout = downloadLayout;
    this.dummyDownloadLecture = dummyDownloadLecture;
    this.expandCollapseTopic = expandCollapseTopic;
    this.lastViewed = lastViewed;
    this.lectureDetailsLayout = lectureDetailsLayout;
    this.lectureLabel = lectureLabel;
    this.lectureProgressbar = lectureProgressbar;
    this.newTag = newTag;
    this.newTagInfoLayout = newTagInfoLayout;
    this.notes = notes;
    this.playVideo = playVideo;
    this.pointsScored = pointsScored;
    this.progressIcon = progressIcon;
    this.startAssessment = startAssessment;
    this.syllabusRecyclerview = syllabusRecyclerview;
    this.topicInfoLayout = topicInfoLayout;
    this.topicName = topicName;
    this.totalAssessmentCount = totalAssessmentCount;
    this.totalQuestionsCount = totalQuestionsCount;
    this.unitProgress = unitProgress;
    this.videoDuration = videoDuration;
  }

  /**
   * Abstract: the concrete subclass decides how storing the value marks the binding dirty and
   * requests a rebind, while the matching getter only reads the field, which is null until a value
   * is stored.
   */
  public abstract void setDownloadableLectureObj(@Nullable Lecture DownloadableLectureObj);

  @Nullable
  public Lecture getDownloadableLectureObj() {
    return mDownloadableLectureObj;
  }

  public abstract void setIsActiveTopic(@Nullable Boolean IsActiveTopic);

  @Nullable
  public Boolean getIsActiveTopic() {
    return mIsActiveTopic;
  }

  public abstract void setIsLocked(@Nullable Boolean IsLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  public abstract void setIsShowPreviewTag(@Nullable Boolean IsShowPreviewTag);

  @Nullable
  public Boolean getIsShowPreviewTag() {
    return mIsShowPreviewTag;
  }

  public abstract void setMcqs(@Nullable DistinctCountKotlin Mcqs);

  @Nullable
  public DistinctCountKotlin getMcqs() {
    return mMcqs;
  }

  public abstract void setTopic(@Nullable Syllabus Topic);

  @Nullable
  public Syllabus getTopic() {
    return mTopic;
  }

  /**
   * attachToRoot should be false when root is a RecyclerView, which adds item views itself; a view
   * that already has a parent cannot be added to another.
   */
  @NonNull
  public static AdapterWileyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWileyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWileyTopicListBinding>inflateInternal(inflater, R.layout.adapter_wiley_topic_list, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout_ attributes on the layout's root element are not applied and the
   * view starts detached.
   */
  @NonNull
  public static AdapterWileyTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWileyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWileyTopicListBinding>inflateInternal(inflater, R.layout.adapter_wiley_topic_list, null, false, component);
  }

  /**
   * Builds the binding for a view that is already inflated, using the adapter_wiley_topic_list id,
   * so the view should be the root of that layout.
   */
  public static AdapterWileyTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWileyTopicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWileyTopicListBinding)bind(component, view, R.layout.adapter_wiley_topic_list);
  }
}
