/*
 * Declares the binding for the notebook editing layout: five non-null view references fixed at
 * construction, plus one observable loading flag. Every inflate and bind overload ends in the
 * library's inflateInternal or bind call for fragment_mynotebook_edit, using the default component
 * when none is given. The concrete subclass supplies setIsLoading and the rebinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class FragmentMynotebookEditBinding extends ViewDataBinding {
  // views

  @NonNull
  public final LinearLayout editNotebookMaster;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final CustomEditText title;

  @NonNull
  public final CustomWebview16Above webview;

  // variables


  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * _localFieldCount sizes the observer slots; the subclass passes 1, one slot for the loading
   * flag.
   */
  protected FragmentMynotebookEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editNotebookMaster, ProgressBar loading, FrameLayout loadingLayout,
      CustomEditText title, CustomWebview16Above webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNotebookMaster = editNotebookMaster;
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.title = title;
    this.webview = webview;
  }

  @NonNull
  public static FragmentMynotebookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMynotebookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. The deprecated overloads let callers pass a binding
    // component explicitly.
    return ViewDataBinding.<FragmentMynotebookEditBinding>inflateInternal(inflater, R.layout.fragment_mynotebook_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMynotebookEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMynotebookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentMynotebookEditBinding>inflateInternal(inflater, R.layout.fragment_mynotebook_edit, null, false, component);
  }

  @NonNull
  public static FragmentMynotebookEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentMynotebookEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view whose tree was inflated from fragment_mynotebook_edit.
    return (FragmentMynotebookEditBinding)bind(component, view, R.layout.fragment_mynotebook_edit);
  }

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);
}
