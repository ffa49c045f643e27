/*
 * Holds typed references to the views of the test result layout and to the review-test view model
 * bound to it. It also offers static ways to inflate that layout or to attach to a view that is
 * already inflated. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with the layout resource test_result_fragment.
 * setReviewTestViewmodel is abstract, so a concrete subclass must supply it and fill every view
 * field through the protected constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.ReviewTestViewModelKotlin;

/**
 * Callers hold this abstract type, and TestResultFragmentBindingImpl supplies the binding logic.
 */
public abstract class TestResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionRequiredBannerLayout;

  @NonNull
  public final CustomTextView actionRequiredIcon;

  @NonNull
  public final LinearLayout averageScoreLayout;

  @NonNull
  public final CustomTextView averageScorePercentageTV;

  @NonNull
  public final CustomTextView averageScoreTextTV;

  @NonNull
  public final LinearLayout bottomCapsuleLayout;

  @NonNull
  public final LinearLayout bottomCapsuleLinearLayout;

  /**
   * Typed only as View, so layout-specific methods need a cast.
   */
  @NonNull
  public final View cpaExampSimAllTestletButtonLayout;

  @NonNull
  public final LinearLayout examSimScoreLayout;

  @NonNull
  public final LinearLayout maxScoreLayout;

  @NonNull
  public final CustomTextView maxScoreTextView;

  @NonNull
  public final FrameLayout reviewTestFrameLayout;

  @NonNull
  public final LinearLayout scoredMaxPointsLayout;

  @NonNull
  public final LinearLayout scoredPointsLayout;

  @NonNull
  public final CustomTextView scoredPointsTextView;

  /**
   * A binding object for an included layout rather than a view, so the included views are reached
   * through its own fields.
   */
  @NonNull
  public final TabLayoutBinding tabLayoutMaster;

  /**
   * Typed only as View, so scrolling methods need a cast.
   */
  @NonNull
  public final View testResultScrollview;

  @NonNull
  public final CustomTextView txtActionRequired;

  @NonNull
  public final LinearLayout yourScoreLayout;

  @NonNull
  public final CustomTextView yourScorePercentageTV;

  @NonNull
  public final CustomTextView yourScoreTextTV;

  @Bindable
  protected ReviewTestViewModelKotlin mReviewTestViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks (the Impl passes 3).
   * Each view argument is stored as given, so callers must pass the views in exactly this
   * parameter order.
   */
  protected TestResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionRequiredBannerLayout, CustomTextView actionRequiredIcon,
      LinearLayout averageScoreLayout, CustomTextView averageScorePercentageTV,
      CustomTextView averageScoreTextTV, LinearLayout bottomCapsuleLayout,
      LinearLayout bottomCapsuleLinearLayout, View cpaExampSimAllTestletButtonLayout,
      LinearLayout examSimScoreLayout, LinearLayout maxScoreLayout,
      CustomTextView maxScoreTextView, FrameLayout reviewTestFrameLayout,
      LinearLayout scoredMaxPointsLayout, LinearLayout scoredPointsLayout,
      CustomTextView scoredPointsTextView, TabLayoutBinding tabLayoutMaster,
      View testResultScrollview, CustomTextView txtActionRequired, LinearLayout yourScoreLayout,
      CustomTextView yourScorePercentageTV, CustomTextView yourScoreTextTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRequiredBannerLayout = actionRequiredBannerLayout;
    this.actionRequiredIcon = actionRequiredIcon;
    this.averageScoreLayout = averageScoreLayout;
    this.averageScorePercentageTV = averageScorePercentageTV;
    this.averageScoreTextTV = averageScoreTextTV;
    this.bottomCapsuleLayout = bottomCapsuleLayout;
    this.bottomCapsuleLinearLayout = bottomCapsuleLinearLayout;
    this.cpaExampSimAllTestletButtonLayout = cpaExampSimAllTestletButtonLayout;
    this.examSimScoreLayout = examSimScoreLayout;
    this.maxScoreLayout = maxScoreLayout;
    this.maxScoreTextView = maxScoreTextView;
    this.reviewTestFrameLayout = reviewTestFrameLayout;
    this.scoredMaxPointsLayout = scoredMaxPointsLayout;
    this.scoredPointsLayout = scoredPointsLayout;
    this.scoredPointsTextView = scoredPointsTextView;
    this.tabLayoutMaster = tabLayoutMaster;
    this.testResultScrollview = testResultScrollview;
    this.txtActionRequired = txtActionRequired;
    this.yourScoreLayout = yourScoreLayout;
    this.yourScorePercentageTV = yourScorePercentageTV;
    this.yourScoreTextTV = yourScoreTextTV;
  }

  /**
   * The Impl stores the model, marks its bindings dirty and schedules a rebind rather than
   * updating views at once.
   */
  public abstract void setReviewTestViewmodel(@Nullable ReviewTestViewModelKotlin reviewTestViewmodel);

  @Nullable
  public ReviewTestViewModelKotlin getReviewTestViewmodel() {
    // Returns null until setReviewTestViewmodel has been called, or after it was called with null.
    return mReviewTestViewmodel;
  }

  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, the new view is added to root only when attachToRoot is true and
    // root is non-null.
    return ViewDataBinding.<TestResultFragmentBinding>inflateInternal(inflater, com.garritec.R.layout.test_result_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, for callers that add the root view
    // themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TestResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root's layout parameters are not resolved against any container.
    return ViewDataBinding.<TestResultFragmentBinding>inflateInternal(inflater, com.garritec.R.layout.test_result_fragment, null, false, component);
  }

  public static TestResultFragmentBinding bind(@NonNull View view) {
    // The view should be the root of a test_result_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind result is cast to this type, so a view from a different layout does not
    // yield this binding.
    return (TestResultFragmentBinding)bind(component, view, com.garritec.R.layout.test_result_fragment);
  }
}
