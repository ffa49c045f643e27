/*
 * Holds the progress bar and two text views of the lecture progress item layout together with a
 * bindable Syllabus value. Writing the Syllabus is left abstract, so the concrete binding decides
 * how it reaches the views. getSyllabus reads the protected field back. The inflate and bind
 * overloads fill in the default binding component before handing the layout resource to the data
 * binding library.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.bean.Syllabus;
import com.garritec.customcontrol.customviews.CustomTextView;

@SuppressWarnings("unchecked")
public abstract class CustomEnhancedDashboardLectureProgressItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar lectureProgressBar;
    @NonNull
    public final CustomTextView lectureProgressStatusTV;
    @NonNull
    public final CustomTextView lectureTitleTV;
    @Bindable
    protected Syllabus mSyllabus;

    /**
     * The views arrive already located and in alphabetical order of name, and each one is stored
     * in the field of the same name.
     */
    protected CustomEnhancedDashboardLectureProgressItemLayoutBinding(Object _bindingComponent,
        View _root, int _localFieldCount, ProgressBar lectureProgressBar,
        CustomTextView lectureProgressStatusTV, CustomTextView lectureTitleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lectureProgressBar = lectureProgressBar;
        this.lectureProgressStatusTV = lectureProgressStatusTV;
        this.lectureTitleTV = lectureTitleTV;
    }

    @NonNull
    public static CustomEnhancedDashboardLectureProgressItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. With attachToRoot true and a non-null
        // root, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomEnhancedDashboardLectureProgressItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<CustomEnhancedDashboardLectureProgressItemLayoutBinding>inflateInternal(inflater, R.layout.custom_enhanced_dashboard_lecture_progress_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CustomEnhancedDashboardLectureProgressItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CustomEnhancedDashboardLectureProgressItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root is not attached.
        return ViewDataBinding.<CustomEnhancedDashboardLectureProgressItemLayoutBinding>inflateInternal(inflater, R.layout.custom_enhanced_dashboard_lecture_progress_item_layout, null, false, component);
    }

    public static CustomEnhancedDashboardLectureProgressItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomEnhancedDashboardLectureProgressItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view that is already inflated from this layout.
        return (CustomEnhancedDashboardLectureProgressItemLayoutBinding)bind(component, view, R.layout.custom_enhanced_dashboard_lecture_progress_item_layout);
    }

    /**
     * Implementations store the value in mSyllabus, which is what getSyllabus returns.
     */
    public abstract void setSyllabus(@Nullable Syllabus syllabus);

    @Nullable
    public Syllabus getSyllabus() {
        return mSyllabus;
    }
}
