/*
 * Declares the views and bindable inputs of the deck merge/move info bar layout, and the static
 * entry points that create or attach a binding for it. The views arrive once through the
 * constructor and are kept in final fields. The three inputs are stored in protected fields, and
 * their setters are left to a subclass, which decides how changes reach the views. inflate builds
 * the layout from R.layout.deck_merge_move_info_bar, while bind wraps a view that already exists.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

import java.util.List;

public abstract class DeckMergeMoveInfoBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttons;

  @NonNull
  public final CustomTextView cardSelectedText;

  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final CustomTextView deleteIcon;

  @NonNull
  public final CustomTextView deleteText;

  @NonNull
  public final CustomTextView deselectAll;

  @NonNull
  public final RelativeLayout infoMaster;

  @NonNull
  public final LinearLayout merge;

  @NonNull
  public final CustomTextView mergeIcon;

  @NonNull
  public final CustomTextView mergeText;

  @NonNull
  public final LinearLayout moveTo;

  @NonNull
  public final CustomTextView moveToIcon;

  @NonNull
  public final CustomTextView moveToText;

  @NonNull
  public final CustomTextView numberOfSelection;

  @NonNull
  public final View verticalDividerLine;

  /**
   * Protected so the subclass's setters can store values here. Each getter returns the last stored
   * value, or null before the first set.
   */
  @Bindable
  protected List<DecksBySubscription> mDeckBySubscriptionList;

  @Bindable
  protected DeckWithFlashcardsViewModel mDeckWithFlashcardViewModel;

  @Bindable
  protected ObservableInt mNumOfSelectedDecks;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views arrive already cast, in the same order as the fields.
   */
  protected DeckMergeMoveInfoBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttons, CustomTextView cardSelectedText, LinearLayout delete,
      CustomTextView deleteIcon, CustomTextView deleteText, CustomTextView deselectAll,
      RelativeLayout infoMaster, LinearLayout merge, CustomTextView mergeIcon,
      CustomTextView mergeText, LinearLayout moveTo, CustomTextView moveToIcon,
      CustomTextView moveToText, CustomTextView numberOfSelection, View verticalDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttons = buttons;
    this.cardSelectedText = cardSelectedText;
    this.delete = delete;
    this.deleteIcon = deleteIcon;
    this.deleteText = deleteText;
    this.deselectAll = deselectAll;
    this.infoMaster = infoMaster;
    this.merge = merge;
    this.mergeIcon = mergeIcon;
    this.mergeText = mergeText;
    this.moveTo = moveTo;
    this.moveToIcon = moveToIcon;
    this.moveToText = moveToText;
    this.numberOfSelection = numberOfSelection;
    this.verticalDividerLine = verticalDividerLine;
  }

  /**
   * Abstract, so how a new list reaches the views is defined only by the subclass.
   */
  public abstract void setDeckBySubscriptionList(@Nullable List<DecksBySubscription> deckBySubscriptionList);

  @Nullable
  public List<DecksBySubscription> getDeckBySubscriptionList() {
    return mDeckBySubscriptionList;
  }

  public abstract void setDeckWithFlashcardViewModel(@Nullable DeckWithFlashcardsViewModel deckWithFlashcardViewModel);

  @Nullable
  public DeckWithFlashcardsViewModel getDeckWithFlashcardViewModel() {
    return mDeckWithFlashcardViewModel;
  }

  @Nullable
  public ObservableInt getNumOfSelectedDecks() {
    return mNumOfSelectedDecks;
  }

  public abstract void setNumOfSelectedDecks(@Nullable ObservableInt numOfSelectedDecks);

  @NonNull
  public static DeckMergeMoveInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckMergeMoveInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated layout is added to root. root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<DeckMergeMoveInfoBarBinding>inflateInternal(inflater, R.layout.deck_merge_move_info_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DeckMergeMoveInfoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeckMergeMoveInfoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<DeckMergeMoveInfoBarBinding>inflateInternal(inflater, R.layout.deck_merge_move_info_bar, null, false, component);
  }

  public static DeckMergeMoveInfoBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeckMergeMoveInfoBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id and casts the result to this
    // type.
    return (DeckMergeMoveInfoBarBinding)bind(component, view, R.layout.deck_merge_move_info_bar);
  }
}
