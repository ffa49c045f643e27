/*
 * Gives typed access to the views of the custom_study_days_ahead_of_study_dialog_layout dialog: a
 * header, two description labels, a day-picker container, a days label, a number-of-days edit
 * field, and cancel and submit labels. It declares no bindable variables, so callers read the
 * fields, attach click handlers and read the entered text themselves. The static factories either
 * inflate the layout or wrap a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil's default component and forward it, and the overloads with a component pass the
 * layout id to ViewDataBinding.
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

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomStudyDaysAheadOfStudyDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelButton;

  @NonNull
  public final CustomTextView customStudyDescText1;

  @NonNull
  public final CustomTextView customStudyDescText2;

  @NonNull
  public final CustomTextView customStudyHeader;

  /**
   * Container that holds the day input. It is exposed so callers can change or show the picker
   * area as a whole.
   */
  @NonNull
  public final LinearLayout dayPickerLayout;

  @NonNull
  public final CustomTextView daysTextView;

  /**
   * Free-text field for the number of days. Nothing here parses or validates it, so callers must
   * handle empty or non-numeric text.
   */
  @NonNull
  public final CustomEditText numberOfDaysET;

  @NonNull
  public final CustomTextView submitButton;

  /**
   * Receives views that a subclass has already found. _localFieldCount is passed through for any
   * observable slots the subclass registers.
   */
  protected CustomStudyDaysAheadOfStudyDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cancelButton, CustomTextView customStudyDescText1,
      CustomTextView customStudyDescText2, CustomTextView customStudyHeader,
      LinearLayout dayPickerLayout, CustomTextView daysTextView, CustomEditText numberOfDaysET,
      CustomTextView submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.customStudyDescText1 = customStudyDescText1;
    this.customStudyDescText2 = customStudyDescText2;
    this.customStudyHeader = customStudyHeader;
    this.dayPickerLayout = dayPickerLayout;
    this.daysTextView = daysTextView;
    this.numberOfDaysET = numberOfDaysET;
    this.submitButton = submitButton;
  }

  @NonNull
  public static CustomStudyDaysAheadOfStudyDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_study_days_ahead_of_study_dialog_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomStudyDaysAheadOfStudyDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the new view stays detached.
    return ViewDataBinding.<CustomStudyDaysAheadOfStudyDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_study_days_ahead_of_study_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomStudyDaysAheadOfStudyDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_study_days_ahead_of_study_dialog_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomStudyDaysAheadOfStudyDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false leave the dialog's view unattached, ready for the caller to place,
    // for example as dialog content.
    return ViewDataBinding.<CustomStudyDaysAheadOfStudyDialogLayoutBinding>inflateInternal(inflater, R.layout.custom_study_days_ahead_of_study_dialog_layout, null, false, component);
  }

  public static CustomStudyDaysAheadOfStudyDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomStudyDaysAheadOfStudyDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from this dialog layout. A different layout yields a
    // binding of another type.
    return (CustomStudyDaysAheadOfStudyDialogLayoutBinding)bind(component, view, R.layout.custom_study_days_ahead_of_study_dialog_layout);
  }
}
