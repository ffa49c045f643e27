/*
 * Typed holder for the views of the add_flashcard_item layout and for two bindable variables, a
 * click listener and a Flashcard. Every inflate and bind factory ends in a ViewDataBinding call
 * that takes R.layout.add_flashcard_item, and that call returns the concrete binding for this
 * layout. The four view references are set once in the constructor and never change. The variable
 * setters are abstract, so a subclass decides how a new value leads to rebinding; the getters only
 * read the protected fields.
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
import com.garritec.listeners.ViewFlashcardClickListener;
import com.garritec.viewmodel.Flashcard;

public abstract class AddFlashcardItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout flashcardLayout;

  @NonNull
  public final CustomTextView flashcardMediaImage;

  @NonNull
  public final CustomTextView flashcardTagTV;

  /**
   * Holds whatever the last setClickListener call stored, including null; getClickListener returns
   * it unchanged.
   */
  @Bindable
  protected ViewFlashcardClickListener mClickListener;

  @Bindable
  protected Flashcard mFlashcard;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches; view
   * arguments arrive in the same order as the fields above.
   */
  protected AddFlashcardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout flashcardLayout, CustomTextView flashcardMediaImage,
      CustomTextView flashcardTagTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.flashcardLayout = flashcardLayout;
    this.flashcardMediaImage = flashcardMediaImage;
    this.flashcardTagTV = flashcardTagTV;
  }

  @NonNull
  public static AddFlashcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers avoid the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFlashcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<AddFlashcardItemBinding>inflateInternal(inflater, R.layout.add_flashcard_item, root, attachToRoot, component);
  }

  @NonNull
  public static AddFlashcardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddFlashcardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the view standalone, with no parent layout
    // params applied.
    return ViewDataBinding.<AddFlashcardItemBinding>inflateInternal(inflater, R.layout.add_flashcard_item, null, false, component);
  }

  public static AddFlashcardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddFlashcardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an add_flashcard_item inflation, since the result is cast to
    // this type.
    return (AddFlashcardItemBinding)bind(component, view, R.layout.add_flashcard_item);
  }

  /**
   * Abstract, so the concrete binding decides how storing a new listener schedules a rebind.
   */
  public abstract void setClickListener(@Nullable ViewFlashcardClickListener clickListener);

  @Nullable
  public ViewFlashcardClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setFlashcard(@Nullable Flashcard flashcard);

  @Nullable
  public Flashcard getFlashcard() {
    return mFlashcard;
  }
}
