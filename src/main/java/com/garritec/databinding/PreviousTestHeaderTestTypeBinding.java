/*
 * Holds the six view references of the previous_test_header_test_type layout and offers static
 * inflate and bind factories for it. Each factory ends in ViewDataBinding.inflateInternal or the
 * superclass bind with that layout id. The overloads without a component pass DataBindingUtil's
 * default component. Subclasses fill the final fields once through the protected constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PreviousTestHeaderTestTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView date;

  @NonNull
  public final LinearLayout previousTestHeader;

  @NonNull
  public final CustomTextView progress;

  @NonNull
  public final CustomTextView questionId;

  @NonNull
  public final CustomTextView rightArrow;

  @NonNull
  public final CustomTextView score;

  /**
   * Assigns the views exactly as passed; the superclass receives the binding component, the root
   * view and the count of observed fields.
   */
  protected PreviousTestHeaderTestTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView date, LinearLayout previousTestHeader,
      CustomTextView progress, CustomTextView questionId, CustomTextView rightArrow,
      CustomTextView score) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.previousTestHeader = previousTestHeader;
    this.progress = progress;
    this.questionId = questionId;
    this.rightArrow = rightArrow;
    this.score = score;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root; a null root means no parent
   * layout parameters are applied.
   */
  @NonNull
  public static PreviousTestHeaderTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviousTestHeaderTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviousTestHeaderTestTypeBinding>inflateInternal(inflater, R.layout.previous_test_header_test_type, root, attachToRoot, component);
  }

  @NonNull
  public static PreviousTestHeaderTestTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates detached from any parent, so placing the root view is left to the caller.
   */
  @NonNull
  @Deprecated
  public static PreviousTestHeaderTestTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviousTestHeaderTestTypeBinding>inflateInternal(inflater, R.layout.previous_test_header_test_type, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static PreviousTestHeaderTestTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, which only holds when the view was inflated from
   * previous_test_header_test_type.
   */
  @Deprecated
  public static PreviousTestHeaderTestTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PreviousTestHeaderTestTypeBinding)bind(component, view, R.layout.previous_test_header_test_type);
  }
}
