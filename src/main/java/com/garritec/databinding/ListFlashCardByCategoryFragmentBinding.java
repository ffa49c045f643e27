/*
 * Exposes the views of the list_flash_card_by_category_fragment layout (a recycler list plus a
 * search row with its icon) and two bindable variables, a top-flashcards count and a deck view
 * model, whose setters a subclass supplies. Static inflate and bind overloads create the binding
 * from that layout or from a view already inflated from it. Those without a component argument use
 * DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ListFlashCardByCategoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listFlashcardCategoryRecyclerView;

  @NonNull
  public final SearchView searchFlashcardView;

  @NonNull
  public final CustomTextView searchIcon;

  @NonNull
  public final LinearLayout searchLinearlayout;

  /**
   * Null until a subclass setter stores a value; getTopFlashcardsCount returns it unchanged.
   */
  @Bindable
  protected Integer mTopFlashcardsCount;

  /**
   * Null until setDeckWithFlashcardViewModel stores a view model, so readers must allow for a
   * missing model.
   */
  @Bindable
  protected DeckWithFlashcardsViewModel mDeckWithFlashcardViewModel;

  /**
   * The local field count goes to ViewDataBinding, which sizes its table of observed fields with
   * it. The four views must be passed in this order, since a swap between same-typed views would
   * compile but bind the wrong one.
   */
  protected ListFlashCardByCategoryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView listFlashcardCategoryRecyclerView,
      SearchView searchFlashcardView, CustomTextView searchIcon, LinearLayout searchLinearlayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listFlashcardCategoryRecyclerView = listFlashcardCategoryRecyclerView;
    this.searchFlashcardView = searchFlashcardView;
    this.searchIcon = searchIcon;
    this.searchLinearlayout = searchLinearlayout;
  }

  /**
   * Abstract, so the concrete binding decides whether storing a new count marks any view for
   * rebinding.
   */
  public abstract void setTopFlashcardsCount(@Nullable Integer topFlashcardsCount);

  @Nullable
  public Integer getTopFlashcardsCount() {
    return mTopFlashcardsCount;
  }

  /**
   * Abstract, so the concrete binding decides which views a new view model invalidates.
   */
  public abstract void setDeckWithFlashcardViewModel(
      @Nullable DeckWithFlashcardsViewModel DeckWithFlashcardViewModel);

  @Nullable
  public DeckWithFlashcardsViewModel getDeckWithFlashcardViewModel() {
    return mDeckWithFlashcardViewModel;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true. Root may be null, in which
   * case the view gets no parent layout parameters.
   */
  @NonNull
  public static ListFlashCardByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFlashCardByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListFlashCardByCategoryFragmentBinding>inflateInternal(inflater, R.layout.list_flash_card_by_category_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ListFlashCardByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListFlashCardByCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListFlashCardByCategoryFragmentBinding>inflateInternal(inflater, R.layout.list_flash_card_by_category_fragment, null, false, component);
  }

  public static ListFlashCardByCategoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListFlashCardByCategoryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id on the view and casts it to this type.
    return (ListFlashCardByCategoryFragmentBinding)bind(component, view, R.layout.list_flash_card_by_category_fragment);
  }
}
