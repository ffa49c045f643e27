/*
 * Exposes the views of the prometric_section_review layout as final fields plus one bindable
 * colorMode variable, and offers static factories that inflate that layout or attach to an already
 * inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.prometric_section_review, and the data binding library returns the concrete subclass
 * that fills these fields and implements setColorMode. Callers obtain an instance and call
 * setColorMode, and the subclass restyles the views when its rebind runs.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.QbankEnums;

public abstract class PrometricSectionReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox attemptedFilterCheckbox;

  @NonNull
  public final CustomTextView clearIcon;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final RelativeLayout filterByCheckboxMaster;

  @NonNull
  public final LinearLayout filterByCheckboxes;

  @NonNull
  public final LinearLayout filterByMaster;

  @NonNull
  public final CustomTextView filterByTitle;

  @NonNull
  public final AppCompatCheckBox flaggedFilterCheckbox;

  @NonNull
  public final View footer;

  @NonNull
  public final LinearLayout prometricSectionReviewLayout;

  @NonNull
  public final RecyclerView questListRecyclerView;

  @NonNull
  public final CustomTextView settingsMenuTitle;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final AppCompatCheckBox unattemptedFilterCheckbox;

  /**
   * Scheme the subclass styles the views for; it is null until setColorMode runs, and the subclass
   * treats null like any scheme other than the default one.
   */
  @Bindable
  protected QbankEnums.ColorMode mColorMode;

  /**
   * Only subclasses call this, passing views already located in the inflated hierarchy;
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields by it.
   */
  protected PrometricSectionReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox attemptedFilterCheckbox, CustomTextView clearIcon,
      RelativeLayout closeButton, RelativeLayout filterByCheckboxMaster,
      LinearLayout filterByCheckboxes, LinearLayout filterByMaster, CustomTextView filterByTitle,
      AppCompatCheckBox flaggedFilterCheckbox, View footer, LinearLayout prometricSectionReviewLayout,
      RecyclerView questListRecyclerView, CustomTextView settingsMenuTitle, RelativeLayout titleLayout,
      AppCompatCheckBox unattemptedFilterCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attemptedFilterCheckbox = attemptedFilterCheckbox;
    this.clearIcon = clearIcon;
    this.closeButton = closeButton;
    this.filterByCheckboxMaster = filterByCheckboxMaster;
    this.filterByCheckboxes = filterByCheckboxes;
    this.filterByMaster = filterByMaster;
    this.filterByTitle = filterByTitle;
    this.flaggedFilterCheckbox = flaggedFilterCheckbox;
    this.footer = footer;
    this.prometricSectionReviewLayout = prometricSectionReviewLayout;
    this.questListRecyclerView = questListRecyclerView;
    this.settingsMenuTitle = settingsMenuTitle;
    this.titleLayout = titleLayout;
    this.unattemptedFilterCheckbox = unattemptedFilterCheckbox;
  }

  /**
   * Implementations store the value, mark the binding dirty and schedule a rebind, so the views
   * update when that rebind runs, not within this call.
   */
  public abstract void setColorMode(@Nullable QbankEnums.ColorMode colorMode);

  @Nullable
  public QbankEnums.ColorMode getColorMode() {
    return mColorMode;
  }

  @NonNull
  public static PrometricSectionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so binding adapters registered there apply; with
    // attachToRoot false the parent only supplies layout params and the root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSectionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds the binding in one step; the component is handed to the
    // binding adapters the layout uses.
    return ViewDataBinding.<PrometricSectionReviewBinding>inflateInternal(inflater, R.layout.prometric_section_review, root, attachToRoot, component);
  }

  @NonNull
  public static PrometricSectionReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrometricSectionReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and its layout params are not
    // resolved against any parent.
    return ViewDataBinding.<PrometricSectionReviewBinding>inflateInternal(inflater, R.layout.prometric_section_review, null, false, component);
  }

  public static PrometricSectionReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrometricSectionReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a prometric_section_review hierarchy; the cast holds because
    // the library picks the binding class from that layout id.
    return (PrometricSectionReviewBinding)bind(component, view, R.layout.prometric_section_review);
  }
}
