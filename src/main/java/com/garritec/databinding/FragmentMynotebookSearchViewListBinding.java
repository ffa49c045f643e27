/*
 * Declares the binding for a notebook search list layout. It holds six views (search field, result
 * count, list and its container, no-results text, outer container) and one view-model variable.
 * Every inflate and bind overload resolves to fragment_mynotebook_search_view_list and uses the
 * default component when none is passed. The subclass implements setViewmodel, which decides how
 * the view model reaches the views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MyNotebookListViewModelKotlin;

public abstract class FragmentMynotebookSearchViewListBinding extends ViewDataBinding {
  // views

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatTextView noResultsFound;

  @NonNull
  public final CustomTextView searchCount;

  @NonNull
  public final RecyclerView searchNoteList;

  @NonNull
  public final LinearLayout searchNoteListLayout;

  @NonNull
  public final SearchView searchView;

  // variables


  @Bindable
  protected MyNotebookListViewModelKotlin mViewmodel;

  /**
   * The fields are final and set once, so the view references never change after construction.
   */
  protected FragmentMynotebookSearchViewListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mainLayout, AppCompatTextView noResultsFound,
      CustomTextView searchCount, RecyclerView searchNoteList, LinearLayout searchNoteListLayout,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.noResultsFound = noResultsFound;
    this.searchCount = searchCount;
    this.searchNoteList = searchNoteList;
    this.searchNoteListLayout = searchNoteListLayout;
    this.searchView = searchView;
  }

  @NonNull
  public static FragmentMynotebookSearchViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMynotebookSearchViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here. The deprecated overloads let callers pass a binding component
    // explicitly.
    return ViewDataBinding.<FragmentMynotebookSearchViewListBinding>inflateInternal(inflater, R.layout.fragment_mynotebook_search_view_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMynotebookSearchViewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMynotebookSearchViewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentMynotebookSearchViewListBinding>inflateInternal(inflater, R.layout.fragment_mynotebook_search_view_list, null, false, component);
  }

  @NonNull
  public static FragmentMynotebookSearchViewListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMynotebookSearchViewListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view whose tree was inflated from fragment_mynotebook_search_view_list.
    return (FragmentMynotebookSearchViewListBinding)bind(component, view, R.layout.fragment_mynotebook_search_view_list);
  }

  @Nullable
  public MyNotebookListViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  public abstract void setViewmodel(@Nullable MyNotebookListViewModelKotlin viewmodel);
}
