/*
 * Exposes the views of the webinar list screen and one bindable variable, the WebinarsViewModel,
 * to the code that inflates it. Subclasses implement setViewmodel to store the model in mViewmodel
 * and schedule a rebind, and getViewmodel returns whatever was stored last. Every inflate and bind
 * overload reaches ViewDataBinding with R.layout.webinar_list_fragment, taking DataBindingUtil's
 * default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.WebinarsViewModel;

/**
 * Binding for webinar_list_fragment: the webinar search bar, the sortable name header and the
 * list of webinars.
 */
public abstract class WebinarListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView webinarListView;

  @NonNull
  public final CustomTextView webinarNameHeader;

  @NonNull
  public final LinearLayout webinarNameHeaderLayout;

  @NonNull
  public final CustomTextView webinarNameSortingArrow;

  @Bindable
  protected WebinarsViewModel mViewmodel;

  /**
   * Subclasses pass 1 for _localFieldCount, which is the one observable they watch inside the view
   * model.
   */
  protected WebinarListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView searchView, RecyclerView webinarListView, CustomTextView webinarNameHeader,
      LinearLayout webinarNameHeaderLayout, CustomTextView webinarNameSortingArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
    this.webinarListView = webinarListView;
    this.webinarNameHeader = webinarNameHeader;
    this.webinarNameHeaderLayout = webinarNameHeaderLayout;
    this.webinarNameSortingArrow = webinarNameSortingArrow;
  }

  /**
   * Null is allowed. The subclasses then treat the screen as not loading and hide the progress
   * bar.
   */
  public abstract void setViewmodel(@Nullable WebinarsViewModel viewmodel);

  @Nullable
  public WebinarsViewModel getViewmodel() {
    // Null until setViewmodel has run.
    return mViewmodel;
  }

  @NonNull
  public static WebinarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebinarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout params. With true, the view is also
    // added to it.
    return ViewDataBinding.<WebinarListFragmentBinding>inflateInternal(inflater, R.layout.webinar_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WebinarListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WebinarListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<WebinarListFragmentBinding>inflateInternal(inflater, R.layout.webinar_list_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating it again.
   */
  public static WebinarListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebinarListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (WebinarListFragmentBinding)bind(component, view, R.layout.webinar_list_fragment);
  }
}
