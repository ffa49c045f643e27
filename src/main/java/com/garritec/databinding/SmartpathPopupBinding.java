/*
 * Declares the views of the smartpath_popup layout and one bindable SmartPathStatsKotlin value,
 * and offers static entry points that inflate that layout or attach to an already inflated view.
 * The constructor only stores the views it receives, and subclasses fill them from the object by
 * implementing setSmartpathstats. The inflate overloads without a component use DataBindingUtil's
 * default component and delegate to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with the layout id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SmartPathStatsKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.customviews.SmartPathPerformanceBar;

public abstract class SmartpathPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView chaptertv;

  @NonNull
  public final CustomTextView close;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView qAttemptedInfoImg;

  @NonNull
  public final SmartPathPerformanceBar qtsperformanceBarImg;

  @NonNull
  public final CustomTextView qtstv;

  @NonNull
  public final ConstraintLayout questionConstraintLayout;

  @NonNull
  public final ConstraintLayout scoreConstraintLayout;

  @NonNull
  public final CustomTextView scoreInfoImg;

  @NonNull
  public final SmartPathPerformanceBar scoreperformanceBarImg;

  @NonNull
  public final CustomTextView scoretv;

  @NonNull
  public final CustomTextView smartPathHeader;

  @NonNull
  public final LinearLayout smartpathPopupHeader;

  @NonNull
  public final LinearLayout smartpathRelativeLayout;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final CustomTextView statustv;

  @NonNull
  public final CustomTextView targetQuestionImage;

  @NonNull
  public final CustomTextView targetQuestions;

  @NonNull
  public final CustomTextView targetScore;

  @NonNull
  public final CustomTextView targetScoreImage;

  /**
   * Holds the bound object. Subclasses write it through setSmartpathstats, and getSmartpathstats
   * returns it, possibly null.
   */
  @Bindable
  protected SmartPathStatsKotlin mSmartpathstats;

  protected SmartpathPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView chaptertv, CustomTextView close, View dividerLine,
      CustomTextView qAttemptedInfoImg, SmartPathPerformanceBar qtsperformanceBarImg,
      CustomTextView qtstv, ConstraintLayout questionConstraintLayout,
      ConstraintLayout scoreConstraintLayout, CustomTextView scoreInfoImg,
      SmartPathPerformanceBar scoreperformanceBarImg, CustomTextView scoretv,
      CustomTextView smartPathHeader, LinearLayout smartpathPopupHeader,
      LinearLayout smartpathRelativeLayout, ImageView statusIv, CustomTextView statustv,
      CustomTextView targetQuestionImage, CustomTextView targetQuestions, CustomTextView targetScore,
      CustomTextView targetScoreImage) {
    // The local field count goes straight to ViewDataBinding, which sizes its observer table from
    // it. Each view argument is then stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.chaptertv = chaptertv;
    this.close = close;
    this.dividerLine = dividerLine;
    this.qAttemptedInfoImg = qAttemptedInfoImg;
    this.qtsperformanceBarImg = qtsperformanceBarImg;
    this.qtstv = qtstv;
    this.questionConstraintLayout = questionConstraintLayout;
    this.scoreConstraintLayout = scoreConstraintLayout;
    this.scoreInfoImg = scoreInfoImg;
    this.scoreperformanceBarImg = scoreperformanceBarImg;
    this.scoretv = scoretv;
    this.smartPathHeader = smartPathHeader;
    this.smartpathPopupHeader = smartpathPopupHeader;
    this.smartpathRelativeLayout = smartpathRelativeLayout;
    this.statusIv = statusIv;
    this.statustv = statustv;
    this.targetQuestionImage = targetQuestionImage;
    this.targetQuestions = targetQuestions;
    this.targetScore = targetScore;
    this.targetScoreImage = targetScoreImage;
  }

  /**
   * The implementation shown stores the value in mSmartpathstats, sets its dirty bit and requests
   * a rebind.
   */
  public abstract void setSmartpathstats(@Nullable SmartPathStatsKotlin smartpathstats);

  @Nullable
  public SmartPathStatsKotlin getSmartpathstats() {
    return mSmartpathstats;
  }

  /**
   * With attachToRoot true the inflated popup is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static SmartpathPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartpathPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.smartpath_popup and returns its binding. Which concrete class comes back
    // depends on the data binding mapper for that layout.
    return ViewDataBinding.<SmartpathPopupBinding>inflateInternal(inflater, R.layout.smartpath_popup, root, attachToRoot, component);
  }

  @NonNull
  public static SmartpathPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmartpathPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere, so the caller must add it.
    return ViewDataBinding.<SmartpathPopupBinding>inflateInternal(inflater, R.layout.smartpath_popup, null, false, component);
  }

  /**
   * Binds a view tree already inflated from smartpath_popup, using the default component.
   */
  public static SmartpathPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmartpathPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns a binding of this type for R.layout.smartpath_popup, so
    // the view must come from that layout.
    return (SmartpathPopupBinding)bind(component, view, R.layout.smartpath_popup);
  }
}
