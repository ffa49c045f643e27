/*
 * Gives typed access to the six views of the question-navigator list item layout, plus static
 * entry points that create or attach a binding for that layout. Each inflate and bind overload
 * without a component argument forwards to its deprecated twin, passing DataBindingUtil's default
 * component. The deprecated twins hand the layout id to ViewDataBinding, which picks the concrete
 * subclass. The layout declares no variables, so callers only read the public view fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CpaQuestionNavigatorListItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView markFlagView;

  @NonNull
  public final CustomTextView notesFlagView;

  @NonNull
  public final CustomTextView questionIndex;

  @NonNull
  public final RelativeLayout questionIndexLayout;

  @NonNull
  public final CustomTextView questionText;

  @NonNull
  public final CustomTextView yourAnswerIcon;

  /**
   * A subclass supplies views it has already cast from the mapped array. Each one is stored once
   * in a final field, so the references never change after construction.
   */
  protected CpaQuestionNavigatorListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView markFlagView, CustomTextView notesFlagView,
      CustomTextView questionIndex, RelativeLayout questionIndexLayout,
      CustomTextView questionText, CustomTextView yourAnswerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markFlagView = markFlagView;
    this.notesFlagView = notesFlagView;
    this.questionIndex = questionIndex;
    this.questionIndexLayout = questionIndexLayout;
    this.questionText = questionText;
    this.yourAnswerIcon = yourAnswerIcon;
  }

  @NonNull
  public static CpaQuestionNavigatorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Following LayoutInflater's rules, when attachToRoot is true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaQuestionNavigatorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CpaQuestionNavigatorListItemBinding>inflateInternal(inflater, R.layout.cpa_question_navigator_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CpaQuestionNavigatorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CpaQuestionNavigatorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned unattached, without layout params from a
    // parent.
    return ViewDataBinding.<CpaQuestionNavigatorListItemBinding>inflateInternal(inflater, R.layout.cpa_question_navigator_list_item, null, false, component);
  }

  public static CpaQuestionNavigatorListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CpaQuestionNavigatorListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library building a binding for this layout's id from the given view.
    return (CpaQuestionNavigatorListItemBinding)bind(component, view, R.layout.cpa_question_navigator_list_item);
  }
}
