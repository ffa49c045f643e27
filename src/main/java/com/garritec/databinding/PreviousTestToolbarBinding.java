/*
 * Declares the toolbar layout's view fields and two bindable variables, a
 * PreviousTestViewModelKotlin and an ObservableInt test count. It also provides static inflate and
 * bind factories for previous_test_toolbar. The setters are abstract, so a subclass decides how a
 * new value is stored and when views are refreshed, and the getters return the protected fields
 * that the subclass writes. The factories route to ViewDataBinding.inflateInternal or the
 * superclass bind, using DataBindingUtil's default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.PreviousTestViewModelKotlin;

public abstract class PreviousTestToolbarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView closeSearchIcon;

  @NonNull
  public final CustomTextView infoIcon;

  @NonNull
  public final LinearLayout master;

  @NonNull
  public final CustomTextView numOfTest;

  @NonNull
  public final LinearLayout numOfTestMaster;

  @NonNull
  public final CustomTextView searchIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewLayout;

  /**
   * Read by getViewmodel; stays null until a subclass stores a view model here.
   */
  @Bindable
  protected PreviousTestViewModelKotlin mViewmodel;

  /**
   * Being an ObservableInt, its value can change while this reference stays the same.
   */
  @Bindable
  protected ObservableInt mNumOfTest;

  /**
   * The fields are final, so each view reference is fixed for the binding's lifetime.
   */
  protected PreviousTestToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView closeSearchIcon, CustomTextView infoIcon,
      LinearLayout master, CustomTextView numOfTest, LinearLayout numOfTestMaster,
      CustomTextView searchIcon, SearchView searchView, LinearLayout searchViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSearchIcon = closeSearchIcon;
    this.infoIcon = infoIcon;
    this.master = master;
    this.numOfTest = numOfTest;
    this.numOfTestMaster = numOfTestMaster;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
  }

  /**
   * getViewmodel reads mViewmodel, so it reflects this call only through the field that the
   * subclass writes.
   */
  public abstract void setViewmodel(@Nullable PreviousTestViewModelKotlin viewmodel);

  @Nullable
  public PreviousTestViewModelKotlin getViewmodel() {
    return mViewmodel;
  }

  public abstract void setNumOfTest(@Nullable ObservableInt numOfTest);

  /**
   * Returns the holder object, not its int; call get() on it for the count after a null check.
   */
  @Nullable
  public ObservableInt getNumOfTest() {
    return mNumOfTest;
  }

  /**
   * Routes through the four-argument form with the default component.
   */
  @NonNull
  public static PreviousTestToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PreviousTestToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreviousTestToolbarBinding>inflateInternal(inflater, R.layout.previous_test_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static PreviousTestToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to place the toolbar root.
   */
  @NonNull
  @Deprecated
  public static PreviousTestToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreviousTestToolbarBinding>inflateInternal(inflater, R.layout.previous_test_toolbar, null, false, component);
  }

  public static PreviousTestToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned by the superclass bind for this view, which only fits when the view
   * came from previous_test_toolbar.
   */
  @Deprecated
  public static PreviousTestToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreviousTestToolbarBinding)bind(component, view, R.layout.previous_test_toolbar);
  }
}
