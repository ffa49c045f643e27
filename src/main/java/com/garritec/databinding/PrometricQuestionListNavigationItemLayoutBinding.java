/*
 * Holds the view of the question-list navigation item layout, whose only bound view is an
 * ExpandableListView exposed as a final field. The static inflate and bind overloads all go
 * through ViewDataBinding with R.layout.prometric_question_list_navigation_item_layout. The
 * component-taking overloads are deprecated, and the others fill in DataBindingUtil's default
 * component.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class PrometricQuestionListNavigationItemLayoutBinding extends ViewDataBinding {


    /**
     * The single view is handed in by the subclass, which finds it at slot 0 of its bindings
     * array.
     */
    protected PrometricQuestionListNavigationItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ExpandableListView expandableListView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableListView = expandableListView;
    }
    @NonNull
    public final android.widget.ExpandableListView expandableListView;

    /**
     * With attachToRoot true the inflated list is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static PrometricQuestionListNavigationItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PrometricQuestionListNavigationItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PrometricQuestionListNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_question_list_navigation_item_layout, root, attachToRoot, component);
    }
    /**
     * No parent is used, so the caller must attach getRoot() itself before the list is shown.
     */
    @NonNull
    public static PrometricQuestionListNavigationItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PrometricQuestionListNavigationItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PrometricQuestionListNavigationItemLayoutBinding>inflateInternal(inflater, R.layout.prometric_question_list_navigation_item_layout, null, false, component);
    }
    /**
     * Wraps a view already inflated from this layout instead of inflating a new one; the result is
     * cast to this type.
     */
    @NonNull
    public static PrometricQuestionListNavigationItemLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PrometricQuestionListNavigationItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PrometricQuestionListNavigationItemLayoutBinding)bind(component, view, R.layout.prometric_question_list_navigation_item_layout);
    }
}
