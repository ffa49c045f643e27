/*
 * Holds typed references to the four views of the outlines card layout and offers static factories
 * that either inflate that layout or attach to a view that already exists. Every inflate overload
 * ends in inflateInternal with R.layout.item_outlines_card. The overloads without a component
 * argument pass DataBindingUtil's default component, and bind does the same for views that are
 * already inflated. The view fields are set once in the constructor and are the only state this
 * class adds.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Abstract so callers depend on the typed fields while the concrete subclass handles mapping and
 * rebinding.
 */
public abstract class ItemOutlinesCardBinding extends ViewDataBinding {
  @NonNull
  public final View outlineDivider;

  @NonNull
  public final CustomTextView outlineSectionTitle;

  @NonNull
  public final CardView outlinesCard;

  @NonNull
  public final LinearLayout outlinesContainer;

  /**
   * The local field count is passed to the base class, which uses it to size its table of observed
   * fields.
   */
  protected ItemOutlinesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View outlineDivider, CustomTextView outlineSectionTitle, CardView outlinesCard,
      LinearLayout outlinesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outlineDivider = outlineDivider;
    this.outlineSectionTitle = outlineSectionTitle;
    this.outlinesCard = outlinesCard;
    this.outlinesContainer = outlinesContainer;
  }

  @NonNull
  public static ItemOutlinesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, so this call behaves the
    // same as passing that component explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOutlinesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new hierarchy is not added
    // to it.
    return ViewDataBinding.<ItemOutlinesCardBinding>inflateInternal(inflater, R.layout.item_outlines_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutlinesCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemOutlinesCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the hierarchy is inflated without parent layout params and stays
    // unattached.
    return ViewDataBinding.<ItemOutlinesCardBinding>inflateInternal(inflater, R.layout.item_outlines_card, null, false, component);
  }

  public static ItemOutlinesCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemOutlinesCardBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding class from the layout id, so the cast holds only for a view whose
    // root came from item_outlines_card.
    return (ItemOutlinesCardBinding)bind(component, view, R.layout.item_outlines_card);
  }
}
