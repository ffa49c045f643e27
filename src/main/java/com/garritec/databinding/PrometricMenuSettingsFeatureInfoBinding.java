/*
 * Holds the views of the feature-info layout: two public final fields for its container and its
 * text view, plus static factories that inflate that layout or wrap a view already inflated from
 * it. Every factory ends in a ViewDataBinding call tied to
 * R.layout.prometric_menu_settings_feature_info. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class PrometricMenuSettingsFeatureInfoBinding extends ViewDataBinding {


    /**
     * Subclasses pass in the views they have already located; the two fields are final and set
     * only here.
     */
    protected PrometricMenuSettingsFeatureInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout infoMaster
        , com.garritec.customcontrol.customviews.CustomTextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoMaster = infoMaster;
        this.infoText = infoText;
    }
    @NonNull
    public final android.widget.LinearLayout infoMaster;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView infoText;

    /**
     * attachToRoot behaves as in LayoutInflater: true adds the inflated view to root, while false
     * uses root only for layout parameters.
     */
    @NonNull
    public static PrometricMenuSettingsFeatureInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PrometricMenuSettingsFeatureInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PrometricMenuSettingsFeatureInfoBinding>inflateInternal(inflater, R.layout.prometric_menu_settings_feature_info, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * tree.
     */
    @NonNull
    public static PrometricMenuSettingsFeatureInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PrometricMenuSettingsFeatureInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PrometricMenuSettingsFeatureInfoBinding>inflateInternal(inflater, R.layout.prometric_menu_settings_feature_info, null, false, component);
    }
    /**
     * view must be the root of a hierarchy inflated from this layout, and the returned binding is
     * cast to this type.
     */
    @NonNull
    public static PrometricMenuSettingsFeatureInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated()
    public static PrometricMenuSettingsFeatureInfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (PrometricMenuSettingsFeatureInfoBinding)bind(component, view, R.layout.prometric_menu_settings_feature_info);
    }
}
