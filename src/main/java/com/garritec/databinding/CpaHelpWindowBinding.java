/*
 * Declares typed references to the views of the cpa_help_window layout and two bindable Boolean
 * variables, isDarkMode and isCPATheme. It also provides static factories that inflate that layout
 * or attach a binding to a view already inflated from it. Two subclasses in this document supply
 * the constructor arguments and the setter bodies. Which view fields hold a view therefore depends
 * on the subclass, and the getters only return what the setters last stored.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CpaHelpWindowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView backButton;

  @NonNull
  public final CustomTextView closePopup;

  @NonNull
  public final LinearLayout cpaHelpPopupHeader;

  @NonNull
  public final LinearLayout cpaHelpPopupHeader1;

  @NonNull
  public final WebView cpaHelpWebview;

  @NonNull
  public final View cpaPopupParent;

  @NonNull
  public final CustomTextView popupHeaderText;

  /**
   * Holds the last value stored by a subclass's setIsDarkMode; it stays null until a setter runs.
   */
  @Bindable
  protected Boolean mIsDarkMode;

  @Bindable
  protected Boolean mIsCPATheme;

  protected CpaHelpWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView backButton, CustomTextView closePopup, LinearLayout cpaHelpPopupHeader,
      LinearLayout cpaHelpPopupHeader1, WebView cpaHelpWebview, View cpaPopupParent,
      CustomTextView popupHeaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.closePopup = closePopup;
    this.cpaHelpPopupHeader = cpaHelpPopupHeader;
    this.cpaHelpPopupHeader1 = cpaHelpPopupHeader1;
    this.cpaHelpWebview = cpaHelpWebview;
    this.cpaPopupParent = cpaPopupParent;
    this.popupHeaderText = popupHeaderText;
  }

  /**
   * Abstract, so each subclass decides whether storing the flag also schedules a rebind of the
   * views; one subclass here only stores it.
   */
  public abstract void setIsDarkMode(@Nullable Boolean isDarkMode);

  public abstract void setIsCPATheme(@Nullable Boolean isCPATheme);

  @Nullable
  public Boolean getIsDarkMode() {
    return mIsDarkMode;
  }

  @Nullable
  public Boolean getIsCPATheme() {
    return mIsCPATheme;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated root is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static CpaHelpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaHelpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpaHelpWindowBinding>inflateInternal(inflater, R.layout.cpa_help_window, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static CpaHelpWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaHelpWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpaHelpWindowBinding>inflateInternal(inflater, R.layout.cpa_help_window, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from cpa_help_window, using the default component, and
   * returns that binding.
   */
  public static CpaHelpWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpaHelpWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (CpaHelpWindowBinding)bind(component, view, R.layout.cpa_help_window);
  }
}
