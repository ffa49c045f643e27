/*
 * Holds typed references to the 24 views of the login layout and one bindable LoginViewModel
 * variable. The views include username and password fields with their image buttons, login and
 * sign-up buttons, a CheckBox, fingerprint views, subscription rows, headings and version text. A
 * subclass implements setLoginViewModel. Static inflate and bind overloads build the binding from
 * R.layout.login or from a view already inflated from it, using DataBindingUtil's default
 * component when none is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clearUsernameET;

  @NonNull
  public final ImageView fingerPrintIv;

  @NonNull
  public final CustomTextView fingerPrintTv;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Held as a plain View, unlike frameLayout, so only View methods are available without a cast.
   */
  @NonNull
  public final View frameLayout1;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LinearLayout loginFormLayout;

  @NonNull
  public final CustomTextView loginMsg;

  @NonNull
  public final LinearLayout loginPageLayout;

  @NonNull
  public final CustomTextView noOfDaysFreeSub;

  @NonNull
  public final EditText passwordET;

  @NonNull
  public final CustomTextView qbankHeading;

  /**
   * Typed as a CheckBox, so its checked state is read through isChecked.
   */
  @NonNull
  public final CheckBox remTextView;

  @NonNull
  public final ImageView showPasswordET;

  @NonNull
  public final Button signUpBtn;

  @NonNull
  public final LinearLayout subscribeFreeLayout;

  @NonNull
  public final CustomTextView subscribeToday;

  @NonNull
  public final LinearLayout subscribeTodayLayout;

  @NonNull
  public final CustomTextView textView6;

  @NonNull
  public final EditText usernameET;

  @NonNull
  public final CustomTextView uworldHeading;

  @NonNull
  public final CustomTextView versionInfo;

  /**
   * Null until a subclass's setLoginViewModel stores a value; getLoginViewModel returns it
   * unchanged.
   */
  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Parameters come in alphabetical order of the view names, and a subclass must pass them in that
   * same order. Six are LinearLayouts and eight are CustomTextViews, so a swap among them would
   * compile yet bind the wrong view.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView clearUsernameET, ImageView fingerPrintIv, CustomTextView fingerPrintTv,
      FrameLayout frameLayout, View frameLayout1, LinearLayout header, Button loginBtn,
      LinearLayout loginForm, LinearLayout loginFormLayout, CustomTextView loginMsg,
      LinearLayout loginPageLayout, CustomTextView noOfDaysFreeSub, EditText passwordET,
      CustomTextView qbankHeading, CheckBox remTextView, ImageView showPasswordET, Button signUpBtn,
      LinearLayout subscribeFreeLayout, CustomTextView subscribeToday,
      LinearLayout subscribeTodayLayout, CustomTextView textView6, EditText usernameET,
      CustomTextView uworldHeading, CustomTextView versionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearUsernameET = clearUsernameET;
    this.fingerPrintIv = fingerPrintIv;
    this.fingerPrintTv = fingerPrintTv;
    this.frameLayout = frameLayout;
    this.frameLayout1 = frameLayout1;
    this.header = header;
    this.loginBtn = loginBtn;
    this.loginForm = loginForm;
    this.loginFormLayout = loginFormLayout;
    this.loginMsg = loginMsg;
    this.loginPageLayout = loginPageLayout;
    this.noOfDaysFreeSub = noOfDaysFreeSub;
    this.passwordET = passwordET;
    this.qbankHeading = qbankHeading;
    this.remTextView = remTextView;
    this.showPasswordET = showPasswordET;
    this.signUpBtn = signUpBtn;
    this.subscribeFreeLayout = subscribeFreeLayout;
    this.subscribeToday = subscribeToday;
    this.subscribeTodayLayout = subscribeTodayLayout;
    this.textView6 = textView6;
    this.usernameET = usernameET;
    this.uworldHeading = uworldHeading;
    this.versionInfo = versionInfo;
  }

  /**
   * Abstract, so the concrete subclass decides how storing a view model marks views for rebinding.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component. The inflated view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null root and attachToRoot false in the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LoginBinding>inflateInternal(inflater, R.layout.login, null, false, component);
  }

  public static LoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding registered for R.layout.login on the view and casts it to LoginBinding.
    return (LoginBinding)bind(component, view, R.layout.login);
  }
}
