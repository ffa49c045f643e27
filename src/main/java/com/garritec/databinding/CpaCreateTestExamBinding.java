package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;

/**
 * Abstract binding for the cpa_create_test_exam layout that exposes its LinearLayout and
 * RecyclerView. The static inflate and bind methods pass the layout id to ViewDataBinding and cast
 * the resulting binding to this type.
 */
public abstract class CpaCreateTestExamBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cpaCreateTestExamLayout;
    @NonNull
    public final RecyclerView testletRecyclerView;

    /**
     * The caller supplies the views already found in the layout, and they are stored in final
     * fields for direct access.
     */
    protected CpaCreateTestExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LinearLayout cpaCreateTestExamLayout,
                                       RecyclerView testletRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cpaCreateTestExamLayout = cpaCreateTestExamLayout;
        this.testletRecyclerView = testletRecyclerView;
    }

    /**
     * Uses the app-wide default DataBindingComponent, which may be null.
     */
    @NonNull
    public static CpaCreateTestExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static CpaCreateTestExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if R.layout.cpa_create_test_exam is bound by a subclass of this
        // type.
        return (CpaCreateTestExamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cpa_create_test_exam, root, attachToRoot, component);
    }

    @NonNull
    public static CpaCreateTestExamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static CpaCreateTestExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the new view is not added to any
        // parent.
        return (CpaCreateTestExamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cpa_create_test_exam, null, false, component);
    }

    public static CpaCreateTestExamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static CpaCreateTestExamBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return (CpaCreateTestExamBinding)bind(component, view, R.layout.cpa_create_test_exam);
    }
}
