/*
 * Typed holder for the assessment_fragment layout, exposing a FrameLayout container and a
 * TabLayout, with no bindable variables. Every inflate and bind overload resolves to a
 * ViewDataBinding call that takes R.layout.assessment_fragment. The deprecated overloads take an
 * explicit component, and the others supply DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

public abstract class AssessmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout secondContainerBody;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Both views are fixed here; _localFieldCount is the number of observable fields the concrete
   * binding watches.
   */
  protected AssessmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout secondContainerBody, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondContainerBody = secondContainerBody;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AssessmentFragmentBinding>inflateInternal(inflater, R.layout.assessment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AssessmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout params are applied to the inflated root.
    return ViewDataBinding.<AssessmentFragmentBinding>inflateInternal(inflater, R.layout.assessment_fragment, null, false, component);
  }

  public static AssessmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AssessmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an assessment_fragment inflation, since the result is cast to
    // this type.
    return (AssessmentFragmentBinding)bind(component, view, R.layout.assessment_fragment);
  }
}
