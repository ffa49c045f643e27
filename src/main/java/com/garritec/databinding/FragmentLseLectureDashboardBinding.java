/*
 * Abstract data-binding class for the fragment_lse_lecture_dashboard layout: it holds the layout's
 * RecyclerView and a bindable view-model reference, and its static inflate and bind factories
 * produce the concrete binding through ViewDataBinding. Callers inflate or bind first, then call
 * setViewModel, whose implementation schedules the rebind that reads the view model.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.LSELectureDashboardViewModelKotlin;

/**
 * Binding for fragment_lse_lecture_dashboard: the list of lecture super divisions.
 */
public abstract class FragmentLseLectureDashboardBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor, so callers can keep the reference for the binding's
   * lifetime.
   */
  @NonNull
  public final RecyclerView lectureDashboardRecyclerview;

  /**
   * Set through the subclass's setViewModel, which also flags the change and requests a rebind;
   * assigning the field directly would skip both.
   */
  @Bindable
  protected LSELectureDashboardViewModelKotlin mViewModel;

  protected FragmentLseLectureDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView lectureDashboardRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lectureDashboardRecyclerview = lectureDashboardRecyclerview;
  }

  public abstract void setViewModel(@Nullable LSELectureDashboardViewModelKotlin viewModel);

  @Nullable
  public LSELectureDashboardViewModelKotlin getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentLseLectureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLseLectureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for that layout id;
    // with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentLseLectureDashboardBinding>inflateInternal(inflater, R.layout.fragment_lse_lecture_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLseLectureDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLseLectureDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentLseLectureDashboardBinding>inflateInternal(inflater, R.layout.fragment_lse_lecture_dashboard, null, false, component);
  }

  public static FragmentLseLectureDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLseLectureDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view is the root of a
    // fragment_lse_lecture_dashboard layout.
    return (FragmentLseLectureDashboardBinding)bind(component, view, R.layout.fragment_lse_lecture_dashboard);
  }
}
