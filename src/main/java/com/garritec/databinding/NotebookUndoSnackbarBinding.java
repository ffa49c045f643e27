/*
 * Exposes the views of the notebook_undo_snackbar layout as final fields and holds two bound
 * values, a countdown counter and a message string, for a concrete subclass to apply to those
 * views. Callers get an instance from an inflate overload, which builds the views from the layout,
 * or from bind, which wraps a view already built from that layout. Each overload without a
 * component argument passes DataBindingUtil's default component. The setters are abstract, so the
 * subclass decides how a new value marks views for refresh, while the getters only return the
 * stored fields, which are null until set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NotebookUndoSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final CustomTextView dismiss;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final CustomTextView undo;

  /**
   * An ObservableInt rather than a plain int, so later set calls on the same object can refresh
   * the undo text without calling the setter again.
   */
  @Bindable
  protected ObservableInt mCountdownTimer;

  @Bindable
  protected String mMessage;

  protected NotebookUndoSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttons, CustomTextView dismiss, LinearLayout master, CustomTextView message,
      CustomTextView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.dismiss = dismiss;
    this.master = master;
    this.message = message;
    this.undo = undo;
  }

  public abstract void setCountdownTimer(@Nullable ObservableInt countdownTimer);

  @Nullable
  public ObservableInt getCountdownTimer() {
    return mCountdownTimer;
  }

  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  @NonNull
  public static NotebookUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root still supplies layout params, but the
    // caller must add the returned view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotebookUndoSnackbarBinding>inflateInternal(inflater, R.layout.notebook_undo_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<NotebookUndoSnackbarBinding>inflateInternal(inflater, R.layout.notebook_undo_snackbar, null, false, component);
  }

  public static NotebookUndoSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookUndoSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from notebook_undo_snackbar.
    return (NotebookUndoSnackbarBinding)bind(component, view, R.layout.notebook_undo_snackbar);
  }
}
