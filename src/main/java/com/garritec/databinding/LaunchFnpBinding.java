/*
 * Holds typed references to the views of the launch_fnp layout and offers static entry points that
 * either inflate that layout or attach to a view tree inflated elsewhere. Both paths go through
 * the data binding library, which builds a concrete subclass; that subclass finds the views and
 * passes them to the protected constructor, which stores each in a final field. Callers then reach
 * views through these fields instead of looking them up by id. The overloads without a component
 * argument forward to the component variants with DataBindingUtil.getDefaultComponent(), so there
 * is one inflation path and one bind path.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

/**
 * Abstract, so callers should type their variables as this class; the object returned by inflate
 * or bind is whichever concrete subclass the library built for the inflated layout.
 */
public abstract class LaunchFnpBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView backBtn;

  @NonNull
  public final View dividerLineFooter;

  @NonNull
  public final View dividerLineHeader;

  @NonNull
  public final CustomTextView endTestIcon;

  @NonNull
  public final LinearLayout endTestLayout;

  @NonNull
  public final CustomTextView endTestTv;

  @NonNull
  public final CustomTextView feedbackIcon;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final CustomTextView feedbackTv;

  @NonNull
  public final CustomTextView flashCardCountTv;

  @NonNull
  public final FrameLayout flashCardsLayout;

  @NonNull
  public final CustomTextView flashcardIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final CustomTextView goToQuestionIcon;

  @NonNull
  public final LinearLayout goToQuestionLayout;

  @NonNull
  public final CustomTextView goToQuestionTv;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout launchTestLayout;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout markLayout;

  @NonNull
  public final CustomTextView markQuestionIcon;

  @NonNull
  public final CustomTextView markQuestionTv;

  @NonNull
  public final CustomTextView nextBtn;

  @NonNull
  public final CustomTextView notebookIcon;

  @NonNull
  public final CustomTextView questionId;

  @NonNull
  public final ConstraintLayout questionIndexLayout;

  @NonNull
  public final CustomTextView questionNavigatorTv;

  @NonNull
  public final CustomTextView questionNumberTxt;

  @NonNull
  public final CustomTextView settingsIcon;

  @NonNull
  public final CustomTextView suspendTestIcon;

  @NonNull
  public final LinearLayout suspendTestLayout;

  @NonNull
  public final CustomTextView suspendTestTv;

  @NonNull
  public final ConstraintLayout testIdLayout;

  @NonNull
  public final CustomTextView testIdTv;

  @NonNull
  public final CustomTextView testMode;

  @NonNull
  public final CustomTextView testModeIcon;

  @NonNull
  public final CustomTextView timerIconIv;

  @NonNull
  public final LinearLayout timerQuestionIdLayout;

  @NonNull
  public final CustomTextView timerTv;

  @NonNull
  public final CustomWebview16Above webview16Above;

  /**
   * Takes already-found views in a fixed positional order that must match the field list; a
   * subclass that swapped two arguments of the same type, such as two CustomTextView parameters,
   * would still compile but wire the wrong view. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected LaunchFnpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView backBtn, View dividerLineFooter, View dividerLineHeader,
      CustomTextView endTestIcon, LinearLayout endTestLayout, CustomTextView endTestTv,
      CustomTextView feedbackIcon, LinearLayout feedbackLayout, CustomTextView feedbackTv,
      CustomTextView flashCardCountTv, FrameLayout flashCardsLayout, CustomTextView flashcardIcon,
      ConstraintLayout footerLayout, CustomTextView goToQuestionIcon,
      LinearLayout goToQuestionLayout, CustomTextView goToQuestionTv,
      ConstraintLayout headerLayout, LinearLayout launchTestLayout, LinearLayout leftLayout,
      LinearLayout markLayout, CustomTextView markQuestionIcon, CustomTextView markQuestionTv,
      CustomTextView nextBtn, CustomTextView notebookIcon, CustomTextView questionId,
      ConstraintLayout questionIndexLayout, CustomTextView questionNavigatorTv,
      CustomTextView questionNumberTxt, CustomTextView settingsIcon, CustomTextView suspendTestIcon,
      LinearLayout suspendTestLayout, CustomTextView suspendTestTv, ConstraintLayout testIdLayout,
      CustomTextView testIdTv, CustomTextView testMode, CustomTextView testModeIcon,
      CustomTextView timerIconIv, LinearLayout timerQuestionIdLayout, CustomTextView timerTv,
      CustomWebview16Above webview16Above) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.dividerLineFooter = dividerLineFooter;
    this.dividerLineHeader = dividerLineHeader;
    this.endTestIcon = endTestIcon;
    this.endTestLayout = endTestLayout;
    this.endTestTv = endTestTv;
    this.feedbackIcon = feedbackIcon;
    this.feedbackLayout = feedbackLayout;
    this.feedbackTv = feedbackTv;
    this.flashCardCountTv = flashCardCountTv;
    this.flashCardsLayout = flashCardsLayout;
    this.flashcardIcon = flashcardIcon;
    this.footerLayout = footerLayout;
    this.goToQuestionIcon = goToQuestionIcon;
    this.goToQuestionLayout = goToQuestionLayout;
    this.goToQuestionTv = goToQuestionTv;
    this.headerLayout = headerLayout;
    // In the shown subclasses launchTestLayout comes from bindings slot 0, the root view itself,
    // while every other field comes from an id lookup.
    this.launchTestLayout = launchTestLayout;
    this.leftLayout = leftLayout;
    this.markLayout = markLayout;
    this.markQuestionIcon = markQuestionIcon;
    this.markQuestionTv = markQuestionTv;
    this.nextBtn = nextBtn;
    this.notebookIcon = notebookIcon;
    this.questionId = questionId;
    this.questionIndexLayout = questionIndexLayout;
    this.questionNavigatorTv = questionNavigatorTv;
    this.questionNumberTxt = questionNumberTxt;
    this.settingsIcon = settingsIcon;
    this.suspendTestIcon = suspendTestIcon;
    this.suspendTestLayout = suspendTestLayout;
    this.suspendTestTv = suspendTestTv;
    this.testIdLayout = testIdLayout;
    this.testIdTv = testIdTv;
    this.testMode = testMode;
    this.testModeIcon = testModeIcon;
    this.timerIconIv = timerIconIv;
    this.timerQuestionIdLayout = timerQuestionIdLayout;
    this.timerTv = timerTv;
    this.webview16Above = webview16Above;
  }

  /**
   * Common entry point: inflates launch_fnp into an optional parent; with attachToRoot false the
   * parent only supplies layout parameters, and a null parent supplies none.
   */
  @NonNull
  public static LaunchFnpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a binding component other than the default;
   * ViewDataBinding.inflateInternal inflates R.layout.launch_fnp and wraps the result in a
   * binding.
   */
  @NonNull
  @Deprecated
  public static LaunchFnpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LaunchFnpBinding>inflateInternal(inflater, R.layout.launch_fnp, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static LaunchFnpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LaunchFnpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false directly, matching the parent-less overload above.
    return ViewDataBinding.<LaunchFnpBinding>inflateInternal(inflater, R.layout.launch_fnp, null, false, component);
  }

  /**
   * Wraps a view tree that was inflated elsewhere, using the default component; the view should be
   * the root of a launch_fnp inflation, because the layout id passed below selects which binding
   * to build.
   */
  public static LaunchFnpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaunchFnpBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind call returns the general binding type, so its result is cast
    // to this class.
    return (LaunchFnpBinding)bind(component, view, R.layout.launch_fnp);
  }
}
