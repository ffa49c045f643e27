/*
 * Typed holder for the views of the annotate_popup_activity layout, with no bindable variables.
 * Its inflate and bind factories pass R.layout.annotate_popup_activity to ViewDataBinding, which
 * returns the concrete binding for whichever variant of the layout was inflated. The
 * default-layout and sw600dp subclasses fill different subsets of the ten view fields. A field
 * whose view is absent from the inflated variant holds null despite its @NonNull mark:
 * annotationAddLayout, barrier and closeButton in the default variant, and bottomSheetLayout in
 * the sw600dp one. Callers should know which variant they have before using those four fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AnnotatePopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText annotateET;

  @NonNull
  public final ConstraintLayout annotationAddLayout;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final CustomTextView deleteButton;

  @NonNull
  public final CustomTextView editButton;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomTextView saveButton;

  @NonNull
  public final CustomTextView titleTv;

  /**
   * Arguments follow field order; each subclass passes null for views its layout lacks, so the
   * constructor never checks them.
   */
  protected AnnotatePopupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText annotateET, ConstraintLayout annotationAddLayout, Barrier barrier,
      LinearLayout bottomSheetLayout, CustomTextView closeButton, CustomTextView deleteButton,
      CustomTextView editButton, LinearLayout headerLayout, CustomTextView saveButton,
      CustomTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annotateET = annotateET;
    this.annotationAddLayout = annotationAddLayout;
    this.barrier = barrier;
    this.bottomSheetLayout = bottomSheetLayout;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.headerLayout = headerLayout;
    this.saveButton = saveButton;
    this.titleTv = titleTv;
  }

  @NonNull
  public static AnnotatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers avoid the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnotatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id, not the caller, decides which concrete variant comes back.
    return ViewDataBinding.<AnnotatePopupActivityBinding>inflateInternal(inflater, R.layout.annotate_popup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AnnotatePopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnotatePopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied to the root.
    return ViewDataBinding.<AnnotatePopupActivityBinding>inflateInternal(inflater, R.layout.annotate_popup_activity, null, false, component);
  }

  public static AnnotatePopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnotatePopupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an annotate_popup_activity inflation, since the result is cast
    // to this type.
    return (AnnotatePopupActivityBinding)bind(component, view, R.layout.annotate_popup_activity);
  }
}
