/*
 * Declares the views of the flashcards_quizzes_chapter_fragment layout (a divider, a search view
 * inside its container, a section recycler and a "no search results" text) and the bindable
 * isLoading variable. It also provides static methods that inflate the layout or attach to a view
 * already inflated from it. setIsLoading is left to a subclass, and getIsLoading returns the
 * stored reference. Overloads that take no component pass DataBindingUtil's default component.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garritec.R;

public abstract class FlashcardsQuizzesChapterFragmentBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final android.widget.LinearLayout searchViewLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView sectionRecyclerview;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView tvNoSearchResults;
    /**
     * Holds the ObservableBoolean object itself, not a snapshot of its value, so later set calls
     * on that object change what getIsLoading reports. It is null until set.
     */
    @Bindable
    protected androidx.databinding.ObservableBoolean mIsLoading;

    /**
     * _localFieldCount sets how many observable slots ViewDataBinding reserves for the subclass.
     */
    protected FlashcardsQuizzesChapterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , androidx.appcompat.widget.SearchView searchView
        , android.widget.LinearLayout searchViewLayout
        , androidx.recyclerview.widget.RecyclerView sectionRecyclerview
        , com.garritec.customcontrol.customviews.CustomTextView tvNoSearchResults
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.searchView = searchView;
        this.searchViewLayout = searchViewLayout;
        this.sectionRecyclerview = sectionRecyclerview;
        this.tvNoSearchResults = tvNoSearchResults;
    }
    /**
     * The subclass decides how a new loading holder is stored and observed.
     */
    public abstract void setIsLoading(@Nullable androidx.databinding.ObservableBoolean IsLoading);
    @Nullable
    public androidx.databinding.ObservableBoolean getIsLoading() {
        return mIsLoading;
    }

    @NonNull
    public static FlashcardsQuizzesChapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlashcardsQuizzesChapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root; when it is false, root
        // only supplies context and is left unchanged.
        return ViewDataBinding.<FlashcardsQuizzesChapterFragmentBinding>inflateInternal(inflater, R.layout.flashcards_quizzes_chapter_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static FlashcardsQuizzesChapterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlashcardsQuizzesChapterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, so the returned binding's root view has no parent.
        return ViewDataBinding.<FlashcardsQuizzesChapterFragmentBinding>inflateInternal(inflater, R.layout.flashcards_quizzes_chapter_fragment, null, false, component);
    }
    public static FlashcardsQuizzesChapterFragmentBinding bind(@NonNull View view) {
        // Use this for a view that already exists; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlashcardsQuizzesChapterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by the flashcards_quizzes_chapter_fragment layout id. The cast
        // assumes the view came from that layout.
        return (FlashcardsQuizzesChapterFragmentBinding)bind(component, view, R.layout.flashcards_quizzes_chapter_fragment);
    }
}
