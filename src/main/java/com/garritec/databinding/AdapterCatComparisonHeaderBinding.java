/*
 * Holds the two value-column text views of the category comparison header row and creates the
 * binding, either by inflating the adapter_cat_comparison_header layout or by attaching to a view
 * already inflated from it. Each inflate and bind overload without a component passes the default
 * data binding component to its component-taking overload.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The Class AdapterCatComparisonHeaderBinding. Binding class containing the views for the header column in the cat comparison list
 */
public abstract class AdapterCatComparisonHeaderBinding extends ViewDataBinding {
    // TextViews
    @NonNull
    public final CustomTextView catColumn;
    @NonNull
    public final CustomTextView selfAssessmentColumn;


    /**
     * Called by a concrete subclass, which finds the two views in the inflated layout and passes
     * them here to be kept as final public fields.
     */
    protected AdapterCatComparisonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView catColumn
        , CustomTextView selfAssessmentColumn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.catColumn = catColumn;
        this.selfAssessmentColumn = selfAssessmentColumn;
    }

    @NonNull
  public static AdapterCatComparisonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root; when attachToRoot is false, root only supplies layout parameters and the
    // row is not added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterCatComparisonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCatComparisonHeaderBinding>inflateInternal(inflater, R.layout.adapter_cat_comparison_header, root, attachToRoot, component);
  }
  @NonNull
  public static AdapterCatComparisonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterCatComparisonHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the row is inflated detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<AdapterCatComparisonHeaderBinding>inflateInternal(inflater, R.layout.adapter_cat_comparison_header, null, false, component);
  }
  @NonNull
  public static AdapterCatComparisonHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static AdapterCatComparisonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from the adapter_cat_comparison_header
    // layout.
    return (AdapterCatComparisonHeaderBinding)bind(component, view, R.layout.adapter_cat_comparison_header);
  }
}
