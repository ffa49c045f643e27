/*
 * Declares the views of the flashcard_view_pager_recycler layout (a recycler and a "none found"
 * text view) and the bindable DeckWithFlashCards variable, plus static factories that inflate or
 * bind the layout. The subclass implements setDeckFc; getDeckFc returns the stored field.
 * Overloads without a component argument use DataBindingUtil's default component.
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

public abstract class FlashcardViewPagerRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView flashcardRecyclerView;
    @NonNull
    public final com.garritec.customcontrol.customviews.CustomTextView noFlashcardFoundTV;
    /**
     * Null until setDeckFc is called.
     */
    @Bindable
    protected com.garritec.viewmodel.DeckWithFlashCards mDeckFc;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use.
     */
    protected FlashcardViewPagerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView flashcardRecyclerView
        , com.garritec.customcontrol.customviews.CustomTextView noFlashcardFoundTV
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flashcardRecyclerView = flashcardRecyclerView;
        this.noFlashcardFoundTV = noFlashcardFoundTV;
    }
    public abstract void setDeckFc(@Nullable com.garritec.viewmodel.DeckWithFlashCards DeckFc);
    @Nullable
    public com.garritec.viewmodel.DeckWithFlashCards getDeckFc() {
        return mDeckFc;
    }

    @NonNull
    public static FlashcardViewPagerRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlashcardViewPagerRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root; otherwise root only
        // supplies the context for inflation.
        return ViewDataBinding.<FlashcardViewPagerRecyclerBinding>inflateInternal(inflater, R.layout.flashcard_view_pager_recycler, root, attachToRoot, component);
    }
    @NonNull
    public static FlashcardViewPagerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlashcardViewPagerRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return ViewDataBinding.<FlashcardViewPagerRecyclerBinding>inflateInternal(inflater, R.layout.flashcard_view_pager_recycler, null, false, component);
    }
    public static FlashcardViewPagerRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlashcardViewPagerRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from flashcard_view_pager_recycler.
        return (FlashcardViewPagerRecyclerBinding)bind(component, view, R.layout.flashcard_view_pager_recycler);
    }
}
