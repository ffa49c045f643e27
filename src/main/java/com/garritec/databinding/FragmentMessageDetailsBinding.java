/*
 * Declares the typed view fields and bindable variables of a message-details layout, plus static
 * methods that inflate or bind that layout. Views arrive through the constructor in a fixed order
 * and are stored in final fields. The eight variables live in protected fields that a concrete
 * subclass fills through the abstract setters, while the getters here return the last value
 * stored. The methods without a component argument delegate to a variant that takes one, passing
 * DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Messages;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class FragmentMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView archiveUnarchiveButton;

  @NonNull
  public final CustomTextView markAsUnreadButton;

  @NonNull
  public final WebView messageContent;

  /**
   * This holds the binding of an included layout rather than a single view, so its own views and
   * variables are reached through it.
   */
  @NonNull
  public final ItemsMessageReferenceTagsBinding messageReferenceTags;

  @NonNull
  public final CustomTextView messageSentInfo;

  @NonNull
  public final CustomTextView replyButton;

  @NonNull
  public final CustomTextView senderAvatar;

  @NonNull
  public final CustomTextView senderName;

  /**
   * All bindable variables are nullable boxed types, so an unset value reads as null rather than 0
   * or false.
   */
  @Bindable
  protected Integer mAvatarColor;

  @Bindable
  protected String mAvatarInitial;

  @Bindable
  protected Boolean mIsAnnouncement;

  @Bindable
  protected Boolean mIsSentByCurrentUser;

  @Bindable
  protected Boolean mIsTablet;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected String mReceiverAndDateTime;

  @Bindable
  protected String mSenderNameOrDepartment;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will register;
   * the view arguments are stored exactly as passed.
   */
  protected FragmentMessageDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView archiveUnarchiveButton,
      CustomTextView markAsUnreadButton, WebView messageContent,
      ItemsMessageReferenceTagsBinding messageReferenceTags, CustomTextView messageSentInfo,
      CustomTextView replyButton, CustomTextView senderAvatar, CustomTextView senderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveUnarchiveButton = archiveUnarchiveButton;
    this.markAsUnreadButton = markAsUnreadButton;
    this.messageContent = messageContent;
    this.messageReferenceTags = messageReferenceTags;
    this.messageSentInfo = messageSentInfo;
    this.replyButton = replyButton;
    this.senderAvatar = senderAvatar;
    this.senderName = senderName;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated view is added to root.
   */
  @NonNull
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_message_details; when root is given, its layout parameters apply to the
    // new view even if it is not attached.
    return ViewDataBinding.<FragmentMessageDetailsBinding>inflateInternal(inflater, R.layout.fragment_message_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so nothing is attached and the layout root's layout parameters are
   * not resolved against a container.
   */
  @NonNull
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageDetailsBinding>inflateInternal(inflater, R.layout.fragment_message_details, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_message_details, since the result is cast to this type.
   */
  public static FragmentMessageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageDetailsBinding)bind(component, view, R.layout.fragment_message_details);
  }

  /**
   * Each setter is abstract so the subclass can store the value and mark its own dirty bits; the
   * paired getter only reads the field.
   */
  public abstract void setAvatarColor(@Nullable Integer avatarColor);

  @Nullable
  public Integer getAvatarColor() {
    return mAvatarColor;
  }

  public abstract void setAvatarInitial(@Nullable String avatarInitial);

  @Nullable
  public String getAvatarInitial() {
    return mAvatarInitial;
  }

  public abstract void setIsAnnouncement(@Nullable Boolean isAnnouncement);

  @Nullable
  public Boolean getIsAnnouncement() {
    return mIsAnnouncement;
  }

  public abstract void setIsSentByCurrentUser(@Nullable Boolean isSentByCurrentUser);

  @Nullable
  public Boolean getIsSentByCurrentUser() {
    return mIsSentByCurrentUser;
  }

  public abstract void setIsTablet(@Nullable Boolean isTablet);

  @Nullable
  public Boolean getIsTablet() {
    return mIsTablet;
  }

  public abstract void setMessage(@Nullable Messages message);

  @Nullable
  public Messages getMessage() {
    return mMessage;
  }

  public abstract void setReceiverAndDateTime(@Nullable String receiverAndDateTime);

  @Nullable
  public String getReceiverAndDateTime() {
    return mReceiverAndDateTime;
  }

  public abstract void setSenderNameOrDepartment(@Nullable String senderNameOrDepartment);

  @Nullable
  public String getSenderNameOrDepartment() {
    return mSenderNameOrDepartment;
  }
}
