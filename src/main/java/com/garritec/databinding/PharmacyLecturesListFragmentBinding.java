/*
 * Holds direct references to the six views of the pharmacy_lectures_list_fragment layout: a legend
 * group, a list and four text views. It also supplies static factories that create the binding.
 * Every factory ends in one of two library entry points: inflateInternal builds a new view tree
 * from the layout, and bind wraps a view tree that already exists. Overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PharmacyLecturesListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Group groupLegends;

  @NonNull
  public final RecyclerView pharmacyLecturesList;

  @NonNull
  public final CustomTextView tvNew;

  @NonNull
  public final CustomTextView tvNewIcon;

  @NonNull
  public final CustomTextView tvUpdated;

  @NonNull
  public final CustomTextView tvUpdatedIcon;

  /**
   * Takes views that a subclass has already found and cast. The parameters are in alphabetical
   * order by field name, and a subclass must pass them in that order. Because the fields are
   * final, a binding keeps the same view references for its whole life.
   */
  protected PharmacyLecturesListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupLegends, RecyclerView pharmacyLecturesList,
      CustomTextView tvNew, CustomTextView tvNewIcon, CustomTextView tvUpdated,
      CustomTextView tvUpdatedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLegends = groupLegends;
    this.pharmacyLecturesList = pharmacyLecturesList;
    this.tvNew = tvNew;
    this.tvNewIcon = tvNewIcon;
    this.tvUpdated = tvUpdated;
    this.tvUpdatedIcon = tvUpdatedIcon;
  }

  /**
   * With attachToRoot true, the new tree is added to root. With false, root only supplies layout
   * parameters, and the caller must add the returned root view itself.
   */
  @NonNull
  public static PharmacyLecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PharmacyLecturesListFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_lectures_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyLecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLecturesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything and
    // gets no parent layout parameters.
    return ViewDataBinding.<PharmacyLecturesListFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_lectures_list_fragment, null, false, component);
  }

  /**
   * For a view that was inflated elsewhere; the layout id is passed along so that the library can
   * choose the binding class registered for this layout.
   */
  public static PharmacyLecturesListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyLecturesListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for
    // pharmacy_lectures_list_fragment.
    return (PharmacyLecturesListFragmentBinding)bind(component, view, R.layout.pharmacy_lectures_list_fragment);
  }
}
