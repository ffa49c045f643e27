/*
 * Declares the typed view holder for the sim_test_extended_time_dialog_layout layout. It has one
 * public final field for each view with an id, plus two nullable Boolean variables, isForCAT and
 * isForMPRE. The static inflate and bind methods get an instance through ViewDataBinding, which
 * returns the concrete subclass. That subclass fills these fields and turns the two variables into
 * the text of extendedTimeDesc. Callers set the variables through the abstract setters. The view
 * changes on the next rebind, not during the setter call.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Each view is assigned once in the constructor and never replaced, so callers may keep references
 * to these fields for as long as they keep the binding.
 */
public abstract class SimTestExtendedTimeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView backBtn;

  @NonNull
  public final CustomTextView catExamInformationHeader;

  @NonNull
  public final LinearLayout catExamInformationLayout;

  @NonNull
  public final CustomTextView catExpirationTv;

  @NonNull
  public final CustomTextView catNextBtn;

  @NonNull
  public final CustomTextView closeDialogBtn;

  @NonNull
  public final CustomTextView dialogFooter;

  @NonNull
  public final RadioButton doubleTimeRadioBtn;

  @NonNull
  public final CustomTextView examInformationHeader;

  @NonNull
  public final CustomTextView expirationTv;

  @NonNull
  public final CustomTextView extendedTimeDesc;

  @NonNull
  public final CustomTextView extendedTimeHeader;

  @NonNull
  public final RadioButton extendedTimeRadioBtn;

  @NonNull
  public final RadioButton extraTimeRadioBtn;

  @NonNull
  public final LinearLayout nclexExmaInformationLayout;

  @NonNull
  public final CustomTextView nextBtn;

  @NonNull
  public final CustomTextView pharmacyExamInformationHeader;

  @NonNull
  public final LinearLayout pharmacyExamInformationLayout;

  @NonNull
  public final CustomTextView pharmacyNextBtn;

  @NonNull
  public final RadioGroup selectedTimeRadioGroup;

  @NonNull
  public final LinearLayout simStartTestDialog;

  @NonNull
  public final LinearLayout simTestExtendedTimeLayout;

  @NonNull
  public final RadioButton standardTimeRadioBtn;

  @NonNull
  public final CustomTextView startTestBtn;

  /**
   * Last value passed to setIsForCAT. Null is allowed and is read as false when the subclass picks
   * the description text.
   */
  @Bindable
  protected Boolean mIsForCAT;

  /**
   * Last value passed to setIsForMPRE. It is consulted only when isForCAT reads as false, and null
   * is again read as false.
   */
  @Bindable
  protected Boolean mIsForMPRE;

  /**
   * The subclass passes views already found in the inflated hierarchy, in exactly this parameter
   * order. _localFieldCount is the number of observable fields the binding watches and goes to
   * ViewDataBinding unchanged.
   */
  protected SimTestExtendedTimeDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView backBtn, CustomTextView catExamInformationHeader,
      LinearLayout catExamInformationLayout, CustomTextView catExpirationTv,
      CustomTextView catNextBtn, CustomTextView closeDialogBtn, CustomTextView dialogFooter,
      RadioButton doubleTimeRadioBtn, CustomTextView examInformationHeader,
      CustomTextView expirationTv, CustomTextView extendedTimeDesc,
      CustomTextView extendedTimeHeader, RadioButton extendedTimeRadioBtn,
      RadioButton extraTimeRadioBtn, LinearLayout nclexExmaInformationLayout,
      CustomTextView nextBtn, CustomTextView pharmacyExamInformationHeader,
      LinearLayout pharmacyExamInformationLayout, CustomTextView pharmacyNextBtn,
      RadioGroup selectedTimeRadioGroup, LinearLayout simStartTestDialog,
      LinearLayout simTestExtendedTimeLayout, RadioButton standardTimeRadioBtn,
      CustomTextView startTestBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.catExamInformationHeader = catExamInformationHeader;
    this.catExamInformationLayout = catExamInformationLayout;
    this.catExpirationTv = catExpirationTv;
    this.catNextBtn = catNextBtn;
    this.closeDialogBtn = closeDialogBtn;
    this.dialogFooter = dialogFooter;
    this.doubleTimeRadioBtn = doubleTimeRadioBtn;
    this.examInformationHeader = examInformationHeader;
    this.expirationTv = expirationTv;
    this.extendedTimeDesc = extendedTimeDesc;
    this.extendedTimeHeader = extendedTimeHeader;
    this.extendedTimeRadioBtn = extendedTimeRadioBtn;
    this.extraTimeRadioBtn = extraTimeRadioBtn;
    this.nclexExmaInformationLayout = nclexExmaInformationLayout;
    this.nextBtn = nextBtn;
    this.pharmacyExamInformationHeader = pharmacyExamInformationHeader;
    this.pharmacyExamInformationLayout = pharmacyExamInformationLayout;
    this.pharmacyNextBtn = pharmacyNextBtn;
    this.selectedTimeRadioGroup = selectedTimeRadioGroup;
    this.simStartTestDialog = simStartTestDialog;
    this.simTestExtendedTimeLayout = simTestExtendedTimeLayout;
    this.standardTimeRadioBtn = standardTimeRadioBtn;
    this.startTestBtn = startTestBtn;
  }

  /**
   * Implementations store the value and mark it dirty. The description text changes only when
   * pending bindings run, not inside this call.
   */
  public abstract void setIsForCAT(@Nullable Boolean isForCAT);

  /**
   * Returns the value as stored, including null, not the false it is treated as during binding.
   */
  @Nullable
  public Boolean getIsForCAT() {
    return mIsForCAT;
  }

  public abstract void setIsForMPRE(@Nullable Boolean isForMPRE);

  @Nullable
  public Boolean getIsForMPRE() {
    return mIsForMPRE;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * parameters and the caller must add the returned root view itself.
   */
  @NonNull
  public static SimTestExtendedTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SimTestExtendedTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and wraps it in the binding class registered for this layout id, so the
    // object returned is the concrete subclass.
    return ViewDataBinding.<SimTestExtendedTimeDialogLayoutBinding>inflateInternal(inflater, R.layout.sim_test_extended_time_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SimTestExtendedTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SimTestExtendedTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<SimTestExtendedTimeDialogLayoutBinding>inflateInternal(inflater, R.layout.sim_test_extended_time_dialog_layout, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating a new one. The cast below
   * relies on the view coming from sim_test_extended_time_dialog_layout.
   */
  @NonNull
  public static SimTestExtendedTimeDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SimTestExtendedTimeDialogLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SimTestExtendedTimeDialogLayoutBinding)bind(component, view, R.layout.sim_test_extended_time_dialog_layout);
  }
}
