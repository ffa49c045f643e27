/*
 * Holds typed references to the 42 views of the previous_test_filter layout and offers static
 * factories that produce a binding for it. The class stores only the views it is handed.
 * PreviousTestFilterBindingImpl locates the views and passes them up through the constructor. The
 * inflate overloads build a fresh view tree from R.layout.previous_test_filter, while bind wraps a
 * view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class PreviousTestFilterBinding extends ViewDataBinding {
  /**
   * Every field is public and final and is assigned once in the constructor. The class declares no
   * binding variables, so callers work with the views directly through these references.
   */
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
  public final LinearLayout filterBack;

  @NonNull
  public final CustomTextView filterHeader;

  @NonNull
  public final CustomTextView filterHeaderTv;

  @NonNull
  public final LinearLayout filterItemLayout;

  /**
   * The only ListView here; this class sets no adapter on it.
   */
  @NonNull
  public final ListView filterItemList;

  @NonNull
  public final RelativeLayout filterTextHeader;

  @NonNull
  public final CustomTextView itemHeader;

  @NonNull
  public final CustomTextView leftArrow;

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
   * Root view of the layout; the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout previousTestFilterParent;

  @NonNull
  public final CustomTextView quesionModeText;

  @NonNull
  public final LinearLayout questionModeHeader;

  @NonNull
  public final LinearLayout questionSourceHeader;

  @NonNull
  public final LinearLayout questionSourceHeaderLayout;

  @NonNull
  public final CustomTextView questionSourceHeaderTv;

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

  /**
   * The only FrameLayout field; the subclass fills it from slot 1.
   */
  @NonNull
  public final FrameLayout sortByNarrowByPopupView;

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

  @NonNull
  public final CustomTextView topGreyBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track, and the subclass
   * passes 0. Parameters follow alphabetical field order, not layout order. Many share the type
   * CustomTextView or LinearLayout, so a swapped argument still compiles and silently points a
   * field at the wrong view.
   */
  protected PreviousTestFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView clearFilterTv, CustomTextView clientNeedsText,
      LinearLayout clientNeedsTextHeader, CustomTextView clientNeedsTv, CustomTextView divisionTV,
      CustomTextView doneFilterTv, LinearLayout filterBack, CustomTextView filterHeader,
      CustomTextView filterHeaderTv, LinearLayout filterItemLayout, ListView filterItemList,
      RelativeLayout filterTextHeader, CustomTextView itemHeader, CustomTextView leftArrow,
      LinearLayout narrowByHeader, LinearLayout narrowByHeaderLayout,
      CustomTextView narrowByHeaderTv, CustomTextView passageTypesText,
      LinearLayout passageTypesTextHeader, CustomTextView passageTypesTv,
      LinearLayout previousTestFilterParent, CustomTextView quesionModeText,
      LinearLayout questionModeHeader, LinearLayout questionSourceHeader,
      LinearLayout questionSourceHeaderLayout, CustomTextView questionSourceHeaderTv,
      LinearLayout questionTypeHeader, CustomTextView questionTypeText, CustomTextView skillsText,
      LinearLayout skillsTextHeader, CustomTextView skillsTv, LinearLayout sortByBody,
      LinearLayout sortByHeader, LinearLayout sortByHeaderLayout, CustomTextView sortByHeaderTv,
      FrameLayout sortByNarrowByPopupView, CustomTextView subDivisionTV, CustomTextView subjectText,
      LinearLayout subjectTextHeader, CustomTextView systemText, LinearLayout systemTextHeader,
      CustomTextView topGreyBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearFilterTv = clearFilterTv;
    this.clientNeedsText = clientNeedsText;
    this.clientNeedsTextHeader = clientNeedsTextHeader;
    this.clientNeedsTv = clientNeedsTv;
    this.divisionTV = divisionTV;
    this.doneFilterTv = doneFilterTv;
    this.filterBack = filterBack;
    this.filterHeader = filterHeader;
    this.filterHeaderTv = filterHeaderTv;
    this.filterItemLayout = filterItemLayout;
    this.filterItemList = filterItemList;
    this.filterTextHeader = filterTextHeader;
    this.itemHeader = itemHeader;
    this.leftArrow = leftArrow;
    this.narrowByHeader = narrowByHeader;
    this.narrowByHeaderLayout = narrowByHeaderLayout;
    this.narrowByHeaderTv = narrowByHeaderTv;
    this.passageTypesText = passageTypesText;
    this.passageTypesTextHeader = passageTypesTextHeader;
    this.passageTypesTv = passageTypesTv;
    this.previousTestFilterParent = previousTestFilterParent;
    this.quesionModeText = quesionModeText;
    this.questionModeHeader = questionModeHeader;
    this.questionSourceHeader = questionSourceHeader;
    this.questionSourceHeaderLayout = questionSourceHeaderLayout;
    this.questionSourceHeaderTv = questionSourceHeaderTv;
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
    this.subDivisionTV = subDivisionTV;
    this.subjectText = subjectText;
    this.subjectTextHeader = subjectTextHeader;
    this.systemText = systemText;
    this.systemTextHeader = systemTextHeader;
    this.topGreyBar = topGreyBar;
  }

  @NonNull
  public static PreviousTestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PreviousTestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root's layout_ attributes have no parent to
    // resolve against, so the caller must supply layout params when adding the view.
    return ViewDataBinding.<PreviousTestFilterBinding>inflateInternal(inflater, R.layout.previous_test_filter, null, false, component);
  }

  @NonNull
  public static PreviousTestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form but lets the caller give a parent, using the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PreviousTestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to build layout params and the new view is not
    // added to it.
    return ViewDataBinding.<PreviousTestFilterBinding>inflateInternal(inflater, R.layout.previous_test_filter, root, attachToRoot, component);
  }

  @NonNull
  public static PreviousTestFilterBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static PreviousTestFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate. The view must come from previous_test_filter, and the result is cast to
    // this type.
    return (PreviousTestFilterBinding)bind(component, view, R.layout.previous_test_filter);
  }
}
