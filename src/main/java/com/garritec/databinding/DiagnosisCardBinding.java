/*
 * Declares the typed handle for the diagnosis_card layout: three view fields and four bindable
 * values (a color mode, a diagnosis record, a handler and an index) with getters. Static factories
 * either inflate the layout or bind an already inflated view. Setters are abstract, so a concrete
 * subclass decides how a new value marks views for rebinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Step2CsDiagnosisKotlin;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.fragment.DataBindingHandlers;

public abstract class DiagnosisCardBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addDiagnosisRow;

  @NonNull
  public final CustomEditText diagnosisTitle;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Getters return these fields directly; only subclass setters write them.
   */
  @Bindable
  protected int mColorMode;

  @Bindable
  protected Step2CsDiagnosisKotlin mData1;

  @Bindable
  protected DataBindingHandlers mHandler;

  @Bindable
  protected int mIndex;

  /**
   * Stores the view references supplied by the subclass; _localFieldCount is passed through as the
   * number of observable slots.
   */
  protected DiagnosisCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView addDiagnosisRow, CustomEditText diagnosisTitle, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDiagnosisRow = addDiagnosisRow;
    this.diagnosisTitle = diagnosisTitle;
    this.headerLayout = headerLayout;
  }

  public abstract void setColorMode(int colorMode);

  public int getColorMode() {
    return mColorMode;
  }

  public abstract void setData1(Step2CsDiagnosisKotlin data1);

  public Step2CsDiagnosisKotlin getData1() {
    return mData1;
  }

  public abstract void setHandler(DataBindingHandlers handler);

  public DataBindingHandlers getHandler() {
    return mHandler;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  @NonNull
  public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<DiagnosisCardBinding>inflateInternal(inflater, R.layout.diagnosis_card, root, attachToRoot, component);
  }

  @NonNull
  public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiagnosisCardBinding>inflateInternal(inflater, R.layout.diagnosis_card, null, false, component);
  }

  public static DiagnosisCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnosisCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view under the diagnosis_card layout id and casts the result to
    // this type.
    return (DiagnosisCardBinding)bind(component, view, R.layout.diagnosis_card);
  }
}
