/*
 * Gives typed access to the message center's bulk-action bar, with nine final view references and
 * one bindable MessageCenterDashboardViewModel variable. Callers inflate the bar from
 * R.layout.message_center_bulk_operation_bar, or bind an existing view tree, and then set the view
 * model through the abstract setter. The shown implementation of that setter stores the model and
 * schedules a rebind. The overloads without a component argument forward to the deprecated
 * Object-typed ones, using DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MessageCenterDashboardViewModel;

public abstract class MessageCenterBulkOperationBarBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView archiveMessage;

  @NonNull
  public final ConstraintLayout bulkOperationLayout;

  @NonNull
  public final CustomTextView closeIcon;

  /**
   * A ConstraintLayout Barrier positions sibling views and has no visible content of its own.
   */
  @NonNull
  public final Barrier iconBarrier1;

  @NonNull
  public final CustomTextView markAsReadMessage;

  @NonNull
  public final CustomTextView selectAllIcon;

  @NonNull
  public final CustomTextView selectAllText;

  @NonNull
  public final CustomTextView selectedCount;

  @NonNull
  public final CustomTextView undoArchiveMessage;

  @Bindable
  protected MessageCenterDashboardViewModel mMessageCenterDashboardViewModel;

  /**
   * The concrete subclass passes 1 for _localFieldCount, which is one slot for the view model's
   * observed selected tab.
   */
  protected MessageCenterBulkOperationBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView archiveMessage, ConstraintLayout bulkOperationLayout,
      CustomTextView closeIcon, Barrier iconBarrier1, CustomTextView markAsReadMessage,
      CustomTextView selectAllIcon, CustomTextView selectAllText, CustomTextView selectedCount,
      CustomTextView undoArchiveMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveMessage = archiveMessage;
    this.bulkOperationLayout = bulkOperationLayout;
    this.closeIcon = closeIcon;
    this.iconBarrier1 = iconBarrier1;
    this.markAsReadMessage = markAsReadMessage;
    this.selectAllIcon = selectAllIcon;
    this.selectAllText = selectAllText;
    this.selectedCount = selectedCount;
    this.undoArchiveMessage = undoArchiveMessage;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind. Passing null
   * makes the bar show its non-archived state.
   */
  public abstract void setMessageCenterDashboardViewModel(
      @Nullable MessageCenterDashboardViewModel messageCenterDashboardViewModel);

  @Nullable
  public MessageCenterDashboardViewModel getMessageCenterDashboardViewModel() {
    return mMessageCenterDashboardViewModel;
  }

  @NonNull
  public static MessageCenterBulkOperationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false still supplies layout parameters, but attaching the view is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MessageCenterBulkOperationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageCenterBulkOperationBarBinding>inflateInternal(inflater, R.layout.message_center_bulk_operation_bar, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterBulkOperationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MessageCenterBulkOperationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<MessageCenterBulkOperationBarBinding>inflateInternal(inflater, R.layout.message_center_bulk_operation_bar, null, false, component);
  }

  public static MessageCenterBulkOperationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MessageCenterBulkOperationBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts whatever binding the base class finds or creates for this layout id.
    return (MessageCenterBulkOperationBarBinding)bind(component, view, R.layout.message_center_bulk_operation_bar);
  }
}
