/*
 * Declares the binding for the lecture_list_item layout: eight located views as final fields and
 * one bindable ObservableBoolean, downloading, whose setter is abstract. The inflate and bind
 * helpers create an instance for that layout, or attach one to an existing view, through
 * ViewDataBinding, using the default component unless one is passed.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

public abstract class LectureListItemBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView chapterNameTV;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final CustomTextView downloadTv;
    @NonNull
    public final ProgressBar lectureVideoProgressBar;
    @NonNull
    public final CustomTextView lockTV;
    @NonNull
    public final CustomTextView noteTV;
    @NonNull
    public final CustomTextView remainingTimeTV;
    @NonNull
    public final CustomTextView rightArrowTV;
  /**
   * Protected so a subclass setter can store it; getDownloading returns it directly, so it is null
   * until a setter has assigned it.
   */
  @Bindable
    protected ObservableBoolean mDownloading;

    /**
     * _localFieldCount sizes ViewDataBinding's observed-field slots; each view is assigned once to
     * a final field.
     */
    protected LectureListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView chapterNameTV, ProgressBar downloadProgress, CustomTextView downloadTv,
        ProgressBar lectureVideoProgressBar, CustomTextView lockTV, CustomTextView noteTV,
        CustomTextView remainingTimeTV, CustomTextView rightArrowTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterNameTV = chapterNameTV;
        this.downloadProgress = downloadProgress;
        this.downloadTv = downloadTv;
        this.lectureVideoProgressBar = lectureVideoProgressBar;
        this.lockTV = lockTV;
        this.noteTV = noteTV;
        this.remainingTimeTV = remainingTimeTV;
        this.rightArrowTV = rightArrowTV;
    }

    /**
     * root supplies layout parameters and is the parent only when attachToRoot is true.
     */
    @NonNull
    public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LectureListItemBinding>inflateInternal(inflater, R.layout.lecture_list_item, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with no parent; the caller must add the root view to a hierarchy.
     */
    @NonNull
    public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LectureListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LectureListItemBinding>inflateInternal(inflater, R.layout.lecture_list_item, null, false, component);
    }

    /**
     * Binds a view already inflated from lecture_list_item instead of inflating a new one.
     */
    public static LectureListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LectureListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LectureListItemBinding)bind(component, view, R.layout.lecture_list_item);
    }

    /**
     * Implemented by the two subclasses in this package, which register the observable and update
     * the download views' visibility from it.
     */
    public abstract void setDownloading(@Nullable ObservableBoolean downloading);

    @Nullable
    public ObservableBoolean getDownloading() {
      return mDownloading;
    }
}
