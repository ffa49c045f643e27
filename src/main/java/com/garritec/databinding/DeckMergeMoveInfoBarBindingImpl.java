/*
 * Drives a selection bar: it shows how many decks are selected, picks a singular or plural label,
 * sets the merge view's alpha from that count, and shows moveTo only when the subscription list
 * holds more than one entry. Each setter stores its value, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the object lock and updates
 * only the views whose masks match. The count is an ObservableInt registered in slot 0, so its own
 * changes set the same bit as its setter. The list is read again only when its setter or
 * invalidateAll runs.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class DeckMergeMoveInfoBarBindingImpl extends DeckMergeMoveInfoBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 14 of the bindings array so mapBindings can find views
        // that executeBindings never writes; slots 0 to 4 hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttons, 5);
        sViewsWithIds.put(R.id.merge_icon, 6);
        sViewsWithIds.put(R.id.merge_text, 7);
        sViewsWithIds.put(R.id.move_to_icon, 8);
        sViewsWithIds.put(R.id.move_to_text, 9);
        sViewsWithIds.put(R.id.delete, 10);
        sViewsWithIds.put(R.id.delete_icon, 11);
        sViewsWithIds.put(R.id.delete_text, 12);
        sViewsWithIds.put(R.id.verticalDividerLine, 13);
        sViewsWithIds.put(R.id.deselect_all, 14);
    }

    public DeckMergeMoveInfoBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 15 slots, one past the highest index used (14), then hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DeckMergeMoveInfoBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only numOfSelectedDecks is observed, through
        // registration slot 0; each cast must match the argument order of the base constructor.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.view.View) bindings[13]
            );
        // Clears the tags of the five bound views (slots 0 to 4) once they are captured;
        // setRootTag then links the root to this binding, and invalidateAll schedules the first
        // full pass.
        this.cardSelectedText.setTag(null);
        this.infoMaster.setTag(null);
        this.merge.setTag(null);
        this.moveTo.setTag(null);
        this.numberOfSelection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, which lies inside both masks 0x9 and 0xc that executeBindings
                // tests, so this one bit forces every view update; it also replaces the all-ones
                // start value.
                mDirtyFlags = 0x8L;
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
        // Unknown ids leave every field untouched and return false; a value of the wrong type
        // fails at the cast with ClassCastException, while null passes.
        boolean variableSet = true;
        if (BR.numOfSelectedDecks == variableId) {
            setNumOfSelectedDecks((androidx.databinding.ObservableInt) variable);
        }
        else if (BR.deckWithFlashcardViewModel == variableId) {
            setDeckWithFlashcardViewModel((com.garritec.viewmodel.DeckWithFlashcardsViewModel) variable);
        }
        else if (BR.deckBySubscriptionList == variableId) {
            setDeckBySubscriptionList((java.util.List<com.garritec.bean.DecksBySubscription>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumOfSelectedDecks(@Nullable androidx.databinding.ObservableInt NumOfSelectedDecks) {
        // Moves the slot-0 listener to the new observable before storing it, so later changes to
        // it reach onFieldChange; null leaves the slot unregistered.
        updateRegistration(0, NumOfSelectedDecks);
        this.mNumOfSelectedDecks = NumOfSelectedDecks;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.numOfSelectedDecks);
        super.requestRebind();
    }
    @Override
    public void setDeckWithFlashcardViewModel(@Nullable com.garritec.viewmodel.DeckWithFlashcardsViewModel DeckWithFlashcardViewModel) {
        this.mDeckWithFlashcardViewModel = DeckWithFlashcardViewModel;
    }
    @Override
    public void setDeckBySubscriptionList(@Nullable java.util.List<com.garritec.bean.DecksBySubscription> DeckBySubscriptionList) {
        // A plain List is not observed, so changing its size in place does not refresh moveTo
        // until this setter or invalidateAll runs again.
        this.mDeckBySubscriptionList = DeckBySubscriptionList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deckBySubscriptionList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNumOfSelectedDecks((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNumOfSelectedDecks(androidx.databinding.ObservableInt NumOfSelectedDecks, int fieldId) {
        // Whole-object notifications set flag 0 and return true so a rebind follows; any other
        // field id is ignored.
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
        java.lang.String cardSelectedTextText = null;
        float mergeAlpha = 0f;
        java.lang.String numOfSelectedDecksToString = null;
        int moveToVisibility = 0;

        synchronized(this) {
            // Reading and resetting under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt numOfSelectedDecks = mNumOfSelectedDecks;
        java.util.List<com.garritec.bean.DecksBySubscription> deckBySubscriptionList = mDeckBySubscriptionList;

        // Mask 0x9 matches a changed count or a full invalidation, and a null observable counts as
        // 0. Example: a count of 3 gives the text "3", the plural string and alpha 1.0, while a
        // count of 1 or 0 gives the singular string and alpha 0.38.
        if ((dirtyFlags & 0x9L) != 0) {
            int numOfSelectedDecksGet = 0;
            if (numOfSelectedDecks != null) {
                numOfSelectedDecksGet = numOfSelectedDecks.get();
            }
            numOfSelectedDecksToString = java.lang.Integer.toString(numOfSelectedDecksGet);
            boolean cardSelectedTextPlural = numOfSelectedDecksGet > 1;
            boolean numOfSelectedDecksAtMostOne = numOfSelectedDecksGet <= 1;
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= cardSelectedTextPlural ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= numOfSelectedDecksAtMostOne ? 0x20L : 0x10L;
            }
            cardSelectedTextText = cardSelectedText.getResources().getString(cardSelectedTextPlural ? R.string.deck_selected_plural : R.string.deck_selected_singular);
            // merge is dimmed until more than one deck is selected
            mergeAlpha = numOfSelectedDecksAtMostOne ? 0.38f : 1.0f;
        }
        // Mask 0xc matches a new list or a full invalidation. 0 is View.VISIBLE and 8 is
        // View.GONE, so two or more entries show moveTo, while a null, empty or one-entry list
        // removes it from the layout.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean deckBySubscriptionListHasMultiple = deckBySubscriptionList != null && deckBySubscriptionList.size() > 1;
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= deckBySubscriptionListHasMultiple ? 0x200L : 0x100L;
            }
            moveToVisibility = deckBySubscriptionListHasMultiple ? 0 : 8;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardSelectedText, cardSelectedTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberOfSelection, numOfSelectedDecksToString);
            // View.setAlpha exists only from API level 11, so older platforms skip the dimming.
            if(getBuildSdkInt() >= 11) {

                merge.setAlpha(mergeAlpha);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.moveTo.setVisibility(moveToVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): numOfSelectedDecks
        flag 1 (0x2L): deckWithFlashcardViewModel
        flag 2 (0x4L): deckBySubscriptionList
        flag 3 (0x8L): null
    flag mapping end*/
}
