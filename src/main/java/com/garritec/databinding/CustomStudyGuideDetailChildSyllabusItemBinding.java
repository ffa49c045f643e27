/*
 * Declares the four text views and the two bound values of a syllabus row, plus factory methods
 * that create it. inflate builds the row from its layout resource, and bind attaches to a view
 * already inflated from it; both return a concrete subclass that implements the abstract setters.
 * Callers read the views through the public final fields and push data through setSyllabus and
 * setSyllabusLevel, which the implementation in this package turns into a pending rebind.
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
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomStudyGuideDetailChildSyllabusItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView clockIcon;

  @NonNull
  public final CustomTextView startOrReviewTest;

  @NonNull
  public final CustomTextView syllabusName;

  @NonNull
  public final CustomTextView videoDuration;

  /**
   * Nullable boxed value; the implementation unboxes a null level to 0 before using it, while the
   * getter returns it as stored.
   */
  @Bindable
  protected Integer mSyllabusLevel;

  @Bindable
  protected Syllabus mSyllabus;

  protected CustomStudyGuideDetailChildSyllabusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView clockIcon, CustomTextView startOrReviewTest,
      CustomTextView syllabusName, CustomTextView videoDuration) {
    // The views are assigned once here, so each field refers to the same view for the lifetime of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clockIcon = clockIcon;
    this.startOrReviewTest = startOrReviewTest;
    this.syllabusName = syllabusName;
    this.videoDuration = videoDuration;
  }

  public abstract void setSyllabusLevel(@Nullable Integer syllabusLevel);

  @Nullable
  public Integer getSyllabusLevel() {
    return mSyllabusLevel;
  }

  public abstract void setSyllabus(@Nullable Syllabus syllabus);

  @Nullable
  public Syllabus getSyllabus() {
    return mSyllabus;
  }

  @NonNull
  public static CustomStudyGuideDetailChildSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStudyGuideDetailChildSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<CustomStudyGuideDetailChildSyllabusItemBinding>inflateInternal(inflater, R.layout.custom_study_guide_detail_child_syllabus_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStudyGuideDetailChildSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStudyGuideDetailChildSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<CustomStudyGuideDetailChildSyllabusItemBinding>inflateInternal(inflater, R.layout.custom_study_guide_detail_child_syllabus_item, null, false, component);
  }

  public static CustomStudyGuideDetailChildSyllabusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStudyGuideDetailChildSyllabusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this same layout resource; the shared bind result is cast
    // straight to this type.
    return (CustomStudyGuideDetailChildSyllabusItemBinding)bind(component, view, R.layout.custom_study_guide_detail_child_syllabus_item);
  }
}
