/*
 * Defines the typed handle for fragment_lecture_ebook: the included lecture toolbar as a nested
 * binding, the web view, and an ObservableBoolean loading flag. A concrete subclass from the data
 * binding library fills the fields and implements setIsLoading, and that subclass subscribes to
 * the flag for changes.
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

import com.garritec.R;
import com.garritec.customcontrol.webview.CustomWebview16Above;

/**
 * Binding for fragment_lecture_ebook: the lecture toolbar with its search bar and the web view
 * that shows the lecture document.
 */
public abstract class FragmentLectureEbookBinding extends ViewDataBinding {
  @NonNull
  public final CpaLectureToolbarBinding cpaLectureToolBar;

  @NonNull
  public final CustomWebview16Above webview;

  /**
   * Holds the observable object itself, not its value. Replacing the object goes through
   * setIsLoading, while toggling its value in place is picked up by the subclass's listener.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  /**
   * Stores the toolbar binding and the web view located by the subclass; _localFieldCount reserves
   * its observer slots.
   */
  protected FragmentLectureEbookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CpaLectureToolbarBinding cpaLectureToolBar, CustomWebview16Above webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpaLectureToolBar = cpaLectureToolBar;
    this.webview = webview;
  }

  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Inflates with the default component under the given parent.
   */
  @NonNull
  public static FragmentLectureEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLectureEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLectureEbookBinding>inflateInternal(inflater, R.layout.fragment_lecture_ebook, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentLectureEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLectureEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLectureEbookBinding>inflateInternal(inflater, R.layout.fragment_lecture_ebook, null, false, component);
  }

  /**
   * Maps a view that is already the root of a fragment_lecture_ebook layout.
   */
  public static FragmentLectureEbookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLectureEbookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLectureEbookBinding)bind(component, view, R.layout.fragment_lecture_ebook);
  }
}
