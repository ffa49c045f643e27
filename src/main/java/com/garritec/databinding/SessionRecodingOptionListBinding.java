/*
 * Gives typed access to the three views of the session_recoding_option_list layout: a divider, a
 * LinearLayout that holds the list, and a header text view. It also offers static inflate and bind
 * factories. The overloads without a component pass DataBindingUtil's default component to their
 * deprecated counterparts, which inflate or bind against that single layout ID. No bindable
 * variables are declared, so callers only read the view fields.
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

public abstract class SessionRecodingOptionListBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final LinearLayout recordingListLayout;

  @NonNull
  public final CustomTextView webinarHeader;

  protected SessionRecodingOptionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerLine, LinearLayout recordingListLayout,
      CustomTextView webinarHeader) {
    // The view fields are final and set once here, so they always refer to the views mapped at
    // construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.recordingListLayout = recordingListLayout;
    this.webinarHeader = webinarHeader;
  }

  @NonNull
  public static SessionRecodingOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRecodingOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return ViewDataBinding.<SessionRecodingOptionListBinding>inflateInternal(inflater, R.layout.session_recoding_option_list, root, attachToRoot, component);
  }

  @NonNull
  public static SessionRecodingOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRecodingOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is detached and gets no container layout params.
    return ViewDataBinding.<SessionRecodingOptionListBinding>inflateInternal(inflater, R.layout.session_recoding_option_list, null, false, component);
  }

  @NonNull
  public static SessionRecodingOptionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SessionRecodingOptionListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the session_recoding_option_list ID selecting this class's implementation
    // for view.
    return (SessionRecodingOptionListBinding)bind(component, view, R.layout.session_recoding_option_list);
  }
}
