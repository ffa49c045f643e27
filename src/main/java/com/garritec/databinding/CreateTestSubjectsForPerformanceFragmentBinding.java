/*
 * Holds typed references to the views of the create_test_subjects_for_performance_fragment layout,
 * plus the view model bound to that layout. Callers get an instance in one of two ways: an inflate
 * overload inflates the layout, or bind wraps a view that is already inflated. Both paths go
 * through ViewDataBinding, which builds the concrete subclass. That subclass passes the views to
 * the constructor and implements the abstract setter, which stores the view model in the field the
 * getter reads.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.CreateTestSubjectsForPerformanceViewModelKotlin;

abstract public class CreateTestSubjectsForPerformanceFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLinearLayout;
    @NonNull
    public final CustomTextView backTextView;
    @NonNull
    public final CustomTextView closeBtn;
    @NonNull
    public final AppCompatTextView divisionTextView;
    @NonNull
    public final CustomTextView errorIcon;
    @NonNull
    public final CustomTextView errorMessage;
    @NonNull
    public final CustomTextView headerTextView;
    @NonNull
    public final CustomTextView leftArrowIcon;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final RecyclerView questionPoolListView;
    @NonNull
    public final AppCompatTextView systemsTextView;
    @Bindable
    protected CreateTestSubjectsForPerformanceViewModelKotlin mCreateTestSubjectsForPerformanceViewModel;

    /**
     * Stores each view in its public final field. The subclass chooses which view it passes for
     * each parameter, so its argument order must follow this parameter list exactly.
     */
    protected CreateTestSubjectsForPerformanceFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout backLinearLayout, CustomTextView backTextView,
            CustomTextView closeBtn, AppCompatTextView divisionTextView, CustomTextView errorIcon,
            CustomTextView errorMessage, CustomTextView headerTextView, CustomTextView leftArrowIcon,
            AppCompatButton nextButton, RecyclerView questionPoolListView, AppCompatTextView systemsTextView) {
        // _localFieldCount tells the base class how many observable fields it has to watch for
        // this layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLinearLayout = backLinearLayout;
        this.backTextView = backTextView;
        this.closeBtn = closeBtn;
        this.divisionTextView = divisionTextView;
        this.errorIcon = errorIcon;
        this.errorMessage = errorMessage;
        this.headerTextView = headerTextView;
        this.leftArrowIcon = leftArrowIcon;
        this.nextButton = nextButton;
        this.questionPoolListView = questionPoolListView;
        this.systemsTextView = systemsTextView;
    }

    /**
     * Implemented by the concrete binding; a null view model is accepted.
     */
    public abstract void setCreateTestSubjectsForPerformanceViewModel(
            @Nullable CreateTestSubjectsForPerformanceViewModelKotlin CreateTestSubjectsForPerformanceViewModel);

    @Nullable
    public CreateTestSubjectsForPerformanceViewModelKotlin getCreateTestSubjectsForPerformanceViewModel() {
        // Returns whatever the setter last stored, or null if nothing has been set.
        return mCreateTestSubjectsForPerformanceViewModel;
    }

    @NonNull
    public static CreateTestSubjectsForPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component; root and attachToRoot keep their usual
        // LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateTestSubjectsForPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates this one layout resource. When attachToRoot is false, root only supplies
        // layout parameters and the new view is not added to it.
        return ViewDataBinding.<CreateTestSubjectsForPerformanceFragmentBinding>inflateInternal(inflater, R.layout.create_test_subjects_for_performance_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CreateTestSubjectsForPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default binding component and inflates without any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateTestSubjectsForPerformanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false mean the returned root view has no parent and gets no layout
        // parameters from one.
        return ViewDataBinding.<CreateTestSubjectsForPerformanceFragmentBinding>inflateInternal(inflater, R.layout.create_test_subjects_for_performance_fragment, null, false, component);
    }

    public static CreateTestSubjectsForPerformanceFragmentBinding bind(@NonNull View view) {
        // The view must be the root of this layout. The default binding component is used.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateTestSubjectsForPerformanceFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the base class which binding to build for the view; the result is
        // cast to this type.
        return (CreateTestSubjectsForPerformanceFragmentBinding)bind(component, view, R.layout.create_test_subjects_for_performance_fragment);
    }
}
