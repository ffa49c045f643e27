/*
 * Declares the typed handle for the deck_flashcard_list_item layout, exposing its checkbox, five
 * text views and the flashcard RecyclerView as final fields. It also keeps five bindable
 * variables, namely a deck with its flashcards, a see-all listener, a move/merge flag held as an
 * ObservableBoolean and two selection flags. Their setters are abstract and left to a concrete
 * subclass, while the getters here only return the stored fields. Instances come from the inflate
 * overloads, which build the view tree from the layout, or from bind, which wraps an existing
 * tree.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.listeners.FlashcardSeeAllListener;
import com.garritec.viewmodel.DeckWithFlashCards;

public abstract class DeckFlashcardListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox deckCheckbox;

  @NonNull
  public final CustomTextView deckNameInitial;

  @NonNull
  public final CustomTextView deckNameTV;

  @NonNull
  public final RecyclerView flashcardRecyclerView;

  @NonNull
  public final CustomTextView noFlashcardFoundTV;

  @NonNull
  public final CustomTextView seeAllTextView;

  @NonNull
  public final CustomTextView updateDeckButton;

  /**
   * Held as an ObservableBoolean rather than a plain boolean, so the caller can keep the same
   * object and change its value without calling the setter again.
   */
  @Bindable
  protected ObservableBoolean mShowMoveMergeUI;

  @Bindable
  protected DeckWithFlashCards mDeckfc;

  /**
   * A boxed Boolean, so unlike mIsUserDeckSelected it can be null, and it is null until set.
   */
  @Bindable
  protected Boolean mIsDeckChecked;

  @Bindable
  protected FlashcardSeeAllListener mFlashcardSeeAllListener;

  /**
   * Primitive flag; it reads false until setIsUserDeckSelected is called.
   */
  @Bindable
  protected boolean mIsUserDeckSelected;

  protected DeckFlashcardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox deckCheckbox, CustomTextView deckNameInitial, CustomTextView deckNameTV,
      RecyclerView flashcardRecyclerView, CustomTextView noFlashcardFoundTV,
      CustomTextView seeAllTextView, CustomTextView updateDeckButton) {
    // Each view argument is stored once in a final field, and the inflate and bind paths are what
    // supply these views.
    super(_bindingComponent, _root, _localFieldCount);
    this.deckCheckbox = deckCheckbox;
    this.deckNameInitial = deckNameInitial;
    this.deckNameTV = deckNameTV;
    this.flashcardRecyclerView = flashcardRecyclerView;
    this.noFlashcardFoundTV = noFlashcardFoundTV;
    this.seeAllTextView = seeAllTextView;
    this.updateDeckButton = updateDeckButton;
  }

  public abstract void setShowMoveMergeUI(@Nullable ObservableBoolean showMoveMergeUI);

  @Nullable
  public ObservableBoolean getShowMoveMergeUI() {
    return mShowMoveMergeUI;
  }

  public abstract void setDeckfc(@Nullable DeckWithFlashCards Deckfc);

  @Nullable
  public DeckWithFlashCards getDeckfc() {
    return mDeckfc;
  }

  public abstract void setIsDeckChecked(@Nullable Boolean isDeckChecked);

  @Nullable
  public Boolean getIsDeckChecked() {
    return mIsDeckChecked;
  }

  public abstract void setFlashcardSeeAllListener(
      @Nullable FlashcardSeeAllListener flashcardSeeAllListener);

  @Nullable
  public FlashcardSeeAllListener getFlashcardSeeAllListener() {
    return mFlashcardSeeAllListener;
  }

  public abstract void setIsUserDeckSelected(boolean isUserDeckSelected);

  public boolean getIsUserDeckSelected() {
    return mIsUserDeckSelected;
  }

  @NonNull
  public static DeckFlashcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckFlashcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the item is not added to root, though root still supplies layout
    // parameters, as a RecyclerView adapter usually needs.
    return ViewDataBinding.<DeckFlashcardListItemBinding>inflateInternal(inflater, R.layout.deck_flashcard_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeckFlashcardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckFlashcardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<DeckFlashcardListItemBinding>inflateInternal(inflater, R.layout.deck_flashcard_list_item, null, false, component);
  }

  public static DeckFlashcardListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeckFlashcardListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this same layout, which bind identifies by its resource
    // id.
    return (DeckFlashcardListItemBinding)bind(component, view, R.layout.deck_flashcard_list_item);
  }
}
