/*
 * Declares the view references and three bindable values for a deck card row, plus static
 * factories that inflate or bind the flashcard_quizzes_study_deck_cardview layout. The constructor
 * stores the views a subclass resolves from the layout. Each getter returns whatever was last
 * stored in its field. The setters are abstract, so the concrete binding decides which values
 * refresh views. Callers get an instance from inflate or bind, then push values through the
 * setters.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FlashcardQuizzesStudyDeckCardviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView checkCardBtn;

  @NonNull
  public final RelativeLayout chooseDeckMaster;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final CustomTextView lastUsed;

  @NonNull
  public final RelativeLayout lastUsedLabel;

  @NonNull
  public final RelativeLayout learning;

  @NonNull
  public final CustomTextView learningData;

  @NonNull
  public final CustomTextView lockedBtn;

  @NonNull
  public final CustomTextView newCardData;

  @NonNull
  public final RelativeLayout newCards;

  @NonNull
  public final LinearLayout rowMaster;

  @NonNull
  public final CustomTextView settingBtn;

  @NonNull
  public final RelativeLayout toReview;

  @NonNull
  public final CustomTextView toReviewData;

  /**
   * Null until a setter stores a value; the getters return it boxed and as stored, so callers must
   * handle null.
   */
  @Bindable
  protected Boolean mIsDeckLocked;

  @Bindable
  protected Boolean mIsCustomDeck;

  @Bindable
  protected Integer mCardCountOfCurrentDeck;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * views are stored exactly as passed, with no checks.
   */
  protected FlashcardQuizzesStudyDeckCardviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView checkCardBtn, RelativeLayout chooseDeckMaster,
      CustomTextView headerTitle, CustomTextView lastUsed, RelativeLayout lastUsedLabel,
      RelativeLayout learning, CustomTextView learningData, CustomTextView lockedBtn,
      CustomTextView newCardData, RelativeLayout newCards, LinearLayout rowMaster,
      CustomTextView settingBtn, RelativeLayout toReview, CustomTextView toReviewData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCardBtn = checkCardBtn;
    this.chooseDeckMaster = chooseDeckMaster;
    this.headerTitle = headerTitle;
    this.lastUsed = lastUsed;
    this.lastUsedLabel = lastUsedLabel;
    this.learning = learning;
    this.learningData = learningData;
    this.lockedBtn = lockedBtn;
    this.newCardData = newCardData;
    this.newCards = newCards;
    this.rowMaster = rowMaster;
    this.settingBtn = settingBtn;
    this.toReview = toReview;
    this.toReviewData = toReviewData;
  }

  /**
   * The implementation decides whether a new value marks views dirty and schedules a rebind.
   */
  public abstract void setIsDeckLocked(@Nullable Boolean isDeckLocked);

  /**
   * Returns the stored value with no default, so it can be null.
   */
  public Boolean getIsDeckLocked() {
    return mIsDeckLocked;
  }

  public abstract void setIsCustomDeck(@Nullable Boolean isCustomDeck);

  public Boolean getIsCustomDeck() {
    return mIsCustomDeck;
  }

  public abstract void setCardCountOfCurrentDeck(@Nullable Integer cardCountOfCurrentDeck);

  public Integer getCardCountOfCurrentDeck() {
    return mCardCountOfCurrentDeck;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FlashcardQuizzesStudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizzesStudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates this layout and builds its binding; the declared type must match
    // the binding class of this layout.
    return ViewDataBinding.<FlashcardQuizzesStudyDeckCardviewBinding>inflateInternal(inflater, R.layout.flashcard_quizzes_study_deck_cardview, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static FlashcardQuizzesStudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizzesStudyDeckCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FlashcardQuizzesStudyDeckCardviewBinding>inflateInternal(inflater, R.layout.flashcard_quizzes_study_deck_cardview, null, false, bindingComponent);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FlashcardQuizzesStudyDeckCardviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardQuizzesStudyDeckCardviewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base result is cast to this type, so the view should be the root of
    // flashcard_quizzes_study_deck_cardview.
    return (FlashcardQuizzesStudyDeckCardviewBinding)bind(bindingComponent, view, R.layout.flashcard_quizzes_study_deck_cardview);
  }
}
