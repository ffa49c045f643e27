/*
 * Declares the three bindable values of a breadcrumb entry (id, name and isLast) and the static
 * inflate and bind entry points for the notebook_breadcrumbs_item layout. The getters return the
 * stored fields, and the setters are abstract so that the implementing class can pair each store
 * with a dirty flag and a rebind request. Overloads without a component use DataBindingUtil's
 * default one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for notebook_breadcrumbs_item: one folder of the breadcrumb trail. The root carries the
 * folder id as its tag; the separator after the name is hidden on the last folder.
 */
public abstract class NotebookBreadcrumbsItemBinding extends ViewDataBinding {
  @Bindable
  protected String mId;

  @Bindable
  protected String mName;

  /**
   * A Boolean rather than a boolean, so it can be null; getIsLast returns null until it is set.
   */
  @Bindable
  protected Boolean mIsLast;

  protected NotebookBreadcrumbsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setId(@Nullable String id);

  @Nullable
  public String getId() {
    return mId;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Passing null is allowed; the implementing class unboxes null as false.
   */
  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  @NonNull
  public static NotebookBreadcrumbsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookBreadcrumbsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotebookBreadcrumbsItemBinding>inflateInternal(inflater, R.layout.notebook_breadcrumbs_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookBreadcrumbsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookBreadcrumbsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is returned without a parent; the caller is expected to add it to the trail.
    return ViewDataBinding.<NotebookBreadcrumbsItemBinding>inflateInternal(inflater, R.layout.notebook_breadcrumbs_item, null, false, component);
  }

  public static NotebookBreadcrumbsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookBreadcrumbsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to pick the binding type, then casts the result.
    return (NotebookBreadcrumbsItemBinding)bind(component, view, R.layout.notebook_breadcrumbs_item);
  }
}
