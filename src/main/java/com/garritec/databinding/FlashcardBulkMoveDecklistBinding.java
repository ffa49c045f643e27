/*
 * Exposes the views of the flashcard_bulk_move_decklist layout as typed final fields: the outer
 * LinearLayout, a header with close and add-deck buttons and a title, and a RecyclerView for
 * decks. The layout declares no bindable variables, so callers only inflate or bind it and then
 * work with the views directly. Each inflate and bind overload finds the layout by its resource id
 * through the ViewDataBinding base. When no component is passed, it uses the default one from
 * DataBindingUtil.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FlashcardBulkMoveDecklistBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addNewDeckBtn;

  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final RecyclerView deckListRecycler;

  @NonNull
  public final RelativeLayout headerMaster;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView title;

  /**
   * Stores the views found in the inflated hierarchy; they are final and set only here.
   */
  protected FlashcardBulkMoveDecklistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView addNewDeckBtn, CustomTextView closeBtn,
      RecyclerView deckListRecycler, RelativeLayout headerMaster, LinearLayout master,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewDeckBtn = addNewDeckBtn;
    this.closeBtn = closeBtn;
    this.deckListRecycler = deckListRecycler;
    this.headerMaster = headerMaster;
    this.master = master;
    this.title = title;
  }

  @NonNull
  public static FlashcardBulkMoveDecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and hands off to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkMoveDecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FlashcardBulkMoveDecklistBinding>inflateInternal(inflater, R.layout.flashcard_bulk_move_decklist, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardBulkMoveDecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkMoveDecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root without parent layout params.
    return ViewDataBinding.<FlashcardBulkMoveDecklistBinding>inflateInternal(inflater, R.layout.flashcard_bulk_move_decklist, null, false, component);
  }

  public static FlashcardBulkMoveDecklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardBulkMoveDecklistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the general binding returned by
    // the base.
    return (FlashcardBulkMoveDecklistBinding)bind(component, view, R.layout.flashcard_bulk_move_decklist);
  }
}
