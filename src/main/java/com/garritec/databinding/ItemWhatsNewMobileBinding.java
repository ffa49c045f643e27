/*
 * Exposes the card, image and two text views of the item_whats_new_mobile layout as public final
 * fields. The layout has no bindable variables, so callers fill the image and texts directly.
 * Every inflate and bind overload resolves to this single layout id through ViewDataBinding,
 * differing only in parent handling and binding component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The fields point into one inflated view tree and stay fixed for as long as the binding exists.
 */
public abstract class ItemWhatsNewMobileBinding extends ViewDataBinding {
  public final CardView cardView;

  public final ImageView itemDescriptionImage;

  public final CustomTextView itemDescriptionText;

  public final CustomTextView itemTitle;

  /**
   * The framework passes the resolved views in parameter order; the constructor only stores them.
   */
  protected ItemWhatsNewMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView itemDescriptionImage, CustomTextView itemDescriptionText,
      CustomTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.itemDescriptionImage = itemDescriptionImage;
    this.itemDescriptionText = itemDescriptionText;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemWhatsNewMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers pass only the inflater, parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view is added to root; if false, root only gives layout
    // parameters.
    return ViewDataBinding.<ItemWhatsNewMobileBinding>inflateInternal(inflater, R.layout.item_whats_new_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatsNewMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach give a detached view without parent layout parameters.
    return ViewDataBinding.<ItemWhatsNewMobileBinding>inflateInternal(inflater, R.layout.item_whats_new_mobile, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_whats_new_mobile rather than creating one.
   */
  public static ItemWhatsNewMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhatsNewMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes the framework build this binding type, so the cast holds.
    return (ItemWhatsNewMobileBinding)bind(component, view, R.layout.item_whats_new_mobile);
  }
}
