/*
 * Declares the typed view holder and variable contract for the test_date_popup_activity layout. It
 * keeps the layout's widgets as final fields and four bindable variables, and offers static
 * inflate and bind entry points that return the concrete subclass matching the current layout
 * configuration. Two subclasses here implement it, a default one and an sw600dp one, which differ
 * in which views exist and where they sit in the mapped views array. The setters are abstract, so
 * each subclass stores the value, marks its own dirty bits and schedules a rebind, while the
 * getters return the last stored value.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class TestDatePopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonFooter;

  @NonNull
  public final CalendarView calendarView;

  /**
   * The only view field allowed to be null: the default-layout subclass passes null here, while
   * the sw600dp subclass passes the ImageView found in that layout.
   */
  @Nullable
  public final ImageView cpaCalenderImage;

  @NonNull
  public final LinearLayout cpaCalenderLayout;

  @NonNull
  public final CustomTextView laterBtn;

  @NonNull
  public final CustomTextView showErrorErrorTV;

  @NonNull
  public final CustomTextView submitBtn;

  @NonNull
  public final CustomTextView testDateHeaderTv;

  @NonNull
  public final CardView testDatePopupLayout;

  /**
   * Held as an observable, so subclasses can listen to the holder itself and rebind on a later
   * set(), not only when a new holder is assigned.
   */
  @Bindable
  protected ObservableBoolean mShowErrorMessage;

  @Bindable
  protected Boolean mIsTablet;

  @Bindable
  protected ObservableBoolean mIsDateError;

  /**
   * Plain Boolean, so a change is seen only when the setter is called again; a null value is bound
   * as false.
   */
  @Bindable
  protected Boolean mIsDateSet;

  /**
   * Receives views already cast and ordered by the subclass from its mapped array;
   * _localFieldCount sizes the table of observed objects, and both subclasses here pass 2 for the
   * two observable flags.
   */
  protected TestDatePopupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonFooter, CalendarView calendarView, ImageView cpaCalenderImage,
      LinearLayout cpaCalenderLayout, CustomTextView laterBtn, CustomTextView showErrorErrorTV,
      CustomTextView submitBtn, CustomTextView testDateHeaderTv, CardView testDatePopupLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFooter = buttonFooter;
    this.calendarView = calendarView;
    this.cpaCalenderImage = cpaCalenderImage;
    this.cpaCalenderLayout = cpaCalenderLayout;
    this.laterBtn = laterBtn;
    this.showErrorErrorTV = showErrorErrorTV;
    this.submitBtn = submitBtn;
    this.testDateHeaderTv = testDateHeaderTv;
    this.testDatePopupLayout = testDatePopupLayout;
  }

  /**
   * Implementations register the new holder in observed slot 0 before storing it, then request a
   * rebind.
   */
  public abstract void setShowErrorMessage(@Nullable ObservableBoolean showErrorMessage);

  public ObservableBoolean getShowErrorMessage() {
    return mShowErrorMessage;
  }

  public abstract void setIsTablet(@Nullable Boolean isTablet);

  public Boolean getIsTablet() {
    return mIsTablet;
  }

  public abstract void setIsDateError(@Nullable ObservableBoolean isDateError);

  public ObservableBoolean getIsDateError() {
    return mIsDateError;
  }

  public abstract void setIsDateSet(@Nullable Boolean isDateSet);

  public Boolean getIsDateSet() {
    return mIsDateSet;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the caller adds the view itself.
   */
  @NonNull
  public static TestDatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the concrete subclass through the layout id, so callers never construct an
    // implementation directly.
    return ViewDataBinding.<TestDatePopupActivityBinding>inflateInternal(inflater, R.layout.test_date_popup_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a view
   * tree.
   */
  @NonNull
  public static TestDatePopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestDatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TestDatePopupActivityBinding>inflateInternal(inflater, R.layout.test_date_popup_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from test_date_popup_activity rather than inflating a
   * new one.
   */
  public static TestDatePopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestDatePopupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TestDatePopupActivityBinding)bind(component, view, R.layout.test_date_popup_activity);
  }
}
