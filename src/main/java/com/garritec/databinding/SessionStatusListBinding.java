/*
 * Exposes the two views of the session_status_list layout, a filter header text view and a sort-by
 * LinearLayout, as final fields. It also provides factories that inflate that layout or bind a
 * view that already exists. Each short inflate or bind overload fills in DataBindingUtil's default
 * component and defers to the deprecated overload, which names the layout resource. The layout has
 * no variables, so no setters or getters are declared.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SessionStatusListBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView filterHeader;

  @NonNull
  public final LinearLayout sessionSortByLayout;

  protected SessionStatusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView filterHeader, LinearLayout sessionSortByLayout) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterHeader = filterHeader;
    this.sessionSortByLayout = sessionSortByLayout;
  }

  @NonNull
  public static SessionStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only takes layout params from
    // it.
    return ViewDataBinding.<SessionStatusListBinding>inflateInternal(inflater, R.layout.session_status_list, root, attachToRoot, component);
  }

  @NonNull
  public static SessionStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates a detached view.
    return ViewDataBinding.<SessionStatusListBinding>inflateInternal(inflater, R.layout.session_status_list, null, false, component);
  }

  @NonNull
  public static SessionStatusListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionStatusListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on session_status_list selecting this class's implementation for view.
    return (SessionStatusListBinding)bind(component, view, R.layout.session_status_list);
  }
}
