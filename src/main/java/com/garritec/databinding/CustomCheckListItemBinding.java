/*
 * Exposes the label and checkbox of the check-list item layout as fields and offers static ways to
 * inflate that layout or to attach to a view that is already inflated. The short inflate and bind
 * overloads pass the default binding component to the longer ones. The longer ones hand the layout
 * resource to the data binding library and cast its result to this type.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class CustomCheckListItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView checkboxLabel;
    @NonNull
    public final CheckBox filtersCheckBox;

    /**
     * Receives the two views already located by the concrete binding and passes the root and local
     * field count up unchanged.
     */
    protected CustomCheckListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView checkboxLabel, CheckBox filtersCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkboxLabel = checkboxLabel;
        this.filtersCheckBox = filtersCheckBox;
    }

    @NonNull
    public static CustomCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root. When root is null there is nothing
        // to attach to.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomCheckListItemBinding>inflateInternal(inflater, R.layout.custom_check_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CustomCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomCheckListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so the view is not attached and no parent layout parameters apply.
        // The caller adds the returned root itself.
        return ViewDataBinding.<CustomCheckListItemBinding>inflateInternal(inflater, R.layout.custom_check_list_item, null, false, component);
    }

    public static CustomCheckListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomCheckListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to an existing view instead of inflating a new one.
        return (CustomCheckListItemBinding)bind(component, view, R.layout.custom_check_list_item);
    }
}
