/*
 * Defines the typed handle for a task list header row. Five views are exposed as fields, and one
 * StudyPlannerDateHeader variable supplies the date text, duration text, day flags and
 * subscription ids shown in them. Callers inflate or bind the row through the static factories,
 * then pass each row's header to setItem, and the subclass schedules the view updates from there.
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
import com.garritec.bean.StudyPlannerDateHeader;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyPlannerTaskListHeaderItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView dayOffIcon;

    @NonNull
    public final CustomTextView dayStringTv;

    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView moreIcon;

    @NonNull
    public final CustomTextView timeDurationTv;

    /**
     * Set through setItem. The binding does not observe fields inside this object, so a header
     * changed in place needs setItem to be called again.
     */
    @Bindable
    protected StudyPlannerDateHeader mItem;

    /**
     * The subclass passes zero observed slots, because the item is held as a plain object.
     */
    protected StudyPlannerTaskListHeaderItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView dayOffIcon, CustomTextView dayStringTv, View divider,
            CustomTextView moreIcon, CustomTextView timeDurationTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayOffIcon = dayOffIcon;
        this.dayStringTv = dayStringTv;
        this.divider = divider;
        this.moreIcon = moreIcon;
        this.timeDurationTv = timeDurationTv;
    }

    /**
     * Null is accepted; the row then shows no date or duration text, hides the day icon, and keeps
     * the duration and more icon visible.
     */
    public abstract void setItem(@Nullable StudyPlannerDateHeader item);

    @Nullable
    public StudyPlannerDateHeader getItem() {
        return mItem;
    }

    /**
     * Even when attachToRoot is false, root supplies the layout params for the row's root view.
     */
    @NonNull
    public static StudyPlannerTaskListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static StudyPlannerTaskListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<StudyPlannerTaskListHeaderItemBinding>inflateInternal(inflater, R.layout.study_planner_task_list_header_item, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view gets no layout params from a container.
     */
    @NonNull
    public static StudyPlannerTaskListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static StudyPlannerTaskListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<StudyPlannerTaskListHeaderItemBinding>inflateInternal(inflater, R.layout.study_planner_task_list_header_item, null, false, component);
    }

    /**
     * The view must come from study_planner_task_list_header_item; the layout id selects the
     * binding class the library builds.
     */
    public static StudyPlannerTaskListHeaderItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    public static StudyPlannerTaskListHeaderItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (StudyPlannerTaskListHeaderItemBinding)bind(component, view, R.layout.study_planner_task_list_header_item);
    }
}
