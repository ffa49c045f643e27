/*
 * Provides typed access to the views of the fragment_create_test_for_performance layout, plus two
 * bindable inputs, isAssignment and showErrorMessage. The static inflate and bind factories pass
 * that layout id to ViewDataBinding and cast the result to this type. In this document the
 * concrete instance is FragmentCreateTestForPerformanceBindingImpl, which fills the view fields
 * through the protected constructor and implements the two abstract setters. The getters only
 * return whatever the last setter stored.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FragmentCreateTestForPerformanceBinding extends ViewDataBinding {
  /**
   * Each view field below is final and assigned exactly once, in the constructor, from the
   * argument of the same name; the subclass decides which mapped view goes into each one.
   */
  @NonNull
  public final AppCompatTextView DivisionTextView;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final ConstraintLayout createTestPerformanceLayout;

  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final CustomTextView errorIcon;

  @NonNull
  public final CustomTextView errorIconForQuestionSource;

  @NonNull
  public final CustomTextView errorMessage;

  @NonNull
  public final CustomTextView errorMessageForQuestionSource;

  @NonNull
  public final CustomTextView headerTextView;

  @NonNull
  public final AppCompatButton nextButton;

  @NonNull
  public final CustomTextView questionPoolIcon;

  @NonNull
  public final LinearLayout questionPoolId;

  @NonNull
  public final LinearLayout questionPoolList;

  @NonNull
  public final AppCompatTextView questionPoolTextView;

  @NonNull
  public final LinearLayout questionSourceCheckBox;

  @NonNull
  public final LinearLayout questionSourceId;

  @NonNull
  public final CustomTextView questionSourceInfoIcon;

  @NonNull
  public final AppCompatTextView questionSourceTextView;

  @NonNull
  public final LinearLayout questionTypeId;

  @NonNull
  public final CustomTextView questionTypeInfoIcon;

  @NonNull
  public final LinearLayout questionTypeRadioButtons;

  @NonNull
  public final AppCompatTextView questionTypeTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final AppCompatTextView testDescText;

  @NonNull
  public final CustomTextView testModeInfoIcon;

  @NonNull
  public final LinearLayout testModeLayout;

  @NonNull
  public final LinearLayout testModeLinearLayout;

  @NonNull
  public final AppCompatTextView testModeTextView;

  @NonNull
  public final LinearLayout timedMode;

  @NonNull
  public final SwitchCompat timedSwitchButton;

  @NonNull
  public final LinearLayout tutorMode;

  @NonNull
  public final SwitchCompat tutorSwitchButton;

  /**
   * Boxed, so it can be null; the subclass's executeBindings reads null the same way as false.
   */
  @Bindable
  protected Boolean mIsAssignment;

  /**
   * The subclass registers this observable as local field 0, so calling set() on it schedules a
   * rebind; a null value is treated as false.
   */
  @Bindable
  protected ObservableBoolean mShowErrorMessage;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, for showErrorMessage. The view arguments must arrive in exactly this order, because each
   * one is assigned to the field of the same name.
   */
  protected FragmentCreateTestForPerformanceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView DivisionTextView, CustomTextView closeBtn,
      ConstraintLayout createTestPerformanceLayout, AppCompatTextView disclaimerText,
      CustomTextView errorIcon, CustomTextView errorIconForQuestionSource,
      CustomTextView errorMessage, CustomTextView errorMessageForQuestionSource,
      CustomTextView headerTextView, AppCompatButton nextButton, CustomTextView questionPoolIcon,
      LinearLayout questionPoolId, LinearLayout questionPoolList,
      AppCompatTextView questionPoolTextView, LinearLayout questionSourceCheckBox,
      LinearLayout questionSourceId, CustomTextView questionSourceInfoIcon,
      AppCompatTextView questionSourceTextView, LinearLayout questionTypeId,
      CustomTextView questionTypeInfoIcon, LinearLayout questionTypeRadioButtons,
      AppCompatTextView questionTypeTextView, ScrollView scrollView, LinearLayout switchLayout,
      AppCompatTextView testDescText, CustomTextView testModeInfoIcon,
      LinearLayout testModeLayout, LinearLayout testModeLinearLayout,
      AppCompatTextView testModeTextView, LinearLayout timedMode, SwitchCompat timedSwitchButton,
      LinearLayout tutorMode, SwitchCompat tutorSwitchButton) {
    // The ViewDataBinding state (component, root view, observer slots) is set up before any view
    // field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.DivisionTextView = DivisionTextView;
    this.closeBtn = closeBtn;
    this.createTestPerformanceLayout = createTestPerformanceLayout;
    this.disclaimerText = disclaimerText;
    this.errorIcon = errorIcon;
    this.errorIconForQuestionSource = errorIconForQuestionSource;
    this.errorMessage = errorMessage;
    this.errorMessageForQuestionSource = errorMessageForQuestionSource;
    this.headerTextView = headerTextView;
    this.nextButton = nextButton;
    this.questionPoolIcon = questionPoolIcon;
    this.questionPoolId = questionPoolId;
    this.questionPoolList = questionPoolList;
    this.questionPoolTextView = questionPoolTextView;
    this.questionSourceCheckBox = questionSourceCheckBox;
    this.questionSourceId = questionSourceId;
    this.questionSourceInfoIcon = questionSourceInfoIcon;
    this.questionSourceTextView = questionSourceTextView;
    this.questionTypeId = questionTypeId;
    this.questionTypeInfoIcon = questionTypeInfoIcon;
    this.questionTypeRadioButtons = questionTypeRadioButtons;
    this.questionTypeTextView = questionTypeTextView;
    this.scrollView = scrollView;
    this.switchLayout = switchLayout;
    this.testDescText = testDescText;
    this.testModeInfoIcon = testModeInfoIcon;
    this.testModeLayout = testModeLayout;
    this.testModeLinearLayout = testModeLinearLayout;
    this.testModeTextView = testModeTextView;
    this.timedMode = timedMode;
    this.timedSwitchButton = timedSwitchButton;
    this.tutorMode = tutorMode;
    this.tutorSwitchButton = tutorSwitchButton;
  }

  /**
   * In the subclass this stores the value, sets dirty bit 0x2 and requests a rebind, so the views
   * change on the next binding pass rather than immediately.
   */
  public abstract void setIsAssignment(@Nullable Boolean isAssignment);

  @Nullable
  public Boolean getIsAssignment() {
    // Returns the raw stored value, which may be null; no default is applied here.
    return mIsAssignment;
  }

  /**
   * In the subclass this re-registers the observable at slot 0, sets dirty bit 0x1 and requests a
   * rebind.
   */
  public abstract void setShowErrorMessage(@Nullable ObservableBoolean showErrorMessage);

  @Nullable
  public ObservableBoolean getShowErrorMessage() {
    return mShowErrorMessage;
  }

  @NonNull
  public static FragmentCreateTestForPerformanceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which keeps this overload in step with
    // bind(View).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateTestForPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false mean the inflated root is not added to any ViewGroup,
    // and it receives no layout params from a parent.
    return (FragmentCreateTestForPerformanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_test_for_performance, null, false, component);
  }

  @NonNull
  public static FragmentCreateTestForPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent; when attachToRoot is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateTestForPerformanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast relies on the binding returned for this layout id being this type.
    return (FragmentCreateTestForPerformanceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_test_for_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTestForPerformanceBinding bind(@NonNull View view) {
    // Same default-component rule as the inflate overloads, so bound and inflated instances are
    // set up alike.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated. Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentCreateTestForPerformanceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited static ViewDataBinding.bind with this layout id, then casts the
    // result to this type.
    return (FragmentCreateTestForPerformanceBinding)bind(component, view, R.layout.fragment_create_test_for_performance);
  }
}
