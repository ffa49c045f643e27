/*
 * Declares the typed handle for the custom_ubook_with_progress_cardview layout. It holds the card,
 * two text views and the progress bar as final fields and keeps the bound Syllabus, while a
 * concrete subclass supplies setSyllabus and the view updates. Callers get an instance from an
 * inflate overload, which builds the view tree from the layout, or from bind, which wraps a tree
 * that already exists. The shorter overloads pass the default binding component on to the longer
 * ones.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomUbookWithProgressCardviewBinding extends ViewDataBinding {
  @NonNull
  public final CardView uBookCardView;

  @NonNull
  public final CustomTextView uBookCompletedByTotalProgress;

  @NonNull
  public final CustomTextView uBookName;

  @NonNull
  public final ProgressBar uBookProgressBar;

  /**
   * Holds the value last passed to setSyllabus; getSyllabus only reads it, so it is null until a
   * syllabus is set.
   */
  @Bindable
  protected Syllabus mSyllabus;

  protected CustomUbookWithProgressCardviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView uBookCardView, CustomTextView uBookCompletedByTotalProgress,
      CustomTextView uBookName, ProgressBar uBookProgressBar) {
    // Each view argument goes into a final field once, so these references never change for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.uBookCardView = uBookCardView;
    this.uBookCompletedByTotalProgress = uBookCompletedByTotalProgress;
    this.uBookName = uBookName;
    this.uBookProgressBar = uBookProgressBar;
  }

  public abstract void setSyllabus(@Nullable Syllabus syllabus);

  @Nullable
  public Syllabus getSyllabus() {
    return mSyllabus;
  }

  @NonNull
  public static CustomUbookWithProgressCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUbookWithProgressCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the card is not added to root, though root, if given, still
    // supplies layout parameters.
    return ViewDataBinding.<CustomUbookWithProgressCardviewBinding>inflateInternal(inflater, R.layout.custom_ubook_with_progress_cardview, root, attachToRoot, component);
  }

  @NonNull
  public static CustomUbookWithProgressCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomUbookWithProgressCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<CustomUbookWithProgressCardviewBinding>inflateInternal(inflater, R.layout.custom_ubook_with_progress_cardview, null, false, component);
  }

  public static CustomUbookWithProgressCardviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomUbookWithProgressCardviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this same layout, which bind identifies by its resource
    // id.
    return (CustomUbookWithProgressCardviewBinding)bind(component, view, R.layout.custom_ubook_with_progress_cardview);
  }
}
