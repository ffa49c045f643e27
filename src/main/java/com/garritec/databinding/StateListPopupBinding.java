/*
 * Holds typed references to the three views of the state_list_popup layout: a done control, a list
 * and the root LinearLayout. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, which pass
 * R.layout.state_list_popup to ViewDataBinding. A subclass locates the views and passes them to
 * the constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StateListPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView doneButton;

  @NonNull
  public final ListView stateListView;

  @NonNull
  public final LinearLayout stateParentLayout;

  /**
   * Views must arrive in this order; _localFieldCount is the number of observable fields the base
   * class tracks.
   */
  protected StateListPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView doneButton, ListView stateListView, LinearLayout stateParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.stateListView = stateListView;
    this.stateParentLayout = stateParentLayout;
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static StateListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StateListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StateListPopupBinding>inflateInternal(inflater, R.layout.state_list_popup, root, attachToRoot, component);
  }

  @NonNull
  public static StateListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the inflated view is attached nowhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static StateListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root element's layout_ attributes without layout
    // parameters.
    return ViewDataBinding.<StateListPopupBinding>inflateInternal(inflater, R.layout.state_list_popup, null, false, component);
  }

  public static StateListPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StateListPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type for the layout ID.
    return (StateListPopupBinding)bind(component, view, R.layout.state_list_popup);
  }
}
