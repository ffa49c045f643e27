/*
 * Base binding for the lecture-detail screen layout. It keeps the view references that the
 * concrete binding passes in, plus the two bindable Boolean values loadLocal and
 * isVideoInFullScreen. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource. The
 * concrete subclass then owns the setters and decides how those Booleans change views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garritec.R;

public abstract class FragmentLseLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final CoordinatorLayout lectureLayout;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final RecyclerView lseLectureListRecyclerview;

  @NonNull
  public final SearchView searchView;

  /**
   * Nullable because one concrete binding in this document passes null here, while the other
   * passes a real view.
   */
  @Nullable
  public final View searchViewUnderline;

  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  /**
   * Read by getLoadLocal and written only by the subclass setter, so it stays null until
   * setLoadLocal or setVariable is called.
   */
  @Bindable
  protected Boolean mLoadLocal;

  @Bindable
  protected Boolean mIsVideoInFullScreen;

  /**
   * Each view argument is stored once and never reassigned. The subclass picks them out of its
   * mapped bindings array by slot index.
   */
  protected FragmentLseLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabButton, CoordinatorLayout lectureLayout,
      LinearLayout lectureLinearLayout, RecyclerView lseLectureListRecyclerview,
      SearchView searchView, View searchViewUnderline, VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabButton = fabButton;
    this.lectureLayout = lectureLayout;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lseLectureListRecyclerview = lseLectureListRecyclerview;
    this.searchView = searchView;
    this.searchViewUnderline = searchViewUnderline;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Abstract because each layout variant reacts differently. One only stores the value, the other
   * also marks it dirty and requests a rebind.
   */
  public abstract void setLoadLocal(@Nullable Boolean loadLocal);

  @Nullable
  public Boolean getLoadLocal() {
    return mLoadLocal;
  }

  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  /**
   * Uses the default binding component, so callers without a custom DataBindingComponent can use
   * this overload.
   */
  @NonNull
  public static FragmentLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLseLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_lse_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLseLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<FragmentLseLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_lse_lecture_detail, null, false, component);
  }

  public static FragmentLseLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLseLectureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_lse_lecture_detail; the layout id tells
    // ViewDataBinding.bind which binding class to build.
    return (FragmentLseLectureDetailBinding)bind(component, view, R.layout.fragment_lse_lecture_detail);
  }
}
