/*
 * Declares the binding for a parent row that shows a title, a video count and an expand/collapse
 * control. It keeps the four views found in the inflated layout, along with three bindable
 * variables: count, expanded flag and title. Their setters are left to a subclass, and each getter
 * returns the last stored value, which is null until a setter runs. The static inflate and bind
 * methods create the binding for the adapter_tbs_video_detail_parent_item layout or attach it to
 * an existing view. The overloads without a component pass DataBindingUtil's default component on
 * to the deprecated overloads that take one.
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

public abstract class AdapterTbsVideoDetailParentItemBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView expandCollapseChildView;

  @NonNull
  public final ConstraintLayout mainTitleLayout;

  @NonNull
  public final CustomTextView parentTitle;

  @NonNull
  public final CustomTextView videoCount;

  @Bindable
  protected Integer mCount;

  @Bindable
  protected Boolean mIsExpanded;

  @Bindable
  protected String mTitle;

  /**
   * The subclass locates the views and passes them in. _localFieldCount tells the base class how
   * many observable local fields it must track.
   */
  protected AdapterTbsVideoDetailParentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView expandCollapseChildView,
      ConstraintLayout mainTitleLayout, CustomTextView parentTitle, CustomTextView videoCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandCollapseChildView = expandCollapseChildView;
    this.mainTitleLayout = mainTitleLayout;
    this.parentTitle = parentTitle;
    this.videoCount = videoCount;
  }

  /**
   * The implementation must store the value and schedule a rebind. Storing the field alone would
   * not update the views.
   */
  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  public abstract void setIsExpanded(@Nullable Boolean isExpanded);

  @Nullable
  public Boolean getIsExpanded() {
    return mIsExpanded;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AdapterTbsVideoDetailParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root supplies layout params, and attachToRoot true also adds the new
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTbsVideoDetailParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTbsVideoDetailParentItemBinding>inflateInternal(inflater, R.layout.adapter_tbs_video_detail_parent_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTbsVideoDetailParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTbsVideoDetailParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and no attach, so the returned view is detached and the caller must add
    // it to a parent.
    return ViewDataBinding.<AdapterTbsVideoDetailParentItemBinding>inflateInternal(inflater, R.layout.adapter_tbs_video_detail_parent_item, null, false, component);
  }

  public static AdapterTbsVideoDetailParentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterTbsVideoDetailParentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from this same layout.
    return (AdapterTbsVideoDetailParentItemBinding)bind(component, view, R.layout.adapter_tbs_video_detail_parent_item);
  }
}
