/*
 * Abstract binding for the video feedback popup. It holds fourteen views of the layout: rating
 * bar, text input, checkbox and buttons, among others. It also holds a bindable feedback view
 * model that a subclass sets through the abstract setter and that getViewModel returns. Static
 * factories inflate the popup layout or bind an existing view and return the concrete binding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.FeedbackViewModelKotlin;

public abstract class ActivityVideoFeedbackPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView additionalFeedbackTextview;

  @NonNull
  public final Button cancelFeedbackButton;

  @NonNull
  public final View checkboxBackground;

  @NonNull
  public final ImageView closeFeedBackPopup;

  @NonNull
  public final CustomTextView closeFeedbackButton;

  @NonNull
  public final View feedbackCheckboxDivider;

  @NonNull
  public final EditText feedbackEditTxt;

  @NonNull
  public final View feedbackHeader;

  @NonNull
  public final CheckBox feedbackTechnicalCheckBox;

  @NonNull
  public final CustomTextView feedbackTextview;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final CustomTextView ratingbarTextview;

  @NonNull
  public final Button submitFeedbackButton;

  @NonNull
  public final ConstraintLayout videoFeedbackParent;

  /**
   * Holds the view model last passed to setViewModel; it stays null until the subclass stores one.
   */
  @Bindable
  protected FeedbackViewModelKotlin mViewModel;

  /**
   * Takes every view already found by the subclass in a fixed parameter order. _localFieldCount
   * tells the base class how many observables the subclass will watch.
   */
  protected ActivityVideoFeedbackPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView additionalFeedbackTextview, Button cancelFeedbackButton,
      View checkboxBackground, ImageView closeFeedBackPopup,
      CustomTextView closeFeedbackButton, View feedbackCheckboxDivider, EditText feedbackEditTxt,
      View feedbackHeader, CheckBox feedbackTechnicalCheckBox, CustomTextView feedbackTextview,
      RatingBar ratingbar, CustomTextView ratingbarTextview, Button submitFeedbackButton,
      ConstraintLayout videoFeedbackParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalFeedbackTextview = additionalFeedbackTextview;
    this.cancelFeedbackButton = cancelFeedbackButton;
    this.checkboxBackground = checkboxBackground;
    this.closeFeedBackPopup = closeFeedBackPopup;
    this.closeFeedbackButton = closeFeedbackButton;
    this.feedbackCheckboxDivider = feedbackCheckboxDivider;
    this.feedbackEditTxt = feedbackEditTxt;
    this.feedbackHeader = feedbackHeader;
    this.feedbackTechnicalCheckBox = feedbackTechnicalCheckBox;
    this.feedbackTextview = feedbackTextview;
    this.ratingbar = ratingbar;
    this.ratingbarTextview = ratingbarTextview;
    this.submitFeedbackButton = submitFeedbackButton;
    this.videoFeedbackParent = videoFeedbackParent;
  }

  /**
   * The subclass decides how the view model is stored and which bindings it refreshes.
   */
  public abstract void setViewModel(@Nullable FeedbackViewModelKotlin viewModel);

  /**
   * Returns null until a view model has been set.
   */
  @Nullable
  public FeedbackViewModelKotlin getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideoFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app-wide default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the feedback popup layout into parent and returns its binding; with attachToParent
    // false, the root is not added to parent.
    return ViewDataBinding.<ActivityVideoFeedbackPopupBinding>inflateInternal(inflater, R.layout.activity_video_feedback_popup, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityVideoFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form also uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root is left detached.
    return ViewDataBinding.<ActivityVideoFeedbackPopupBinding>inflateInternal(inflater, R.layout.activity_video_feedback_popup, null, false, component);
  }

  public static ActivityVideoFeedbackPopupBinding bind(@NonNull View view) {
    // Binds an existing view from this layout through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoFeedbackPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates or finds the binding for a view already inflated from this layout, and casts it to
    // this type.
    return (ActivityVideoFeedbackPopupBinding)bind(component, view, R.layout.activity_video_feedback_popup);
  }
}
