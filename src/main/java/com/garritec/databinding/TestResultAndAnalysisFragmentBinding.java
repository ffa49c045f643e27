/*
 * Holds the three views of the test_result_and_analysis_fragment layout: a root LinearLayout, a
 * TabLayout and a FrameLayout body. Static inflate and bind methods create or wrap the layout and
 * return its implementing subclass. The class exposes no bindable variables, so callers use it
 * only to reach the views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

public abstract class TestResultAndAnalysisFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout reviewTestContainerBody;

  @NonNull
  public final TabLayout reviewTestTab;

  @NonNull
  public final LinearLayout testResultAnalysisLayout;

  /**
   * Views arrive already cast from the subclass's mapped array; the subclass passes 0 as
   * _localFieldCount because nothing is observed.
   */
  protected TestResultAndAnalysisFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout reviewTestContainerBody, TabLayout reviewTestTab,
      LinearLayout testResultAnalysisLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reviewTestContainerBody = reviewTestContainerBody;
    this.reviewTestTab = reviewTestTab;
    this.testResultAnalysisLayout = testResultAnalysisLayout;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TestResultAndAnalysisFragmentBinding>inflateInternal(inflater, R.layout.test_result_and_analysis_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestResultAndAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestResultAndAnalysisFragmentBinding>inflateInternal(inflater, R.layout.test_result_and_analysis_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from test_result_and_analysis_fragment instead of inflating a
   * new one.
   */
  public static TestResultAndAnalysisFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestResultAndAnalysisFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TestResultAndAnalysisFragmentBinding)bind(component, view, R.layout.test_result_and_analysis_fragment);
  }
}
