/*
 * Gives typed access to the level_of_preparedness layout. It holds four view references that are
 * fixed at construction, two nullable Integer variables (a used-question count and a rank) stored
 * for a subclass, and static factories. Every inflate overload ends in inflateInternal with
 * R.layout.level_of_preparedness, and the bind overloads wrap a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The setters
 * are abstract, so a concrete subclass must store the value and schedule a rebind, while the
 * getters just return the stored fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LevelOfPreparednessBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessMessage;

  @NonNull
  public final CustomTextView tvLevelOfPreparednessValue;

  /**
   * Protected so the subclass setter can write it directly; it stays null until a value is set,
   * and getUsedQuestionCount returns that null unchanged.
   */
  @Bindable
  protected Integer mUsedQuestionCount;

  /**
   * Same rules as mUsedQuestionCount: null until set, and read back as is by getRank.
   */
  @Bindable
  protected Integer mRank;

  /**
   * _localFieldCount is the number of observable fields the subclass watches and is passed
   * straight to ViewDataBinding; the four views are assigned once and never replaced.
   */
  protected LevelOfPreparednessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout parentLayout, CustomTextView tvLevelOfPreparednessMessage,
      CustomTextView tvLevelOfPreparednessValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.parentLayout = parentLayout;
    this.tvLevelOfPreparednessMessage = tvLevelOfPreparednessMessage;
    this.tvLevelOfPreparednessValue = tvLevelOfPreparednessValue;
  }

  public abstract void setUsedQuestionCount(@Nullable Integer usedQuestionCount);

  @Nullable
  public Integer getUsedQuestionCount() {
    return mUsedQuestionCount;
  }

  public abstract void setRank(@Nullable Integer rank);

  @Nullable
  public Integer getRank() {
    return mRank;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static LevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LevelOfPreparednessBinding>inflateInternal(inflater, R.layout.level_of_preparedness, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * in a hierarchy.
   */
  @NonNull
  public static LevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LevelOfPreparednessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LevelOfPreparednessBinding>inflateInternal(inflater, R.layout.level_of_preparedness, null, false, component);
  }

  /**
   * Wraps a view already inflated from level_of_preparedness instead of inflating a new one, using
   * the default component.
   */
  public static LevelOfPreparednessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelOfPreparednessBinding bind(@NonNull View view, @Nullable Object component) {
    return (LevelOfPreparednessBinding)bind(component, view, R.layout.level_of_preparedness);
  }
}
