/*
 * Keeps the add or edit flashcard views in step with the bound variables and with the observables
 * reachable from them, and routes five button clicks to the listener. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits, reads just the values whose bits are set, and re-registers listeners on the
 * observables it reached. It then applies only the view updates whose masks meet the copied bits.
 * After construction, every read and write of mDirtyFlags sits inside synchronized(this).
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class AddEditFlashcardFragmentBindingImpl extends AddEditFlashcardFragmentBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts that carry bindings of their own.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions. Their slots, 11 and 12, follow the
        // expression-bearing views in slots 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_edit_flashcard_view, 11);
        sViewsWithIds.put(R.id.webViewContainer, 12);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AddEditFlashcardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array from the root; slots 11 and 12 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AddEditFlashcardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 of onFieldChange. The
        // casts rely on mapBindings' slot numbering, for example deckNameInitial at 1,
        // deckNameSpinner at 2 and deckName at 3.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.webview.CustomWebview16Above) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these views, leaving the tags free for
        // other use.
        this.addEditFlashcardLayout.setTag(null);
        this.deckName.setTag(null);
        this.deckNameInitial.setTag(null);
        this.deckNameSpinner.setTag(null);
        this.flashCardBackViewTV.setTag(null);
        this.flashCardFrontViewTV.setTag(null);
        this.flashCardWebViewText16Above.setTag(null);
        // This view gets a fixed string tag rather than a cleared one.
        this.flipFlashCard.setTag("FLIP_FLASHCARD");
        // The progress bar has no public field. It is kept here because its visibility follows the
        // view model's loading flag.
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.swapFlashCardContent.setTag(null);
        this.updateFlashCard.setTag(null);
        // Links the root view back to this binding, so that a later bind or lookup on that view
        // finds this instance.
        setRootTag(root);
        // listeners
        mCallback37 = new com.garritec.generated.callback.OnClickListener(this, 5);
        // The source id pairs each wrapper with a case in _internalCallbackOnClick: 1 back tab, 2
        // front tab, 3 swap, 4 flip, 5 update or save. The wrappers are attached to views only in
        // a full binding pass.
        mCallback35 = new com.garritec.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.garritec.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.garritec.generated.callback.OnClickListener(this, 4);
        mCallback34 = new com.garritec.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which applies every expression and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * Bits: 0x1 flipped, 0x2 selected position, 0x4 deck list, 0x8 card deck, 0x10 loading, 0x20
     * deck name, 0x40 study mode, 0x80 flashcard, 0x100 click listener, 0x200 view model, 0x400
     * everything. Assigning 0x400 instead of OR-ing is enough, because every apply mask in
     * executeBindings includes 0x400.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes BR variable ids to the typed setters. An id this layout does not declare returns
        // false, so a generic caller can tell the value was ignored.
        if (BR.isStudyMode == variableId) {
            setIsStudyMode((boolean) variable);
        }
        else if (BR.selectedPosition == variableId) {
            setSelectedPosition((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.flashCard == variableId) {
            setFlashCard((com.garritec.viewmodel.Flashcard) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.AddEditFlashcardListener) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.GetDecksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStudyMode(boolean IsStudyMode) {
        this.mIsStudyMode = IsStudyMode;
        synchronized(this) {
            // 0x40 falls only within mask 0x440, so a study-mode change touches just the deck name
            // and spinner visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isStudyMode);
        super.requestRebind();
    }
    @Override
    public void setSelectedPosition(@Nullable androidx.databinding.ObservableInt SelectedPosition) {
        // Moves the slot-1 listener from the previous holder to the new one, or drops it on null,
        // so only the current holder can trigger rebinds. Replacing the holder and changing its
        // value both use bit 0x2.
        updateRegistration(1, SelectedPosition);
        this.mSelectedPosition = SelectedPosition;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectedPosition);
        super.requestRebind();
    }
    @Override
    public void setFlashCard(@Nullable com.garritec.viewmodel.Flashcard FlashCard) {
        this.mFlashCard = FlashCard;
        synchronized(this) {
            // 0x80 falls within 0x4a9, so the next pass re-reads the flipped state and the whole
            // deck-name chain of the new card.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.flashCard);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@NonNull com.garritec.listeners.AddEditFlashcardListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // 0x100 falls within no apply mask, so no view changes. The click callbacks read
            // mClickListener directly when a click happens.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.GetDecksViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x200 falls within masks 0x606 and 0x610, so the deck list, the selected deck name
            // and the loading state are read again from the new view model.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Each slot maps to one bit,
        // from 0x1 for slot 0 up to 0x20 for slot 5.
        switch (localFieldId) {
            case 0 :
                return onChangeFlashCardFlipped((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedPosition((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewmodelList((androidx.databinding.ObservableArrayList<com.garritec.viewmodel.Deck>) object, fieldId);
            case 3 :
                return onChangeFlashCardDeck((androidx.databinding.ObservableField<com.garritec.viewmodel.Deck>) object, fieldId);
            case 4 :
                return onChangeViewmodelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeFlashCardDeckDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashCardFlipped(androidx.databinding.ObservableBoolean FlashCardFlipped, int fieldId) {
        // Only a whole-value notification (BR._all) marks the state dirty. Returning true makes
        // the base class schedule a rebind; false means the change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedPosition(androidx.databinding.ObservableInt SelectedPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelList(androidx.databinding.ObservableArrayList<com.garritec.viewmodel.Deck> ViewmodelList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardDeck(androidx.databinding.ObservableField<com.garritec.viewmodel.Deck> FlashCardDeck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLoading(androidx.databinding.ObservableBoolean ViewmodelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlashCardDeckDeckName(androidx.databinding.ObservableField<java.lang.String> FlashCardDeckDeckName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied once, so the whole pass works from one consistent set even if a
        // setter runs meanwhile.
        boolean isStudyMode = mIsStudyMode;
        androidx.databinding.ObservableInt selectedPosition = mSelectedPosition;
        com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
        com.garritec.listeners.AddEditFlashcardListener clickListener = mClickListener;
        com.garritec.viewmodel.GetDecksViewModel viewmodel = mViewmodel;
        // These defaults stand when a mask is missed. Each value is applied only under the same
        // mask it was read under, or a narrower one, so a default never reaches a view.
        int isStudyModeViewVISIBLEViewGONE = 0;
        int isStudyModeViewGONEViewVISIBLE = 0;
        int selectedPositionGet = 0;
        androidx.databinding.ObservableBoolean flashCardFlipped = null;
        boolean flashCardFlippedGet = false;
        android.graphics.drawable.Drawable flashCardBackViewTVBackground = null;
        android.graphics.drawable.Drawable flashCardFrontViewTVBackground = null;
        androidx.databinding.ObservableField<com.garritec.viewmodel.Deck> flashCardDeck = null;
        com.garritec.viewmodel.Deck flashCardDeckGet = null;
        androidx.databinding.ObservableField<java.lang.String> flashCardDeckDeckName = null;
        java.lang.String flashCardDeckDeckNameGet = null;
        androidx.databinding.ObservableArrayList<com.garritec.viewmodel.Deck> viewmodelList = null;
        androidx.databinding.ObservableBoolean viewmodelLoading = null;
        boolean viewmodelLoadingGet = false;
        boolean viewmodelLoadingFalse = false;
        int viewmodelLoadingGetViewVISIBLEViewGONE = 0;

        // Mask 0x440 is the full-invalidate bit or the study-mode bit.
        if ((dirtyFlags & 0x440L) != 0) {
            if((dirtyFlags & 0x440L) != 0) {
                if(isStudyMode) {
                        // Bits 0x800 and above record which branch was taken, in the local copy
                        // only. No later test in this pass reads them.
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }
            // read isStudyMode ? View.VISIBLE : View.GONE
            isStudyModeViewVISIBLEViewGONE = ((isStudyMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read isStudyMode ? View.GONE : View.VISIBLE
            isStudyModeViewGONEViewVISIBLE = ((isStudyMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x606 covers everything, the view model, the deck list and the selected position. A
        // null holder leaves selectedPositionGet at 0.
        if ((dirtyFlags & 0x606L) != 0) {

                if (selectedPosition != null) {
                    // read selectedPosition.get()
                    selectedPositionGet = selectedPosition.get();
                }
        }
        // Mask 0x4a9 is the union of the flipped-state mask 0x481 and the deck-chain mask 0x4a8.
        if ((dirtyFlags & 0x4a9L) != 0) {


            if ((dirtyFlags & 0x481L) != 0) {

                    if (flashCard != null) {
                        // read flashCard.getFlipped()
                        flashCardFlipped = flashCard.getFlipped();
                    }
                    // Registering before reading ties slot 0 to the current card's flipped
                    // observable. With a null card or holder the slot is unregistered.
                    updateRegistration(0, flashCardFlipped);


                    if (flashCardFlipped != null) {
                        // read flashCard.getFlipped().get()
                        flashCardFlippedGet = flashCardFlipped.get();
                    }
                    // When flipped is true, the back tab gets the selected drawable and the front
                    // tab the unselected one; when false the two swap. Only one tab looks selected
                    // at a time.
                    if((dirtyFlags & 0x481L) != 0) {
                        if(flashCardFlippedGet) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // read flashCard.getFlipped().get() ? @drawable/flash_card_tab_rounded_corners_selected : @drawable/flash_card_tab_rounded_corners_unselected
                    flashCardBackViewTVBackground = ((flashCardFlippedGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(flashCardBackViewTV.getContext(), R.drawable.flash_card_tab_rounded_corners_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(flashCardBackViewTV.getContext(), R.drawable.flash_card_tab_rounded_corners_unselected)));
                    // read flashCard.getFlipped().get() ? @drawable/flash_card_tab_rounded_corners_unselected : @drawable/flash_card_tab_rounded_corners_selected
                    flashCardFrontViewTVBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(flashCardFrontViewTV.getContext(), (flashCardFlippedGet) ? (R.drawable.flash_card_tab_rounded_corners_unselected) : (R.drawable.flash_card_tab_rounded_corners_selected));
                }


            // Leaving 0x1 out of this mask means flipping the card alone does not walk the deck
            // chain again.
            if ((dirtyFlags & 0x4a8L) != 0) {

                    if (flashCard != null) {
                        // read flashCard.getDeck()
                        flashCardDeck = flashCard.getDeck();
                    }
                    // Each link of card, deck and deck name is registered in its own slot, so
                    // replacing the deck or its name redraws the text. A null at any link leaves
                    // the text null.
                    updateRegistration(3, flashCardDeck);


                    if (flashCardDeck != null) {
                        // read flashCard.getDeck().get()
                        flashCardDeckGet = flashCardDeck.get();
                    }


                    if (flashCardDeckGet != null) {
                        // read flashCard.getDeck().get().getDeckName()
                        flashCardDeckDeckName = flashCardDeckGet.getDeckName();
                    }
                    updateRegistration(5, flashCardDeckDeckName);


                    if (flashCardDeckDeckName != null) {
                        // read flashCard.getDeck().get().getDeckName().get()
                        flashCardDeckDeckNameGet = flashCardDeckDeckName.get();
                    }


                }
        }
        if ((dirtyFlags & 0x616L) != 0) {


            // The list is read under 0x606 even though setEntries applies under the narrower
            // 0x604. That way setDeckName still gets the current list when only the selected
            // position changed.
            if ((dirtyFlags & 0x606L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.list
                        viewmodelList = viewmodel.list;
                    }
                    updateRegistration(2, viewmodelList);
            }


            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.loading
                        viewmodelLoading = viewmodel.loading;
                    }
                    // Slot 4 follows the current loading flag, and a null view model unregisters
                    // it.
                    updateRegistration(4, viewmodelLoading);


                    if (viewmodelLoading != null) {
                        // read viewmodel.loading.get()
                        viewmodelLoadingGet = viewmodelLoading.get();
                    }
                    // With loading true, the progress bar becomes VISIBLE and the flip, swap and
                    // update buttons are disabled. With false the bar is GONE and the buttons are
                    // enabled.
                    if((dirtyFlags & 0x610L) != 0) {
                        if(viewmodelLoadingGet) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // read !viewmodel.loading.get()
                    viewmodelLoadingFalse = !viewmodelLoadingGet;
                    // read viewmodel.loading.get() ? View.VISIBLE : View.GONE
                    viewmodelLoadingGetViewVISIBLEViewGONE = ((viewmodelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
            // The deck name text is reapplied on any change along the card, deck and name chain.
            if ((dirtyFlags & 0x4a8L) != 0) {
                // api target 1

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deckName, flashCardDeckDeckNameGet);
            }
            if ((dirtyFlags & 0x440L) != 0) {
                // api target 1

                this.deckName.setVisibility(isStudyModeViewVISIBLEViewGONE);
                this.deckNameSpinner.setVisibility(isStudyModeViewGONEViewVISIBLE);
            }
            // Gets both the list and the selected index, so a change to either redraws the initial
            // deck label.
            if ((dirtyFlags & 0x606L) != 0) {
                // api target 1

                com.garritec.adapters.DeckListAdapter.setDeckName(this.deckNameInitial, viewmodelList, selectedPositionGet);
            }
            // Runs only when the list or the view model changes. A new selection therefore does
            // not reload the spinner entries.
            if ((dirtyFlags & 0x604L) != 0) {
                // api target 1

                com.garritec.adapters.DeckListAdapter.setEntries(this.deckNameSpinner, viewmodelList);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                // api target 1

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flashCardBackViewTV, flashCardBackViewTVBackground);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.flashCardFrontViewTV, flashCardFrontViewTVBackground);
                // Passes the flipped state to the web view on the same mask as the tab
                // backgrounds, so the content and the tabs stay in step.
                com.garritec.ui.fragment.AddOrEditFlashCardFragment.setFlipped(this.flashCardWebViewText16Above, flashCardFlippedGet);
            }
            // Attached only on a full invalidation. The wrapper objects are final, so one
            // attachment lasts for the binding's life.
            if ((dirtyFlags & 0x400L) != 0) {
                // api target 1

                this.flashCardBackViewTV.setOnClickListener(mCallback33);
                this.flashCardFrontViewTV.setOnClickListener(mCallback34);
                this.flipFlashCard.setOnClickListener(mCallback36);
                this.swapFlashCardContent.setOnClickListener(mCallback35);
                this.updateFlashCard.setOnClickListener(mCallback37);
            }
            // All three action buttons share the negated loading flag.
            if ((dirtyFlags & 0x610L) != 0) {
                // api target 1

                this.flipFlashCard.setEnabled(viewmodelLoadingFalse);
                this.mboundView10.setVisibility(viewmodelLoadingGetViewVISIBLEViewGONE);
                this.swapFlashCardContent.setEnabled(viewmodelLoadingFalse);
                this.updateFlashCard.setEnabled(viewmodelLoadingFalse);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the wrapper built in the constructor. Each case copies the current
        // fields, ignores the click when the listener is null, and passes the card on even when it
        // is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // flashCard
                com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
                // clickListener
                com.garritec.listeners.AddEditFlashcardListener clickListener = mClickListener;



                if (clickListener != null) {



                    clickListener.onClickFlashcardBackView(flashCard);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // flashCard
                com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
                // clickListener
                com.garritec.listeners.AddEditFlashcardListener clickListener = mClickListener;



                if (clickListener != null) {



                    clickListener.onClickFlashcardFrontView(flashCard);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // flashCard
                com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
                // clickListener
                com.garritec.listeners.AddEditFlashcardListener clickListener = mClickListener;



                if (clickListener != null) {



                    clickListener.onClickUpdateOrSaveFlashCard(flashCard);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // flashCard
                com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
                // clickListener
                com.garritec.listeners.AddEditFlashcardListener clickListener = mClickListener;



                if (clickListener != null) {



                    clickListener.onClickFlipFlashCard(flashCard);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // flashCard
                com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
                // clickListener
                com.garritec.listeners.AddEditFlashcardListener clickListener = mClickListener;



                if (clickListener != null) {



                    clickListener.onClickSwapFlashCard(flashCard);
                }
                break;
            }
        }
    }
}
