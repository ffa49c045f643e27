/*
 * Inflates or binds the medical_library_bookmarks_fragment layout and exposes its views as public
 * fields. Two of those fields are nested bindings for the included search_recent_layout and
 * search_results_layout. The class also holds two bindable variables, an ObservableInt selection
 * count and an ObservableBoolean selection state. Their setters are abstract so the subclass
 * decides how a new value is recorded, and the getters return whatever was last stored. The
 * inflate and bind overloads follow the same pattern: variants without a component use
 * DataBindingUtil.getDefaultComponent(), then delegate to inflateInternal or bind with this
 * layout's id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class MedicalLibraryBookmarksFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonsContainer;

  @NonNull
  public final CustomTextView bookmarkCount;

  @NonNull
  public final CustomTextView bookmarkHeading;

  @NonNull
  public final ConstraintLayout bookmarkLayout;

  @NonNull
  public final RelativeLayout bookmarkListContainer;

  @NonNull
  public final RecyclerView bookmarkListRecyclerview;

  /**
   * Written only through setBookmarkSelectionCount, or through setVariable with
   * BR.bookmarkSelectionCount in the subclass; it stays null until then.
   */
  @Bindable
  protected ObservableInt mBookmarkSelectionCount;

  /**
   * Written only through setIsSelected, or through setVariable with BR.isSelected; it is null
   * until one of them runs.
   */
  @Bindable
  protected ObservableBoolean mIsSelected;

  /**
   * A full binding object for the included recent-searches layout, not a plain view; its own views
   * are reached through its fields.
   */
  @NonNull
  public final SearchRecentLayoutBinding bookmarkSearchRecentLayout;

  /**
   * The nested binding for the included search-results layout; the subclass invalidates and
   * rebinds it together with this one.
   */
  @NonNull
  public final SearchResultsLayoutBinding bookmarkSearchResultsView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final AppCompatButton buttonRemove;

  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final CustomTextView editIcon;

  @NonNull
  public final CustomTextView noBookmarksMessage;

  @NonNull
  public final CustomTextView noBookmarksTitle;

  @NonNull
  public final LinearLayout noBookmarksView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewLayout;

  /**
   * The subclass fills every argument from its mapped-views array, so parameter order here must
   * match the order it passes values in.
   */
  protected MedicalLibraryBookmarksFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actionButtonsContainer, CustomTextView bookmarkCount,
      CustomTextView bookmarkHeading, ConstraintLayout bookmarkLayout,
      RelativeLayout bookmarkListContainer, RecyclerView bookmarkListRecyclerview,
      SearchRecentLayoutBinding bookmarkSearchRecentLayout,
      SearchResultsLayoutBinding bookmarkSearchResultsView, Button buttonCancel,
      AppCompatButton buttonRemove, CustomTextView closeButton, View dividerLine, View dividerLine1,
      CustomTextView editIcon, CustomTextView noBookmarksMessage, CustomTextView noBookmarksTitle,
      LinearLayout noBookmarksView, SearchView searchView, LinearLayout searchViewLayout) {
    // _localFieldCount reserves observable slots in ViewDataBinding; the subclass passes 4, one
    // for each id that its onFieldChange handles.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonsContainer = actionButtonsContainer;
    this.bookmarkCount = bookmarkCount;
    this.bookmarkHeading = bookmarkHeading;
    this.bookmarkLayout = bookmarkLayout;
    this.bookmarkListContainer = bookmarkListContainer;
    this.bookmarkListRecyclerview = bookmarkListRecyclerview;
    this.bookmarkSearchRecentLayout = bookmarkSearchRecentLayout;
    this.bookmarkSearchResultsView = bookmarkSearchResultsView;
    this.buttonCancel = buttonCancel;
    this.buttonRemove = buttonRemove;
    this.closeButton = closeButton;
    this.dividerLine = dividerLine;
    this.dividerLine1 = dividerLine1;
    this.editIcon = editIcon;
    this.noBookmarksMessage = noBookmarksMessage;
    this.noBookmarksTitle = noBookmarksTitle;
    this.noBookmarksView = noBookmarksView;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
  }

  /**
   * Abstract so the concrete binding controls storage; callers holding only an id and an Object
   * can reach it through setVariable instead.
   */
  public abstract void setBookmarkSelectionCount(@Nullable ObservableInt bookmarkSelectionCount);

  @Nullable
  public ObservableInt getBookmarkSelectionCount() {
    // Returns the stored reference, which is null if no setter has run.
    return mBookmarkSelectionCount;
  }

  public abstract void setIsSelected(@Nullable ObservableBoolean isSelected);

  @Nullable
  public ObservableBoolean getIsSelected() {
    // Returns the stored reference, which is null until setIsSelected or setVariable has supplied
    // a value.
    return mIsSelected;
  }

  @NonNull
  public static MedicalLibraryBookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is resolved at call time and then passed to the deprecated overload,
    // which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalLibraryBookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated hierarchy is added to root before the binding is
    // returned.
    return ViewDataBinding.<MedicalLibraryBookmarksFragmentBinding>inflateInternal(inflater, R.layout.medical_library_bookmarks_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalLibraryBookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalLibraryBookmarksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view has no parent and is not attached; the caller must place binding.getRoot()
    // in a container.
    return ViewDataBinding.<MedicalLibraryBookmarksFragmentBinding>inflateInternal(inflater, R.layout.medical_library_bookmarks_fragment, null, false, component);
  }

  public static MedicalLibraryBookmarksFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalLibraryBookmarksFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing hierarchy of this layout rather than inflating; the cast narrows the
    // generic result.
    return (MedicalLibraryBookmarksFragmentBinding)bind(component, view, R.layout.medical_library_bookmarks_fragment);
  }
}
