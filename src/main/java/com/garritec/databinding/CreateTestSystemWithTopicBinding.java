/*
 * Holds typed references to four named views of the create_test_system_with_topic layout, plus the
 * list of SystemWithTopicsKotlin items bound to it. Instances come from the inflate overloads,
 * which inflate that layout, or from bind, which wraps an existing root view. In both cases
 * ViewDataBinding builds the concrete subclass. That subclass passes the views to the constructor
 * and implements setSystemWithTopics, whose stored list the getter returns.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.SystemWithTopicsKotlin;

import java.util.ArrayList;

abstract public class CreateTestSystemWithTopicBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView expandableListView;
    @NonNull
    public final Button loadQuestionCountFragment;
    @NonNull
    public final LinearLayout subDivisionHeader;
    @NonNull
    public final AppCompatTextView subDivisionTV;
    @Bindable
    protected ArrayList<SystemWithTopicsKotlin> mSystemWithTopics;

    /**
     * Keeps each view in its public final field. The subclass must pass the views in this
     * parameter order.
     */
    protected CreateTestSystemWithTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandableListView expandableListView, Button loadQuestionCountFragment,
            LinearLayout subDivisionHeader, AppCompatTextView subDivisionTV) {
        // _localFieldCount is the number of observable fields the base class watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableListView = expandableListView;
        this.loadQuestionCountFragment = loadQuestionCountFragment;
        this.subDivisionHeader = subDivisionHeader;
        this.subDivisionTV = subDivisionTV;
    }

    /**
     * Implemented by the concrete binding; null is accepted.
     */
    public abstract void setSystemWithTopics(@Nullable ArrayList<SystemWithTopicsKotlin> SystemWithTopics);

    @Nullable
    public ArrayList<SystemWithTopicsKotlin> getSystemWithTopics() {
        // Returns the stored list itself, or null if none was set.
        return mSystemWithTopics;
    }

    @NonNull
    public static CreateTestSystemWithTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateTestSystemWithTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Always inflates create_test_system_with_topic. When attachToRoot is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<CreateTestSystemWithTopicBinding>inflateInternal(inflater, R.layout.create_test_system_with_topic, root, attachToRoot, component);
    }

    @NonNull
    public static CreateTestSystemWithTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateTestSystemWithTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root view is detached and has no parent layout
        // parameters.
        return ViewDataBinding.<CreateTestSystemWithTopicBinding>inflateInternal(inflater, R.layout.create_test_system_with_topic, null, false, component);
    }

    public static CreateTestSystemWithTopicBinding bind(@NonNull View view) {
        // Binds an existing root view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateTestSystemWithTopicBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the base class builds for the view; the result is
        // cast to this type.
        return (CreateTestSystemWithTopicBinding)bind(component, view, R.layout.create_test_system_with_topic);
    }
}
