/*
 * Declares the typed view fields and factory methods for the R.layout.search layout, leaving the
 * view-model setter to a subclass. The constructor stores each view the caller passes, including a
 * nested binding for a filter popup layout. The static inflate and bind methods resolve to the
 * ViewDataBinding entry points with R.layout.search. Overloads without a component argument pass
 * DataBindingUtil's default component. mSearchViewmodel is @Bindable so a subclass setter can
 * notify listeners of changes, and the getter reads it back.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.SearchViewModelKotlin;

public abstract class SearchBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView correctHeading;

  @NonNull
  public final SortbyNarrowbyFilterPopupLayoutBinding filterPopupLayout;

  @NonNull
  public final CustomTextView mq;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView searchImgView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final Button searchNarrowByButton;

  @NonNull
  public final LinearLayout searchQuestionHeader;

  @NonNull
  public final RecyclerView searchQuestionRecyclerView;

  @NonNull
  public final Button searchSortByBtn;

  @NonNull
  public final LinearLayout searchTestLayout;

  @NonNull
  public final LinearLayout sortByNarrowByLayout;

  @NonNull
  public final CustomTextView subjectSystemHeading;

  @NonNull
  public final CustomTextView topicHeading;

  @NonNull
  public final View view;

  /**
   * Protected so the subclass's setSearchViewmodel can assign it; it holds null until that setter
   * runs.
   */
  @Bindable
  protected SearchViewModelKotlin mSearchViewmodel;

  protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView correctHeading, SortbyNarrowbyFilterPopupLayoutBinding filterPopupLayout,
      CustomTextView mq, EditText searchEditText, ImageView searchImgView, FrameLayout searchLayout,
      Button searchNarrowByButton, LinearLayout searchQuestionHeader,
      RecyclerView searchQuestionRecyclerView, Button searchSortByBtn, LinearLayout searchTestLayout,
      LinearLayout sortByNarrowByLayout, CustomTextView subjectSystemHeading,
      CustomTextView topicHeading, View view) {
    // _localFieldCount is the number of observable slots the subclass tracks, passed to the base
    // class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.correctHeading = correctHeading;
    this.filterPopupLayout = filterPopupLayout;
    this.mq = mq;
    this.searchEditText = searchEditText;
    this.searchImgView = searchImgView;
    this.searchLayout = searchLayout;
    this.searchNarrowByButton = searchNarrowByButton;
    this.searchQuestionHeader = searchQuestionHeader;
    this.searchQuestionRecyclerView = searchQuestionRecyclerView;
    this.searchSortByBtn = searchSortByBtn;
    this.searchTestLayout = searchTestLayout;
    this.sortByNarrowByLayout = sortByNarrowByLayout;
    this.subjectSystemHeading = subjectSystemHeading;
    this.topicHeading = topicHeading;
    this.view = view;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters, if root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument types the result as SearchBinding; the layout id fixes which
    // layout is inflated.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, root, attachToRoot, component);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false.
    return ViewDataBinding.<SearchBinding>inflateInternal(inflater, R.layout.search, null, false, component);
  }

  public static SearchBinding bind(@NonNull View view) {
    // Binds a view already inflated from R.layout.search instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view's layout is R.layout.search; the returned object is this layout's
    // binding subclass.
    return (SearchBinding)bind(component, view, R.layout.search);
  }

  @Nullable
  public SearchViewModelKotlin getSearchViewmodel() {
    // Returns null until setSearchViewmodel has stored a value.
    return mSearchViewmodel;
  }

  /**
   * Each subclass stores the value here and is expected to trigger a rebind, as the setters of
   * other bindings do.
   */
  public abstract void setSearchViewmodel(@Nullable SearchViewModelKotlin searchViewmodel);
}
