/*
 * Declares the bindable state of the submitted diagnosis card (the bean, the card's index and the
 * colour mode) and the static inflate and bind entry points for the diagnosis_card_submitted
 * layout. Getters return the stored fields, and setters are abstract so the implementation can
 * mark dirty bits and schedule a rebind.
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

import com.garritec.R;
import com.garritec.bean.Step2CsDiagnosisKotlin;

public abstract class DiagnosisCardSubmittedBinding extends ViewDataBinding {
    /**
     * Bindable fields the subclass reads during its binding pass; the getters return them
     * directly.
     */
    @Bindable
    protected Step2CsDiagnosisKotlin mData1;

    @Bindable
    protected int mIndex;

    @Bindable
    protected int mColorMode;

    /**
     * _localFieldCount is the number of observable slots that ViewDataBinding sets aside for this
     * binding.
     */
    protected DiagnosisCardSubmittedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setData1(@Nullable Step2CsDiagnosisKotlin Data1);
    public Step2CsDiagnosisKotlin getData1() {
        return mData1;
    }
    public abstract void setIndex(int Index);
    public int getIndex() {
        return mIndex;
    }
    public abstract void setColorMode(int ColorMode);
    public int getColorMode() {
        return mColorMode;
    }
    @NonNull
    public static DiagnosisCardSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the process-wide default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiagnosisCardSubmittedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout under root and returns its binding; attachToRoot has
        // the same meaning as in LayoutInflater.
        return ViewDataBinding.<DiagnosisCardSubmittedBinding>inflateInternal(inflater, R.layout.diagnosis_card_submitted, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DiagnosisCardSubmittedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiagnosisCardSubmittedBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller has to add the root view
        // itself.
        return ViewDataBinding.<DiagnosisCardSubmittedBinding>inflateInternal(inflater, R.layout.diagnosis_card_submitted, null, false, bindingComponent);
    }
    @NonNull
    public static DiagnosisCardSubmittedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiagnosisCardSubmittedBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view that is already inflated; the cast assumes the view was inflated from
        // diagnosis_card_submitted.
        return (DiagnosisCardSubmittedBinding)bind(bindingComponent, view, R.layout.diagnosis_card_submitted);
    }
}
