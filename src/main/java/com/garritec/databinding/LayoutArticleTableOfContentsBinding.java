/*
 * Holds typed view references for the table of contents sheet layout: a drag handle, a divider, a
 * title and the RecyclerView for the entries. It has no bindable variables. Instances come from
 * the inflate overloads or from bind on an existing view. Each overload supplies the default
 * component when none is given and ends in the base class's inflate or bind for this layout's
 * resource id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LayoutArticleTableOfContentsBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetDragHandle;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView tableOfContentsRecyclerview;

  @NonNull
  public final CustomTextView tableOfContentsTitle;

  /**
   * Stores the four views in alphabetical parameter order. A subclass must pass them in that order
   * to avoid crossed fields.
   */
  protected LayoutArticleTableOfContentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomSheetDragHandle, View divider,
      RecyclerView tableOfContentsRecyclerview, CustomTextView tableOfContentsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetDragHandle = bottomSheetDragHandle;
    this.divider = divider;
    this.tableOfContentsRecyclerview = tableOfContentsRecyclerview;
    this.tableOfContentsTitle = tableOfContentsTitle;
  }

  @NonNull
  public static LayoutArticleTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutArticleTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArticleTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. attachToRoot also adds the inflated tree to it.
    return ViewDataBinding.<LayoutArticleTableOfContentsBinding>inflateInternal(inflater, R.layout.layout_article_table_of_contents, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutArticleTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root keeps only the layout's own parameters.
    return ViewDataBinding.<LayoutArticleTableOfContentsBinding>inflateInternal(inflater, R.layout.layout_article_table_of_contents, null, false, component);
  }

  public static LayoutArticleTableOfContentsBinding bind(@NonNull View view) {
    // Wraps an existing tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArticleTableOfContentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base result to this type. The view must be the root of the table of contents
    // layout.
    return (LayoutArticleTableOfContentsBinding)bind(component, view, R.layout.layout_article_table_of_contents);
  }
}
