/*
 * Holds the views of the checkbox list row layout as five final references, plus four nullable
 * bindable values: checked state, a compact-size switch, the main text and a number. The getters
 * return the stored values directly. The setters are abstract so the concrete subclass can store a
 * value, mark it dirty and schedule a rebind. Factories inflate R.layout.checkbox_list_item or
 * attach to an existing view through ViewDataBinding, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CheckboxListItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final CustomTextView dataText;

  @NonNull
  public final TableLayout mainLayout;

  @NonNull
  public final AppCompatTextView textView;

  @Bindable
  protected Boolean mIsChecked;

  @Bindable
  protected Boolean mIsSmallTextSizeAndSpacing;

  @Bindable
  protected String mMainText;

  @Bindable
  protected String mNumber;

  /**
   * Views are matched by position, so the subclass must pass them in this order from its bindings
   * array.
   */
  protected CheckboxListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ConstraintLayout checkboxLayout, CustomTextView dataText,
      TableLayout mainLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.checkboxLayout = checkboxLayout;
    this.dataText = dataText;
    this.mainLayout = mainLayout;
    this.textView = textView;
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root, and root, when given, also supplies layout
    // parameters for the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckboxListItemBinding>inflateInternal(inflater, R.layout.checkbox_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckboxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment here, so the caller must add getRoot() to a list or container
    // itself.
    return ViewDataBinding.<CheckboxListItemBinding>inflateInternal(inflater, R.layout.checkbox_list_item, null, false, component);
  }

  public static CheckboxListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckboxListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from checkbox_list_item, and the layout id is what ViewDataBinding
    // matches it against.
    return (CheckboxListItemBinding)bind(component, view, R.layout.checkbox_list_item);
  }

  /**
   * Returns the value last stored in the field, or null if no setter has run yet.
   */
  @Nullable
  public Boolean getIsChecked() {
    return mIsChecked;
  }

  @Nullable
  public Boolean getIsSmallTextSizeAndSpacing() {
    return mIsSmallTextSizeAndSpacing;
  }

  @Nullable
  public String getMainText() {
    return mMainText;
  }

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  /**
   * Callers should set values through these methods rather than the fields, because the
   * implementation pairs each store with a dirty bit and a rebind request.
   */
  public abstract void setIsChecked(@Nullable Boolean isChecked);

  public abstract void setIsSmallTextSizeAndSpacing(@Nullable Boolean isSmallTextSizeAndSpacing);

  public abstract void setMainText(@Nullable String mainText);

  public abstract void setNumber(@Nullable String number);
}
