/*
 * Declares the views and the view-model variable of the search-results layout, leaving the binding
 * logic to a subclass. Static inflate and bind methods build an instance either from the
 * search_results_layout resource or from an already inflated view. The overloads without a
 * component fill in DataBindingUtil's default component and then delegate to the deprecated
 * overloads that take one.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.MedicalLibraryDashboardViewModel;

public abstract class SearchResultsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View dividerLineEnd;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final CustomTextView searchResultsCountTextView;

    /**
     * Filled by the subclass's setViewModel; null until that is called.
     */
    @Bindable
    protected MedicalLibraryDashboardViewModel mViewModel;

    /**
     * Subclasses pass views already pulled from the mapped layout; _localFieldCount is how many
     * observable fields the subclass tracks.
     */
    protected SearchResultsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View dividerLineEnd, RecyclerView searchRecyclerView, CustomTextView searchResultsCountTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerLineEnd = dividerLineEnd;
        this.searchRecyclerView = searchRecyclerView;
        this.searchResultsCountTextView = searchResultsCountTextView;
    }

    public abstract void setViewModel(@Nullable MedicalLibraryDashboardViewModel viewModel);

    @Nullable
    public MedicalLibraryDashboardViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SearchResultsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<SearchResultsLayoutBinding>inflateInternal(inflater, R.layout.search_results_layout, root, attachToRoot, component
        );
    }

    @NonNull
    @Deprecated
    public static SearchResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree.
        return ViewDataBinding.<SearchResultsLayoutBinding>inflateInternal(inflater, R.layout.search_results_layout, null, false, component
        );
    }

    @NonNull
    public static SearchResultsLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of an inflated search_results_layout; the deprecated overload casts the
     * result to this type.
     */
    public static SearchResultsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchResultsLayoutBinding)bind(component, view, R.layout.search_results_layout);
    }
}
