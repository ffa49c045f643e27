/*
 * Gives typed access to the link_subscriptions_popup layout. It holds five views (a header, cancel
 * and save texts, a LinearLayout and a RecyclerView) and three bindable variables: an isMoveView
 * flag, a LinkFlashcardsViewModel and a title. The static factories inflate or bind
 * R.layout.link_subscriptions_popup, using the default component unless one is given. The setters
 * are abstract so the subclass stores the value and schedules a rebind, and each getter returns
 * its stored field, which is null until set.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.LinkFlashcardsViewModel;

public abstract class LinkSubscriptionsPopupBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView cancelLinkFlashcard;

  @NonNull
  public final CustomTextView header;

  @NonNull
  public final LinearLayout linkFlashcard;

  @NonNull
  public final RecyclerView linkFlashcardRecycler;

  @NonNull
  public final CustomTextView saveLinkFlashcard;

  /**
   * A Boolean object rather than a primitive, so it can be null; getIsMoveView returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mIsMoveView;

  /**
   * Stored for the subclass, which reads the view model's isLoading field when it rebinds.
   */
  @Bindable
  protected LinkFlashcardsViewModel mLinkFlashcardsViewModel;

  @Bindable
  protected String mTitle;

  /**
   * The five view references are final and assigned once, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected LinkSubscriptionsPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView cancelLinkFlashcard, CustomTextView header,
      LinearLayout linkFlashcard, RecyclerView linkFlashcardRecycler,
      CustomTextView saveLinkFlashcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLinkFlashcard = cancelLinkFlashcard;
    this.header = header;
    this.linkFlashcard = linkFlashcard;
    this.linkFlashcardRecycler = linkFlashcardRecycler;
    this.saveLinkFlashcard = saveLinkFlashcard;
  }

  public abstract void setIsMoveView(@Nullable Boolean isMoveView);

  @Nullable
  public Boolean getIsMoveView() {
    return mIsMoveView;
  }

  public abstract void setLinkFlashcardsViewModel(
      @Nullable LinkFlashcardsViewModel linkFlashcardsViewModel);

  @Nullable
  public LinkFlashcardsViewModel getLinkFlashcardsViewModel() {
    return mLinkFlashcardsViewModel;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * returned view.
   */
  @NonNull
  public static LinkSubscriptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkSubscriptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LinkSubscriptionsPopupBinding>inflateInternal(inflater, R.layout.link_subscriptions_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static LinkSubscriptionsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LinkSubscriptionsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LinkSubscriptionsPopupBinding>inflateInternal(inflater, R.layout.link_subscriptions_popup, null, false, component);
  }

  /**
   * Wraps an already inflated link_subscriptions_popup view using the default component.
   */
  public static LinkSubscriptionsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LinkSubscriptionsPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (LinkSubscriptionsPopupBinding)bind(component, view, R.layout.link_subscriptions_popup);
  }
}
