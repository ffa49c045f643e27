/*
 * Exposes the four id'd views of the flashcard_bulk_move_decks_by_subscription layout and holds
 * three bindable variables: a linked-subscription flag, an observable visibility flag and a deck
 * list. The getters return the stored values. The setters are abstract, so the concrete binding
 * stores each value and decides how it reaches the views. The inflate and bind factories work like
 * those of the other bindings and find the layout by its resource id. They fall back to the
 * default component from DataBindingUtil when none is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.Deck;

import java.util.List;

public abstract class FlashcardBulkMoveDecksBySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView collapseArrow;

  @NonNull
  public final RecyclerView decksRecyclerView;

  @NonNull
  public final TextView qbankName;

  @NonNull
  public final LinearLayout qbankNameLayout;

  /**
   * A plain Boolean, so a later change to the caller's value is not seen until the setter runs
   * again; null means no value was set.
   */
  @Bindable
  protected Boolean mIsLinkedSubscription;

  /**
   * Kept as an ObservableBoolean, which unlike a plain Boolean can report later changes to its
   * value once a listener is registered on it.
   */
  @Bindable
  protected ObservableBoolean mIsSubscriptionVisible;

  /**
   * Null until setList is called; the reference is stored as given.
   */
  @Bindable
  protected List<Deck> mList;

  /**
   * Only the four views are passed in; the three variables start null.
   */
  protected FlashcardBulkMoveDecksBySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView collapseArrow, RecyclerView decksRecyclerView,
      TextView qbankName, LinearLayout qbankNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapseArrow = collapseArrow;
    this.decksRecyclerView = decksRecyclerView;
    this.qbankName = qbankName;
    this.qbankNameLayout = qbankNameLayout;
  }

  /**
   * Each getter returns the stored reference as it is, or null when it was never set.
   */
  @Nullable
  public ObservableBoolean getIsSubscriptionVisible() {
    return mIsSubscriptionVisible;
  }

  @Nullable
  public List<Deck> getList() {
    return mList;
  }

  @Nullable
  public Boolean getIsLinkedSubscription() {
    return mIsLinkedSubscription;
  }

  /**
   * Abstract setter; the concrete binding stores the value and chooses which views to refresh.
   */
  public abstract void setIsLinkedSubscription(@Nullable Boolean isLinkedSubscription);

  public abstract void setIsSubscriptionVisible(
      @Nullable ObservableBoolean isSubscriptionVisible);

  public abstract void setList(@Nullable List<Deck> list);

  @NonNull
  public static FlashcardBulkMoveDecksBySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkMoveDecksBySubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates by layout resource id; with attachToRoot false the root is returned without being
    // added to the parent.
    return ViewDataBinding.<FlashcardBulkMoveDecksBySubscriptionBinding>inflateInternal(inflater, R.layout.flashcard_bulk_move_decks_by_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardBulkMoveDecksBySubscriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardBulkMoveDecksBySubscriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the root gets no parent layout params.
    return ViewDataBinding.<FlashcardBulkMoveDecksBySubscriptionBinding>inflateInternal(inflater, R.layout.flashcard_bulk_move_decks_by_subscription, null, false, component);
  }

  public static FlashcardBulkMoveDecksBySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlashcardBulkMoveDecksBySubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the cast narrows the general binding returned by
    // the base.
    return (FlashcardBulkMoveDecksBySubscriptionBinding)bind(component, view, R.layout.flashcard_bulk_move_decks_by_subscription);
  }
}
