/*
 * Declares the typed handle for the views of the nursing_lecture_fragment layout, along with two
 * nullable Boolean bindable variables, isFromTestWindow and isVideoInFullScreen. The constructor
 * only stores the view references that a concrete subclass hands it. The setters are abstract so
 * the subclass can mark its own dirty bits and schedule a rebind, while the getters read the
 * shared protected fields directly. Every static inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garritec.R;

public abstract class NursingLectureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentLayout1;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final RecyclerView lectureListRecyclerView;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchViewUnderline;

  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  @NonNull
  public final VideoPlayerViewBinding videoPlayer1;

  /**
   * Backing field that the subclass setter writes and that the subclass reads when it computes
   * visibilities. Null is allowed and is read as false there.
   */
  @Bindable
  protected Boolean mIsFromTestWindow;

  @Bindable
  protected Boolean mIsVideoInFullScreen;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; both Impl classes in
   * this package pass 1, for the included video player binding.
   */
  protected NursingLectureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout contentLayout1,
      FloatingActionButton fabButton, LinearLayout lectureLinearLayout,
      RecyclerView lectureListRecyclerView, CoordinatorLayout parentLayout, SearchView searchView,
      View searchViewUnderline, VideoPlayerViewBinding videoPlayer,
      VideoPlayerViewBinding videoPlayer1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.contentLayout1 = contentLayout1;
    this.fabButton = fabButton;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureListRecyclerView = lectureListRecyclerView;
    this.parentLayout = parentLayout;
    this.searchView = searchView;
    this.searchViewUnderline = searchViewUnderline;
    this.videoPlayer = videoPlayer;
    this.videoPlayer1 = videoPlayer1;
  }

  /**
   * The subclass implements this: it stores the value, marks a dirty bit and requests a rebind, so
   * no view changes until bindings execute.
   */
  public abstract void setIsFromTestWindow(@Nullable Boolean isFromTestWindow);

  @Nullable
  public Boolean getIsFromTestWindow() {
    return mIsFromTestWindow;
  }

  /**
   * Like setIsFromTestWindow, this only records the value. In the subclasses it drives both the
   * contentLayout and the fabButton visibility.
   */
  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  @NonNull
  public static NursingLectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NursingLectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.nursing_lecture_fragment under root, adds it to root only
    // when attachToRoot is true, and returns the binding created for that view.
    return ViewDataBinding.<NursingLectureFragmentBinding>inflateInternal(inflater, R.layout.nursing_lecture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static NursingLectureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NursingLectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is returned unattached to any
    // container.
    return ViewDataBinding.<NursingLectureFragmentBinding>inflateInternal(inflater, R.layout.nursing_lecture_fragment, null, false, component);
  }

  public static NursingLectureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NursingLectureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast assumes the view came from
    // R.layout.nursing_lecture_fragment.
    return (NursingLectureFragmentBinding)bind(component, view, R.layout.nursing_lecture_fragment);
  }
}
