/*
 * Declares the binding for the fragment_two_level_lecture_list layout. It exposes six views as
 * final fields, one of them the course progress layout's own binding. It holds two bindable
 * values: an ObservableBoolean loading flag and a nullable Boolean for an empty search result.
 * Both setters are abstract, so a subclass decides how each value reaches the views, while the
 * getters here only return the stored fields. The static inflate and bind methods build or attach
 * an instance through ViewDataBinding, using DataBindingUtil's default component when none is
 * given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FragmentTwoLevelLectureListBinding extends ViewDataBinding {
  @NonNull
  public final LectureCourseProgressLayoutBinding courseProgressLayout;

  @NonNull
  public final CustomTextView filterIcon;

  @NonNull
  public final RecyclerView lectureListRecyclerView;

  @NonNull
  public final CustomTextView noSearchResultsText;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View searchViewUnderline;

  /**
   * Held as the observable object itself, not its value, so a subclass can watch it for changes
   * after it is set.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * A Boolean object, so null is a possible value alongside true and false.
   */
  @Bindable
  protected Boolean mHasNoSearchResult;

  /**
   * Every view argument is stored as given; the local field count goes to ViewDataBinding for
   * observable slots.
   */
  protected FragmentTwoLevelLectureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LectureCourseProgressLayoutBinding courseProgressLayout,
      CustomTextView filterIcon, RecyclerView lectureListRecyclerView,
      CustomTextView noSearchResultsText, SearchView searchView, View searchViewUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseProgressLayout = courseProgressLayout;
    this.filterIcon = filterIcon;
    this.lectureListRecyclerView = lectureListRecyclerView;
    this.noSearchResultsText = noSearchResultsText;
    this.searchView = searchView;
    this.searchViewUnderline = searchViewUnderline;
  }

  /**
   * Abstract: the concrete binding stores the value and schedules the view update.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Implemented by the concrete binding, like setIsLoading.
   */
  public abstract void setHasNoSearchResult(@Nullable Boolean hasNoSearchResult);

  @Nullable
  public Boolean getHasNoSearchResult() {
    return mHasNoSearchResult;
  }

  @NonNull
  public static FragmentTwoLevelLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoLevelLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload with a parent ends here with this layout resource.
    return ViewDataBinding.<FragmentTwoLevelLectureListBinding>inflateInternal(inflater, R.layout.fragment_two_level_lecture_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoLevelLectureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoLevelLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<FragmentTwoLevelLectureListBinding>inflateInternal(inflater, R.layout.fragment_two_level_lecture_list, null, false, component);
  }

  public static FragmentTwoLevelLectureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoLevelLectureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library bind call is cast to this binding type.
    return (FragmentTwoLevelLectureListBinding)bind(component, view, R.layout.fragment_two_level_lecture_list);
  }
}
