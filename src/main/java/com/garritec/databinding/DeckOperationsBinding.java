/*
 * Declares the base binding for the deck_operations layout. It holds public references to the deck
 * name, delete, edit, merge and move-to text views, three bindable variables with getters, and
 * static factories that inflate or bind that layout. The setters are abstract;
 * DeckOperationsBindingImpl stores each value, marks it dirty and schedules a rebind, and the
 * factories return that kind of instance cast to this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.Deck;

public abstract class DeckOperationsBinding extends ViewDataBinding {
  @NonNull
  public final TextView deckName;

  @NonNull
  public final TextView deleteDecks;

  @NonNull
  public final TextView editFlashcard;

  @NonNull
  public final TextView mergeFlashcard;

  @NonNull
  public final TextView moveToFlashcard;

  /**
   * These are the backing fields the subclass setters write; the getters return them as stored,
   * including null.
   */
  @Bindable
  protected Deck mDeck;

  @Bindable
  protected Integer mDeckCountOfCurrentSubscription;

  @Bindable
  protected ObservableList mDecksBySubscriptionsList;

  /**
   * _localFieldCount is the number of observable registration slots the subclass uses; the views
   * arrive already cast from its bindings array.
   */
  protected DeckOperationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deckName, TextView deleteDecks, TextView editFlashcard, TextView mergeFlashcard,
      TextView moveToFlashcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deckName = deckName;
    this.deleteDecks = deleteDecks;
    this.editFlashcard = editFlashcard;
    this.mergeFlashcard = mergeFlashcard;
    this.moveToFlashcard = moveToFlashcard;
  }

  public abstract void setDeck(@Nullable Deck deck);

  @Nullable
  public Deck getDeck() {
    return mDeck;
  }

  public abstract void setDeckCountOfCurrentSubscription(@Nullable Integer deckCountOfCurrentSubscription);

  @Nullable
  public Integer getDeckCountOfCurrentSubscription() {
    return mDeckCountOfCurrentSubscription;
  }

  public abstract void setDecksBySubscriptionsList(@Nullable ObservableList decksBySubscriptionsList);

  @Nullable
  public ObservableList getDecksBySubscriptionsList() {
    return mDecksBySubscriptionsList;
  }

  @NonNull
  public static DeckOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DeckOperationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deck_operations, root, attachToRoot, component);
  }

  @NonNull
  public static DeckOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (DeckOperationsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.deck_operations, null, false, component);
  }

  public static DeckOperationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeckOperationsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from deck_operations and casts it to this type.
    return (DeckOperationsBinding)bind(component, view, R.layout.deck_operations);
  }
}
