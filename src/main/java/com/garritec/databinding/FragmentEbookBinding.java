/*
 * Defines the typed handle to the views and the view-model variable of the fragment_ebook layout.
 * The inflate and bind factories return a concrete subclass, which the data binding library picks
 * for the active layout variant. That subclass fills these final fields once, in its constructor.
 * Callers set the view model through setViewmodel, which the subclass implements to mark the
 * binding dirty and schedule a rebind. Fields that only one layout variant contains are nullable,
 * so check them for null before use.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;
import com.garritec.viewmodel.EBookViewModelKotlin;

/**
 * Binding for fragment_ebook, the eTextbook reader: toolbar, paginated web view and, in the
 * landscape layout only, the table of contents beside it (null in the default layout).
 */
public abstract class FragmentEbookBinding extends ViewDataBinding {
  /**
   * The included toolbar is exposed as its own nested binding rather than as a plain view, so its
   * views and variables are reached through this field.
   */
  @NonNull
  public final CpaEbookToolbarBinding cpaEbookToolBar;

  /**
   * Null when the inflated variant has no index search toolbar, so check it before every use.
   */
  @Nullable
  public final EbookIndexSearchToolbarBinding ebookIndexToolbarSearch;

  @NonNull
  public final CustomTextView loadMoreTv;

  @NonNull
  public final CustomTextView loadPreviousTv;

  @NonNull
  public final FloatingActionButton navigationButton;

  @NonNull
  public final CustomTextView paginationDescTv;

  @Nullable
  public final RecyclerView topicListRecyclerview;

  @Nullable
  public final LinearLayout topicsListLayout;

  @NonNull
  public final CustomWebview16Above webview;

  /**
   * Written only by the subclass's setViewmodel and returned unchanged by getViewmodel; it stays
   * null until a caller sets it.
   */
  @Bindable
  protected EBookViewModelKotlin mViewmodel;

  /**
   * Stores each view that the subclass has already located. _localFieldCount is how many
   * observable slots that subclass registers for change tracking.
   */
  protected FragmentEbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpaEbookToolbarBinding cpaEbookToolBar,
      EbookIndexSearchToolbarBinding ebookIndexToolbarSearch, CustomTextView loadMoreTv,
      CustomTextView loadPreviousTv, FloatingActionButton navigationButton,
      CustomTextView paginationDescTv, RecyclerView topicListRecyclerview,
      LinearLayout topicsListLayout, CustomWebview16Above webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpaEbookToolBar = cpaEbookToolBar;
    this.ebookIndexToolbarSearch = ebookIndexToolbarSearch;
    this.loadMoreTv = loadMoreTv;
    this.loadPreviousTv = loadPreviousTv;
    this.navigationButton = navigationButton;
    this.paginationDescTv = paginationDescTv;
    this.topicListRecyclerview = topicListRecyclerview;
    this.topicsListLayout = topicsListLayout;
    this.webview = webview;
  }

  public abstract void setViewmodel(@Nullable EBookViewModelKotlin viewmodel);

  @Nullable
  public EBookViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the app-wide default binding component. When attachToRoot is false, the parent only
   * supplies layout params and the caller adds the returned root itself.
   */
  @NonNull
  public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEbookBinding>inflateInternal(inflater, R.layout.fragment_ebook, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is attached nowhere
   * and has no parent layout params.
   */
  @NonNull
  public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEbookBinding>inflateInternal(inflater, R.layout.fragment_ebook, null, false, component);
  }

  /**
   * The view must already be the root of a fragment_ebook layout. It is mapped with the default
   * component.
   */
  public static FragmentEbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEbookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEbookBinding)bind(component, view, R.layout.fragment_ebook);
  }
}
