/*
 * Declares the binding type for the study guide units layout. It exposes the included progress
 * layout binding and the units list, and holds an observable loading flag that a concrete subclass
 * applies through setIsLoading. Its static inflate and bind helpers forward to overloads that take
 * a binding component, passing DataBindingUtil's default component, and those overloads inflate or
 * bind R.layout.fragment_study_guide_units.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;

public abstract class FragmentStudyGuideUnitsBinding extends ViewDataBinding {
    @NonNull
    public final CustomBookProgressLayoutBinding bookProgressLayout;
    @NonNull
    public final RecyclerView unitsRecyclerView;
    @Bindable
    protected ObservableBoolean mIsLoading;

    /**
     * The superclass records the root and the number of observable fields the concrete subclass
     * tracks; the two views are then stored unchanged.
     */
    protected FragmentStudyGuideUnitsBinding(Object _bindingComponent, View _root, int _localFieldCount
, CustomBookProgressLayoutBinding bookProgressLayout
, RecyclerView unitsRecyclerView
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookProgressLayout = bookProgressLayout;
        this.unitsRecyclerView = unitsRecyclerView;
    }
    /**
     * Abstract so that the concrete binding decides how to store the flag and schedule its rebind;
     * getIsLoading returns whatever was last stored there, which is null before any call.
     */
    public abstract void setIsLoading(@Nullable ObservableBoolean IsLoading);
    @Nullable
    public ObservableBoolean getIsLoading() {
        return mIsLoading;
    }
    @NonNull
    public static FragmentStudyGuideUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentStudyGuideUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes null as the parent and false for attach, so the returned root is not added to any
        // view group.
        return ViewDataBinding.<FragmentStudyGuideUnitsBinding>inflateInternal(inflater, R.layout.fragment_study_guide_units, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentStudyGuideUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentStudyGuideUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentStudyGuideUnitsBinding>inflateInternal(inflater, R.layout.fragment_study_guide_units, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStudyGuideUnitsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static FragmentStudyGuideUnitsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from the units layout, since the
        // binding returned is chosen by that layout id.
        return (FragmentStudyGuideUnitsBinding)bind(bindingComponent, view, R.layout.fragment_study_guide_units);
    }
}
