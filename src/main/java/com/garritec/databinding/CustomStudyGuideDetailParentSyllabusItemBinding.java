/*
 * Declares the views and bound values of a parent syllabus row: a ConstraintLayout info area with
 * a name, a last-viewed date and two icon text views, a divider view, and a nested RecyclerView.
 * Two values are bound, a nullable Boolean isFromTestInterface and a Syllabus. Each is kept in a
 * protected field that its getter reads and an abstract setter writes. The static inflate and bind
 * methods create the concrete subclass from the parent syllabus layout, or attach it to a view
 * already built from that layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomStudyGuideDetailParentSyllabusItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView childListRecyclerview;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView expandCollapseOrStartTestIcon;

  @NonNull
  public final CustomTextView lastViewedDate;

  @NonNull
  public final CustomTextView markAsCompleteIcon;

  @NonNull
  public final ConstraintLayout syllabusInfoLayout;

  @NonNull
  public final CustomTextView syllabusNameTV;

  /**
   * Boxed, so it stays null until set, and getIsFromTestInterface then returns null rather than
   * false.
   */
  @Bindable
  protected Boolean mIsFromTestInterface;

  @Bindable
  protected Syllabus mSyllabus;

  protected CustomStudyGuideDetailParentSyllabusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView childListRecyclerview, View dividerLine,
      CustomTextView expandCollapseOrStartTestIcon, CustomTextView lastViewedDate,
      CustomTextView markAsCompleteIcon, ConstraintLayout syllabusInfoLayout,
      CustomTextView syllabusNameTV) {
    // The local field count is passed through to ViewDataBinding, which sizes its tracking of
    // observable fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.childListRecyclerview = childListRecyclerview;
    this.dividerLine = dividerLine;
    this.expandCollapseOrStartTestIcon = expandCollapseOrStartTestIcon;
    this.lastViewedDate = lastViewedDate;
    this.markAsCompleteIcon = markAsCompleteIcon;
    this.syllabusInfoLayout = syllabusInfoLayout;
    this.syllabusNameTV = syllabusNameTV;
  }

  public abstract void setIsFromTestInterface(@Nullable Boolean isFromTestInterface);

  @Nullable
  public Boolean getIsFromTestInterface() {
    return mIsFromTestInterface;
  }

  public abstract void setSyllabus(@Nullable Syllabus syllabus);

  @Nullable
  public Syllabus getSyllabus() {
    return mSyllabus;
  }

  @NonNull
  public static CustomStudyGuideDetailParentSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil; the row is added to root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStudyGuideDetailParentSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CustomStudyGuideDetailParentSyllabusItemBinding>inflateInternal(inflater, R.layout.custom_study_guide_detail_parent_syllabus_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStudyGuideDetailParentSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomStudyGuideDetailParentSyllabusItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates a detached row, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<CustomStudyGuideDetailParentSyllabusItemBinding>inflateInternal(inflater, R.layout.custom_study_guide_detail_parent_syllabus_item, null, false, component);
  }

  public static CustomStudyGuideDetailParentSyllabusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomStudyGuideDetailParentSyllabusItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the parent syllabus layout; the result of the shared bind is cast to
    // this type.
    return (CustomStudyGuideDetailParentSyllabusItemBinding)bind(component, view, R.layout.custom_study_guide_detail_parent_syllabus_item);
  }
}
