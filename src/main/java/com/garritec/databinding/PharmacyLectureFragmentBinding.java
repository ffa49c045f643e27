/*
 * Declares the binding for the pharmacy_lecture_fragment layout. It holds the navigation views, a
 * search view, two text views, a divider, a RecyclerView and the binding of an included video
 * player layout, plus one bindable Boolean variable. The static inflate and bind overloads
 * delegate to ViewDataBinding with this resource and fill in DataBindingUtil's default component.
 * The concrete subclass decides what the variable does; in PharmacyLectureFragmentBindingImpl it
 * drives the navigation view's visibility.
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

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PharmacyLectureFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView fileDivisionNameTV;

  @NonNull
  public final CoordinatorLayout lectureLayout;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final RecyclerView lectureNavigationRecyclerView;

  @NonNull
  public final LinearLayout lectureNavigationView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomTextView timeNoTV;

  /**
   * This field holds the binding of an included layout, not a view. Its own views are reached
   * through it, and its rebinds are driven by this binding.
   */
  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  @Bindable
  protected Boolean mIsVideoInFullScreen;

  protected PharmacyLectureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, CustomTextView fileDivisionNameTV, CoordinatorLayout lectureLayout,
      LinearLayout lectureLinearLayout, RecyclerView lectureNavigationRecyclerView,
      LinearLayout lectureNavigationView, SearchView searchView, CustomTextView timeNoTV,
      VideoPlayerViewBinding videoPlayer) {
    // A subclass passes 1 for the local field count so that it can observe the included
    // videoPlayer binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.fileDivisionNameTV = fileDivisionNameTV;
    this.lectureLayout = lectureLayout;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureNavigationRecyclerView = lectureNavigationRecyclerView;
    this.lectureNavigationView = lectureNavigationView;
    this.searchView = searchView;
    this.timeNoTV = timeNoTV;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static PharmacyLectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyLectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included video player layout, whose binding ends up
    // in videoPlayer.
    return ViewDataBinding.<PharmacyLectureFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_lecture_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyLectureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyLectureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the root.
    return ViewDataBinding.<PharmacyLectureFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_lecture_fragment, null, false, component);
  }

  public static PharmacyLectureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyLectureFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be a root inflated from this layout for the cast to hold.
    return (PharmacyLectureFragmentBinding)bind(component, view, R.layout.pharmacy_lecture_fragment);
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }
}
