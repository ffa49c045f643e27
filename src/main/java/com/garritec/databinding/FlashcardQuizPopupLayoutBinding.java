/*
 * Holds typed references to the flashcard quiz popup's views and its bound Deck, with static entry
 * points that inflate the quiz popup layout or bind a view that already exists. The constructor
 * stores sixteen views that a subclass supplies, and setDeck is left to that subclass. Each
 * overload without a component passes DataBindingUtil's default component, so every inflate path
 * ends in inflateInternal and every bind path ends in the base bind, both with
 * R.layout.flashcard_quiz_popup_layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.Deck;

public abstract class FlashcardQuizPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView actionBtn;

  @NonNull
  public final CustomTextView closeDialogButton;

  @NonNull
  public final CustomTextView deckName;

  @NonNull
  public final CardView flashcardCountInfoLayout;

  @NonNull
  public final CustomTextView flashcardQuizStatusDesc;

  @NonNull
  public final CustomTextView flashcardQuizStatusLabel;

  @NonNull
  public final LinearLayout learning;

  @NonNull
  public final CustomTextView learningData;

  @NonNull
  public final CustomTextView learningTitle;

  @NonNull
  public final CustomTextView newCardData;

  @NonNull
  public final CustomTextView newCardTitle;

  @NonNull
  public final LinearLayout newCards;

  @NonNull
  public final CustomTextView resetBtn;

  @NonNull
  public final LinearLayout toReview;

  @NonNull
  public final CustomTextView toReviewData;

  @NonNull
  public final CustomTextView toReviewTitle;

  /**
   * Only a subclass setter writes this; getDeck returns null until a deck is set.
   */
  @Bindable
  protected Deck mDeck;

  /**
   * The views are passed by position in the same order as the fields. Most of them are
   * CustomTextView, so swapping two arguments still compiles but connects a field to the wrong
   * view.
   */
  protected FlashcardQuizPopupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView actionBtn, CustomTextView closeDialogButton,
      CustomTextView deckName, CardView flashcardCountInfoLayout,
      CustomTextView flashcardQuizStatusDesc, CustomTextView flashcardQuizStatusLabel,
      LinearLayout learning, CustomTextView learningData, CustomTextView learningTitle,
      CustomTextView newCardData, CustomTextView newCardTitle, LinearLayout newCards,
      CustomTextView resetBtn, LinearLayout toReview, CustomTextView toReviewData,
      CustomTextView toReviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.closeDialogButton = closeDialogButton;
    this.deckName = deckName;
    this.flashcardCountInfoLayout = flashcardCountInfoLayout;
    this.flashcardQuizStatusDesc = flashcardQuizStatusDesc;
    this.flashcardQuizStatusLabel = flashcardQuizStatusLabel;
    this.learning = learning;
    this.learningData = learningData;
    this.learningTitle = learningTitle;
    this.newCardData = newCardData;
    this.newCardTitle = newCardTitle;
    this.newCards = newCards;
    this.resetBtn = resetBtn;
    this.toReview = toReview;
    this.toReviewData = toReviewData;
    this.toReviewTitle = toReviewTitle;
  }

  public abstract void setDeck(@Nullable Deck deck);

  @Nullable
  public Deck getDeck() {
    return mDeck;
  }

  @NonNull
  public static FlashcardQuizPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the layout is not added
    // to it.
    return ViewDataBinding.<FlashcardQuizPopupLayoutBinding>inflateInternal(inflater, R.layout.flashcard_quiz_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardQuizPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view where it
    // is needed.
    return ViewDataBinding.<FlashcardQuizPopupLayoutBinding>inflateInternal(inflater, R.layout.flashcard_quiz_popup_layout, null, false, component);
  }

  public static FlashcardQuizPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardQuizPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the quiz popup layout for this cast to hold.
    return (FlashcardQuizPopupLayoutBinding)bind(component, view, R.layout.flashcard_quiz_popup_layout);
  }
}
