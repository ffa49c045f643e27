/*
 * Declares the view fields and one bindable ObservableInt for the flashcard_bulk_undo_snackbar
 * layout, and leaves setCountdownTimer to the concrete binding. The static inflate methods inflate
 * that layout and return its binding; the overloads without a component pass the default one from
 * DataBindingUtil. bind attaches a binding to a view that already holds the layout.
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

public abstract class FlashcardBulkUndoSnackbarBinding extends ViewDataBinding {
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
   * Kept in the base class so getCountdownTimer can return it; in the code shown, only
   * setCountdownTimer in the subclass assigns it and registers it for changes.
   */
  @Bindable
  protected ObservableInt mCountdownTimer;

  protected FlashcardBulkUndoSnackbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttons, CustomTextView dismiss, LinearLayout master,
      CustomTextView message, CustomTextView undo) {
    // The views arrive already resolved; _localFieldCount sets how many observables the binding
    // can watch.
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

  @NonNull
  public static FlashcardBulkUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashcardBulkUndoSnackbarBinding>inflateInternal(inflater, R.layout.flashcard_bulk_undo_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardBulkUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkUndoSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<FlashcardBulkUndoSnackbarBinding>inflateInternal(inflater, R.layout.flashcard_bulk_undo_snackbar, null, false, component);
  }

  public static FlashcardBulkUndoSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardBulkUndoSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view using the flashcard_bulk_undo_snackbar layout id and casts it
    // to this type.
    return (FlashcardBulkUndoSnackbarBinding)bind(component, view, R.layout.flashcard_bulk_undo_snackbar);
  }
}
