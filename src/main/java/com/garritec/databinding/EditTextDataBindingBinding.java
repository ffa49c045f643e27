/*
 * Declares the binding for the edit_text_data_binding layout: one CustomEditText field plus four
 * @Bindable values, namely a color mode, a string, an index and a list of strings. The setters are
 * abstract, so a concrete subclass decides how storing a value leads to view updates. The getters
 * here just return the protected fields that the subclass writes. Static inflate and bind
 * overloads load or attach R.layout.edit_text_data_binding, using DataBindingUtil's default
 * component when none is given.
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
import com.garritec.customcontrol.customviews.CustomEditText;

import java.util.List;

public abstract class EditTextDataBindingBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText editText;

  @Bindable
  protected int mColorMode;

  @Bindable
  protected String mData1;

  @Bindable
  protected int mIndex;

  @Bindable
  protected List<String> mList;

  /**
   * _localFieldCount is the number of observables the subclass registers; editText is the view
   * found in the layout.
   */
  protected EditTextDataBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
  }

  /**
   * Until a setter is called, each getter returns the field default: 0 for the ints and null for
   * mData1 and mList.
   */
  public abstract void setColorMode(int colorMode);

  public int getColorMode() {
    return mColorMode;
  }

  public abstract void setData1(String data1);

  public String getData1() {
    return mData1;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setList(List<String> list);

  public List<String> getList() {
    return mList;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root, which may be null.
   */
  @NonNull
  public static EditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static EditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (EditTextDataBindingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_text_data_binding, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and without attaching.
   */
  @NonNull
  public static EditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static EditTextDataBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (EditTextDataBindingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.edit_text_data_binding, null, false, component);
  }

  /**
   * Use this for a view already inflated from edit_text_data_binding; the cast relies on the
   * binding found being of this type.
   */
  public static EditTextDataBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static EditTextDataBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditTextDataBindingBinding)bind(component, view, R.layout.edit_text_data_binding);
  }
}
