/*
 * Base binding for the screen that marks days as not available. It holds the select-all checkbox
 * and text, the selected-dates label, the list, and the add and save buttons. There are no
 * bindable variables, so it only supplies typed view references. The static inflate and bind
 * overloads all use the fragment_mark_days_not_available layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FragmentMarkDaysNotAvailableBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView addBtn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final CustomTextView saveBtn;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final CustomTextView selectAllText;

  @NonNull
  public final CustomTextView selectedDates;

  /**
   * Stores the views the subclass picks from its mapped slots; the fields are final and set only
   * here.
   */
  protected FragmentMarkDaysNotAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView addBtn, RecyclerView recyclerview,
      CustomTextView saveBtn, CheckBox selectAllCheckbox, CustomTextView selectAllText,
      CustomTextView selectedDates) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.recyclerview = recyclerview;
    this.saveBtn = saveBtn;
    this.selectAllCheckbox = selectAllCheckbox;
    this.selectAllText = selectAllText;
    this.selectedDates = selectedDates;
  }

  @NonNull
  public static FragmentMarkDaysNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkDaysNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root. Either way, the returned
    // binding's root is the inflated layout root.
    return ViewDataBinding.<FragmentMarkDaysNotAvailableBinding>inflateInternal(inflater, R.layout.fragment_mark_days_not_available, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarkDaysNotAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarkDaysNotAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and has no parent-derived layout
    // params.
    return ViewDataBinding.<FragmentMarkDaysNotAvailableBinding>inflateInternal(inflater, R.layout.fragment_mark_days_not_available, null, false, component);
  }

  public static FragmentMarkDaysNotAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarkDaysNotAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind pick the binding class for the given view before the
    // cast.
    return (FragmentMarkDaysNotAvailableBinding)bind(component, view, R.layout.fragment_mark_days_not_available);
  }
}
