/*
 * Declares the bindings for the test more-menu popup: five rows (calculator, references, feedback,
 * help and edit test mode), each a LinearLayout with an icon CustomTextView and a text
 * CustomTextView. It holds no bindable variables. It has only view fields, which subclasses fill
 * once in the constructor, and static inflate and bind methods that go through ViewDataBinding
 * with DataBindingUtil's default component when none is given. A subclass whose layout lacks some
 * rows passes null for them, as the 720dp class does for calculator and references, so those
 * fields can be null despite their annotation.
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

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PopupTestMoreMenuSatBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView calculatorIcon;

  @NonNull
  public final LinearLayout calculatorLayout;

  @NonNull
  public final CustomTextView calculatorTv;

  @NonNull
  public final CustomTextView editTestModeIcon;

  @NonNull
  public final LinearLayout editTestModeLayout;

  @NonNull
  public final CustomTextView editTestModeTv;

  @NonNull
  public final CustomTextView feedbackIcon;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final CustomTextView feedbackTv;

  @NonNull
  public final CustomTextView helpIcon;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final CustomTextView helpTv;

  @NonNull
  public final CustomTextView referenceIcon;

  @NonNull
  public final CustomTextView referenceTv;

  @NonNull
  public final LinearLayout referencesLayout;

  /**
   * The parameters run in alphabetical order of the field names, and each subclass must pass its
   * views in exactly this order; swapping two CustomTextView arguments still compiles but binds
   * the wrong view.
   */
  protected PopupTestMoreMenuSatBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView calculatorIcon, LinearLayout calculatorLayout,
      CustomTextView calculatorTv, CustomTextView editTestModeIcon, LinearLayout editTestModeLayout,
      CustomTextView editTestModeTv, CustomTextView feedbackIcon, LinearLayout feedbackLayout,
      CustomTextView feedbackTv, CustomTextView helpIcon, LinearLayout helpLayout,
      CustomTextView helpTv, CustomTextView referenceIcon, CustomTextView referenceTv,
      LinearLayout referencesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calculatorIcon = calculatorIcon;
    this.calculatorLayout = calculatorLayout;
    this.calculatorTv = calculatorTv;
    this.editTestModeIcon = editTestModeIcon;
    this.editTestModeLayout = editTestModeLayout;
    this.editTestModeTv = editTestModeTv;
    this.feedbackIcon = feedbackIcon;
    this.feedbackLayout = feedbackLayout;
    this.feedbackTv = feedbackTv;
    this.helpIcon = helpIcon;
    this.helpLayout = helpLayout;
    this.helpTv = helpTv;
    this.referenceIcon = referenceIcon;
    this.referenceTv = referenceTv;
    this.referencesLayout = referencesLayout;
  }

  @NonNull
  public static PopupTestMoreMenuSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTestMoreMenuSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates popup_test_more_menu_sat under root, attaches it when attachToRoot
    // is true, and returns its binding.
    return ViewDataBinding.<PopupTestMoreMenuSatBinding>inflateInternal(inflater, R.layout.popup_test_more_menu_sat, root, attachToRoot, component);
  }

  @NonNull
  public static PopupTestMoreMenuSatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTestMoreMenuSatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<PopupTestMoreMenuSatBinding>inflateInternal(inflater, R.layout.popup_test_more_menu_sat, null, false, component);
  }

  public static PopupTestMoreMenuSatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTestMoreMenuSatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of popup_test_more_menu_sat for this cast to hold.
    return (PopupTestMoreMenuSatBinding)bind(component, view, R.layout.popup_test_more_menu_sat);
  }
}
