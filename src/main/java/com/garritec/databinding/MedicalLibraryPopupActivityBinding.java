/*
 * Gives typed access to the views of the medical library popup layout, and the ways to create or
 * attach that access. The inflate overloads build the view tree from
 * R.layout.medical_library_popup_activity, while bind wraps a view tree that already exists. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated Object-typed overload, which does the work. A concrete subclass fills the six
 * final view fields once, in its constructor.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class MedicalLibraryPopupActivityBinding extends ViewDataBinding {
  /**
   * The sw600dp subclass passes null for this field, so code that runs with both layouts has to
   * check it before use.
   */
  @NonNull
  public final CustomTextView back;

  /**
   * This field is filled only by the sw600dp subclass; MedicalLibraryPopupActivityBindingImpl
   * passes null for it.
   */
  @NonNull
  public final CustomTextView close;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final View medicalLibraryPopupMaster;

  @NonNull
  public final CustomTextView title;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and both subclasses
   * pass 0.
   */
  protected MedicalLibraryPopupActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView back, CustomTextView close, FrameLayout containerBody,
      View headerLayout, View medicalLibraryPopupMaster, CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.containerBody = containerBody;
    this.headerLayout = headerLayout;
    this.medicalLibraryPopupMaster = medicalLibraryPopupMaster;
    this.title = title;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static MedicalLibraryPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MedicalLibraryPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicalLibraryPopupActivityBinding>inflateInternal(inflater, R.layout.medical_library_popup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MedicalLibraryPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MedicalLibraryPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null parent and false, so the new tree gets no parent layout
    // parameters and is not attached anywhere.
    return ViewDataBinding.<MedicalLibraryPopupActivityBinding>inflateInternal(inflater, R.layout.medical_library_popup_activity, null, false, component);
  }

  public static MedicalLibraryPopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MedicalLibraryPopupActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the view up against this layout id, and the cast relies on the result
    // being one of this class's subclasses.
    return (MedicalLibraryPopupActivityBinding)bind(component, view, R.layout.medical_library_popup_activity);
  }
}
