/*
 * Declares the binding for the article content header layout, exposing the headerTitle text view
 * and a nullable isCurrentlyViewing value while leaving the setter abstract for a subclass. The
 * static inflate and bind methods all target item_article_content_header, using DataBindingUtil's
 * default component when the caller gives none.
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

public abstract class ItemArticleContentHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView headerTitle;

  /**
   * Null is allowed; ItemArticleContentHeaderBindingImpl treats null as false.
   */
  @Bindable
  protected Boolean mIsCurrentlyViewing;

  protected ItemArticleContentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomTextView headerTitle) {
    // _localFieldCount is the number of observable slots the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  public abstract void setIsCurrentlyViewing(@Nullable Boolean isCurrentlyViewing);

  @Nullable
  public Boolean getIsCurrentlyViewing() {
    return mIsCurrentlyViewing;
  }

  @NonNull
  public static ItemArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and otherwise behaves like the four-argument overload; when
    // attachToRoot is true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemArticleContentHeaderBinding>inflateInternal(inflater, R.layout.item_article_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemArticleContentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemArticleContentHeaderBinding>inflateInternal(inflater, R.layout.item_article_content_header, null, false, component);
  }

  public static ItemArticleContentHeaderBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemArticleContentHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemArticleContentHeaderBinding)bind(component, view, R.layout.item_article_content_header);
  }
}
