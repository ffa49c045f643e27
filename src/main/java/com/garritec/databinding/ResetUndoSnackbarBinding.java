/*
 * Abstract binding for the reset_undo_snackbar layout, exposing its root LinearLayout, message
 * text and undo button plus one countdownTimer observable variable. Every inflate and bind factory
 * ends in ViewDataBinding with the same layout id. The overloads without a component pass
 * DataBindingUtil's default component, and the overloads that take an explicit component are
 * deprecated.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ResetUndoSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final Button undo;

  /**
   * Stored by the subclass's setCountdownTimer; this getter only returns the last value set, which
   * may be null.
   */
  @Bindable
  protected ObservableInt mCountdownTimer;

  protected ResetUndoSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout master, CustomTextView message, Button undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.master = master;
    this.message = message;
    this.undo = undo;
  }

  /**
   * Implementations must also subscribe to the observable so later count changes refresh the view.
   */
  public abstract void setCountdownTimer(@Nullable ObservableInt countdownTimer);

  @Nullable
  public ObservableInt getCountdownTimer() {
    return mCountdownTimer;
  }

  @NonNull
  public static ResetUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // new view is added to root.
    return ViewDataBinding.<ResetUndoSnackbarBinding>inflateInternal(inflater, R.layout.reset_undo_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static ResetUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ResetUndoSnackbarBinding>inflateInternal(inflater, R.layout.reset_undo_snackbar, null, false, component);
  }

  public static ResetUndoSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetUndoSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (ResetUndoSnackbarBinding)bind(component, view, R.layout.reset_undo_snackbar);
  }
}
