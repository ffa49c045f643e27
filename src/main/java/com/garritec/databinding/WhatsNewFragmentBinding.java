/*
 * Abstract binding for the whats_new_fragment layout: it holds the RecyclerView and the observable
 * isLoading flag, and its static helpers inflate or bind that layout while setIsLoading is left to
 * the subclass that reacts to changes.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;

public abstract class WhatsNewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The recycler view
   * arrives already located by the subclass.
   */
  protected WhatsNewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component to the deprecated
    // variants.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhatsNewFragmentBinding>inflateInternal(inflater, R.layout.whats_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WhatsNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<WhatsNewFragmentBinding>inflateInternal(inflater, R.layout.whats_new_fragment, null, false, component);
  }

  public static WhatsNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhatsNewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from whats_new_fragment instead of inflating a new one.
    return (WhatsNewFragmentBinding)bind(component, view, R.layout.whats_new_fragment);
  }

  @Nullable
  public ObservableBoolean getIsLoading() {
    // Null until setIsLoading has been called.
    return mIsLoading;
  }

  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);
}
