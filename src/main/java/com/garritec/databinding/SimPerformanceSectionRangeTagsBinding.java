/*
 * Declares the base binding for the sim_performance_section_range_tags layout, holding its two
 * views as public final fields. Static inflate and bind overloads either take a component or fill
 * in DataBindingUtil's default one. All of them then delegate to ViewDataBinding with this
 * layout's resource id, and a concrete subclass supplies the mapped views.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class SimPerformanceSectionRangeTagsBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view array.
   */
  public final CustomTextView borderLineTv;

  public final LinearLayout sectionRangeMaster;

  /**
   * _localFieldCount is the number of observable variables the subclass registers. Zero for a
   * layout with none.
   */
  protected SimPerformanceSectionRangeTagsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomTextView borderLineTv, LinearLayout sectionRangeMaster) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLineTv = borderLineTv;
    this.sectionRangeMaster = sectionRangeMaster;
  }

  /**
   * attachToRoot has the usual LayoutInflater meaning: when true, the inflated tree is added to
   * root.
   */
  public static SimPerformanceSectionRangeTagsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimPerformanceSectionRangeTagsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast result is this layout's binding type, chosen by the layout resource id.
    return ViewDataBinding.<SimPerformanceSectionRangeTagsBinding>inflateInternal(inflater, R.layout.sim_performance_section_range_tags, root, attachToRoot, component);
  }

  public static SimPerformanceSectionRangeTagsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimPerformanceSectionRangeTagsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<SimPerformanceSectionRangeTagsBinding>inflateInternal(inflater, R.layout.sim_performance_section_range_tags, null, false, component);
  }

  /**
   * Builds a binding for a view that was already inflated from this layout.
   */
  public static SimPerformanceSectionRangeTagsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimPerformanceSectionRangeTagsBinding bind(View view,
      Object component) {
    return (SimPerformanceSectionRangeTagsBinding)bind(component, view, R.layout.sim_performance_section_range_tags);
  }
}
