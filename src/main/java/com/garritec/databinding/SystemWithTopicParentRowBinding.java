/*
 * Binds the parent row layout to two variables, a display name and a `SystemWithTopicsKotlin`
 * group. It exposes the row's spacer, checkbox, count, expand-indicator and name views as public
 * fields. The static `inflate` and `bind` factories create the views or attach to existing ones
 * using this layout's id. The abstract setters leave storing and rebinding to the concrete
 * subclass.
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
import com.garritec.bean.SystemWithTopicsKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SystemWithTopicParentRowBinding extends ViewDataBinding {
  @NonNull
  public final View blankSpaceView;

  @NonNull
  public final CustomTextView checkBoxTV;

  @NonNull
  public final CustomTextView countTV;

  @NonNull
  public final CustomTextView isExpandedTV;

  @NonNull
  public final CustomTextView nameTV;

  /**
   * The name shown in the row comes from this separate variable, not from the group object.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected SystemWithTopicsKotlin mSystemWithTopics;

  /**
   * The views arrive already resolved; `_localFieldCount` counts the observable fields the
   * subclass watches.
   */
  protected SystemWithTopicParentRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View blankSpaceView, CustomTextView checkBoxTV, CustomTextView countTV,
      CustomTextView isExpandedTV, CustomTextView nameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpaceView = blankSpaceView;
    this.checkBoxTV = checkBoxTV;
    this.countTV = countTV;
    this.isExpandedTV = isExpandedTV;
    this.nameTV = nameTV;
  }

  /**
   * Implementations store the name and schedule a rebind of the name view only.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Implementations store the group and schedule a rebind of the count, expand indicator and
   * checkbox.
   */
  public abstract void setSystemWithTopics(@Nullable SystemWithTopicsKotlin systemWithTopics);

  @Nullable
  public SystemWithTopicsKotlin getSystemWithTopics() {
    return mSystemWithTopics;
  }

  @NonNull
  public static SystemWithTopicParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemWithTopicParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With `attachToRoot` false, `root` supplies layout params only and the row is not added to
    // it.
    return ViewDataBinding.<SystemWithTopicParentRowBinding>inflateInternal(inflater, R.layout.system_with_topic_parent_row, root, attachToRoot, component);
  }

  @NonNull
  public static SystemWithTopicParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemWithTopicParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<SystemWithTopicParentRowBinding>inflateInternal(inflater, R.layout.system_with_topic_parent_row, null, false, component);
  }

  public static SystemWithTopicParentRowBinding bind(@NonNull View view) {
    // Convenience overload that uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemWithTopicParentRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast depends on the runtime mapping this
    // layout id to this binding type.
    return (SystemWithTopicParentRowBinding)bind(component, view, R.layout.system_with_topic_parent_row);
  }
}
