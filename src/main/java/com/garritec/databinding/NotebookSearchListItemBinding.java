/*
 * Holds the three views of the notebook search result row: the main and advanced-search containers
 * and a web view. Static inflate and bind factories create the concrete binding for that layout.
 * The overloads without a component argument pass the default DataBindingComponent, and the
 * deprecated ones take it explicitly.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.webview.CustomWebview16Above;

public abstract class NotebookSearchListItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llAdvancedSearch;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final CustomWebview16Above webview;

    /**
     * The subclass passes the views it found, and these final fields keep them for the binding's
     * lifetime.
     */
    protected NotebookSearchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAdvancedSearch, LinearLayout llMain, CustomWebview16Above webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAdvancedSearch = llAdvancedSearch;
        this.llMain = llMain;
        this.webview = webview;
    }

    public static NotebookSearchListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotebookSearchListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<NotebookSearchListItemBinding>inflateInternal(inflater, R.layout.notebook_search_list_item, null, false, bindingComponent);
    }

    public static NotebookSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotebookSearchListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // view itself.
        return ViewDataBinding.<NotebookSearchListItemBinding>inflateInternal(inflater, R.layout.notebook_search_list_item, root, attachToRoot, bindingComponent);
    }

    public static NotebookSearchListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotebookSearchListItemBinding bind(View view, Object bindingComponent) {
        // The cast holds only if the view was inflated from notebook_search_list_item; the layout
        // id selects which binding is built.
        return (NotebookSearchListItemBinding) bind(bindingComponent, view, R.layout.notebook_search_list_item);
    }
}
