/*
 * Declares the binding for a download-options layout. It holds six views, among them a select-all
 * checkbox, a download button and a LinearLayout container, plus a bindable topic name string.
 * setTopicName is left to a subclass, and getTopicName returns the last value stored, or null
 * before any. The static inflate and bind methods reach the layout through inflateInternal or bind
 * with its layout id, and the overloads without a component argument use the default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class StudyGuideFileDownloadOptionsBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView closeButton;
    @NonNull
    public final Button downloadButton;
    @NonNull
    public final CustomTextView downloadableDocsHeader;
    @NonNull
    public final LinearLayout fileOptionsContainer;
    @NonNull
    public final CheckBox selectAllCheckbox;
    @NonNull
    public final CustomTextView topicName;
    @Bindable
    protected String mTopicName;

    /**
     * _localFieldCount tells the base class how many observables the subclass watches; the views
     * are stored as passed.
     */
    protected StudyGuideFileDownloadOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView closeButton, Button downloadButton, CustomTextView downloadableDocsHeader,
        LinearLayout fileOptionsContainer, CheckBox selectAllCheckbox, CustomTextView topicName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.downloadButton = downloadButton;
        this.downloadableDocsHeader = downloadableDocsHeader;
        this.fileOptionsContainer = fileOptionsContainer;
        this.selectAllCheckbox = selectAllCheckbox;
        this.topicName = topicName;
    }

    public abstract void setTopicName(@Nullable String topicName);
    @Nullable
    public String getTopicName() {
        return mTopicName;
    }

    @NonNull
    public static StudyGuideFileDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyGuideFileDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes this layout's id so the library builds the matching binding for the inflated
        // view.
        return ViewDataBinding.<StudyGuideFileDownloadOptionsBinding>inflateInternal(inflater, R.layout.study_guide_file_download_options, root, attachToRoot, component);
    }
    @NonNull
    public static StudyGuideFileDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static StudyGuideFileDownloadOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<StudyGuideFileDownloadOptionsBinding>inflateInternal(inflater, R.layout.study_guide_file_download_options, null, false, component);
    }
    /**
     * Returns the binding for a view already inflated from this layout, using the default
     * component.
     */
    public static StudyGuideFileDownloadOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StudyGuideFileDownloadOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (StudyGuideFileDownloadOptionsBinding)bind(component, view, R.layout.study_guide_file_download_options);
    }
}
