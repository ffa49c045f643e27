/*
 * Binding base for custom_radio_button_with_input. It exposes an edit text, a label and a radio
 * button, and declares five bindable variables: a label string, an observable int value, an
 * observable checked flag, a disabled flag and the radio's text. Subclasses implement the setters,
 * while the getters here simply return the protected fields those setters write. Callers set the
 * variables directly or through setVariable, and the subclass turns them into view state during
 * executeBindings. The static factories match the other layout bindings and fill in the default
 * component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomRadioButtonWithInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final CustomTextView inputLabel;

  @NonNull
  public final RadioButton radioButton;

  /**
   * If the label trims to empty, the subclass hides the input field. A null label is shown as
   * empty text.
   */
  @Bindable
  protected String mInputLabel;

  /**
   * Shown in the input only while checked and greater than zero. Zero or a negative value leaves
   * the text empty.
   */
  @Bindable
  protected ObservableInt mInputValue;

  /**
   * Sets the radio's checked state. With a non-blank label it also decides whether the input is
   * enabled. A null reference reads as false.
   */
  @Bindable
  protected ObservableBoolean mIsChecked;

  /**
   * A null value unboxes to false, so the radio stays enabled. True disables the radio and dims it
   * to alpha 0.4.
   */
  @Bindable
  protected Boolean mIsDisabled;

  @Bindable
  protected String mRadioButtonText;

  /**
   * Expects the subclass to register two observable slots, one for the value and one for the
   * checked flag.
   */
  protected CustomRadioButtonWithInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText input, CustomTextView inputLabel, RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.inputLabel = inputLabel;
    this.radioButton = radioButton;
  }

  /**
   * The subclass stores the value, sets one dirty bit and requests a rebind. The view change
   * happens in a later pass, not in the setter.
   */
  public abstract void setInputLabel(@Nullable String inputLabel);

  @Nullable
  public String getInputLabel() {
    return mInputLabel;
  }

  /**
   * The observable passed in is watched, so later set() calls on it also update the field.
   */
  public abstract void setInputValue(@Nullable ObservableInt inputValue);

  @Nullable
  public ObservableInt getInputValue() {
    return mInputValue;
  }

  public abstract void setIsChecked(@Nullable ObservableBoolean isChecked);

  @Nullable
  public ObservableBoolean getIsChecked() {
    return mIsChecked;
  }

  /**
   * A plain Boolean that is not observed: changing its meaning requires calling the setter again.
   */
  public abstract void setIsDisabled(@Nullable Boolean isDisabled);

  @Nullable
  public Boolean getIsDisabled() {
    return mIsDisabled;
  }

  public abstract void setRadioButtonText(@Nullable String radioButtonText);

  @Nullable
  public String getRadioButtonText() {
    return mRadioButtonText;
  }

  @NonNull
  public static CustomRadioButtonWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component. The flags behave as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_radio_button_with_input, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomRadioButtonWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's id. A root is only used for layout params
    // unless attachToRoot is true.
    return ViewDataBinding.<CustomRadioButtonWithInputBinding>inflateInternal(inflater, R.layout.custom_radio_button_with_input, root, attachToRoot, component);
  }

  @NonNull
  public static CustomRadioButtonWithInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_radio_button_with_input, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomRadioButtonWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned view has no parent until the caller adds one.
    return ViewDataBinding.<CustomRadioButtonWithInputBinding>inflateInternal(inflater, R.layout.custom_radio_button_with_input, null, false, component);
  }

  public static CustomRadioButtonWithInputBinding bind(@NonNull View view) {
    // Binds to a view that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomRadioButtonWithInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for views inflated from custom_radio_button_with_input.
    return (CustomRadioButtonWithInputBinding)bind(component, view, R.layout.custom_radio_button_with_input);
  }
}
