/*
 * Declares the lecture-video row binding: six typed text views and four bindable inputs
 * (hasNotReviewed, hasUserNotes, isLocked and a LectureTopic). The concrete subclass turns these
 * inputs into the video name and into the visibility of the notes icon, the progress text and the
 * last-viewed date. Inflation and bind follow the shared pattern with
 * R.layout.item_pharmacy_lecture_video. The setters are abstract so each change can mark its own
 * dirty bit. The getters return the stored values as they are, null included.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.LectureTopic;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Callers pass state in through the setters; the views then change only when the subclass runs its
 * bindings.
 */
public abstract class ItemPharmacyLectureVideoBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView lectureLastViewedDateText;

  @NonNull
  public final CustomTextView lectureNotesIcon;

  @NonNull
  public final CustomTextView lectureProgress;

  @NonNull
  public final CustomTextView lectureVideoProgressText;

  @NonNull
  public final CustomTextView newOrUpdatedTag;

  @NonNull
  public final CustomTextView videoName;

  /**
   * Null is possible and is treated as false by the implementation when it decides whether the
   * last-viewed date is shown.
   */
  @Bindable
  protected Boolean mHasNotReviewed;

  /**
   * When true the implementation shows the notes icon; false or null hides it with GONE.
   */
  @Bindable
  protected Boolean mHasUserNotes;

  /**
   * When true the implementation hides both the progress text and the last-viewed date, whatever
   * hasNotReviewed holds.
   */
  @Bindable
  protected Boolean mIsLocked;

  /**
   * Supplies the file division name shown as the video title; null leaves the title null.
   */
  @Bindable
  protected LectureTopic mLectureVideo;

  /**
   * The views arrive already cast, in the order the subclass constructor reads them from the
   * mapped array.
   */
  protected ItemPharmacyLectureVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView lectureLastViewedDateText,
      CustomTextView lectureNotesIcon, CustomTextView lectureProgress,
      CustomTextView lectureVideoProgressText, CustomTextView newOrUpdatedTag,
      CustomTextView videoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lectureLastViewedDateText = lectureLastViewedDateText;
    this.lectureNotesIcon = lectureNotesIcon;
    this.lectureProgress = lectureProgress;
    this.lectureVideoProgressText = lectureVideoProgressText;
    this.newOrUpdatedTag = newOrUpdatedTag;
    this.videoName = videoName;
  }

  @NonNull
  public static ItemPharmacyLectureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPharmacyLectureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means the parent only supplies layout params.
    return ViewDataBinding.<ItemPharmacyLectureVideoBinding>inflateInternal(inflater, R.layout.item_pharmacy_lecture_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPharmacyLectureVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPharmacyLectureVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is left detached for a container to add later.
    return ViewDataBinding.<ItemPharmacyLectureVideoBinding>inflateInternal(inflater, R.layout.item_pharmacy_lecture_video, null, false, component);
  }

  public static ItemPharmacyLectureVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPharmacyLectureVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's root came from item_pharmacy_lecture_video.
    return (ItemPharmacyLectureVideoBinding)bind(component, view, R.layout.item_pharmacy_lecture_video);
  }

  /**
   * Changing this marks bit 0x8, which refreshes only the last-viewed date visibility.
   */
  public abstract void setHasNotReviewed(@Nullable Boolean HasNotReviewed);

  @Nullable
  public Boolean getHasNotReviewed() {
    return mHasNotReviewed;
  }

  /**
   * Changing this marks bit 0x1, which refreshes only the notes icon visibility.
   */
  public abstract void setHasUserNotes(@Nullable Boolean HasUserNotes);

  @Nullable
  public Boolean getHasUserNotes() {
    return mHasUserNotes;
  }

  /**
   * Changing this marks bit 0x4, which refreshes both the progress text and the last-viewed date
   * visibility.
   */
  public abstract void setIsLocked(@Nullable Boolean IsLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  /**
   * Changing this marks bit 0x2, which refreshes only the video name.
   */
  public abstract void setLectureVideo(@Nullable LectureTopic LectureVideo);

  @Nullable
  public LectureTopic getLectureVideo() {
    return mLectureVideo;
  }
}
