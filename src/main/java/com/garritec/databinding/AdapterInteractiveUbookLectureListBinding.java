/*
 * Holds the views of one lecture row in the interactive ubook list and creates the binding for the
 * adapter_interactive_ubook_lecture_list layout. It declares no bindable variables, so what the
 * row shows is changed only through its public view fields. Overloads without a component use the
 * default data binding component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterInteractiveUbookLectureListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView actionBtn;

  @NonNull
  public final ConstraintLayout interactiveUbookDetailItemView;

  @NonNull
  public final CustomTextView lectureDuration;

  @NonNull
  public final CustomTextView lectureDurationIcon;

  @NonNull
  public final ConstraintLayout lectureDurationLayout;

  @NonNull
  public final CustomTextView lockIcon;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView nowStudyingTv;

  /**
   * Receives the eight views a concrete subclass found in the inflated layout and keeps them as
   * final public fields; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected AdapterInteractiveUbookLectureListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView actionBtn, ConstraintLayout interactiveUbookDetailItemView,
      CustomTextView lectureDuration, CustomTextView lectureDurationIcon,
      ConstraintLayout lectureDurationLayout, CustomTextView lockIcon, CustomTextView name,
      CustomTextView nowStudyingTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.interactiveUbookDetailItemView = interactiveUbookDetailItemView;
    this.lectureDuration = lectureDuration;
    this.lectureDurationIcon = lectureDurationIcon;
    this.lectureDurationLayout = lectureDurationLayout;
    this.lockIcon = lockIcon;
    this.name = name;
    this.nowStudyingTv = nowStudyingTv;
  }

  @NonNull
  public static AdapterInteractiveUbookLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row is added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterInteractiveUbookLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterInteractiveUbookLectureListBinding>inflateInternal(inflater, R.layout.adapter_interactive_ubook_lecture_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterInteractiveUbookLectureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterInteractiveUbookLectureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row is detached and gets no parent layout parameters.
    return ViewDataBinding.<AdapterInteractiveUbookLectureListBinding>inflateInternal(inflater, R.layout.adapter_interactive_ubook_lecture_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_interactive_ubook_lecture_list, using the default
   * component.
   */
  public static AdapterInteractiveUbookLectureListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterInteractiveUbookLectureListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding for this layout, so the view must come from
    // adapter_interactive_ubook_lecture_list.
    return (AdapterInteractiveUbookLectureListBinding)bind(component, view, R.layout.adapter_interactive_ubook_lecture_list);
  }
}
