/*
 * Declares the view fields and factory methods for a lecture list row. The row shows a division
 * title, parent and child icons, a new-lecture marker, a note and a divider. Subclasses supply
 * setCustomLecture and store the bound CustomLecture in mCustomLecture, which the getter returns.
 * All the inflate and bind overloads end in the data binding library's inflateInternal or bind for
 * the same layout, and the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.CustomLecture;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class PharmacyLectureListParentItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView childIcon;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView divisionInfoTV;

  @NonNull
  public final CustomTextView divisionTitleTV;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ConstraintLayout lectureParentItemLayout;

  @NonNull
  public final CustomTextView newLectureIcon;

  @NonNull
  public final CustomTextView noteTV;

  @NonNull
  public final CustomTextView parentIcon;

  @Bindable
  protected CustomLecture mCustomLecture;

  /**
   * Keeps the views that the subclass read out of the mapped layout; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected PharmacyLectureListParentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView childIcon, View dividerLine,
      CustomTextView divisionInfoTV, CustomTextView divisionTitleTV, Guideline guidelineStart,
      ConstraintLayout lectureParentItemLayout, CustomTextView newLectureIcon, CustomTextView noteTV,
      CustomTextView parentIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.dividerLine = dividerLine;
    this.divisionInfoTV = divisionInfoTV;
    this.divisionTitleTV = divisionTitleTV;
    this.guidelineStart = guidelineStart;
    this.lectureParentItemLayout = lectureParentItemLayout;
    this.newLectureIcon = newLectureIcon;
    this.noteTV = noteTV;
    this.parentIcon = parentIcon;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views change on
   * the next binding pass and not inside this call.
   */
  public abstract void setCustomLecture(@Nullable CustomLecture customLecture);

  @Nullable
  public CustomLecture getCustomLecture() {
    return mCustomLecture;
  }

  @NonNull
  public static PharmacyLectureListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLectureListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the list item layout and returns its binding; when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PharmacyLectureListParentItemBinding>inflateInternal(inflater, R.layout.pharmacy_lecture_list_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyLectureListParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLectureListParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the row gets no layout parameters from a parent.
    return ViewDataBinding.<PharmacyLectureListParentItemBinding>inflateInternal(inflater, R.layout.pharmacy_lecture_list_parent_item, null, false, component);
  }

  @NonNull
  public static PharmacyLectureListParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PharmacyLectureListParentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the list item layout; the library picks the binding class from
    // the layout id, and the cast fails for any other type.
    return (PharmacyLectureListParentItemBinding)bind(component, view, R.layout.pharmacy_lecture_list_parent_item);
  }
}
