/*
 * Gives typed access to the reports screen layout: header and capsule selectors, a search bar with
 * open and close buttons, a web view, a no-data label and a filter popup view. It also holds
 * nested bindings for the included create-test, subject, scroll and tab layouts. Instances come
 * from the inflate or bind overloads, which resolve R.layout.reports_fragment and return the
 * subclass bound to it. A ReportsViewModelKotlin can be attached with setViewModel and read back
 * with getViewModel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.viewmodel.ReportsViewModelKotlin;

public abstract class ReportsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomCapsuleLayout;

  @NonNull
  public final LinearLayout bottomCapsuleLinearLayout;

  @NonNull
  public final CustomTextView closeSearchButton;

  /**
   * A binding for an included layout rather than a single view. Its own fields reach the views
   * inside the include, and getRoot() returns the include's root view.
   */
  @NonNull
  public final FragmentCreateTestForPerformanceBinding createTestMode;

  @NonNull
  public final CreateTestSubjectsForPerformanceFragmentBinding createTestSubjectsSystems;

  @NonNull
  public final CustomWebview16Above cumPerformanceWebView;

  /**
   * Typed only as View, so anything beyond the base View API needs a cast.
   */
  @NonNull
  public final View filterPopupView;

  @NonNull
  public final LinearLayout headerUserSelectionLayout;

  @NonNull
  public final CustomTextView noDataLayout;

  @NonNull
  public final PerformanceHorizontalScrollviewBinding performanceReportsScrollviewInclude;

  @NonNull
  public final LinearLayout reportTypeSelectorCapsuleLayout;

  /**
   * A HorizontalScrollView, so its content can scroll sideways when wider than the screen.
   */
  @NonNull
  public final HorizontalScrollView reportTypeSelectorCapsuleLinearLayout;

  @NonNull
  public final LinearLayout reportsMasterLayout;

  @NonNull
  public final CustomTextView searchButton;

  /**
   * The AppCompat SearchView, whose query listener and query text come from the androidx widget
   * API.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewLayout;

  @NonNull
  public final TabLayoutBinding sectionTabLayout;

  /**
   * Null until setViewModel stores a model. It lives in this base class so getViewModel works
   * without knowing the concrete subclass.
   */
  @Bindable
  protected ReportsViewModelKotlin mViewModel;

  /**
   * Stores views and nested bindings in parameter order after passing _localFieldCount on, which
   * tells the base class how many observed local fields to track.
   */
  protected ReportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomCapsuleLayout, LinearLayout bottomCapsuleLinearLayout,
      CustomTextView closeSearchButton,
      FragmentCreateTestForPerformanceBinding createTestMode,
      CreateTestSubjectsForPerformanceFragmentBinding createTestSubjectsSystems,
      CustomWebview16Above cumPerformanceWebView, View filterPopupView,
      LinearLayout headerUserSelectionLayout, CustomTextView noDataLayout,
      PerformanceHorizontalScrollviewBinding performanceReportsScrollviewInclude,
      LinearLayout reportTypeSelectorCapsuleLayout,
      HorizontalScrollView reportTypeSelectorCapsuleLinearLayout, LinearLayout reportsMasterLayout,
      CustomTextView searchButton, SearchView searchView, LinearLayout searchViewLayout,
      TabLayoutBinding sectionTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCapsuleLayout = bottomCapsuleLayout;
    this.bottomCapsuleLinearLayout = bottomCapsuleLinearLayout;
    this.closeSearchButton = closeSearchButton;
    this.createTestMode = createTestMode;
    this.createTestSubjectsSystems = createTestSubjectsSystems;
    this.cumPerformanceWebView = cumPerformanceWebView;
    this.filterPopupView = filterPopupView;
    this.headerUserSelectionLayout = headerUserSelectionLayout;
    this.noDataLayout = noDataLayout;
    this.performanceReportsScrollviewInclude = performanceReportsScrollviewInclude;
    this.reportTypeSelectorCapsuleLayout = reportTypeSelectorCapsuleLayout;
    this.reportTypeSelectorCapsuleLinearLayout = reportTypeSelectorCapsuleLinearLayout;
    this.reportsMasterLayout = reportsMasterLayout;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
    this.sectionTabLayout = sectionTabLayout;
  }

  /**
   * Uses the default component. Following LayoutInflater rules, parent supplies layout parameters,
   * and the root is attached to it only when attachToParent is true.
   */
  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the overloads that take a parent: inflateInternal inflates reports_fragment
   * and builds the binding with the given component.
   */
  @Deprecated
  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ReportsFragmentBinding>inflateInternal(inflater, R.layout.reports_fragment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the caller must place binding.getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false to inflateInternal, the same path as the parentless overload.
   */
  @Deprecated
  @NonNull
  public static ReportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ReportsFragmentBinding>inflateInternal(inflater, R.layout.reports_fragment, null, false, component);
  }

  /**
   * Wraps a reports_fragment view tree that was already inflated, using the default component.
   */
  public static ReportsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base helper's result for the reports_fragment layout id. The view is expected to be
   * that layout's root.
   */
  @Deprecated
  public static ReportsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReportsFragmentBinding)bind(component, view, R.layout.reports_fragment);
  }

  /**
   * Implemented by the concrete subclass. The Nullable annotation allows passing null to detach a
   * model.
   */
  public abstract void setViewModel(@Nullable ReportsViewModelKotlin viewModel);

  /**
   * Returns the last model stored in mViewModel, or null if none has been set.
   */
  @Nullable
  public ReportsViewModelKotlin getViewModel() {
    return mViewModel;
  }
}
