/*
 * Describes the binding for the flashcard_item layout, which holds six view references plus five
 * @Bindable variables: click listener, color mode, flashcard, media flag and view model. Static
 * inflate and bind overloads create the binding and forward DataBindingUtil's default component
 * when none is given. The setters are abstract, so a concrete subclass decides how each new value
 * is stored and pushed to the views. The getters here just return the protected fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.ViewFlashcardClickListener;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;

/**
 * Abstract, so it can only be obtained through inflate or bind.
 */
public abstract class FlashcardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView flashcardFrontText;

  @NonNull
  public final LinearLayout flashcardItemMaster;

  @NonNull
  public final ImageView flashcardMediaImage;

  @NonNull
  public final CustomTextView flashcardTagNameTV;

  @NonNull
  public final CustomTextView multiCheckbox;

  @Bindable
  protected ViewFlashcardClickListener mClickListener;

  @Bindable
  protected QbankEnums.FlashcardColorMode mColorMode;

  @Bindable
  protected Flashcard mFlashcard;

  /**
   * This is a primitive boolean, so it reads false until a value is set, while the other variables
   * start as null.
   */
  @Bindable
  protected boolean mIsMediaType;

  @Bindable
  protected DeckWithFlashcardsViewModel mViewmodel;

  /**
   * The view arguments follow field order; the variables are not constructor arguments and begin
   * unset.
   */
  protected FlashcardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CustomTextView flashcardFrontText, LinearLayout flashcardItemMaster,
      ImageView flashcardMediaImage, CustomTextView flashcardTagNameTV,
      CustomTextView multiCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flashcardFrontText = flashcardFrontText;
    this.flashcardItemMaster = flashcardItemMaster;
    this.flashcardMediaImage = flashcardMediaImage;
    this.flashcardTagNameTV = flashcardTagNameTV;
    this.multiCheckbox = multiCheckbox;
  }

  @NonNull
  public static FlashcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false gives a detached root with no layout params from its
    // layout_ attributes.
    return ViewDataBinding.<FlashcardItemBinding>inflateInternal(inflater, R.layout.flashcard_item, null, false, component);
  }

  @NonNull
  public static FlashcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true needs a non-null root, which then receives the inflated view.
    return ViewDataBinding.<FlashcardItemBinding>inflateInternal(inflater, R.layout.flashcard_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardItemBinding bind(@NonNull View view, Object component) {
    // The view must come from flashcard_item, because the base bind builds the binding class
    // chosen by that layout id before the cast.
    return (FlashcardItemBinding)bind(component, view, R.layout.flashcard_item);
  }

  public abstract void setClickListener(@Nullable ViewFlashcardClickListener clickListener);

  /**
   * Returns null until a listener has been stored in mClickListener.
   */
  @Nullable
  public ViewFlashcardClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setColorMode(@Nullable QbankEnums.FlashcardColorMode colorMode);

  @Nullable
  public QbankEnums.FlashcardColorMode getColorMode() {
    return mColorMode;
  }

  public abstract void setFlashcard(@Nullable Flashcard flashcard);

  @Nullable
  public Flashcard getFlashcard() {
    return mFlashcard;
  }

  public abstract void setIsMediaType(boolean isMediaType);

  public boolean getIsMediaType() {
    return mIsMediaType;
  }

  public abstract void setViewmodel(@Nullable DeckWithFlashcardsViewModel viewmodel);

  /**
   * Returns mViewmodel as it stands, which is null if none has been stored.
   */
  @Nullable
  public DeckWithFlashcardsViewModel getViewmodel() {
    return mViewmodel;
  }
}
