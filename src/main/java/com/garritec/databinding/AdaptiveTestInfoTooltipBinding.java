/*
 * Holds typed references to a tooltip layout's title and description text views. It creates them
 * either by inflating R.layout.adaptive_test_info_tooltip or by attaching to a view already
 * inflated from it. It declares no bindable variables, so callers fill the two text views
 * directly. Every factory ends in ViewDataBinding.inflateInternal or bind with that same layout
 * id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdaptiveTestInfoTooltipBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Subclasses pass in the views already located in the layout. The local field count is the
   * number of observable slots the base class tracks for change listeners.
   */
  protected AdaptiveTestInfoTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvDescription, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdaptiveTestInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default binding component, which is null unless one was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaptiveTestInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; either way the binding for
    // the new layout root is returned.
    return ViewDataBinding.<AdaptiveTestInfoTooltipBinding>inflateInternal(inflater, R.layout.adaptive_test_info_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static AdaptiveTestInfoTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdaptiveTestInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must add the returned root to a container itself.
    return ViewDataBinding.<AdaptiveTestInfoTooltipBinding>inflateInternal(inflater, R.layout.adaptive_test_info_tooltip, null, false, component);
  }

  public static AdaptiveTestInfoTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdaptiveTestInfoTooltipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a view inflated from adaptive_test_info_tooltip, because the
    // lookup is keyed by that layout id.
    return (AdaptiveTestInfoTooltipBinding)bind(component, view, R.layout.adaptive_test_info_tooltip);
  }
}
