/*
 * Gives typed access to the view_message_snackbar layout. It keeps the three text views found in
 * it and three nullable bindable values: an undo-action flag, a show-action-button flag and the
 * label text. The getters read the protected fields, and a subclass must implement the setters.
 * Static inflate methods build the binding from a LayoutInflater, with or without a parent, and
 * bind methods attach it to a view that is already inflated. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which take it as Object.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ViewMessageSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView actionButton;

  @NonNull
  public final CustomTextView dismissSnackbarButton;

  @NonNull
  public final CustomTextView messageSentText;

  /**
   * Boxed Boolean and String fields may be null, and the getters return null until a setter stores
   * a value.
   */
  @Bindable
  protected Boolean mIsUndoAction;

  @Bindable
  protected Boolean mShowActionButton;

  @Bindable
  protected String mSnackBarLabel;

  /**
   * Stores the view references supplied by the subclass and forwards the count of observable local
   * fields.
   */
  protected ViewMessageSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView actionButton, CustomTextView dismissSnackbarButton,
      CustomTextView messageSentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dismissSnackbarButton = dismissSnackbarButton;
    this.messageSentText = messageSentText;
  }

  /**
   * Abstract, so the subclass decides how a new value marks the views for rebinding.
   */
  public abstract void setIsUndoAction(@Nullable Boolean isUndoAction);

  @Nullable
  public Boolean getIsUndoAction() {
    return mIsUndoAction;
  }

  public abstract void setShowActionButton(@Nullable Boolean showActionButton);

  @Nullable
  public Boolean getShowActionButton() {
    return mShowActionButton;
  }

  public abstract void setSnackBarLabel(@Nullable String snackBarLabel);

  @Nullable
  public String getSnackBarLabel() {
    return mSnackBarLabel;
  }

  /**
   * With a parent and attachToRoot false, LayoutInflater uses the parent only for layout
   * parameters.
   */
  @NonNull
  public static ViewMessageSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_message_snackbar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ViewMessageSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed snackbar layout id and returns the binding the library creates for it.
    return ViewDataBinding.<ViewMessageSnackbarBinding>inflateInternal(inflater, R.layout.view_message_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.view_message_snackbar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ViewMessageSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout with no parent and without attaching it.
    return ViewDataBinding.<ViewMessageSnackbarBinding>inflateInternal(inflater, R.layout.view_message_snackbar, null, false, component);
  }

  /**
   * Uses the default component, so it behaves like the deprecated overload below.
   */
  public static ViewMessageSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ViewMessageSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (ViewMessageSnackbarBinding)bind(component, view, R.layout.view_message_snackbar);
  }
}
