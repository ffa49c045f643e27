/*
 * Declares the lecture-system row binding: six typed view references plus three bindable inputs
 * (an expanded flag, a Lecture and a videos-count string) that feed the row's text. Inflation and
 * bind follow the same pattern as the other item bindings, with every path using
 * R.layout.item_pharmacy_lecture_system. The setters are abstract so the concrete subclass can
 * mark the matching dirty bits and request a rebind. The getters return the stored fields
 * unchanged, including null.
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
import com.garritec.bean.Lecture;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Callers set inputs through the abstract setters and read them back through the getters; view
 * updates are left to the subclass.
 */
public abstract class ItemPharmacyLectureSystemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView expandArrow;

  @NonNull
  public final CustomTextView newOrUpdatedTag;

  @NonNull
  public final CustomTextView topicName;

  @NonNull
  public final CustomTextView topicProgress;

  @NonNull
  public final CustomTextView videosCountText;

  /**
   * Nullable Boolean, because data binding passes variables as objects; null is a possible stored
   * value.
   */
  @Bindable
  protected Boolean mIsExpanded;

  /**
   * The row's text comes from this object, and the subclass also watches its observable expanded
   * flag.
   */
  @Bindable
  protected Lecture mLectureSystem;

  /**
   * Kept as a String so it goes straight into a text view without formatting here.
   */
  @Bindable
  protected String mVideosCount;

  /**
   * The views arrive already cast from the mapped array. Their order here is fixed by the subclass
   * constructor, not by the layout.
   */
  protected ItemPharmacyLectureSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, CustomTextView expandArrow,
      CustomTextView newOrUpdatedTag, CustomTextView topicName, CustomTextView topicProgress,
      CustomTextView videosCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.expandArrow = expandArrow;
    this.newOrUpdatedTag = newOrUpdatedTag;
    this.topicName = topicName;
    this.topicProgress = topicProgress;
    this.videosCountText = videosCountText;
  }

  @NonNull
  public static ItemPharmacyLectureSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPharmacyLectureSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout params.
    return ViewDataBinding.<ItemPharmacyLectureSystemBinding>inflateInternal(inflater, R.layout.item_pharmacy_lecture_system, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPharmacyLectureSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemPharmacyLectureSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the row has no parent layout params until a container adds it.
    return ViewDataBinding.<ItemPharmacyLectureSystemBinding>inflateInternal(inflater, R.layout.item_pharmacy_lecture_system, null, false, component);
  }

  public static ItemPharmacyLectureSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemPharmacyLectureSystemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's root came from item_pharmacy_lecture_system.
    return (ItemPharmacyLectureSystemBinding)bind(component, view, R.layout.item_pharmacy_lecture_system);
  }

  /**
   * Setters are abstract so each implementation decides which dirty bit a change sets.
   */
  public abstract void setIsExpanded(@Nullable Boolean IsExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  /**
   * Passing null is allowed; the bound text then falls back to null.
   */
  public abstract void setLectureSystem(@Nullable Lecture LectureSystem);

  @Nullable
  public Lecture getLectureSystem() {
    return mLectureSystem;
  }

  /**
   * The implementation marks only the videos-count bit, so a change to this value refreshes just
   * the count text.
   */
  public abstract void setVideosCount(@Nullable String VideosCount);

  @Nullable
  public String getVideosCount() {
    return mVideosCount;
  }
}
