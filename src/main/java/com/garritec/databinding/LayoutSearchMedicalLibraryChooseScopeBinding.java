/*
 * Declares the shared contract for the scope-chooser binding: it holds the four text views for
 * searching in the article or in the library, and a bindable isRootVisible value whose setter a
 * concrete subclass provides. The static inflate overloads all reach inflateInternal with the
 * scope-chooser layout, either directly or through the overload that takes the default component.
 * The bind overloads attach to an existing view the same way and cast the result to this type.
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

public abstract class LayoutSearchMedicalLibraryChooseScopeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView searchInArticleIcon;

  @NonNull
  public final CustomTextView searchInArticleText;

  @NonNull
  public final CustomTextView searchInLibraryIcon;

  @NonNull
  public final CustomTextView searchInLibraryText;

  /**
   * Holds the last value passed to setIsRootVisible; it stays null until a setter runs.
   */
  @Bindable
  protected Boolean mIsRootVisible;

  protected LayoutSearchMedicalLibraryChooseScopeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView searchInArticleIcon, CustomTextView searchInArticleText,
      CustomTextView searchInLibraryIcon, CustomTextView searchInLibraryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInArticleIcon = searchInArticleIcon;
    this.searchInArticleText = searchInArticleText;
    this.searchInLibraryIcon = searchInLibraryIcon;
    this.searchInLibraryText = searchInLibraryText;
  }

  /**
   * Subclasses must store the value and schedule a rebind that applies it to the views.
   */
  public abstract void setIsRootVisible(@Nullable Boolean isRootVisible);

  /**
   * Returns the stored value unchanged, which can be null; it is not the view's current
   * visibility.
   */
  @Nullable
  public Boolean getIsRootVisible() {
    return mIsRootVisible;
  }

  /**
   * Uses the default binding component. The root and attachToRoot parameters decide the parent and
   * whether the inflated view is added to it.
   */
  @NonNull
  public static LayoutSearchMedicalLibraryChooseScopeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchMedicalLibraryChooseScopeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchMedicalLibraryChooseScopeBinding>inflateInternal(inflater, R.layout.layout_search_medical_library_choose_scope, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static LayoutSearchMedicalLibraryChooseScopeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchMedicalLibraryChooseScopeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchMedicalLibraryChooseScopeBinding>inflateInternal(inflater, R.layout.layout_search_medical_library_choose_scope, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static LayoutSearchMedicalLibraryChooseScopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchMedicalLibraryChooseScopeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from the scope-chooser layout, whose id is passed along to
    // the base bind.
    return (LayoutSearchMedicalLibraryChooseScopeBinding)bind(component, view, R.layout.layout_search_medical_library_choose_scope);
  }
}
