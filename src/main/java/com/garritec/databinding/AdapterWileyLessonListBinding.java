/*
 * Holds typed references to the views of the adapter_wiley_lesson_list layout and the bindable
 * values for one lesson row: a Syllabus lesson, a downloadable Lecture, FlashcardStats, a
 * DistinctCountKotlin holder and three nullable flags. The static inflate and bind methods pass
 * that fixed layout id to ViewDataBinding, which returns the concrete subclass. That subclass
 * fills the view fields through the protected constructor and implements the abstract setters.
 * Each getter here returns the matching protected field, which is null until a value is stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.DistinctCountKotlin;
import com.garritec.bean.FlashcardStats;
import com.garritec.bean.Lecture;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterWileyLessonListBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned once by the constructor from the inflated layout, so a
   * binding always points at the same views; row content changes go through the bindable setters,
   * not by swapping views.
   */
  @NonNull
  public final ConstraintLayout assessmentDetailsLayout;

  @NonNull
  public final CustomTextView assessmentLabel;

  @NonNull
  public final CustomTextView assessmentPercentageScored;

  /**
   * Typed as an ImageView, unlike the ProgressBar fields lectureProgressbar and
   * flashcardQuizProgressbar, so ProgressBar methods such as setProgress cannot be called on it.
   */
  @NonNull
  public final ImageView assessmentStatsProgressbar;

  @NonNull
  public final View dividerLine;

  /**
   * A nested binding rather than a single view: its own views and variables are reached through
   * this object, and its top view through downloadLayout.getRoot().
   */
  @NonNull
  public final DownloadIconsLayoutBinding downloadLayout;

  @NonNull
  public final CustomTextView dummyDownloadLecture;

  @NonNull
  public final CustomTextView expandCollapseIcon;

  @NonNull
  public final CustomTextView flashcardQuizLabel;

  @NonNull
  public final ConstraintLayout flashcardQuizLayout;

  @NonNull
  public final ProgressBar flashcardQuizProgressbar;

  @NonNull
  public final CustomTextView lastViewed;

  @NonNull
  public final CustomTextView lastViewedInteractive;

  @NonNull
  public final ConstraintLayout lectureDetailsLayout;

  @NonNull
  public final CustomTextView lectureLabel;

  @NonNull
  public final ProgressBar lectureProgressbar;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it, and nothing
   * in this class sets either.
   */
  @NonNull
  public final RecyclerView lectureRecyclerview;

  @NonNull
  public final LinearLayout lessonDetailsLayout;

  @NonNull
  public final LinearLayout lessonInfoLayout;

  @NonNull
  public final CustomTextView lessonName;

  @NonNull
  public final CustomTextView lessonProgress;

  @NonNull
  public final CustomTextView lockIcon;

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
  public final CustomTextView startAssessment;

  @NonNull
  public final CustomTextView startFlashcardQuiz;

  @NonNull
  public final CustomTextView topicProgress;

  @NonNull
  public final CustomTextView totalAssessmentCount;

  @NonNull
  public final CustomTextView totalFlashcardCount;

  @NonNull
  public final CustomTextView totalTimeSpent;

  @NonNull
  public final CustomTextView unitProgress;

  @NonNull
  public final CustomTextView videoDuration;

  @Bindable
  protected Lecture mDownloadableLectureObj;

  @Bindable
  protected FlashcardStats mFlashcardStats;

  /**
   * The three flags are boxed Booleans, so each may be null as well as true or false; unboxing a
   * null one into a boolean throws NullPointerException.
   */
  @Bindable
  protected Boolean mHideLessonDetails;

  @Bindable
  protected Boolean mIsActiveLesson;

  @Bindable
  protected Boolean mIsShowPreviewTag;

  @Bindable
  protected Syllabus mLesson;

  @Bindable
  protected DistinctCountKotlin mMcqs;

  /**
   * After the three values for ViewDataBinding, the view arguments come in the same order as the
   * fields; two views of the same type passed in swapped order would still compile but land in the
   * wrong fields.
   */
  protected AdapterWileyLessonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout assessmentDetailsLayout, CustomTextView assessmentLabel,
      CustomTextView assessmentPercentageScored, ImageView assessmentStatsProgressbar, View dividerLine,
      DownloadIconsLayoutBinding downloadLayout, CustomTextView dummyDownloadLecture,
      CustomTextView expandCollapseIcon, CustomTextView flashcardQuizLabel,
      ConstraintLayout flashcardQuizLayout, ProgressBar flashcardQuizProgressbar,
      CustomTextView lastViewed, CustomTextView lastViewedInteractive,
      ConstraintLayout lectureDetailsLayout, CustomTextView lectureLabel,
      ProgressBar lectureProgressbar, RecyclerView lectureRecyclerview,
      LinearLayout lessonDetailsLayout, LinearLayout lessonInfoLayout, CustomTextView lessonName,
      CustomTextView lessonProgress, CustomTextView lockIcon, CustomTextView newTag,
      LinearLayout newTagInfoLayout, CustomTextView notes, CustomTextView playVideo,
      CustomTextView pointsScored, CustomTextView startAssessment,
      CustomTextView startFlashcardQuiz, CustomTextView topicProgress,
      CustomTextView totalAssessmentCount, CustomTextView totalFlashcardCount,
      CustomTextView totalTimeSpent, CustomTextView unitProgress, CustomTextView videoDuration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assessmentDetailsLayout = assessmentDetailsLayout;
    this.assessmentLabel = assessmentLabel;
    this.assessmentPercentageScored = assessmentPercentageScored;
    this.assessmentStatsProgressbar = assessmentStatsProgressbar;
    this.dividerLine = dividerLine;
    this.downloadLayout = downloadLayout;
    this.dummyDownloadLecture = dummyDownloadLecture;
    this.expandCollapseIcon = expandCollapseIcon;
    this.flashcardQuizLabel = flashcardQuizLabel;
    this.flashcardQuizLayout = flashcardQuizLayout;
    this.flashcardQuizProgressbar = flashcardQuizProgressbar;
    this.lastViewed = lastViewed;
    this.lastViewedInteractive = lastViewedInteractive;
    this.lectureDetailsLayout = lectureDetailsLayout;
    this.lectureLabel = lectureLabel;
    this.lectureProgressbar = lectureProgressbar;
    this.lectureRecyclerview = lectureRecyclerview;
    this.lessonDetailsLayout = lessonDetailsLayout;
    this.lessonInfoLayout = lessonInfoLayout;
    this.lessonName = lessonName;
    this.lessonProgress = lessonProgress;
    this.lockIcon = lockIcon;
    this.newTag = newTag;
    this.newTagInfoLayout = newTagInfoLayout;
    this.notes = notes;
    this.playVideo = playVideo;
    this.pointsScored = pointsScored;
    this.startAssessment = startAssessment;
    this.startFlashcardQuiz = startFlashcardQuiz;
    this.topicProgress = topicProgress;
    this.totalAssessmentCount = totalAssessmentCount;
    this.totalFlashcardCount = totalFlashcardCount;
    this.totalTimeSpent = totalTimeSpent;
    this.unitProgress = unitProgress;
    this.videoDuration = videoDuration;
  }

  /**
   * Abstract, so the concrete subclass decides how storing a value marks the binding dirty and
   * schedules a rebind; the getter below only reads the stored field.
   */
  public abstract void setDownloadableLectureObj(
      @Nullable Lecture DownloadableLectureObj);

  @Nullable
  public Lecture getDownloadableLectureObj() {
    return mDownloadableLectureObj;
  }

  public abstract void setFlashcardStats(@Nullable FlashcardStats FlashcardStats);

  @Nullable
  public FlashcardStats getFlashcardStats() {
    return mFlashcardStats;
  }

  public abstract void setHideLessonDetails(@Nullable Boolean HideLessonDetails);

  @Nullable
  public Boolean getHideLessonDetails() {
    return mHideLessonDetails;
  }

  public abstract void setIsActiveLesson(@Nullable Boolean IsActiveLesson);

  @Nullable
  public Boolean getIsActiveLesson() {
    return mIsActiveLesson;
  }

  public abstract void setIsShowPreviewTag(@Nullable Boolean IsShowPreviewTag);

  @Nullable
  public Boolean getIsShowPreviewTag() {
    return mIsShowPreviewTag;
  }

  public abstract void setLesson(@Nullable Syllabus Lesson);

  @Nullable
  public Syllabus getLesson() {
    return mLesson;
  }

  public abstract void setMcqs(@Nullable DistinctCountKotlin Mcqs);

  @Nullable
  public DistinctCountKotlin getMcqs() {
    return mMcqs;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot should be false when root is a
   * RecyclerView, because the RecyclerView adds item views itself and a view that already has a
   * parent cannot be added to another.
   */
  @NonNull
  public static AdapterWileyLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWileyLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this class only ever inflates adapter_wiley_lesson_list.
    return ViewDataBinding.<AdapterWileyLessonListBinding>inflateInternal(inflater, R.layout.adapter_wiley_lesson_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not turned
   * into layout parameters and the view starts detached.
   */
  @NonNull
  public static AdapterWileyLessonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWileyLessonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWileyLessonListBinding>inflateInternal(inflater, R.layout.adapter_wiley_lesson_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one; the library builds the binding
   * for it using the adapter_wiley_lesson_list id, so the view should be the root of that layout.
   */
  public static AdapterWileyLessonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWileyLessonListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWileyLessonListBinding)bind(component, view, R.layout.adapter_wiley_lesson_list);
  }
}
