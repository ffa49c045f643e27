/*
 * Holds the views of the popup dialog layout R.layout.cfa_info_popup_alert_dialog as twelve
 * CustomTextView fields, filled once by the constructor. Static factories either inflate that
 * layout or attach to a view that is already inflated. The inflate overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one, and those hand the
 * layout id to ViewDataBinding.inflateInternal. bind likewise goes through ViewDataBinding with
 * the same layout id, and the concrete subclass supplies the views in the constructor's parameter
 * order.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CfaInfoPopupAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView calcTips;

  @NonNull
  public final CustomTextView calculator;

  @NonNull
  public final CustomTextView cancel;

  @NonNull
  public final CustomTextView cpaHelp;

  @NonNull
  public final CustomTextView currency;

  @NonNull
  public final CustomTextView editTest;

  @NonNull
  public final CustomTextView equationPage;

  @NonNull
  public final CustomTextView labValues;

  @NonNull
  public final CustomTextView notes;

  @NonNull
  public final CustomTextView periodicTable;

  @NonNull
  public final CustomTextView referenceSheet;

  @NonNull
  public final CustomTextView title;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields to track.
   * The twelve views are matched by position, not by type, so callers must pass them in exactly
   * this order.
   */
  protected CfaInfoPopupAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView calcTips, CustomTextView calculator, CustomTextView cancel,
      CustomTextView cpaHelp, CustomTextView currency, CustomTextView editTest,
      CustomTextView equationPage, CustomTextView labValues, CustomTextView notes,
      CustomTextView periodicTable, CustomTextView referenceSheet, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calcTips = calcTips;
    this.calculator = calculator;
    this.cancel = cancel;
    this.cpaHelp = cpaHelp;
    this.currency = currency;
    this.editTest = editTest;
    this.equationPage = equationPage;
    this.labValues = labValues;
    this.notes = notes;
    this.periodicTable = periodicTable;
    this.referenceSheet = referenceSheet;
    this.title = title;
  }

  @NonNull
  public static CfaInfoPopupAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. With attachToRoot true the new
    // tree is added to root, and root, when given, also supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CfaInfoPopupAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CfaInfoPopupAlertDialogBinding>inflateInternal(inflater, R.layout.cfa_info_popup_alert_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CfaInfoPopupAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CfaInfoPopupAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CfaInfoPopupAlertDialogBinding>inflateInternal(inflater, R.layout.cfa_info_popup_alert_dialog, null, false, component);
  }

  public static CfaInfoPopupAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CfaInfoPopupAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from cfa_info_popup_alert_dialog, and the layout id is what
    // ViewDataBinding matches it against.
    return (CfaInfoPopupAlertDialogBinding)bind(component, view, R.layout.cfa_info_popup_alert_dialog);
  }
}
