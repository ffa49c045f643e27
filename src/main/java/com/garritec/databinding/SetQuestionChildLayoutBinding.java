/*
 * Declares the views of the set_question_child_layout layout, two bindable inputs (a
 * QbankEnums.ColorMode and a Question), and inflate and bind factories. Subclasses implement
 * setColorMode and setQuestion. The getters only return what those setters store in mColorMode and
 * mQuestion. The shorter factory overloads supply DataBindingUtil's default component and defer to
 * the deprecated ones, which name the layout.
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
import com.garritec.bean.Question;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public abstract class SetQuestionChildLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView answerStatusImgTV;

  @NonNull
  public final CustomTextView markImgTV;

  @NonNull
  public final LinearLayout prometricNavigationQuestionButtonLayout;

  @NonNull
  public final CustomTextView questionNumberTxt;

  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  @Bindable
  protected Question mQuestion;

  protected SetQuestionChildLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView answerStatusImgTV, CustomTextView markImgTV,
      LinearLayout prometricNavigationQuestionButtonLayout, CustomTextView questionNumberTxt) {
    // The view fields are set once and are final, so they always point to the views mapped at
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerStatusImgTV = answerStatusImgTV;
    this.markImgTV = markImgTV;
    this.prometricNavigationQuestionButtonLayout = prometricNavigationQuestionButtonLayout;
    this.questionNumberTxt = questionNumberTxt;
  }

  /**
   * Declared abstract so the subclass can store the mode and mark its bindings dirty in one step.
   */
  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  public abstract void setQuestion(@Nullable Question question);

  @Nullable
  public Question getQuestion() {
    return mQuestion;
  }

  @NonNull
  public static SetQuestionChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetQuestionChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return ViewDataBinding.<SetQuestionChildLayoutBinding>inflateInternal(inflater, R.layout.set_question_child_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SetQuestionChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetQuestionChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the view is detached.
    return ViewDataBinding.<SetQuestionChildLayoutBinding>inflateInternal(inflater, R.layout.set_question_child_layout, null, false, component);
  }

  @NonNull
  public static SetQuestionChildLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SetQuestionChildLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on set_question_child_layout selecting this class's implementation for view.
    return (SetQuestionChildLayoutBinding)bind(component, view, R.layout.set_question_child_layout);
  }
}
