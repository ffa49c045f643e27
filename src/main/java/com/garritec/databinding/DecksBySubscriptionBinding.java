/*
 * Abstract data-binding base for the decks_by_subscription layout. It holds the layout's six views
 * as public final references and six bindable variables, whose setters are left to a generated
 * subclass. Static inflate and bind factories go through ViewDataBinding with the layout id and
 * return an instance of that subclass.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;

import java.util.List;

/**
 * DataBinding class for the root layout "decks_by_subscription".
 * Layout can be found in res/layout folder
 */
public abstract class DecksBySubscriptionBinding extends ViewDataBinding {
    /**
     * Views are passed in by the subclass constructor from the mapped hierarchy and are never
     * reassigned.
     */
    @NonNull
    public final CustomTextView collapseArrow;
    @NonNull
    public final CustomTextView decksEmptyTV;
    @NonNull
    public final RecyclerView decksRecyclerView;
    @NonNull
    public final TextView qbankName;
    @NonNull
    public final LinearLayout qbankNameLayout;
    @NonNull
    public final RecyclerView studyDecksRecyclerView;
    /**
     * Backing fields for the bindable variables; the getters return them directly and only the
     * subclass setters change them.
     */
    @Bindable
    protected Boolean mIsLinkedSubscription;
    @Bindable
    protected Boolean mIsStateBasedFlashcards;
    @Bindable
    protected Boolean mIsStudyFlashcard;
    /**
     * Observable, unlike the three Boolean flags, so the subclass can register it and rebind when
     * its value flips.
     */
    @Bindable
    protected ObservableBoolean mIsSubscriptionVisible;
    @Bindable
    protected ObservableList<DeckWithFlashCards> mList;
    @Bindable
    protected List<Deck> mStudyDeckList;

    /**
     * _localFieldCount is how many observable registrations the subclass uses, passed on
     * unchanged.
     */
    protected DecksBySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         CustomTextView collapseArrow, CustomTextView decksEmptyTV, RecyclerView decksRecyclerView,
                                         TextView qbankName, LinearLayout qbankNameLayout, RecyclerView studyDecksRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collapseArrow = collapseArrow;
        this.decksEmptyTV = decksEmptyTV;
        this.decksRecyclerView = decksRecyclerView;
        this.qbankName = qbankName;
        this.qbankNameLayout = qbankNameLayout;
        this.studyDecksRecyclerView = studyDecksRecyclerView;
    }

    @NonNull
    public static DecksBySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DecksBySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.decks_by_subscription and returns the generated
        // binding for the inflated root.
        return ViewDataBinding.<DecksBySubscriptionBinding>inflateInternal(inflater, R.layout.decks_by_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static DecksBySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DecksBySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DecksBySubscriptionBinding>inflateInternal(inflater, R.layout.decks_by_subscription, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static DecksBySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DecksBySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Fails if the view was not inflated from decks_by_subscription, because bind checks it
        // against that layout id.
        return (DecksBySubscriptionBinding)bind(component, view, R.layout.decks_by_subscription);
    }

    @Nullable
    public Boolean getIsLinkedSubscription() {
        return mIsLinkedSubscription;
    }

    public abstract void setIsLinkedSubscription(@Nullable Boolean isLinkedSubscription);

    @Nullable
    public Boolean getIsStateBasedFlashcards() {
        return mIsStateBasedFlashcards;
    }

    public abstract void setIsStateBasedFlashcards(@Nullable Boolean isStateBasedFlashcards);

    @Nullable
    public Boolean getIsStudyFlashcard() {
        return mIsStudyFlashcard;
    }

    public abstract void setIsStudyFlashcard(@Nullable Boolean isStudyFlashcard);

    @Nullable
    public ObservableBoolean getIsSubscriptionVisible() {
        return mIsSubscriptionVisible;
    }

    public abstract void setIsSubscriptionVisible(@Nullable ObservableBoolean isSubscriptionVisible);

    /**
     * The list backing the decks RecyclerView; null until a list is set.
     */
    @Nullable
    public ObservableList<DeckWithFlashCards> getList() {
        return mList;
    }

    public abstract void setList(@Nullable ObservableList<DeckWithFlashCards> list);

    @Nullable
    public List<Deck> getStudyDeckList() {
        return mStudyDeckList;
    }

    public abstract void setStudyDeckList(@Nullable List<Deck> studyDeckList);
}
