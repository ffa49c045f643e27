/*
 * Gives a section row of the adapter_wiley_section_list layout two typed view references and four
 * bindable values: a section name and three nullable flags. The static inflate and bind methods
 * pass that layout id to ViewDataBinding, which returns the concrete subclass. That subclass
 * implements the abstract setters and turns the values into view updates, while each getter here
 * only returns the stored field.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterWileySectionListBinding extends ViewDataBinding {
  /**
   * The row's root and its name text view are held privately by the subclass, so apart from
   * getRoot() only actionRight and progressIcon are reachable from outside.
   */
  @NonNull
  public final CustomTextView actionRight;

  @NonNull
  public final CustomTextView progressIcon;

  /**
   * Null, true and false are all possible; the subclass reads a null isLocked or isActiveSection
   * as false.
   */
  @Bindable
  protected Boolean mIsActiveSection;

  @Bindable
  protected Boolean mIsFinished;

  @Bindable
  protected Boolean mIsLocked;

  @Bindable
  protected String mSectionName;

  /**
   * localFieldCount is the number of observable objects the binding watches for changes; the
   * subclass passes 0.
   */
  protected AdapterWileySectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView actionRight, CustomTextView progressIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRight = actionRight;
    this.progressIcon = progressIcon;
  }

  public abstract void setIsActiveSection(@Nullable Boolean IsActiveSection);

  @Nullable
  public Boolean getIsActiveSection() {
    return mIsActiveSection;
  }

  public abstract void setIsFinished(@Nullable Boolean IsFinished);

  @Nullable
  public Boolean getIsFinished() {
    return mIsFinished;
  }

  public abstract void setIsLocked(@Nullable Boolean IsLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  public abstract void setSectionName(@Nullable String SectionName);

  @Nullable
  public String getSectionName() {
    return mSectionName;
  }

  /**
   * Uses DataBindingUtil's default component and the fixed adapter_wiley_section_list id, so this
   * class inflates only that layout.
   */
  @NonNull
  public static AdapterWileySectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWileySectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWileySectionListBinding>inflateInternal(inflater, R.layout.adapter_wiley_section_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWileySectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWileySectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWileySectionListBinding>inflateInternal(inflater, R.layout.adapter_wiley_section_list, null, false, component);
  }

  public static AdapterWileySectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWileySectionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWileySectionListBinding)bind(component, view, R.layout.adapter_wiley_section_list);
  }
}
