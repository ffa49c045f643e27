/*
 * Declares the typed binding for the activity_video_popup layout: it exposes the close icon, the
 * popup frame and the web view as final fields, and offers static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those call inflateInternal or bind with R.layout.activity_video_popup and cast the
 * result.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class ActivityVideoPopupBinding extends ViewDataBinding {
    public final CustomTextView closeIcon;
    public final FrameLayout popupLayout;
    public final CustomWebview16Above webView;

    /**
     * A subclass passes in the views it found in the inflated layout; they are stored once and
     * never reassigned.
     */
    protected ActivityVideoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CustomTextView closeIcon,
                                         FrameLayout popupLayout, 
                                         CustomWebview16Above webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.popupLayout = popupLayout;
        this.webView = webView;
    }

    @NonNull
    public static ActivityVideoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityVideoPopupBinding)inflateInternal(inflater, R.layout.activity_video_popup, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching, so the caller must add the root view
     * itself.
     */
    @NonNull
    public static ActivityVideoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityVideoPopupBinding)inflateInternal(inflater, R.layout.activity_video_popup, null, false, component);
    }

    public static ActivityVideoPopupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree against the fixed layout id R.layout.activity_video_popup.
        return (ActivityVideoPopupBinding)bind(component, view, R.layout.activity_video_popup);
    }
}
