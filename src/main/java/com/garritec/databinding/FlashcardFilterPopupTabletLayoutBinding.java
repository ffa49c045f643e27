/*
 * Holds typed references to the views of the flashcard_filter_popup_tablet_layout resource and
 * offers static factories that produce a binding for it. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, while bind wraps a view already inflated from that
 * layout. Each overload without a component argument forwards to its deprecated twin and passes
 * DataBindingUtil's default component. A concrete subclass looks the views up and hands them to
 * the protected constructor, which stores them in final fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Being abstract, it cannot be built with new; callers get instances from inflate or bind.
 */
public abstract class FlashcardFilterPopupTabletLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView backArrow;

  @NonNull
  public final CustomTextView filterBack;

  @NonNull
  public final ConstraintLayout filterCategoryHeaderLayout;

  @NonNull
  public final ListView filterCategoryList;

  @NonNull
  public final CustomTextView filterClear;

  @NonNull
  public final CustomTextView filterCount;

  @NonNull
  public final CustomTextView filterDone;

  @NonNull
  public final LinearLayout filterItemLayout;

  @NonNull
  public final LinearLayout filterSelectionList;

  @NonNull
  public final CustomTextView filterTitle;

  @NonNull
  public final LinearLayout flashcardFilterCategories;

  @NonNull
  public final CustomTextView itemHeader;

  /**
   * _localFieldCount tells the base class how many observable fields to watch; the views then
   * follow in the same order as the field declarations.
   */
  protected FlashcardFilterPopupTabletLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView backArrow, CustomTextView filterBack,
      ConstraintLayout filterCategoryHeaderLayout, ListView filterCategoryList,
      CustomTextView filterClear, CustomTextView filterCount, CustomTextView filterDone,
      LinearLayout filterItemLayout, LinearLayout filterSelectionList, CustomTextView filterTitle,
      LinearLayout flashcardFilterCategories, CustomTextView itemHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.filterBack = filterBack;
    this.filterCategoryHeaderLayout = filterCategoryHeaderLayout;
    this.filterCategoryList = filterCategoryList;
    this.filterClear = filterClear;
    this.filterCount = filterCount;
    this.filterDone = filterDone;
    this.filterItemLayout = filterItemLayout;
    this.filterSelectionList = filterSelectionList;
    this.filterTitle = filterTitle;
    this.flashcardFilterCategories = flashcardFilterCategories;
    this.itemHeader = itemHeader;
  }

  @NonNull
  public static FlashcardFilterPopupTabletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached, and its layout_
    // attributes are not turned into layout params because there is no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link #inflate(LayoutInflater)} or {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FlashcardFilterPopupTabletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FlashcardFilterPopupTabletLayoutBinding>inflateInternal(inflater, R.layout.flashcard_filter_popup_tablet_layout, null, false, component);
  }

  @NonNull
  public static FlashcardFilterPopupTabletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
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
  public static FlashcardFilterPopupTabletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FlashcardFilterPopupTabletLayoutBinding>inflateInternal(inflater, R.layout.flashcard_filter_popup_tablet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FlashcardFilterPopupTabletLayoutBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout by other means, such as
    // setContentView.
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
  public static FlashcardFilterPopupTabletLayoutBinding bind(@NonNull View view, Object component) {
    // The layout id lets the base bind pick the binding class, so the view must come from this
    // layout for the cast to hold.
    return (FlashcardFilterPopupTabletLayoutBinding)bind(component, view, R.layout.flashcard_filter_popup_tablet_layout);
  }
}
