/*
 * Holds typed references to three views of the bury_flashcard_snackbar layout and offers static
 * factories that inflate that layout or attach to an existing view. Every inflate and bind
 * overload ends in ViewDataBinding with R.layout.bury_flashcard_snackbar, and the overloads with
 * no component argument pass DataBindingUtil's default component. The class declares no bindable
 * variables.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class BuryFlashcardSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView dismiss;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView message;

  /**
   * A subclass finds the views and passes them in. _localFieldCount is the number of observable
   * fields that subclass tracks.
   */
  protected BuryFlashcardSnackbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView dismiss, LinearLayout master, CustomTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
    this.master = master;
    this.message = message;
  }

  @NonNull
  public static BuryFlashcardSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuryFlashcardSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated tree is added to root. Otherwise root only supplies
    // layout parameters, and a null root gives none.
    return ViewDataBinding.<BuryFlashcardSnackbarBinding>inflateInternal(inflater, R.layout.bury_flashcard_snackbar, root, attachToRoot, component);
  }

  @NonNull
  public static BuryFlashcardSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuryFlashcardSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the view tree is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<BuryFlashcardSnackbarBinding>inflateInternal(inflater, R.layout.bury_flashcard_snackbar, null, false, component);
  }

  @NonNull
  public static BuryFlashcardSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BuryFlashcardSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a bury_flashcard_snackbar layout, because the
    // binding is looked up by that layout id.
    return (BuryFlashcardSnackbarBinding)bind(component, view, R.layout.bury_flashcard_snackbar);
  }
}
