/*
 * Gives typed access to the views of the fragment_download_lecture_detail layout: a tab strip, a
 * list, a frame container, two layouts and an included video player binding, plus one bindable
 * Boolean flag. The inflate and bind factories pass the layout id to the data binding library,
 * which returns a concrete subclass. FragmentDownloadLectureDetailBindingImpl in this document is
 * one such subclass, and it reads the flag to hide part of the layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

public abstract class FragmentDownloadLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ebookContainer;

  @NonNull
  public final CoordinatorLayout lectureLayout;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final RecyclerView lectureRecyclerView;

  @NonNull
  public final TabLayout lectureTabs;

  /**
   * A nullable Boolean, so null is a valid state. FragmentDownloadLectureDetailBindingImpl treats
   * null the same as false when it rebinds.
   */
  @Bindable
  protected Boolean mIsVideoInFullScreen;

  /**
   * The binding of the included video player layout, not a view. Its own views and variables are
   * reached through it.
   */
  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  /**
   * _localFieldCount comes from the subclass; FragmentDownloadLectureDetailBindingImpl passes 1,
   * for the included player.
   */
  protected FragmentDownloadLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout ebookContainer, CoordinatorLayout lectureLayout,
      LinearLayout lectureLinearLayout, RecyclerView lectureRecyclerView, TabLayout lectureTabs,
      VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ebookContainer = ebookContainer;
    this.lectureLayout = lectureLayout;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureRecyclerView = lectureRecyclerView;
    this.lectureTabs = lectureTabs;
    this.videoPlayer = videoPlayer;
  }

  /**
   * FragmentDownloadLectureDetailBindingImpl stores the value, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  /**
   * Returns the field without unboxing, so callers must handle null.
   */
  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  /**
   * With attachToRoot true, the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_download_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDownloadLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDownloadLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_download_lecture_detail, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_download_lecture_detail, which is the layout id the cast
   * in the two-argument overload relies on.
   */
  public static FragmentDownloadLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadLectureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDownloadLectureDetailBinding)bind(component, view, R.layout.fragment_download_lecture_detail);
  }
}
