/*
 * Gives typed access to the views of the launch_sat layout and builds that binding from a
 * LayoutInflater or from a view that is already inflated. Each inflate and bind overload without a
 * component looks up DataBindingUtil's default component and passes it to the overload that takes
 * one. Those overloads hand the work to ViewDataBinding with R.layout.launch_sat, so the object
 * returned is a concrete subclass. That subclass's constructor fills every public field once.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

/**
 * Abstract holder of final references to the views of the launch_sat layout. Instances come from
 * the static inflate and bind methods below, which return a subclass such as
 * LaunchSatBindingSw600dpImpl.
 */
public abstract class LaunchSatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout annotateIcon;

  @NonNull
  public final LinearLayout annotateLayout;

  @NonNull
  public final CustomTextView annotateTv;

  @NonNull
  public final CustomTextView backBtn;

  /**
   * Holds null in a LaunchSatBindingSw600dpImpl, whose constructor passes null for calculatorIcon,
   * calculatorLayout and calculatorTv.
   */
  @NonNull
  public final CustomTextView calculatorIcon;

  @NonNull
  public final LinearLayout calculatorLayout;

  @NonNull
  public final CustomTextView calculatorTv;

  @NonNull
  public final FrameLayout dimBackground;

  @NonNull
  public final CustomTextView directionsIcon;

  @NonNull
  public final LinearLayout directionsLayout;

  @NonNull
  public final CustomTextView directionsTv;

  @NonNull
  public final View dividerLineFooter;

  @NonNull
  public final View dividerLineHeader;

  @NonNull
  public final CustomTextView endTestBtn;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout flashCardCountLayout;

  @NonNull
  public final CustomTextView flashCardCountTv;

  @NonNull
  public final LinearLayout flashCardsLayout;

  @NonNull
  public final CustomTextView flashcardIcon;

  @NonNull
  public final CustomTextView flashcardsTv;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout hint;

  @NonNull
  public final CustomTextView hintIcon;

  @NonNull
  public final CustomTextView hintTextView;

  @NonNull
  public final CustomTextView hintTv;

  /**
   * In LaunchSatBindingSw600dpImpl this comes from slot 1 of the mapped views. That class's
   * id-to-slot table has no entry for slot 1, so the view is found through its binding tag.
   */
  @NonNull
  public final LinearLayout launchTestLayout;

  @NonNull
  public final CustomTextView moreIcon;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final CustomTextView moreTv;

  @NonNull
  public final CustomTextView nextBtn;

  @NonNull
  public final CustomTextView notebookIcon;

  @NonNull
  public final LinearLayout notebookLayout;

  @NonNull
  public final CustomTextView notebookTv;

  @NonNull
  public final LinearLayout passagePreview;

  @NonNull
  public final CustomTextView passagePreviewIcon;

  @NonNull
  public final LinearLayout questionNumberLayout;

  @NonNull
  public final CustomTextView questionNumberTxt;

  /**
   * Typed only as View, so anything beyond View's own methods needs a cast.
   */
  @NonNull
  public final View questionsOverviewLayout;

  /**
   * Holds null in a LaunchSatBindingSw600dpImpl, whose constructor passes null for referenceIcon,
   * referenceTv and referencesLayout.
   */
  @NonNull
  public final CustomTextView referenceIcon;

  @NonNull
  public final CustomTextView referenceTv;

  @NonNull
  public final LinearLayout referencesLayout;

  /**
   * A nested binding for an included popup_questions_navigator_sat layout, not a view. In
   * LaunchSatBindingSw600dpImpl, its invalidation, pending-binding check and lifecycle owner all
   * follow this outer binding.
   */
  @NonNull
  public final PopupQuestionsNavigatorSatBinding satQNavigatorPopUpLayout;

  @NonNull
  public final CustomTextView settingsIcon;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final CustomTextView settingsTv;

  @NonNull
  public final CustomTextView suspendTestBtn;

  @NonNull
  public final CustomTextView timerIcon;

  @NonNull
  public final RelativeLayout timerLayout;

  @NonNull
  public final CustomTextView timerTv;

  @NonNull
  public final CustomTextView timerVisibilityTv;

  @NonNull
  public final CustomTextView upArrowIcon;

  /**
   * The layout's custom web view, referenced by its concrete type so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final CustomWebview16Above webview16Above;

  /**
   * The view arguments come in the same order as the field declarations, and each one is stored
   * unchanged. _localFieldCount is the number of observable fields the subclass tracks;
   * LaunchSatBindingSw600dpImpl passes 1, for its nested binding.
   */
  protected LaunchSatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout annotateIcon, LinearLayout annotateLayout, CustomTextView annotateTv,
      CustomTextView backBtn, CustomTextView calculatorIcon, LinearLayout calculatorLayout,
      CustomTextView calculatorTv, FrameLayout dimBackground, CustomTextView directionsIcon,
      LinearLayout directionsLayout, CustomTextView directionsTv, View dividerLineFooter,
      View dividerLineHeader, CustomTextView endTestBtn, FloatingActionButton fab,
      FrameLayout flashCardCountLayout, CustomTextView flashCardCountTv,
      LinearLayout flashCardsLayout, CustomTextView flashcardIcon, CustomTextView flashcardsTv,
      RelativeLayout footerLayout, RelativeLayout headerLayout, LinearLayout hint,
      CustomTextView hintIcon, CustomTextView hintTextView, CustomTextView hintTv,
      LinearLayout launchTestLayout, CustomTextView moreIcon, LinearLayout moreLayout,
      CustomTextView moreTv, CustomTextView nextBtn, CustomTextView notebookIcon,
      LinearLayout notebookLayout, CustomTextView notebookTv, LinearLayout passagePreview,
      CustomTextView passagePreviewIcon, LinearLayout questionNumberLayout,
      CustomTextView questionNumberTxt, View questionsOverviewLayout,
      CustomTextView referenceIcon, CustomTextView referenceTv, LinearLayout referencesLayout,
      PopupQuestionsNavigatorSatBinding satQNavigatorPopUpLayout, CustomTextView settingsIcon,
      LinearLayout settingsLayout, CustomTextView settingsTv, CustomTextView suspendTestBtn,
      CustomTextView timerIcon, RelativeLayout timerLayout, CustomTextView timerTv,
      CustomTextView timerVisibilityTv, CustomTextView upArrowIcon,
      CustomWebview16Above webview16Above) {
    // The superclass stores the component and root and sizes its per-field listener storage from
    // _localFieldCount before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.annotateIcon = annotateIcon;
    this.annotateLayout = annotateLayout;
    this.annotateTv = annotateTv;
    this.backBtn = backBtn;
    this.calculatorIcon = calculatorIcon;
    this.calculatorLayout = calculatorLayout;
    this.calculatorTv = calculatorTv;
    this.dimBackground = dimBackground;
    this.directionsIcon = directionsIcon;
    this.directionsLayout = directionsLayout;
    this.directionsTv = directionsTv;
    this.dividerLineFooter = dividerLineFooter;
    this.dividerLineHeader = dividerLineHeader;
    this.endTestBtn = endTestBtn;
    this.fab = fab;
    this.flashCardCountLayout = flashCardCountLayout;
    this.flashCardCountTv = flashCardCountTv;
    this.flashCardsLayout = flashCardsLayout;
    this.flashcardIcon = flashcardIcon;
    this.flashcardsTv = flashcardsTv;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.hint = hint;
    this.hintIcon = hintIcon;
    this.hintTextView = hintTextView;
    this.hintTv = hintTv;
    this.launchTestLayout = launchTestLayout;
    this.moreIcon = moreIcon;
    this.moreLayout = moreLayout;
    this.moreTv = moreTv;
    this.nextBtn = nextBtn;
    this.notebookIcon = notebookIcon;
    this.notebookLayout = notebookLayout;
    this.notebookTv = notebookTv;
    this.passagePreview = passagePreview;
    this.passagePreviewIcon = passagePreviewIcon;
    this.questionNumberLayout = questionNumberLayout;
    this.questionNumberTxt = questionNumberTxt;
    this.questionsOverviewLayout = questionsOverviewLayout;
    this.referenceIcon = referenceIcon;
    this.referenceTv = referenceTv;
    this.referencesLayout = referencesLayout;
    this.satQNavigatorPopUpLayout = satQNavigatorPopUpLayout;
    this.settingsIcon = settingsIcon;
    this.settingsLayout = settingsLayout;
    this.settingsTv = settingsTv;
    this.suspendTestBtn = suspendTestBtn;
    this.timerIcon = timerIcon;
    this.timerLayout = timerLayout;
    this.timerTv = timerTv;
    this.timerVisibilityTv = timerVisibilityTv;
    this.upArrowIcon = upArrowIcon;
    this.webview16Above = webview16Above;
  }

  /**
   * Same as the four-argument overload, using whatever component DataBindingUtil currently holds
   * as its default.
   */
  @NonNull
  public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * One of the deprecated overloads that take an explicit component; the undeprecated ones pass
   * the default component instead.
   */
  @Deprecated
  @NonNull
  public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.launch_sat under root, attaching it only when attachToRoot is true, and
    // returns the binding for the layout variant that was resolved.
    return ViewDataBinding.<LaunchSatBinding>inflateInternal(inflater, R.layout.launch_sat, root, attachToRoot, component);
  }

  @NonNull
  public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LaunchSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view stays detached. Layout params
    // declared on its root element are not applied, because there is no parent to generate them.
    return ViewDataBinding.<LaunchSatBinding>inflateInternal(inflater, R.layout.launch_sat, null, false, component);
  }

  /**
   * The view must be the root of a launch_sat layout. The default component is used.
   */
  public static LaunchSatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LaunchSatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds through ViewDataBinding's static bind with the launch_sat layout id and casts the
    // result to this type.
    return (LaunchSatBinding)bind(component, view, R.layout.launch_sat);
  }
}
