/*
 * Shows or hides three buttons of a deck card row depending on whether the deck is locked.
 * setIsDeckLocked stores the flag, raises dirty bit 0x1 and requests a rebind. executeBindings
 * then reads and clears the bits. When bit 0x1 or the full-invalidation bit 0x8 is set, it turns
 * the locked value into two opposite visibilities. A locked deck hides the check and settings
 * buttons and shows the locked button; a false or null value does the reverse. The custom-deck
 * flag and the card count are only stored for their getters.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardQuizzesStudyDeckCardviewBindingImpl extends FlashcardQuizzesStudyDeckCardviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids here take slots 4 to 13 of the 14-entry array; slots 0 to 3 hold rowMaster,
        // settingBtn, checkCardBtn and lockedBtn, as the casts in the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_deck_master, 4);
        sViewsWithIds.put(R.id.header_title, 5);
        sViewsWithIds.put(R.id.new_cards, 6);
        sViewsWithIds.put(R.id.new_card_data, 7);
        sViewsWithIds.put(R.id.learning, 8);
        sViewsWithIds.put(R.id.learning_data, 9);
        sViewsWithIds.put(R.id.to_review, 10);
        sViewsWithIds.put(R.id.to_review_data, 11);
        sViewsWithIds.put(R.id.last_used_label, 12);
        sViewsWithIds.put(R.id.last_used, 13);
    }

    public FlashcardQuizzesStudyDeckCardviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FlashcardQuizzesStudyDeckCardviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false. The tags on the four slot 0 to 3 views are cleared,
        // then invalidateAll schedules the first full pass.
        super(bindingComponent, root, 0
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[9]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            );
        this.checkCardBtn.setTag(null);
        this.lockedBtn.setTag(null);
        this.rowMaster.setTag(null);
        this.settingBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in the 0x9 mask, so the first pass after construction or invalidation always
            // applies the visibilities, even if isDeckLocked was never set.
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
        boolean variableSet = true;
        // Each known id is cast to its type and forwarded; unknown ids return false, and a wrong
        // type fails the cast.
        if (BR.isDeckLocked == variableId) {
            setIsDeckLocked((java.lang.Boolean) variable);
        }
        else if (BR.isCustomDeck == variableId) {
            setIsCustomDeck((java.lang.Boolean) variable);
        }
        else if (BR.cardCountOfCurrentDeck == variableId) {
            setCardCountOfCurrentDeck((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDeckLocked(@Nullable java.lang.Boolean isDeckLocked) {
        // This is the only setter that marks a bit and requests a rebind, so only the locked state
        // changes views.
        this.mIsDeckLocked = isDeckLocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isDeckLocked);
        super.requestRebind();
    }
    @Override
    public void setIsCustomDeck(@Nullable java.lang.Boolean isCustomDeck) {
        // Only stores the value for getIsCustomDeck; no bit is set and no rebind is requested.
        this.mIsCustomDeck = isCustomDeck;
    }
    @Override
    public void setCardCountOfCurrentDeck(@Nullable java.lang.Integer cardCountOfCurrentDeck) {
        // Only stores the value for getCardCountOfCurrentDeck; no bit is set and no rebind is
        // requested.
        this.mCardCountOfCurrentDeck = cardCountOfCurrentDeck;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared inside the lock, so a setter that runs during this pass
        // leaves its bit for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDeckLocked = mIsDeckLocked;
        int isDeckLockedViewGONEViewVISIBLE = 0;
        int isDeckLockedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x9L) != 0) {


                // read safeUnbox(isDeckLocked)
                boolean isDeckLocked_ = androidx.databinding.ViewDataBinding.safeUnbox(isDeckLocked);
            // Bits 0x10 to 0x80 record which branch of the two visibility choices was taken; they
            // are set on the local copy only.
            if((dirtyFlags & 0x9L) != 0) {
                if(isDeckLocked_) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(isDeckLocked) ? View.GONE : View.VISIBLE
                isDeckLockedViewGONEViewVISIBLE = ((isDeckLocked_) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(isDeckLocked) ? View.VISIBLE : View.GONE
                isDeckLockedViewVISIBLEViewGONE = ((isDeckLocked_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // checkCardBtn and settingBtn get the same value, so they are shown or hidden
            // together, always opposite to lockedBtn.
            this.checkCardBtn.setVisibility(isDeckLockedViewGONEViewVISIBLE);
            this.lockedBtn.setVisibility(isDeckLockedViewVISIBLEViewGONE);
            this.settingBtn.setVisibility(isDeckLockedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDeckLocked
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): isDeckLocked ? View.GONE : View.VISIBLE, isDeckLocked ? View.VISIBLE : View.GONE
    flag mapping end*/
}
