/*
 * Declares typed handles to the views of the fragment_interactive_ubook_syllabus_detail layout and
 * to its two included layouts. It also holds the three bindable values that drive them: the
 * Boolean flags isFromTestWindow and isVideoInFullScreen, and a SyllabusViewModel. The shorter
 * static inflate and bind overloads pass the default component to the deprecated overloads, which
 * create or attach a binding for that layout id. Getters return the last stored values. The
 * setters are abstract, and FragmentInteractiveUbookSyllabusDetailBindingImpl implements them to
 * store the value, mark it dirty and request a rebind.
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

public abstract class FragmentInteractiveUbookSyllabusDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout ebookContainer;

  /**
   * This is the binding of an included layout rather than a view, and its own views are reached
   * through it; videoPlayer works the same way.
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
  public final LinearLayout lessonListLayout;

  @NonNull
  public final RecyclerView lessonRecyclerview;

  @NonNull
  public final View searchViewUnderline;

  @NonNull
  public final View videoLockedImage;

  @NonNull
  public final VideoPlayerViewBinding videoPlayer;

  /**
   * Nullable Boolean; the implementation unboxes it with safeUnbox, which turns null into false.
   */
  @Bindable
  protected Boolean mIsFromTestWindow;

  @Bindable
  protected Boolean mIsVideoInFullScreen;

  /**
   * Set through setViewModel; the implementation reads its isLoading observable when it binds.
   */
  @Bindable
  protected SyllabusViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register. The
   * view arguments are stored as given, and because the fields are final they are never replaced.
   */
  protected FragmentInteractiveUbookSyllabusDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout ebookContainer,
      EbookIndexSearchToolbarBinding ebookIndexToolbarSearch, FloatingActionButton fabButton,
      CoordinatorLayout lectureLayout, LinearLayout lectureLinearLayout, TabLayout lectureTabs,
      LinearLayout lessonListLayout, RecyclerView lessonRecyclerview, View searchViewUnderline,
      View videoLockedImage, VideoPlayerViewBinding videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ebookContainer = ebookContainer;
    this.ebookIndexToolbarSearch = ebookIndexToolbarSearch;
    this.fabButton = fabButton;
    this.lectureLayout = lectureLayout;
    this.lectureLinearLayout = lectureLinearLayout;
    this.lectureTabs = lectureTabs;
    this.lessonListLayout = lessonListLayout;
    this.lessonRecyclerview = lessonRecyclerview;
    this.searchViewUnderline = searchViewUnderline;
    this.videoLockedImage = videoLockedImage;
    this.videoPlayer = videoPlayer;
  }

  @NonNull
  public static FragmentInteractiveUbookSyllabusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. When attachToParent is true, the new root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveUbookSyllabusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout by its id; a view not built from this layout would not yield this
    // binding type.
    return ViewDataBinding.<FragmentInteractiveUbookSyllabusDetailBinding>inflateInternal(inflater, R.layout.fragment_interactive_ubook_syllabus_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentInteractiveUbookSyllabusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInteractiveUbookSyllabusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInteractiveUbookSyllabusDetailBinding>inflateInternal(inflater, R.layout.fragment_interactive_ubook_syllabus_detail, null, false, component);
  }

  /**
   * Attaches to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static FragmentInteractiveUbookSyllabusDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInteractiveUbookSyllabusDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding, which is cast to this type here.
    return (FragmentInteractiveUbookSyllabusDetailBinding)bind(component, view, R.layout.fragment_interactive_ubook_syllabus_detail);
  }

  @Nullable
  public Boolean getIsFromTestWindow() {
    // Returns the stored value without unboxing, so the result may be null.
    return mIsFromTestWindow;
  }

  @Nullable
  public Boolean getIsVideoInFullScreen() {
    return mIsVideoInFullScreen;
  }

  @Nullable
  public SyllabusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These are abstract so the implementation can flag the change and request a rebind in the same
   * call that stores the value.
   */
  public abstract void setIsFromTestWindow(@Nullable Boolean isFromTestWindow);

  public abstract void setIsVideoInFullScreen(@Nullable Boolean isVideoInFullScreen);

  public abstract void setViewModel(@Nullable SyllabusViewModel viewModel);
}
