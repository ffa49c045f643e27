/*
 * Holds the view references and two bindable values for a unit list screen with a deck header,
 * count rows and a RecyclerView, and offers static factories that inflate or bind the
 * flashcard_quizzes_unit_list layout. The protected constructor stores the twenty views a concrete
 * subclass resolves. The getters return the last stored values. The setters are abstract, so the
 * subclass decides how the loading state and the dropdown flag reach the views. Callers create an
 * instance through inflate or bind, then push values through the setters.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FlashcardQuizzesUnitListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final CustomTextView actionText;

  @NonNull
  public final CustomTextView chooseDeckText;

  @NonNull
  public final RelativeLayout deckNameHeader;

  @NonNull
  public final CustomTextView deckNameHeaderIcon;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CustomTextView dropdownArrow;

  @NonNull
  public final CustomTextView dropdownIndicatorText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final CustomTextView labelSelectedBook;

  @NonNull
  public final RelativeLayout lastUsed;

  @NonNull
  public final CustomTextView lastUsedText;

  @NonNull
  public final RelativeLayout learning;

  @NonNull
  public final CustomTextView learningText;

  @NonNull
  public final RelativeLayout newCards;

  @NonNull
  public final CustomTextView newCardsText;

  @NonNull
  public final LinearLayout selectedBook;

  @NonNull
  public final RelativeLayout toReview;

  @NonNull
  public final CustomTextView toReviewText;

  /**
   * No adapter or layout manager is set on this list here, so the caller has to attach them.
   */
  @NonNull
  public final RecyclerView unitRecyclerview;

  /**
   * An ObservableBoolean, so its value can change in place without calling setIsLoading again;
   * whether views follow such changes is up to the subclass.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * A plain boxed Boolean that may be null; a new value arrives only through setShowDropdownMenu.
   */
  @Bindable
  protected Boolean mShowDropdownMenu;

  /**
   * Stores each view exactly as passed; _localFieldCount goes to the base class to size its
   * tracking of observable fields.
   */
  protected FlashcardQuizzesUnitListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout action, CustomTextView actionText,
      CustomTextView chooseDeckText, RelativeLayout deckNameHeader, CustomTextView deckNameHeaderIcon,
      View divider, CustomTextView dropdownArrow, CustomTextView dropdownIndicatorText,
      LinearLayout header, CustomTextView labelSelectedBook, RelativeLayout lastUsed,
      CustomTextView lastUsedText, RelativeLayout learning, CustomTextView learningText,
      RelativeLayout newCards, CustomTextView newCardsText, LinearLayout selectedBook,
      RelativeLayout toReview, CustomTextView toReviewText, RecyclerView unitRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionText = actionText;
    this.chooseDeckText = chooseDeckText;
    this.deckNameHeader = deckNameHeader;
    this.deckNameHeaderIcon = deckNameHeaderIcon;
    this.divider = divider;
    this.dropdownArrow = dropdownArrow;
    this.dropdownIndicatorText = dropdownIndicatorText;
    this.header = header;
    this.labelSelectedBook = labelSelectedBook;
    this.lastUsed = lastUsed;
    this.lastUsedText = lastUsedText;
    this.learning = learning;
    this.learningText = learningText;
    this.newCards = newCards;
    this.newCardsText = newCardsText;
    this.selectedBook = selectedBook;
    this.toReview = toReview;
    this.toReviewText = toReviewText;
    this.unitRecyclerview = unitRecyclerview;
  }

  /**
   * Abstract, so the subclass decides whether a new value requests a rebind.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  /**
   * Returns the stored field as is, null until a setter has stored one.
   */
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setShowDropdownMenu(@Nullable Boolean showDropdownMenu);

  public Boolean getShowDropdownMenu() {
    return mShowDropdownMenu;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, the root only supplies layout
   * parameters.
   */
  @NonNull
  public static FlashcardQuizzesUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizzesUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FlashcardQuizzesUnitListBinding>inflateInternal(inflater, R.layout.flashcard_quizzes_unit_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching; the caller places the root view.
   */
  @NonNull
  public static FlashcardQuizzesUnitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardQuizzesUnitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FlashcardQuizzesUnitListBinding>inflateInternal(inflater, R.layout.flashcard_quizzes_unit_list, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view of this layout, using the default component.
   */
  public static FlashcardQuizzesUnitListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardQuizzesUnitListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The base result is cast to this type, so the view should be the root of
    // flashcard_quizzes_unit_list.
    return (FlashcardQuizzesUnitListBinding)bind(bindingComponent, view, R.layout.flashcard_quizzes_unit_list);
  }
}
