/*
 * Gives typed access to one message center list item, with eight final view references from
 * R.layout.message_center_item. It also has five bindable inputs: the message, its display date,
 * the avatar letter and colour, and whether the sent tab is selected. Callers inflate or bind the
 * layout, then pass values through the abstract setters, which a concrete subclass implements.
 * Each getter returns the last stored value. The inflate and bind overloads without a component
 * fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed ones.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Messages;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class MessageCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView avatar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomTextView checkmarkAvatar;

  @NonNull
  public final AppCompatTextView createdDate;

  /**
   * A ConstraintLayout Barrier positions other views and has no content of its own.
   */
  @NonNull
  public final Barrier iconBarrier1;

  @NonNull
  public final AppCompatTextView messageDetailTextView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final AppCompatTextView messageTitleTextView;

  @Bindable
  protected Integer mAvatarColor;

  @Bindable
  protected String mAvatarLetter;

  @Bindable
  protected String mDate;

  /**
   * This is Boolean rather than boolean, so reading it into a primitive while it is null throws
   * NullPointerException.
   */
  @Bindable
  protected Boolean mIsSentTabSelected;

  @Bindable
  protected Messages mMessage;

  /**
   * The concrete subclass chooses _localFieldCount, one slot for each observable field it watches.
   */
  protected MessageCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView avatar, CardView cardView, CustomTextView checkmarkAvatar,
      AppCompatTextView createdDate, Barrier iconBarrier1,
      AppCompatTextView messageDetailTextView, ConstraintLayout messageLayout,
      AppCompatTextView messageTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cardView = cardView;
    this.checkmarkAvatar = checkmarkAvatar;
    this.createdDate = createdDate;
    this.iconBarrier1 = iconBarrier1;
    this.messageDetailTextView = messageDetailTextView;
    this.messageLayout = messageLayout;
    this.messageTitleTextView = messageTitleTextView;
  }

  /**
   * Takes a boxed Integer, so null is an allowed argument.
   */
  public abstract void setAvatarColor(@Nullable Integer avatarColor);

  @Nullable
  public Integer getAvatarColor() {
    return mAvatarColor;
  }

  public abstract void setAvatarLetter(@Nullable String avatarLetter);

  @Nullable
  public String getAvatarLetter() {
    return mAvatarLetter;
  }

  public abstract void setDate(@Nullable String date);

  @Nullable
  public String getDate() {
    return mDate;
  }

  public abstract void setIsSentTabSelected(@Nullable Boolean isSentTabSelected);

  @Nullable
  public Boolean getIsSentTabSelected() {
    return mIsSentTabSelected;
  }

  public abstract void setMessage(@Nullable Messages message);

  @Nullable
  public Messages getMessage() {
    // Returns the stored Messages reference directly, not a copy.
    return mMessage;
  }

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller attaches the
    // item view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageCenterItemBinding>inflateInternal(inflater, R.layout.message_center_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static MessageCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the item's root view gets no layout parameters from a container.
    return ViewDataBinding.<MessageCenterItemBinding>inflateInternal(inflater, R.layout.message_center_item, null, false, component);
  }

  public static MessageCenterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static MessageCenterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base class finds or creates for R.layout.message_center_item.
    return (MessageCenterItemBinding)bind(component, view, R.layout.message_center_item);
  }
}
