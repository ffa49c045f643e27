/*
 * Holds direct references to the views of the state selection popup layout and offers the static
 * ways to inflate that layout or bind an existing view to it. It declares no variables and no
 * setters, so callers work the popup by reading these view fields and changing the views
 * themselves. The constructor receives views already located by a subclass and only stores them.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SelectStatesCustomPopupBinding extends ViewDataBinding {
  public final CustomTextView closeButton;

  public final AppCompatButton confirmButton;

  public final LinearLayout confirmLayout;

  public final LinearLayout confirmedLayout;

  public final AppCompatButton continueButton;

  public final TextView errorTextView;

  public final AppCompatTextView goBackButton;

  public final AppCompatTextView noteTextView;

  public final AppCompatTextView selectLaterTextView;

  public final CustomTextView selectedStateConfirmedTextView;

  public final CustomTextView selectedStateTextView;

  public final TextView stateItemView;

  public final AppCompatTextView stateSelectionInstructionTextView;

  public final LinearLayout stateSelectionLayout;

  /**
   * The views must be passed in this parameter order, and each one is stored in the field of the
   * same name; _localFieldCount is the number of observables a subclass listens to.
   */
  protected SelectStatesCustomPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView closeButton, AppCompatButton confirmButton,
      LinearLayout confirmLayout, LinearLayout confirmedLayout, AppCompatButton continueButton,
      TextView errorTextView, AppCompatTextView goBackButton, AppCompatTextView noteTextView,
      AppCompatTextView selectLaterTextView, CustomTextView selectedStateConfirmedTextView,
      CustomTextView selectedStateTextView, TextView stateItemView,
      AppCompatTextView stateSelectionInstructionTextView, LinearLayout stateSelectionLayout) {
    // Every field below is final, so a binding's view references cannot change after construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.confirmLayout = confirmLayout;
    this.confirmedLayout = confirmedLayout;
    this.continueButton = continueButton;
    this.errorTextView = errorTextView;
    this.goBackButton = goBackButton;
    this.noteTextView = noteTextView;
    this.selectLaterTextView = selectLaterTextView;
    this.selectedStateConfirmedTextView = selectedStateConfirmedTextView;
    this.selectedStateTextView = selectedStateTextView;
    this.stateItemView = stateItemView;
    this.stateSelectionInstructionTextView = stateSelectionInstructionTextView;
    this.stateSelectionLayout = stateSelectionLayout;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot true adds the inflated view to
   * root.
   */
  @NonNull
  public static SelectStatesCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * R.layout.select_states_custom_popup picks the layout, and the component supplies binding
   * adapters for this instance.
   */
  @Deprecated
  @NonNull
  public static SelectStatesCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectStatesCustomPopupBinding>inflateInternal(inflater, R.layout.select_states_custom_popup, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the popup view comes back unattached and without a parent's layout
   * params.
   */
  @NonNull
  public static SelectStatesCustomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectStatesCustomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectStatesCustomPopupBinding>inflateInternal(inflater, R.layout.select_states_custom_popup, null, false, component);
  }

  /**
   * For a view inflated from the popup layout by other means; the cast relies on the view coming
   * from that layout.
   */
  @NonNull
  public static SelectStatesCustomPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectStatesCustomPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (SelectStatesCustomPopupBinding)bind(component, view, R.layout.select_states_custom_popup);
  }
}
