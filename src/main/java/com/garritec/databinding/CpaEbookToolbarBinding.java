/*
 * Abstract binding for the cpa_ebook_toolbar layout, holding its page-navigation, search and
 * setting views as public final fields. It also holds a bindable EBookViewModelKotlin variable,
 * whose setter is left to the concrete subclass. The static inflate and bind methods give the
 * layout id to ViewDataBinding and cast the result to this type. Each deprecated overload takes an
 * explicit component, and the others delegate to it using DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomEditText;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.EBookViewModelKotlin;

public abstract class CpaEbookToolbarBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView currentSearchResult;
    @NonNull
    public final CheckBox searchMatchCaseCheckBox;
    @NonNull
    public final LinearLayout searchResultsLayout;
    @NonNull
    public final CustomTextView toolbarGoToNextPage;
    @NonNull
    public final CustomTextView toolbarGoToNextSearch;
    @NonNull
    public final CustomTextView toolbarGoToPreviousPage;
    @NonNull
    public final CustomTextView toolbarGoToPreviousSearch;
    @NonNull
    public final RelativeLayout toolbarLeft;
    @NonNull
    public final LinearLayout toolbarPage;
    @NonNull
    public final CustomTextView toolbarPageDivider;
    @NonNull
    public final CustomEditText toolbarPageInput;
    @NonNull
    public final CustomTextView toolbarPageTotal;
    @NonNull
    public final LinearLayout toolbarRight;
    @NonNull
    public final SearchView toolbarSearch;
    @NonNull
    public final CustomTextView toolbarSetting;

    /**
     * Holds the bound view model; the concrete subclass assigns it in setViewmodel. It stays null
     * until that setter runs.
     */
    @Bindable
    protected EBookViewModelKotlin mViewmodel;

    /**
     * Stores each view passed in by the concrete subclass, keeping the same order as the
     * parameters.
     */
    protected CpaEbookToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CustomTextView currentSearchResult,
                                     CheckBox searchMatchCaseCheckBox, LinearLayout searchResultsLayout,
                                     CustomTextView toolbarGoToNextPage,
                                     CustomTextView toolbarGoToNextSearch,
                                     CustomTextView toolbarGoToPreviousPage,
                                     CustomTextView toolbarGoToPreviousSearch,
                                     RelativeLayout toolbarLeft, LinearLayout toolbarPage,
                                     CustomTextView toolbarPageDivider,
                                     CustomEditText toolbarPageInput,
                                     CustomTextView toolbarPageTotal, LinearLayout toolbarRight,
                                     SearchView toolbarSearch,
                                     CustomTextView toolbarSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentSearchResult = currentSearchResult;
        this.searchMatchCaseCheckBox = searchMatchCaseCheckBox;
        this.searchResultsLayout = searchResultsLayout;
        this.toolbarGoToNextPage = toolbarGoToNextPage;
        this.toolbarGoToNextSearch = toolbarGoToNextSearch;
        this.toolbarGoToPreviousPage = toolbarGoToPreviousPage;
        this.toolbarGoToPreviousSearch = toolbarGoToPreviousSearch;
        this.toolbarLeft = toolbarLeft;
        this.toolbarPage = toolbarPage;
        this.toolbarPageDivider = toolbarPageDivider;
        this.toolbarPageInput = toolbarPageInput;
        this.toolbarPageTotal = toolbarPageTotal;
        this.toolbarRight = toolbarRight;
        this.toolbarSearch = toolbarSearch;
        this.toolbarSetting = toolbarSetting;
    }

    @NonNull
    public static CpaEbookToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static CpaEbookToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only when cpa_ebook_toolbar maps to a subclass of this type.
        return (CpaEbookToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cpa_ebook_toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static CpaEbookToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static CpaEbookToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent view and without attaching, so the caller must add the returned
        // root itself.
        return (CpaEbookToolbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cpa_ebook_toolbar, null, false, component);
    }

    public static CpaEbookToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This version is deprecated. Use {@link #bind(View)}
     */
    @Deprecated
    public static CpaEbookToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from cpa_ebook_toolbar rather than creating one.
        return (CpaEbookToolbarBinding)bind(component, view, R.layout.cpa_ebook_toolbar);
    }

    /**
     * Returns the last value given to setViewmodel, or null if none was set.
     */
    @Nullable
    public EBookViewModelKotlin getViewmodel() {
        return mViewmodel;
    }

    /**
     * The implementation is expected to store the model in mViewmodel and schedule a rebind so the
     * toolbar views refresh.
     */
    public abstract void setViewmodel(@Nullable EBookViewModelKotlin viewmodel);
}
