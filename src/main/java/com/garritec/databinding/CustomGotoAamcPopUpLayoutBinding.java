/*
 * Gives typed access to the views of the custom_goto_aamc_pop_up_layout layout: a close label, a
 * continue button, a "do not show" check box, a description and a title. It declares no bindable
 * variables, so callers only read these view fields and attach their own listeners. The static
 * factories without a component fetch DataBindingUtil's default component and pass it to the
 * overloads that take one. Those overloads hand the layout id to ViewDataBinding.inflateInternal
 * or bind, which build the binding object.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomGotoAamcPopUpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox checkBoxDoNotShow;

  @NonNull
  public final CustomTextView tvDescription;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Takes views a subclass has already found in the inflated tree. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass will register.
   */
  protected CustomGotoAamcPopUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView btnClose, Button btnContinue, CheckBox checkBoxDoNotShow,
      CustomTextView tvDescription, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.checkBoxDoNotShow = checkBoxDoNotShow;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomGotoAamcPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_goto_aamc_pop_up_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomGotoAamcPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params, and a null root gives none.
    return ViewDataBinding.<CustomGotoAamcPopUpLayoutBinding>inflateInternal(inflater, R.layout.custom_goto_aamc_pop_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGotoAamcPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, again with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_goto_aamc_pop_up_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomGotoAamcPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false keep the new view detached, so the caller must add it to a hierarchy
    // itself.
    return ViewDataBinding.<CustomGotoAamcPopUpLayoutBinding>inflateInternal(inflater, R.layout.custom_goto_aamc_pop_up_layout, null, false, component);
  }

  public static CustomGotoAamcPopUpLayoutBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomGotoAamcPopUpLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here being this class's layout. A view from another
    // layout would produce a binding of another type.
    return (CustomGotoAamcPopUpLayoutBinding)bind(component, view, R.layout.custom_goto_aamc_pop_up_layout);
  }
}
