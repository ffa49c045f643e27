/*
 * Declares the binding for a row with a file checkbox. It holds six views from the layout and the
 * DownloadableFile variable, and offers static inflate and bind entry points. A subclass supplies
 * setFile and turns the stored file into view state. getFile returns the last value given to
 * setFile, or null before any. The overloads without a component argument pass the default
 * component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.DownloadableFile;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyGuideDownloadDocFileCheckboxItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView dotSymbol;
    @NonNull
    public final CheckBox fileCheckbox;
    @NonNull
    public final CustomTextView fileIcon;
    @NonNull
    public final CustomTextView fileSize;
    @NonNull
    public final CustomTextView fileTitle;
    @NonNull
    public final CustomTextView fileType;
    @Bindable
    protected DownloadableFile mFile;

    /**
     * _localFieldCount tells the base class how many observables the subclass watches; the views
     * are stored exactly as the subclass passes them after mapping the layout.
     */
    protected StudyGuideDownloadDocFileCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView dotSymbol, CheckBox fileCheckbox, CustomTextView fileIcon, CustomTextView fileSize,
        CustomTextView fileTitle, CustomTextView fileType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotSymbol = dotSymbol;
        this.fileCheckbox = fileCheckbox;
        this.fileIcon = fileIcon;
        this.fileSize = fileSize;
        this.fileTitle = fileTitle;
        this.fileType = fileType;
    }

    public abstract void setFile(@Nullable DownloadableFile file);
    @Nullable
    public DownloadableFile getFile() {
        return mFile;
    }

    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's id so the library builds the matching binding for the inflated
        // view.
        return ViewDataBinding.<StudyGuideDownloadDocFileCheckboxItemBinding>inflateInternal(inflater, R.layout.study_guide_download_doc_file_checkbox_item, root, attachToRoot, component);
    }
    @NonNull
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyGuideDownloadDocFileCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StudyGuideDownloadDocFileCheckboxItemBinding>inflateInternal(inflater, R.layout.study_guide_download_doc_file_checkbox_item, null, false, component);
    }
    /**
     * Returns the binding for a view already inflated from this layout, using the default
     * component.
     */
    public static StudyGuideDownloadDocFileCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StudyGuideDownloadDocFileCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (StudyGuideDownloadDocFileCheckboxItemBinding)bind(component, view, R.layout.study_guide_download_doc_file_checkbox_item);
    }
}
