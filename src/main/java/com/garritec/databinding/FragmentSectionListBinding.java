/*
 * Declares the typed binding for fragment_section_list: a section header, the section
 * RecyclerView, the nested binding of an included course-progress layout, and a bindable
 * ObservableBoolean isLoading. The inflate and bind factories pass the layout id on and cast, with
 * the short forms supplying DataBindingUtil.getDefaultComponent(). setIsLoading is left to the
 * concrete binding, which watches the observable and rebinds when it changes.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FragmentSectionListBinding extends ViewDataBinding {
  @NonNull
  public final LectureCourseProgressLayoutBinding layoutCourseProgress;

  @NonNull
  public final RecyclerView sectionRecyclerview;

  @NonNull
  public final CustomTextView sectionTextHeader;

  /**
   * It holds the observable itself, not a boolean, so toggling its value updates the layout
   * without calling setIsLoading again.
   */
  @Bindable
  protected ObservableBoolean mIsLoading;

  protected FragmentSectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LectureCourseProgressLayoutBinding layoutCourseProgress, RecyclerView sectionRecyclerview,
      CustomTextView sectionTextHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCourseProgress = layoutCourseProgress;
    this.sectionRecyclerview = sectionRecyclerview;
    this.sectionTextHeader = sectionTextHeader;
  }

  @NonNull
  public static FragmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the included progress layout and fills
    // layoutCourseProgress.
    return ViewDataBinding.<FragmentSectionListBinding>inflateInternal(inflater, R.layout.fragment_section_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSectionListBinding>inflateInternal(inflater, R.layout.fragment_section_list, null, false, component);
  }

  public static FragmentSectionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSectionListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_section_list.
    return (FragmentSectionListBinding)bind(component, view, R.layout.fragment_section_list);
  }

  @Nullable
  public ObservableBoolean getIsLoading() {
    // Null until setIsLoading is first called.
    return mIsLoading;
  }

  public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);
}
