/*
 * Exposes the seventeen views of the edit-test-mode dialog layout as final fields: three
 * LinearLayouts, four Buttons, two RelativeLayouts, three AppCompatTextViews, three TextViews and
 * two SwitchCompats. It declares no bindable variables, so it only gives typed access to those
 * views. The static inflate and bind overloads go to inflateInternal or bind with
 * R.layout.edit_test_mode_dialog. The overloads without a component supply DataBindingUtil's
 * default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class EditTestModeDialogBinding extends ViewDataBinding {
  /**
   * The name starts with a capital letter, matching the layout id R.id.EditModeLayout, and callers
   * must use it exactly as spelled.
   */
  @NonNull
  public final LinearLayout EditModeLayout;

  @NonNull
  public final Button cancelButton;

  /**
   * cancelButtonForConfirmation and confirmBtnForConfirmation are separate Button views from
   * cancelButton and confirmBtn, each held in its own field.
   */
  @NonNull
  public final Button cancelButtonForConfirmation;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final Button confirmBtnForConfirmation;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final LinearLayout editTestModeParentLayout;

  @NonNull
  public final AppCompatTextView editTestModeTextView;

  @NonNull
  public final TextView remainingTimeMessage;

  @NonNull
  public final TextView selectTestModeDesc;

  @NonNull
  public final TextView testModeMessage;

  @NonNull
  public final RelativeLayout timedMode;

  @NonNull
  public final AppCompatTextView timedModeTextView;

  @NonNull
  public final SwitchCompat timedSwitchButton;

  @NonNull
  public final RelativeLayout tutorMode;

  @NonNull
  public final AppCompatTextView tutorModeTextView;

  @NonNull
  public final SwitchCompat tutorSwitchButton;

  /**
   * The view parameters come in the sorted order of the field names, not in layout order. Several
   * parameters share a type, such as the four Buttons, so a subclass must match each view to the
   * right position.
   */
  protected EditTestModeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout EditModeLayout, Button cancelButton, Button cancelButtonForConfirmation,
      Button confirmBtn, Button confirmBtnForConfirmation, LinearLayout confirmLayout,
      LinearLayout editTestModeParentLayout, AppCompatTextView editTestModeTextView,
      TextView remainingTimeMessage, TextView selectTestModeDesc, TextView testModeMessage,
      RelativeLayout timedMode, AppCompatTextView timedModeTextView, SwitchCompat timedSwitchButton,
      RelativeLayout tutorMode, AppCompatTextView tutorModeTextView,
      SwitchCompat tutorSwitchButton) {
    // _localFieldCount is the number of observables the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.EditModeLayout = EditModeLayout;
    this.cancelButton = cancelButton;
    this.cancelButtonForConfirmation = cancelButtonForConfirmation;
    this.confirmBtn = confirmBtn;
    this.confirmBtnForConfirmation = confirmBtnForConfirmation;
    this.confirmLayout = confirmLayout;
    this.editTestModeParentLayout = editTestModeParentLayout;
    this.editTestModeTextView = editTestModeTextView;
    this.remainingTimeMessage = remainingTimeMessage;
    this.selectTestModeDesc = selectTestModeDesc;
    this.testModeMessage = testModeMessage;
    this.timedMode = timedMode;
    this.timedModeTextView = timedModeTextView;
    this.timedSwitchButton = timedSwitchButton;
    this.tutorMode = tutorMode;
    this.tutorModeTextView = tutorModeTextView;
    this.tutorSwitchButton = tutorSwitchButton;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, which may be null.
   */
  @NonNull
  public static EditTestModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static EditTestModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EditTestModeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_test_mode_dialog, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and without attaching.
   */
  @NonNull
  public static EditTestModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static EditTestModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EditTestModeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_test_mode_dialog, null, false, component);
  }

  /**
   * Use this for a view already inflated from edit_test_mode_dialog.
   */
  public static EditTestModeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static EditTestModeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditTestModeDialogBinding)bind(component, view, R.layout.edit_test_mode_dialog);
  }
}
