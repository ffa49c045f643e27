/*
 * Gives typed access to the news_updates layout's WebView and side LinearLayout, and holds its
 * single bindable value, a NewsUpdatesFragmentViewModelKotlin. Instances come from the inflate and
 * bind overloads, each of which passes R.layout.news_updates to the data binding library.
 * setViewmodel is abstract and implemented by the concrete binding, which uses it to schedule a
 * rebind, while getViewmodel returns the stored value.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.viewmodel.NewsUpdatesFragmentViewModelKotlin;

@SuppressWarnings("unused")
public abstract class NewsUpdatesBinding extends ViewDataBinding {
  @NonNull
  public final WebView newsWebView;

  @NonNull
  public final LinearLayout subRightLayout;

  /**
   * May be null; the concrete binding then treats loading as false.
   */
  @Bindable
  protected NewsUpdatesFragmentViewModelKotlin mViewmodel;

  /**
   * The views are fixed once passed in. _localFieldCount tells the base class how many observable
   * slots the subclass will register.
   */
  protected NewsUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView newsWebView, LinearLayout subRightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsWebView = newsWebView;
    this.subRightLayout = subRightLayout;
  }

  public abstract void setViewmodel(@Nullable NewsUpdatesFragmentViewModelKotlin viewmodel);

  @Nullable
  public NewsUpdatesFragmentViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static NewsUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root may be null, and with attachToRoot false the
    // view is created but not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsUpdatesBinding>inflateInternal(inflater, R.layout.news_updates, root, attachToRoot, component);
  }

  @NonNull
  public static NewsUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsUpdatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<NewsUpdatesBinding>inflateInternal(inflater, R.layout.news_updates, null, false, component);
  }

  public static NewsUpdatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewsUpdatesBinding)bind(component, view, R.layout.news_updates);
  }
}
