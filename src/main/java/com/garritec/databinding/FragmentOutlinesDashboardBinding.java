/*
 * Exposes the fragment_outlines_dashboard layout as a typed binding whose only named view is the
 * outlines RecyclerView. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers normally need only the short forms.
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

public abstract class FragmentOutlinesDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView outlinesRecycler;

  protected FragmentOutlinesDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView outlinesRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor stores the list view once, and callers then reach it through this final
    // field instead of looking it up by id.
    this.outlinesRecycler = outlinesRecycler;
  }

  @NonNull
  public static FragmentOutlinesDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutlinesDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentOutlinesDashboardBinding>inflateInternal(inflater, R.layout.fragment_outlines_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOutlinesDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOutlinesDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentOutlinesDashboardBinding>inflateInternal(inflater, R.layout.fragment_outlines_dashboard, null, false, component);
  }

  public static FragmentOutlinesDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOutlinesDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_outlines_dashboard.
    return (FragmentOutlinesDashboardBinding)bind(component, view, R.layout.fragment_outlines_dashboard);
  }
}
