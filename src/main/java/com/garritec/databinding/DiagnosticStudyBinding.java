/*
 * Declares the views and bindable variables for bindings of the diagnostic_study layout: an
 * add-row text view, a list container, a string list, a DataBindingHandlers handler and an integer
 * colour mode. Subclasses implement the three setters, while the static inflate and bind methods
 * obtain the concrete binding through ViewDataBinding and DataBindingUtil.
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
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.fragment.DataBindingHandlers;

public abstract class DiagnosticStudyBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addDiagnosisRow;

  @NonNull
  public final LinearLayout diagnosisStudyList;

  @Bindable
  protected ObservableList<String> mDiagnosticStudyList;

  @Bindable
  protected DataBindingHandlers mHandler;

  @Bindable
  protected int mColorMode;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the two views come
   * from the inflated layout.
   */
  protected DiagnosticStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView addDiagnosisRow, LinearLayout diagnosisStudyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDiagnosisRow = addDiagnosisRow;
    this.diagnosisStudyList = diagnosisStudyList;
  }

  public abstract void setDiagnosticStudyList(@Nullable ObservableList<String> DiagnosticStudyList);

  @Nullable
  public ObservableList<String> getDiagnosticStudyList() {
    return mDiagnosticStudyList;
  }

  public abstract void setHandler(@Nullable DataBindingHandlers Handler);

  @Nullable
  public DataBindingHandlers getHandler() {
    return mHandler;
  }

  public abstract void setColorMode(int ColorMode);

  public int getColorMode() {
    return mColorMode;
  }

  @NonNull
  public static DiagnosticStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; the deprecated overload lets a caller
    // supply one instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosticStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiagnosticStudyBinding>inflateInternal(inflater, R.layout.diagnostic_study, root, attachToRoot, component);
  }

  @NonNull
  public static DiagnosticStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiagnosticStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is not attached to any view group.
    return ViewDataBinding.<DiagnosticStudyBinding>inflateInternal(inflater, R.layout.diagnostic_study, null, false, component);
  }

  public static DiagnosticStudyBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from diagonal_study instead of inflating a new
    // one, again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiagnosticStudyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiagnosticStudyBinding)bind(component, view, R.layout.diagnostic_study);
  }
}
