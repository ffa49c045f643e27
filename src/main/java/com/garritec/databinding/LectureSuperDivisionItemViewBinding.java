/*
 * Binds the lecture_super_division_item_view layout. The class exposes a divider view, the
 * layoutNewOrUpdatedTag frame and five text views as final fields, and holds one bindable
 * super-division entry. A concrete subclass implements the abstract setter and decides which views
 * the entry drives; the getter returns the last value set. The inflate and bind factories without
 * a component argument pass the library's default component and delegate to the overloads that
 * take one.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.LectureSuperDivisionKotlin;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LectureSuperDivisionItemViewBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout layoutNewOrUpdatedTag;

  @NonNull
  public final CustomTextView tvArrow;

  @NonNull
  public final CustomTextView tvNew;

  @NonNull
  public final CustomTextView tvStatusIcon;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvUpdated;

  /**
   * The subclass reads this when rebinding; it stays null until setLectureSuperDivision is called.
   */
  @Bindable
  protected LectureSuperDivisionKotlin mLectureSuperDivision;

  /**
   * Each view argument is a child already located in _root, stored once and never reassigned.
   * _localFieldCount sets how many observable slots the base class keeps for listeners.
   */
  protected LectureSuperDivisionItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, FrameLayout layoutNewOrUpdatedTag, CustomTextView tvArrow,
      CustomTextView tvNew, CustomTextView tvStatusIcon, CustomTextView tvTitle,
      CustomTextView tvUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.layoutNewOrUpdatedTag = layoutNewOrUpdatedTag;
    this.tvArrow = tvArrow;
    this.tvNew = tvNew;
    this.tvStatusIcon = tvStatusIcon;
    this.tvTitle = tvTitle;
    this.tvUpdated = tvUpdated;
  }

  public abstract void setLectureSuperDivision(@Nullable LectureSuperDivisionKotlin LectureSuperDivision);

  @Nullable
  public LectureSuperDivisionKotlin getLectureSuperDivision() {
    return mLectureSuperDivision;
  }

  @NonNull
  public static LectureSuperDivisionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the row to root, false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureSuperDivisionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LectureSuperDivisionItemViewBinding>inflateInternal(inflater, R.layout.lecture_super_division_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LectureSuperDivisionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LectureSuperDivisionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row gets no layout parameters until a container adds it.
    return ViewDataBinding.<LectureSuperDivisionItemViewBinding>inflateInternal(inflater, R.layout.lecture_super_division_item_view, null, false, component);
  }

  public static LectureSuperDivisionItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LectureSuperDivisionItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a lecture_super_division_item_view layout.
    return (LectureSuperDivisionItemViewBinding)bind(component, view, R.layout.lecture_super_division_item_view);
  }
}
