/*
 * Declares the view fields for the previous_test_header_section_type layout and the static ways to
 * obtain a binding for it. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * The forms without a component fill in DataBindingUtil's default component. A concrete subclass
 * supplies the view references through the protected constructor, and the final fields are set
 * once and never change.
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

public abstract class PreviousTestHeaderSectionTypeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView infoIcon;

  @NonNull
  public final LinearLayout previousTestHeader;

  @NonNull
  public final CustomTextView questionTypeHeader;

  @NonNull
  public final CustomTextView questions;

  @NonNull
  public final CustomTextView score;

  @NonNull
  public final CustomTextView topicHeading;

  /**
   * Stores each view reference as given; _localFieldCount tells the superclass how many observable
   * fields the subclass tracks.
   */
  protected PreviousTestHeaderSectionTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView date, CustomTextView infoIcon,
      LinearLayout previousTestHeader, CustomTextView questionTypeHeader, CustomTextView questions,
      CustomTextView score, CustomTextView topicHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.infoIcon = infoIcon;
    this.previousTestHeader = previousTestHeader;
    this.questionTypeHeader = questionTypeHeader;
    this.questions = questions;
    this.score = score;
    this.topicHeading = topicHeading;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * is not added to it.
   */
  @NonNull
  public static PreviousTestHeaderSectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviousTestHeaderSectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviousTestHeaderSectionTypeBinding>inflateInternal(inflater, R.layout.previous_test_header_section_type, root, attachToRoot, component);
  }

  @NonNull
  public static PreviousTestHeaderSectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  @Deprecated
  public static PreviousTestHeaderSectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviousTestHeaderSectionTypeBinding>inflateInternal(inflater, R.layout.previous_test_header_section_type, null, false, component);
  }

  /**
   * Uses the default component, the same one the inflate overloads without a component use.
   */
  public static PreviousTestHeaderSectionTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from previous_test_header_section_type.
   */
  @Deprecated
  public static PreviousTestHeaderSectionTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PreviousTestHeaderSectionTypeBinding)bind(component, view, R.layout.previous_test_header_section_type);
  }
}
