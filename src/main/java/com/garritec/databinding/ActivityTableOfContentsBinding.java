/*
 * Abstract binding for the table of contents screen. It exposes the close control, the binding of
 * the included search toolbar and the topic list, and offers static factories that inflate or bind
 * that layout and return the concrete binding.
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

public abstract class ActivityTableOfContentsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeTableOfContents;

  /**
   * A nested binding object for the included toolbar layout, not a view; its own views and
   * variables are reached through it.
   */
  @NonNull
  public final EbookIndexSearchToolbarBinding ebookIndexToolbarSearch;

  @NonNull
  public final RecyclerView topicListRecyclerview;

  protected ActivityTableOfContentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeTableOfContents, EbookIndexSearchToolbarBinding ebookIndexToolbarSearch,
      RecyclerView topicListRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeTableOfContents = closeTableOfContents;
    this.ebookIndexToolbarSearch = ebookIndexToolbarSearch;
    this.topicListRecyclerview = topicListRecyclerview;
  }

  /**
   * Uses the app-wide default binding component.
   */
  @NonNull
  public static ActivityTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the table of contents layout into parent and returns its binding; when
    // attachToParent is false, the root is returned without being added to parent.
    return ViewDataBinding.<ActivityTableOfContentsBinding>inflateInternal(inflater, R.layout.activity_table_of_contents, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityTableOfContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTableOfContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root is inflated with nothing to attach it to.
    return ViewDataBinding.<ActivityTableOfContentsBinding>inflateInternal(inflater, R.layout.activity_table_of_contents, null, false, component);
  }

  public static ActivityTableOfContentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTableOfContentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates or looks up the binding for a view already inflated from this layout, and casts it
    // to this type.
    return (ActivityTableOfContentsBinding)bind(component, view, R.layout.activity_table_of_contents);
  }
}
