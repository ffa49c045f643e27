/*
 * Holds typed references to the views of the sortby_narrowby_filter_popup_layout layout and offers
 * static factories that build such a holder, either by inflating the layout or by attaching to a
 * view that is already inflated. Every inflate and bind overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one, which
 * hands the layout resource to ViewDataBinding. The class is abstract: a subclass constructor
 * locates each view and passes it here, where it is stored in a final field that stays fixed for
 * the life of the binding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SortbyNarrowbyFilterPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView clearFilterTv;

  @NonNull
  public final CustomTextView clientNeedsText;

  @NonNull
  public final LinearLayout clientNeedsTextHeader;

  @NonNull
  public final CustomTextView clientNeedsTv;

  @NonNull
  public final CustomTextView divisionTV;

  @NonNull
  public final CustomTextView doneFilterTv;

  @NonNull
  public final CustomTextView filterBack;

  @NonNull
  public final CustomTextView filterHeaderTv;

  @NonNull
  public final LinearLayout filterItemLayout;

  /**
   * The only list widget in the popup; because it is a ListView, its rows come from an adapter set
   * on it at run time, and nothing in this binding fills it.
   */
  @NonNull
  public final ListView filterItemList;

  @NonNull
  public final RelativeLayout filterTextHeader;

  @NonNull
  public final CustomTextView itemHeader;

  @NonNull
  public final LinearLayout narrowByHeader;

  @NonNull
  public final LinearLayout narrowByHeaderLayout;

  @NonNull
  public final CustomTextView narrowByHeaderTv;

  @NonNull
  public final CustomTextView passageTypesText;

  @NonNull
  public final LinearLayout passageTypesTextHeader;

  @NonNull
  public final CustomTextView passageTypesTv;

  /**
   * Pairs with the questionModeHeader container and keeps the spelling of the view ID
   * R.id.quesionModeText, which the subclass uses to find it.
   */
  @NonNull
  public final CustomTextView quesionModeText;

  @NonNull
  public final LinearLayout questionModeHeader;

  @NonNull
  public final LinearLayout questionTypeHeader;

  @NonNull
  public final CustomTextView questionTypeText;

  @NonNull
  public final CustomTextView skillsText;

  @NonNull
  public final LinearLayout skillsTextHeader;

  @NonNull
  public final CustomTextView skillsTv;

  @NonNull
  public final LinearLayout sortByBody;

  @NonNull
  public final LinearLayout sortByHeader;

  @NonNull
  public final LinearLayout sortByHeaderLayout;

  @NonNull
  public final CustomTextView sortByHeaderTv;

  @NonNull
  public final FrameLayout sortByNarrowByPopupView;

  /**
   * Root view of the layout: the subclass fills it from slot 0 of its binding array, which holds
   * the root rather than an ID-mapped child.
   */
  @NonNull
  public final LinearLayout sortByNarrowByPopupViewParent;

  @NonNull
  public final CustomTextView subDivisionTV;

  @NonNull
  public final CustomTextView subjectText;

  @NonNull
  public final LinearLayout subjectTextHeader;

  @NonNull
  public final CustomTextView systemText;

  @NonNull
  public final LinearLayout systemTextHeader;

  /**
   * Only a subclass calls this, and it must pass the views in exactly this parameter order; many
   * parameters share the type CustomTextView or LinearLayout, so swapping two of them still
   * compiles but stores the wrong view in a field. _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected SortbyNarrowbyFilterPopupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView clearFilterTv, CustomTextView clientNeedsText,
      LinearLayout clientNeedsTextHeader, CustomTextView clientNeedsTv, CustomTextView divisionTV,
      CustomTextView doneFilterTv, CustomTextView filterBack, CustomTextView filterHeaderTv,
      LinearLayout filterItemLayout, ListView filterItemList, RelativeLayout filterTextHeader,
      CustomTextView itemHeader, LinearLayout narrowByHeader, LinearLayout narrowByHeaderLayout,
      CustomTextView narrowByHeaderTv, CustomTextView passageTypesText,
      LinearLayout passageTypesTextHeader, CustomTextView passageTypesTv,
      CustomTextView quesionModeText, LinearLayout questionModeHeader,
      LinearLayout questionTypeHeader, CustomTextView questionTypeText, CustomTextView skillsText,
      LinearLayout skillsTextHeader, CustomTextView skillsTv, LinearLayout sortByBody,
      LinearLayout sortByHeader, LinearLayout sortByHeaderLayout, CustomTextView sortByHeaderTv,
      FrameLayout sortByNarrowByPopupView, LinearLayout sortByNarrowByPopupViewParent,
      CustomTextView subDivisionTV, CustomTextView subjectText, LinearLayout subjectTextHeader,
      CustomTextView systemText, LinearLayout systemTextHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFilterTv = clearFilterTv;
    this.clientNeedsText = clientNeedsText;
    this.clientNeedsTextHeader = clientNeedsTextHeader;
    this.clientNeedsTv = clientNeedsTv;
    this.divisionTV = divisionTV;
    this.doneFilterTv = doneFilterTv;
    this.filterBack = filterBack;
    this.filterHeaderTv = filterHeaderTv;
    this.filterItemLayout = filterItemLayout;
    this.filterItemList = filterItemList;
    this.filterTextHeader = filterTextHeader;
    this.itemHeader = itemHeader;
    this.narrowByHeader = narrowByHeader;
    this.narrowByHeaderLayout = narrowByHeaderLayout;
    this.narrowByHeaderTv = narrowByHeaderTv;
    this.passageTypesText = passageTypesText;
    this.passageTypesTextHeader = passageTypesTextHeader;
    this.passageTypesTv = passageTypesTv;
    this.quesionModeText = quesionModeText;
    this.questionModeHeader = questionModeHeader;
    this.questionTypeHeader = questionTypeHeader;
    this.questionTypeText = questionTypeText;
    this.skillsText = skillsText;
    this.skillsTextHeader = skillsTextHeader;
    this.skillsTv = skillsTv;
    this.sortByBody = sortByBody;
    this.sortByHeader = sortByHeader;
    this.sortByHeaderLayout = sortByHeaderLayout;
    this.sortByHeaderTv = sortByHeaderTv;
    this.sortByNarrowByPopupView = sortByNarrowByPopupView;
    this.sortByNarrowByPopupViewParent = sortByNarrowByPopupViewParent;
    this.subDivisionTV = subDivisionTV;
    this.subjectText = subjectText;
    this.subjectTextHeader = subjectTextHeader;
    this.systemText = systemText;
    this.systemTextHeader = systemTextHeader;
  }

  /**
   * Inflates a fresh copy of the layout; with attachToRoot true the new view is added to root, and
   * with false root only supplies layout parameters for the inflated root view.
   */
  @NonNull
  public static SortbyNarrowbyFilterPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SortbyNarrowbyFilterPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through the given inflater and returns the
    // binding for the new root; the explicit type argument fixes the return type, so no cast is
    // needed.
    return ViewDataBinding.<SortbyNarrowbyFilterPopupLayoutBinding>inflateInternal(inflater, R.layout.sortby_narrowby_filter_popup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SortbyNarrowbyFilterPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent view group; the caller must add the resulting view to a parent or
    // window.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SortbyNarrowbyFilterPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root element's layout_ attributes have no parent to resolve
    // against, so they do not become layout parameters.
    return ViewDataBinding.<SortbyNarrowbyFilterPopupLayoutBinding>inflateInternal(inflater, R.layout.sortby_narrowby_filter_popup_layout, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, for example one inflated elsewhere, using the
   * default component.
   */
  public static SortbyNarrowbyFilterPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SortbyNarrowbyFilterPopupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general binding for the given layout ID, so the result is cast down
    // to this type.
    return (SortbyNarrowbyFilterPopupLayoutBinding)bind(component, view, R.layout.sortby_narrowby_filter_popup_layout);
  }
}
