/*
 * Base binding for the generate_notes_for_lectures layout. It holds final references to a
 * LinearLayout, an ExpandableListView, a CustomTextView and an included TabLayoutBinding, plus a
 * bindable view model field whose setter a subclass supplies. All static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with that one layout id, using
 * DataBindingUtil's default component when none is passed.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.GenerateNotesForLecturesViewModelKotlin;

public abstract class GenerateNotesForLecturesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout generateNotesForLecturesLayout;

  @NonNull
  public final ExpandableListView generateNotesList;

  @NonNull
  public final CustomTextView noNotesAvailable;

  @NonNull
  public final TabLayoutBinding tabLayoutMaster;

  /**
   * Written by the subclass setter. The getter returns it unchanged, so it stays null until set.
   */
  @Bindable
  protected GenerateNotesForLecturesViewModelKotlin mGenerateNotesForLecturesViewModel;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The view
   * references arrive already resolved and never change afterwards.
   */
  protected GenerateNotesForLecturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout generateNotesForLecturesLayout, ExpandableListView generateNotesList,
      CustomTextView noNotesAvailable, TabLayoutBinding tabLayoutMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.generateNotesForLecturesLayout = generateNotesForLecturesLayout;
    this.generateNotesList = generateNotesList;
    this.noNotesAvailable = noNotesAvailable;
    this.tabLayoutMaster = tabLayoutMaster;
  }

  public abstract void setGenerateNotesForLecturesViewModel(
      @Nullable GenerateNotesForLecturesViewModelKotlin generateNotesForLecturesViewModel);

  @Nullable
  public GenerateNotesForLecturesViewModelKotlin getGenerateNotesForLecturesViewModel() {
    return mGenerateNotesForLecturesViewModel;
  }

  /**
   * root supplies layout params, and when attachToRoot is true the inflated view is also added to
   * it.
   */
  @NonNull
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.generate_notes_for_lectures, root, attachToRoot, component);
  }

  @NonNull
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and never attaches, so no parent layout params are applied.
   */
  @NonNull
  @Deprecated
  public static GenerateNotesForLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenerateNotesForLecturesBinding>inflateInternal(inflater, R.layout.generate_notes_for_lectures, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static GenerateNotesForLecturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenerateNotesForLecturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (GenerateNotesForLecturesBinding)bind(component, view, R.layout.generate_notes_for_lectures);
  }
}
