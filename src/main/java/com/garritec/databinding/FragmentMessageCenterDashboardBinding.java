/*
 * Base binding for the message-center dashboard layout. It holds an included bulk-operation bar
 * binding, tabs, the message list, a progress overlay, search views and a no-results label, and it
 * exposes one bindable MessageCenterDashboardViewModel. The subclass implements the setter that
 * stores the view model and triggers a rebind. The static inflate and bind overloads all go
 * through ViewDataBinding with the fragment_message_center_dashboard layout.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MessageCenterDashboardViewModel;

public abstract class FragmentMessageCenterDashboardBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain view, so its own views are reached
   * through this field.
   */
  @NonNull
  public final MessageCenterBulkOperationBarBinding bulkOperation;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final TabLayout messageCenterTabLayout;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final SearchView searchView;

  /**
   * Nullable because the underline may be absent in some layout variants, so callers must
   * null-check it.
   */
  @Nullable
  public final View searchViewUnderline;

  @NonNull
  public final CustomTextView tvNoSearchResults;

  /**
   * Holds the view model that bound expressions read. It stays null until the subclass setter or
   * setVariable supplies one.
   */
  @Bindable
  protected MessageCenterDashboardViewModel mMessageCenterDashboardViewModel;

  /**
   * Each argument is stored once into a final field. The subclass passes views cast from its
   * mapped binding slots.
   */
  protected FragmentMessageCenterDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MessageCenterBulkOperationBarBinding bulkOperation,
      FloatingActionButton fabButton, TabLayout messageCenterTabLayout,
      RecyclerView messageRecyclerView, FrameLayout progress, SearchView searchView,
      View searchViewUnderline, CustomTextView tvNoSearchResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bulkOperation = bulkOperation;
    this.fabButton = fabButton;
    this.messageCenterTabLayout = messageCenterTabLayout;
    this.messageRecyclerView = messageRecyclerView;
    this.progress = progress;
    this.searchView = searchView;
    this.searchViewUnderline = searchViewUnderline;
    this.tvNoSearchResults = tvNoSearchResults;
  }

  /**
   * Abstract so the concrete binding can also mark its dirty flags and request a rebind when the
   * view model changes.
   */
  public abstract void setMessageCenterDashboardViewModel(
      @Nullable MessageCenterDashboardViewModel messageCenterDashboardViewModel);

  @Nullable
  public MessageCenterDashboardViewModel getMessageCenterDashboardViewModel() {
    return mMessageCenterDashboardViewModel;
  }

  @NonNull
  public static FragmentMessageCenterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component when the caller has no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageCenterDashboardBinding>inflateInternal(inflater, R.layout.fragment_message_center_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageCenterDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageCenterDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentMessageCenterDashboardBinding>inflateInternal(inflater, R.layout.fragment_message_center_dashboard, null, false, component);
  }

  public static FragmentMessageCenterDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageCenterDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_message_center_dashboard,
    // which the layout id tells ViewDataBinding.bind.
    return (FragmentMessageCenterDashboardBinding)bind(component, view, R.layout.fragment_message_center_dashboard);
  }
}
