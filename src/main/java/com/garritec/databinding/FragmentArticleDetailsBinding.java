/*
 * Abstract binding for the article details screen. It holds the thirteen views the layout exposes,
 * one of which is the binding of an included search bar, plus six bindable state values. Five of
 * those values are plain Booleans that change only through their setters. isLoading is an
 * ObservableBoolean whose value can change without a setter call. Static factories inflate the
 * fragment_article_details layout or wrap an existing view, forwarding to overloads that take the
 * default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class FragmentArticleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView articleBookmarkButton;

  @NonNull
  public final CustomTextView articleFeedbackButton;

  @NonNull
  public final CustomTextView articleFlashcardButton;

  @NonNull
  public final CustomTextView articleNotebookButton;

  @NonNull
  public final ConstraintLayout articleParentContainer;

  @NonNull
  public final CustomTextView articleSearchButton;

  @NonNull
  public final CustomWebview16Above articleView;

  @NonNull
  public final View bottomContainerDivider;

  @NonNull
  public final ConstraintLayout bottomSettingsContainer;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout rightDrawer;

  /**
   * A nested binding for the included search bar layout, not a View; its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutSearchInArticleBarBinding searchInArticleBar;

  @NonNull
  public final CustomTextView tableOfContentsButton;

  /**
   * The Boolean values are boxed, so each may be null, and each getter below returns null until
   * its setter has run.
   */
  @Bindable
  protected Boolean mIsBookmarked;

  @Bindable
  protected Boolean mIsFlashcardEnabled;

  @Bindable
  protected Boolean mIsFromTestScreen;

  /**
   * Holding the observable itself lets its value change without another call to setIsLoading.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  @Bindable
  protected Boolean mIsNotebookEnabled;

  @Bindable
  protected Boolean mIsSearchBarOpened;

  protected FragmentArticleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView articleBookmarkButton,
      CustomTextView articleFeedbackButton, CustomTextView articleFlashcardButton,
      CustomTextView articleNotebookButton, ConstraintLayout articleParentContainer,
      CustomTextView articleSearchButton, CustomWebview16Above articleView,
      View bottomContainerDivider, ConstraintLayout bottomSettingsContainer,
      DrawerLayout drawerLayout, LinearLayout rightDrawer,
      LayoutSearchInArticleBarBinding searchInArticleBar,
      CustomTextView tableOfContentsButton) {
    // The local field count passed up sizes the superclass's table of observed fields for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleBookmarkButton = articleBookmarkButton;
    this.articleFeedbackButton = articleFeedbackButton;
    this.articleFlashcardButton = articleFlashcardButton;
    this.articleNotebookButton = articleNotebookButton;
    this.articleParentContainer = articleParentContainer;
    this.articleSearchButton = articleSearchButton;
    this.articleView = articleView;
    this.bottomContainerDivider = bottomContainerDivider;
    this.bottomSettingsContainer = bottomSettingsContainer;
    this.drawerLayout = drawerLayout;
    this.rightDrawer = rightDrawer;
    this.searchInArticleBar = searchInArticleBar;
    this.tableOfContentsButton = tableOfContentsButton;
  }

  /**
   * Abstract, so how a value reaches the views is left to the subclass; the getter reads back the
   * stored field.
   */
  public abstract void setIsBookmarked(@Nullable Boolean isBookmarked);

  @Nullable
  public Boolean getIsBookmarked() {
    return mIsBookmarked;
  }

  public abstract void setIsFlashcardEnabled(@Nullable Boolean isFlashcardEnabled);

  @Nullable
  public Boolean getIsFlashcardEnabled() {
    return mIsFlashcardEnabled;
  }

  public abstract void setIsFromTestScreen(@Nullable Boolean isFromTestScreen);

  @Nullable
  public Boolean getIsFromTestScreen() {
    return mIsFromTestScreen;
  }

  /**
   * Takes the observable itself rather than its current value.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsNotebookEnabled(@Nullable Boolean isNotebookEnabled);

  @Nullable
  public Boolean getIsNotebookEnabled() {
    return mIsNotebookEnabled;
  }

  public abstract void setIsSearchBarOpened(@Nullable Boolean isSearchBarOpened);

  @Nullable
  public Boolean getIsSearchBarOpened() {
    return mIsSearchBarOpened;
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_article_details; root and attachToRoot keep their LayoutInflater meanings.
    return ViewDataBinding.<FragmentArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_article_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root view.
    return ViewDataBinding.<FragmentArticleDetailsBinding>inflateInternal(inflater, R.layout.fragment_article_details, null, false, component);
  }

  @NonNull
  public static FragmentArticleDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentArticleDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already have been inflated from fragment_article_details, or the cast will not
    // match.
    return (FragmentArticleDetailsBinding)bind(component, view, R.layout.fragment_article_details);
  }
}
