/*
 * Declares the binding for the deck_with_top_flashcards_fragment layout: references to its tab
 * layout, list, search and filter views, a nested binding for an info bar, and two bindable
 * variables, a top-flashcards count and a DeckWithFlashcardsViewModel. Callers obtain an instance
 * through inflate or bind and hand it values through the abstract setters, which a subclass
 * implements to refresh the views. The getters only return the last value stored, which may be
 * null.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

public abstract class DeckWithTopFlashcardsFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout customOrCannedTablayout;

  /**
   * A nested binding object rather than a plain view, so the info bar's own views and variables
   * are reached through it.
   */
  @NonNull
  public final DeckMergeMoveInfoBarBinding deckMergeMoveInfoBar;

  @NonNull
  public final RecyclerView deckWithFlashcardRecyclerView;

  @NonNull
  public final LinearLayout deckWithTopFlashcardsLayout;

  /**
   * Typed as a plain View, so code needing a specific type must cast it.
   */
  @NonNull
  public final View filterPopupLayout;

  @NonNull
  public final CustomTextView flashcardFilterBtn;

  @NonNull
  public final Button refreshDecksButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewLayout;

  /**
   * A boxed Integer that may be null until setTopFlashcardsCount is called.
   */
  @Bindable
  protected Integer mTopFlashcardsCount;

  /**
   * Holds the last view model passed to setDeckWithFlashcardViewModel, or null.
   */
  @Bindable
  protected DeckWithFlashcardsViewModel mDeckWithFlashcardViewModel;

  /**
   * The arguments, including the nested info-bar binding, are stored as-is in the final public
   * fields.
   */
  protected DeckWithTopFlashcardsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      com.google.android.material.tabs.TabLayout customOrCannedTablayout,
      DeckMergeMoveInfoBarBinding deckMergeMoveInfoBar, RecyclerView deckWithFlashcardRecyclerView,
      LinearLayout deckWithTopFlashcardsLayout, View filterPopupLayout,
      CustomTextView flashcardFilterBtn, Button refreshDecksButton, SearchView searchView,
      LinearLayout searchViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customOrCannedTablayout = customOrCannedTablayout;
    this.deckMergeMoveInfoBar = deckMergeMoveInfoBar;
    this.deckWithFlashcardRecyclerView = deckWithFlashcardRecyclerView;
    this.deckWithTopFlashcardsLayout = deckWithTopFlashcardsLayout;
    this.filterPopupLayout = filterPopupLayout;
    this.flashcardFilterBtn = flashcardFilterBtn;
    this.refreshDecksButton = refreshDecksButton;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
  }

  /**
   * Implementations store the count and schedule a rebind of the views that use it.
   */
  public abstract void setTopFlashcardsCount(@Nullable Integer TopFlashcardsCount);

  @Nullable
  public Integer getTopFlashcardsCount() {
    return mTopFlashcardsCount;
  }

  public abstract void setDeckWithFlashcardViewModel(
      @Nullable DeckWithFlashcardsViewModel DeckWithFlashcardViewModel);

  @Nullable
  public DeckWithFlashcardsViewModel getDeckWithFlashcardViewModel() {
    return mDeckWithFlashcardViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  @NonNull
  public static DeckWithTopFlashcardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckWithTopFlashcardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<DeckWithTopFlashcardsFragmentBinding>inflateInternal(inflater, R.layout.deck_with_top_flashcards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeckWithTopFlashcardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckWithTopFlashcardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<DeckWithTopFlashcardsFragmentBinding>inflateInternal(inflater, R.layout.deck_with_top_flashcards_fragment, null, false, component);
  }

  /**
   * The view must come from this layout, or the cast in the overload below fails.
   */
  public static DeckWithTopFlashcardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeckWithTopFlashcardsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component argument is passed through to the base bind unchanged.
    return (DeckWithTopFlashcardsFragmentBinding)bind(component, view, R.layout.deck_with_top_flashcards_fragment);
  }
}
