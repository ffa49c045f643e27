/*
 * Gives direct access to the views of a notebook row: two CustomTextView icons, the note title
 * text, three nested LinearLayouts and a divider view. The subclass passes in the views, and the
 * constructor stores each one in a public final field. The static inflate and bind overloads
 * produce the binding for the notebook_by_subscription layout, using DataBindingUtil's default
 * component when none is given. No bindable values are declared, so callers fill the views
 * themselves through these fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

import com.garritec.customcontrol.customviews.CustomTextView;

import com.garritec.R;

/**
 * Binding for notebook_by_subscription, one notebook row of a subscription: parent/child icons,
 * the note title and a divider.
 */
public abstract class NotebookBySubscriptionBinding extends ViewDataBinding {
  /**
   * The icon is held as a CustomTextView, so it is updated as text, not as an image.
   */
  @NonNull
  public final CustomTextView childIcon;

  /**
   * A plain View, typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerLineStartingDeck;

  @NonNull
  public final CustomTextView noteTitleTextView;

  /**
   * Fields are final and set once in the constructor, so they always point at the views of this
   * one inflated row.
   */
  @NonNull
  public final LinearLayout notebookParentItemLayout;

  @NonNull
  public final LinearLayout notebookTitleLayout;

  @NonNull
  public final LinearLayout notebookTitleTextViewLayout;

  @NonNull
  public final CustomTextView parentIcon;

  /**
   * The parameter order must match what the subclass passes from its bindings array; swapping two
   * views of the same type would compile but bind the wrong views.
   */
  protected NotebookBySubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView childIcon, View dividerLineStartingDeck,
      CustomTextView noteTitleTextView, LinearLayout notebookParentItemLayout,
      LinearLayout notebookTitleLayout, LinearLayout notebookTitleTextViewLayout,
      CustomTextView parentIcon) {
    // The superclass is set up first, and only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.dividerLineStartingDeck = dividerLineStartingDeck;
    this.noteTitleTextView = noteTitleTextView;
    this.notebookParentItemLayout = notebookParentItemLayout;
    this.notebookTitleLayout = notebookTitleLayout;
    this.notebookTitleTextViewLayout = notebookTitleTextViewLayout;
    this.parentIcon = parentIcon;
  }

  @NonNull
  public static NotebookBySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the row is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookBySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotebookBySubscriptionBinding>inflateInternal(inflater, R.layout.notebook_by_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static NotebookBySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotebookBySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a row with no parent, for callers such as list adapters that attach it later.
    return ViewDataBinding.<NotebookBySubscriptionBinding>inflateInternal(inflater, R.layout.notebook_by_subscription, null, false, component);
  }

  public static NotebookBySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotebookBySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for the view; the result is cast to this
    // type.
    return (NotebookBySubscriptionBinding)bind(component, view, R.layout.notebook_by_subscription);
  }
}
