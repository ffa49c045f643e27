/*
 * Declares the typed binding for the tablet popup layout study_deck_as_popup_for_tablet. It holds
 * a final reference to each view with an id and the bound Deck. Its static inflate and bind
 * methods create or attach a binding for that one layout. Each method without a component argument
 * passes DataBindingUtil's default component to the deprecated overload that takes one. A subclass
 * supplies setDeck and does the actual rebinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.Deck;

public abstract class StudyDeckAsPopupForTabletBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final CustomTextView circle;

  @NonNull
  public final CustomTextView customStudyBtn;

  @NonNull
  public final LinearLayout deckTitleLayout;

  @NonNull
  public final CustomTextView emptyBtn;

  @NonNull
  public final CustomTextView footerText;

  @NonNull
  public final CustomTextView headerCloseBtn;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CustomTextView headerTitle;

  @NonNull
  public final LinearLayout learning;

  @NonNull
  public final CustomTextView learningData;

  @NonNull
  public final CustomTextView learningTitle;

  @NonNull
  public final LinearLayout mainBodyLayout;

  @NonNull
  public final CardView masterCardview;

  @NonNull
  public final CustomTextView newCardData;

  @NonNull
  public final CustomTextView newCardTitle;

  @NonNull
  public final LinearLayout newCards;

  @NonNull
  public final CustomTextView rebuildBtn;

  @NonNull
  public final CustomTextView resetStudyBtn;

  @NonNull
  public final CustomTextView studyDone;

  @NonNull
  public final LinearLayout studyInfoMaster;

  @NonNull
  public final CustomTextView studyNowBtn;

  @NonNull
  public final LinearLayout toReview;

  @NonNull
  public final CustomTextView toReviewData;

  @NonNull
  public final CustomTextView toReviewTitle;

  @Bindable
  protected Deck mDeck;

  /**
   * Stores each view passed in by a subclass, in the order the parameters are declared.
   * _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected StudyDeckAsPopupForTabletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonsLayout, CustomTextView circle,
      CustomTextView customStudyBtn, LinearLayout deckTitleLayout, CustomTextView emptyBtn,
      CustomTextView footerText, CustomTextView headerCloseBtn, LinearLayout headerLayout,
      CustomTextView headerTitle, LinearLayout learning, CustomTextView learningData,
      CustomTextView learningTitle, LinearLayout mainBodyLayout, CardView masterCardview,
      CustomTextView newCardData, CustomTextView newCardTitle, LinearLayout newCards,
      CustomTextView rebuildBtn, CustomTextView resetStudyBtn, CustomTextView studyDone,
      LinearLayout studyInfoMaster, CustomTextView studyNowBtn, LinearLayout toReview,
      CustomTextView toReviewData, CustomTextView toReviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsLayout = buttonsLayout;
    this.circle = circle;
    this.customStudyBtn = customStudyBtn;
    this.deckTitleLayout = deckTitleLayout;
    this.emptyBtn = emptyBtn;
    this.footerText = footerText;
    this.headerCloseBtn = headerCloseBtn;
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.learning = learning;
    this.learningData = learningData;
    this.learningTitle = learningTitle;
    this.mainBodyLayout = mainBodyLayout;
    this.masterCardview = masterCardview;
    this.newCardData = newCardData;
    this.newCardTitle = newCardTitle;
    this.newCards = newCards;
    this.rebuildBtn = rebuildBtn;
    this.resetStudyBtn = resetStudyBtn;
    this.studyDone = studyDone;
    this.studyInfoMaster = studyInfoMaster;
    this.studyNowBtn = studyNowBtn;
    this.toReview = toReview;
    this.toReviewData = toReviewData;
    this.toReviewTitle = toReviewTitle;
  }

  /**
   * A subclass implements this to store the deck in mDeck and schedule a rebind. Null is allowed.
   */
  public abstract void setDeck(@Nullable Deck deck);

  @Nullable
  public Deck getDeck() {
    return mDeck;
  }

  @NonNull
  public static StudyDeckAsPopupForTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyDeckAsPopupForTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates R.layout.study_deck_as_popup_for_tablet with no parent and attachToRoot
    // false, whatever component is passed.
    return ViewDataBinding.<StudyDeckAsPopupForTabletBinding>inflateInternal(inflater, R.layout.study_deck_as_popup_for_tablet, null, false, component);
  }

  @NonNull
  public static StudyDeckAsPopupForTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StudyDeckAsPopupForTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyDeckAsPopupForTabletBinding>inflateInternal(inflater, R.layout.study_deck_as_popup_for_tablet, root, attachToRoot, component);
  }

  @NonNull
  public static StudyDeckAsPopupForTabletBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StudyDeckAsPopupForTabletBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic result of the base bind is cast to this type, so it must come from this layout.
    return (StudyDeckAsPopupForTabletBinding)bind(component, view, R.layout.study_deck_as_popup_for_tablet);
  }
}
