/*
 * Declares the binding contract for the themis_lecture_detail_item_view layout. It keeps six
 * direct view references and two bindable variables, a last-viewed lecture id and a Syllabus,
 * whose setters a concrete subclass implements. The static inflate and bind overloads all use that
 * layout id, and those without a component argument pass DataBindingUtil's default component.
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

public abstract class ThemisLectureDetailItemViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView summativeAssessmentInfo;

  @NonNull
  public final CustomTextView tvActionButton;

  @NonNull
  public final CustomTextView tvStats;

  @NonNull
  public final CustomTextView tvStatusIcon;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Values are readable through the getters but changed only through the abstract setters, which
   * are responsible for scheduling a rebind.
   */
  @Bindable
  protected Integer mLastViewedLectureId;

  @Bindable
  protected Syllabus mSyllabus;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks, and it is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ThemisLectureDetailItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, CustomTextView summativeAssessmentInfo,
      CustomTextView tvActionButton, CustomTextView tvStats, CustomTextView tvStatusIcon,
      CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.summativeAssessmentInfo = summativeAssessmentInfo;
    this.tvActionButton = tvActionButton;
    this.tvStats = tvStats;
    this.tvStatusIcon = tvStatusIcon;
    this.tvTitle = tvTitle;
  }

  public abstract void setLastViewedLectureId(@Nullable Integer lastViewedLectureId);

  @Nullable
  public Integer getLastViewedLectureId() {
    return mLastViewedLectureId;
  }

  public abstract void setSyllabus(@Nullable Syllabus syllabus);

  @Nullable
  public Syllabus getSyllabus() {
    return mSyllabus;
  }

  /**
   * With attachToParent true the inflated root is added to parent. Otherwise parent only supplies
   * layout parameters.
   */
  @NonNull
  public static ThemisLectureDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemisLectureDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ThemisLectureDetailItemViewBinding>inflateInternal(inflater, R.layout.themis_lecture_detail_item_view, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * hierarchy.
   */
  @NonNull
  public static ThemisLectureDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemisLectureDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThemisLectureDetailItemViewBinding>inflateInternal(inflater, R.layout.themis_lecture_detail_item_view, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout to obtain its binding through the
   * default component.
   */
  @NonNull
  public static ThemisLectureDetailItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThemisLectureDetailItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ThemisLectureDetailItemViewBinding)bind(component, view, R.layout.themis_lecture_detail_item_view);
  }
}
