/*
 * Holds the four views of the list_item_sat_question_number layout: a current-question marker, a
 * flag icon, and a question-number text with its frame. Static factories inflate that layout, with
 * or without a parent, or wrap a view already inflated from it. When no component is passed, they
 * fall back to DataBindingUtil's default component. No bindable variables are declared, so the
 * binding carries views only.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ListItemSatQuestionNumberBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView currentQuestionMarkerIcon;

  @NonNull
  public final CustomTextView markFlagIcon;

  @NonNull
  public final FrameLayout questionNumberTextLayout;

  @NonNull
  public final CustomTextView questionNumberTv;

  /**
   * The views must arrive in this order, which is the order the subclass casts them from its
   * bindings array. Swapping two of the three CustomTextViews would compile but bind the wrong
   * view.
   */
  protected ListItemSatQuestionNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView currentQuestionMarkerIcon, CustomTextView markFlagIcon,
      FrameLayout questionNumberTextLayout, CustomTextView questionNumberTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentQuestionMarkerIcon = currentQuestionMarkerIcon;
    this.markFlagIcon = markFlagIcon;
    this.questionNumberTextLayout = questionNumberTextLayout;
    this.questionNumberTv = questionNumberTv;
  }

  @NonNull
  public static ListItemSatQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component to the overload that knows the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSatQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSatQuestionNumberBinding>inflateInternal(inflater, R.layout.list_item_sat_question_number, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSatQuestionNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemSatQuestionNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSatQuestionNumberBinding>inflateInternal(inflater, R.layout.list_item_sat_question_number, null, false, component);
  }

  public static ListItemSatQuestionNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemSatQuestionNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding registered for this layout id on the view and casts it to this type.
    return (ListItemSatQuestionNumberBinding)bind(component, view, R.layout.list_item_sat_question_number);
  }
}
