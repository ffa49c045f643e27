/*
 * Declares the category row views and two bindable inputs, a see-all listener and a
 * DeckWithFlashCards, for the flashcard_by_category_list_item layout. The concrete binding
 * implements both setters, and the getters return the stored fields. The static inflate and bind
 * methods create or attach the binding; the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.FlashcardSeeAllListener;
import com.garritec.viewmodel.DeckWithFlashCards;

public abstract class FlashcardByCategoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView categoryName;

  @NonNull
  public final RecyclerView flashcardRecyclerView;

  @NonNull
  public final CustomTextView seeAllTextView;

  /**
   * Read when seeAllTextView is clicked, not when the views are bound.
   */
  @Bindable
  protected FlashcardSeeAllListener mFlashcardSeeAllListener;

  /**
   * Supplies the category id and the flashcard list that drive the row's visibility rules and its
   * RecyclerView.
   */
  @Bindable
  protected DeckWithFlashCards mDeckwithflashcard;

  protected FlashcardByCategoryListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView categoryName, RecyclerView flashcardRecyclerView,
      CustomTextView seeAllTextView) {
    // The three views arrive already resolved from the layout; the base class keeps
    // _localFieldCount observable slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryName = categoryName;
    this.flashcardRecyclerView = flashcardRecyclerView;
    this.seeAllTextView = seeAllTextView;
  }

  public abstract void setFlashcardSeeAllListener(@Nullable FlashcardSeeAllListener flashcardSeeAllListener);

  @Nullable
  public FlashcardSeeAllListener getFlashcardSeeAllListener() {
    return mFlashcardSeeAllListener;
  }

  public abstract void setDeckwithflashcard(@Nullable DeckWithFlashCards deckwithflashcard);

  @Nullable
  public DeckWithFlashCards getDeckwithflashcard() {
    return mDeckwithflashcard;
  }

  @NonNull
  public static FlashcardByCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardByCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashcardByCategoryListItemBinding>inflateInternal(inflater, R.layout.flashcard_by_category_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardByCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardByCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent together with false returns a root view that is not attached to any parent.
    return ViewDataBinding.<FlashcardByCategoryListItemBinding>inflateInternal(inflater, R.layout.flashcard_by_category_list_item, null, false, component);
  }

  public static FlashcardByCategoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardByCategoryListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view using the flashcard_by_category_list_item layout id and casts
    // it to this type.
    return (FlashcardByCategoryListItemBinding)bind(component, view, R.layout.flashcard_by_category_list_item);
  }
}
