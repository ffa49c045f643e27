/*
 * Exposes the views of the flashcard_bulk_btns_info_bar layout as typed final fields and holds the
 * bound DeckWithFlashcardsViewModel. The static inflate and bind factories go through
 * ViewDataBinding.inflateInternal or bind, using this layout's resource id and the default
 * component from DataBindingUtil when none is given. The concrete subclass supplies setViewmodel
 * and the code that writes model values into the views. Callers inflate or bind first, then set
 * the view model so the bar can show the selection count, the select-all state and delete or
 * restore mode.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

/**
 * Abstract so that the concrete binding supplies setViewmodel and the view updates; callers get
 * instances from the static inflate and bind methods rather than by constructing one.
 */
public abstract class FlashcardBulkBtnsInfoBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final CustomTextView cardSelectedText;

  @NonNull
  public final FrameLayout deleteOrRestore;

  @NonNull
  public final CustomTextView deleteOrRestoreIcon;

  @NonNull
  public final CustomTextView deleteOrRestoreText;

  @NonNull
  public final CustomTextView deselectAll;

  @NonNull
  public final RelativeLayout infoMaster;

  @NonNull
  public final FrameLayout moveTo;

  @NonNull
  public final CustomTextView moveToIcon;

  @NonNull
  public final CustomTextView moveToText;

  @NonNull
  public final CustomTextView numberOfSelection;

  @NonNull
  public final FrameLayout selectAll;

  @NonNull
  public final CustomTextView selectAllIcon;

  @NonNull
  public final CustomTextView selectAllText;

  /**
   * Null until setViewmodel runs; getViewmodel returns whatever the subclass last stored here,
   * including null.
   */
  @Bindable
  protected DeckWithFlashcardsViewModel mViewmodel;

  /**
   * Takes views already found in the inflated hierarchy and stores them once; _localFieldCount
   * tells the base class how many observable fields the subclass will register listeners for.
   */
  protected FlashcardBulkBtnsInfoBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttons, CustomTextView cardSelectedText,
      FrameLayout deleteOrRestore, CustomTextView deleteOrRestoreIcon,
      CustomTextView deleteOrRestoreText, CustomTextView deselectAll, RelativeLayout infoMaster,
      FrameLayout moveTo, CustomTextView moveToIcon, CustomTextView moveToText,
      CustomTextView numberOfSelection, FrameLayout selectAll, CustomTextView selectAllIcon,
      CustomTextView selectAllText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.cardSelectedText = cardSelectedText;
    this.deleteOrRestore = deleteOrRestore;
    this.deleteOrRestoreIcon = deleteOrRestoreIcon;
    this.deleteOrRestoreText = deleteOrRestoreText;
    this.deselectAll = deselectAll;
    this.infoMaster = infoMaster;
    this.moveTo = moveTo;
    this.moveToIcon = moveToIcon;
    this.moveToText = moveToText;
    this.numberOfSelection = numberOfSelection;
    this.selectAll = selectAll;
    this.selectAllIcon = selectAllIcon;
    this.selectAllText = selectAllText;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind; null is accepted
   * and leaves the views at their zero, unchecked and delete texts.
   */
  public abstract void setViewmodel(@Nullable DeckWithFlashcardsViewModel viewmodel);

  @Nullable
  public DeckWithFlashcardsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FlashcardBulkBtnsInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkBtnsInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashcardBulkBtnsInfoBarBinding>inflateInternal(inflater, R.layout.flashcard_bulk_btns_info_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardBulkBtnsInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkBtnsInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // container and gets no parent layout params.
    return ViewDataBinding.<FlashcardBulkBtnsInfoBarBinding>inflateInternal(inflater, R.layout.flashcard_bulk_btns_info_bar, null, false, component);
  }

  public static FlashcardBulkBtnsInfoBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardBulkBtnsInfoBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a flashcard_bulk_btns_info_bar inflation; the base bind call
    // returns a general binding, hence the cast.
    return (FlashcardBulkBtnsInfoBarBinding)bind(component, view, R.layout.flashcard_bulk_btns_info_bar);
  }
}
