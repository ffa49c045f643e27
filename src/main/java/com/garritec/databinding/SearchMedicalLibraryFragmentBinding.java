/*
 * Declares the view references for the search_medical_library_fragment layout, including two
 * nested bindings for the recent-search and results sections, and provides static factories. The
 * inflate overloads inflate that layout and return its binding, and the bind overloads wrap a view
 * that is already inflated. The overloads without a component parameter use DataBindingUtil's
 * default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SearchMedicalLibraryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeButton;

  @NonNull
  public final SearchRecentLayoutBinding searchLayoutLinearLayout;

  @NonNull
  public final SearchResultsLayoutBinding searchResultsView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewLayout;

  /**
   * Stores the views resolved by the concrete subclass in final fields. _localFieldCount is passed
   * unchanged to ViewDataBinding.
   */
  protected SearchMedicalLibraryFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView closeButton, SearchRecentLayoutBinding searchLayoutLinearLayout,
      SearchResultsLayoutBinding searchResultsView, SearchView searchView,
      LinearLayout searchViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.searchLayoutLinearLayout = searchLayoutLinearLayout;
    this.searchResultsView = searchResultsView;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
  }

  @NonNull
  public static SearchMedicalLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot have the usual LayoutInflater meaning: root supplies layout parameters
    // and is also the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMedicalLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always this layout's binding, whatever inflater is
    // passed.
    return ViewDataBinding.<SearchMedicalLibraryFragmentBinding>inflateInternal(inflater, R.layout.search_medical_library_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMedicalLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMedicalLibraryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot.
    return ViewDataBinding.<SearchMedicalLibraryFragmentBinding>inflateInternal(inflater, R.layout.search_medical_library_fragment, null, false, component);
  }

  public static SearchMedicalLibraryFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a search_medical_library_fragment layout, because that layout
    // id is what the binding is looked up by.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMedicalLibraryFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for this layout id is this type.
    return (SearchMedicalLibraryFragmentBinding)bind(component, view, R.layout.search_medical_library_fragment);
  }
}
