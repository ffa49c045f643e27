/*
 * Declares the binding type for one bookmark list row: the icon, name, date, checkbox and
 * container views, plus a bindable nullable flag for whether the checkbox is shown. Construction
 * stores the views handed in by a subclass. The inflate variants and bind produce instances for
 * the bookmark_list_layout resource, falling back to the default binding component when none is
 * given. setShowCheckbox is left abstract, and getShowCheckbox returns whatever the field holds.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class BookmarkListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView articleIcon;

  @NonNull
  public final CustomTextView articleNameTextView;

  @NonNull
  public final CheckBox bookmarkCheckbox;

  @NonNull
  public final ConstraintLayout bookmarkDetailItemView;

  @NonNull
  public final CustomTextView dateTextView;

  /**
   * Null until a value is stored; getShowCheckbox returns it unchanged.
   */
  @Bindable
  protected Boolean mShowCheckbox;

  protected BookmarkListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView articleIcon, CustomTextView articleNameTextView, CheckBox bookmarkCheckbox,
      ConstraintLayout bookmarkDetailItemView, CustomTextView dateTextView) {
    // The local field count tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.articleIcon = articleIcon;
    this.articleNameTextView = articleNameTextView;
    this.bookmarkCheckbox = bookmarkCheckbox;
    this.bookmarkDetailItemView = bookmarkDetailItemView;
    this.dateTextView = dateTextView;
  }

  public abstract void setShowCheckbox(@Nullable Boolean showCheckbox);

  @Nullable
  public Boolean getShowCheckbox() {
    return mShowCheckbox;
  }

  @NonNull
  public static BookmarkListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the row's root layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<BookmarkListLayoutBinding>inflateInternal(inflater, R.layout.bookmark_list_layout,null,false, bindingComponent);
  }

  @NonNull
  public static BookmarkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookmarkListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<BookmarkListLayoutBinding>inflateInternal(inflater, R.layout.bookmark_list_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BookmarkListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmarkListLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast succeeds only if the view carries a binding for bookmark_list_layout.
    return (BookmarkListLayoutBinding)bind(bindingComponent, view, R.layout.bookmark_list_layout);
  }
}
