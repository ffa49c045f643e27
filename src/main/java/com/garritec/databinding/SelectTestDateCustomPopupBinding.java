/*
 * Declares typed handles for the views of the test-date popup layout, one bindable
 * ObservableBoolean for the confirm button's enabled state, and static factories. Each inflate
 * overload without a component argument passes DataBindingUtil's default component to the
 * deprecated overload, which calls inflateInternal with select_test_date_custom_popup. The bind
 * overloads work the same way for a view that is already inflated. Subclasses supply
 * setIsConfirmBtnEnabled, and getIsConfirmBtnEnabled returns whatever that setter stored in
 * mIsConfirmBtnEnabled.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SelectTestDateCustomPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeTestDatePopup;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final CustomTextView testDateHeaderDescTv;

  @NonNull
  public final CustomTextView testDateHeaderTv;

  @NonNull
  public final CustomTextView testDateSelectSpinner;

  @Bindable
  protected ObservableBoolean mIsConfirmBtnEnabled;

  protected SelectTestDateCustomPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeTestDatePopup, Button confirmBtn, CustomTextView testDateHeaderDescTv,
      CustomTextView testDateHeaderTv, CustomTextView testDateSelectSpinner) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 1 for the ObservableBoolean.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTestDatePopup = closeTestDatePopup;
    this.confirmBtn = confirmBtn;
    this.testDateHeaderDescTv = testDateHeaderDescTv;
    this.testDateHeaderTv = testDateHeaderTv;
    this.testDateSelectSpinner = testDateSelectSpinner;
  }

  public abstract void setIsConfirmBtnEnabled(@Nullable ObservableBoolean isConfirmBtnEnabled);

  @Nullable
  public ObservableBoolean getIsConfirmBtnEnabled() {
    return mIsConfirmBtnEnabled;
  }

  @NonNull
  public static SelectTestDateCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTestDateCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated view is not added to root, though root can still
    // supply layout params.
    return ViewDataBinding.<SelectTestDateCustomPopupBinding>inflateInternal(inflater, R.layout.select_test_date_custom_popup, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTestDateCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTestDateCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view that gets no layout params from a
    // container.
    return ViewDataBinding.<SelectTestDateCustomPopupBinding>inflateInternal(inflater, R.layout.select_test_date_custom_popup, null, false, component);
  }

  @NonNull
  public static SelectTestDateCustomPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectTestDateCustomPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view coming from select_test_date_custom_popup, so that this layout's
    // binding class is chosen.
    return (SelectTestDateCustomPopupBinding)bind(component, view, R.layout.select_test_date_custom_popup);
  }
}
