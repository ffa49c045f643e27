/*
 * Drives the deck operations row. deckName shows the current deck's name field, and
 * moveToFlashcard with mboundView5 appears only when the decks-by-subscription list has more than
 * one entry. mergeFlashcard with mboundView3 appears when either the subscription's deck count or
 * that list size exceeds 1. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind; executeBindings snapshots and clears those bits, computes each value under its mask,
 * then writes only the affected views. The name field is registered again on every pass that
 * touches the deck, so the listener follows whichever deck is current.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class DeckOperationsBindingImpl extends DeckOperationsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 and 7 hold views reached only by id; executeBindings never writes them.
        sViewsWithIds.put(R.id.editFlashcard, 6);
        sViewsWithIds.put(R.id.deleteDecks, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView5;

    public DeckOperationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeckOperationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots are used: slot 0 for the decks-by-subscription list and slot 1
        // for the deck's name field.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the six bound views in slots 0 to 5 once they are captured.
        this.deckName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mergeFlashcard.setTag(null);
        this.moveToFlashcard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 and lies inside all three masks 0x11, 0x15 and 0x1a, so one bit
                // reruns every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the three variables; null passes each cast.
        boolean variableSet = true;
        if (BR.decksBySubscriptionsList == variableId) {
            setDecksBySubscriptionsList((androidx.databinding.ObservableList) variable);
        }
        else if (BR.deckCountOfCurrentSubscription == variableId) {
            setDeckCountOfCurrentSubscription((java.lang.Integer) variable);
        }
        else if (BR.deck == variableId) {
            setDeck((com.garritec.viewmodel.Deck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDecksBySubscriptionsList(@Nullable androidx.databinding.ObservableList DecksBySubscriptionsList) {
        // The list is observed through slot 0, so whole-list notifications from it set flag 0 just
        // as this setter does.
        updateRegistration(0, DecksBySubscriptionsList);
        this.mDecksBySubscriptionsList = DecksBySubscriptionsList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.decksBySubscriptionsList);
        super.requestRebind();
    }
    @Override
    public void setDeckCountOfCurrentSubscription(@Nullable java.lang.Integer DeckCountOfCurrentSubscription) {
        // The count is a boxed Integer; null later unboxes to 0 through safeUnbox, which hides
        // merge unless the list has more than one entry.
        this.mDeckCountOfCurrentSubscription = DeckCountOfCurrentSubscription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deckCountOfCurrentSubscription);
        super.requestRebind();
    }
    @Override
    public void setDeck(@Nullable com.garritec.viewmodel.Deck Deck) {
        // The deck itself is not observed; flag 3 makes executeBindings fetch its name field again
        // and move the slot-1 listener to that field.
        this.mDeck = Deck;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.deck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 carries the current deck's name field, not the deck; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDecksBySubscriptionsList((androidx.databinding.ObservableList) object, fieldId);
            case 1 :
                return onChangeDeckDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDecksBySubscriptionsList(androidx.databinding.ObservableList DecksBySubscriptionsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckDeckName(androidx.databinding.ObservableField<java.lang.String> DeckDeckName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String deckDeckNameGet = null;
        int decksBySubscriptionsListSize = 0;
        boolean decksBySubscriptionsListListSizeInt1 = false;
        int moveToFlashcardVisibility = 0;
        boolean deckCountOfCurrentSubscriptionUnboxInt1 = false;
        int mergeFlashcardVisibility = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList decksBySubscriptionsList = mDecksBySubscriptionsList;
        java.lang.Integer deckCountOfCurrentSubscription = mDeckCountOfCurrentSubscription;
        com.garritec.viewmodel.Deck deck = mDeck;

        // Mask 0x11 matches a changed list or a full invalidation. A null list counts as size 0,
        // so moveTo and mboundView5 are hidden; a size of 2 or more shows them.
        if ((dirtyFlags & 0x11L) != 0) {
                if (decksBySubscriptionsList != null) {
                    decksBySubscriptionsListSize = decksBySubscriptionsList.size();
                }
                decksBySubscriptionsListListSizeInt1 = (decksBySubscriptionsListSize) > (1);
                if((dirtyFlags & 0x11L) != 0) {
                    if(decksBySubscriptionsListListSizeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            moveToFlashcardVisibility = (decksBySubscriptionsListListSizeInt1) ? (0) : (8);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // Mask 0x15 matches a changed count or list. Bit 0x20 records a count of 1 or less
                // for the list check that follows.
                deckCountOfCurrentSubscriptionUnboxInt1 = ViewDataBinding.safeUnbox(deckCountOfCurrentSubscription) > 1;
            if ((dirtyFlags & 0x15L) != 0) {
                if(deckCountOfCurrentSubscriptionUnboxInt1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x1a matches a changed name field, a new deck or a full invalidation.
        // updateRegistration runs even with a null field, so the old deck's name stops triggering
        // rebinds and the text becomes null.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.ObservableField<java.lang.String> deckDeckName = null;
                if (deck != null) {
                    deckDeckName = deck.getDeckName();
                }
            updateRegistration(1, deckDeckName);
                if (deckDeckName != null) {
                    deckDeckNameGet = deckDeckName.get();
                }
        }
        // the deck count alone is not enough to show merge, so the list size is checked too
        if ((dirtyFlags & 0x20L) != 0) {
                // This fills in the list test when only the count changed and the 0x11 block was
                // skipped. Example: a count of 1 and a list of 3 gives true, so merge shows; a
                // null count and a list of 1 gives false, so merge hides.
                decksBySubscriptionsListListSizeInt1 = ((decksBySubscriptionsList != null) ? decksBySubscriptionsList.size() : decksBySubscriptionsListSize) > (1);
            if ((dirtyFlags & 0x11L) != 0) {
                if(decksBySubscriptionsListListSizeInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
                // A count above 1 settles the OR by itself, so a list result left false on a pass
                // without 0x11 or 0x20 cannot hide merge.
                boolean mergeFlashcardShown = deckCountOfCurrentSubscriptionUnboxInt1 || decksBySubscriptionsListListSizeInt1;
                if ((dirtyFlags & 0x15L) != 0) {
                    if(mergeFlashcardShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            mergeFlashcardVisibility = (mergeFlashcardShown) ? (0) : (8);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deckName, deckDeckNameGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // mboundView3 always takes merge's visibility; 0 is View.VISIBLE and 8 is View.GONE.
            this.mboundView3.setVisibility(mergeFlashcardVisibility);
            this.mergeFlashcard.setVisibility(mergeFlashcardVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // mboundView5 always takes moveTo's visibility.
            this.mboundView5.setVisibility(moveToFlashcardVisibility);
            this.moveToFlashcard.setVisibility(moveToFlashcardVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): decksBySubscriptionsList
        flag 1 (0x2L): deck.deckName
        flag 2 (0x4L): deckCountOfCurrentSubscription
        flag 3 (0x8L): deck
        flag 4 (0x10L): null
    flag mapping end*/
}
