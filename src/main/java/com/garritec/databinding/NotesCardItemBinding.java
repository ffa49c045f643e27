/*
 * Exposes the ten views of the notes_card_item layout as final fields and stores one bound value,
 * a NotesKotlin note, for a concrete subclass to apply to those views. An instance comes from an
 * inflate overload, which builds the layout, or from bind, which wraps a view already built from
 * it. Overloads without a component argument pass DataBindingUtil's default component. setNote is
 * abstract, so how a new note marks views for refresh belongs to the subclass, and getNote only
 * returns the stored field, null until a note is set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.NotesKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class NotesCardItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView arrowBtn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView ellipsizeBtn;

  @NonNull
  public final CustomTextView noteId;

  @NonNull
  public final CustomTextView noteMainTextExpand;

  @NonNull
  public final CustomTextView noteMainTextUnexpand;

  @NonNull
  public final CustomTextView noteSystemSubject;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final ConstraintLayout notesMaster;

  @NonNull
  public final CustomTextView viewBtn;

  @Bindable
  protected NotesKotlin mNote;

  /**
   * _localFieldCount tells the base class how many observable values the subclass watches for
   * changes.
   */
  protected NotesCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView arrowBtn, View divider, CustomTextView ellipsizeBtn, CustomTextView noteId,
      CustomTextView noteMainTextExpand, CustomTextView noteMainTextUnexpand,
      CustomTextView noteSystemSubject, CardView notesCard, ConstraintLayout notesMaster,
      CustomTextView viewBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowBtn = arrowBtn;
    this.divider = divider;
    this.ellipsizeBtn = ellipsizeBtn;
    this.noteId = noteId;
    this.noteMainTextExpand = noteMainTextExpand;
    this.noteMainTextUnexpand = noteMainTextUnexpand;
    this.noteSystemSubject = noteSystemSubject;
    this.notesCard = notesCard;
    this.notesMaster = notesMaster;
    this.viewBtn = viewBtn;
  }

  public abstract void setNote(@Nullable NotesKotlin note);

  @Nullable
  public NotesKotlin getNote() {
    return mNote;
  }

  @NonNull
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, and the
    // caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotesCardItemBinding>inflateInternal(inflater, R.layout.notes_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotesCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<NotesCardItemBinding>inflateInternal(inflater, R.layout.notes_card_item, null, false, component);
  }

  public static NotesCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotesCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from notes_card_item.
    return (NotesCardItemBinding)bind(component, view, R.layout.notes_card_item);
  }
}
