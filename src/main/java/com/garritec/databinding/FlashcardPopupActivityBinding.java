/*
 * Declares typed references to the flashcard popup's views and a bindable loading flag, with
 * static entry points that either inflate the popup layout or bind a view that already exists. The
 * constructor fills every view field once. The subclass supplies setLoading and handles watching
 * the flag. Each overload without a component passes DataBindingUtil's default component, so every
 * inflate path ends in inflateInternal and every bind path ends in the base bind, both with
 * R.layout.flashcard_popup_activity.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FlashcardPopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeFlashCardPopup;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final CustomTextView deckViewtextHeader;

  @NonNull
  public final LinearLayout flashcardPopup;

  @NonNull
  public final LinearLayout flashcardPopupHeader;

  @NonNull
  public final CustomTextView gotoDeckView;

  /**
   * Only the subclass setter writes this; getLoading returns null until a flag has been set.
   */
  @Bindable
  protected ObservableBoolean mLoading;

  protected FlashcardPopupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeFlashCardPopup, FrameLayout containerBody,
      CustomTextView deckViewtextHeader, LinearLayout flashcardPopup,
      LinearLayout flashcardPopupHeader, CustomTextView gotoDeckView) {
    // _localFieldCount gives the number of observable slots the base class reserves for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeFlashCardPopup = closeFlashCardPopup;
    this.containerBody = containerBody;
    this.deckViewtextHeader = deckViewtextHeader;
    this.flashcardPopup = flashcardPopup;
    this.flashcardPopupHeader = flashcardPopupHeader;
    this.gotoDeckView = gotoDeckView;
  }

  public abstract void setLoading(@Nullable ObservableBoolean loading);

  @Nullable
  public ObservableBoolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FlashcardPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as it does with LayoutInflater: when it is true, the inflated layout is
    // added to root.
    return ViewDataBinding.<FlashcardPopupActivityBinding>inflateInternal(inflater, R.layout.flashcard_popup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FlashcardPopupActivityBinding>inflateInternal(inflater, R.layout.flashcard_popup_activity, null, false, component);
  }

  public static FlashcardPopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardPopupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the flashcard popup layout for this cast to hold.
    return (FlashcardPopupActivityBinding)bind(component, view, R.layout.flashcard_popup_activity);
  }
}
