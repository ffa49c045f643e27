/*
 * Gives typed access to the eight views of the duration selection layout: a header text, two
 * number pickers with their labels, two action buttons and the layout that holds the pickers.
 * Instances come from the static inflate and bind methods. Their short forms pass the default
 * binding component to the long forms, and the long forms ask the data binding library to build
 * the binding for this layout resource and cast it to this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class CustomDurationSelectionLayoutBinding extends ViewDataBinding {

    /**
     * Every view field is final, set once in the constructor and declared non-null.
     */
    @NonNull
    public final CustomTextView headerTv;
    @NonNull
    public final NumberPicker hourPicker;
    @NonNull
    public final CustomTextView hoursLabel;
    @NonNull
    public final CustomTextView minutesLabel;
    @NonNull
    public final NumberPicker minutesPicker;
    @NonNull
    public final TextView negativeActionButton;
    @NonNull
    public final TextView positiveActionButton;
    @NonNull
    public final LinearLayout timePickerLayout;

    /**
     * The parameters come in alphabetical order of view name rather than layout order, and each
     * one is stored in the field of the same name.
     */
    protected CustomDurationSelectionLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTextView headerTv, NumberPicker hourPicker,
        CustomTextView hoursLabel, CustomTextView minutesLabel, NumberPicker minutesPicker,
        TextView negativeActionButton, TextView positiveActionButton, LinearLayout timePickerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTv = headerTv;
        this.hourPicker = hourPicker;
        this.hoursLabel = hoursLabel;
        this.minutesLabel = minutesLabel;
        this.minutesPicker = minutesPicker;
        this.negativeActionButton = negativeActionButton;
        this.positiveActionButton = positiveActionButton;
        this.timePickerLayout = timePickerLayout;
    }

    @NonNull
    public static CustomDurationSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomDurationSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomDurationSelectionLayoutBinding>inflateInternal(inflater, R.layout.custom_duration_selection_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CustomDurationSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomDurationSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the returned root is not attached to anything.
        return ViewDataBinding.<CustomDurationSelectionLayoutBinding>inflateInternal(inflater, R.layout.custom_duration_selection_layout, null, false, component);
    }

    public static CustomDurationSelectionLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomDurationSelectionLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds to a view that is already inflated from this layout instead of creating one.
        return (CustomDurationSelectionLayoutBinding)bind(component, view, R.layout.custom_duration_selection_layout);
    }
}
