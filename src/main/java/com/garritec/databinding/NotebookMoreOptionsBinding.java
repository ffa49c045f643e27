/*
 * Typed handle over the notebook_more_options layout that exposes its delete and moveTo TextViews.
 * Every factory overload ends in inflateInternal or the library bind with that layout id. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class NotebookMoreOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView moveTo;

  /**
   * Subclasses pass in the two views found in the inflated layout, and they are stored unchanged.
   */
  protected NotebookMoreOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delete, TextView moveTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.moveTo = moveTo;
  }

  @NonNull
  public static NotebookMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotebookMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view itself.
    return ViewDataBinding.<NotebookMoreOptionsBinding>inflateInternal(inflater, R.layout.notebook_more_options, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotebookMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<NotebookMoreOptionsBinding>inflateInternal(inflater, R.layout.notebook_more_options, null, false, component);
  }

  public static NotebookMoreOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookMoreOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a notebook_more_options layout.
    return (NotebookMoreOptionsBinding)bind(component, view, R.layout.notebook_more_options);
  }
}
