/*
 * Declares the view handles for the prev_test_dialog layout and the static factories that inflate
 * or bind it. The binding has no variables, so the class only exposes its views: two TextViews, a
 * root LinearLayout, several further LinearLayouts and several CustomTextView controls. The
 * factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with this layout's resource id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PrevTestDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView editTestMode;

  @NonNull
  public final LinearLayout editTestModeLayout;

  @NonNull
  public final CustomTextView editTestNameBtn;

  @NonNull
  public final LinearLayout editTestNameLayout;

  @NonNull
  public final TextView optionSelectionDescription;

  @NonNull
  public final CustomTextView prevDialogCancelBtn;

  @NonNull
  public final CustomTextView prevDialogResumeBtn;

  @NonNull
  public final LinearLayout prevTestOptionsLayout;

  @NonNull
  public final CustomTextView resultsAnalysisBtn;

  @NonNull
  public final LinearLayout resultsAnalysisLayout;

  @NonNull
  public final LinearLayout resumeTestLayout;

  @NonNull
  public final CustomTextView startReviewBtn;

  @NonNull
  public final LinearLayout startReviewLayout;

  @NonNull
  public final TextView testTitle;

  /**
   * Parameters follow the field order, not the order of views in the layout. Swapping two views of
   * the same type would still compile, so the subclass must pass them in exactly this order.
   */
  protected PrevTestDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView editTestMode, LinearLayout editTestModeLayout, CustomTextView editTestNameBtn,
      LinearLayout editTestNameLayout, TextView optionSelectionDescription,
      CustomTextView prevDialogCancelBtn, CustomTextView prevDialogResumeBtn,
      LinearLayout prevTestOptionsLayout, CustomTextView resultsAnalysisBtn,
      LinearLayout resultsAnalysisLayout, LinearLayout resumeTestLayout,
      CustomTextView startReviewBtn, LinearLayout startReviewLayout, TextView testTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTestMode = editTestMode;
    this.editTestModeLayout = editTestModeLayout;
    this.editTestNameBtn = editTestNameBtn;
    this.editTestNameLayout = editTestNameLayout;
    this.optionSelectionDescription = optionSelectionDescription;
    this.prevDialogCancelBtn = prevDialogCancelBtn;
    this.prevDialogResumeBtn = prevDialogResumeBtn;
    this.prevTestOptionsLayout = prevTestOptionsLayout;
    this.resultsAnalysisBtn = resultsAnalysisBtn;
    this.resultsAnalysisLayout = resultsAnalysisLayout;
    this.resumeTestLayout = resumeTestLayout;
    this.startReviewBtn = startReviewBtn;
    this.startReviewLayout = startReviewLayout;
    this.testTitle = testTitle;
  }

  @NonNull
  public static PrevTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrevTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<PrevTestDialogBinding>inflateInternal(inflater, R.layout.prev_test_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrevTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrevTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and its XML layout params are ignored.
    return ViewDataBinding.<PrevTestDialogBinding>inflateInternal(inflater, R.layout.prev_test_dialog, null, false, component);
  }

  public static PrevTestDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrevTestDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (PrevTestDialogBinding)bind(component, view, R.layout.prev_test_dialog);
  }
}
