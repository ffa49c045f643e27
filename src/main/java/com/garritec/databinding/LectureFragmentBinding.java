/*
 * Declares the view references and three nullable Boolean variables of the lecture_fragment
 * layout, plus static factories that inflate or bind it. Every factory resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.lecture_fragment, so the instance returned
 * is the subclass mapped to that layout, which implements the abstract setters.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

public abstract class LectureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final FrameLayout lectureFragmentContainer;

  @NonNull
  public final CoordinatorLayout lectureLayout;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final TabLayout lectureTabs;

  /**
   * Bindable backing fields, written by the subclass setters and returned unchanged by the
   * getters, so they may be null.
   */
  @Bindable
  protected Boolean mIsFromTestWindow;

  @Bindable
  protected Boolean mIsVideoInFullScreen;

  @Bindable
  protected Boolean mLoadLocal;

  /**
   * The included video player layout is exposed as its own binding rather than as a plain view.
   */
  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  protected LectureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabButton, FrameLayout lectureFragmentContainer,
      CoordinatorLayout lectureLayout, LinearLayout lectureLinearLayout, TabLayout lectureTabs,
      VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabButton = fabButton;
    this.lectureFragmentContainer = lectureFragmentContainer;
    this.lectureLayout = lectureLayout;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureTabs = lectureTabs;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated tree is added to
   * root.
   */
  @NonNull
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureFragmentBinding>inflateInternal(inflater, R.layout.lecture_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving it to the caller to add the root view.
   */
  @NonNull
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LectureFragmentBinding>inflateInternal(inflater, R.layout.lecture_fragment, null, false, component);
  }

  /**
   * Wraps an already inflated lecture_fragment view; the cast holds because bind is keyed by that
   * layout id.
   */
  public static LectureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LectureFragmentBinding)bind(component, view, R.layout.lecture_fragment);
  }

  @Nullable
  public Boolean getIsFromTestWindow() {
    return mIsFromTestWindow;
  }

  public abstract void setIsFromTestWindow(@Nullable Boolean isFromTestWindow);

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  @Nullable
  public Boolean getLoadLocal() {
    return mLoadLocal;
  }

  public abstract void setLoadLocal(@Nullable Boolean loadLocal);
}
