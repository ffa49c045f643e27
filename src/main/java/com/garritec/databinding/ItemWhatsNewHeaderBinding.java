/*
 * Gives typed access to the container, title and subtitle of the item_whats_new_header layout. It
 * declares no variables, so text is set by callers through the public fields. The static factories
 * either inflate a new view tree or bind to an existing one, and all of them pass the same layout
 * id to ViewDataBinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * headerContainer is the layout's root view itself, as the implementing class maps it from slot 0.
 */
public abstract class ItemWhatsNewHeaderBinding extends ViewDataBinding {
  public final ConstraintLayout headerContainer;

  public final CustomTextView headerSubtitle;

  public final CustomTextView headerTitle;

  /**
   * Views arrive resolved from the inflated tree and are held as final fields.
   */
  protected ItemWhatsNewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, CustomTextView headerSubtitle,
      CustomTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.headerSubtitle = headerSubtitle;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public static ItemWhatsNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this overload needs only the inflater, parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Selecting item_whats_new_header here fixes which view fields the returned binding holds.
    return ViewDataBinding.<ItemWhatsNewHeaderBinding>inflateInternal(inflater, R.layout.item_whats_new_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatsNewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // For cases with no parent, such as building a view to be attached later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached result: no parent, so no layout parameters come from one.
    return ViewDataBinding.<ItemWhatsNewHeaderBinding>inflateInternal(inflater, R.layout.item_whats_new_header, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, for example in a recycled row.
   */
  public static ItemWhatsNewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhatsNewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the layout id chooses this binding class.
    return (ItemWhatsNewHeaderBinding)bind(component, view, R.layout.item_whats_new_header);
  }
}
