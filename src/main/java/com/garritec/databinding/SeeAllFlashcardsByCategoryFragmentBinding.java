/*
 * Declares each named view of the see-all-flashcards-by-category screen, with two nested bindings
 * for included layouts. It also holds two bindable variables: a DeckWithFlashcardsViewModel and
 * the SeeAllFlashcardsByCategoryFragment. Subclasses map the views into the constructor, implement
 * both setters and run the bindings. Static inflate and bind methods build an instance from the
 * see_all_flashcards_by_category_fragment resource or from an inflated view, using
 * DataBindingUtil's default component when none is given.
 */
package com.garritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.fragment.SeeAllFlashcardsByCategoryFragment;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

public abstract class SeeAllFlashcardsByCategoryFragmentBinding extends ViewDataBinding {

    /**
     * Referenced exactly as SearchFilter, capital letter included, by any code using this binding.
     */
    @NonNull
    public final CustomTextView SearchFilter;

    @NonNull
    public final LinearLayout backLinearLayout;

    @NonNull
    public final RelativeLayout backShuffleLayout;

    @NonNull
    public final CustomTextView backTV;

    @NonNull
    public final CustomTextView categoryTv;

    /**
     * Typed as a plain View, so callers must cast it to reach anything beyond View methods.
     */
    @NonNull
    public final View filterPopupLayout;

    /**
     * A nested binding, not a view: the included layout's views and variables are reached through
     * it.
     */
    @NonNull
    public final FlashcardBulkBtnsInfoBarBinding flashcardBulkBtnsInfoBar;

    @NonNull
    public final CustomTextView flashcardFilterBtn;

    @NonNull
    public final RecyclerView flashcardRecyclerView;

    @NonNull
    public final CustomTextView loadMore;

    /**
     * Also a nested binding, for the bulk-move deck list layout.
     */
    @NonNull
    public final FlashcardBulkMoveDecklistBinding moveDeckListIncludeLayout;

    @NonNull
    public final CustomTextView noFlashcardFoundTV;

    /**
     * A separate widget from searchViewFlashcardManagement below; both are SearchViews, so take
     * care which one is meant.
     */
    @NonNull
    public final SearchView searchFlashcardView;

    @NonNull
    public final CustomTextView searchIcon;

    @NonNull
    public final LinearLayout searchLayout;

    @NonNull
    public final RecyclerView searchRecyclerView;

    @NonNull
    public final SearchView searchViewFlashcardManagement;

    @NonNull
    public final LinearLayout searchViewFlashcardManagementLayout;

    @NonNull
    public final LinearLayout searchViewMainLayout;

    @NonNull
    public final View searchviewDividerLine;

    @NonNull
    public final RelativeLayout seeAllFlashcardLayout;

    @NonNull
    public final FrameLayout seeAllFlashcardParentLayout;

    @NonNull
    public final CustomTextView shuffleCardsBtn;

    /**
     * Holds the last value given to setDeckWithFlashcardViewModel; null until then.
     */
    @Bindable
    protected DeckWithFlashcardsViewModel mDeckWithFlashcardViewModel;

    /**
     * Holds the last value given to setFragment; null until then.
     */
    @Bindable
    protected SeeAllFlashcardsByCategoryFragment mFragment;

    /**
     * Parameters follow the ASCII order of the field names, which puts SearchFilter first.
     * Subclasses must pass views in exactly this order, since many share a type and a swap would
     * still compile.
     */
    protected SeeAllFlashcardsByCategoryFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomTextView SearchFilter, LinearLayout backLinearLayout,
        RelativeLayout backShuffleLayout, CustomTextView backTV, CustomTextView categoryTv,
        View filterPopupLayout, FlashcardBulkBtnsInfoBarBinding flashcardBulkBtnsInfoBar,
        CustomTextView flashcardFilterBtn, RecyclerView flashcardRecyclerView,
        CustomTextView loadMore, FlashcardBulkMoveDecklistBinding moveDeckListIncludeLayout,
        CustomTextView noFlashcardFoundTV, SearchView searchFlashcardView, CustomTextView searchIcon,
        LinearLayout searchLayout, RecyclerView searchRecyclerView,
        SearchView searchViewFlashcardManagement, LinearLayout searchViewFlashcardManagementLayout,
        LinearLayout searchViewMainLayout, View searchviewDividerLine,
        RelativeLayout seeAllFlashcardLayout, FrameLayout seeAllFlashcardParentLayout,
        CustomTextView shuffleCardsBtn) {
        // The base class receives the observed field count before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.SearchFilter = SearchFilter;
        this.backLinearLayout = backLinearLayout;
        this.backShuffleLayout = backShuffleLayout;
        this.backTV = backTV;
        this.categoryTv = categoryTv;
        this.filterPopupLayout = filterPopupLayout;
        this.flashcardBulkBtnsInfoBar = flashcardBulkBtnsInfoBar;
        this.flashcardFilterBtn = flashcardFilterBtn;
        this.flashcardRecyclerView = flashcardRecyclerView;
        this.loadMore = loadMore;
        this.moveDeckListIncludeLayout = moveDeckListIncludeLayout;
        this.noFlashcardFoundTV = noFlashcardFoundTV;
        this.searchFlashcardView = searchFlashcardView;
        this.searchIcon = searchIcon;
        this.searchLayout = searchLayout;
        this.searchRecyclerView = searchRecyclerView;
        this.searchViewFlashcardManagement = searchViewFlashcardManagement;
        this.searchViewFlashcardManagementLayout = searchViewFlashcardManagementLayout;
        this.searchViewMainLayout = searchViewMainLayout;
        this.searchviewDividerLine = searchviewDividerLine;
        this.seeAllFlashcardLayout = seeAllFlashcardLayout;
        this.seeAllFlashcardParentLayout = seeAllFlashcardParentLayout;
        this.shuffleCardsBtn = shuffleCardsBtn;
    }

    /**
     * Storage and rebinding are left to the subclass.
     */
    public abstract void setDeckWithFlashcardViewModel(
        @Nullable DeckWithFlashcardsViewModel deckWithFlashcardViewModel);

    /**
     * Returns the stored field only; it reads nothing back from views.
     */
    @Nullable
    public DeckWithFlashcardsViewModel getDeckWithFlashcardViewModel() {
        return mDeckWithFlashcardViewModel;
    }

    /**
     * Abstract like the view-model setter, so its effect depends on the subclass.
     */
    public abstract void setFragment(@Nullable SeeAllFlashcardsByCategoryFragment fragment);

    @Nullable
    public SeeAllFlashcardsByCategoryFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static SeeAllFlashcardsByCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SeeAllFlashcardsByCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<SeeAllFlashcardsByCategoryFragmentBinding>inflateInternal(inflater, R.layout.see_all_flashcards_by_category_fragment, root, attachToRoot, component
        );
    }

    @NonNull
    @Deprecated
    public static SeeAllFlashcardsByCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached tree.
        return ViewDataBinding.<SeeAllFlashcardsByCategoryFragmentBinding>inflateInternal(inflater, R.layout.see_all_flashcards_by_category_fragment, null, false, component
        );
    }

    @NonNull
    public static SeeAllFlashcardsByCategoryFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated overload.
        return inflate(inflater,root,attachToRoot,DataBindingUtil.getDefaultComponent());
    }

    public static SeeAllFlashcardsByCategoryFragmentBinding bind(@NonNull View view) {
        // Expects the root view of an inflated see_all_flashcards_by_category_fragment layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeeAllFlashcardsByCategoryFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The base bind result is cast to this type for the caller.
        return (SeeAllFlashcardsByCategoryFragmentBinding)bind(component, view, R.layout.see_all_flashcards_by_category_fragment);
    }
}
