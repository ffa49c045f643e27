/*
 * Holds references to six views of its layout: a LinearLayout header, a FrameLayout container, a
 * CustomTextView done button, two more CustomTextView fields and the root LinearLayout. There are
 * no data variables. inflate builds a new tree, and bind wraps an existing one. All overloads end
 * in one library call with the same layout constant, and the shorter forms fill in the default
 * component and, for inflate, no parent.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LabsUsmleFrameUworldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout labValuesContainer;

  @NonNull
  public final CustomTextView labsDoneBtn;

  @NonNull
  public final CustomTextView labsHeaderTv;

  @NonNull
  public final LinearLayout labsPopupHeader;

  @NonNull
  public final CustomTextView labsTv;

  /**
   * Subclasses pass the views they found. The fields are final and set once here.
   */
  protected LabsUsmleFrameUworldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, FrameLayout labValuesContainer, CustomTextView labsDoneBtn,
      CustomTextView labsHeaderTv, LinearLayout labsPopupHeader, CustomTextView labsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.labValuesContainer = labValuesContainer;
    this.labsDoneBtn = labsDoneBtn;
    this.labsHeaderTv = labsHeaderTv;
    this.labsPopupHeader = labsPopupHeader;
    this.labsTv = labsTv;
  }

  @NonNull
  public static LabsUsmleFrameUworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component so callers need only the inflater, the parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static LabsUsmleFrameUworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the tree is added to root. The cast fails if the
    // layout maps to another binding type.
    return (LabsUsmleFrameUworldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.labs_usmle_frame_uworld, root, attachToRoot, component);
  }

  @NonNull
  public static LabsUsmleFrameUworldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static LabsUsmleFrameUworldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the caller must attach the returned root.
    return (LabsUsmleFrameUworldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.labs_usmle_frame_uworld, null, false, component);
  }

  public static LabsUsmleFrameUworldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  public static LabsUsmleFrameUworldBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree built from this layout; nothing is inflated.
    return (LabsUsmleFrameUworldBinding)bind(component, view, R.layout.labs_usmle_frame_uworld);
  }
}
