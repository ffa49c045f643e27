/*
 * Holds the views and bindable values for one row of a comparison layout: a category column and
 * two text columns, fed by five values. The getters return the stored fields directly. The setters
 * are abstract, so a subclass decides how a new value is stored and pushed to the views. Static
 * inflate and bind factories fix the layout to R.layout.adapter_cat_comparison_category, and the
 * overloads without a component take DataBindingUtil's default one.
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
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class AdapterCatComparisonCategoryBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView catColumn;
    @NonNull
    public final LinearLayout categoryColumn;
    @NonNull
    public final CustomTextView selfAssessmentColumn;
    /**
     * The bindable fields are protected so a subclass setter can write them; each may be null, and
     * the getters return them unchanged.
     */
    @Bindable
    protected String mCATVALUE;
    @Bindable
    protected String mFeatureDescription;
    @Bindable
    protected String mFeatureName;
    /**
     * A boxed Boolean, so it has three states: true, false, and null while unset.
     */
    @Bindable
    protected Boolean mIsBooleanValue;
    @Bindable
    protected String mSELFASSESSMENTVALUE;

    protected AdapterCatComparisonCategoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CustomTextView catColumn, LinearLayout categoryColumn,
            CustomTextView selfAssessmentColumn) {
        super(_bindingComponent, _root, _localFieldCount);
        
        this.catColumn = catColumn;
        this.categoryColumn = categoryColumn;
        this.selfAssessmentColumn = selfAssessmentColumn;
    }

    /**
     * The getter sees a new value only once a subclass implementation has written mCATVALUE.
     */
    public abstract void setCATVALUE(@Nullable String CATVALUE);

    @Nullable
    public String getCATVALUE() {
        return mCATVALUE;
    }

    public abstract void setFeatureDescription(@Nullable String featureDescription);

    @Nullable
    public String getFeatureDescription() {
        return mFeatureDescription;
    }

    public abstract void setFeatureName(@Nullable String featureName);

    @Nullable
    public String getFeatureName() {
        return mFeatureName;
    }

    public abstract void setIsBooleanValue(@Nullable Boolean isBooleanValue);

    @Nullable
    public Boolean getIsBooleanValue() {
        return mIsBooleanValue;
    }

    public abstract void setSELFASSESSMENTVALUE(@Nullable String SELFASSESSMENTVALUE);

    @Nullable
    public String getSELFASSESSMENTVALUE() {
        return mSELFASSESSMENTVALUE;
    }

    /**
     * Default-component form of the parent-aware inflate; following LayoutInflater, attaching
     * needs a non-null root.
     */
    @NonNull
    public static AdapterCatComparisonCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCatComparisonCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets the generic result of inflateInternal be returned
        // without a cast, while bind below casts.
        return ViewDataBinding.<AdapterCatComparisonCategoryBinding>inflateInternal(inflater, R.layout.adapter_cat_comparison_category, root, attachToRoot, component);
    }

    @NonNull
    public static AdapterCatComparisonCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterCatComparisonCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller must place the returned root view.
        return ViewDataBinding.<AdapterCatComparisonCategoryBinding>inflateInternal(inflater, R.layout.adapter_cat_comparison_category, null, false, component);
    }

    public static AdapterCatComparisonCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterCatComparisonCategoryBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds an existing view tree against this layout id and casts the result to this type.
        return (AdapterCatComparisonCategoryBinding)bind(component, view, R.layout.adapter_cat_comparison_category);
    }
}
