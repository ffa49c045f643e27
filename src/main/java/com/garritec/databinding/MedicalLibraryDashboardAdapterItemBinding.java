/*
 * Declares the bound views and two variables, an article and a selection flag, for one dashboard
 * list row, and offers static factories that inflate or bind the
 * medical_library_dashboard_adapter_item layout. Subclasses supply the setters and the update
 * logic; the getters here return the last value those setters stored.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.bean.ArticleContent;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class MedicalLibraryDashboardAdapterItemBinding extends ViewDataBinding {

    /**
     * Null until setArticle is called; the subclass reads it when binding.
     */
    @Bindable
    protected ArticleContent mArticle;
    /**
     * Boxed so it can be null; the implementation shown treats null as false.
     */
    @Bindable
    protected Boolean mIsSelected;
    @NonNull
    public final CustomTextView articleIcon;
    @NonNull
    public final ConstraintLayout articleItemLayout;
    @NonNull
    public final CustomTextView bookmarkIcon;
    @NonNull
    public final CustomTextView courseIcon;
    @NonNull
    public final CustomTextView courseTitle;
    @NonNull
    public final CustomTextView expandCollapseIcon;
    @NonNull
    public final CustomTextView lockIcon;
    @SuppressWarnings("deprecation")
    protected MedicalLibraryDashboardAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView articleIcon, ConstraintLayout articleItemLayout, CustomTextView bookmarkIcon,
        CustomTextView courseIcon, CustomTextView courseTitle, CustomTextView expandCollapseIcon,
        CustomTextView lockIcon) {
        // _localFieldCount is the number of observable sources the subclass tracks; the
        // implementation shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.articleIcon = articleIcon;
        this.articleItemLayout = articleItemLayout;
        this.bookmarkIcon = bookmarkIcon;
        this.courseIcon = courseIcon;
        this.courseTitle = courseTitle;
        this.expandCollapseIcon = expandCollapseIcon;
        this.lockIcon = lockIcon;
    }

    public abstract void setArticle(@Nullable ArticleContent article);
    @Nullable
    public ArticleContent getArticle() {
        return mArticle;
    }

    public abstract void setIsSelected(@Nullable Boolean isSelected);
    @Nullable
    public Boolean getIsSelected() {
        return mIsSelected;
    }

    @NonNull
    public static MedicalLibraryDashboardAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MedicalLibraryDashboardAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the binding created for this layout id extends this class.
        return ((MedicalLibraryDashboardAdapterItemBinding)ViewDataBinding.inflateInternal(inflater, com.garritec.R.layout.medical_library_dashboard_adapter_item, root, attachToRoot, component));
    }
    @NonNull
    public static MedicalLibraryDashboardAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MedicalLibraryDashboardAdapterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the row root.
        return ((MedicalLibraryDashboardAdapterItemBinding)ViewDataBinding.inflateInternal(inflater, com.garritec.R.layout.medical_library_dashboard_adapter_item, null, false, component));
    }
    @NonNull
    public static MedicalLibraryDashboardAdapterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MedicalLibraryDashboardAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The static ViewDataBinding.bind creates the binding for this layout id; the view must
        // come from that layout for the cast to hold.
        return (MedicalLibraryDashboardAdapterItemBinding)bind(component, view, com.garritec.R.layout.medical_library_dashboard_adapter_item);
    }
}
