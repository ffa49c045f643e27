/*
 * Holds typed references to the four views of a question-navigation list item and the two bindable
 * inputs, color mode and partition, that drive them. Callers get an instance from inflate or bind,
 * which pass the item layout resource to ViewDataBinding, and then set the variables. The setters
 * are abstract, so the concrete binding decides how a new value reaches the views. The getters
 * return the last value those setters stored.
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
import com.garritec.bean.TestQuestionsPartition;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

/**
 * The public view fields are final and assigned once in the constructor, so they stay fixed for
 * the life of the binding.
 */
public abstract class PrometricSingleQuestionListNavigationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView answerStatusImgTV;

  @NonNull
  public final CustomTextView markImgTV;

  @NonNull
  public final LinearLayout prometricNavigationQuestionButtonLayout;

  @NonNull
  public final CustomTextView questionNumberTxt;

  /**
   * Null until setColorMode is called; getColorMode reads it back unchanged.
   */
  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  @Bindable
  protected TestQuestionsPartition mPartition;

  /**
   * Stores views the subclass has already located and passes _localFieldCount to ViewDataBinding
   * unchanged; the order of the view parameters must match, since three of them share the
   * CustomTextView type and a swap would still compile.
   */
  protected PrometricSingleQuestionListNavigationItemLayoutBinding(Object _bindingComponent,
      View _root, int _localFieldCount, CustomTextView answerStatusImgTV,
      CustomTextView markImgTV, LinearLayout prometricNavigationQuestionButtonLayout,
      CustomTextView questionNumberTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatusImgTV = answerStatusImgTV;
    this.markImgTV = markImgTV;
    this.prometricNavigationQuestionButtonLayout = prometricNavigationQuestionButtonLayout;
    this.questionNumberTxt = questionNumberTxt;
  }

  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  /**
   * Reading the value triggers no rebind and gives null if no color mode was set.
   */
  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  public abstract void setPartition(@Nullable TestQuestionsPartition partition);

  @Nullable
  public TestQuestionsPartition getPartition() {
    return mPartition;
  }

  @NonNull
  public static PrometricSingleQuestionListNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated item is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSingleQuestionListNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the navigation item layout and returns its binding as this type.
    return ViewDataBinding.<PrometricSingleQuestionListNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_single_question_list_navigation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrometricSingleQuestionListNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSingleQuestionListNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PrometricSingleQuestionListNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_single_question_list_navigation_item_layout, null, false, component);
  }

  public static PrometricSingleQuestionListNavigationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrometricSingleQuestionListNavigationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the navigation item layout for the cast to this type to hold.
    return (PrometricSingleQuestionListNavigationItemLayoutBinding)bind(component, view, R.layout.prometric_single_question_list_navigation_item_layout);
  }
}
