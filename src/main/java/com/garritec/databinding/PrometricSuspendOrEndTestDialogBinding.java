/*
 * Exposes the views of the suspend-or-end-test dialog layout, with three bindable inputs: a color
 * mode and two flags for exam simulation and suspending. Instances come from inflate or bind,
 * which hand the dialog layout resource to ViewDataBinding. The variables are then set through
 * abstract setters that a concrete binding implements, and each getter returns the stored value.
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
import com.garritec.util.QbankEnums;

public abstract class PrometricSuspendOrEndTestDialogBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, unlike the other view fields, so only View methods are available on
   * it without a cast.
   */
  @NonNull
  public final View headerDividerTV;

  @NonNull
  public final CustomTextView negativeButtonImg;

  @NonNull
  public final LinearLayout negativeButtonLayout;

  @NonNull
  public final CustomTextView negativeButtonTV;

  @NonNull
  public final CustomTextView positiveButtonImg;

  @NonNull
  public final LinearLayout positiveButtonLayout;

  @NonNull
  public final CustomTextView positiveButtonTV;

  @NonNull
  public final CustomTextView questionMarkIcon;

  @NonNull
  public final CustomTextView suspendOrEndTestAlertTV;

  @NonNull
  public final CustomTextView suspendOrEndTestTitleTV;

  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  /**
   * As a primitive it reads false until setIsExamSim is called; it has no null state.
   */
  @Bindable
  protected boolean mIsExamSim;

  /**
   * Also false until set; getIsSuspendTest returns exactly what setIsSuspendTest last stored.
   */
  @Bindable
  protected boolean mIsSuspendTest;

  /**
   * Arguments are stored in the order received. Several share the CustomTextView type, so a
   * subclass that passes them out of order would still compile but bind the wrong views.
   */
  protected PrometricSuspendOrEndTestDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerDividerTV, CustomTextView negativeButtonImg,
      LinearLayout negativeButtonLayout, CustomTextView negativeButtonTV,
      CustomTextView positiveButtonImg, LinearLayout positiveButtonLayout,
      CustomTextView positiveButtonTV, CustomTextView questionMarkIcon,
      CustomTextView suspendOrEndTestAlertTV, CustomTextView suspendOrEndTestTitleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDividerTV = headerDividerTV;
    this.negativeButtonImg = negativeButtonImg;
    this.negativeButtonLayout = negativeButtonLayout;
    this.negativeButtonTV = negativeButtonTV;
    this.positiveButtonImg = positiveButtonImg;
    this.positiveButtonLayout = positiveButtonLayout;
    this.positiveButtonTV = positiveButtonTV;
    this.questionMarkIcon = questionMarkIcon;
    this.suspendOrEndTestAlertTV = suspendOrEndTestAlertTV;
    this.suspendOrEndTestTitleTV = suspendOrEndTestTitleTV;
  }

  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  public abstract void setIsExamSim(boolean isExamSim);

  public boolean getIsExamSim() {
    return mIsExamSim;
  }

  public abstract void setIsSuspendTest(boolean isSuspendTest);

  public boolean getIsSuspendTest() {
    return mIsSuspendTest;
  }

  @NonNull
  public static PrometricSuspendOrEndTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the dialog layout with DataBindingUtil's default component; attachToRoot decides
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSuspendOrEndTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrometricSuspendOrEndTestDialogBinding>inflateInternal(inflater, R.layout.prometric_suspend_or_end_test_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrometricSuspendOrEndTestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSuspendOrEndTestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return ViewDataBinding.<PrometricSuspendOrEndTestDialogBinding>inflateInternal(inflater, R.layout.prometric_suspend_or_end_test_dialog, null, false, component);
  }

  public static PrometricSuspendOrEndTestDialogBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the dialog layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrometricSuspendOrEndTestDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view belongs to the dialog layout, whose id is passed to bind.
    return (PrometricSuspendOrEndTestDialogBinding)bind(component, view, R.layout.prometric_suspend_or_end_test_dialog);
  }
}
