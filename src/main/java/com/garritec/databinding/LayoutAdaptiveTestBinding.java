/*
 * Declares the binding type for layout_adaptive_test: ten view references set once in the
 * constructor, and static factories that either inflate that layout or attach to an existing view.
 * It has no bindable variables. The concrete subclass that ViewDataBinding creates for the layout
 * variant in use decides which views are present. catVsSelfAssessmentLabel is the one field
 * allowed to be null.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LayoutAdaptiveTestBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adaptiveTestParentView;

  @NonNull
  public final CustomTextView catAvailableQuestionCount;

  @NonNull
  public final LinearLayout catQuestionAvailableLayout;

  @NonNull
  public final RecyclerView catTestComparisonRecyclerView;

  @NonNull
  public final LinearLayout catTestDescription;

  @NonNull
  public final LinearLayout catTestInstructions;

  @NonNull
  public final LinearLayout catVsSelfAssessment;

  /**
   * Nullable because LayoutAdaptiveTestBindingImpl passes null here, while
   * LayoutAdaptiveTestBindingSw600dpImpl supplies a view. Check for null before using it.
   */
  @Nullable
  public final CustomTextView catVsSelfAssessmentLabel;

  @NonNull
  public final CustomTextView expandCollapseText;

  @NonNull
  public final CustomTextView lowQuestionCountInfo;

  /**
   * Subclasses pass the views in this parameter order. The base constructor records the component,
   * the root and the local field count, which is 0 in both subclasses.
   */
  protected LayoutAdaptiveTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adaptiveTestParentView, CustomTextView catAvailableQuestionCount,
      LinearLayout catQuestionAvailableLayout, RecyclerView catTestComparisonRecyclerView,
      LinearLayout catTestDescription, LinearLayout catTestInstructions,
      LinearLayout catVsSelfAssessment, CustomTextView catVsSelfAssessmentLabel,
      CustomTextView expandCollapseText, CustomTextView lowQuestionCountInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adaptiveTestParentView = adaptiveTestParentView;
    this.catAvailableQuestionCount = catAvailableQuestionCount;
    this.catQuestionAvailableLayout = catQuestionAvailableLayout;
    this.catTestComparisonRecyclerView = catTestComparisonRecyclerView;
    this.catTestDescription = catTestDescription;
    this.catTestInstructions = catTestInstructions;
    this.catVsSelfAssessment = catVsSelfAssessment;
    this.catVsSelfAssessmentLabel = catVsSelfAssessmentLabel;
    this.expandCollapseText = expandCollapseText;
    this.lowQuestionCountInfo = lowQuestionCountInfo;
  }

  @NonNull
  public static LayoutAdaptiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdaptiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_adaptive_test under root, attaching it only when attachToRoot is true. The
    // return type is the abstract class because the concrete subclass differs by layout variant.
    return ViewDataBinding.<LayoutAdaptiveTestBinding>inflateInternal(inflater, R.layout.layout_adaptive_test, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdaptiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdaptiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<LayoutAdaptiveTestBinding>inflateInternal(inflater, R.layout.layout_adaptive_test, null, false, component);
  }

  @NonNull
  public static LayoutAdaptiveTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdaptiveTestBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_adaptive_test instead of inflating a new one. The
    // layout id tells the base class which binding to create.
    return (LayoutAdaptiveTestBinding)bind(component, view, R.layout.layout_adaptive_test);
  }
}
