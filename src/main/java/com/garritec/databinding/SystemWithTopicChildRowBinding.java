/*
 * Binds the child row layout to one `DivisionSelectionCount` value and exposes its three text
 * views as public fields. The static `inflate` and `bind` factories create the views or attach to
 * existing ones, and hand them to the data-binding runtime with this layout's id. The setter is
 * abstract: the concrete subclass stores the value and schedules the views to be refreshed from
 * it.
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
import com.garritec.bean.DivisionSelectionCount;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SystemWithTopicChildRowBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView checkBoxTV;

  @NonNull
  public final CustomTextView countTV;

  @NonNull
  public final CustomTextView nameTV;

  @Bindable
  protected DivisionSelectionCount mDivisionSelectionCount;

  /**
   * The views arrive already resolved from the layout; `_localFieldCount` is how many observable
   * fields the subclass watches.
   */
  protected SystemWithTopicChildRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView checkBoxTV, CustomTextView countTV, CustomTextView nameTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxTV = checkBoxTV;
    this.countTV = countTV;
    this.nameTV = nameTV;
  }

  /**
   * Implementations store the value and request a rebind, so the views update on the next binding
   * pass rather than immediately.
   */
  public abstract void setDivisionSelectionCount(@Nullable DivisionSelectionCount divisionSelectionCount);

  @Nullable
  public DivisionSelectionCount getDivisionSelectionCount() {
    return mDivisionSelectionCount;
  }

  @NonNull
  public static SystemWithTopicChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemWithTopicChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When `attachToRoot` is false, `root` only provides layout params and the row is left
    // unattached, as a list adapter needs.
    return ViewDataBinding.<SystemWithTopicChildRowBinding>inflateInternal(inflater, R.layout.system_with_topic_child_row, root, attachToRoot, component);
  }

  @NonNull
  public static SystemWithTopicChildRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SystemWithTopicChildRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<SystemWithTopicChildRowBinding>inflateInternal(inflater, R.layout.system_with_topic_child_row, null, false, component);
  }

  public static SystemWithTopicChildRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SystemWithTopicChildRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the runtime returning
    // this binding type for this layout id.
    return (SystemWithTopicChildRowBinding)bind(component, view, R.layout.system_with_topic_child_row);
  }
}
