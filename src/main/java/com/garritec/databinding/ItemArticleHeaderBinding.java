/*
 * Declares the typed binding for the item_article_header layout. It exposes three views: the icon,
 * the item ConstraintLayout and the title. It also holds three nullable bindable variables whose
 * setters a subclass must implement. The static inflate and bind factories go through
 * ViewDataBinding for this layout id, using DataBindingUtil's default component unless a
 * deprecated overload passes one. Callers set the variables afterwards, and the concrete subclass
 * turns those values into view updates.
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

public abstract class ItemArticleHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View articleHeaderIcon;

  @NonNull
  public final ConstraintLayout articleHeaderItemLayout;

  @NonNull
  public final CustomTextView headerTitle;

  /**
   * Stays null until its setter runs, so readers of getIsInArticleDetailsScreen must handle null
   * rather than assume false.
   */
  @Bindable
  protected Boolean mIsInArticleDetailsScreen;

  @Bindable
  protected Boolean mIsCurrentlyViewing;

  @Bindable
  protected Integer mLevel;

  /**
   * Receives views the subclass has already located; _localFieldCount is passed on unchanged to
   * ViewDataBinding.
   */
  protected ItemArticleHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View articleHeaderIcon, ConstraintLayout articleHeaderItemLayout,
      CustomTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleHeaderIcon = articleHeaderIcon;
    this.articleHeaderItemLayout = articleHeaderItemLayout;
    this.headerTitle = headerTitle;
  }

  /**
   * Abstract so the concrete binding can both store the value and schedule a view refresh; the
   * getter below only reads the stored field.
   */
  public abstract void setIsInArticleDetailsScreen(@Nullable Boolean isInArticleDetailsScreen);

  @Nullable
  public Boolean getIsInArticleDetailsScreen() {
    return mIsInArticleDetailsScreen;
  }

  public abstract void setIsCurrentlyViewing(@Nullable Boolean isCurrentlyViewing);

  @Nullable
  public Boolean getIsCurrentlyViewing() {
    return mIsCurrentlyViewing;
  }

  public abstract void setLevel(@Nullable Integer level);

  @Nullable
  public Integer getLevel() {
    return mLevel;
  }

  /**
   * Uses DataBindingUtil's default component; with attachToRoot false and a non-null root,
   * LayoutInflater uses root only for layout params.
   */
  @NonNull
  public static ItemArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleHeaderBinding>inflateInternal(inflater, R.layout.item_article_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply and the view is not attached
   * anywhere.
   */
  @NonNull
  public static ItemArticleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemArticleHeaderBinding>inflateInternal(inflater, R.layout.item_article_header, null, false, component);
  }

  public static ItemArticleHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from item_article_header and casts the library's result to this
   * type.
   */
  @Deprecated
  public static ItemArticleHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleHeaderBinding)bind(component, view, R.layout.item_article_header);
  }
}
