/*
 * Exposes the views of the prometric_section_review_navigation_item_layout layout as final fields,
 * with one bindable colorMode variable. Its static factories inflate or bind that layout through
 * ViewDataBinding, which returns the subclass that implements setColorMode and recolors the text
 * views.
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

public abstract class PrometricSectionReviewNavigationItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView markQuestionTV;

  @NonNull
  public final CustomTextView markSetTV;

  @NonNull
  public final LinearLayout prometricNavigationQuestionButtonLayout;

  @NonNull
  public final LinearLayout prometricNavigationSetButtonLayout;

  @NonNull
  public final CustomTextView questionNumberTxt;

  @NonNull
  public final LinearLayout sectionReviewParentLayout;

  @NonNull
  public final CustomTextView setNumberTxt;

  @NonNull
  public final CustomTextView setQuestionExpandIndicator;

  /**
   * Scheme for the labels; it is null until set, and is then styled the same way as any scheme
   * other than the default one.
   */
  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  /**
   * Receives views already located by the subclass and keeps them final, so they stay the same for
   * the life of the binding.
   */
  protected PrometricSectionReviewNavigationItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView markQuestionTV, CustomTextView markSetTV,
      LinearLayout prometricNavigationQuestionButtonLayout,
      LinearLayout prometricNavigationSetButtonLayout, CustomTextView questionNumberTxt,
      LinearLayout sectionReviewParentLayout, CustomTextView setNumberTxt,
      CustomTextView setQuestionExpandIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.markQuestionTV = markQuestionTV;
    this.markSetTV = markSetTV;
    this.prometricNavigationQuestionButtonLayout = prometricNavigationQuestionButtonLayout;
    this.prometricNavigationSetButtonLayout = prometricNavigationSetButtonLayout;
    this.questionNumberTxt = questionNumberTxt;
    this.sectionReviewParentLayout = sectionReviewParentLayout;
    this.setNumberTxt = setNumberTxt;
    this.setQuestionExpandIndicator = setQuestionExpandIndicator;
  }

  /**
   * Implementations record the value and request a rebind rather than recoloring within the call.
   */
  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  @NonNull
  public static PrometricSectionReviewNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so that adapters registered app-wide apply to this item
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSectionReviewNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the root layout params from that parent
    // without adding the root to it.
    return ViewDataBinding.<PrometricSectionReviewNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_section_review_navigation_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrometricSectionReviewNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSectionReviewNavigationItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned detached.
    return ViewDataBinding.<PrometricSectionReviewNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_section_review_navigation_item_layout, null, false, component);
  }

  public static PrometricSectionReviewNavigationItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrometricSectionReviewNavigationItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this item layout for the cast to the binding type to hold.
    return (PrometricSectionReviewNavigationItemLayoutBinding)bind(component, view, R.layout.prometric_section_review_navigation_item_layout);
  }
}
