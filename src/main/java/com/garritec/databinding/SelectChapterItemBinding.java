/*
 * Declares the binding for the select_chapter_item layout. It holds six view references set once
 * by the constructor and three @Bindable variables with getters, whose setters a subclass
 * implements. Static factories either inflate the layout or bind a view that is already inflated.
 * The three-argument and one-argument inflate and the one-argument bind pass DataBindingUtil's
 * default component to their deprecated overloads, which call the ViewDataBinding helpers with
 * R.layout.select_chapter_item.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SelectChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final LinearLayout chapterNameTV;

  @NonNull
  public final ImageView chapterStatusView;

  @NonNull
  public final CustomTextView newLectureIcon;

  @NonNull
  public final ImageView statusImageView;

  @NonNull
  public final CustomTextView subjectNameTV;

  /**
   * These fields back the bindable variables. The getters return whatever the subclass setters
   * stored, which is null until a setter runs.
   */
  @Bindable
  protected String mChapterTitle;

  @Bindable
  protected String mLectureDivisionName;

  @Bindable
  protected LectureSuperDivisionKotlin mLectureSuperDivision;

  /**
   * _localFieldCount is passed to ViewDataBinding, where it sizes the table of observed local
   * fields.
   */
  protected SelectChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chapterLayout, LinearLayout chapterNameTV, ImageView chapterStatusView,
      CustomTextView newLectureIcon, ImageView statusImageView, CustomTextView subjectNameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterLayout = chapterLayout;
    this.chapterNameTV = chapterNameTV;
    this.chapterStatusView = chapterStatusView;
    this.newLectureIcon = newLectureIcon;
    this.statusImageView = statusImageView;
    this.subjectNameTV = subjectNameTV;
  }

  public abstract void setChapterTitle(@Nullable String chapterTitle);

  @Nullable
  public String getChapterTitle() {
    return mChapterTitle;
  }

  public abstract void setLectureDivisionName(@Nullable String lectureDivisionName);

  @Nullable
  public String getLectureDivisionName() {
    return mLectureDivisionName;
  }

  public abstract void setLectureSuperDivision(
      @Nullable LectureSuperDivisionKotlin lectureSuperDivision);

  @Nullable
  public LectureSuperDivisionKotlin getLectureSuperDivision() {
    return mLectureSuperDivision;
  }

  @NonNull
  public static SelectChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectChapterItemBinding>inflateInternal(inflater, R.layout.select_chapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static SelectChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<SelectChapterItemBinding>inflateInternal(inflater, R.layout.select_chapter_item, null, false, component);
  }

  public static SelectChapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectChapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned for this view and layout id to this type.
    return (SelectChapterItemBinding)bind(component, view, R.layout.select_chapter_item);
  }
}
