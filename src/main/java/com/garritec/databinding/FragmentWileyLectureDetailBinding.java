package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.viewmodel.SyllabusViewModel;

/**
 * Base binding for the lecture detail layout. It exposes the player include, the tabs and the
 * lists, and holds four bindable variables whose setters are implemented in a subclass.
 */
public abstract class FragmentWileyLectureDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout ebookContainer;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabButton;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout lectureLayout;
    @NonNull
    public final android.widget.LinearLayout lectureLinearLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout lectureTabs;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView syllabusRecyclerview;
    /**
     * This is an included layout binding, not a plain view, so it has its own variables and
     * pending state.
     */
    @NonNull
    public final com.garritec.databinding.VideoPlayerViewBinding videoPlayer;
    /**
     * The variables are boxed Booleans, so any of them may be null. Readers have to allow for that
     * rather than assume false.
     */
    @Bindable
    protected Boolean mIsFromTestWindow;
    @Bindable
    protected Boolean mIsVideoInFullScreen;
    @Bindable
    protected Boolean mLoadLocal;
    @Bindable
    protected SyllabusViewModel mViewModel;

    protected FragmentWileyLectureDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout ebookContainer
        , com.google.android.material.floatingactionbutton.FloatingActionButton fabButton
        , androidx.coordinatorlayout.widget.CoordinatorLayout lectureLayout
        , android.widget.LinearLayout lectureLinearLayout
        , com.google.android.material.tabs.TabLayout lectureTabs
        , androidx.recyclerview.widget.RecyclerView syllabusRecyclerview
        , com.garritec.databinding.VideoPlayerViewBinding videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ebookContainer = ebookContainer;
        this.fabButton = fabButton;
        this.lectureLayout = lectureLayout;
        this.lectureLinearLayout = lectureLinearLayout;
        this.lectureTabs = lectureTabs;
        this.syllabusRecyclerview = syllabusRecyclerview;
        this.videoPlayer = videoPlayer;
    }
    /**
     * Setters are abstract so that the generated implementation can mark its dirty bits and
     * request a rebind.
     */
    public abstract void setIsFromTestWindow(@Nullable Boolean IsFromTestWindow);
    @Nullable
    public Boolean getIsFromTestWindow() {
        return mIsFromTestWindow;
    }
    public abstract void setIsVideoInFullScreen(@Nullable Boolean IsVideoInFullScreen);
    @Nullable
    public Boolean getIsVideoInFullScreen() {
        return mIsVideoInFullScreen;
    }
    public abstract void setLoadLocal(@Nullable Boolean LoadLocal);
    @Nullable
    public Boolean getLoadLocal() {
        return mLoadLocal;
    }
    public abstract void setViewModel(@Nullable SyllabusViewModel ViewModel);
    @Nullable
    public SyllabusViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Inflates the view hierarchy represented by this Binding object without a parent,
     * using the default binding component.
     * @return The newly inflated instance of this binding
     */
    @NonNull
    public static FragmentWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component for the deprecated overload below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding object without a parent,
     * using the provided binding component.
     *
     * @param bindingComponent The binding component to bind to the newly created instance.
     *
     * @return The newly inflated instance of this binding
     */
    @Deprecated
    @NonNull
    public static FragmentWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((FragmentWileyLectureDetailBinding)ViewDataBinding.inflateInternal(inflater, com.garritec.R.layout.fragment_wiley_lecture_detail, null, false, bindingComponent));
    }
    /**
     * Inflates a {@link FragmentWileyLectureDetailBinding} into the {@link ViewGroup} provided
     * @param inflater The layout inflater used to create the view
     * @param attachToParent True to attach the view to the passed {@link ViewGroup}, false otherwise
     * @return the newly inflated {@link FragmentWileyLectureDetailBinding} instance
     */
    @NonNull
    public static FragmentWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // When attachToParent is false, the viewGroup only supplies layout params, and the caller
        // adds the root itself.
        return inflate(inflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates a {@link FragmentWileyLectureDetailBinding} into the {@link ViewGroup} provided
     * @param inflater The layout inflater used to create the view
     * @param attachToParent True to attach the view to the passed {@link ViewGroup}, false otherwise
     * @param bindingComponent The binding component to use
     * @return the newly inflated {@link FragmentWileyLectureDetailBinding} instance
     */
    @Deprecated
    @NonNull
    public static FragmentWileyLectureDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((FragmentWileyLectureDetailBinding)ViewDataBinding.inflateInternal(inflater, com.garritec.R.layout.fragment_wiley_lecture_detail, viewGroup, attachToParent, bindingComponent));
    }
    /**
     * This binds the {@link View} provided to a {@link FragmentWileyLectureDetailBinding}
     * by using the default binding component
     * @param view The view to bind
     * @return The {@link FragmentWileyLectureDetailBinding} instance
     */
    @Nullable
    public static FragmentWileyLectureDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This binds the {@link View} provided to a {@link FragmentWileyLectureDetailBinding}
     * @param bindingComponent The binding component to bind to the {@link FragmentWileyLectureDetailBinding} instance
     * @param view The view to bind
     * @return The {@link FragmentWileyLectureDetailBinding} instance
     */
    @Deprecated
    @Nullable
    public static FragmentWileyLectureDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns null when the view is not a root inflated from fragment_wiley_lecture_detail.
        return (FragmentWileyLectureDetailBinding)bind(bindingComponent, view, com.garritec.R.layout.fragment_wiley_lecture_detail);
    }
}
