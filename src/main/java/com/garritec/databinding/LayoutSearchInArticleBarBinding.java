/*
 * Declares the search-in-article bar binding. It holds final references to eight views, among them
 * a SearchView, a match-case CheckBox, previous and next controls and a result count text. It also
 * declares five nullable Boolean variables describing result, input, index and visibility state.
 * Each variable has a public getter that returns its protected field and an abstract setter, so a
 * subclass decides how a new value is stored and applied to the views. All inflate and bind
 * overloads resolve to R.layout.layout_search_in_article_bar, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LayoutSearchInArticleBarBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mHasSearchResult;

  @Bindable
  protected Boolean mHasUserInput;

  @Bindable
  protected Boolean mIsFirstIndex;

  @Bindable
  protected Boolean mIsLastIndex;

  @Bindable
  protected Boolean mIsRootVisible;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final CheckBox matchCaseCheckBox;

  @NonNull
  public final CustomTextView nextSearchButton;

  @NonNull
  public final CustomTextView previousSearchButton;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ConstraintLayout searchResultCountContainer;

  @NonNull
  public final CustomTextView searchResultCountText;

  @NonNull
  public final SearchView searchView;

  /**
   * Protected and called only by a subclass that has found the views. The eight views are stored
   * in alphabetical order of field name, and the five variables stay null until a setter runs.
   */
  protected LayoutSearchInArticleBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerHorizontal, CheckBox matchCaseCheckBox,
      CustomTextView nextSearchButton, CustomTextView previousSearchButton,
      ConstraintLayout searchContainer, ConstraintLayout searchResultCountContainer,
      CustomTextView searchResultCountText, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerHorizontal = dividerHorizontal;
    this.matchCaseCheckBox = matchCaseCheckBox;
    this.nextSearchButton = nextSearchButton;
    this.previousSearchButton = previousSearchButton;
    this.searchContainer = searchContainer;
    this.searchResultCountContainer = searchResultCountContainer;
    this.searchResultCountText = searchResultCountText;
    this.searchView = searchView;
  }

  @NonNull
  public static LayoutSearchInArticleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchInArticleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchInArticleBarBinding>inflateInternal(inflater, R.layout.layout_search_in_article_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchInArticleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static LayoutSearchInArticleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view that the caller attaches.
    return ViewDataBinding.<LayoutSearchInArticleBarBinding>inflateInternal(inflater, R.layout.layout_search_in_article_bar, null, false, component);
  }

  public static LayoutSearchInArticleBarBinding bind(@NonNull View view) {
    // Supplies the default component, so this matches the inflate overloads without a component
    // argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static LayoutSearchInArticleBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_search_in_article_bar.
    return (LayoutSearchInArticleBarBinding)bind(component, view, R.layout.layout_search_in_article_bar);
  }

  /**
   * Abstract, so the subclass sets mHasSearchResult and decides which views react. The same holds
   * for the four setters below.
   */
  public abstract void setHasSearchResult(@Nullable Boolean hasSearchResult);

  @Nullable
  public Boolean getHasSearchResult() {
    // May return null, because the field starts unset; callers unboxing it need a null check.
    return mHasSearchResult;
  }

  public abstract void setHasUserInput(@Nullable Boolean hasUserInput);

  @Nullable
  public Boolean getHasUserInput() {
    return mHasUserInput;
  }

  public abstract void setIsFirstIndex(@Nullable Boolean isFirstIndex);

  @Nullable
  public Boolean getIsFirstIndex() {
    return mIsFirstIndex;
  }

  public abstract void setIsLastIndex(@Nullable Boolean isLastIndex);

  @Nullable
  public Boolean getIsLastIndex() {
    return mIsLastIndex;
  }

  public abstract void setIsRootVisible(@Nullable Boolean isRootVisible);

  @Nullable
  public Boolean getIsRootVisible() {
    // Like the other four getters, this returns only the stored value and computes nothing from
    // the views.
    return mIsRootVisible;
  }
}
