/*
 * Exposes the progress bar and the custom web view of the handouts_fragment layout to code that
 * inflates or binds that layout. Each overload without a component adds DataBindingUtil's default
 * component and forwards to a deprecated overload. Those overloads inflate through
 * ViewDataBinding.inflateInternal or wrap an existing view with bind. The constructor only keeps
 * the two views in final fields.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class HandoutsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar baseProgressBar;
    @NonNull
    public final CustomWebview16Above webView;

    /**
     * Stores the two views exactly as passed; _localFieldCount goes unchanged to ViewDataBinding.
     */
    protected HandoutsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar baseProgressBar, CustomWebview16Above webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseProgressBar = baseProgressBar;
        this.webView = webView;
    }

    /**
     * root may be null. With attachToRoot false, a non-null root only provides layout parameters
     * for the inflated view.
     */
    @NonNull
    public static HandoutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static HandoutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HandoutsFragmentBinding>inflateInternal(inflater, R.layout.handouts_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no parent-derived layout
     * parameters.
     */
    @NonNull
    public static HandoutsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static HandoutsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HandoutsFragmentBinding>inflateInternal(inflater, R.layout.handouts_fragment, null, false, component);
    }

    /**
     * The view must already be the root of a handouts_fragment layout, since the layout id passed
     * to bind and the cast both assume that.
     */
    @NonNull
    public static HandoutsFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @Deprecated
    public static HandoutsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (HandoutsFragmentBinding)bind(component, view, R.layout.handouts_fragment);
    }
}
