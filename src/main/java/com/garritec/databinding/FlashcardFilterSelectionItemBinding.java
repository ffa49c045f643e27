/*
 * Holds references to the four views of the flashcard_filter_selection_item layout and offers
 * static factories that produce its binding. inflate builds the layout via
 * ViewDataBinding.inflateInternal, and bind wraps an existing view from it. The overloads without
 * a component use DataBindingUtil's default one. A concrete subclass finds the views and passes
 * them to the protected constructor, which keeps them in final fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Abstract, so instances come only from inflate or bind, never from new.
 */
public abstract class FlashcardFilterSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView filterCategoryImageIcon;

  @NonNull
  public final CustomTextView filterCategoryOptions;

  @NonNull
  public final CustomTextView filterCategoryType;

  @NonNull
  public final ConstraintLayout flashcardFilterOptionsLayout;

  protected FlashcardFilterSelectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView filterCategoryImageIcon,
      CustomTextView filterCategoryOptions, CustomTextView filterCategoryType,
      ConstraintLayout flashcardFilterOptionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCategoryImageIcon = filterCategoryImageIcon;
    this.filterCategoryOptions = filterCategoryOptions;
    this.filterCategoryType = filterCategoryType;
    this.flashcardFilterOptionsLayout = flashcardFilterOptionsLayout;
  }

  @NonNull
  public static FlashcardFilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and its layout_ attributes yield no
    // layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardFilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FlashcardFilterSelectionItemBinding>inflateInternal(inflater, R.layout.flashcard_filter_selection_item, null, false, component);
  }

  @NonNull
  public static FlashcardFilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the future parent with attachToRoot false keeps the root's layout_ attributes
    // without adding the view to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardFilterSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FlashcardFilterSelectionItemBinding>inflateInternal(inflater, R.layout.flashcard_filter_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardFilterSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
   * {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardFilterSelectionItemBinding bind(@NonNull View view, Object component) {
    // This works only for a view inflated from flashcard_filter_selection_item, because the base
    // bind builds the binding for that layout id before the cast.
    return (FlashcardFilterSelectionItemBinding)bind(component, view, R.layout.flashcard_filter_selection_item);
  }
}
