/*
 * Gives typed access to six views of the passage_preview_popup_activity layout: four
 * CustomTextViews, a LinearLayout, a TabLayout and a CustomWebview16Above. Callers get an instance
 * from inflate, which creates the layout, or from bind, which wraps a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that do the work. The fields are final and set once by the protected
 * constructor. There is no field for the layout's root container; getRoot from ViewDataBinding
 * returns it.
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

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class PassagePreviewPopupActivityBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closePassagePreviewPopup;

  @NonNull
  public final LinearLayout passagePreviewPopupHeader;

  @NonNull
  public final CustomTextView passageTextHeader;

  @NonNull
  public final CustomWebview16Above passageWeb;

  @NonNull
  public final CustomTextView resizePassagePreviewPopup;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Each
   * view argument is stored once and never reassigned.
   */
  protected PassagePreviewPopupActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView closePassagePreviewPopup,
      LinearLayout passagePreviewPopupHeader, CustomTextView passageTextHeader,
      CustomWebview16Above passageWeb, CustomTextView resizePassagePreviewPopup,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closePassagePreviewPopup = closePassagePreviewPopup;
    this.passagePreviewPopupHeader = passagePreviewPopupHeader;
    this.passageTextHeader = passageTextHeader;
    this.passageWeb = passageWeb;
    this.resizePassagePreviewPopup = resizePassagePreviewPopup;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static PassagePreviewPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent; with false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassagePreviewPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<PassagePreviewPopupActivityBinding>inflateInternal(inflater, R.layout.passage_preview_popup_activity, parent, attachToParent, component);
  }

  @NonNull
  public static PassagePreviewPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PassagePreviewPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root is detached.
    return ViewDataBinding.<PassagePreviewPopupActivityBinding>inflateInternal(inflater, R.layout.passage_preview_popup_activity, null, false, component);
  }

  public static PassagePreviewPopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PassagePreviewPopupActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup by this layout id yields a binding of this class.
    return (PassagePreviewPopupActivityBinding)bind(component, view, R.layout.passage_preview_popup_activity);
  }
}
