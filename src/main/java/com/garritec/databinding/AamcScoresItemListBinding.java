/*
 * Declares the typed view holder for the aamc_scores_item_list layout, exposing an EditText and a
 * CustomTextView as final fields with no bindable variables. The inflate overloads build a new
 * view tree from the layout, while the bind overloads wrap an existing one. Every path ends in
 * ViewDataBinding with the same layout id, which decides the concrete binding that is returned.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AamcScoresItemListBinding extends ViewDataBinding {
  @NonNull
  public final EditText etScore;

  @NonNull
  public final CustomTextView tvSubjectName;

  /**
   * Receives the two views already located in the inflated tree and passes the local field count
   * straight through to ViewDataBinding.
   */
  protected AamcScoresItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etScore, CustomTextView tvSubjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etScore = etScore;
    this.tvSubjectName = tvSubjectName;
  }

  /**
   * Falls back to the default component from DataBindingUtil. attachToRoot decides whether the new
   * view is added to root.
   */
  @NonNull
  public static AamcScoresItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AamcScoresItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AamcScoresItemListBinding>inflateInternal(inflater, R.layout.aamc_scores_item_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself.
   */
  @NonNull
  public static AamcScoresItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AamcScoresItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AamcScoresItemListBinding>inflateInternal(inflater, R.layout.aamc_scores_item_list, null, false, component);
  }

  /**
   * Takes the root view of an aamc_scores_item_list tree, not one of its children, and binds it
   * with the default component.
   */
  public static AamcScoresItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AamcScoresItemListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AamcScoresItemListBinding)bind(component, view, R.layout.aamc_scores_item_list);
  }
}
