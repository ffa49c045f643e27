/*
 * Declares the binding type for the diagnosis_findings_submitted layout: two list containers
 * exposed as fields, plus bindable colorMode and data1 values that subclasses set through the
 * abstract setters. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding, using the default component unless one is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.bean.Step2CsDiagnosisKotlin;

public abstract class DiagnosisFindingsSubmittedBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout historyFindingsList;
    @NonNull
    public final LinearLayout physicalExamFindingsList;
    @Bindable
    protected int mColorMode;
    @Bindable
    protected Step2CsDiagnosisKotlin mData1;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * will register.
     */
    protected DiagnosisFindingsSubmittedBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout historyFindingsList,
        LinearLayout physicalExamFindingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyFindingsList = historyFindingsList;
        this.physicalExamFindingsList = physicalExamFindingsList;
    }

    public abstract void setColorMode(int colorMode);

    public abstract void setData1(Step2CsDiagnosisKotlin data1);


    public int getColorMode() {
        return mColorMode;
    }

    public com.garritec.bean.Step2CsDiagnosisKotlin getData1() {
        return mData1;
    }

    @NonNull
    public static DiagnosisFindingsSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root; a root given without
        // attaching still supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiagnosisFindingsSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiagnosisFindingsSubmittedBinding>inflateInternal(inflater, com.garritec.R.layout.diagnosis_findings_submitted, root, attachToRoot, component);
    }

    @NonNull
    public static DiagnosisFindingsSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DiagnosisFindingsSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DiagnosisFindingsSubmittedBinding>inflateInternal(inflater, com.garritec.R.layout.diagnosis_findings_submitted, null, false, component);
    }

    public static DiagnosisFindingsSubmittedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiagnosisFindingsSubmittedBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from diagnosis_findings_submitted, the layout id
        // passed to bind.
        return (DiagnosisFindingsSubmittedBinding)bind(component, view, com.garritec.R.layout.diagnosis_findings_submitted);
    }
}
