/*
 * Base binding for the reset layout. It holds the seven views with ids as public final fields,
 * stores the @Bindable variables that a concrete subclass sets through the abstract setters, and
 * offers static inflate and bind entry points. Every inflate overload ends in inflateInternal with
 * R.layout.reset, and every bind overload ends in the base bind with the same layout. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.fragment.ResetFragmentKotlin;
import com.garritec.viewmodel.ResetViewModelKotlin;

public abstract class ResetBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and never reassigned.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final CustomTextView errorMsg;

    @NonNull
    public final FrameLayout progress;

    @NonNull
    public final Button resetBtn;

    @NonNull
    public final CustomTextView resetMsg;

    @NonNull
    public final LinearLayout resetOptionsLayout;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Variables the layout reads. Each is null until its abstract setter, implemented by the
     * subclass, stores a value. The getters below only return these fields.
     */
    @Bindable
    protected ObservableBoolean mErrMessageVisibility;

    @Bindable
    protected ObservableBoolean mResetButtonEnabling;

    @Bindable
    protected String mResetButtonText;

    @Bindable
    protected ObservableBoolean mResetButtonVisibility;

    @Bindable
    protected ObservableField<String> mResetErrorMessage;

    @Bindable
    protected ResetFragmentKotlin mResetFragment;

    @Bindable
    protected ResetViewModelKotlin mResetViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass needs and goes straight to
     * ViewDataBinding.
     */
    protected ResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout constraintLayout, CustomTextView errorMsg, FrameLayout progress,
        Button resetBtn, CustomTextView resetMsg, LinearLayout resetOptionsLayout,
        TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.errorMsg = errorMsg;
        this.progress = progress;
        this.resetBtn = resetBtn;
        this.resetMsg = resetMsg;
        this.resetOptionsLayout = resetOptionsLayout;
        this.tabLayout = tabLayout;
    }

    public abstract void setErrMessageVisibility(@Nullable ObservableBoolean errMessageVisibility);

    @Nullable
    public ObservableBoolean getErrMessageVisibility() {
        return mErrMessageVisibility;
    }

    public abstract void setResetButtonEnabling(@Nullable ObservableBoolean resetButtonEnabling);

    @Nullable
    public ObservableBoolean getResetButtonEnabling() {
        return mResetButtonEnabling;
    }

    public abstract void setResetButtonText(@Nullable String resetButtonText);

    @Nullable
    public String getResetButtonText() {
        return mResetButtonText;
    }

    public abstract void setResetButtonVisibility(
        @Nullable ObservableBoolean resetButtonVisibility);

    @Nullable
    public ObservableBoolean getResetButtonVisibility() {
        return mResetButtonVisibility;
    }

    public abstract void setResetErrorMessage(
        @Nullable ObservableField<String> resetErrorMessage);

    @Nullable
    public ObservableField<String> getResetErrorMessage() {
        return mResetErrorMessage;
    }

    public abstract void setResetFragment(@Nullable ResetFragmentKotlin resetFragment);

    @Nullable
    public ResetFragmentKotlin getResetFragment() {
        return mResetFragment;
    }

    public abstract void setResetViewModel(@Nullable ResetViewModelKotlin resetViewModel);

    @Nullable
    public ResetViewModelKotlin getResetViewModel() {
        return mResetViewModel;
    }

    @NonNull
    public static ResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is received as Object instead of DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.reset, root, attachToRoot, component)
     */
    @NonNull
    @Deprecated
    public static ResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null and is passed through as an Object. attachToRoot decides whether
        // the inflated view is added to root.
        return ViewDataBinding.<ResetBinding>inflateInternal(inflater, R.layout.reset, root, attachToRoot, component);
    }

    @NonNull
    public static ResetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument form, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is received as Object instead of DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.reset, null, false, component)
     */
    @NonNull
    @Deprecated
    public static ResetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the inflated view is not attached to any parent.
        return ViewDataBinding.<ResetBinding>inflateInternal(inflater, R.layout.reset, null, false, component);
    }

    public static ResetBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is received as Object instead of DataBindingComponent.
     *
     * @Deprecated Use DataBindingUtil.bind(view, component)
     */
    @Deprecated
    public static ResetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast turns the ViewDataBinding returned by the base bind into this type.
        return (ResetBinding)bind(component, view, R.layout.reset);
    }
}
