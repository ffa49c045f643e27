/*
 * Holds the two views of the ebook index search toolbar layout, a CustomTextView and a SearchView,
 * and offers static ways to inflate that layout or bind an already inflated view. Each overload
 * without a component passes DataBindingUtil's default component to the deprecated form that takes
 * one. That form calls inflateInternal or bind with R.layout.ebook_index_search_toolbar and casts
 * the result to this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class EbookIndexSearchToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView indexSearchExpandCollapseAllTv;

  @NonNull
  public final SearchView indexSearchView;

  /**
   * A subclass passes in the views found in the layout. Both fields are final and are set only
   * here.
   */
  protected EbookIndexSearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView indexSearchExpandCollapseAllTv, SearchView indexSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexSearchExpandCollapseAllTv = indexSearchExpandCollapseAllTv;
    this.indexSearchView = indexSearchView;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, which may be null.
   */
  @NonNull
  public static EbookIndexSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static EbookIndexSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EbookIndexSearchToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ebook_index_search_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static EbookIndexSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and without attaching, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static EbookIndexSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EbookIndexSearchToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.ebook_index_search_toolbar, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout. The cast relies on the binding found
   * for the view being of this type.
   */
  public static EbookIndexSearchToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static EbookIndexSearchToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (EbookIndexSearchToolbarBinding)bind(component, view, R.layout.ebook_index_search_toolbar);
  }
}
