/*
 * Gives typed access to the checkbox, divider line and date text of the item_selected_off_day
 * layout. The layout declares no bindable variables, so callers fill the views themselves. The
 * four inflate overloads and two bind overloads all resolve to the same layout id and differ only
 * in parent handling and binding component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Fields are public and final, so adapters read and configure the views directly through them.
 */
public abstract class ItemSelectedOffDayBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final CustomTextView dividerLine;

  public final CustomTextView selectedDate;

  /**
   * The framework supplies each view already looked up from the inflated tree, in the order of the
   * parameters.
   */
  protected ItemSelectedOffDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox, CustomTextView dividerLine, CustomTextView selectedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.dividerLine = dividerLine;
    this.selectedDate = selectedDate;
  }

  @NonNull
  public static ItemSelectedOffDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedOffDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout parameters; with true, the new view is
    // also added to it.
    return ViewDataBinding.<ItemSelectedOffDayBinding>inflateInternal(inflater, R.layout.item_selected_off_day, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedOffDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedOffDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<ItemSelectedOffDayBinding>inflateInternal(inflater, R.layout.item_selected_off_day, null, false, component);
  }

  /**
   * For a view already inflated from item_selected_off_day, for instance one recycled by a list.
   */
  public static ItemSelectedOffDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedOffDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is built, which is what makes this cast hold.
    return (ItemSelectedOffDayBinding)bind(component, view, R.layout.item_selected_off_day);
  }
}
