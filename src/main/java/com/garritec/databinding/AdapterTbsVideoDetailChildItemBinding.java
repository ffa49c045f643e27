/*
 * Declares the views and the bindable title of the video-detail child item layout, and offers
 * static inflate and bind helpers that all resolve to that one layout resource. Callers get a
 * concrete subclass back from the library. setTitle is left abstract so that the subclass can mark
 * the title dirty and rebind, while getTitle simply returns the stored value.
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

public abstract class AdapterTbsVideoDetailChildItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout childLayout;

  @NonNull
  public final CustomTextView childTitle;

  @NonNull
  public final CustomTextView lecturePlayingIndicator;

  /**
   * Holds the last value passed to setTitle. The value may be null.
   */
  @Bindable
  protected String mTitle;

  protected AdapterTbsVideoDetailChildItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout childLayout, CustomTextView childTitle,
      CustomTextView lecturePlayingIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childLayout = childLayout;
    this.childTitle = childTitle;
    this.lecturePlayingIndicator = lecturePlayingIndicator;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static AdapterTbsVideoDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. attachToRoot decides whether the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTbsVideoDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterTbsVideoDetailChildItemBinding>inflateInternal(inflater, R.layout.adapter_tbs_video_detail_child_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTbsVideoDetailChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTbsVideoDetailChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<AdapterTbsVideoDetailChildItemBinding>inflateInternal(inflater, R.layout.adapter_tbs_video_detail_child_item, null, false, component);
  }

  @NonNull
  public static AdapterTbsVideoDetailChildItemBinding bind(@NonNull View view) {
    // Binds an existing view that was inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterTbsVideoDetailChildItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterTbsVideoDetailChildItemBinding)bind(component, view, R.layout.adapter_tbs_video_detail_child_item);
  }
}
