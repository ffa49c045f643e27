/*
 * Inflates or binds the medical_library_base_fragment layout and exposes three of its views as
 * fields: a FrameLayout body, a TabLayout, and the LinearLayout that serves as the layout root.
 * Each inflate overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * calls ViewDataBinding.inflateInternal with the layout id. The bind overloads attach to a
 * hierarchy that is already inflated, and a subclass supplies the field values through the
 * constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;

public abstract class MedicalLibraryBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout medicalLibraryContainerBody;

  @NonNull
  public final TabLayout medicalLibraryTab;

  /**
   * MedicalLibraryBaseFragmentBindingImpl passes the layout root, mapped slot 0, into this field.
   */
  @NonNull
  public final LinearLayout testResultAnalysisLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the Impl passes 0
   * because this layout observes nothing.
   */
  protected MedicalLibraryBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout medicalLibraryContainerBody, TabLayout medicalLibraryTab,
      LinearLayout testResultAnalysisLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.medicalLibraryContainerBody = medicalLibraryContainerBody;
    this.medicalLibraryTab = medicalLibraryTab;
    this.testResultAnalysisLayout = testResultAnalysisLayout;
  }

  @NonNull
  public static MedicalLibraryBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalLibraryBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<MedicalLibraryBaseFragmentBinding>inflateInternal(inflater, R.layout.medical_library_base_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalLibraryBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MedicalLibraryBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a container itself.
    return ViewDataBinding.<MedicalLibraryBaseFragmentBinding>inflateInternal(inflater, R.layout.medical_library_base_fragment, null, false, component);
  }

  public static MedicalLibraryBaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalLibraryBaseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view already inflated from this layout instead of inflating a new one; the cast
    // narrows the generic result.
    return (MedicalLibraryBaseFragmentBinding)bind(component, view, R.layout.medical_library_base_fragment);
  }
}
