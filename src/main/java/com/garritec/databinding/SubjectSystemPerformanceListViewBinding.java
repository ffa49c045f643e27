/*
 * Declares the typed handle for the subject system performance list row. It holds nine view
 * references set once by the constructor and one bindable click listener, with static factories
 * for R.layout.subject_system_performance_list_view. Two subclasses in this package fill it, one
 * plain and one named for sw600dp, and each finds a different set of views. Each passes null for
 * the views it does not find, so correctHeadingTv, incorrectHeadingTv, omittedHeadingTv and
 * performanceBarLayout are null under one of them. The no-component overloads forward to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SubjectSystemPerformanceListViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView correctHeadingTv;

  @NonNull
  public final CustomTextView divTrayUpDownText;

  /**
   * Root of the row, and the only view the header listener is attached to.
   */
  @NonNull
  public final LinearLayout divisionHeader;

  @NonNull
  public final CustomTextView divisionHeadingTv;

  @NonNull
  public final CustomTextView incorrectHeadingTv;

  @NonNull
  public final CustomTextView omittedHeadingTv;

  @NonNull
  public final CustomTextView percentileHeadingTv;

  @NonNull
  public final ImageView performanceBarImg;

  @NonNull
  public final LinearLayout performanceBarLayout;

  /**
   * Listener for taps on divisionHeader. It may be null, which leaves the header with no click
   * handler after the next pass.
   */
  @Bindable
  protected OnClickListener mHeaderOnClickListener;

  /**
   * Each subclass passes the views in this order from its slot array, and any of them may be null
   * when that subclass does not find the view.
   */
  protected SubjectSystemPerformanceListViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView correctHeadingTv, CustomTextView divTrayUpDownText,
      LinearLayout divisionHeader, CustomTextView divisionHeadingTv,
      CustomTextView incorrectHeadingTv, CustomTextView omittedHeadingTv,
      CustomTextView percentileHeadingTv, ImageView performanceBarImg,
      LinearLayout performanceBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.correctHeadingTv = correctHeadingTv;
    this.divTrayUpDownText = divTrayUpDownText;
    this.divisionHeader = divisionHeader;
    this.divisionHeadingTv = divisionHeadingTv;
    this.incorrectHeadingTv = incorrectHeadingTv;
    this.omittedHeadingTv = omittedHeadingTv;
    this.percentileHeadingTv = percentileHeadingTv;
    this.performanceBarImg = performanceBarImg;
    this.performanceBarLayout = performanceBarLayout;
  }

  public abstract void setHeaderOnClickListener(@Nullable OnClickListener headerOnClickListener);

  @Nullable
  public OnClickListener getHeaderOnClickListener() {
    return mHeaderOnClickListener;
  }

  @NonNull
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the result's concrete class depends on which of the
    // two subclasses binds the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubjectSystemPerformanceListViewBinding>inflateInternal(inflater, R.layout.subject_system_performance_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectSystemPerformanceListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return ViewDataBinding.<SubjectSystemPerformanceListViewBinding>inflateInternal(inflater, R.layout.subject_system_performance_list_view, null, false, component);
  }

  public static SubjectSystemPerformanceListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubjectSystemPerformanceListViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout, looked up by the layout id given here.
    return (SubjectSystemPerformanceListViewBinding)bind(component, view, R.layout.subject_system_performance_list_view);
  }
}
