/*
 * Abstract data-binding class for fragment_mynotebook_view, holding the go-back LinearLayout and
 * the CustomViewPager plus two bindable variables: a MyNotebookViewNoteViewModelKotlin and a
 * nullable Boolean search-mode flag. The static inflate and bind methods resolve the layout id and
 * return the concrete binding. The variables are then set through the abstract setters, whose
 * implementation records dirty bits and schedules the rebind that fills the pager and sets view
 * visibility.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.MyNotebookViewNoteViewModelKotlin;
import com.garritec.viewpager.CustomViewPager;

/**
 * Binding for fragment_mynotebook_view: the pager of notebook pages and, in search mode, the
 * bar that goes back to the search results.
 */
public abstract class FragmentMynotebookViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goBackLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /**
   * Set through setViewmodel, which also flags the change and requests a rebind.
   */
  @Bindable
  protected MyNotebookViewNoteViewModelKotlin mViewmodel;

  /**
   * Boxed Boolean, so it may be null; the implementation treats null as false.
   */
  @Bindable
  protected Boolean mIsSearchMode;

  protected FragmentMynotebookViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout goBackLayout, CustomViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goBackLayout = goBackLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewmodel(@Nullable MyNotebookViewNoteViewModelKotlin viewmodel);

  @Nullable
  public MyNotebookViewNoteViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  /**
   * The implementation's setter marks only the visibility block dirty, not the pager.
   */
  public abstract void setIsSearchMode(@Nullable Boolean isSearchMode);

  @Nullable
  public Boolean getIsSearchMode() {
    return mIsSearchMode;
  }

  @NonNull
  public static FragmentMynotebookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMynotebookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_mynotebook_view under root; when attachToRoot is false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentMynotebookViewBinding>inflateInternal(inflater, R.layout.fragment_mynotebook_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMynotebookViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMynotebookViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view to a container itself.
    return ViewDataBinding.<FragmentMynotebookViewBinding>inflateInternal(inflater, R.layout.fragment_mynotebook_view, null, false, component);
  }

  public static FragmentMynotebookViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMynotebookViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_mynotebook_view layout.
    return (FragmentMynotebookViewBinding)bind(component, view, R.layout.fragment_mynotebook_view);
  }
}
