/*
 * Gives typed access to four views of the grid_resources layout: two linear layouts, a web view
 * and a custom text view. The inflate methods build the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view tree already inflated from that layout.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads that do the work. The constructor only stores the views it is given, so each final
 * field stays fixed for the life of the binding.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class GridResourcesBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout gridInstructionsHeader;
    @NonNull
    public final LinearLayout gridPopupHeader;
    @NonNull
    public final WebView gridResourcesWebView;
    @NonNull
    public final CustomTextView popUpCloseBtn;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the four views are assigned as passed,
     * without any lookup.
     */
    protected GridResourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout gridInstructionsHeader, LinearLayout gridPopupHeader,
            WebView gridResourcesWebView, CustomTextView popUpCloseBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridInstructionsHeader = gridInstructionsHeader;
        this.gridPopupHeader = gridPopupHeader;
        this.gridResourcesWebView = gridResourcesWebView;
        this.popUpCloseBtn = popUpCloseBtn;
    }

    /**
     * root may be null. When root is given but attachToRoot is false, root only supplies layout
     * parameters, following LayoutInflater's rules.
     */
    @NonNull
    public static GridResourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static GridResourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<GridResourcesBinding>inflateInternal(inflater, R.layout.grid_resources, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the inflated root gets no layout parameters from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static GridResourcesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @NonNull
    @Deprecated
    public static GridResourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<GridResourcesBinding>inflateInternal(inflater, R.layout.grid_resources, null, false, component);
    }

    /**
     * The view must be the root of a grid_resources layout. The layout id is passed so the library
     * can choose this layout's binding, and the cast relies on that match.
     */
    @NonNull
    public static GridResourcesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object is used to preserve
     * backward compatibility."
     */
    @Deprecated
    public static GridResourcesBinding bind(@NonNull View view, @Nullable Object component) {
        return (GridResourcesBinding)bind(component, view, R.layout.grid_resources);
    }
}
