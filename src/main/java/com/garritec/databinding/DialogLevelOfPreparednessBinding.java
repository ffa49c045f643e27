/*
 * Declares the typed views and the bindable rank for the level-of-preparedness dialog layout, and
 * provides factory methods that create a binding for it. The inflate overloads without a component
 * delegate to the deprecated ones using the default component, and those call inflateInternal with
 * this layout. bind instead attaches to a view that is already inflated. Subclasses supply setRank
 * and fill the view fields through the protected constructor.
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
import com.garritec.bean.PerformancePercentileRank;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class DialogLevelOfPreparednessBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeBtn;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessInfo;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessLabel;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessMessage;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessValue;

  @NonNull
  public final CustomTextView tvPercentileInfo;

  @NonNull
  public final CustomTextView tvPercentileLabel;

  @NonNull
  public final CustomTextView tvPercentileValue;

  /**
   * Holds the last value passed to setRank; getRank returns it as is, and it may be null.
   */
  @Bindable
  protected PerformancePercentileRank mRank;

  /**
   * _localFieldCount is the number of observable inputs the subclass watches; each view argument
   * is stored unchanged in its matching final field.
   */
  protected DialogLevelOfPreparednessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView closeBtn, CustomTextView tvLevelOfPreparednessInfo,
      CustomTextView tvLevelOfPreparednessLabel, CustomTextView tvLevelOfPreparednessMessage,
      CustomTextView tvLevelOfPreparednessValue, CustomTextView tvPercentileInfo,
      CustomTextView tvPercentileLabel, CustomTextView tvPercentileValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.tvLevelOfPreparednessInfo = tvLevelOfPreparednessInfo;
    this.tvLevelOfPreparednessLabel = tvLevelOfPreparednessLabel;
    this.tvLevelOfPreparednessMessage = tvLevelOfPreparednessMessage;
    this.tvLevelOfPreparednessValue = tvLevelOfPreparednessValue;
    this.tvPercentileInfo = tvPercentileInfo;
    this.tvPercentileLabel = tvPercentileLabel;
    this.tvPercentileValue = tvPercentileValue;
  }

  public abstract void setRank(@Nullable PerformancePercentileRank Rank);

  @Nullable
  public PerformancePercentileRank getRank() {
    return mRank;
  }

  @NonNull
  public static DialogLevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view tree is added to root, or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLevelOfPreparednessBinding>inflateInternal(inflater, R.layout.dialog_level_of_preparedness, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<DialogLevelOfPreparednessBinding>inflateInternal(inflater, R.layout.dialog_level_of_preparedness, null, false, component);
  }

  public static DialogLevelOfPreparednessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLevelOfPreparednessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of dialog_level_of_preparedness; the result is cast to
    // this type.
    return (DialogLevelOfPreparednessBinding)bind(component, view, R.layout.dialog_level_of_preparedness);
  }
}
