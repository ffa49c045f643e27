/*
 * Binds one deck row of a flashcard list to its views, taking a deck-with-flashcards object, a
 * click listener, two Boolean flags and an observable move/merge flag as inputs. Each setter, and
 * each change in a registered observable, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and updates only the views whose
 * inputs changed. updateRegistration ties the deck, its name and color fields, the flashcard list
 * and the move/merge flag to local field ids 0 to 4, which onFieldChange maps back to bits. Clicks
 * on the update button and the see-all text reach _internalCallbackOnClick through two callback
 * objects, and it reads the listener at click time.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

/**
 * Implements the callback Listener so the two click callbacks built in the constructor can route
 * back here, tagged with ids 1 and 2.
 */
public class DeckFlashcardListItemBindingImpl extends DeckFlashcardListItemBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null and are handed to mapBindings on every construction.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.GridLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public DeckFlashcardListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 8 views into an array whose indexes the private constructor depends
        // on: index 0 is the root GridLayout, and 1 to 7 are the child views in the order the base
        // class takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DeckFlashcardListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching cases 0 to 4 in onFieldChange and
        // the updateRegistration slots used in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.GridLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noFlashcardFoundTV.setTag(null);
        this.seeAllTextView.setTag(null);
        this.updateDeckButton.setTag(null);
        this.deckCheckbox.setTag(null);
        this.deckNameInitial.setTag(null);
        this.deckNameTV.setTag(null);
        this.flashcardRecyclerView.setTag(null);
        // After each bound view's tag is cleared, the root is tagged with this binding so the root
        // view can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback29 = new com.garritec.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.garritec.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x200 set, and every mask that executeBindings tests against the
        // incoming flags contains it, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs and drops any pending bits, because 0x200 alone already
                // makes every view update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because setters and observable callbacks change the flags from
            // other call paths.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A known id casts variable to that
        // setter's parameter type, so an object of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BR.deckfc == variableId) {
            setDeckfc((com.garritec.viewmodel.DeckWithFlashCards) variable);
        }
        else if (BR.flashcardSeeAllListener == variableId) {
            setFlashcardSeeAllListener((com.garritec.listeners.FlashcardSeeAllListener) variable);
        }
        else if (BR.isDeckChecked == variableId) {
            setIsDeckChecked((java.lang.Boolean) variable);
        }
        else if (BR.showMoveMergeUI == variableId) {
            setShowMoveMergeUI((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isUserDeckSelected == variableId) {
            setIsUserDeckSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeckfc(@Nullable com.garritec.viewmodel.DeckWithFlashCards Deckfc) {
        // Only 0x20 is set here. The observables nested inside the new object are registered again
        // the next time executeBindings runs.
        this.mDeckfc = Deckfc;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.deckfc);
        super.requestRebind();
    }
    @Override
    public void setFlashcardSeeAllListener(@Nullable com.garritec.listeners.FlashcardSeeAllListener FlashcardSeeAllListener) {
        // No mask in executeBindings tests 0x40, so a new listener updates no view; it is only
        // read when a click arrives.
        this.mFlashcardSeeAllListener = FlashcardSeeAllListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.flashcardSeeAllListener);
        super.requestRebind();
    }
    @Override
    public void setIsDeckChecked(@Nullable java.lang.Boolean IsDeckChecked) {
        this.mIsDeckChecked = IsDeckChecked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.isDeckChecked);
        super.requestRebind();
    }
    @Override
    public void setShowMoveMergeUI(@Nullable androidx.databinding.ObservableBoolean ShowMoveMergeUI) {
        // Unlike the other setters, this one also registers the observable in slot 3, so later
        // changes to its value arrive through onChangeShowMoveMergeUI. Both paths set the same
        // bit, 0x8.
        updateRegistration(3, ShowMoveMergeUI);
        this.mShowMoveMergeUI = ShowMoveMergeUI;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showMoveMergeUI);
        super.requestRebind();
    }
    @Override
    public void setIsUserDeckSelected(boolean IsUserDeckSelected) {
        this.mIsUserDeckSelected = IsUserDeckSelected;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isUserDeckSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any id outside 0 to 4 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckfcDeck((androidx.databinding.ObservableField<com.garritec.viewmodel.Deck>) object, fieldId);
            case 1 :
                return onChangeDeckfcDeckDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDeckfcDeckDeckColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeShowMoveMergeUI((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeDeckfcFlashcardList((androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckfcDeck(androidx.databinding.ObservableField<com.garritec.viewmodel.Deck> DeckfcDeck, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true. A change reported
        // under a specific field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckfcDeckDeckName(androidx.databinding.ObservableField<java.lang.String> DeckfcDeckDeckName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckfcDeckDeckColor(androidx.databinding.ObservableField<java.lang.String> DeckfcDeckDeckColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowMoveMergeUI(androidx.databinding.ObservableBoolean ShowMoveMergeUI, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckfcFlashcardList(androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> DeckfcFlashcardList, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        com.garritec.viewmodel.DeckWithFlashCards deckfc = mDeckfc;
        java.lang.Boolean isDeckChecked = mIsDeckChecked;
        androidx.databinding.ObservableBoolean showMoveMergeUI = mShowMoveMergeUI;
        boolean isUserDeckSelected = mIsUserDeckSelected;
        androidx.databinding.ObservableField<com.garritec.viewmodel.Deck> deckfcDeck = null;
        com.garritec.viewmodel.Deck deckfcDeckGet = null;
        androidx.databinding.ObservableField<java.lang.String> deckfcDeckDeckName = null;
        java.lang.String deckfcDeckDeckNameGet = null;
        boolean deckfcDeckDeckNameGetNotNull = false;
        java.lang.String deckfcDeckDeckNameSubstring01 = null;
        java.lang.String deckNameInitialText = null;
        androidx.databinding.ObservableField<java.lang.String> deckfcDeckDeckColor = null;
        java.lang.String deckfcDeckDeckColorGet = null;
        int deckfcDeckDeckColorParseColor = 0;
        androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> deckfcFlashcardList = null;
        boolean deckfcFlashcardListEmpty = false;
        int flashcardRecyclerViewVisibility = 0;
        int noFlashcardFoundTVVisibility = 0;
        boolean isDeckCheckedUnboxed = false;
        boolean showMoveMergeUIGet = false;
        int deckCheckboxVisibility = 0;
        boolean showMoveMergeUIGetInverse = false;
        boolean updateDeckButtonShown = false;
        int updateDeckButtonVisibility = 0;

        // 0x237 combines the deck (0x1), name (0x2), color (0x4), list (0x10), setDeckfc (0x20)
        // and full-refresh (0x200) bits. The nested masks narrow it: 0x223 leaves out color and
        // list, so a color-only change (0x4) skips reading the name.
        if ((dirtyFlags & 0x237L) != 0) {


                if ((dirtyFlags & 0x227L) != 0) {

                        if (deckfc != null) {
                            // read deckfc.deck
                            deckfcDeck = deckfc.getDeck();
                        }
                        // Called even when deckfcDeck is null, so slot 0 always follows the
                        // current value, including a null deckfc or a deckfc without a deck.
                        updateRegistration(0, deckfcDeck);


                        if (deckfcDeck != null) {
                            // read deckfc.deck.get()
                            deckfcDeckGet = deckfcDeck.get();
                        }


                        if ((dirtyFlags & 0x223L) != 0) {

                                if (deckfcDeckGet != null) {
                                    // read deckfc.deck.get().deckName
                                    deckfcDeckDeckName = deckfcDeckGet.getDeckName();
                                }
                                updateRegistration(1, deckfcDeckDeckName);


                                if (deckfcDeckDeckName != null) {
                                    // read deckfc.deck.get().deckName.get()
                                    deckfcDeckDeckNameGet = deckfcDeckDeckName.get();
                                }
                                // read deckfc.deck.get().deckName.get() != null
                                deckfcDeckDeckNameGetNotNull = (deckfcDeckDeckNameGet) != (null);
                                // The local bit 0x20000 marks a non-null name so the
                                // initial-letter block further down runs. 0x10000 marks the null
                                // case.
                                if(deckfcDeckDeckNameGetNotNull) {
                                        dirtyFlags |= 0x20000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000L;
                                }
                        }
                        if ((dirtyFlags & 0x225L) != 0) {

                                if (deckfcDeckGet != null) {
                                    // read deckfc.deck.get().deckColor
                                    deckfcDeckDeckColor = deckfcDeckGet.getDeckColor();
                                }
                                updateRegistration(2, deckfcDeckDeckColor);


                                if (deckfcDeckDeckColor != null) {
                                    // read deckfc.deck.get().deckColor.get()
                                    deckfcDeckDeckColorGet = deckfcDeckDeckColor.get();
                                }
                                // read Color.parseColor(deckfc.deck.get().deckColor.get())
                                deckfcDeckDeckColorParseColor = android.graphics.Color.parseColor(deckfcDeckDeckColorGet);
                        }
                }
                if ((dirtyFlags & 0x230L) != 0) {

                        if (deckfc != null) {
                            // read deckfc.flashcardList
                            deckfcFlashcardList = deckfc.getFlashcardList();
                        }
                        // Slot 4 tracks the list object itself, and onChangeDeckfcFlashcardList
                        // reacts only to BR._all.
                        updateRegistration(4, deckfcFlashcardList);


                        if (deckfcFlashcardList != null) {
                            // read deckfc.flashcardList.empty
                            deckfcFlashcardListEmpty = deckfcFlashcardList.isEmpty();
                        }
                        // deckfcFlashcardListEmpty stays false when the list is null, so a null
                        // list shows the recycler and see-all text and hides the no-flashcard
                        // text, the same as a non-empty list.
                        if(deckfcFlashcardListEmpty) {
                                dirtyFlags |= 0xa000L;
                        }
                        else {
                                dirtyFlags |= 0x5000L;
                        }


                        // read deckfc.flashcardList.empty ? View.GONE : View.VISIBLE
                        flashcardRecyclerViewVisibility = ((deckfcFlashcardListEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read deckfc.flashcardList.empty ? View.VISIBLE : View.GONE
                        noFlashcardFoundTVVisibility = ((deckfcFlashcardListEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x280L) != 0) {

                // safeUnbox turns a null Boolean into false, so an unset checked state leaves the
                // checkbox unchecked.
                isDeckCheckedUnboxed = safeUnbox(isDeckChecked);
        }
        if ((dirtyFlags & 0x208L) != 0) {


                    if (showMoveMergeUI != null) {
                        // read showMoveMergeUI.get()
                        showMoveMergeUIGet = showMoveMergeUI.get();
                    }
                if(showMoveMergeUIGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                    // read showMoveMergeUI.get() ? View.VISIBLE : View.GONE
                    deckCheckboxVisibility = ((showMoveMergeUIGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x308 covers the user-deck flag (0x100), the move/merge flag (0x8) and a full refresh.
        // The local bit 0x80000 records a selected user deck so the next block reads the
        // move/merge flag.
        if ((dirtyFlags & 0x308L) != 0) {

                if(isUserDeckSelected) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                if (deckfcDeckDeckNameGet != null) {
                    // read deckfc.deck.get().deckName.get().substring(0, 1)
                    deckfcDeckDeckNameSubstring01 = deckfcDeckDeckNameGet.substring(0, 1);
                }
                if (deckfcDeckDeckNameSubstring01 != null) {
                    // read deckfc.deck.get().deckName.get().substring(0, 1).toUpperCase()
                    deckNameInitialText = deckfcDeckDeckNameSubstring01.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                // Reads the flag again because when only 0x100 is dirty, the 0x208 block above did
                // not run and showMoveMergeUIGet would still be false.
                if (showMoveMergeUI != null) {
                    // read showMoveMergeUI.get()
                    showMoveMergeUIGet = showMoveMergeUI.get();
                }
                if((dirtyFlags & 0x208L) != 0) {
                    if(showMoveMergeUIGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read !showMoveMergeUI.get()
                showMoveMergeUIGetInverse = !showMoveMergeUIGet;
        }
        // The name result is used only under this same 0x223 mask at the setText calls, so setting
        // it to null in the else branch never reaches a view.
        if ((dirtyFlags & 0x223L) != 0) {

                // read deckfc.deck.get().deckName.get() != null ? (initial letter) : ""
                if (!deckfcDeckDeckNameGetNotNull) {
                    // A null name gives an empty initial. A name such as "maths" instead goes
                    // through the 0x20000 block, where substring(0, 1) gives "m" and toUpperCase
                    // gives "M".
                    deckNameInitialText = "";
                }
        }
        else {
                deckNameInitialText = null;
        }
        if ((dirtyFlags & 0x308L) != 0) {

                // read isUserDeckSelected ? !showMoveMergeUI.get() : false
                updateDeckButtonShown = ((isUserDeckSelected) ? (showMoveMergeUIGetInverse) : (false));
                if(updateDeckButtonShown) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }


                // read (isUserDeckSelected ? !showMoveMergeUI.get() : false) ? View.VISIBLE : View.GONE
                updateDeckButtonVisibility = ((updateDeckButtonShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x208L) != 0) {

            this.deckCheckbox.setVisibility(deckCheckboxVisibility);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.deckCheckbox, isDeckCheckedUnboxed);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full-refresh pass, so the layout manager and both click listeners are
            // set once per invalidateAll and not on every data change.
            com.garritec.databindings.CustomDataBindings.setLayoutManager(this.flashcardRecyclerView, 0);
            this.seeAllTextView.setOnClickListener(mCallback30);
            this.updateDeckButton.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x230L) != 0) {

            this.flashcardRecyclerView.setVisibility(flashcardRecyclerViewVisibility);
            com.garritec.recycleradapters.FlashcardRecyclerAdapter.setData(this.flashcardRecyclerView, deckfcFlashcardList);
            this.noFlashcardFoundTV.setVisibility(noFlashcardFoundTVVisibility);
            // The see-all text shares the recycler's visibility, so it hides together with the
            // recycler when the list is empty.
            this.seeAllTextView.setVisibility(flashcardRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x225L) != 0) {
            // background tint needs API 21

            if (getBuildSdkInt() >= 21) {
                this.deckNameInitial.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(deckfcDeckDeckColorParseColor));
            }
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // Both the initial and the deck name become clickable only for a selected user deck.
            this.deckNameInitial.setClickable(isUserDeckSelected);
            this.deckNameTV.setClickable(isUserDeckSelected);
        }
        if ((dirtyFlags & 0x223L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deckNameInitial, deckNameInitialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deckNameTV, deckfcDeckDeckNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.updateDeckButton.setVisibility(updateDeckButtonVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // listener source: updateDeckButton's OnClick
                // localize variables for thread safety
                boolean flashcardSeeAllListenerJavaLangObjectNull = false;
                // With no listener set, the click is dropped without any effect.
                com.garritec.listeners.FlashcardSeeAllListener flashcardSeeAllListener = mFlashcardSeeAllListener;
                // flashcardSeeAllListener != null
                flashcardSeeAllListenerJavaLangObjectNull = (flashcardSeeAllListener) != (null);



                if (flashcardSeeAllListenerJavaLangObjectNull) {


                    flashcardSeeAllListener.deckOperations();
                }
                break;
            }
            case 2: {
                // listener source: seeAllTextView's OnClick
                // localize variables for thread safety
                com.garritec.listeners.FlashcardSeeAllListener flashcardSeeAllListener = mFlashcardSeeAllListener;
                boolean flashcardSeeAllListenerJavaLangObjectNull = false;
                // flashcardSeeAllListener != null
                flashcardSeeAllListenerJavaLangObjectNull = (flashcardSeeAllListener) != (null);
                if (flashcardSeeAllListenerJavaLangObjectNull) {

                    flashcardSeeAllListener.seeAll();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
