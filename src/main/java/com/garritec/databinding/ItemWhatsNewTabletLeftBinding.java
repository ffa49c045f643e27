/*
 * Exposes the image, its wrapping linear layout and the two text views of the
 * item_whats_new_tablet_left layout. It declares no variables, so callers set image and text
 * content through the public fields. Each static factory passes this layout id to ViewDataBinding,
 * either to inflate a new tree or to bind one already inflated.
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

/**
 * The image and its wrapping layout are separate fields, so either can be shown, hidden or sized
 * on its own.
 */
public abstract class ItemWhatsNewTabletLeftBinding extends ViewDataBinding {
  public final ImageView itemDescriptionImage;

  public final LinearLayout itemDescriptionImageLayout;

  public final CustomTextView itemDescriptionText;

  public final CustomTextView itemTitle;

  /**
   * Takes the resolved views in parameter order and keeps them as final fields.
   */
  protected ItemWhatsNewTabletLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemDescriptionImage, LinearLayout itemDescriptionImageLayout,
      CustomTextView itemDescriptionText, CustomTextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDescriptionImage = itemDescriptionImage;
    this.itemDescriptionImageLayout = itemDescriptionImageLayout;
    this.itemDescriptionText = itemDescriptionText;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemWhatsNewTabletLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewTabletLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // True attaches the result to root; false only uses root for layout parameters.
    return ViewDataBinding.<ItemWhatsNewTabletLeftBinding>inflateInternal(inflater, R.layout.item_whats_new_tablet_left, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhatsNewTabletLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhatsNewTabletLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with false attach returns a view not yet in any hierarchy.
    return ViewDataBinding.<ItemWhatsNewTabletLeftBinding>inflateInternal(inflater, R.layout.item_whats_new_tablet_left, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, such as a recycled list row.
   */
  public static ItemWhatsNewTabletLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhatsNewTabletLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is correct only because the layout id picks this binding class.
    return (ItemWhatsNewTabletLeftBinding)bind(component, view, R.layout.item_whats_new_tablet_left);
  }
}
