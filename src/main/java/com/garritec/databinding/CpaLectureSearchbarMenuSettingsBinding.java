/*
 * Exposes the three web-size buttons of the cpa_lecture_searchbar_menu_settings layout as final
 * view fields. Static factories inflate that layout or bind an already inflated view to it. No
 * bindable variables are declared, so a binding of this type only gives typed access to the
 * buttons.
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

public abstract class CpaLectureSearchbarMenuSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView webSizeDecreaseBtn;

  @NonNull
  public final CustomTextView webSizeIncreaseBtn;

  @NonNull
  public final CustomTextView webSizeResetBtn;

  /**
   * Takes the buttons from a subclass after it has mapped the layout and keeps each in its final
   * field.
   */
  protected CpaLectureSearchbarMenuSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView webSizeDecreaseBtn, CustomTextView webSizeIncreaseBtn,
      CustomTextView webSizeResetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webSizeDecreaseBtn = webSizeDecreaseBtn;
    this.webSizeIncreaseBtn = webSizeIncreaseBtn;
    this.webSizeResetBtn = webSizeResetBtn;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters, and
   * the caller adds the returned root view itself.
   */
  @NonNull
  public static CpaLectureSearchbarMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaLectureSearchbarMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpaLectureSearchbarMenuSettingsBinding>inflateInternal(inflater, R.layout.cpa_lecture_searchbar_menu_settings, root, attachToRoot, component);
  }

  @NonNull
  public static CpaLectureSearchbarMenuSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component argument on unchanged; the overloads without it pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static CpaLectureSearchbarMenuSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpaLectureSearchbarMenuSettingsBinding>inflateInternal(inflater, R.layout.cpa_lecture_searchbar_menu_settings, null, false, component);
  }

  public static CpaLectureSearchbarMenuSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for an existing view inflated from this layout and casts it to this type.
   */
  @Deprecated
  public static CpaLectureSearchbarMenuSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CpaLectureSearchbarMenuSettingsBinding)bind(component, view, R.layout.cpa_lecture_searchbar_menu_settings);
  }
}
