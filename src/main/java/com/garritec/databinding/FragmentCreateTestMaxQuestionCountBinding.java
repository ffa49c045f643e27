/*
 * Declares the view references and the bindable view model for the
 * fragment_create_test_max_question_count layout, together with static factories that build a
 * binding for it. Every inflate or bind overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * calls ViewDataBinding's inflateInternal or bind with this layout id. A concrete subclass calls
 * the constructor with views already found in the layout, sets the twelve final view fields once,
 * and supplies setViewmodel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.GenerateTestForPerformanceViewModelKotlin;

/**
 * Abstract, so a binding for this layout is obtained through the static inflate and bind methods
 * rather than built directly.
 */
public abstract class FragmentCreateTestMaxQuestionCountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView DivisionTextView;

  @NonNull
  public final LinearLayout backLinearLayout;

  @NonNull
  public final CustomTextView backTextView;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final AppCompatButton createTestButton;

  @NonNull
  public final ConstraintLayout createTestPerformanceLayout;

  @NonNull
  public final CustomTextView headerTextView;

  @NonNull
  public final CustomTextView leftArrowIcon;

  @NonNull
  public final AppCompatTextView maxQuestionTextView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final EditText selectNumberOfQuestionEditText;

  @NonNull
  public final AppCompatTextView testDescText;

  /**
   * Read back by getViewmodel; only subclass code assigns it, so it stays null until a subclass
   * does.
   */
  @Bindable
  protected GenerateTestForPerformanceViewModelKotlin mViewmodel;

  protected FragmentCreateTestMaxQuestionCountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView DivisionTextView, LinearLayout backLinearLayout,
      CustomTextView backTextView, CustomTextView closeBtn, AppCompatButton createTestButton,
      ConstraintLayout createTestPerformanceLayout, CustomTextView headerTextView,
      CustomTextView leftArrowIcon, AppCompatTextView maxQuestionTextView, FrameLayout progress,
      EditText selectNumberOfQuestionEditText, AppCompatTextView testDescText) {
    // The local field count goes straight to ViewDataBinding and sets how many observables the
    // subclass can track.
    super(_bindingComponent, _root, _localFieldCount);
    this.DivisionTextView = DivisionTextView;
    this.backLinearLayout = backLinearLayout;
    this.backTextView = backTextView;
    this.closeBtn = closeBtn;
    this.createTestButton = createTestButton;
    this.createTestPerformanceLayout = createTestPerformanceLayout;
    this.headerTextView = headerTextView;
    this.leftArrowIcon = leftArrowIcon;
    this.maxQuestionTextView = maxQuestionTextView;
    this.progress = progress;
    this.selectNumberOfQuestionEditText = selectNumberOfQuestionEditText;
    this.testDescText = testDescText;
  }

  public abstract void setViewmodel(
      @Nullable GenerateTestForPerformanceViewModelKotlin viewmodel);

  @Nullable
  public GenerateTestForPerformanceViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, following the LayoutInflater
   * rule.
   */
  @NonNull
  public static FragmentCreateTestMaxQuestionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_create_test_max_question_count, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCreateTestMaxQuestionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by this id and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentCreateTestMaxQuestionCountBinding>inflateInternal(inflater, R.layout.fragment_create_test_max_question_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static FragmentCreateTestMaxQuestionCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_create_test_max_question_count, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCreateTestMaxQuestionCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the inflated layout detached.
    return ViewDataBinding.<FragmentCreateTestMaxQuestionCountBinding>inflateInternal(inflater, R.layout.fragment_create_test_max_question_count, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout; the default component is filled in.
   */
  public static FragmentCreateTestMaxQuestionCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentCreateTestMaxQuestionCountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view, then casts it to this type.
    return (FragmentCreateTestMaxQuestionCountBinding)bind(component, view, R.layout.fragment_create_test_max_question_count);
  }
}
