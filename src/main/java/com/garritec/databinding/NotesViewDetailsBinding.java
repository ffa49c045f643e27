/*
 * Declares the typed base for the notes_view_details layout binding. It holds the four views found
 * in the layout, two bindable variables (an edit-mode flag and a note) and static factories. Each
 * inflate overload ends in inflateInternal with the layout id, and each bind overload casts the
 * binding that ViewDataBinding.bind attaches to an already inflated view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses implement the setters, and the
 * getters return only what those setters store in the protected fields.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.NotesKotlin;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NotesViewDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText editText;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout viewNotesMaster;

  @NonNull
  public final CustomTextView viewText;

  /**
   * Protected so the implementing subclass can assign it in setIsEditMode; it stays null until a
   * value is set.
   */
  @Bindable
  protected ObservableBoolean mIsEditMode;

  @Bindable
  protected NotesKotlin mNote;

  protected NotesViewDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText editText, CustomTextView header, LinearLayout viewNotesMaster,
      CustomTextView viewText) {
    // _localFieldCount tells the base class how many observable slots the subclass may use with
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.header = header;
    this.viewNotesMaster = viewNotesMaster;
    this.viewText = viewText;
  }

  public abstract void setIsEditMode(@Nullable ObservableBoolean isEditMode);

  public abstract void setNote(@Nullable NotesKotlin note);

  @Nullable
  public ObservableBoolean getIsEditMode() {
    return mIsEditMode;
  }

  @Nullable
  public NotesKotlin getNote() {
    return mNote;
  }

  @NonNull
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<NotesViewDetailsBinding>inflateInternal(inflater, R.layout.notes_view_details, root, attachToRoot, component);
  }

  @NonNull
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesViewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<NotesViewDetailsBinding>inflateInternal(inflater, R.layout.notes_view_details, null, false, component);
  }

  public static NotesViewDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesViewDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated notes_view_details layout, since the
    // binding is looked up for that layout id.
    return (NotesViewDetailsBinding)bind(component, view, R.layout.notes_view_details);
  }
}
