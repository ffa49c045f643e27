/*
 * Declares the typed binding for one search-result row: a title text view and a detail text view
 * inside a ConstraintLayout, plus three bindable values (a lock flag and the title and details
 * strings). Subclasses implement the three setters and update the views. Each getter returns the
 * last value set, or null before any set. The static factories inflate or bind
 * search_medical_library_results_item, using the default binding component unless one is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SearchMedicalLibraryResultsItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView detailTextView;

  /**
   * The implementation fills this from slot 0, the layout's outer view, so it is the row's root.
   */
  @NonNull
  public final ConstraintLayout searchResultsItemLayout;

  @NonNull
  public final CustomTextView titleTextView;

  /**
   * The implementation reads a null lock flag as false when it chooses colors.
   */
  @Bindable
  protected Boolean mIsLocked;

  /**
   * The implementation parses the details with Html.fromHtml, so markup is rendered rather than
   * shown as plain text.
   */
  @Bindable
  protected String mDetailsText;

  /**
   * The title is also parsed as HTML by the implementation.
   */
  @Bindable
  protected String mTitleText;

  /**
   * All views are mapped by the subclass and only stored here; the fields are final, so they
   * cannot be swapped later.
   */
  protected SearchMedicalLibraryResultsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView detailTextView,
      ConstraintLayout searchResultsItemLayout, CustomTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailTextView = detailTextView;
    this.searchResultsItemLayout = searchResultsItemLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Implementations must also schedule a rebind so the colors follow the new value.
   */
  public abstract void setIsLocked(@Nullable Boolean isLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  public abstract void setDetailsText(@Nullable String detailsText);

  @Nullable
  public String getDetailsText() {
    return mDetailsText;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    return mTitleText;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static SearchMedicalLibraryResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component; with attachToRoot true the row is added
   * to root at once.
   */
  @NonNull
  @Deprecated
  public static SearchMedicalLibraryResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchMedicalLibraryResultsItemBinding>inflateInternal(inflater, R.layout.search_medical_library_results_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchMedicalLibraryResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, for callers that add the row themselves.
   */
  @NonNull
  @Deprecated
  public static SearchMedicalLibraryResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchMedicalLibraryResultsItemBinding>inflateInternal(inflater, R.layout.search_medical_library_results_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static SearchMedicalLibraryResultsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchMedicalLibraryResultsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchMedicalLibraryResultsItemBinding)bind(component, view, R.layout.search_medical_library_results_item);
  }
}
