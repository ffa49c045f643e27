/*
 * Defines the typed handle for the overdue tasks dialog layout. Six views are exposed as fields,
 * and two bindable variables hold an ObservableInt task count and an ObservableBoolean loading
 * flag; the subclass implements their setters. Callers inflate or bind through the static
 * factories, then pass observables to the setters, and later set calls on those observables drive
 * the views' visibility. The getters only return the last object handed to each setter.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyPlannerOverdueTasksDialogBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView closeIcon;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final CustomTextView moreIcon;

    @NonNull
    public final LinearLayout noOverdueTasksLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView topBar;

    /**
     * Written by the subclass setter. Assigning it directly would skip listener registration, the
     * dirty bit and the rebind.
     */
    @Bindable
    protected ObservableInt mOverdueTasksCount;

    /**
     * Same rule as the count: change it through setIsLoading, not by assignment.
     */
    @Bindable
    protected ObservableBoolean mIsLoading;

    /**
     * _localFieldCount sizes the table of observed objects; the dialog implementation passes 2,
     * one slot per observable variable.
     */
    protected StudyPlannerOverdueTasksDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView closeIcon, LinearLayout headerLayout,
            CustomTextView moreIcon, LinearLayout noOverdueTasksLayout, RecyclerView recyclerView,
            CustomTextView topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.moreIcon = moreIcon;
        this.noOverdueTasksLayout = noOverdueTasksLayout;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    /**
     * Implementations observe the given object, so a later set on it triggers a rebind. Passing
     * null stops observing, and the views then show the no-overdue-tasks state.
     */
    public abstract void setOverdueTasksCount(@Nullable ObservableInt overdueTasksCount);

    @Nullable
    public ObservableInt getOverdueTasksCount() {
        return mOverdueTasksCount;
    }

    /**
     * A null flag is read as not loading.
     */
    public abstract void setIsLoading(@Nullable ObservableBoolean isLoading);

    @Nullable
    public ObservableBoolean getIsLoading() {
        return mIsLoading;
    }

    /**
     * Even when attachToRoot is false, root supplies the layout params for the dialog's root view.
     */
    @NonNull
    public static StudyPlannerOverdueTasksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static StudyPlannerOverdueTasksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyPlannerOverdueTasksDialogBinding>inflateInternal(inflater, R.layout.study_planner_overdue_tasks_dialog, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static StudyPlannerOverdueTasksDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static StudyPlannerOverdueTasksDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<StudyPlannerOverdueTasksDialogBinding>inflateInternal(inflater, R.layout.study_planner_overdue_tasks_dialog, null, false, component);
    }

    /**
     * The view must come from study_planner_overdue_tasks_dialog; the layout id selects the
     * binding class the library builds.
     */
    public static StudyPlannerOverdueTasksDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static StudyPlannerOverdueTasksDialogBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (StudyPlannerOverdueTasksDialogBinding)bind(component, view, R.layout.study_planner_overdue_tasks_dialog);
    }
}
