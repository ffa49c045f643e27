/*
 * Holds direct references to the six views of the item_pharmacy_subject_list layout, plus the two
 * bindable inputs that drive it: a lock flag and a lecture super-division. The static inflate and
 * bind factories all go through ViewDataBinding with this one layout id and return a concrete
 * subclass. That subclass's setters store a value and schedule a rebind; the getters here only
 * return what was last stored.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class ItemPharmacySubjectListBinding extends ViewDataBinding {
  public final View divider;

  public final CustomTextView lockIcon;

  public final CustomTextView navigateToSystemArrow;

  public final CustomTextView newOrUpdatedTag;

  public final CustomTextView subjectName;

  public final CustomTextView subjectProgress;

  /**
   * Nullable on purpose; the implementing class unboxes a null as false when it decides the lock
   * icon's visibility.
   */
  @Bindable
  protected Boolean mIsLocked;

  @Bindable
  protected LectureSuperDivisionKotlin mLectureSuperDivision;

  /**
   * The view arguments arrive already resolved from the inflated hierarchy, so every field is
   * final and fixed for the binding's lifetime.
   */
  protected ItemPharmacySubjectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CustomTextView lockIcon, CustomTextView navigateToSystemArrow,
      CustomTextView newOrUpdatedTag, CustomTextView subjectName, CustomTextView subjectProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.lockIcon = lockIcon;
    this.navigateToSystemArrow = navigateToSystemArrow;
    this.newOrUpdatedTag = newOrUpdatedTag;
    this.subjectName = subjectName;
    this.subjectProgress = subjectProgress;
  }

  /**
   * Implementations store the value, mark it changed and request a rebind; views are updated
   * later, not during this call.
   */
  public abstract void setIsLocked(@Nullable Boolean isLocked);

  public abstract void setLectureSuperDivision(
      @Nullable LectureSuperDivisionKotlin lectureSuperDivision);

  /**
   * Returns the stored value, which may be null before any set.
   */
  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  @Nullable
  public LectureSuperDivisionKotlin getLectureSuperDivision() {
    return mLectureSuperDivision;
  }

  /**
   * Passes root and attachToRoot straight to the inflation; with attachToRoot false, root only
   * lends layout parameters and the view is not added.
   */
  @NonNull
  public static ItemPharmacySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPharmacySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding type to item_pharmacy_subject_list; a different layout id here would yield
    // a binding whose view fields do not match.
    return ViewDataBinding.<ItemPharmacySubjectListBinding>inflateInternal(inflater, R.layout.item_pharmacy_subject_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPharmacySubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPharmacySubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the returned view has no parent and no parent-supplied layout
    // parameters.
    return ViewDataBinding.<ItemPharmacySubjectListBinding>inflateInternal(inflater, R.layout.item_pharmacy_subject_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of this same layout.
   */
  public static ItemPharmacySubjectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPharmacySubjectListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id passed in selects this binding class.
    return (ItemPharmacySubjectListBinding)bind(component, view, R.layout.item_pharmacy_subject_list);
  }
}
