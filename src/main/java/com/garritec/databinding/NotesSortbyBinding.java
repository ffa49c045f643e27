/*
 * Exposes the views of the notes_sortby layout (a done button, a header, four radio buttons, a
 * RadioGroup and the root ConstraintLayout) and provides static methods that build a binding by
 * inflating the layout or by attaching to an existing view. The fields are final and set once by
 * the subclass constructor, so they refer to the same views for the binding's whole life.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NotesSortbyBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView doneBtn;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final ConstraintLayout notesSortbyMaster;

  @NonNull
  public final AppCompatRadioButton radioClientNeeds;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton radioQid;

  @NonNull
  public final AppCompatRadioButton radioSubject;

  @NonNull
  public final AppCompatRadioButton radioSystem;

  /**
   * Only subclasses call this; _localFieldCount is passed straight to ViewDataBinding as the
   * number of observables the subclass watches.
   */
  protected NotesSortbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView doneBtn, CustomTextView header, ConstraintLayout notesSortbyMaster,
      AppCompatRadioButton radioClientNeeds, RadioGroup radioGroup, AppCompatRadioButton radioQid,
      AppCompatRadioButton radioSubject, AppCompatRadioButton radioSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneBtn = doneBtn;
    this.header = header;
    this.notesSortbyMaster = notesSortbyMaster;
    this.radioClientNeeds = radioClientNeeds;
    this.radioGroup = radioGroup;
    this.radioQid = radioQid;
    this.radioSubject = radioSubject;
    this.radioSystem = radioSystem;
  }

  @NonNull
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; root provides layout parameters and takes the
    // view as a child only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses inflateInternal with the notes_sortby layout; component is handed to the created
    // binding.
    return ViewDataBinding.<NotesSortbyBinding>inflateInternal(inflater, R.layout.notes_sortby, root, attachToRoot, component);
  }

  @NonNull
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesSortbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotesSortbyBinding>inflateInternal(inflater, R.layout.notes_sortby, null, false, component);
  }

  public static NotesSortbyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated notes_sortby layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesSortbyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type.
    return (NotesSortbyBinding)bind(component, view, R.layout.notes_sortby);
  }
}
