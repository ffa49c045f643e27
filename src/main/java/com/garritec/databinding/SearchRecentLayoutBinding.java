/*
 * Declares the typed binding for the recent-searches panel: two LinearLayouts, a header text view,
 * a divider view, and a nested binding for the choose-scope layout. It has no bindable variables,
 * so it only holds view references. The static factories inflate or bind search_recent_layout, and
 * the search fragment binding registers this panel as a contained child.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class SearchRecentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout articleLinearLayout;

  @NonNull
  public final View dividerLineEnd;

  @NonNull
  public final LinearLayout recentLinearLayout;

  @NonNull
  public final AppCompatTextView recentTextView;

  /**
   * This field holds a nested binding, not a view; its getRoot gives the included layout's outer
   * view.
   */
  @NonNull
  public final LayoutSearchMedicalLibraryChooseScopeBinding searchChooseScopeLayout;

  /**
   * The subclass supplies every view after mapping; this constructor only stores them in final
   * fields.
   */
  protected SearchRecentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout articleLinearLayout, View dividerLineEnd, LinearLayout recentLinearLayout,
      AppCompatTextView recentTextView,
      LayoutSearchMedicalLibraryChooseScopeBinding searchChooseScopeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleLinearLayout = articleLinearLayout;
    this.dividerLineEnd = dividerLineEnd;
    this.recentLinearLayout = recentLinearLayout;
    this.recentTextView = recentTextView;
    this.searchChooseScopeLayout = searchChooseScopeLayout;
  }

  /**
   * With attachToRoot true the panel is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static SearchRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchRecentLayoutBinding>inflateInternal(inflater, R.layout.search_recent_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchRecentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchRecentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that place the panel themselves.
    return ViewDataBinding.<SearchRecentLayoutBinding>inflateInternal(inflater, R.layout.search_recent_layout, null, false, component);
  }

  /**
   * Expects a view already inflated from search_recent_layout and wraps it instead of inflating.
   */
  public static SearchRecentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchRecentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The explicit-component overload casts the result to this type.
    return (SearchRecentLayoutBinding)bind(component, view, R.layout.search_recent_layout);
  }
}
