/*
 * Holds typed references to the views of the fragment_themis_lecture_detail layout, a nested
 * binding for an included video player, and two bindable variables: a syllabus view model and a
 * Boolean full-screen flag. Instances come from the static inflate methods, or from bind on a view
 * already inflated from this layout, and all of these pass the same layout resource to
 * ViewDataBinding. The view fields are fixed at construction. The variables change only through
 * the abstract setters and are read back through the getters.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.viewmodel.ThemisSyllabusViewModel;

public abstract class FragmentThemisLectureDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final FrameLayout handoutContainer;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final TabLayout lectureTabs;

  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final RecyclerView rvChapterList;

  /**
   * Nested binding for the included player layout. The player's own views are reached through its
   * fields, not directly from this class.
   */
  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  @Bindable
  protected ThemisSyllabusViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null as well as true or false. Code that unboxes the value from
   * getIsVideoInFullScreen must check for null first, or unboxing throws a NullPointerException.
   */
  @Bindable
  protected Boolean mIsVideoInFullScreen;

  /**
   * The views arrive after the root view and local field count, in the same order as the field
   * declarations, and are stored once each.
   */
  protected FragmentThemisLectureDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, FloatingActionButton fabButton,
      FrameLayout handoutContainer, LinearLayout lectureLinearLayout, TabLayout lectureTabs,
      CoordinatorLayout parentLayout, RecyclerView rvChapterList, VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.fabButton = fabButton;
    this.handoutContainer = handoutContainer;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureTabs = lectureTabs;
    this.parentLayout = parentLayout;
    this.rvChapterList = rvChapterList;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setViewModel(@Nullable ThemisSyllabusViewModel viewModel);

  /**
   * Abstract, and null is an accepted argument. That is why the getter must be treated as possibly
   * null.
   */
  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  @Nullable
  public ThemisSyllabusViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  /**
   * Inflates with the default component. A non-null root combined with attachToRoot true adds the
   * new view to root, while attachToRoot false uses root only for layout parameters.
   */
  @NonNull
  public static FragmentThemisLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemisLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentThemisLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_themis_lecture_detail, root, attachToRoot, component);
  }

  /**
   * Delegates to the overload below with a null root and attachToRoot false, so the result has no
   * parent.
   */
  @NonNull
  public static FragmentThemisLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentThemisLectureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThemisLectureDetailBinding>inflateInternal(inflater, R.layout.fragment_themis_lecture_detail, null, false, component);
  }

  /**
   * Binds to an existing view from fragment_themis_lecture_detail using the default component, and
   * the base bind's result is cast to this type.
   */
  public static FragmentThemisLectureDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentThemisLectureDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentThemisLectureDetailBinding)bind(component, view, R.layout.fragment_themis_lecture_detail);
  }
}
