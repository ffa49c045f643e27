/*
 * Declares the four views and the two bindable variables of set_question_parent_layout, plus the
 * static methods that inflate or bind that layout. The partition and colour setters are abstract,
 * so storing values and updating the views is left to a subclass. The getters return the protected
 * fields as they were last written. Each non-deprecated entry point forwards to a deprecated
 * overload, passing DataBindingUtil.getDefaultComponent(); that overload then calls
 * ViewDataBinding with the layout id.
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

public abstract class SetQuestionParentLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  /**
   * Holds whatever the subclass setter last stored, which may be null; getPartition hands back
   * this same reference.
   */
  @Bindable
  protected TestQuestionsPartition mPartition;
  @NonNull
  public final CustomTextView arrowUpDownTV;

  @NonNull
  public final CustomTextView markImgTV;

  @NonNull
  public final LinearLayout prometricNavigationQuestionButtonLayout;

  @NonNull
  public final CustomTextView questionNumberTxt;
  /**
   * The subclass passes these four views in after mapping the inflated layout; localFieldCount
   * goes on to ViewDataBinding unchanged.
   */
  protected SetQuestionParentLayoutBinding(Object bindingComponent, View root, int localFieldCount
      ,@NonNull CustomTextView arrowUpDownTV
      ,@NonNull CustomTextView markImgTV
      ,@NonNull LinearLayout prometricNavigationQuestionButtonLayout
      ,@NonNull CustomTextView questionNumberTxt) {
    super(bindingComponent, root, localFieldCount);
      this.arrowUpDownTV = arrowUpDownTV;
      this.markImgTV = markImgTV;
      this.prometricNavigationQuestionButtonLayout = prometricNavigationQuestionButtonLayout;
      this.questionNumberTxt = questionNumberTxt;
  }

  @NonNull
  public static SetQuestionParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return inflate(inflater,  DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SetQuestionParentLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return inflate(inflater,root, attachToRoot,  DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SetQuestionParentLayoutBinding bind(@NonNull View view) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return bind(view,  DataBindingUtil.getDefaultComponent());
  }

  /**
   * Callers should go through this setter rather than writing mPartition, because only the
   * subclass implementation marks the binding dirty so that the views update.
   */
  public abstract void setPartition(@Nullable TestQuestionsPartition Partition);

  @Nullable
  public TestQuestionsPartition getPartition() {
    return mPartition;
  }

  public abstract void setColorMode(@Nullable QbankEnums.ColorMode ColorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  @Deprecated
  @NonNull
  public static SetQuestionParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // root may be null when attachToRoot is false; when attachToRoot is true, the inflated layout
    // is added to root as its child.
    return ViewDataBinding.<SetQuestionParentLayoutBinding>inflateInternal(inflater, R.layout.set_question_parent_layout, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static SetQuestionParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent means the root element's XML layout parameters are not applied
    // until the caller attaches the view.
    return ViewDataBinding.<SetQuestionParentLayoutBinding>inflateInternal(inflater, R.layout.set_question_parent_layout, null, false, component);
  }
  @Deprecated
  @NonNull
  public static SetQuestionParentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds a binding for the given view from the layout id, and the result is cast
    // to this type.
    return (SetQuestionParentLayoutBinding)bind(component, view, R.layout.set_question_parent_layout);
  }
}
