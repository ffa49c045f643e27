/*
 * Provides static ways to get a binding for the create_test_lectures_popup layout. The inflate
 * overloads build views from the layout resource, and bind wraps a view that already exists. Each
 * non-deprecated overload supplies DataBindingUtil's default component and delegates to its
 * deprecated twin, which does the work through ViewDataBinding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

/**
 * Binding for the create_test_lectures_popup layout. The layout has no views with ids and no
 * variables, so the binding only carries the root.
 */
public abstract class CreateTestLecturesPopupBinding extends ViewDataBinding {
  protected CreateTestLecturesPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The field count goes to ViewDataBinding, which sizes its observable slots from it.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CreateTestLecturesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestLecturesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new tree; with true, the
    // tree is added to root.
    return ViewDataBinding.<CreateTestLecturesPopupBinding>inflateInternal(inflater, R.layout.create_test_lectures_popup, root, attachToRoot, component);
  }

  @NonNull
  public static CreateTestLecturesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateTestLecturesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout root's layout_ attributes have no parent to resolve against,
    // and the returned tree is detached.
    return ViewDataBinding.<CreateTestLecturesPopupBinding>inflateInternal(inflater, R.layout.create_test_lectures_popup, null, false, component);
  }

  public static CreateTestLecturesPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTestLecturesPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of this layout, so the binding found for it is of this
    // type.
    return (CreateTestLecturesPopupBinding)bind(component, view, R.layout.create_test_lectures_popup);
  }
}
