/*
 * Holds references to five views of its layout: a RelativeLayout header, a FrameLayout container,
 * an ImageView done button, a CustomTextView title and the root LinearLayout. There are no data
 * variables, so the binding serves only for view lookup. inflate builds a new tree, and bind wraps
 * one that already exists. All overloads end in one library call with the same layout constant,
 * and the short forms fill in the default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LabsUsmleFrameNbmeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final FrameLayout labValuesContainer;

  @NonNull
  public final ImageView labsDoneBtn;

  @NonNull
  public final CustomTextView labsHeaderTv;

  @NonNull
  public final LinearLayout labsPopupHeader;

  /**
   * Subclasses pass the views they found. Each field is set once here and never reassigned.
   */
  protected LabsUsmleFrameNbmeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout header, FrameLayout labValuesContainer, ImageView labsDoneBtn,
      CustomTextView labsHeaderTv, LinearLayout labsPopupHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.labValuesContainer = labValuesContainer;
    this.labsDoneBtn = labsDoneBtn;
    this.labsHeaderTv = labsHeaderTv;
    this.labsPopupHeader = labsPopupHeader;
  }

  @NonNull
  public static LabsUsmleFrameNbmeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LabsUsmleFrameNbmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root makes attachToRoot irrelevant. A non-null root with true adds the tree to it.
    // The cast fails if the layout maps to another type.
    return (LabsUsmleFrameNbmeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.labs_usmle_frame_nbme, root, attachToRoot, component);
  }

  @NonNull
  public static LabsUsmleFrameNbmeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static LabsUsmleFrameNbmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (LabsUsmleFrameNbmeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.labs_usmle_frame_nbme, null, false, component);
  }

  public static LabsUsmleFrameNbmeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds using the given binding component instead of the default one.
   *
   * @return The ViewDataBinding.
   */
  @Deprecated
  public static LabsUsmleFrameNbmeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps views that already exist; no new tree is created.
    return (LabsUsmleFrameNbmeBinding)bind(component, view, R.layout.labs_usmle_frame_nbme);
  }
}
