/*
 * Declares the bindings for a simple text popup: a header row with a close button and a title, a
 * TextView for the main content, and an outer LinearLayout. The only bindable value is the header
 * text, held in mHeaderText. Its setter is abstract, so how the text reaches headerText is up to
 * the subclass. Static inflate and bind methods create or attach the binding through
 * ViewDataBinding, using DataBindingUtil's default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PopupTextviewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView headerCloseButton;

  @NonNull
  public final LinearLayout headerMaster;

  @NonNull
  public final CustomTextView headerText;

  @NonNull
  public final TextView mainContent;

  @NonNull
  public final LinearLayout popupMaster;

  /**
   * Stays null until a subclass assigns it, because this class never writes it.
   */
  @Bindable
  protected String mHeaderText;

  /**
   * Subclasses pass the views found in popup_textview in this parameter order, and each final
   * field is set only here.
   */
  protected PopupTextviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView headerCloseButton, LinearLayout headerMaster, CustomTextView headerText,
      TextView mainContent, LinearLayout popupMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCloseButton = headerCloseButton;
    this.headerMaster = headerMaster;
    this.headerText = headerText;
    this.mainContent = mainContent;
    this.popupMaster = popupMaster;
  }

  @NonNull
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_textview under root, attaches it when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<PopupTextviewBinding>inflateInternal(inflater, R.layout.popup_textview, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupTextviewBinding>inflateInternal(inflater, R.layout.popup_textview, null, false, component);
  }

  public static PopupTextviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTextviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of popup_textview for this cast to hold.
    return (PopupTextviewBinding)bind(component, view, R.layout.popup_textview);
  }

  /**
   * Gets the header text.
   *
   * @return the header text shown in the popup view
   */
  @Nullable
  public String getHeaderText() {
    // Returns the field as it stands, so the result depends on whether the subclass setter stored
    // the value.
    return mHeaderText;
  }

  /**
   * Sets header text.
   *
   * @param headerText Header text for popup view
   */
  public abstract void setHeaderText(@Nullable String headerText);
}
