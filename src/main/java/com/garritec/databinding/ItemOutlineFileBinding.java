/*
 * Declares the typed binding for the item_outline_file layout. It exposes three text views (icon,
 * text and title) and one nullable bindable flag, isTablet, whose setter the concrete subclass
 * implements. Inflate and bind factories resolve the layout through ViewDataBinding, using
 * DataBindingUtil's default component unless the deprecated overloads pass one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ItemOutlineFileBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView outlineFileIcon;

  @NonNull
  public final CustomTextView outlineFileText;

  @NonNull
  public final CustomTextView outlineFileTitle;

  /**
   * Null until set; the binding pass treats null as false.
   */
  @Bindable
  protected Boolean mIsTablet;

  /**
   * Views arrive in icon, text, title order; the subclass picks them from its bindings array.
   */
  protected ItemOutlineFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView outlineFileIcon, CustomTextView outlineFileText,
      CustomTextView outlineFileTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineFileIcon = outlineFileIcon;
    this.outlineFileText = outlineFileText;
    this.outlineFileTitle = outlineFileTitle;
  }

  public abstract void setIsTablet(@Nullable Boolean isTablet);

  @Nullable
  public Boolean getIsTablet() {
    return mIsTablet;
  }

  /**
   * Same inflate path as the other overloads, with the parent and the attach flag supplied by the
   * caller.
   */
  @NonNull
  public static ItemOutlineFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutlineFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutlineFileBinding>inflateInternal(inflater, R.layout.item_outline_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutlineFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutlineFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOutlineFileBinding>inflateInternal(inflater, R.layout.item_outline_file, null, false, component);
  }

  /**
   * For a view already inflated from item_outline_file.
   */
  public static ItemOutlineFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutlineFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOutlineFileBinding)bind(component, view, R.layout.item_outline_file);
  }
}
