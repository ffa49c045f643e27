/*
 * Abstract binding for a chapter list row. It exposes the row's four views, holds the
 * FlashcardQuizLevel shown in the row, and offers static factories that inflate the row layout or
 * wrap an existing view. Each factory without a component argument forwards to its overload with
 * DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.FlashcardQuizLevel;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FlashcardsQuizzesChaptersListItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cellsCardsView;

  @NonNull
  public final LinearLayout chapterLayout;

  @NonNull
  public final CustomTextView expandArrow;

  @NonNull
  public final CustomTextView sectionTextName;

  /**
   * Null until setSectionName runs; getSectionName returns it as stored.
   */
  @Bindable
  protected FlashcardQuizLevel mSectionName;

  protected FlashcardsQuizzesChaptersListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cellsCardsView, LinearLayout chapterLayout,
      CustomTextView expandArrow, CustomTextView sectionTextName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellsCardsView = cellsCardsView;
    this.chapterLayout = chapterLayout;
    this.expandArrow = expandArrow;
    this.sectionTextName = sectionTextName;
  }

  /**
   * Implemented by the generated subclass, which stores the value and schedules a rebind.
   */
  public abstract void setSectionName(@Nullable FlashcardQuizLevel sectionName);

  @Nullable
  public FlashcardQuizLevel getSectionName() {
    return mSectionName;
  }

  @NonNull
  public static FlashcardsQuizzesChaptersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardsQuizzesChaptersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the view from the flashcards_quizzes_chapters_list_item layout. When attachToRoot is
    // false, root only supplies layout parameters.
    return ViewDataBinding.<FlashcardsQuizzesChaptersListItemBinding>inflateInternal(inflater, R.layout.flashcards_quizzes_chapters_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardsQuizzesChaptersListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardsQuizzesChaptersListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<FlashcardsQuizzesChaptersListItemBinding>inflateInternal(inflater, R.layout.flashcards_quizzes_chapters_list_item, null, false, component);
  }

  @NonNull
  public static FlashcardsQuizzesChaptersListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlashcardsQuizzesChaptersListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already come from this row layout, because the cast assumes the binding found
    // for it has this type.
    return (FlashcardsQuizzesChaptersListItemBinding)bind(component, view, R.layout.flashcards_quizzes_chapters_list_item);
  }
}
