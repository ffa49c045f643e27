/*
 * Binds a study-deck card layout to six variables: five boxed values set through setters and one
 * ObservableBoolean that is also watched for changes. Each setter stores its value, sets one bit
 * in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits in one step and updates only the views whose inputs changed. The visibility of
 * the card, setting, lock and ellipsize buttons and the checkbox's state and visibility all come
 * from those variables. A null Boolean or Integer counts as false or 0. invalidateAll runs from
 * the constructor, so every view is set once before any variable is given.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;

/**
 * The view fields, the m-prefixed variable fields and the setter signatures used here are
 * inherited from StudyDeckCardviewBinding.
 */
public class StudyDeckCardviewBindingSw720dpImpl extends StudyDeckCardviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views found by id to slots 6 to 12 of the array that mapBindings fills; slots 0 to
     * 5 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_deck_master, 6);
        sViewsWithIds.put(R.id.circle, 7);
        sViewsWithIds.put(R.id.header_title, 8);
        sViewsWithIds.put(R.id.new_card_data, 9);
        sViewsWithIds.put(R.id.learning_data, 10);
        sViewsWithIds.put(R.id.to_review_data, 11);
        sViewsWithIds.put(R.id.last_used, 12);
    }

    public StudyDeckCardviewBindingSw720dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of slots, one more than the highest index, 12, read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StudyDeckCardviewBindingSw720dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single slot 0 that
        // setShowMoveMergeUI registers; each later argument is a slot of bindings cast to its view
        // type, or null where this layout gives no view.
        super(bindingComponent, root, 1
            , null
            , (CustomTextView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (CustomTextView) bindings[7]
            , null
            , null
            , (AppCompatCheckBox) bindings[1]
            , (CustomTextView) bindings[2]
            , null
            , null
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[12]
            , null
            , (CustomTextView) bindings[10]
            , null
            , (CustomTextView) bindings[5]
            , null
            , null
            , (CustomTextView) bindings[9]
            , null
            , null
            , null
            , null
            , (LinearLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , null
            , null
            , null
            , null
            , null
            , null
            , (CustomTextView) bindings[11]
            , null
            );
        // Clears the tags on the six views in slots 0 to 5 once mapBindings has located them.
        this.checkCardBtn.setTag(null);
        this.deckCheckbox.setTag(null);
        this.ellipsizeBtn.setTag(null);
        this.lockedBtn.setTag(null);
        this.rowMaster.setTag(null);
        this.settingBtn.setTag(null);
        // Stores this binding on the root view so a later bind on the same root finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so each view gets its initial
        // state.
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
        if (BR.isDeckLocked == variableId) {
            setIsDeckLocked((Boolean) variable);
        }
        else if (BR.isUserDeck == variableId) {
            setIsUserDeck((Boolean) variable);
        }
        else if (BR.isDeckChecked == variableId) {
            setIsDeckChecked((Boolean) variable);
        }
        else if (BR.isCustomDeck == variableId) {
            setIsCustomDeck((Boolean) variable);
        }
        else if (BR.cardCountOfCurrentDeck == variableId) {
            setCardCountOfCurrentDeck((Integer) variable);
        }
        else if (BR.showMoveMergeUI == variableId) {
            setShowMoveMergeUI((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the field, set its dirty bit under the lock,
     * notify property listeners, then request a rebind. None compares with the old value, so
     * setting an equal value still causes a pass.
     */
    @Override
    public void setIsDeckLocked(@Nullable Boolean IsDeckLocked) {
        this.mIsDeckLocked = IsDeckLocked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isDeckLocked);
        super.requestRebind();
    }
    @Override
    public void setIsUserDeck(@Nullable Boolean IsUserDeck) {
        this.mIsUserDeck = IsUserDeck;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isUserDeck);
        super.requestRebind();
    }
    @Override
    public void setIsDeckChecked(@Nullable Boolean IsDeckChecked) {
        this.mIsDeckChecked = IsDeckChecked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isDeckChecked);
        super.requestRebind();
    }
    @Override
    public void setIsCustomDeck(@Nullable Boolean IsCustomDeck) {
        this.mIsCustomDeck = IsCustomDeck;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCustomDeck);
        super.requestRebind();
    }
    @Override
    public void setCardCountOfCurrentDeck(@Nullable Integer CardCountOfCurrentDeck) {
        this.mCardCountOfCurrentDeck = CardCountOfCurrentDeck;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.cardCountOfCurrentDeck);
        super.requestRebind();
    }
    @Override
    public void setShowMoveMergeUI(@Nullable ObservableBoolean ShowMoveMergeUI) {
        // Registers the new observable in local field slot 0 in place of the previous one, so
        // later set() calls on it reach onFieldChange.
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
                return onChangeShowMoveMergeUI((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMoveMergeUI(ObservableBoolean ShowMoveMergeUI, int fieldId) {
        // ObservableBoolean.set reports BR._all; returning true lets the base class schedule a
        // rebind, with bit 0x1 now marking the value as changed.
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
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isDeckLocked = mIsDeckLocked;
        Boolean isUserDeck = mIsUserDeck;
        Boolean isDeckChecked = mIsDeckChecked;
        Boolean isCustomDeck = mIsCustomDeck;
        Integer cardCountOfCurrentDeck = mCardCountOfCurrentDeck;
        ObservableBoolean showMoveMergeUI = mShowMoveMergeUI;
        boolean safeUnboxIsDeckLocked = false;
        int isDeckLockedLockedBtnVisibleGone = 0;
        boolean safeUnboxIsDeckChecked = false;
        boolean showMoveMergeUIGet = false;
        boolean showMoveMergeUIGetNot = false;
        boolean safeUnboxIsCustomDeck = false;
        boolean safeUnboxIsCustomDeckNot = false;
        int isCustomDeckNotVisibleInvisible = 0;
        boolean cardCountOfCurrentDeckEqualsZero = false;
        int deckCheckboxVisibility = 0;
        boolean showMoveMergeUIGetOrIsCustomDeck = false;
        boolean safeUnboxIsUserDeck = false;
        boolean safeUnboxIsUserDeckNot = false;
        boolean cardCountZeroAndIsUserDeck = false;
        boolean hideEllipsize = false;
        int ellipsizeBtnVisibility = 0;
        boolean emptyUserDeck = false;
        boolean hideDeckButtons = false;
        int deckButtonsVisibility = 0;

        // Bits below 0x80 are inputs. Bits from 0x80 up are set only inside this pass and record
        // which side of a conditional was taken, so later blocks read only the operands they need.
        // 0x76 covers every input of the card and setting button visibility.
        if ((dirtyFlags & 0x76L) != 0) {

                // read ViewDataBinding.safeUnbox(isDeckLocked)
                safeUnboxIsDeckLocked = ViewDataBinding.safeUnbox(isDeckLocked);
            // 0x100 marks a locked deck, which makes hideDeckButtons true without reading the card
            // count; 0x80 marks an unlocked deck and enables the card-count and user-deck checks
            // below.
            if ((dirtyFlags & 0x76L) != 0) {
                if (safeUnboxIsDeckLocked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                if (safeUnboxIsDeckLocked) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x42L) != 0) {
                // read isDeckLocked ? View.VISIBLE : View.GONE
                isDeckLockedLockedBtnVisibleGone = ((safeUnboxIsDeckLocked) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // 0x48 means isDeckChecked changed or a full invalidate; a null value leaves the box
        // unchecked.
        if ((dirtyFlags & 0x48L) != 0) {

                // read ViewDataBinding.safeUnbox(isDeckChecked)
                safeUnboxIsDeckChecked = ViewDataBinding.safeUnbox(isDeckChecked);
        }
        // 0x55 covers showMoveMergeUI, isUserDeck, isCustomDeck and a full invalidate, the inputs
        // of the ellipsize and checkbox visibilities; a null observable reads as false.
        if ((dirtyFlags & 0x55L) != 0) {

                if (showMoveMergeUI != null) {
                    // read showMoveMergeUI.get()
                    showMoveMergeUIGet = showMoveMergeUI.get();
                }
            // 0x2000000, set when showMoveMergeUI is false, tells the OR further down that it
            // needs isCustomDeck.
            if ((dirtyFlags & 0x55L) != 0) {
                if (showMoveMergeUIGet) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    // read !showMoveMergeUI.get()
                    showMoveMergeUIGetNot = !showMoveMergeUIGet;
                if ((dirtyFlags & 0x51L) != 0) {
                    // 0x200, set when showMoveMergeUI is true, means the checkbox visibility
                    // depends on isCustomDeck; when showMoveMergeUI is false the checkbox is GONE
                    // without reading it.
                    if (showMoveMergeUIGetNot) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // isCustomDeck is unboxed only when one of the two conditionals above needs it.
        if ((dirtyFlags & 0x2000200L) != 0) {

                // read ViewDataBinding.safeUnbox(isCustomDeck)
                safeUnboxIsCustomDeck = ViewDataBinding.safeUnbox(isCustomDeck);
            if ((dirtyFlags & 0x200L) != 0) {

                    // read !isCustomDeck
                    safeUnboxIsCustomDeckNot = !safeUnboxIsCustomDeck;
                if ((dirtyFlags & 0x200L) != 0) {
                    if (safeUnboxIsCustomDeckNot) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read !isCustomDeck ? View.VISIBLE : View.INVISIBLE
                    isCustomDeckNotVisibleInvisible = ((safeUnboxIsCustomDeckNot) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // Reached only for an unlocked deck. A null count unboxes to 0 and so counts as empty, and
        // 0x400000 then asks for the user-deck check.
        if ((dirtyFlags & 0x80L) != 0) {

                // read cardCountOfCurrentDeck == 0
                cardCountOfCurrentDeckEqualsZero = (ViewDataBinding.safeUnbox(cardCountOfCurrentDeck) == 0);
            if ((dirtyFlags & 0x80L) != 0) {
                if (cardCountOfCurrentDeckEqualsZero) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Example: showMoveMergeUI true with isCustomDeck false gives VISIBLE, with isCustomDeck
        // true gives INVISIBLE, and showMoveMergeUI false gives GONE whatever the deck type.
        if ((dirtyFlags & 0x51L) != 0) {

                // read !showMoveMergeUI.get() ? View.GONE : (!isCustomDeck ? View.VISIBLE : View.INVISIBLE)
                deckCheckboxVisibility = ((showMoveMergeUIGetNot) ? (View.GONE) : (isCustomDeckNotVisibleInvisible));
        }
        // When this OR is false, 0x800000 asks the next block for !isUserDeck.
        if ((dirtyFlags & 0x55L) != 0) {

                // read showMoveMergeUI.get() || isCustomDeck
                showMoveMergeUIGetOrIsCustomDeck = ((showMoveMergeUIGet) ? (true) : (safeUnboxIsCustomDeck));
            if ((dirtyFlags & 0x55L) != 0) {
                if (showMoveMergeUIGetOrIsCustomDeck) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // 0xc00000 joins the two readers of isUserDeck: an empty unlocked deck (0x400000) and a
        // false OR above (0x800000).
        if ((dirtyFlags & 0xc00000L) != 0) {

                // read ViewDataBinding.safeUnbox(isUserDeck)
                safeUnboxIsUserDeck = ViewDataBinding.safeUnbox(isUserDeck);
            if ((dirtyFlags & 0x800000L) != 0) {

                    // read !isUserDeck
                    safeUnboxIsUserDeckNot = !safeUnboxIsUserDeck;
            }
        }
        // With a nonzero count the result is false without reading isUserDeck.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (cardCountOfCurrentDeck == 0) ? isUserDeck : false
                cardCountZeroAndIsUserDeck = ((cardCountOfCurrentDeckEqualsZero) ? (safeUnboxIsUserDeck) : (false));
            if ((dirtyFlags & 0x80L) != 0) {
                if (cardCountZeroAndIsUserDeck) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // Example: showMoveMergeUI false, isCustomDeck false and isUserDeck true give
        // hideEllipsize false, so the button is VISIBLE; making isUserDeck false or either of the
        // other two true hides it.
        if ((dirtyFlags & 0x55L) != 0) {

                // read (showMoveMergeUI.get() || isCustomDeck) ? true : !isUserDeck
                hideEllipsize = ((showMoveMergeUIGetOrIsCustomDeck) ? (true) : (safeUnboxIsUserDeckNot));
            if ((dirtyFlags & 0x55L) != 0) {
                if (hideEllipsize) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read hideEllipsize ? View.GONE : View.VISIBLE
                ellipsizeBtnVisibility = ((hideEllipsize) ? (View.GONE) : (View.VISIBLE));
        }
        // 0x40000 means an unlocked, empty user deck, the only case in which emptyUserDeck depends
        // on isCustomDeck, so !isCustomDeck is read here even when the isCustomDeck block above
        // did not run.
        if ((dirtyFlags & 0x40000L) != 0) {

                // read !isCustomDeck
                safeUnboxIsCustomDeckNot = !ViewDataBinding.safeUnbox(isCustomDeck);
            if ((dirtyFlags & 0x200L) != 0) {
                if (safeUnboxIsCustomDeckNot) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: unlocked, 0 cards, a user deck and not custom gives true; the same deck with
        // isCustomDeck true gives false and leaves the buttons visible.
        if ((dirtyFlags & 0x80L) != 0) {

                // read ((cardCountOfCurrentDeck == 0) && isUserDeck) ? !isCustomDeck : false
                emptyUserDeck = ((cardCountZeroAndIsUserDeck) ? (safeUnboxIsCustomDeckNot) : (false));
        }
        if ((dirtyFlags & 0x76L) != 0) {

                // a locked deck, or an empty non-custom user deck, hides the card and setting buttons
                hideDeckButtons = ((safeUnboxIsDeckLocked) ? (true) : (emptyUserDeck));
            if ((dirtyFlags & 0x76L) != 0) {
                if (hideDeckButtons) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read hideDeckButtons ? View.GONE : View.VISIBLE
                deckButtonsVisibility = ((hideDeckButtons) ? (View.GONE) : (View.VISIBLE));
        }

        // Views are written only after every value is derived, each under the same mask that gated
        // its computation, so a view is touched only when one of its inputs changed or after
        // invalidateAll.
        if ((dirtyFlags & 0x76L) != 0) {

            this.checkCardBtn.setVisibility(deckButtonsVisibility);
            this.settingBtn.setVisibility(deckButtonsVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.deckCheckbox, safeUnboxIsDeckChecked);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.deckCheckbox.setVisibility(deckCheckboxVisibility);
        }
        if ((dirtyFlags & 0x55L) != 0) {

            this.ellipsizeBtn.setVisibility(ellipsizeBtnVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // A null isDeckLocked counts as unlocked and hides this button.
            this.lockedBtn.setVisibility(isDeckLockedLockedBtnVisibleGone);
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
