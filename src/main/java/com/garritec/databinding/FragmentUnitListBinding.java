package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.viewmodel.SyllabusViewModel;

/**
 * Base binding for the unit list layout. It holds its views and the lesson counts and view model
 * it displays; FragmentUnitListBindingImpl carries the binding logic.
 */
public abstract class FragmentUnitListBinding extends ViewDataBinding {

    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView bookProgress;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bookProgressLayout;
    @NonNull
    public final android.widget.ProgressBar bookProgressbar;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView continueLesson;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView lessonComplete;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final android.view.View searchViewUnderline;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView tvNoSearchResults;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView unitRecyclerview;
    /**
     * Changing these through the abstract setters marks them dirty and schedules a rebind. Writing
     * the fields directly does neither.
     */
    @Bindable
    protected int mCompletedLessons;
    @Bindable
    protected int mTotalLessons;
    @Bindable
    protected SyllabusViewModel mViewModel;

    /**
     * _localFieldCount is the number of observables the subclass tracks. The view arguments arrive
     * already cast from the mapped bindings array.
     */
    protected FragmentUnitListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.garritec.customcontrol.customviews.CustomTextView bookProgress
        , androidx.constraintlayout.widget.ConstraintLayout bookProgressLayout
        , android.widget.ProgressBar bookProgressbar
        , com.garritec.customcontrol.customviews.CustomTextView continueLesson
        , com.garritec.customcontrol.customviews.CustomTextView lessonComplete
        , androidx.appcompat.widget.SearchView searchView
        , android.view.View searchViewUnderline
        , com.garritec.customcontrol.customviews.CustomTextView tvNoSearchResults
        , androidx.recyclerview.widget.RecyclerView unitRecyclerview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookProgress = bookProgress;
        this.bookProgressLayout = bookProgressLayout;
        this.bookProgressbar = bookProgressbar;
        this.continueLesson = continueLesson;
        this.lessonComplete = lessonComplete;
        this.searchView = searchView;
        this.searchViewUnderline = searchViewUnderline;
        this.tvNoSearchResults = tvNoSearchResults;
        this.unitRecyclerview = unitRecyclerview;
    }
    /**
     * The value is applied as the progress of bookProgressbar and as the first number in "c/t
     * Lessons Complete".
     */
    public abstract void setCompletedLessons(int CompletedLessons);
    public int getCompletedLessons() {
        return mCompletedLessons;
    }
    /**
     * The value becomes the progress bar maximum. It is also the second number in the completion
     * text, so 3 and 10 show "3/10 Lessons Complete".
     */
    public abstract void setTotalLessons(int TotalLessons);
    public int getTotalLessons() {
        return mTotalLessons;
    }
    /**
     * A null view model hides the loading container, because its loading flag then reads as false.
     */
    public abstract void setViewModel(@Nullable SyllabusViewModel ViewModel);
    @Nullable
    public SyllabusViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Inflates the view hierarchy represented by this Binding object without a parent,
     * using the default binding component.
     * @return The newly inflated instance of this binding
     */
    @NonNull
    public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload that takes a component, with the process-wide
        // default.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding object without a parent,
     * using the provided binding component.
     *
     * @param bindingComponent The binding component to bind to the newly created instance.
     *
     * @return The newly inflated instance of this binding
     */
    @Deprecated
    @NonNull
    public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout params of the root are not resolved against a container.
        return ((FragmentUnitListBinding)ViewDataBinding.inflateInternal(inflater, com.garritec.R.layout.fragment_unit_list, null, false, bindingComponent));
    }
    /**
     * Inflates a {@link FragmentUnitListBinding} into the {@link ViewGroup} provided
     * @param inflater The layout inflater used to create the view
     * @param attachToParent True to attach the view to the passed {@link ViewGroup}, false otherwise
     * @return the newly inflated {@link FragmentUnitListBinding} instance
     */
    @NonNull
    public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a {@link FragmentUnitListBinding} into the {@link ViewGroup} provided
     * @param inflater The layout inflater used to create the view
     * @param attachToParent True to attach the view to the passed {@link ViewGroup}, false otherwise
     * @param bindingComponent The binding component to use
     * @return the newly inflated {@link FragmentUnitListBinding} instance
     */
    @Deprecated
    @NonNull
    public static FragmentUnitListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((FragmentUnitListBinding)ViewDataBinding.inflateInternal(inflater, com.garritec.R.layout.fragment_unit_list, viewGroup, attachToParent, bindingComponent));
    }
    /**
     * This binds the {@link View} provided to a {@link FragmentUnitListBinding}
     * by using the default binding component
     * @param view The view to bind
     * @return The {@link FragmentUnitListBinding} instance
     */
    @Nullable
    public static FragmentUnitListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This binds the {@link View} provided to a {@link FragmentUnitListBinding}
     * @param bindingComponent The binding component to bind to the {@link FragmentUnitListBinding} instance
     * @param view The view to bind
     * @return The {@link FragmentUnitListBinding} instance
     */
    @Deprecated
    @Nullable
    public static FragmentUnitListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns null when the view is not the root of fragment_unit_list.
        return (FragmentUnitListBinding)bind(bindingComponent, view, com.garritec.R.layout.fragment_unit_list);
    }
}
