/*
 * Holds typed references to the views of the study_dashboard layout, including a nested binding
 * for an included info bar, together with one bindable StudyDashboardViewModel variable. The
 * inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take one, which pass
 * R.layout.study_dashboard to ViewDataBinding. A subclass constructor supplies the located views.
 * The same subclass implements setStudyViewModel, while getStudyViewModel reads the stored model
 * back.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.StudyDashboardViewModel;

public abstract class StudyDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout action;

  @NonNull
  public final CustomTextView actionText;

  @NonNull
  public final RelativeLayout chooseDeck;

  @NonNull
  public final CustomTextView chooseDeckIcon;

  @NonNull
  public final CustomTextView chooseDeckText;

  @NonNull
  public final RecyclerView deckListView;

  /**
   * This is a binding object rather than a view: the included layout's own views are reached
   * through its fields, and its root through deckMergeMoveInfoBar.getRoot().
   */
  @NonNull
  public final DeckMergeMoveInfoBarBinding deckMergeMoveInfoBar;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout lastUsed;

  @NonNull
  public final CustomTextView lastUsedIcon;

  @NonNull
  public final CustomTextView lastUsedText;

  @NonNull
  public final RelativeLayout learning;

  @NonNull
  public final CustomTextView learningIcon;

  @NonNull
  public final CustomTextView learningText;

  @NonNull
  public final RelativeLayout newCards;

  @NonNull
  public final CustomTextView newCardsIcon;

  @NonNull
  public final CustomTextView newCardsText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final CustomTextView sortingBtn;

  @NonNull
  public final LinearLayout studyDashboardMaster;

  @NonNull
  public final RelativeLayout toReview;

  @NonNull
  public final CustomTextView toReviewIcon;

  @NonNull
  public final CustomTextView toReviewText;

  @Bindable
  protected StudyDashboardViewModel mStudyViewModel;

  /**
   * Parameters must follow this order; several share the type RelativeLayout or CustomTextView, so
   * a swap still compiles but stores the wrong view.
   */
  protected StudyDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout action, CustomTextView actionText, RelativeLayout chooseDeck,
      CustomTextView chooseDeckIcon, CustomTextView chooseDeckText, RecyclerView deckListView,
      DeckMergeMoveInfoBarBinding deckMergeMoveInfoBar, LinearLayout header,
      RelativeLayout lastUsed, CustomTextView lastUsedIcon, CustomTextView lastUsedText,
      RelativeLayout learning, CustomTextView learningIcon, CustomTextView learningText,
      RelativeLayout newCards, CustomTextView newCardsIcon, CustomTextView newCardsText,
      ProgressBar progress, SearchView searchView, CustomTextView sortingBtn,
      LinearLayout studyDashboardMaster, RelativeLayout toReview, CustomTextView toReviewIcon,
      CustomTextView toReviewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionText = actionText;
    this.chooseDeck = chooseDeck;
    this.chooseDeckIcon = chooseDeckIcon;
    this.chooseDeckText = chooseDeckText;
    this.deckListView = deckListView;
    this.deckMergeMoveInfoBar = deckMergeMoveInfoBar;
    this.header = header;
    this.lastUsed = lastUsed;
    this.lastUsedIcon = lastUsedIcon;
    this.lastUsedText = lastUsedText;
    this.learning = learning;
    this.learningIcon = learningIcon;
    this.learningText = learningText;
    this.newCards = newCards;
    this.newCardsIcon = newCardsIcon;
    this.newCardsText = newCardsText;
    this.progress = progress;
    this.searchView = searchView;
    this.sortingBtn = sortingBtn;
    this.studyDashboardMaster = studyDashboardMaster;
    this.toReview = toReview;
    this.toReviewIcon = toReviewIcon;
    this.toReviewText = toReviewText;
  }

  /**
   * Abstract, so each concrete subclass decides how the model is stored and rebound.
   */
  public abstract void setStudyViewModel(@Nullable StudyDashboardViewModel studyViewModel);

  @Nullable
  public StudyDashboardViewModel getStudyViewModel() {
    // Returns null if no model has been set.
    return mStudyViewModel;
  }

  @NonNull
  public static StudyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StudyDashboardBinding>inflateInternal(inflater, R.layout.study_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static StudyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view group; the result stays unattached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StudyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root element's layout_ attributes without layout
    // parameters.
    return ViewDataBinding.<StudyDashboardBinding>inflateInternal(inflater, R.layout.study_dashboard, null, false, component);
  }

  public static StudyDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StudyDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general binding for the layout ID, so the result is cast to this
    // type.
    return (StudyDashboardBinding)bind(component, view, R.layout.study_dashboard);
  }
}
