/*
 * Gives typed access to the two views of its layout: a LinearLayout and a CustomWebview16Above.
 * There are no data variables. Instances come from inflate, which builds a new tree from the
 * layout, or from bind, which wraps a tree that already exists. The shorter overloads fill in the
 * default binding component and, for inflate, no parent.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class LabsPopupUsmleContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout labsPopupUsmleMaster;

  @NonNull
  public final CustomWebview16Above labsWebView;

  /**
   * Subclasses pass both views after finding them in the tree. The fields are final, so the
   * references never change for this binding.
   */
  protected LabsPopupUsmleContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout labsPopupUsmleMaster, CustomWebview16Above labsWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labsPopupUsmleMaster = labsPopupUsmleMaster;
    this.labsWebView = labsWebView;
  }

  @NonNull
  public static LabsPopupUsmleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static LabsPopupUsmleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the tree is added to root. The cast fails if
    // the layout maps to another binding type.
    return (LabsPopupUsmleContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.labs_popup_usmle_content, root, attachToRoot, component);
  }

  @NonNull
  public static LabsPopupUsmleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static LabsPopupUsmleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root stays detached and gets no parent layout params.
    return (LabsPopupUsmleContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.labs_popup_usmle_content, null, false, component);
  }

  public static LabsPopupUsmleContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  public static LabsPopupUsmleContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing tree built from this layout instead of inflating a new one.
    return (LabsPopupUsmleContentBinding)bind(component, view, R.layout.labs_popup_usmle_content);
  }
}
