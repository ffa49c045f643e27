/*
 * Declares the binding for the diagnosis_findings layout. It exposes the two LinearLayout
 * containers for history findings and physical-exam findings, holds the bean and the colour mode
 * as bindable fields, and provides the inflate and bind entry points. The editable card binding
 * includes this layout and passes it the same bean and colour mode.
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

import com.garritec.R;
import com.garritec.bean.Step2CsDiagnosisKotlin;

public abstract class DiagnosisFindingsBinding extends ViewDataBinding {
    /**
     * Public containers, reachable by any code that holds this binding.
     */
    @NonNull
    public final LinearLayout historyFindingsList;
    @NonNull
    public final LinearLayout physicalExamFindingsList;
    /**
     * Set by the card binding through setData1 whenever the card's bean or full-rebind bit is
     * dirty.
     */
    @Bindable
    protected Step2CsDiagnosisKotlin mData1;

    @Bindable
    protected int mColorMode;

    /**
     * The two container views come from the subclass, which finds them in the inflated tree before
     * calling this constructor.
     */
    protected DiagnosisFindingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout historyFindingsList, LinearLayout physicalExamFindingsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyFindingsList = historyFindingsList;
        this.physicalExamFindingsList = physicalExamFindingsList;
    }
    public abstract void setData1(@Nullable Step2CsDiagnosisKotlin Data1);
    public Step2CsDiagnosisKotlin getData1() {
        return mData1;
    }
    /**
     * The card binding passes its raw colour mode value here.
     */
    public abstract void setColorMode(int ColorMode);
    public int getColorMode() {
        return mColorMode;
    }
    @NonNull
    public static DiagnosisFindingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiagnosisFindingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates diagnosis_findings under root; attachToRoot has the same meaning as in
        // LayoutInflater.
        return ViewDataBinding.<DiagnosisFindingsBinding>inflateInternal(inflater, R.layout.diagnosis_findings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiagnosisFindingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiagnosisFindingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach; the caller places the returned root view.
        return ViewDataBinding.<DiagnosisFindingsBinding>inflateInternal(inflater, R.layout.diagnosis_findings, null, false, bindingComponent);
    }
    @NonNull
    public static DiagnosisFindingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiagnosisFindingsBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing view; the cast assumes it was inflated from diagnosis_findings.
        return (DiagnosisFindingsBinding)bind(bindingComponent, view, R.layout.diagnosis_findings);
    }
}
