/*
 * Binds a DeckWithFlashcardsViewModel to the views of a flashcard list screen. It caches every
 * view and both included layout bindings once, listens to the model's loading, isTestMode,
 * showBulkUI, flashcardList and searchKeywordsList observables, and turns their values into
 * visibilities, an end padding and adapter data. Each change sets a bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then copies and clears the bits, recomputes
 * only the expressions whose masks overlap them, updates the views, and finally runs the included
 * bindings. Setting the view model or calling invalidateAll sets a bit found in every
 * view-updating mask, so everything is recomputed.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * The public view fields live in the base class. This class adds the dirty-bit bookkeeping, the
 * observable registrations and the expression evaluation.
 */
public class SeeAllFlashcardsByCategoryFragmentBindingImpl extends SeeAllFlashcardsByCategoryFragmentBinding  {

    /**
     * Describes the two included layouts. The first argument of setIncludes is the bindings index
     * of the parent view: 0 is the root FrameLayout and 1 is the RelativeLayout. The int arrays
     * give the slot that receives each included binding, 13 for the move-deck list and 12 for the
     * info bar.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout IDs to bindings slots 11 and 14 through 23, so mapBindings can also store views
     * that have an ID but no binding expression. Slots 12 and 13 are missing here because the
     * included bindings fill them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 matches the size of the bindings array that mapBindings fills, indices 0 through 23.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"flashcard_bulk_move_decklist"},
            new int[] {13},
            new int[] {R.layout.flashcard_bulk_move_decklist});
        sIncludes.setIncludes(1, 
            new String[] {"flashcard_bulk_btns_info_bar"},
            new int[] {12},
            new int[] {R.layout.flashcard_bulk_btns_info_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterPopupLayout, 11);
        sViewsWithIds.put(R.id.searchViewMainLayout, 14);
        sViewsWithIds.put(R.id.search_icon, 15);
        sViewsWithIds.put(R.id.search_flashcard_view, 16);
        sViewsWithIds.put(R.id.flashcardFilterBtn, 17);
        sViewsWithIds.put(R.id.searchViewFlashcardManagement, 18);
        sViewsWithIds.put(R.id.Search_filter, 19);
        sViewsWithIds.put(R.id.back_shuffle_layout, 20);
        sViewsWithIds.put(R.id.backLinearLayout, 21);
        sViewsWithIds.put(R.id.backTV, 22);
        sViewsWithIds.put(R.id.categoryTv, 23);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar progressBar;

    /**
     * mapBindings walks the view tree once and fills a 24-slot array. It places views by their
     * binding tag or by the ID table and creates the included bindings. The private constructor
     * then hands those slots to the base class.
     */
    public SeeAllFlashcardsByCategoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private SeeAllFlashcardsByCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots, matching localFieldId 0 to 7 in
        // onFieldChange. Each cast fixes which bindings index backs which base-class field, so
        // this argument order must stay in step with the base constructor's parameter order.
        super(bindingComponent, root, 8
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.view.View) bindings[11]
            , (com.garritec.databinding.FlashcardBulkBtnsInfoBarBinding) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (com.garritec.databinding.FlashcardBulkMoveDecklistBinding) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (androidx.appcompat.widget.SearchView) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.SearchView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            );
        // Links the included info-bar binding to this binding as its container. The same is done
        // for the move-deck list below.
        setContainedBinding(this.flashcardBulkBtnsInfoBar);
        // Resets the tag on each view that has a binding expression, now that mapBindings has used
        // those tags to find the views.
        this.flashcardRecyclerView.setTag(null);
        this.loadMore.setTag(null);
        // Index 2 is kept in this class rather than the base class, so this binding is the only
        // place the progress bar can be reached.
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setContainedBinding(this.moveDeckListIncludeLayout);
        this.noFlashcardFoundTV.setTag(null);
        this.searchLayout.setTag(null);
        this.searchRecyclerView.setTag(null);
        this.searchViewFlashcardManagementLayout.setTag(null);
        this.searchviewDividerLine.setTag(null);
        this.seeAllFlashcardLayout.setTag(null);
        this.seeAllFlashcardParentLayout.setTag(null);
        this.shuffleCardsBtn.setTag(null);
        // Stores this binding in the root view's tag so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of ORing it in. Any bits dropped this way are covered, because 0x400
     * is part of every view-updating mask. The included bindings are invalidated as well, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        flashcardBulkBtnsInfoBar.invalidateAll();
        moveDeckListIncludeLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any of this binding's own dirty bits is set or if either included binding
     * reports pending work. The lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (flashcardBulkBtnsInfoBar.hasPendingBindings()) {
            return true;
        }
        if (moveDeckListIncludeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id, telling the caller the variable
     * does not belong to this layout. A value of the wrong type fails at the cast with
     * ClassCastException; null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.garritec.ui.fragment.SeeAllFlashcardsByCategoryFragment) variable);
        }
        else if (BR.deckWithFlashcardViewModel == variableId) {
            setDeckWithFlashcardViewModel((com.garritec.viewmodel.DeckWithFlashcardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads mFragment.
     */
    @Override
    public void setFragment(@Nullable com.garritec.ui.fragment.SeeAllFlashcardsByCategoryFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Bit 0x200 is in every view-updating mask, so a new model, or null, recomputes every
     * expression. notifyPropertyChanged informs observers of this binding before the rebind is
     * scheduled.
     */
    @Override
    public void setDeckWithFlashcardViewModel(@Nullable com.garritec.viewmodel.DeckWithFlashcardsViewModel DeckWithFlashcardViewModel) {
        this.mDeckWithFlashcardViewModel = DeckWithFlashcardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.deckWithFlashcardViewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so they use the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        flashcardBulkBtnsInfoBar.setLifecycleOwner(lifecycleOwner);
        moveDeckListIncludeLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration. Slot 3 holds the result of the
     * flashcardList-or-null expression, not a separate list. The method returns true only when a
     * handler set a bit, which tells the caller a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoveDeckListIncludeLayout((com.garritec.databinding.FlashcardBulkMoveDecklistBinding) object, fieldId);
            case 1 :
                return onChangeFlashcardBulkBtnsInfoBar((com.garritec.databinding.FlashcardBulkBtnsInfoBarBinding) object, fieldId);
            case 2 :
                return onChangeDeckWithFlashcardViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeDeckWithFlashcardViewModelFlashcardListIsEmpty((androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard>) object, fieldId);
            case 4 :
                return onChangeDeckWithFlashcardViewModelSearchKeywordsList((androidx.databinding.ObservableArrayList<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDeckWithFlashcardViewModelIsTestMode((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeDeckWithFlashcardViewModelFlashcardList((androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard>) object, fieldId);
            case 7 :
                return onChangeDeckWithFlashcardViewModelShowBulkUI((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, which signals a whole-object change, and sets bit 1 <<
     * slot, here 0x1 for slot 0. Any other field id is ignored and returns false.
     */
    private boolean onChangeMoveDeckListIncludeLayout(com.garritec.databinding.FlashcardBulkMoveDecklistBinding MoveDeckListIncludeLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashcardBulkBtnsInfoBar(com.garritec.databinding.FlashcardBulkBtnsInfoBarBinding FlashcardBulkBtnsInfoBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds masks 0x604 and 0x644, which cover the progress bar, the search list,
     * loadMore, the flashcard recycler and the empty-message view.
     */
    private boolean onChangeDeckWithFlashcardViewModelLoading(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 appears only in mask 0x648, so a change here re-evaluates just the adapter data for
     * the flashcard recycler.
     */
    private boolean onChangeDeckWithFlashcardViewModelFlashcardListIsEmpty(androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> DeckWithFlashcardViewModelFlashcardListIsEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 appears only in mask 0x610, which feeds the search keywords adapter.
     */
    private boolean onChangeDeckWithFlashcardViewModelSearchKeywordsList(androidx.databinding.ObservableArrayList<java.lang.String> DeckWithFlashcardViewModelSearchKeywordsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x620, for the shuffle button padding, and mask 0x6a0, for the two
     * search layout visibilities.
     */
    private boolean onChangeDeckWithFlashcardViewModelIsTestMode(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelIsTestMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds masks 0x644, 0x648 and 0x6c0, because isEmpty takes part in the recycler,
     * empty-message and shuffle-button expressions.
     */
    private boolean onChangeDeckWithFlashcardViewModelFlashcardList(androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> DeckWithFlashcardViewModelFlashcardList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x680, for the info-bar visibility, mask 0x6a0, for the search layouts,
     * and mask 0x6c0, for the shuffle button.
     */
    private boolean onChangeDeckWithFlashcardViewModelShowBulkUI(androidx.databinding.ObservableBoolean DeckWithFlashcardViewModelShowBulkUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so changes that arrive during this pass set
     * fresh bits for the next one. The local copy then gains bits above 0x400 recording which side
     * of each condition was taken. Those bits are never written back and only gate the later
     * short-circuit reads.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model or one of its observables is
        // null: false flags, null lists and zero padding.
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelLoading = null;
        boolean deckWithFlashcardViewModelLoadingGet = false;
        int deckWithFlashcardViewModelLoadingGetViewGONEViewVISIBLE = 0;
        int deckWithFlashcardViewModelLoadingViewVISIBLEViewGONE = 0;
        int loadMoreVisibility = 0;
        boolean deckWithFlashcardViewModelLoadingInverse = false;
        androidx.databinding.ObservableArrayList<java.lang.String> deckWithFlashcardViewModelSearchKeywordsList = null;
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelIsTestMode = null;
        boolean deckWithFlashcardViewModelIsTestModeGet = false;
        float shuffleCardsBtnPaddingEnd = 0.0f;
        androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> deckWithFlashcardViewModelFlashcardList = null;
        boolean deckWithFlashcardViewModelFlashcardListIsEmpty = false;
        boolean deckWithFlashcardViewModelFlashcardListIsEmptyInverse = false;
        androidx.databinding.ObservableBoolean deckWithFlashcardViewModelShowBulkUI = null;
        boolean deckWithFlashcardViewModelShowBulkUIGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxDeckWithFlashcardViewModelShowBulkUIViewVISIBLEViewGONE = 0;
        boolean deckWithFlashcardViewModelIsTestModeInverse = false;
        boolean deckWithFlashcardViewModelIsTestModeOrShowBulkUI = false;
        int deckWithFlashcardViewModelIsTestModeOrShowBulkUIViewGONEViewVISIBLE = 0;
        boolean deckWithFlashcardViewModelLoadingOrFlashcardListIsEmpty = false;
        int deckWithFlashcardViewModelLoadingOrFlashcardListIsEmptyViewGONEViewVISIBLE = 0;
        boolean deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmpty = false;
        int deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> deckWithFlashcardViewModelFlashcardListIsEmptyInverseDeckWithFlashcardViewModelFlashcardListJavaLangObjectNull = null;
        boolean deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmpty = false;
        int deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmptyViewINVISIBLEViewVISIBLE = 0;
        boolean deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverse = false;
        int deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverseViewGONEViewVISIBLE = 0;
        // Reads the model field once so the whole pass works on a single reference.
        com.garritec.viewmodel.DeckWithFlashcardsViewModel deckWithFlashcardViewModel = mDeckWithFlashcardViewModel;

        // 0x6fc covers slots 2 to 7 plus the model and invalidate bits. When none of them is set,
        // no model value is read.
        if ((dirtyFlags & 0x6fcL) != 0) {


            // Under 0x644, loading is read when loading, flashcardList or the model changes,
            // because the recycler and empty-message visibilities combine loading with isEmpty.
            if ((dirtyFlags & 0x644L) != 0) {
                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.loading
                        deckWithFlashcardViewModelLoading = deckWithFlashcardViewModel.loading;
                    }
                    // Moves the slot 2 listener to the current loading observable and drops it
                    // from any previous one. When the model is null, this registers null and slot
                    // 2 observes nothing.
                    updateRegistration(2, deckWithFlashcardViewModelLoading);


                    if (deckWithFlashcardViewModelLoading != null) {
                        // read deckWithFlashcardViewModel.loading.get()
                        deckWithFlashcardViewModelLoadingGet = deckWithFlashcardViewModelLoading.get();
                    }
                if ((dirtyFlags & 0x644L) != 0) {
                    // Records the branch taken: 0x4000 for loading true, 0x2000 for false. The
                    // 0x2000 bit later forces the flashcardList re-read that the loading ||
                    // isEmpty expression needs.
                    if(deckWithFlashcardViewModelLoadingGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Under 0x604, these further branch bits are recorded for the loading-only
                // expressions.
                if ((dirtyFlags & 0x604L) != 0) {
                    if(deckWithFlashcardViewModelLoadingGet) {
                            dirtyFlags |= 0x14000010000L;
                    }
                    else {
                            dirtyFlags |= 0xa000008000L;
                    }
                }


                // For example, loading true gives progressBar VISIBLE and searchRecyclerView GONE;
                // loading false gives the reverse.
                if ((dirtyFlags & 0x604L) != 0) {
                    // read deckWithFlashcardViewModel.loading.get() ? View.GONE : View.VISIBLE
                    deckWithFlashcardViewModelLoadingGetViewGONEViewVISIBLE = ((deckWithFlashcardViewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read deckWithFlashcardViewModel.loading.get() ? View.VISIBLE : View.GONE
                    deckWithFlashcardViewModelLoadingViewVISIBLEViewGONE = ((deckWithFlashcardViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // loadMore gets GONE every time this block runs, whatever loading holds.
                    loadMoreVisibility = android.view.View.GONE;
                }
                    // read !deckWithFlashcardViewModel.loading.get()
                    deckWithFlashcardViewModelLoadingInverse = !deckWithFlashcardViewModelLoadingGet;
                    // !loading is computed outside the 0x604 test because !loading && isEmpty
                    // needs it under 0x644. Bit 0x400000000 marks it true, which later triggers
                    // the isEmpty read.
                    if((dirtyFlags & 0x644L) != 0) {
                        if(deckWithFlashcardViewModelLoadingInverse) {
                                dirtyFlags |= 0x400000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000000L;
                        }
                    }
            }
            // searchKeywordsList is registered in slot 4 and used only as adapter data for
            // searchRecyclerView.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.searchKeywordsList
                        deckWithFlashcardViewModelSearchKeywordsList = deckWithFlashcardViewModel.searchKeywordsList;
                    }
                    updateRegistration(4, deckWithFlashcardViewModelSearchKeywordsList);
            }
            // Under 0x6a0, isTestMode is also read when only showBulkUI changed, because both
            // search layout visibilities combine the two flags.
            if ((dirtyFlags & 0x6a0L) != 0) {

                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.isTestMode
                        deckWithFlashcardViewModelIsTestMode = deckWithFlashcardViewModel.isTestMode;
                    }
                    updateRegistration(5, deckWithFlashcardViewModelIsTestMode);


                    if (deckWithFlashcardViewModelIsTestMode != null) {
                        // read deckWithFlashcardViewModel.isTestMode.get()
                        deckWithFlashcardViewModelIsTestModeGet = deckWithFlashcardViewModelIsTestMode.get();
                    }
                // Records the branch taken for isTestMode, 0x100000 for true and 0x80000 for
                // false, in the local copy only.
                if ((dirtyFlags & 0x6a0L) != 0) {
                    if(deckWithFlashcardViewModelIsTestModeGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Under 0x620, these branch bits belong to the padding expression alone.
                if ((dirtyFlags & 0x620L) != 0) {
                    if(deckWithFlashcardViewModelIsTestModeGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // getDimension returns the chosen dimension in pixels as a float. Test mode picks
                // flashcard_shuffle_padding_end_test; otherwise
                // flashcard_shuffle_padding_end_management is used.
                if ((dirtyFlags & 0x620L) != 0) {
                    // read deckWithFlashcardViewModel.isTestMode.get() ? @dimen/flashcard_shuffle_padding_end_test : @dimen/flashcard_shuffle_padding_end_management
                    shuffleCardsBtnPaddingEnd = shuffleCardsBtn.getResources().getDimension((deckWithFlashcardViewModelIsTestModeGet) ? (R.dimen.flashcard_shuffle_padding_end_test) : (R.dimen.flashcard_shuffle_padding_end_management));
                }
            }
            // When the list is null, isEmpty stays false and its inverse becomes true. The later
            // expression then passes the null list itself, which equals passing null.
            if ((dirtyFlags & 0x648L) != 0) {

                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.flashcardList
                        deckWithFlashcardViewModelFlashcardList = deckWithFlashcardViewModel.flashcardList;
                    }
                    updateRegistration(6, deckWithFlashcardViewModelFlashcardList);


                    if (deckWithFlashcardViewModelFlashcardList != null) {
                        // read deckWithFlashcardViewModel.flashcardList.isEmpty()
                        deckWithFlashcardViewModelFlashcardListIsEmpty = deckWithFlashcardViewModelFlashcardList.isEmpty();
                    }
                    // read !deckWithFlashcardViewModel.flashcardList.isEmpty()
                    deckWithFlashcardViewModelFlashcardListIsEmptyInverse = !deckWithFlashcardViewModelFlashcardListIsEmpty;
                    // Bit 0x10000000 marks a non-empty list, which later triggers the
                    // flashcardList re-read for the adapter expression.
                    if((dirtyFlags & 0x648L) != 0) {
                        if(deckWithFlashcardViewModelFlashcardListIsEmptyInverse) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }
            }
            // Under 0x6e0, showBulkUI is read when isTestMode, flashcardList or showBulkUI
            // changes, since it takes part in three different expressions.
            if ((dirtyFlags & 0x6e0L) != 0) {

                    if (deckWithFlashcardViewModel != null) {
                        // read deckWithFlashcardViewModel.showBulkUI
                        deckWithFlashcardViewModelShowBulkUI = deckWithFlashcardViewModel.showBulkUI;
                    }
                    updateRegistration(7, deckWithFlashcardViewModelShowBulkUI);


                    if (deckWithFlashcardViewModelShowBulkUI != null) {
                        // read deckWithFlashcardViewModel.showBulkUI.get()
                        deckWithFlashcardViewModelShowBulkUIGet = deckWithFlashcardViewModelShowBulkUI.get();
                    }
                // There is one pair of branch bits per mask that uses showBulkUI: 0x680 for the
                // info bar, 0x6c0 for the shuffle button, and 0x6a0 for the search layouts.
                if ((dirtyFlags & 0x680L) != 0) {
                    if(deckWithFlashcardViewModelShowBulkUIGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6c0L) != 0) {
                    if(deckWithFlashcardViewModelShowBulkUIGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                // 0x800000000 marks showBulkUI false under 0x6a0. Only that case needs
                // !isTestMode, so only that case triggers its evaluation.
                if ((dirtyFlags & 0x6a0L) != 0) {
                    if(deckWithFlashcardViewModelShowBulkUIGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }

                if ((dirtyFlags & 0x680L) != 0) {
                    // read deckWithFlashcardViewModel.showBulkUI.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxDeckWithFlashcardViewModelShowBulkUIViewVISIBLEViewGONE = ((deckWithFlashcardViewModelShowBulkUIGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // This mirrors the short circuit of showBulkUI || !isTestMode. When showBulkUI is true,
        // the inverse stays false, and it is never used.
        if ((dirtyFlags & 0x800000000L) != 0) {
                // read !deckWithFlashcardViewModel.isTestMode.get()
                deckWithFlashcardViewModelIsTestModeInverse = !deckWithFlashcardViewModelIsTestModeGet;
        }
        // For example, isTestMode false and showBulkUI false give false, so
        // searchViewFlashcardManagementLayout and its divider line are VISIBLE. Either flag being
        // true hides both.
        if ((dirtyFlags & 0x6a0L) != 0) {
                // read deckWithFlashcardViewModel.isTestMode.get() || deckWithFlashcardViewModel.showBulkUI.get()
                deckWithFlashcardViewModelIsTestModeOrShowBulkUI = deckWithFlashcardViewModelIsTestModeGet || deckWithFlashcardViewModelShowBulkUIGet;
                if((dirtyFlags & 0x6a0L) != 0) {
                    if(deckWithFlashcardViewModelIsTestModeOrShowBulkUI) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                deckWithFlashcardViewModelIsTestModeOrShowBulkUIViewGONEViewVISIBLE = ((deckWithFlashcardViewModelIsTestModeOrShowBulkUI) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // flashcardList is read again when a short-circuit branch needs it: !loading (0x2000 or
        // 0x400000000), showBulkUI false (0x80000000), or a non-empty list for the adapter
        // expression (0x10000000). This covers passes where loading or showBulkUI changed but no
        // list bit was set.
        if ((dirtyFlags & 0x490002000L) != 0) {

                if (deckWithFlashcardViewModel != null) {
                    // read deckWithFlashcardViewModel.flashcardList
                    deckWithFlashcardViewModelFlashcardList = deckWithFlashcardViewModel.flashcardList;
                }
                updateRegistration(6, deckWithFlashcardViewModelFlashcardList);

            // isEmpty is needed only by the three boolean combinations, not by the adapter
            // expression, so 0x10000000 is left out of this mask.
            if ((dirtyFlags & 0x480002000L) != 0) {

                    if (deckWithFlashcardViewModelFlashcardList != null) {
                        // read deckWithFlashcardViewModel.flashcardList.isEmpty()
                        deckWithFlashcardViewModelFlashcardListIsEmpty = deckWithFlashcardViewModelFlashcardList.isEmpty();
                    }
            }
        }
        // For example, loading false with an empty list makes loading || isEmpty true, so the
        // recycler is GONE. In the same case !loading && isEmpty is true, so noFlashcardFoundTV is
        // VISIBLE. With loading true, both views are GONE.
        if ((dirtyFlags & 0x644L) != 0) {
                deckWithFlashcardViewModelLoadingOrFlashcardListIsEmpty = deckWithFlashcardViewModelLoadingGet || deckWithFlashcardViewModelFlashcardListIsEmpty;
                deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmpty = deckWithFlashcardViewModelLoadingInverse && deckWithFlashcardViewModelFlashcardListIsEmpty;
                if((dirtyFlags & 0x644L) != 0) {
                    if(deckWithFlashcardViewModelLoadingOrFlashcardListIsEmpty) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x644L) != 0) {
                    if(deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmpty) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                deckWithFlashcardViewModelLoadingOrFlashcardListIsEmptyViewGONEViewVISIBLE = ((deckWithFlashcardViewModelLoadingOrFlashcardListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmptyViewVISIBLEViewGONE = ((deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Passes null to the adapter when the list is empty. The chosen object is registered in
        // slot 3, so a non-empty list is observed there as well as in slot 6, while an empty one
        // leaves slot 3 unregistered.
        if ((dirtyFlags & 0x648L) != 0) {
                // read !deckWithFlashcardViewModel.flashcardList.isEmpty() ? deckWithFlashcardViewModel.flashcardList : null
                deckWithFlashcardViewModelFlashcardListIsEmptyInverseDeckWithFlashcardViewModelFlashcardListJavaLangObjectNull = ((deckWithFlashcardViewModelFlashcardListIsEmptyInverse) ? (deckWithFlashcardViewModelFlashcardList) : (null));
                updateRegistration(3, deckWithFlashcardViewModelFlashcardListIsEmptyInverseDeckWithFlashcardViewModelFlashcardListJavaLangObjectNull);
        }
        // INVISIBLE keeps the shuffle button's layout space. For example, an empty list or an
        // active bulk UI hides it without shifting its neighbours.
        if ((dirtyFlags & 0x6c0L) != 0) {
                deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmpty = deckWithFlashcardViewModelShowBulkUIGet || deckWithFlashcardViewModelFlashcardListIsEmpty;
                if((dirtyFlags & 0x6c0L) != 0) {
                    if(deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmpty) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmptyViewINVISIBLEViewVISIBLE = ((deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // showBulkUI || !isTestMode means searchLayout is VISIBLE only in test mode outside the
        // bulk UI. The management layout shows only outside both, so at most one of the two search
        // layouts is ever VISIBLE.
        if ((dirtyFlags & 0x6a0L) != 0) {
                deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverse = deckWithFlashcardViewModelShowBulkUIGet || deckWithFlashcardViewModelIsTestModeInverse;
                if((dirtyFlags & 0x6a0L) != 0) {
                    if(deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverse) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverseViewGONEViewVISIBLE = ((deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is touched only when its mask overlaps the dirty bits, using values computed
        // in the same pass.
        if ((dirtyFlags & 0x680L) != 0) {

            this.flashcardBulkBtnsInfoBar.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxDeckWithFlashcardViewModelShowBulkUIViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x644L) != 0) {

            this.flashcardRecyclerView.setVisibility(deckWithFlashcardViewModelLoadingOrFlashcardListIsEmptyViewGONEViewVISIBLE);
            this.noFlashcardFoundTV.setVisibility(deckWithFlashcardViewModelLoadingInverseAndFlashcardListIsEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x648L) != 0) {

            // The static adapter method receives the RecyclerView and either the current list or
            // null.
            com.garritec.recycleradapters.FlashcardRecyclerAdapter.setData(this.flashcardRecyclerView, deckWithFlashcardViewModelFlashcardListIsEmptyInverseDeckWithFlashcardViewModelFlashcardListJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.loadMore.setVisibility(loadMoreVisibility);
            this.progressBar.setVisibility(deckWithFlashcardViewModelLoadingViewVISIBLEViewGONE);
            this.searchRecyclerView.setVisibility(deckWithFlashcardViewModelLoadingGetViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6a0L) != 0) {

            this.searchLayout.setVisibility(deckWithFlashcardViewModelShowBulkUIOrIsTestModeInverseViewGONEViewVISIBLE);
            this.searchViewFlashcardManagementLayout.setVisibility(deckWithFlashcardViewModelIsTestModeOrShowBulkUIViewGONEViewVISIBLE);
            this.searchviewDividerLine.setVisibility(deckWithFlashcardViewModelIsTestModeOrShowBulkUIViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The keywords list is null when the model is null.
            com.garritec.recycleradapters.FlashcardSearchKeywordsRecyclerAdapter.setData(this.searchRecyclerView, deckWithFlashcardViewModelSearchKeywordsList);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.shuffleCardsBtn, shuffleCardsBtnPaddingEnd);
        }
        if ((dirtyFlags & 0x6c0L) != 0) {

            this.shuffleCardsBtn.setVisibility(deckWithFlashcardViewModelShowBulkUIOrFlashcardListIsEmptyViewINVISIBLEViewVISIBLE);
        }
        // The included bindings run after this binding's own views have been updated. Each handles
        // its own dirty bits.
        executeBindingsOn(flashcardBulkBtnsInfoBar);
        executeBindingsOn(moveDeckListIncludeLayout);
    }
    // dirty flag
    // bits 0-7: observed fields in onFieldChange order, bit 9: deckWithFlashcardViewModel, bit 10: invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
