/*
 * Declares the typed view holder for the aamc_section_list layout, which two concrete variants
 * implement. Five of its views are always supplied. markAsCompleteLayout, markAsCompleteTv and
 * scoreLayout are declared nullable: AamcSectionListBindingImpl passes null for both layouts,
 * while AamcSectionListBindingSw600dpImpl supplies real views. Callers obtain instances only
 * through the inflate and bind factories, and the subclass built depends on which version of the
 * layout was inflated.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AamcSectionListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addScoreTv;

  @NonNull
  public final CustomTextView assessmentTv;

  @NonNull
  public final CustomTextView editScoreIcon;

  @NonNull
  public final Button gotoAAMCButton;

  @NonNull
  public final CustomTextView markAsCompleteIcon;

  /**
   * Null in the AamcSectionListBindingImpl variant, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout markAsCompleteLayout;

  /**
   * Nullable by declaration, although both variants pass a view for it.
   */
  @Nullable
  public final CustomTextView markAsCompleteTv;

  /**
   * Also null in the AamcSectionListBindingImpl variant and set only by the other variant.
   */
  @Nullable
  public final LinearLayout scoreLayout;

  /**
   * Takes the views in field declaration order. Each subclass decides which array slot feeds each
   * argument.
   */
  protected AamcSectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView addScoreTv, CustomTextView assessmentTv, CustomTextView editScoreIcon,
      Button gotoAAMCButton, CustomTextView markAsCompleteIcon, LinearLayout markAsCompleteLayout,
      CustomTextView markAsCompleteTv, LinearLayout scoreLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addScoreTv = addScoreTv;
    this.assessmentTv = assessmentTv;
    this.editScoreIcon = editScoreIcon;
    this.gotoAAMCButton = gotoAAMCButton;
    this.markAsCompleteIcon = markAsCompleteIcon;
    this.markAsCompleteLayout = markAsCompleteLayout;
    this.markAsCompleteTv = markAsCompleteTv;
    this.scoreLayout = scoreLayout;
  }

  /**
   * Uses the default component from DataBindingUtil, and attachToRoot decides whether the result
   * joins root.
   */
  @NonNull
  public static AamcSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AamcSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AamcSectionListBinding>inflateInternal(inflater, R.layout.aamc_section_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller adds the returned root to a hierarchy.
   */
  @NonNull
  public static AamcSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AamcSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AamcSectionListBinding>inflateInternal(inflater, R.layout.aamc_section_list, null, false, component);
  }

  /**
   * Wraps an existing aamc_section_list root view rather than inflating a new tree.
   */
  public static AamcSectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AamcSectionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AamcSectionListBinding)bind(component, view, R.layout.aamc_section_list);
  }
}
