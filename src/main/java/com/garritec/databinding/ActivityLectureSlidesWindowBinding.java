/*
 * Declares the typed view references and the bindable view model for the lecture slides window
 * layout. Callers obtain an instance through the inflate or bind factories, which route through
 * ViewDataBinding with R.layout.activity_lecture_slides_window. A concrete subclass supplies the
 * views in constructor order and implements setViewmodel. getViewmodel returns whatever that
 * setter last stored, or null before any call.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.LectureSlidesViewModelKotlin;
import com.garritec.viewpager.CustomViewPager;

public abstract class ActivityLectureSlidesWindowBinding extends ViewDataBinding {
  public final CustomTextView closeSlideButton;

  public final CustomViewPager lectureSlidesViewPager;

  public final CustomTextView navFirstSlideButton;

  public final CustomTextView navLastSlideButton;

  public final CustomTextView navNextSlideButton;

  public final TextView slidePageNumberText;

  /**
   * Holds the model that drives the layout's expressions; it is written only by the subclass's
   * setViewmodel, never by this class.
   */
  @Bindable
  protected LectureSlidesViewModelKotlin mViewmodel;

  /**
   * The view arguments are assigned to same-named final fields, so a subclass must pass them in
   * exactly this order or fields will point at the wrong views.
   */
  protected ActivityLectureSlidesWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView closeSlideButton, CustomViewPager lectureSlidesViewPager,
      CustomTextView navFirstSlideButton, CustomTextView navLastSlideButton,
      CustomTextView navNextSlideButton, TextView slidePageNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeSlideButton = closeSlideButton;
    this.lectureSlidesViewPager = lectureSlidesViewPager;
    this.navFirstSlideButton = navFirstSlideButton;
    this.navLastSlideButton = navLastSlideButton;
    this.navNextSlideButton = navNextSlideButton;
    this.slidePageNumberText = slidePageNumberText;
  }

  /**
   * Uses the default binding component; root may be null, and attachToRoot follows LayoutInflater
   * rules.
   */
  public static ActivityLectureSlidesWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLectureSlidesWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLectureSlidesWindowBinding>inflateInternal(inflater, R.layout.activity_lecture_slides_window, root, attachToRoot, component);
  }

  /**
   * Produces a detached layout, since the two-argument overload passes a null parent and false.
   */
  public static ActivityLectureSlidesWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLectureSlidesWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLectureSlidesWindowBinding>inflateInternal(inflater, R.layout.activity_lecture_slides_window, null, false, component);
  }

  /**
   * view must be the root of an already inflated activity_lecture_slides_window layout.
   */
  public static ActivityLectureSlidesWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLectureSlidesWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityLectureSlidesWindowBinding)bind(component, view, R.layout.activity_lecture_slides_window);
  }

  /**
   * Abstract so the subclass can mark the binding dirty and schedule a rebind along with storing
   * the value.
   */
  public abstract void setViewmodel(@Nullable LectureSlidesViewModelKotlin viewmodel);

  /**
   * Null until a view model has been set, or again after setViewmodel(null).
   */
  @Nullable
  public LectureSlidesViewModelKotlin getViewmodel() {
    return mViewmodel;
  }
}
