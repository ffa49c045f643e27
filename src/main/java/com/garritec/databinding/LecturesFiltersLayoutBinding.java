/*
 * Holds non-null references to the views of a filter layout: text labels, AppCompatRadioButtons
 * inside a NestedScrollView, a RadioGroup, a RecyclerView and an update Button, plus one bindable
 * ItemFilters variable. The constructor only stores the view references handed to it, and the
 * static inflate and bind methods create an instance tied to lectures_filters_layout.
 * setItemFilters is abstract, so a subclass decides how the value reaches the views, while
 * getItemFilters returns whatever was last stored in mItemFilters.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.ItemFilters;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LecturesFiltersLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so a reference never changes
   * for the life of the binding.
   */
  @NonNull
  public final CustomTextView filterByTV;

  @NonNull
  public final NestedScrollView filterScrollView;

  @NonNull
  public final CustomTextView filterTitleTv;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final CoordinatorLayout lectureFiltersBottomSheetLayout;

  @NonNull
  public final AppCompatRadioButton lectureNameAtoZRadioButton;

  @NonNull
  public final AppCompatRadioButton lectureNameZtoARadioButton;

  @NonNull
  public final RecyclerView lecturesFiltersRecyclerView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final AppCompatRadioButton progressCompletedRadioButton;

  @NonNull
  public final AppCompatRadioButton progressIncompleteRadioButton;

  @NonNull
  public final CustomTextView resetButton;

  @NonNull
  public final CustomTextView sortByCompleteFirst;

  @NonNull
  public final CustomTextView sortByIncompleteFirst;

  @NonNull
  public final CustomTextView sortByLectureAtoZ;

  @NonNull
  public final CustomTextView sortByLectureZtoA;

  @NonNull
  public final RadioGroup sortByRadioGroup;

  @NonNull
  public final CustomTextView sortBySystemAtoZ;

  @NonNull
  public final CustomTextView sortBySystemZtoA;

  @NonNull
  public final LinearLayout sortItemsLayout;

  @NonNull
  public final CustomTextView sortTV;

  @NonNull
  public final AppCompatRadioButton systemNameAtoZRadioButton;

  @NonNull
  public final AppCompatRadioButton systemNameZtoARadioButton;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final LinearLayout updateButtonLayout;

  @Bindable
  protected ItemFilters mItemFilters;

  /**
   * The argument order must match the order in which a subclass passes the looked-up views;
   * swapping two CustomTextView or two AppCompatRadioButton arguments would still compile but bind
   * the wrong views.
   */
  protected LecturesFiltersLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView filterByTV, NestedScrollView filterScrollView, CustomTextView filterTitleTv,
      LinearLayout headerLayout, CoordinatorLayout lectureFiltersBottomSheetLayout,
      AppCompatRadioButton lectureNameAtoZRadioButton,
      AppCompatRadioButton lectureNameZtoARadioButton, RecyclerView lecturesFiltersRecyclerView,
      RelativeLayout mainLayout, AppCompatRadioButton progressCompletedRadioButton,
      AppCompatRadioButton progressIncompleteRadioButton, CustomTextView resetButton,
      CustomTextView sortByCompleteFirst, CustomTextView sortByIncompleteFirst,
      CustomTextView sortByLectureAtoZ, CustomTextView sortByLectureZtoA,
      RadioGroup sortByRadioGroup, CustomTextView sortBySystemAtoZ, CustomTextView sortBySystemZtoA,
      LinearLayout sortItemsLayout, CustomTextView sortTV,
      AppCompatRadioButton systemNameAtoZRadioButton,
      AppCompatRadioButton systemNameZtoARadioButton, Button updateButton,
      LinearLayout updateButtonLayout) {
    // _localFieldCount sets how many observable fields the binding can register listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterByTV = filterByTV;
    this.filterScrollView = filterScrollView;
    this.filterTitleTv = filterTitleTv;
    this.headerLayout = headerLayout;
    this.lectureFiltersBottomSheetLayout = lectureFiltersBottomSheetLayout;
    this.lectureNameAtoZRadioButton = lectureNameAtoZRadioButton;
    this.lectureNameZtoARadioButton = lectureNameZtoARadioButton;
    this.lecturesFiltersRecyclerView = lecturesFiltersRecyclerView;
    this.mainLayout = mainLayout;
    this.progressCompletedRadioButton = progressCompletedRadioButton;
    this.progressIncompleteRadioButton = progressIncompleteRadioButton;
    this.resetButton = resetButton;
    this.sortByCompleteFirst = sortByCompleteFirst;
    this.sortByIncompleteFirst = sortByIncompleteFirst;
    this.sortByLectureAtoZ = sortByLectureAtoZ;
    this.sortByLectureZtoA = sortByLectureZtoA;
    this.sortByRadioGroup = sortByRadioGroup;
    this.sortBySystemAtoZ = sortBySystemAtoZ;
    this.sortBySystemZtoA = sortBySystemZtoA;
    this.sortItemsLayout = sortItemsLayout;
    this.sortTV = sortTV;
    this.systemNameAtoZRadioButton = systemNameAtoZRadioButton;
    this.systemNameZtoARadioButton = systemNameZtoARadioButton;
    this.updateButton = updateButton;
    this.updateButtonLayout = updateButtonLayout;
  }

  /**
   * Abstract, so storing the value and any rebind are up to the subclass; the getter below only
   * returns mItemFilters.
   */
  public abstract void setItemFilters(@Nullable ItemFilters itemFilters);

  @Nullable
  public ItemFilters getItemFilters() {
    return mItemFilters;
  }

  @NonNull
  public static LecturesFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which DataBindingUtil.setDefaultComponent
    // can change.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<LecturesFiltersLayoutBinding>inflateInternal(inflater, R.layout.lectures_filters_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LecturesFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesFiltersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means layout parameters on the layout's root element are dropped until the
    // view is added to a parent.
    return ViewDataBinding.<LecturesFiltersLayoutBinding>inflateInternal(inflater, R.layout.lectures_filters_layout, null, false, component);
  }

  @NonNull
  public static LecturesFiltersLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LecturesFiltersLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; the object returned is the binding class the library maps
    // to lectures_filters_layout.
    return (LecturesFiltersLayoutBinding)bind(component, view, R.layout.lectures_filters_layout);
  }
}
