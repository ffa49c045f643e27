/*
 * Declares the typed binding for fragment_review_questions: ten final view fields filled once by
 * the constructor, and a bindable ReviewQuestionsViewModelKotlin that the layout reads. The static
 * inflate and bind factories pass the layout id on and cast the result, with the short forms
 * supplying DataBindingUtil.getDefaultComponent(). setViewModel is left abstract so the concrete
 * binding can mark the model dirty and schedule a rebind, while getViewModel only returns the
 * stored reference.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.garritec.viewmodel.ReviewQuestionsViewModelKotlin;

public abstract class FragmentReviewQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView DivisionTextView;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final CustomTextView errorIcon;

  @NonNull
  public final CustomTextView errorMessage;

  @NonNull
  public final CustomTextView headerTextView;

  @NonNull
  public final CustomTextView questionModeInfoIcon;

  @NonNull
  public final LinearLayout questionPoolLayout;

  @NonNull
  public final AppCompatTextView questionPoolTextView;

  @NonNull
  public final AppCompatButton reviewButton;

  @NonNull
  public final ConstraintLayout reviewTestLayout;

  @Bindable
  protected ReviewQuestionsViewModelKotlin mViewModel;

  protected FragmentReviewQuestionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView DivisionTextView, CustomTextView closeBtn,
      CustomTextView errorIcon, CustomTextView errorMessage, CustomTextView headerTextView,
      CustomTextView questionModeInfoIcon, LinearLayout questionPoolLayout,
      AppCompatTextView questionPoolTextView, AppCompatButton reviewButton,
      ConstraintLayout reviewTestLayout) {
    // The count passed on tells ViewDataBinding how many observable slots to track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.DivisionTextView = DivisionTextView;
    this.closeBtn = closeBtn;
    this.errorIcon = errorIcon;
    this.errorMessage = errorMessage;
    this.headerTextView = headerTextView;
    this.questionModeInfoIcon = questionModeInfoIcon;
    this.questionPoolLayout = questionPoolLayout;
    this.questionPoolTextView = questionPoolTextView;
    this.reviewButton = reviewButton;
    this.reviewTestLayout = reviewTestLayout;
  }

  @NonNull
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes to inflateInternal unchanged and may be null.
    return ViewDataBinding.<FragmentReviewQuestionsBinding>inflateInternal(inflater, R.layout.fragment_review_questions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReviewQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentReviewQuestionsBinding>inflateInternal(inflater, R.layout.fragment_review_questions, null, false, component);
  }

  public static FragmentReviewQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewQuestionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for a view that already holds this layout; the cast relies on the view
    // coming from fragment_review_questions.
    return (FragmentReviewQuestionsBinding)bind(component, view, R.layout.fragment_review_questions);
  }

  @Nullable
  public ReviewQuestionsViewModelKotlin getViewModel() {
    // Returns whatever setViewModel last stored, or null before the first call.
    return mViewModel;
  }

  /**
   * In the concrete binding this stores the model, sets its dirty bit, notifies BR.viewModel and
   * requests a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable ReviewQuestionsViewModelKotlin viewModel);
}
