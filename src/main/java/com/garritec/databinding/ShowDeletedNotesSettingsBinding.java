/*
 * Holds the single SwitchCompat of the show_deleted_notes_settings layout and offers static
 * methods that inflate or bind that layout. The class declares no bindable variables, so there is
 * nothing for the binding to recompute, and callers read or change touchIdSwitch directly. Each
 * non-deprecated entry point passes DataBindingUtil.getDefaultComponent() to a deprecated
 * overload, which calls into ViewDataBinding with the layout id.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class ShowDeletedNotesSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat touchIdSwitch;

  /**
   * The switch is the only view the subclass passes up; localFieldCount goes on to ViewDataBinding
   * unchanged.
   */
  protected ShowDeletedNotesSettingsBinding(Object bindingComponent, View root, int localFieldCount
      ,@NonNull SwitchCompat touchIdSwitch) {
    super(bindingComponent, root, localFieldCount);
      this.touchIdSwitch = touchIdSwitch;
  }

  @NonNull
  public static ShowDeletedNotesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return inflate(inflater,  DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShowDeletedNotesSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return inflate(inflater,root, attachToRoot,  DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ShowDeletedNotesSettingsBinding bind(@NonNull View view) {
    // uses DataBindingUtil.getDefaultComponent() as the binding component
    return bind(view,  DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  @NonNull
  public static ShowDeletedNotesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; otherwise
    // the caller must attach the returned root view itself.
    return ViewDataBinding.<ShowDeletedNotesSettingsBinding>inflateInternal(inflater, R.layout.show_deleted_notes_settings, root, attachToRoot, component);
  }
  @Deprecated
  @NonNull
  public static ShowDeletedNotesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's XML layout parameters are not applied until the
    // view is attached elsewhere.
    return ViewDataBinding.<ShowDeletedNotesSettingsBinding>inflateInternal(inflater, R.layout.show_deleted_notes_settings, null, false, component);
  }
  @Deprecated
  @NonNull
  public static ShowDeletedNotesSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this view from the layout id, and the result is cast to
    // this type.
    return (ShowDeletedNotesSettingsBinding)bind(component, view, R.layout.show_deleted_notes_settings);
  }
}
