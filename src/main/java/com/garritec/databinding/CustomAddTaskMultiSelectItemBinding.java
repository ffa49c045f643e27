/*
 * Declares the binding for one row of a multi-select list: the row's eleven child views are public
 * final fields, and three bindable variables are held for it. These are the item bean, a flag for
 * the locked layout and a nesting level, and their setters are left to a subclass, which marks the
 * binding dirty and schedules view updates. Static inflate and bind factories build the binding
 * from the custom_add_task_multi_select_item layout, either by inflating it fresh or by wrapping a
 * view that is already inflated. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated overloads that take one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.bean.CommonMultiSelectionBean;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class CustomAddTaskMultiSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RecyclerView childRecyclerView;

  @NonNull
  public final CustomTextView countTv;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final CustomTextView expandCollapseIcon;

  @NonNull
  public final CustomTextView freeTrialCount;

  @NonNull
  public final LinearLayout freeTrialLockedCountLayout;

  @NonNull
  public final LinearLayout itemMainLayout;

  @NonNull
  public final CustomTextView lockIcon;

  @NonNull
  public final CustomTextView nameTv;

  @NonNull
  public final RadioButton radioButton;

  /**
   * The getter returns this field unchanged, and it stays null until a setter assigns it. The
   * shown subclass assigns it in setItem, which also marks it dirty and notifies listeners.
   */
  @Bindable
  protected CommonMultiSelectionBean mItem;

  /**
   * Boxed, so it can be null. The shown subclass unboxes it with safeUnbox, which turns null into
   * false and so hides the locked layout.
   */
  @Bindable
  protected Boolean mShowLockedLayout;

  /**
   * Boxed, so it can be null. The shown subclass unboxes it with safeUnbox, so null becomes a
   * level of 0.
   */
  @Bindable
  protected Integer mLevel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 2. Each view argument arrives already cast from the slot array that mapBindings filled.
   */
  protected CustomAddTaskMultiSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, RecyclerView childRecyclerView,
      CustomTextView countTv, View dividerLine, CustomTextView expandCollapseIcon,
      CustomTextView freeTrialCount, LinearLayout freeTrialLockedCountLayout,
      LinearLayout itemMainLayout, CustomTextView lockIcon, CustomTextView nameTv,
      RadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.childRecyclerView = childRecyclerView;
    this.countTv = countTv;
    this.dividerLine = dividerLine;
    this.expandCollapseIcon = expandCollapseIcon;
    this.freeTrialCount = freeTrialCount;
    this.freeTrialLockedCountLayout = freeTrialLockedCountLayout;
    this.itemMainLayout = itemMainLayout;
    this.lockIcon = lockIcon;
    this.nameTv = nameTv;
    this.radioButton = radioButton;
  }

  /**
   * Abstract, so that the subclass can pair storing the value with setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setItem(@Nullable CommonMultiSelectionBean Item);

  @Nullable
  public CommonMultiSelectionBean getItem() {
    return mItem;
  }

  public abstract void setShowLockedLayout(@Nullable Boolean ShowLockedLayout);

  @Nullable
  public Boolean getShowLockedLayout() {
    return mShowLockedLayout;
  }

  public abstract void setLevel(@Nullable Integer Level);

  @Nullable
  public Integer getLevel() {
    return mLevel;
  }

  @NonNull
  public static CustomAddTaskMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAddTaskMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters. When attachToRoot is true, the inflated view is also
    // added to root.
    return ViewDataBinding.<CustomAddTaskMultiSelectItemBinding>inflateInternal(inflater, R.layout.custom_add_task_multi_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAddTaskMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomAddTaskMultiSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is left detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<CustomAddTaskMultiSelectItemBinding>inflateInternal(inflater, R.layout.custom_add_task_multi_select_item, null, false, component);
  }

  public static CustomAddTaskMultiSelectItemBinding bind(@NonNull View view) {
    // Wraps a view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomAddTaskMultiSelectItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this type.
    return (CustomAddTaskMultiSelectItemBinding)bind(component, view, R.layout.custom_add_task_multi_select_item);
  }
}
