/*
 * Declares the views and bindable variables for one lecture row in the download list: a lecture
 * and whether it is selected. The concrete subclass implements the two setters and turns these
 * values into view states. The static inflate and bind methods create the binding for the
 * adapter_download_lecture_detail layout, using the default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Lecture;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterDownloadLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView activeIcon;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvNowPlaying;

  /**
   * Boxed, so it can be null; the concrete setter stores the value here and getIsSelected returns
   * it unchanged.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * The lecture shown in the row; it may be null.
   */
  @Bindable
  protected Lecture mLecture;

  /**
   * Keeps the views the subclass found in the inflated layout; _localFieldCount is the number of
   * observable fields the subclass watches and is passed to ViewDataBinding unchanged.
   */
  protected AdapterDownloadLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView activeIcon, Barrier barrier, View divider,
      CustomTextView tvName, CustomTextView tvNowPlaying) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeIcon = activeIcon;
    this.barrier = barrier;
    this.divider = divider;
    this.tvName = tvName;
    this.tvNowPlaying = tvNowPlaying;
  }

  /**
   * Implementations store the value and schedule a rebind instead of updating views at once.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setLecture(@Nullable Lecture lecture);

  @Nullable
  public Lecture getLecture() {
    return mLecture;
  }

  @NonNull
  public static AdapterDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates adapter_download_lecture_detail and returns its binding; attachToRoot decides
    // whether the row is added to root or only takes its layout parameters.
    return ViewDataBinding.<AdapterDownloadLectureDetailBinding>inflateInternal(inflater, R.layout.adapter_download_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached.
    return ViewDataBinding.<AdapterDownloadLectureDetailBinding>inflateInternal(inflater, R.layout.adapter_download_lecture_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_download_lecture_detail, using the default
   * component.
   */
  public static AdapterDownloadLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDownloadLectureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterDownloadLectureDetailBinding)bind(component, view, R.layout.adapter_download_lecture_detail);
  }
}
