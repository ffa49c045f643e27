/*
 * Gives typed access to the seven views of the recurring task edit pop-up: a header, a radio group
 * with three radio buttons, and two action text views. The static inflate and bind overloads pass
 * the default binding component along to the long forms. The long forms ask the data binding
 * library to build the binding for this layout and cast it to this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class CustomEditRecurringTaskPopUpLayoutBinding extends ViewDataBinding {

    /**
     * Each radio button is a field of its own, alongside the group that holds it.
     */
    @NonNull
    public final RadioButton allTasksRB;
    @NonNull
    public final CustomTextView headerTv;
    @NonNull
    public final CustomTextView negativeActionButton;
    @NonNull
    public final CustomTextView positiveActionButton;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton thisAndFollowingTasksRB;
    @NonNull
    public final RadioButton thisTaskRB;

    /**
     * The parameters follow alphabetical order of view name, and each one is stored in the field
     * of the same name.
     */
    protected CustomEditRecurringTaskPopUpLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RadioButton allTasksRB, CustomTextView headerTv,
        CustomTextView negativeActionButton, CustomTextView positiveActionButton,
        RadioGroup radioGroup, RadioButton thisAndFollowingTasksRB, RadioButton thisTaskRB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.allTasksRB = allTasksRB;
        this.headerTv = headerTv;
        this.negativeActionButton = negativeActionButton;
        this.positiveActionButton = positiveActionButton;
        this.radioGroup = radioGroup;
        this.thisAndFollowingTasksRB = thisAndFollowingTasksRB;
        this.thisTaskRB = thisTaskRB;
    }

    @NonNull
    public static CustomEditRecurringTaskPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. A null root means the view cannot be
        // attached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomEditRecurringTaskPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomEditRecurringTaskPopUpLayoutBinding>inflateInternal(inflater, R.layout.custom_edit_recurring_task_pop_up_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CustomEditRecurringTaskPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomEditRecurringTaskPopUpLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is never attached here.
        return ViewDataBinding.<CustomEditRecurringTaskPopUpLayoutBinding>inflateInternal(inflater, R.layout.custom_edit_recurring_task_pop_up_layout, null, false, component);
    }

    public static CustomEditRecurringTaskPopUpLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomEditRecurringTaskPopUpLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that is already inflated from this layout instead of inflating a new one.
        return (CustomEditRecurringTaskPopUpLayoutBinding)bind(component, view, R.layout.custom_edit_recurring_task_pop_up_layout);
    }
}
