/*
 * Declares the binding for the smart_path_fragment layout. It has seven final view fields, among
 * them a RecyclerView and a performance header layout, plus one bindable variable holding a
 * GetSmartPathStatsViewModelKotlin. The static inflate and bind methods obtain the concrete
 * binding through ViewDataBinding. Callers hand in the view model with setSmartpathViewModel. How
 * the view model reaches the views is left to the subclass.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.GetSmartPathStatsViewModelKotlin;

public abstract class SmartPathFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView expandCollapseComparisionTV;

  @NonNull
  public final ImageView patentPendingImg;

  @NonNull
  public final CustomTextView performanceDescription;

  @NonNull
  public final LinearLayout performanceHeaderLayout;

  @NonNull
  public final CustomTextView performanceTitle;

  @NonNull
  public final CustomTextView smartPathHeaderTv;

  @NonNull
  public final RecyclerView smartpathRecyclerView;

  /**
   * Last view model passed to setSmartpathViewModel. It may be null, and getSmartpathViewModel
   * returns it unchanged.
   */
  @Bindable
  protected GetSmartPathStatsViewModelKotlin mSmartpathViewModel;

  /**
   * Receives views already found in the inflated hierarchy, in this parameter order, and stores
   * each once. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected SmartPathFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView expandCollapseComparisionTV, ImageView patentPendingImg,
      CustomTextView performanceDescription, LinearLayout performanceHeaderLayout,
      CustomTextView performanceTitle, CustomTextView smartPathHeaderTv,
      RecyclerView smartpathRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapseComparisionTV = expandCollapseComparisionTV;
    this.patentPendingImg = patentPendingImg;
    this.performanceDescription = performanceDescription;
    this.performanceHeaderLayout = performanceHeaderLayout;
    this.performanceTitle = performanceTitle;
    this.smartPathHeaderTv = smartPathHeaderTv;
    this.smartpathRecyclerView = smartpathRecyclerView;
  }

  /**
   * Implementations store the view model. The views reflect it only after pending bindings run.
   */
  public abstract void setSmartpathViewModel(@Nullable GetSmartPathStatsViewModelKotlin smartpathViewModel);

  @Nullable
  public GetSmartPathStatsViewModelKotlin getSmartpathViewModel() {
    return mSmartpathViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only lends layout
   * parameters and the caller must add the returned view.
   */
  @NonNull
  public static SmartPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SmartPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates smart_path_fragment and returns the binding class registered for it, which is the
    // concrete subclass.
    return ViewDataBinding.<SmartPathFragmentBinding>inflateInternal(inflater, R.layout.smart_path_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SmartPathFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SmartPathFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<SmartPathFragmentBinding>inflateInternal(inflater, R.layout.smart_path_fragment, null, false, component);
  }

  /**
   * Wraps an existing root of smart_path_fragment rather than inflating a new one. The cast relies
   * on the view coming from that layout.
   */
  @NonNull
  public static SmartPathFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SmartPathFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SmartPathFragmentBinding)bind(component, view, R.layout.smart_path_fragment);
  }
}
