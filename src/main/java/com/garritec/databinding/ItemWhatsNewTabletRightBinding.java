/*
 * Holds typed references to the four views of the item_whats_new_tablet_right layout: an
 * ImageView, the LinearLayout around it, and two CustomTextView fields. There are no data
 * variables. Callers get an instance from inflate, which builds a new view tree, or from bind,
 * which wraps a tree that already exists. Every overload ends in one library call with the same
 * layout constant; the overloads differ only in parent, attach flag and binding component. A
 * subclass fills the final fields once through the protected constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ItemWhatsNewTabletRightBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemDescriptionImage;

  @NonNull
  public final LinearLayout itemDescriptionImageLayout;

  @NonNull
  public final CustomTextView itemDescriptionText;

  @NonNull
  public final CustomTextView itemTitle;

  /**
   * Subclasses pass in views they have already found in the tree. _localFieldCount goes to the
   * library unchanged.
   */
  protected ItemWhatsNewTabletRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemDescriptionImage, LinearLayout itemDescriptionImageLayout,
      CustomTextView itemDescriptionText, CustomTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescriptionImage = itemDescriptionImage;
    this.itemDescriptionImageLayout = itemDescriptionImageLayout;
    this.itemDescriptionText = itemDescriptionText;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemWhatsNewTabletRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static ItemWhatsNewTabletRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the new tree is added to root. If root is
    // null, the flag is ignored and no parent layout params are applied. The cast fails with
    // ClassCastException if the layout maps to another binding type.
    return (ItemWhatsNewTabletRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_whats_new_tablet_right, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatsNewTabletRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static ItemWhatsNewTabletRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view gets no parent layout params and stays detached
    // until the caller adds it.
    return (ItemWhatsNewTabletRightBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_whats_new_tablet_right, null, false, component);
  }

  public static ItemWhatsNewTabletRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  public static ItemWhatsNewTabletRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view instead of creating one. The view is expected to be the root of a
    // tree built from this same layout.
    return (ItemWhatsNewTabletRightBinding)bind(component, view, R.layout.item_whats_new_tablet_right);
  }
}
