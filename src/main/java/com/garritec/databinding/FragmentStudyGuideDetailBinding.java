/*
 * Holds typed references to the views of the fragment_study_guide_detail layout, including two
 * nested bindings for the search toolbar and the video player. It also holds four bindable
 * variables: three Boolean flags and a SyllabusViewModel. The setters are abstract, so the
 * concrete subclass decides how each variable reaches the views, while the getters here return the
 * stored fields. Static inflate and bind overloads create or attach the binding; those without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones, which hand
 * the layout id to ViewDataBinding.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.viewmodel.SyllabusViewModel;

public abstract class FragmentStudyGuideDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contentsRecyclerView;

  @NonNull
  public final FrameLayout ebookContainer;

  /**
   * A separate binding for the included toolbar layout, so its views are reached through this
   * object and not as fields of this class.
   */
  @NonNull
  public final EbookIndexSearchToolbarBinding ebookIndexToolbarSearch;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final CoordinatorLayout lectureLayout;

  @NonNull
  public final LinearLayout lectureLinearLayout;

  @NonNull
  public final TabLayout lectureTabs;

  @NonNull
  public final View searchViewUnderline;

  @NonNull
  public final LinearLayout syllabusListLayout;

  @NonNull
  public final View videoLockedImage;

  /**
   * Nested binding for the included video player layout, whose views are reached through it.
   */
  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  /**
   * The four variables below stay null until their setters run, and each getter returns them
   * unchanged, so callers must handle null.
   */
  @Bindable
  protected Boolean mContainsVideos;

  @Bindable
  protected Boolean mIsFromTestWindow;

  @Bindable
  protected Boolean mIsVideoInFullScreen;

  @Bindable
  protected SyllabusViewModel mViewModel;

  /**
   * Receives the root view, the count of observable fields the subclass tracks and one argument
   * per view or nested binding, each stored once.
   */
  protected FragmentStudyGuideDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contentsRecyclerView, FrameLayout ebookContainer,
      EbookIndexSearchToolbarBinding ebookIndexToolbarSearch, FloatingActionButton fabButton,
      CoordinatorLayout lectureLayout, LinearLayout lectureLinearLayout, TabLayout lectureTabs,
      View searchViewUnderline, LinearLayout syllabusListLayout, View videoLockedImage,
      VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsRecyclerView = contentsRecyclerView;
    this.ebookContainer = ebookContainer;
    this.ebookIndexToolbarSearch = ebookIndexToolbarSearch;
    this.fabButton = fabButton;
    this.lectureLayout = lectureLayout;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureTabs = lectureTabs;
    this.searchViewUnderline = searchViewUnderline;
    this.syllabusListLayout = syllabusListLayout;
    this.videoLockedImage = videoLockedImage;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setContainsVideos(@Nullable Boolean ContainsVideos);

  @Nullable
  public Boolean getContainsVideos() {
    return mContainsVideos;
  }

  public abstract void setIsFromTestWindow(@Nullable Boolean IsFromTestWindow);

  @Nullable
  public Boolean getIsFromTestWindow() {
    return mIsFromTestWindow;
  }

  public abstract void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen);

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  /**
   * Abstract like the other setters; the subclass stores the view model and decides what it binds
   * from it.
   */
  public abstract void setViewModel(@Nullable SyllabusViewModel ViewModel);

  @Nullable
  public SyllabusViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStudyGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.inflateInternal; as with LayoutInflater, root
    // becomes the parent when attachToRoot is true and otherwise only supplies layout parameters.
    return ViewDataBinding.<FragmentStudyGuideDetailBinding>inflateInternal(inflater, R.layout.fragment_study_guide_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyGuideDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuideDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyGuideDetailBinding>inflateInternal(inflater, R.layout.fragment_study_guide_detail, null, false, component);
  }

  @NonNull
  public static FragmentStudyGuideDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_study_guide_detail instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyGuideDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStudyGuideDetailBinding)bind(component, view, R.layout.fragment_study_guide_detail);
  }
}
