/*
 * Declares the typed view holder for the aamc_fragment layout. It exposes four child views as
 * final fields and one bindable loading flag held as an ObservableBoolean. Instances come from the
 * static inflate and bind factories, which pass the layout id to ViewDataBinding. The concrete
 * subclass receives the views in its constructor and implements setIsLoading, which ties the flag
 * to the layout's bound expressions.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AamcFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView examsRecyclerview;

  @NonNull
  public final LinearLayout instructionsSummaryLayout;

  @NonNull
  public final CustomTextView instructionsTv;

  @NonNull
  public final CustomTextView summaryTv;

  /**
   * Holds the last value given to setIsLoading. The subclass writes it and getIsLoading reads it,
   * and it stays null until a value is set.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  protected AamcFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView examsRecyclerview, LinearLayout instructionsSummaryLayout,
      CustomTextView instructionsTv, CustomTextView summaryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.examsRecyclerview = examsRecyclerview;
    this.instructionsSummaryLayout = instructionsSummaryLayout;
    this.instructionsTv = instructionsTv;
    this.summaryTv = summaryTv;
  }

  /**
   * Abstract so the subclass can store the value and hook it into its own change tracking and
   * rebinding.
   */
  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

  @Nullable
  public ObservableBoolean getIsLoading() {
    return mIsLoading;
  }

  /**
   * Uses whatever default component DataBindingUtil currently holds. When attachToRoot is true,
   * the inflated view is also added to root.
   */
  @NonNull
  public static AamcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AamcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AamcFragmentBinding>inflateInternal(inflater, R.layout.aamc_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not added to any
   * ViewGroup.
   */
  @NonNull
  public static AamcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AamcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AamcFragmentBinding>inflateInternal(inflater, R.layout.aamc_fragment, null, false, component);
  }

  /**
   * Wraps the root of an already inflated aamc_fragment tree instead of inflating a new one.
   */
  public static AamcFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AamcFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AamcFragmentBinding)bind(component, view, R.layout.aamc_fragment);
  }
}
