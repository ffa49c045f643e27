/*
 * Holds typed references to a popup layout's views and builds them from
 * R.layout.custom_aamc_score_pop_up_layout. The views are the title, the score list, the total
 * score card and its labels, the error text and three text-view buttons. It declares no variables,
 * so callers fill the views directly through these fields. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on, the two that take one call
 * inflateInternal, and bind wraps an already inflated view. A subclass supplies the views through
 * the protected constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Binding for custom_aamc_score_pop_up_layout, the popup where AAMC section scores are entered:
 * title, score list, total score card, error text and the clear/save buttons.
 */
public abstract class CustomAamcScorePopUpLayoutBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once, in the constructor, from the views the subclass passes
   * in.
   */
  @NonNull
  public final CustomTextView ErrorInfoTv;

  @NonNull
  public final CustomTextView btnClear;

  @NonNull
  public final CustomTextView btnClose;

  @NonNull
  public final CustomTextView btnSave;

  @NonNull
  public final CardView cardTotalScore;

  /**
   * A RecyclerView, unlike the text fields; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvScores;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvTotalScore;

  @NonNull
  public final CustomTextView tvTotalScoreLabel;

  /**
   * Stores the views in parameter order; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CustomAamcScorePopUpLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView ErrorInfoTv, CustomTextView btnClear,
      CustomTextView btnClose, CustomTextView btnSave, CardView cardTotalScore,
      RecyclerView rvScores, CustomTextView tvTitle, CustomTextView tvTotalScore,
      CustomTextView tvTotalScoreLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ErrorInfoTv = ErrorInfoTv;
    this.btnClear = btnClear;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.cardTotalScore = cardTotalScore;
    this.rvScores = rvScores;
    this.tvTitle = tvTitle;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreLabel = tvTotalScoreLabel;
  }

  @NonNull
  public static CustomAamcScorePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAamcScorePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<CustomAamcScorePopUpLayoutBinding>inflateInternal(inflater, R.layout.custom_aamc_score_pop_up_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAamcScorePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAamcScorePopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the XML root's layout parameters are not applied until the view is added
    // somewhere.
    return ViewDataBinding.<CustomAamcScorePopUpLayoutBinding>inflateInternal(inflater, R.layout.custom_aamc_score_pop_up_layout, null, false, component);
  }

  public static CustomAamcScorePopUpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAamcScorePopUpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from custom_aamc_score_pop_up_layout; the cast relies on it.
    return (CustomAamcScorePopUpLayoutBinding)bind(component, view, R.layout.custom_aamc_score_pop_up_layout);
  }
}
