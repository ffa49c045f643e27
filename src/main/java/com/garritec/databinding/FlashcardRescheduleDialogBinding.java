/*
 * Declares the typed view holder for the reschedule-flashcard dialog layout: radio buttons for
 * queue placement, a day-count entry, and cancel and apply buttons. The static inflate and bind
 * methods create or attach it through ViewDataBinding against
 * R.layout.flashcard_reschedule_dialog. The concrete subclass supplies the views, which the
 * constructor stores in final fields. Views are reached through those fields, so callers need no
 * findViewById.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * No bindable variables are declared; all public state is the final view references.
 */
public abstract class FlashcardRescheduleDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView applyButton;

  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final LinearLayout datePickerLayout;

  @NonNull
  public final CustomTextView daysTextView;

  @NonNull
  public final CustomEditText numberOfDaysET;

  @NonNull
  public final RadioButton placeEndOfNewCardQueueRadioButton;

  @NonNull
  public final RadioButton placeInNewCardQueueRadioButton;

  @NonNull
  public final RadioButton placeInReviewQueueRadioButton;

  @NonNull
  public final CustomTextView rescheduleFlashcardHeader;

  /**
   * rescheduleRadioGroup holds the three placement buttons declared above. Callers read the chosen
   * option from it or from the buttons directly.
   */
  @NonNull
  public final RadioGroup rescheduleRadioGroup;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable fields
   * may be registered. The view arguments must arrive in this order.
   */
  protected FlashcardRescheduleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView applyButton, CustomTextView cancelButton, LinearLayout datePickerLayout,
      CustomTextView daysTextView, CustomEditText numberOfDaysET, RadioButton placeEndOfNewCardQueueRadioButton,
      RadioButton placeInNewCardQueueRadioButton, RadioButton placeInReviewQueueRadioButton,
      CustomTextView rescheduleFlashcardHeader, RadioGroup rescheduleRadioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.datePickerLayout = datePickerLayout;
    this.daysTextView = daysTextView;
    this.numberOfDaysET = numberOfDaysET;
    this.placeEndOfNewCardQueueRadioButton = placeEndOfNewCardQueueRadioButton;
    this.placeInNewCardQueueRadioButton = placeInNewCardQueueRadioButton;
    this.placeInReviewQueueRadioButton = placeInReviewQueueRadioButton;
    this.rescheduleFlashcardHeader = rescheduleFlashcardHeader;
    this.rescheduleRadioGroup = rescheduleRadioGroup;
  }

  @NonNull
  public static FlashcardRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads use the default binding component; the deprecated ones accept an explicit
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<FlashcardRescheduleDialogBinding>inflateInternal(inflater, R.layout.flashcard_reschedule_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardRescheduleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's own layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<FlashcardRescheduleDialogBinding>inflateInternal(inflater, R.layout.flashcard_reschedule_dialog, null, false, component);
  }

  public static FlashcardRescheduleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardRescheduleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from flashcard_reschedule_dialog; a view
    // from another layout does not yield this type.
    return (FlashcardRescheduleDialogBinding)bind(component, view, R.layout.flashcard_reschedule_dialog);
  }
}
