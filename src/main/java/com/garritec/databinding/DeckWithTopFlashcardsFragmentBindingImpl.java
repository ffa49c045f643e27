/*
 * Generated data-binding implementation that keeps a fragment layout's visibility in step with a
 * DeckWithFlashcardsViewModel and wires its refresh button to that view model. Setters and
 * observable change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * snapshots and clears those bits, reads only the observables whose bits are set, and applies
 * visibilities to the views. Registration slots 0–4 tie each observed ObservableBoolean or list to
 * a bit, and the included merge/move info bar is invalidated, rebound and given the lifecycle
 * owner together with this binding.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

/**
 * Implements the generated click Listener so that the refresh button's click is routed back into
 * _internalCallbackOnClick on this binding.
 */
public class DeckWithTopFlashcardsFragmentBindingImpl extends DeckWithTopFlashcardsFragmentBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Describes the one include: the view at binding slot 1 hosts a deck_merge_move_info_bar
     * layout whose binding is stored at slot 8.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots, matching the 12 passed to mapBindings and indices 0–11 used in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"deck_merge_move_info_bar"},
            new int[] {8},
            new int[] {com.garritec.R.layout.deck_merge_move_info_bar});
        // Views in slots 7, 9, 10 and 11 carry no binding expressions, so mapBindings finds them
        // by resource id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garritec.R.id.filterPopupLayout, 7);
        sViewsWithIds.put(com.garritec.R.id.customOrCannedTablayout, 9);
        sViewsWithIds.put(com.garritec.R.id.searchView, 10);
        sViewsWithIds.put(com.garritec.R.id.flashcardFilterBtn, 11);
    }
    /**
     * Slot 0, the layout's root view; it has no expressions and only has its binding tag cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Slot 3; its visibility is always the opposite of the info bar's, GONE while showMoveMergeUI
     * is true.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Slot 6; VISIBLE only while loading is true, the reverse of deckWithTopFlashcardsLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    /**
     * Shared click listener for the refresh button, created with source id 1; it is attached
     * during the first binding pass, when bit 0x80 is set.
     */
    private final android.view.View.OnClickListener mCallback32;

    public DeckWithTopFlashcardsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills a 12-element array indexed by the
        // slot numbers above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DeckWithTopFlashcardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable registrations, matching cases 0–4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (com.garritec.databinding.DeckMergeMoveInfoBarBinding) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.SearchView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Registers the included info-bar binding as a child so it follows this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.deckMergeMoveInfoBar);
        // Clearing the tags removes the markers mapBindings used to locate these views, so they
        // are not mapped a second time.
        this.deckWithFlashcardRecyclerView.setTag(null);
        this.deckWithTopFlashcardsLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.refreshDecksButton.setTag(null);
        this.searchViewLayout.setTag(null);
        // Tags the root so the binding can later be found from its view.
        setRootTag(root);
        // Created after the super call and before invalidateAll, so the listener exists before the
        // first executeBindings attaches it.
        mCallback32 = new com.garritec.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass; without it no visibility or click listener would
        // be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is the "bind everything" bit, and every mask used in executeBindings contains it.
        // Assigning rather than OR-ing drops any other pending bits, because 0x80 covers them all.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        deckMergeMoveInfoBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included info bar also counts, because executeBindings rebinds it at
        // the end.
        if (deckMergeMoveInfoBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so callers can tell an
        // unknown id. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.deckWithFlashcardViewModel == variableId) {
            setDeckWithFlashcardViewModel((com.garritec.viewmodel.DeckWithFlashcardsViewModel) variable);
        }
        else if (BR.topFlashcardsCount == variableId) {
            setTopFlashcardsCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeckWithFlashcardViewModel(@Nullable com.garritec.viewmodel.DeckWithFlashcardsViewModel DeckWithFlashcardViewModel) {
        this.mDeckWithFlashcardViewModel = DeckWithFlashcardViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every view-model mask, so a new view model forces all
            // observables to be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.deckWithFlashcardViewModel);
        super.requestRebind();
    }
    @Override
    public void setTopFlashcardsCount(@Nullable java.lang.Integer TopFlashcardsCount) {
        this.mTopFlashcardsCount = TopFlashcardsCount;
        synchronized(this) {
            // Bit 0x40 is in none of the masks in executeBindings, so a new count does not change
            // any view. It only takes effect when the refresh button is clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.topFlashcardsCount);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        deckMergeMoveInfoBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 shouldHideSearchView, 1
        // showMoveMergeUI, 2 info bar, 3 loading, 4 decksBySubscriptionsList. Returning true tells
        // the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckWithFlashcardViewModelShouldHideSearchView((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDeckWithFlashcardViewModelShowMoveMergeUI((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeDeckMergeMoveInfoBar((com.garritec.databinding.DeckMergeMoveInfoBarBinding) object, fieldId);
            case 3 :
                return onChangeDeckWithFlashcardViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDeckWithFlashcardViewModelDecksBySubscriptionsList((androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckWithFlashcardViewModelShouldHideSearchView(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelShouldHideSearchView, int fieldId) {
        // Only changes reported as BR._all mark the field dirty. A change reported under any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckWithFlashcardViewModelShowMoveMergeUI(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelShowMoveMergeUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4; no mask in executeBindings tests this bit, so it only requests a pass for the
     * included bar.
     */
    private boolean onChangeDeckMergeMoveInfoBar(com.garritec.databinding.DeckMergeMoveInfoBarBinding DeckMergeMoveInfoBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckWithFlashcardViewModelLoading(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckWithFlashcardViewModelDecksBySubscriptionsList(androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription> DeckWithFlashcardViewModelDecksBySubscriptionsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated is kept for the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deckWithFlashcardViewModelShowMoveMergeUIGet = false;
        boolean deckWithFlashcardViewModelLoadingGet = false;
        boolean deckWithFlashcardViewModelShouldHideSearchViewGet = false;
        boolean deckWithFlashcardViewModelDecksBySubscriptionsListIsEmpty = false;
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelShowMoveMergeUI = null;
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelShouldHideSearchView = null;
        // Fields are copied into locals, so a setter called concurrently cannot swap the view
        // model halfway through the pass.
        com.garritec.viewmodel.DeckWithFlashcardsViewModel deckWithFlashcardViewModel = mDeckWithFlashcardViewModel;
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelLoading = null;
        androidx.databinding.ObservableArrayList<com.garritec.bean.DecksBySubscription> deckWithFlashcardViewModelDecksBySubscriptionsList = null;
        // Defaults stand in for a null view model: every get reads false, which leaves the list
        // and search view VISIBLE and the info bar and refresh button GONE.
        boolean showMoveMergeUIOrShouldHideSearchView = true;
        boolean deckWithFlashcardViewModelNotLoading = false;
        int showMoveMergeUIViewGONEViewVISIBLE = 0;
        int showMoveMergeUIViewVISIBLEViewGONE = 0;
        int loadingViewVISIBLEViewGONE = 0;
        int loadingViewGONEViewVISIBLE = 0;
        int decksBySubscriptionsListNotEmptyViewVISIBLEViewGONE = 0;
        int searchViewLayoutVisibility = 0;
        int refreshDecksButtonVisibility = 0;
        java.lang.Integer topFlashcardsCount = mTopFlashcardsCount;

        // 0xbb combines every observable bit with 0x20 and 0x80. Bit 0x4 (info bar) and bit 0x40
        // (count) alone skip all reads.
        if ((dirtyFlags & 0xbbL) != 0) {


            // 0xa3 fires when showMoveMergeUI, shouldHideSearchView, the view model or a full
            // invalidate changed, because the search visibility depends on both booleans.
            if ((dirtyFlags & 0xa3L) != 0) {
                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.showMoveMergeUI
                        deckWithFlashcardViewModelShowMoveMergeUI = deckWithFlashcardViewModel.showMoveMergeUI;
                    }
                    // Re-registering slot 1 replaces any earlier observed instance, so a change on
                    // the new ObservableBoolean sets bit 0x2 (null unregisters).
                    updateRegistration(1, deckWithFlashcardViewModelShowMoveMergeUI);


                    if (deckWithFlashcardViewModelShowMoveMergeUI != null) {
                        // read deckWithFlashcardViewModel.showMoveMergeUI.get()
                        deckWithFlashcardViewModelShowMoveMergeUIGet = deckWithFlashcardViewModelShowMoveMergeUI.get();
                    }
                // The high bits set here only record which branch was taken; when a later
                // dependency depends on the branch, they gate its reads.
                if ((dirtyFlags & 0xa2L) != 0) {
                    if(deckWithFlashcardViewModelShowMoveMergeUIGet) {
                            dirtyFlags |= 0xa0000L;
                    }
                    else {
                            dirtyFlags |= 0x50000L;
                    }
                }
                // 0x100000 is set only when showMoveMergeUI is false, so shouldHideSearchView is
                // read further down only when it can affect the result.
                if ((dirtyFlags & 0xa3L) != 0) {
                    if(deckWithFlashcardViewModelShowMoveMergeUIGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Needed only for 0xa2, because a change to shouldHideSearchView alone (0x1)
                // cannot alter the info bar or slot 3.
                if ((dirtyFlags & 0xa2L) != 0) {
                    // read viewModel.showMoveMergeUI.get() ? View.GONE : View.VISIBLE
                    showMoveMergeUIViewGONEViewVISIBLE = ((deckWithFlashcardViewModelShowMoveMergeUIGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.showMoveMergeUI.get() ? View.VISIBLE : View.GONE
                    showMoveMergeUIViewVISIBLEViewGONE = ((deckWithFlashcardViewModelShowMoveMergeUIGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }


            if ((dirtyFlags & 0xa8L) != 0) {



                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.loading
                        deckWithFlashcardViewModelLoading = deckWithFlashcardViewModel.loading;
                    }
                    // Slot 3 links the loading observable to bit 0x8.
                    updateRegistration(3, deckWithFlashcardViewModelLoading);


                    if (deckWithFlashcardViewModelLoading != null) {
                        // read deckWithFlashcardViewModel.loading.get()
                        deckWithFlashcardViewModelLoadingGet = deckWithFlashcardViewModelLoading.get();
                    }
                // Records whether loading was true (0x8800) or false (0x4400); these bits appear
                // in none of the later checks.
                if((dirtyFlags & 0xa8L) != 0) {
                    if(deckWithFlashcardViewModelLoadingGet) {
                            dirtyFlags |= 0x8800L;
                    }
                    else {
                            dirtyFlags |= 0x4400L;
                    }
                }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    loadingViewVISIBLEViewGONE = ((deckWithFlashcardViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                    loadingViewGONEViewVISIBLE = ((deckWithFlashcardViewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // The list's emptiness feeds both the list visibility and the refresh button, so a
            // loading change (0x8) also triggers this block.
            if ((dirtyFlags & 0xb8L) != 0) {


                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.decksBySubscriptionsList
                        deckWithFlashcardViewModelDecksBySubscriptionsList = deckWithFlashcardViewModel.decksBySubscriptionsList;
                    }
                    // Slot 4 observes the list itself, so an add or remove sets bit 0x10 and the
                    // empty checks are redone.
                    updateRegistration(4, deckWithFlashcardViewModelDecksBySubscriptionsList);


                    // A null list is treated as non-empty, so the list view stays VISIBLE and the
                    // refresh button GONE.
                    if (deckWithFlashcardViewModelDecksBySubscriptionsList != null) {
                        // read deckWithFlashcardViewModel.decksBySubscriptionsList.isEmpty()
                        deckWithFlashcardViewModelDecksBySubscriptionsListIsEmpty = deckWithFlashcardViewModelDecksBySubscriptionsList.isEmpty();
                    }
                // 0x800000 marks an empty list; only then is loading needed to decide the refresh
                // button.
                if((dirtyFlags & 0xb8L) != 0) {
                    if(deckWithFlashcardViewModelDecksBySubscriptionsListIsEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 0xb0 leaves out 0x8, so a loading change alone does not touch the list view or
                // its adapter.
                if ((dirtyFlags & 0xb0L) != 0) {
                    if(!deckWithFlashcardViewModelDecksBySubscriptionsListIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                    // read !viewModel.decksBySubscriptionsList.isEmpty() ? View.VISIBLE : View.GONE
                    decksBySubscriptionsListNotEmptyViewVISIBLEViewGONE = ((!deckWithFlashcardViewModelDecksBySubscriptionsListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // Reached only when showMoveMergeUI was false. If it was true, shouldHideSearchView is
        // neither read nor registered, and the search layout is hidden anyway.
        if ((dirtyFlags & 0x100000L) != 0) {


                if (deckWithFlashcardViewModel != null) {
                    // read deckWithFlashcardViewModel.shouldHideSearchView
                    deckWithFlashcardViewModelShouldHideSearchView = deckWithFlashcardViewModel.shouldHideSearchView;
                }
                updateRegistration(0, deckWithFlashcardViewModelShouldHideSearchView);


                if (deckWithFlashcardViewModelShouldHideSearchView != null) {
                    // read deckWithFlashcardViewModel.shouldHideSearchView.get()
                    deckWithFlashcardViewModelShouldHideSearchViewGet = deckWithFlashcardViewModelShouldHideSearchView.get();
                }
        }
        // Loading is read again here because an empty-list check can run without the 0xa8 block.
        // For example, a list change (0x10) reaches here without loading having been read.
        if ((dirtyFlags & 0x800000L) != 0) {



                if (deckWithFlashcardViewModel != null) {
                    // read deckWithFlashcardViewModel.loading
                    deckWithFlashcardViewModelLoading = deckWithFlashcardViewModel.loading;
                }
                updateRegistration(3, deckWithFlashcardViewModelLoading);


                if (deckWithFlashcardViewModelLoading != null) {
                    // read deckWithFlashcardViewModel.loading.get()
                    deckWithFlashcardViewModelLoadingGet = deckWithFlashcardViewModelLoading.get();
                }
            if((dirtyFlags & 0xa8L) != 0) {
                if(deckWithFlashcardViewModelLoadingGet) {
                        dirtyFlags |= 0x8800L;
                }
                else {
                        dirtyFlags |= 0x4400L;
                }
            }
                // read !deckWithFlashcardViewModel.loading.get()
                deckWithFlashcardViewModelNotLoading = !deckWithFlashcardViewModelLoadingGet;
        }
        // Example: showMoveMergeUI false and shouldHideSearchView false give false, so
        // searchViewLayout is VISIBLE; showMoveMergeUI true gives GONE whatever the other value
        // is.
        if ((dirtyFlags & 0xa3L) != 0) {

            // read viewModel.showMoveMergeUI.get() ? true : viewModel.shouldHideSearchView.get()
            showMoveMergeUIOrShouldHideSearchView = ((deckWithFlashcardViewModelShowMoveMergeUIGet) ? (true) : (deckWithFlashcardViewModelShouldHideSearchViewGet));
            if((dirtyFlags & 0xa3L) != 0) {
                if(showMoveMergeUIOrShouldHideSearchView) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            searchViewLayoutVisibility = ((showMoveMergeUIOrShouldHideSearchView) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xb8L) != 0) {



                // read viewModel.decksBySubscriptionsList.isEmpty() ? !viewModel.loading.get() : false
                boolean decksBySubscriptionsListIsEmptyAndNotLoading = ((deckWithFlashcardViewModelDecksBySubscriptionsListIsEmpty) ? (deckWithFlashcardViewModelNotLoading) : (false));
            if((dirtyFlags & 0xb8L) != 0) {
                if(decksBySubscriptionsListIsEmptyAndNotLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                refreshDecksButtonVisibility = ((decksBySubscriptionsListIsEmptyAndNotLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are touched only when the bits feeding their values changed, which leaves
        // unrelated views alone.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.deckMergeMoveInfoBar.getRoot().setVisibility(showMoveMergeUIViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(showMoveMergeUIViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.deckWithFlashcardRecyclerView.setVisibility(decksBySubscriptionsListNotEmptyViewVISIBLEViewGONE);
            // Static helper that hands the list, possibly null, to the RecyclerView's adapter on
            // every pass that has a list bit set.
            com.garritec.recycleradapters.DecksBySubscriptionRecyclerAdapter.setSubscriptions(this.deckWithFlashcardRecyclerView, deckWithFlashcardViewModelDecksBySubscriptionsList);
        }
        // Loading swaps two areas: the content layout is hidden and the slot 6 layout shown, and
        // the reverse when loading ends.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.deckWithTopFlashcardsLayout.setVisibility(loadingViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // The click listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x80L) != 0) {

            this.refreshDecksButton.setOnClickListener(mCallback32);
        }
        if ((dirtyFlags & 0xb8L) != 0) {

            this.refreshDecksButton.setVisibility(refreshDecksButtonVisibility);
        }
        if ((dirtyFlags & 0xa3L) != 0) {

            this.searchViewLayout.setVisibility(searchViewLayoutVisibility);
        }
        // Runs any pending bindings of the included info bar after this layout's views are
        // updated.
        executeBindingsOn(deckMergeMoveInfoBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garritec.viewmodel.DeckWithFlashcardsViewModel deckWithFlashcardViewModel = mDeckWithFlashcardViewModel;
        java.lang.Integer topFlashcardsCount = mTopFlashcardsCount;


        // A click with no view model does nothing; otherwise the view model is re-initialized with
        // the current count, which may be null. sourceId is ignored because only one callback
        // exists.
        if (deckWithFlashcardViewModel != null) {

            deckWithFlashcardViewModel.initialize(topFlashcardsCount);
        }
    }
    /**
     * Bits 0x1–0x80 follow the order shouldHideSearchView, showMoveMergeUI, info bar, loading,
     * list, view model, count, invalidate-all; higher bits record branch choices within one pass
     * only.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
