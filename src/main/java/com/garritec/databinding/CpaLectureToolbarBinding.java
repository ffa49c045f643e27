/*
 * Declares typed references to the lecture toolbar's views, from page navigation and page input to
 * the search box, match-case check box and search result controls. It also declares three bindable
 * variables: the current and total page numbers as ObservableField<String>, and the Boolean
 * isHtmlAvailable. Setters are abstract and getters return the last stored value, so applying a
 * variable to the views is left to a subclass. Static factories inflate cpa_lecture_toolbar or
 * bind an existing view to it, with or without an explicit binding component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CpaLectureToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView currentSearchResult;

  @NonNull
  public final CheckBox searchMatchCaseCheckBox;

  @NonNull
  public final LinearLayout searchResultsLayout;

  @NonNull
  public final CustomTextView toolbarGoToNextPage;

  @NonNull
  public final CustomTextView toolbarGoToNextSearch;

  @NonNull
  public final CustomTextView toolbarGoToPreviousPage;

  @NonNull
  public final CustomTextView toolbarGoToPreviousSearch;

  @NonNull
  public final RelativeLayout toolbarLeft;

  @NonNull
  public final LinearLayout toolbarPage;

  @NonNull
  public final CustomTextView toolbarPageDivider;

  @NonNull
  public final CustomEditText toolbarPageInput;

  @NonNull
  public final CustomTextView toolbarPageTotal;

  @NonNull
  public final LinearLayout toolbarRight;

  @NonNull
  public final SearchView toolbarSearch;

  @NonNull
  public final CustomTextView toolbarSetting;

  /**
   * Held as an ObservableField, so the string inside can change and be observed without replacing
   * the field object through setCurrentPageNumber.
   */
  @Bindable
  protected ObservableField<String> mCurrentPageNumber;

  /**
   * A plain Boolean rather than an observable, so a new value reaches the binding only through
   * setIsHtmlAvailable.
   */
  @Bindable
  protected Boolean mIsHtmlAvailable;

  @Bindable
  protected ObservableField<String> mTotalPageNumber;

  /**
   * Stores each view a subclass passes in the final field of the same name, in parameter order;
   * nothing here checks them for null.
   */
  protected CpaLectureToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView currentSearchResult, CheckBox searchMatchCaseCheckBox,
      LinearLayout searchResultsLayout, CustomTextView toolbarGoToNextPage,
      CustomTextView toolbarGoToNextSearch, CustomTextView toolbarGoToPreviousPage,
      CustomTextView toolbarGoToPreviousSearch, RelativeLayout toolbarLeft,
      LinearLayout toolbarPage, CustomTextView toolbarPageDivider, CustomEditText toolbarPageInput,
      CustomTextView toolbarPageTotal, LinearLayout toolbarRight, SearchView toolbarSearch,
      CustomTextView toolbarSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentSearchResult = currentSearchResult;
    this.searchMatchCaseCheckBox = searchMatchCaseCheckBox;
    this.searchResultsLayout = searchResultsLayout;
    this.toolbarGoToNextPage = toolbarGoToNextPage;
    this.toolbarGoToNextSearch = toolbarGoToNextSearch;
    this.toolbarGoToPreviousPage = toolbarGoToPreviousPage;
    this.toolbarGoToPreviousSearch = toolbarGoToPreviousSearch;
    this.toolbarLeft = toolbarLeft;
    this.toolbarPage = toolbarPage;
    this.toolbarPageDivider = toolbarPageDivider;
    this.toolbarPageInput = toolbarPageInput;
    this.toolbarPageTotal = toolbarPageTotal;
    this.toolbarRight = toolbarRight;
    this.toolbarSearch = toolbarSearch;
    this.toolbarSetting = toolbarSetting;
  }

  /**
   * Each setter is abstract, so whether setting a page number also rebinds the views depends on
   * the subclass. The getters below just return the stored field.
   */
  public abstract void setCurrentPageNumber(@Nullable ObservableField<String> CurrentPageNumber);

  public abstract void setIsHtmlAvailable(@Nullable Boolean IsHtmlAvailable);

  public abstract void setTotalPageNumber(@Nullable ObservableField<String> TotalPageNumber);

  @Nullable
  public ObservableField<String> getCurrentPageNumber() {
    return mCurrentPageNumber;
  }

  @Nullable
  public Boolean getIsHtmlAvailable() {
    return mIsHtmlAvailable;
  }

  @Nullable
  public ObservableField<String> getTotalPageNumber() {
    return mTotalPageNumber;
  }

  /**
   * Inflates with the default component. When attachToRoot is true, the toolbar's root view is
   * added to root.
   */
  @NonNull
  public static CpaLectureToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaLectureToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpaLectureToolbarBinding>inflateInternal(inflater, R.layout.cpa_lecture_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout_ attributes of the root element are not turned into
   * layout parameters, and the caller must add the view.
   */
  @NonNull
  public static CpaLectureToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaLectureToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpaLectureToolbarBinding>inflateInternal(inflater, R.layout.cpa_lecture_toolbar, null, false, component);
  }

  /**
   * Attaches a binding to a toolbar view already inflated from cpa_lecture_toolbar, using the
   * default component.
   */
  public static CpaLectureToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned for the view to this type.
   */
  @Deprecated
  public static CpaLectureToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CpaLectureToolbarBinding)bind(component, view, R.layout.cpa_lecture_toolbar);
  }
}
