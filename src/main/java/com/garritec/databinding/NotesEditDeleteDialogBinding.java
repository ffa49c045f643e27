/*
 * Abstract binding for the notes_edit_delete_dialog layout. It holds final references to six views
 * and one bindable question-id string. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.notes_edit_delete_dialog. The subclass must implement setQId.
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
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NotesEditDeleteDialogBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancel;

  @NonNull
  public final CustomTextView deleteNote;

  @NonNull
  public final CustomTextView editNote;

  @NonNull
  public final CustomTextView info;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView qid;

  /**
   * Written only through setQId. It is null until setQId is first called.
   */
  @Bindable
  protected String mQId;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already resolved and cast from the layout.
   */
  protected NotesEditDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView cancel, CustomTextView deleteNote, CustomTextView editNote, CustomTextView info,
      LinearLayout master, CustomTextView qid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.deleteNote = deleteNote;
    this.editNote = editNote;
    this.info = info;
    this.master = master;
    this.qid = qid;
  }

  /**
   * The implementation is expected to store the value and schedule a rebind. getQId only returns
   * the stored field.
   */
  public abstract void setQId(@Nullable String QId);

  @Nullable
  public String getQId() {
    return mQId;
  }

  @NonNull
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root is only used to
    // work out layout params.
    return ViewDataBinding.<NotesEditDeleteDialogBinding>inflateInternal(inflater, R.layout.notes_edit_delete_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesEditDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root and attachToRoot false, the layout params of the top-level element are not
    // resolved against any parent.
    return ViewDataBinding.<NotesEditDeleteDialogBinding>inflateInternal(inflater, R.layout.notes_edit_delete_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static NotesEditDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotesEditDeleteDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of an inflated notes_edit_delete_dialog layout for the cast to
    // hold.
    return (NotesEditDeleteDialogBinding)bind(bindingComponent, view, R.layout.notes_edit_delete_dialog);
  }
}
