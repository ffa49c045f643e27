/*
 * Exposes the TBS lecture detail layout as typed fields: a CoordinatorLayout root, a RecyclerView
 * of videos and the binding of an included video player layout. It also holds two bindable
 * variables, a TBSVideoViewModel and a nullable Boolean for the full-screen state, whose setters
 * the implementing subclass provides. The inflate overloads create fragment_tbs_lecture_detail and
 * its binding together, and the bind overloads wrap an already inflated view. Overloads without a
 * component argument use DataBindingUtil's default.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.TBSVideoViewModel;

/**
 * Binding for fragment_tbs_lecture_detail: the TBS video player above the list of videos; the
 * list is hidden while the video plays full screen.
 */
public abstract class FragmentTbsLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final RecyclerView videoList;

  /**
   * This is a binding for the included layout, not a view; reach the player's views through its
   * own fields.
   */
  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  @Bindable
  protected TBSVideoViewModel mViewModel;

  /**
   * A Boolean rather than a boolean so it can be null; the subclass treats null as false when it
   * sets the list's visibility.
   */
  @Bindable
  protected Boolean mIsVideoInFullScreen;

  /**
   * _localFieldCount sizes the observable table; the implementing subclass passes 1, for the view
   * model's loading flag.
   */
  protected FragmentTbsLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CoordinatorLayout parentLayout, RecyclerView videoList,
      VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.videoList = videoList;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TBSVideoViewModel viewModel);

  @Nullable
  public TBSVideoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the value and schedule a rebind that shows or hides the video list.
   */
  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static FragmentTbsLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbsLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTbsLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_tbs_lecture_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTbsLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTbsLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it.
    return ViewDataBinding.<FragmentTbsLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_tbs_lecture_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static FragmentTbsLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTbsLectureDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTbsLectureDetailBinding)bind(component, view, R.layout.fragment_tbs_lecture_detail);
  }
}
