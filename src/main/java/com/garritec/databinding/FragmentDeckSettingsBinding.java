/*
 * Holds typed, final references to the views of the fragment_deck_settings layout and to the
 * bindings of its included row layouts, plus one bindable DeckSettingsViewModel slot. The static
 * inflate methods build the view tree from that layout and return a binding for it, while bind
 * wraps a view tree that already exists. Every factory hands the layout id to the data binding
 * library, and the object it returns is a concrete subclass, because this class leaves the
 * view-model setter abstract. The subclass constructor fills every field once, in a fixed
 * positional order. Callers then read views through the fields and push state through
 * setDeckSettingsViewModel.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.DeckSettingsViewModel;

/**
 * Abstract because setDeckSettingsViewModel has no body here, so any instance is a subclass that
 * decides how a new view model reaches the views.
 */
public abstract class FragmentDeckSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView DivisionTextView;

  /**
   * A binding object rather than a view, so the views of this included layout are reached through
   * its own fields.
   */
  @NonNull
  public final DeckSettingsEditTextBinding addEditDeckSettings;

  @NonNull
  public final ConstraintLayout addEditDeckSettingsLayout;

  /**
   * addNewPreset and the other DeckSettingsSubitemBinding fields (easyBonus, order, reset and so
   * on) share one row type. Each row's views are therefore reached through the same field names on
   * a different object.
   */
  @NonNull
  public final DeckSettingsSubitemBinding addNewPreset;

  @NonNull
  public final ConstraintLayout addPresetLayout;

  @NonNull
  public final AppCompatTextView applyTextView;

  @NonNull
  public final CustomTextView backTextView;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final RelativeLayout deckSettingsLayout;

  @NonNull
  public final TextView deckTextView;

  /**
   * Divider fields are plain View references in Starting/Ending pairs named after Deck, General,
   * NewCards, Review and Reset, plus an unsuffixed pair. Only generic View calls such as
   * setVisibility apply to them without a cast.
   */
  @NonNull
  public final View dividerLineEnd;

  @NonNull
  public final View dividerLineEndingDeck;

  @NonNull
  public final View dividerLineEndingGeneral;

  @NonNull
  public final View dividerLineEndingNewCards;

  @NonNull
  public final View dividerLineEndingReset;

  @NonNull
  public final View dividerLineEndingReview;

  @NonNull
  public final View dividerLineStart;

  @NonNull
  public final View dividerLineStartingDeck;

  @NonNull
  public final View dividerLineStartingGeneral;

  @NonNull
  public final View dividerLineStartingNewCards;

  @NonNull
  public final View dividerLineStartingReset;

  @NonNull
  public final View dividerLineStartingReview;

  @NonNull
  public final DeckSettingsSubitemBinding easyBonus;

  @NonNull
  public final DeckSettingsSubitemBinding easyInterval;

  /**
   * The text typed here is read through getText(), which returns an Editable rather than a String.
   */
  @NonNull
  public final AppCompatEditText editTextPreset;

  @NonNull
  public final TextView generalTextView;

  @NonNull
  public final DeckSettingsSubitemBinding goodInterval;

  @NonNull
  public final CustomTextView headerTextView;

  @NonNull
  public final DeckSettingsSubitemBinding ignoreAnswerGeneral;

  @NonNull
  public final DeckSettingsSubitemBinding intervalModifier;

  @NonNull
  public final DeckSettingsSubitemBinding lastUsed;

  @NonNull
  public final CustomTextView leftArrowIcon;

  @NonNull
  public final DeckSettingsSubitemBinding maximumCards;

  @NonNull
  public final DeckSettingsSubitemBinding maximumCardsReview;

  @NonNull
  public final TextView newCardsTextView;

  @NonNull
  public final DeckSettingsSubitemBinding order;

  @NonNull
  public final LinearLayout orderListLayout;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it, so user code
   * must wire both after inflation.
   */
  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final DeckSettingsSubitemBinding preset;

  @NonNull
  public final DeckSettingsSubitemBinding reset;

  @NonNull
  public final TextView reviewTextView;

  @NonNull
  public final DeckSettingsSubitemBinding showAnswerTimeGeneral;

  @Bindable
  protected DeckSettingsViewModel mDeckSettingsViewModel;

  /**
   * Views arrive by position, so the parameter order is a contract with the calling subclass.
   * Swapping two arguments of the same type, such as two View dividers, would still compile but
   * would wire the wrong view to a field.
   */
  protected FragmentDeckSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView DivisionTextView, DeckSettingsEditTextBinding addEditDeckSettings,
      ConstraintLayout addEditDeckSettingsLayout, DeckSettingsSubitemBinding addNewPreset,
      ConstraintLayout addPresetLayout, AppCompatTextView applyTextView, CustomTextView backTextView,
      CustomTextView closeButton, RelativeLayout deckSettingsLayout, TextView deckTextView,
      View dividerLineEnd, View dividerLineEndingDeck, View dividerLineEndingGeneral,
      View dividerLineEndingNewCards, View dividerLineEndingReset, View dividerLineEndingReview,
      View dividerLineStart, View dividerLineStartingDeck, View dividerLineStartingGeneral,
      View dividerLineStartingNewCards, View dividerLineStartingReset, View dividerLineStartingReview,
      DeckSettingsSubitemBinding easyBonus, DeckSettingsSubitemBinding easyInterval,
      AppCompatEditText editTextPreset, TextView generalTextView,
      DeckSettingsSubitemBinding goodInterval, CustomTextView headerTextView,
      DeckSettingsSubitemBinding ignoreAnswerGeneral, DeckSettingsSubitemBinding intervalModifier,
      DeckSettingsSubitemBinding lastUsed, CustomTextView leftArrowIcon,
      DeckSettingsSubitemBinding maximumCards, DeckSettingsSubitemBinding maximumCardsReview,
      TextView newCardsTextView, DeckSettingsSubitemBinding order, LinearLayout orderListLayout,
      RecyclerView orderListRecyclerView, DeckSettingsSubitemBinding preset,
      DeckSettingsSubitemBinding reset, TextView reviewTextView,
      DeckSettingsSubitemBinding showAnswerTimeGeneral) {
    // _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed
    // fields. Java requires this call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.DivisionTextView = DivisionTextView;
    this.addEditDeckSettings = addEditDeckSettings;
    this.addEditDeckSettingsLayout = addEditDeckSettingsLayout;
    this.addNewPreset = addNewPreset;
    this.addPresetLayout = addPresetLayout;
    this.applyTextView = applyTextView;
    this.backTextView = backTextView;
    this.closeButton = closeButton;
    this.deckSettingsLayout = deckSettingsLayout;
    this.deckTextView = deckTextView;
    this.dividerLineEnd = dividerLineEnd;
    this.dividerLineEndingDeck = dividerLineEndingDeck;
    this.dividerLineEndingGeneral = dividerLineEndingGeneral;
    this.dividerLineEndingNewCards = dividerLineEndingNewCards;
    this.dividerLineEndingReset = dividerLineEndingReset;
    this.dividerLineEndingReview = dividerLineEndingReview;
    this.dividerLineStart = dividerLineStart;
    this.dividerLineStartingDeck = dividerLineStartingDeck;
    this.dividerLineStartingGeneral = dividerLineStartingGeneral;
    this.dividerLineStartingNewCards = dividerLineStartingNewCards;
    this.dividerLineStartingReset = dividerLineStartingReset;
    this.dividerLineStartingReview = dividerLineStartingReview;
    this.easyBonus = easyBonus;
    this.easyInterval = easyInterval;
    this.editTextPreset = editTextPreset;
    this.generalTextView = generalTextView;
    this.goodInterval = goodInterval;
    this.headerTextView = headerTextView;
    this.ignoreAnswerGeneral = ignoreAnswerGeneral;
    this.intervalModifier = intervalModifier;
    this.lastUsed = lastUsed;
    this.leftArrowIcon = leftArrowIcon;
    this.maximumCards = maximumCards;
    this.maximumCardsReview = maximumCardsReview;
    this.newCardsTextView = newCardsTextView;
    this.order = order;
    this.orderListLayout = orderListLayout;
    this.orderListRecyclerView = orderListRecyclerView;
    this.preset = preset;
    this.reset = reset;
    this.reviewTextView = reviewTextView;
    this.showAnswerTimeGeneral = showAnswerTimeGeneral;
  }

  /**
   * The only abstract member of this class. The annotation permits null.
   */
  public abstract void setDeckSettingsViewModel(@Nullable DeckSettingsViewModel deckSettingsViewModel);

  /**
   * Returns the field as stored, so it yields null before any model is set.
   */
  @Nullable
  public DeckSettingsViewModel getDeckSettingsViewModel() {
    return mDeckSettingsViewModel;
  }

  /**
   * Uses the library's default DataBindingComponent. With attachToRoot true, the inflated tree is
   * added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentDeckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes fragment_deck_settings to inflateInternal, which inflates that layout and returns its
   * binding typed as this class. The component argument carries custom binding adapters.
   */
  @NonNull
  @Deprecated
  public static FragmentDeckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeckSettingsBinding>inflateInternal(inflater, R.layout.fragment_deck_settings, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the tree is inflated detached and without parent layout parameters. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentDeckSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeckSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeckSettingsBinding>inflateInternal(inflater, R.layout.fragment_deck_settings, null, false, component);
  }

  /**
   * Wraps a view tree that already exists. The view must be the root of a fragment_deck_settings
   * inflation for the library to find its binding.
   */
  public static FragmentDeckSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeckSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The layout id tells
    // the library which binding class to build.
    return (FragmentDeckSettingsBinding)bind(component, view, R.layout.fragment_deck_settings);
  }
}
