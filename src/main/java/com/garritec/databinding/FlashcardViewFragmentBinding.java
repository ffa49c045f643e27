/*
 * Declares the views and bindable variables of the flashcard_view_fragment layout, plus static
 * entry points that inflate the layout or attach to an inflated view. Subclasses implement the two
 * setters; the getters only return the stored fields. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FlashcardViewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout flashCardDetailsLayout;
    @NonNull
    public final com.garritec.viewpager.CustomViewPager viewPager;
    /**
     * Stays false until setIsStudyMode is called.
     */
    @Bindable
    protected boolean mIsStudyMode;
    /**
     * Null until a view model is set.
     */
    @Bindable
    protected com.garritec.viewmodel.ViewFlashCardViewModel mFlashCardsLisViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; it is passed
     * on to ViewDataBinding, which sizes its listener storage from it.
     */
    protected FlashcardViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout flashCardDetailsLayout
        , com.garritec.viewpager.CustomViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashCardDetailsLayout = flashCardDetailsLayout;
        this.viewPager = viewPager;
    }
    public abstract void setIsStudyMode(boolean IsStudyMode);
    public boolean getIsStudyMode() {
        return mIsStudyMode;
    }

    public abstract void setFlashCardsLisViewmodel(@Nullable com.garritec.viewmodel.ViewFlashCardViewModel FlashCardsLisViewmodel);
    @Nullable
    public com.garritec.viewmodel.ViewFlashCardViewModel getFlashCardsLisViewmodel() {
        return mFlashCardsLisViewmodel;
    }

    @NonNull
    public static FlashcardViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlashcardViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.flashcard_view_fragment and returns its binding. When
        // attachToRoot is true, the inflated view is added to root.
        return ViewDataBinding.<FlashcardViewFragmentBinding>inflateInternal(inflater, R.layout.flashcard_view_fragment, root, attachToRoot, component);
    }
    @NonNull
    public static FlashcardViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlashcardViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is null and attachToRoot is false, so the view is created unattached.
        return ViewDataBinding.<FlashcardViewFragmentBinding>inflateInternal(inflater, R.layout.flashcard_view_fragment, null, false, component);
    }
    public static FlashcardViewFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, for example one built without an inflater
        // from this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlashcardViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that view came from flashcard_view_fragment.
        return (FlashcardViewFragmentBinding)bind(component, view, R.layout.flashcard_view_fragment);
    }
}
