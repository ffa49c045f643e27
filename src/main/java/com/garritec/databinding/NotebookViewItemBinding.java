/*
 * Exposes the seven views of the notebook_view_item layout as final fields. It stores two bound
 * values, a Notebook and an ObservableBoolean loading switch, for a concrete subclass to push into
 * those views. Instances come from an inflate overload that builds the layout, or from bind on a
 * view already built from it. Overloads without a component argument fall back to
 * DataBindingUtil's default component. The setters are abstract, so how a new value triggers a
 * view refresh is left to the subclass, while the getters return the stored fields, null until
 * set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Notebook;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class NotebookViewItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout breadcrumbsLayout;

  @NonNull
  public final HorizontalScrollView breadscrumbScrollview;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final LinearLayout viewNotebookMaster;

  @NonNull
  public final CustomWebview16Above webview;

  @Bindable
  protected Notebook mNotebook;

  /**
   * An ObservableBoolean instead of a boolean, so the subclass can react to later set calls on the
   * same object without the setter being called again.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  protected NotebookViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout breadcrumbsLayout, HorizontalScrollView breadscrumbScrollview, ProgressBar loading,
      FrameLayout loadingLayout, CustomTextView title, LinearLayout viewNotebookMaster,
      CustomWebview16Above webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breadcrumbsLayout = breadcrumbsLayout;
    this.breadscrumbScrollview = breadscrumbScrollview;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.title = title;
    this.viewNotebookMaster = viewNotebookMaster;
    this.webview = webview;
  }

  public abstract void setNotebook(@Nullable Notebook notebook);

  @Nullable
  public Notebook getNotebook() {
    return mNotebook;
  }

  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static NotebookViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, and the
    // caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotebookViewItemBinding>inflateInternal(inflater, R.layout.notebook_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is neither attached nor given a container's layout
    // params.
    return ViewDataBinding.<NotebookViewItemBinding>inflateInternal(inflater, R.layout.notebook_view_item, null, false, component);
  }

  public static NotebookViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose root was inflated from notebook_view_item.
    return (NotebookViewItemBinding)bind(component, view, R.layout.notebook_view_item);
  }
}
