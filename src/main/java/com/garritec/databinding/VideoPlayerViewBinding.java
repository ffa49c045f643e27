/*
 * Declares typed references to the nine views of the video player layout and a view model slot,
 * plus static factories that either inflate R.layout.video_player_view or attach to a view already
 * inflated from it. Subclasses hand the mapped views to the constructor and implement
 * setViewModel, and getViewModel returns whatever they last stored in mViewModel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.BaseVideoPlayerViewModel;

public abstract class VideoPlayerViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closePipButton;

  @NonNull
  public final CustomTextView fullScreenPlayerBtnFromPip;

  @NonNull
  public final TabLayout lectureVideoTab;

  @NonNull
  public final CustomTextView maximizePlayerButton;

  @NonNull
  public final CustomTextView pauseVideoBtnInPip;

  @NonNull
  public final CustomTextView playVideoBtnInPipMode;

  @NonNull
  public final LinearLayout playerControllerInPipMode;

  @NonNull
  public final LinearLayout playerLinearLayout;

  @NonNull
  public final View playerView;

  @Bindable
  protected BaseVideoPlayerViewModel mViewModel;

  /**
   * Only stores the views it receives, so subclasses must pass them in exactly this parameter
   * order; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected VideoPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closePipButton, CustomTextView fullScreenPlayerBtnFromPip,
      TabLayout lectureVideoTab, CustomTextView maximizePlayerButton,
      CustomTextView pauseVideoBtnInPip, CustomTextView playVideoBtnInPipMode,
      LinearLayout playerControllerInPipMode, LinearLayout playerLinearLayout, View playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePipButton = closePipButton;
    this.fullScreenPlayerBtnFromPip = fullScreenPlayerBtnFromPip;
    this.lectureVideoTab = lectureVideoTab;
    this.maximizePlayerButton = maximizePlayerButton;
    this.pauseVideoBtnInPip = pauseVideoBtnInPip;
    this.playVideoBtnInPipMode = playVideoBtnInPipMode;
    this.playerControllerInPipMode = playerControllerInPipMode;
    this.playerLinearLayout = playerLinearLayout;
    this.playerView = playerView;
  }

  public abstract void setViewModel(@Nullable BaseVideoPlayerViewModel ViewModel);

  @Nullable
  public BaseVideoPlayerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the returned tree is detached and receives
    // no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerViewBinding>inflateInternal(inflater, R.layout.video_player_view, null, false, component);
  }

  @NonNull
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree and, when attachToRoot is true, becomes
    // its parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoPlayerViewBinding>inflateInternal(inflater, R.layout.video_player_view, root, attachToRoot, component);
  }

  public static VideoPlayerViewBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, for example by a plain LayoutInflater call.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general ViewDataBinding, so the result is cast to this type.
    return (VideoPlayerViewBinding)bind(component, view, R.layout.video_player_view);
  }
}
