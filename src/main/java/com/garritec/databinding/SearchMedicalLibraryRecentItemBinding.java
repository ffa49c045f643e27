/*
 * Declares the typed binding for a recent-search list row: a category text view, an icon text
 * view, and one bindable Boolean that decides which icon the row shows. Subclasses implement the
 * setter. The static inflate and bind factories resolve search_medical_library_recent_item through
 * ViewDataBinding, using the default component or one passed explicitly.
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
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SearchMedicalLibraryRecentItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView categoryTv;

  @NonNull
  public final CustomTextView newsPaperIcon;

  /**
   * Null is allowed here; the implementation unboxes it with safeUnbox, so null behaves as false.
   */
  @Bindable
  protected Boolean mIsDisplaySearchIcon;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the row implementation
   * passes 0.
   */
  protected SearchMedicalLibraryRecentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView categoryTv, CustomTextView newsPaperIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTv = categoryTv;
    this.newsPaperIcon = newsPaperIcon;
  }

  public abstract void setIsDisplaySearchIcon(@Nullable Boolean isDisplaySearchIcon);

  @Nullable
  public Boolean getIsDisplaySearchIcon() {
    return mIsDisplaySearchIcon;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static SearchMedicalLibraryRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMedicalLibraryRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMedicalLibraryRecentItemBinding>inflateInternal(inflater, R.layout.search_medical_library_recent_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the inflater has no container to build the row's root layout parameters from.
   */
  @NonNull
  public static SearchMedicalLibraryRecentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchMedicalLibraryRecentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation as above but with no parent and no attachment, for callers that add the view
    // themselves.
    return ViewDataBinding.<SearchMedicalLibraryRecentItemBinding>inflateInternal(inflater, R.layout.search_medical_library_recent_item, null, false, component);
  }

  /**
   * The view must already be inflated from search_medical_library_recent_item; this wraps it
   * instead of inflating.
   */
  public static SearchMedicalLibraryRecentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMedicalLibraryRecentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The explicit-component overload casts the result to this type.
    return (SearchMedicalLibraryRecentItemBinding)bind(component, view, R.layout.search_medical_library_recent_item);
  }
}
