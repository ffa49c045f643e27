/*
 * Defines the typed handle for the weekday selection item layout. Four views from the inflated
 * layout are exposed as final fields. Static factories either inflate the layout or attach to a
 * view already inflated from it. The overloads without a component argument pass DataBindingUtil's
 * default component and delegate to the overloads that take one, which hand the layout id to the
 * ViewDataBinding base. The layout declares no variables, so callers only read the view fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * Abstract so that a subclass, which finds the layout's views, can supply the view references
 * through the protected constructor.
 */
public abstract class StudyPlannerFrequencyWeekdaySelectionItemViewBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView txtDescription;

    @NonNull
    public final CustomTextView txtHeading;

    @NonNull
    public final CustomTextView txtNameOfTheView;

    @NonNull
    public final View viewUnderLine;

    /**
     * All view arguments must come from one inflated copy of the layout. _localFieldCount is the
     * number of observed-object slots the subclass tracks; the implementation in this package
     * passes zero.
     */
    protected StudyPlannerFrequencyWeekdaySelectionItemViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView txtDescription, CustomTextView txtHeading,
            CustomTextView txtNameOfTheView, View viewUnderLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtDescription = txtDescription;
        this.txtHeading = txtHeading;
        this.txtNameOfTheView = txtNameOfTheView;
        this.viewUnderLine = viewUnderLine;
    }

    /**
     * Even when attachToRoot is false, root supplies the layout params the inflated root view is
     * created with. It is only attached to root when attachToRoot is true.
     */
    @NonNull
    public static StudyPlannerFrequencyWeekdaySelectionItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static StudyPlannerFrequencyWeekdaySelectionItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<StudyPlannerFrequencyWeekdaySelectionItemViewBinding>inflateInternal(inflater, R.layout.study_planner_frequency_weekday_selection_item_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root view gets no layout params from a
     * container.
     */
    @NonNull
    public static StudyPlannerFrequencyWeekdaySelectionItemViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static StudyPlannerFrequencyWeekdaySelectionItemViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StudyPlannerFrequencyWeekdaySelectionItemViewBinding>inflateInternal(inflater, R.layout.study_planner_frequency_weekday_selection_item_view, null, false, component);
    }

    /**
     * The view must be the root of a layout inflated from
     * study_planner_frequency_weekday_selection_item_view. The layout id tells the library which
     * binding class to build for it.
     */
    public static StudyPlannerFrequencyWeekdaySelectionItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static StudyPlannerFrequencyWeekdaySelectionItemViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (StudyPlannerFrequencyWeekdaySelectionItemViewBinding)bind(component, view, R.layout.study_planner_frequency_weekday_selection_item_view);
    }
}
