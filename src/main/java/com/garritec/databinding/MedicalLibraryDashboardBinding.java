/*
 * Declares the abstract holder for the medical_library_dashboard layout. It exposes the layout's
 * views as public final fields, keeps the bound MedicalLibraryDashboardViewModel, and offers
 * static inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.medical_library_dashboard, so the data binding library returns the subclass that
 * matches the layout variant actually inflated. Each subclass passes null for the views its
 * variant lacks, so which fields hold views depends on that subclass.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel;

/**
 * Fields are filled once by the constructor and never reassigned. Code shared by both layout
 * variants must check a field for null unless both subclasses supply that view.
 */
public abstract class MedicalLibraryDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView articlesRecyclerView;

  @NonNull
  public final CustomTextView bookmarkIcon;

  @Nullable
  public final LinearLayout bookmarkOptionView;

  @NonNull
  public final CustomTextView bookmarkTextView;

  @NonNull
  public final CustomTextView closeButton;

  @Nullable
  public final CustomTextView collapseView;

  @Nullable
  public final View dividerLine;

  @Nullable
  public final View draggableView;

  @NonNull
  public final ConstraintLayout medicalLibraryDashboardLayout;

  @Nullable
  public final RelativeLayout medicalLibraryMainLayout;

  @NonNull
  public final CustomTextView searchIcon;

  @NonNull
  public final SearchRecentLayoutBinding searchLayoutLinearLayout;

  @Nullable
  public final LinearLayout searchOptionView;

  @NonNull
  public final SearchResultsLayoutBinding searchResultsView;

  @NonNull
  public final CustomTextView searchTextView;

  @Nullable
  public final SearchView searchView;

  @NonNull
  public final LinearLayout searchViewLayout;

  @Nullable
  public final FrameLayout secondContainerBody;

  @Nullable
  public final View sliderView;

  /**
   * Written only by the subclasses' setViewmodel, which also marks it dirty, and read back by
   * getViewmodel and executeBindings.
   */
  @Bindable
  protected MedicalLibraryDashboardViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks through onFieldChange:
   * 3 for the default layout and 6 for sw600dp. Views are stored exactly as passed, with no null
   * checks.
   */
  protected MedicalLibraryDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView articlesRecyclerView, CustomTextView bookmarkIcon, LinearLayout bookmarkOptionView,
      CustomTextView bookmarkTextView, CustomTextView closeButton, CustomTextView collapseView, View dividerLine,
      View draggableView, ConstraintLayout medicalLibraryDashboardLayout,
      RelativeLayout medicalLibraryMainLayout, CustomTextView searchIcon,
      SearchRecentLayoutBinding searchLayoutLinearLayout, LinearLayout searchOptionView,
      SearchResultsLayoutBinding searchResultsView, CustomTextView searchTextView, SearchView searchView,
      LinearLayout searchViewLayout, FrameLayout secondContainerBody, View sliderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articlesRecyclerView = articlesRecyclerView;
    this.bookmarkIcon = bookmarkIcon;
    this.bookmarkOptionView = bookmarkOptionView;
    this.bookmarkTextView = bookmarkTextView;
    this.closeButton = closeButton;
    this.collapseView = collapseView;
    this.dividerLine = dividerLine;
    this.draggableView = draggableView;
    this.medicalLibraryDashboardLayout = medicalLibraryDashboardLayout;
    this.medicalLibraryMainLayout = medicalLibraryMainLayout;
    this.searchIcon = searchIcon;
    this.searchLayoutLinearLayout = searchLayoutLinearLayout;
    this.searchOptionView = searchOptionView;
    this.searchResultsView = searchResultsView;
    this.searchTextView = searchTextView;
    this.searchView = searchView;
    this.searchViewLayout = searchViewLayout;
    this.secondContainerBody = secondContainerBody;
    this.sliderView = sliderView;
  }

  /**
   * Implementations store the model, set a dirty bit, notify BR.viewmodel and request a rebind.
   * The views change on the next executeBindings pass, not inside this call.
   */
  public abstract void setViewmodel(@Nullable MedicalLibraryDashboardViewModel viewmodel);

  @Nullable
  public MedicalLibraryDashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static MedicalLibraryDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MedicalLibraryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot have the same meaning as in LayoutInflater.inflate. When root is null
   * the layout params of the inflated root are not taken from a parent.
   */
  @NonNull
  @Deprecated
  public static MedicalLibraryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MedicalLibraryDashboardBinding>inflateInternal(inflater, R.layout.medical_library_dashboard, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MedicalLibraryDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MedicalLibraryDashboardBinding>inflateInternal(inflater, R.layout.medical_library_dashboard, null, false, component);
  }

  /**
   * For a view already inflated from medical_library_dashboard. The cast on the deprecated
   * overload assumes the view came from that layout.
   */
  public static MedicalLibraryDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MedicalLibraryDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (MedicalLibraryDashboardBinding)bind(component, view, R.layout.medical_library_dashboard);
  }
}
