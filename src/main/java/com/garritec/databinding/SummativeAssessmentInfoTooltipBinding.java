/*
 * Declares the typed handle for the summative assessment info tooltip layout, which exposes a
 * single text view and no bindable variables. The static factories inflate or bind
 * R.layout.summative_assessment_info_tooltip. Overloads that take no component forward to the
 * deprecated ones, passing DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SummativeAssessmentInfoTooltipBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 0, the root, so this text view is the whole layout.
   */
  @NonNull
  public final CustomTextView tvDescription;

  protected SummativeAssessmentInfoTooltipBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView tvDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
  }

  @NonNull
  public static SummativeAssessmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tooltip view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummativeAssessmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SummativeAssessmentInfoTooltipBinding>inflateInternal(inflater, R.layout.summative_assessment_info_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static SummativeAssessmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SummativeAssessmentInfoTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned view itself.
    return ViewDataBinding.<SummativeAssessmentInfoTooltipBinding>inflateInternal(inflater, R.layout.summative_assessment_info_tooltip, null, false, component);
  }

  public static SummativeAssessmentInfoTooltipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SummativeAssessmentInfoTooltipBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the tooltip layout, looked up by its layout id.
    return (SummativeAssessmentInfoTooltipBinding)bind(component, view, R.layout.summative_assessment_info_tooltip);
  }
}
