/*
 * Maps six deck-card inputs onto the visibility and checked state of five views: the locked, user,
 * checked and custom flags, the deck's card count, and an observable move/merge switch. Each
 * setter stores its value, sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears those bits under the object lock and recomputes only the views whose masks
 * match. The move/merge switch is also watched through listener slot 0, so changing it elsewhere
 * marks bit 0x1 through onFieldChange. The constructor locates the views, then calls invalidateAll
 * so the first pass sets every view.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Holds the bound inputs in fields of the parent class and derives each view's state from them;
 * every read and write of mDirtyFlags happens inside synchronized(this).
 */
public class StudyDeckCardviewBindingImpl extends StudyDeckCardviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to fixed slots 6 to 28 of the bindings array that mapBindings
        // fills, and the constructor casts each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.master, 6);
        sViewsWithIds.put(R.id.header_master, 7);
        sViewsWithIds.put(R.id.circle, 8);
        sViewsWithIds.put(R.id.title_master, 9);
        sViewsWithIds.put(R.id.title_and_button, 10);
        sViewsWithIds.put(R.id.header_title, 11);
        sViewsWithIds.put(R.id.study_info_master, 12);
        sViewsWithIds.put(R.id.new_cards, 13);
        sViewsWithIds.put(R.id.new_card_title, 14);
        sViewsWithIds.put(R.id.new_card_data, 15);
        sViewsWithIds.put(R.id.learning, 16);
        sViewsWithIds.put(R.id.learning_title, 17);
        sViewsWithIds.put(R.id.learning_data, 18);
        sViewsWithIds.put(R.id.to_review, 19);
        sViewsWithIds.put(R.id.to_review_title, 20);
        sViewsWithIds.put(R.id.to_review_data, 21);
        sViewsWithIds.put(R.id.study_done, 22);
        sViewsWithIds.put(R.id.buttonsLayout, 23);
        sViewsWithIds.put(R.id.rebuildBtn, 24);
        sViewsWithIds.put(R.id.emptyBtn, 25);
        sViewsWithIds.put(R.id.study_now_btn, 26);
        sViewsWithIds.put(R.id.customStudyBtn, 27);
        sViewsWithIds.put(R.id.resetStudyBtn, 28);
    }

    public StudyDeckCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 passed to mapBindings is the size of the bindings array, one slot for each index
        // 0 to 28 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private StudyDeckCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable listener slots this binding keeps, matching the single
        // slot 0 used by setShowMoveMergeUI and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[23]
            , null
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[27]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , null
            , (android.widget.LinearLayout) bindings[16]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[28]
            , null
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[26]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            );
        // Clears the tags on the six views this class touches after mapBindings has used them to
        // find those views.
        this.customStudyInfoIcon.setTag(null);
        this.deckCheckbox.setTag(null);
        this.ellipsizeBtn.setTag(null);
        this.lockedBtn.setTag(null);
        this.masterCardview.setTag(null);
        this.settingBtn.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        this.setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all five views even though no
        // setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any input bit or the 0x40 bit is still set, that is,
        // between a setter call and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a generic BR id to the matching typed setter and returns false for any id this layout
     * does not use; a value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isDeckLocked == variableId) {
            setIsDeckLocked((java.lang.Boolean) variable);
        }
        else if (BR.isUserDeck == variableId) {
            setIsUserDeck((java.lang.Boolean) variable);
        }
        else if (BR.isDeckChecked == variableId) {
            setIsDeckChecked((java.lang.Boolean) variable);
        }
        else if (BR.isCustomDeck == variableId) {
            setIsCustomDeck((java.lang.Boolean) variable);
        }
        else if (BR.cardCountOfCurrentDeck == variableId) {
            setCardCountOfCurrentDeck((java.lang.Integer) variable);
        }
        else if (BR.showMoveMergeUI == variableId) {
            setShowMoveMergeUI((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            // True only when one of the six known ids matched.
            return variableSet;
    }

    /**
     * Locked state drives the locked button's visibility and, together with the custom flag,
     * whether the settings button is hidden.
     */
    public void setIsDeckLocked(@Nullable java.lang.Boolean IsDeckLocked) {
        this.mIsDeckLocked = IsDeckLocked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding first, then asks for a rebind; requestRebind
        // schedules executeBindings rather than running it here, so several setter calls in a row
        // share one pass.
        notifyPropertyChanged(BR.isDeckLocked);
        super.requestRebind();
    }
    public void setIsUserDeck(@Nullable java.lang.Boolean IsUserDeck) {
        this.mIsUserDeck = IsUserDeck;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isUserDeck);
        super.requestRebind();
    }
    public void setIsDeckChecked(@Nullable java.lang.Boolean IsDeckChecked) {
        this.mIsDeckChecked = IsDeckChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDeckChecked);
        super.requestRebind();
    }
    public void setIsCustomDeck(@Nullable java.lang.Boolean IsCustomDeck) {
        this.mIsCustomDeck = IsCustomDeck;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCustomDeck);
        super.requestRebind();
    }
    /**
     * The count matters only when the deck is a user deck that is neither custom nor locked, where
     * a count of 0 hides the settings button.
     */
    public void setCardCountOfCurrentDeck(@Nullable java.lang.Integer CardCountOfCurrentDeck) {
        this.mCardCountOfCurrentDeck = CardCountOfCurrentDeck;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardCountOfCurrentDeck);
        super.requestRebind();
    }
    public void setShowMoveMergeUI(@Nullable androidx.databinding.ObservableBoolean ShowMoveMergeUI) {
        // Moves the change listener from any previously set ObservableBoolean to this one in slot
        // 0, so later set() calls on the new object reach onFieldChange; passing null just drops
        // the listener.
        updateRegistration(0, ShowMoveMergeUI);
        this.mShowMoveMergeUI = ShowMoveMergeUI;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showMoveMergeUI);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowMoveMergeUI((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMoveMergeUI(androidx.databinding.ObservableBoolean ShowMoveMergeUI, int fieldId) {
        // Only a whole-object change id is handled; ObservableBoolean.set() reports BR._all, so
        // flipping the switch marks bit 0x1 and returning true makes the caller schedule a rebind.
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
        synchronized(this) {
            // Taking the bits and zeroing mDirtyFlags in one locked step means a setter call
            // during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeckLocked = mIsDeckLocked;
        java.lang.Boolean isUserDeck = mIsUserDeck;
        java.lang.Boolean isDeckChecked = mIsDeckChecked;
        java.lang.Boolean isCustomDeck = mIsCustomDeck;
        java.lang.Integer cardCountOfCurrentDeck = mCardCountOfCurrentDeck;
        androidx.databinding.ObservableBoolean showMoveMergeUI = mShowMoveMergeUI;
        boolean deckLocked = false;
        int lockedBtnVisibility = 0;
        boolean deckChecked = false;
        boolean customDeck = false;
        int customStudyInfoIconVisibility = 0;
        boolean showMoveMergeUIGetShowMoveMergeUI = false;
        boolean notCustomDeck = false;
        boolean moveMergeShownAndNotCustomDeck = false;
        boolean moveMergeShownOrCustomDeck = false;
        boolean userDeck = false;
        boolean ellipsizeBtnHidden = false;
        boolean customOrLockedDeck = false;
        int deckCheckboxVisibility = 0;
        int ellipsizeBtnVisibility = 0;
        boolean emptyUserDeck = false;
        boolean settingBtnHidden = false;
        int settingBtnVisibility = 0;

        // safeUnbox turns a null Boolean into false, so a never-set lock flag hides the locked
        // button.
        if ((dirtyFlags & 0x42L) != 0) {
            // read isDeckLocked
            deckLocked = androidx.databinding.ViewDataBinding.safeUnbox(isDeckLocked);
            if ((dirtyFlags & 0x42L) != 0) {
                if (deckLocked) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read isDeckLocked ? View.VISIBLE : View.GONE
            lockedBtnVisibility = (deckLocked) ? View.VISIBLE : View.GONE;
        }

        // A null isDeckChecked unboxes to false and leaves the checkbox unchecked.
        if ((dirtyFlags & 0x48L) != 0) {
            // read isDeckChecked
            deckChecked = androidx.databinding.ViewDataBinding.safeUnbox(isDeckChecked);
        }

        // 0x76 covers every input the settings button depends on (locked, user, custom, card
        // count, all), so the custom flag is read whenever that button must be recomputed.
        if ((dirtyFlags & 0x76L) != 0) {
            // read isCustomDeck
            customDeck = androidx.databinding.ViewDataBinding.safeUnbox(isCustomDeck);
            // Bit 0x200 (not custom) later tells the block at 347 that isDeckLocked is needed to
            // decide the settings button.
            if ((dirtyFlags & 0x76L) != 0) {
                if (customDeck) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (customDeck) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // The custom-study info icon depends only on isCustomDeck or a full refresh.
            if ((dirtyFlags & 0x50L) != 0) {
                // read isCustomDeck ? View.VISIBLE : View.GONE
                customStudyInfoIconVisibility = (customDeck) ? View.VISIBLE : View.GONE;
            }
        }

        // A null ObservableBoolean leaves the switch at false, which hides the checkbox and lets
        // ellipsizeBtn depend on isUserDeck and isCustomDeck.
        if ((dirtyFlags & 0x55L) != 0) {
            if (showMoveMergeUI != null) {
                // read showMoveMergeUI.get()
                showMoveMergeUIGetShowMoveMergeUI = showMoveMergeUI.get();
            }
            if ((dirtyFlags & 0x55L) != 0) {
                // Both branches also set a bit from 0x8000100, so the next block reads
                // isCustomDeck either way, but only the true branch sets 0x100 and computes
                // notCustomDeck.
                if (showMoveMergeUIGetShowMoveMergeUI) {
                        dirtyFlags |= 0x10000100L;
                }
                else {
                        dirtyFlags |= 0x8000080L;
                }
            }
        }

        if ((dirtyFlags & 0x8000100L) != 0) {
            // read isCustomDeck
            customDeck = androidx.databinding.ViewDataBinding.safeUnbox(isCustomDeck);
            if ((dirtyFlags & 0x76L) != 0) {
                if (customDeck) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x50L) != 0) {
                if (customDeck) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // notCustomDeck stays false when the switch is off, which is harmless because the next
            // block ignores it in that case.
            if ((dirtyFlags & 0x100L) != 0) {
                // read !isCustomDeck
                notCustomDeck = !customDeck;
            }
        }

        // Example: switch on and isCustomDeck false gives moveMergeShownAndNotCustomDeck true and
        // moveMergeShownOrCustomDeck true; switch off and custom false gives false for both.
        if ((dirtyFlags & 0x55L) != 0) {
            // read showMoveMergeUI.get() ? !isCustomDeck : false
            moveMergeShownAndNotCustomDeck = (showMoveMergeUIGetShowMoveMergeUI) ? notCustomDeck : false;
            // read showMoveMergeUI.get() ? true : isCustomDeck
            moveMergeShownOrCustomDeck = (showMoveMergeUIGetShowMoveMergeUI) ? true : customDeck;
            if ((dirtyFlags & 0x55L) != 0) {
                if (moveMergeShownAndNotCustomDeck) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x55L) != 0) {
                if (moveMergeShownOrCustomDeck) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }

        // Reached when the deck is not custom, because only then does isDeckLocked decide
        // customOrLockedDeck.
        if ((dirtyFlags & 0x200L) != 0) {
            // read isDeckLocked
            deckLocked = androidx.databinding.ViewDataBinding.safeUnbox(isDeckLocked);
            if ((dirtyFlags & 0x42L) != 0) {
                if (deckLocked) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // isUserDeck is needed when the checkbox might show (0x1000) or when ellipsizeBtn's state
        // is left to the user flag (0x800000).
        if ((dirtyFlags & 0x801000L) != 0) {
            // read isUserDeck
            userDeck = androidx.databinding.ViewDataBinding.safeUnbox(isUserDeck);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (userDeck) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // With the switch off and a non-custom deck, ellipsizeBtn is hidden exactly when the
            // deck is not a user deck.
            if ((dirtyFlags & 0x800000L) != 0) {
                // read !isUserDeck
                ellipsizeBtnHidden = !userDeck;
            }
        }

        // Bit 0x200000 (neither custom nor locked) is the only case where the card count can still
        // hide the settings button.
        if ((dirtyFlags & 0x76L) != 0) {
            // read isCustomDeck ? true : isDeckLocked
            customOrLockedDeck = (customDeck) ? true : deckLocked;
            if ((dirtyFlags & 0x76L) != 0) {
                if (customOrLockedDeck) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }

        // Example: switch on, user deck true and custom false shows the checkbox and hides
        // ellipsizeBtn; with the switch off the checkbox is always GONE.
        if ((dirtyFlags & 0x55L) != 0) {
            // the checkbox shows only in move/merge mode on user decks that are not custom decks
            boolean deckCheckboxShown = (moveMergeShownAndNotCustomDeck) ? userDeck : false;
            // Move/merge mode or a custom deck hides ellipsizeBtn regardless of isUserDeck,
            // overriding the value set at 371.
            if (moveMergeShownOrCustomDeck) {
                ellipsizeBtnHidden = true;
            }
            if ((dirtyFlags & 0x55L) != 0) {
                if (deckCheckboxShown) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x55L) != 0) {
                if (ellipsizeBtnHidden) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            deckCheckboxVisibility = (deckCheckboxShown) ? View.VISIBLE : View.GONE;
            ellipsizeBtnVisibility = (ellipsizeBtnHidden) ? View.GONE : View.VISIBLE;
        }

        // Ensures userDeck is read for the settings rule even when the checkbox path above did not
        // read it.
        if ((dirtyFlags & 0x200000L) != 0) {
            // read isUserDeck
            userDeck = androidx.databinding.ViewDataBinding.safeUnbox(isUserDeck);
            if ((dirtyFlags & 0x200000L) != 0) {
                if (userDeck) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }

        // read isUserDeck && cardCountOfCurrentDeck == 0
        emptyUserDeck = (dirtyFlags & 0x40000000L) != 0 && androidx.databinding.ViewDataBinding.safeUnbox(cardCountOfCurrentDeck) == 0;
        // Forces the empty-deck result to false unless the deck is neither custom nor locked and
        // is a user deck; a null count unboxes to 0 and so counts as empty.
        if ((dirtyFlags & 0x200000L) == 0 || !userDeck) {
            emptyUserDeck = false;
        }

        // Example: custom false, locked false, user true, count 0 hides the settings button; the
        // same with count 3 shows it; custom or locked true always hides it.
        if ((dirtyFlags & 0x76L) != 0) {
            // read (isCustomDeck || isDeckLocked) ? true : (isUserDeck && cardCountOfCurrentDeck == 0)
            settingBtnHidden = (customOrLockedDeck) ? true : emptyUserDeck;
            if ((dirtyFlags & 0x76L) != 0) {
                if (settingBtnHidden) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            settingBtnVisibility = (settingBtnHidden) ? View.GONE : View.VISIBLE;
        }

        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            // Each view below is written only when one of the inputs it depends on changed, using
            // the same masks as the blocks that computed its value.
            this.customStudyInfoIcon.setVisibility(customStudyInfoIconVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Uses the data binding adapter so the checkbox is updated with the computed checked
            // state for isDeckChecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deckCheckbox, deckChecked);
        }
        if ((dirtyFlags & 0x55L) != 0) {
            // Checkbox and ellipsizeBtn visibilities both come from the 0x55 block, so they are
            // always written together.
            this.deckCheckbox.setVisibility(deckCheckboxVisibility);
            this.ellipsizeBtn.setVisibility(ellipsizeBtnVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.lockedBtn.setVisibility(lockedBtnVisibility);
        }
        if ((dirtyFlags & 0x76L) != 0) {
            // settingBtn is written under the widest mask, 0x76, because its rule combines the
            // custom, locked, user and card-count inputs.
            this.settingBtn.setVisibility(settingBtnVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMoveMergeUI
        flag 1 (0x2L): isDeckLocked
        flag 2 (0x4L): isUserDeck
        flag 3 (0x8L): isDeckChecked
        flag 4 (0x10L): isCustomDeck
        flag 5 (0x20L): cardCountOfCurrentDeck
        flag 6 (0x40L): null
    flag mapping end*/
}
