/*
 * Declares typed view references and bindable state for the cpa_exam_sim_optional_break layout.
 * The setters are left abstract, so a subclass decides how stored values reach the views. The
 * static inflate methods create that layout through ViewDataBinding.inflateInternal, and bind
 * wraps a view that is already inflated. The shorter overloads pass DataBindingUtil's default
 * component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CpaExamSimOptionalBreakBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView breakTimerRemainingText;

  @NonNull
  public final CustomTextView breakTimerText;

  @NonNull
  public final LinearLayout cmaBreakInstructions;

  @NonNull
  public final CustomTextView cmaMessage1Tv;

  @NonNull
  public final CustomTextView cmaMessage2Tv;

  /**
   * Typed only as View, so callers get no text or button methods on it without a cast.
   */
  @NonNull
  public final View continueExamButton;

  @NonNull
  public final LinearLayout cpaBreakInstructions;

  @NonNull
  public final LinearLayout cpaEndSuspendLayout;

  @NonNull
  public final CustomTextView headerText;

  @NonNull
  public final CustomTextView message1Tv;

  @NonNull
  public final CustomTextView messageTv;

  @NonNull
  public final CustomTextView takeBreakButton;

  @NonNull
  public final ImageView timeImgIcon;

  @Bindable
  protected String mHeaderText;

  @Bindable
  protected boolean mIsCMAProduct;

  @Bindable
  protected boolean mIsOnTimedBreak;

  @Bindable
  protected boolean mIsOnUnTimedBreak;

  @Bindable
  protected boolean mShowOnTimedBreakInfo;

  /**
   * Each argument is stored unchanged in a final field. Views must be passed in this parameter
   * order, because nothing checks which view lands in which field.
   */
  protected CpaExamSimOptionalBreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView breakTimerRemainingText, CustomTextView breakTimerText,
      LinearLayout cmaBreakInstructions, CustomTextView cmaMessage1Tv, CustomTextView cmaMessage2Tv,
      View continueExamButton, LinearLayout cpaBreakInstructions, LinearLayout cpaEndSuspendLayout,
      CustomTextView headerText, CustomTextView message1Tv, CustomTextView messageTv,
      CustomTextView takeBreakButton, ImageView timeImgIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.breakTimerRemainingText = breakTimerRemainingText;
    this.breakTimerText = breakTimerText;
    this.cmaBreakInstructions = cmaBreakInstructions;
    this.cmaMessage1Tv = cmaMessage1Tv;
    this.cmaMessage2Tv = cmaMessage2Tv;
    this.continueExamButton = continueExamButton;
    this.cpaBreakInstructions = cpaBreakInstructions;
    this.cpaEndSuspendLayout = cpaEndSuspendLayout;
    this.headerText = headerText;
    this.message1Tv = message1Tv;
    this.messageTv = messageTv;
    this.takeBreakButton = takeBreakButton;
    this.timeImgIcon = timeImgIcon;
  }

  /**
   * The setters are abstract. The getters only read the protected fields, so a getter returns null
   * or false until a subclass setter has stored a value.
   */
  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  public abstract void setIsCMAProduct(boolean isCMAProduct);

  public boolean getIsCMAProduct() {
    return mIsCMAProduct;
  }

  public abstract void setIsOnTimedBreak(boolean isOnTimedBreak);

  public boolean getIsOnTimedBreak() {
    return mIsOnTimedBreak;
  }

  public abstract void setIsOnUnTimedBreak(boolean isOnUnTimedBreak);

  public boolean getIsOnUnTimedBreak() {
    return mIsOnUnTimedBreak;
  }

  public abstract void setShowOnTimedBreakInfo(boolean showOnTimedBreakInfo);

  public boolean getShowOnTimedBreakInfo() {
    return mShowOnTimedBreakInfo;
  }

  @NonNull
  public static CpaExamSimOptionalBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. When root is given, it also supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaExamSimOptionalBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpaExamSimOptionalBreakBinding>inflateInternal(inflater, R.layout.cpa_exam_sim_optional_break, root, attachToRoot, component);
  }

  @NonNull
  public static CpaExamSimOptionalBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaExamSimOptionalBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CpaExamSimOptionalBreakBinding>inflateInternal(inflater, R.layout.cpa_exam_sim_optional_break, null, false, component);
  }

  public static CpaExamSimOptionalBreakBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component. The cast assumes the view was inflated
    // from R.layout.cpa_exam_sim_optional_break.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpaExamSimOptionalBreakBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CpaExamSimOptionalBreakBinding)bind(component, view, R.layout.cpa_exam_sim_optional_break);
  }
}
