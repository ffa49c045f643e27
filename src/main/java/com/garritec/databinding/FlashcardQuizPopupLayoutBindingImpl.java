/*
 * Keeps a flashcard quiz popup card in step with a Deck. The deck name goes into one text view,
 * and the new, learning and review counts go into three others. setDeck or setVariable stores the
 * deck and raises a dirty bit, and requestRebind schedules executeBindings. That method reads and
 * clears the bits under the object's lock, then refreshes only the views those bits cover. The
 * deck name is an ObservableField watched through local field slot 0, so a change to the name
 * alone refreshes only the name; the counts are plain ints, read again only when the deck is
 * replaced or everything is invalidated.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardQuizPopupLayoutBindingImpl extends FlashcardQuizPopupLayoutBinding  {

    /**
     * No included sub-layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids listed here take slots 5 to 16 of the 17-entry bindings array; the lower slots hold
     * the views the private constructor casts from bindings[0] to bindings[4].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeDialogButton, 5);
        sViewsWithIds.put(R.id.flashcard_quiz_status_label, 6);
        sViewsWithIds.put(R.id.flashcard_quiz_status_desc, 7);
        sViewsWithIds.put(R.id.flashcard_count_info_layout, 8);
        sViewsWithIds.put(R.id.new_cards, 9);
        sViewsWithIds.put(R.id.new_card_title, 10);
        sViewsWithIds.put(R.id.learning, 11);
        sViewsWithIds.put(R.id.learning_title, 12);
        sViewsWithIds.put(R.id.to_review, 13);
        sViewsWithIds.put(R.id.to_review_title, 14);
        sViewsWithIds.put(R.id.actionBtn, 15);
        sViewsWithIds.put(R.id.resetBtn, 16);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Walks the inflated root once through mapBindings, collecting 17 views into an array that the
     * private constructor then unpacks.
     */
    public FlashcardQuizPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * A local field count of 1 matches the single observable slot 0 used for the deck name.
     */
    private FlashcardQuizPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            );
        // Clears the tags on the four text views this class fills and on the root card, the five
        // views taken from slots 0 to 4.
        this.deckName.setTag(null);
        this.learningData.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.newCardData.setTag(null);
        this.toReviewData.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every bound view is filled before the popup shows data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x4 alone is enough because both masks in executeBindings
            // (0x7 and 0x6) contain it, so every bound view is redone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.deck is accepted; any other id returns false. A value of the wrong type for
        // BR.deck fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.deck == variableId) {
            setDeck((com.garritec.viewmodel.Deck) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDeck(@Nullable com.garritec.viewmodel.Deck Deck) {
        this.mDeck = Deck;
        synchronized(this) {
            // Bit 0x2 is in both executeBindings masks, so replacing the deck refreshes the name
            // and all three counts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the deck name field, is the only slot; any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckDeckName(androidx.databinding.ObservableField<java.lang.String> DeckDeckName, int fieldId) {
        // Marks bit 0x1 only for a BR._all notification, which ObservableField sends from set;
        // other field ids return false and trigger nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits inside the lock, so a setter that runs during this pass sets
        // fresh bits for another rebind instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingObservableFieldDeckNameGet = null;
        com.garritec.viewmodel.Deck deck = mDeck;
        androidx.databinding.ObservableField<java.lang.String> deckDeckName = null;
        java.lang.String deckReviewCountToString = null;
        java.lang.String deckLearningCountToString = null;
        java.lang.String deckNewCountToString = null;
        int deckNewCount = 0;
        int deckLearningCount = 0;
        int deckReviewCount = 0;

        // Example: only the name field changed, so dirty is 0x1; 0x1 & 0x7 is nonzero, so the name
        // is read again, but 0x1 & 0x6 is zero, so the counts block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (deck != null) {
                    // read deck.deckName
                    deckDeckName = deck.getDeckName();
                }
                // Points slot 0 at the current deck's name field, replacing any earlier deck's
                // field, so later name changes come back through onFieldChange.
                updateRegistration(0, deckDeckName);


                if (deckDeckName != null) {
                    // read deck.deckName.get()
                    androidxDatabindingObservableFieldDeckNameGet = deckDeckName.get();
                }
        }
        // With a null deck, the three ints stay 0 and each count view shows "0".
        if ((dirtyFlags & 0x6L) != 0) {

                if (deck != null) {
                    // read deck.getNewCount()
                    deckNewCount = deck.getNewCount();
                    // read deck.getLearningCount()
                    deckLearningCount = deck.getLearningCount();
                    // read deck.getReviewCount()
                    deckReviewCount = deck.getReviewCount();
                }


                // read Integer.toString(deck.getNewCount())
                deckNewCountToString = java.lang.Integer.toString(deckNewCount);
                // read Integer.toString(deck.getLearningCount())
                deckLearningCountToString = java.lang.Integer.toString(deckLearningCount);
                // read Integer.toString(deck.getReviewCount())
                deckReviewCountToString = java.lang.Integer.toString(deckReviewCount);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null deck or a null name field leaves the value passed here as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deckName, androidxDatabindingObservableFieldDeckNameGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learningData, deckLearningCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCardData, deckNewCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toReviewData, deckReviewCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deck.deckName
        flag 1 (0x2L): deck
        flag 2 (0x4L): null
    flag mapping end*/
}
