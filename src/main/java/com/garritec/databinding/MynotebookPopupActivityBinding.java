/*
 * Declares typed references to the views of the mynotebook_popup_activity layout, plus static
 * methods that either inflate that layout or wrap an existing view. Every inflate and bind
 * overload ends in a data binding library call that takes the layout id and either the given
 * component or DataBindingUtil's default one. The library returns a concrete subclass, which fills
 * the fields through the protected constructor. Fields marked @Nullable are set to null by at
 * least one of the shown subclasses, so callers must check them before use.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class MynotebookPopupActivityBinding extends ViewDataBinding {
  /**
   * MynotebookPopupActivityBindingSw600dpImpl passes null for addButton, back and doneTextView.
   */
  @Nullable
  public final CustomTextView addButton;

  @Nullable
  public final CustomTextView back;

  @NonNull
  public final CustomTextView cancelBtn;

  @Nullable
  public final CustomTextView close;

  @NonNull
  public final FrameLayout containerBody;

  @Nullable
  public final CustomTextView deleteButton;

  @Nullable
  public final CustomTextView doneTextView;

  @NonNull
  public final CustomTextView editButton;

  @NonNull
  public final CustomTextView ellipsisButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ConstraintLayout mynotebookPopupMaster;

  @NonNull
  public final CustomTextView restoreButton;

  @NonNull
  public final CustomTextView saveBtn;

  @NonNull
  public final CustomTextView title;

  /**
   * Arguments arrive in field order, and _localFieldCount is the number of observable fields the
   * base class tracks; both shown subclasses pass 0.
   */
  protected MynotebookPopupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView addButton, CustomTextView back, CustomTextView cancelBtn, CustomTextView close,
      FrameLayout containerBody, CustomTextView deleteButton, CustomTextView doneTextView,
      CustomTextView editButton, CustomTextView ellipsisButton, RelativeLayout headerLayout,
      ConstraintLayout mynotebookPopupMaster, CustomTextView restoreButton, CustomTextView saveBtn,
      CustomTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.back = back;
    this.cancelBtn = cancelBtn;
    this.close = close;
    this.containerBody = containerBody;
    this.deleteButton = deleteButton;
    this.doneTextView = doneTextView;
    this.editButton = editButton;
    this.ellipsisButton = ellipsisButton;
    this.headerLayout = headerLayout;
    this.mynotebookPopupMaster = mynotebookPopupMaster;
    this.restoreButton = restoreButton;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @NonNull
  public static MynotebookPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the library's default component, so the result is the same as calling the four-argument
    // form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MynotebookPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated root is added to parent; with a null parent and
    // false the view stays detached.
    return ViewDataBinding.<MynotebookPopupActivityBinding>inflateInternal(inflater, R.layout.mynotebook_popup_activity, parent, attachToParent, component);
  }

  @NonNull
  public static MynotebookPopupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MynotebookPopupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with parent null and attachToParent false, so the root is not added to any
    // container and gets no layout params from one.
    return ViewDataBinding.<MynotebookPopupActivityBinding>inflateInternal(inflater, R.layout.mynotebook_popup_activity, null, false, component);
  }

  public static MynotebookPopupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MynotebookPopupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the base-class result
    // is cast to this type.
    return (MynotebookPopupActivityBinding)bind(component, view, R.layout.mynotebook_popup_activity);
  }
}
