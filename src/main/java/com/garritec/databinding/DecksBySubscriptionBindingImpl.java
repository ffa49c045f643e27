/*
 * Binds a subscription's deck section: six variables drive the collapse arrow text, the size and
 * visibility of the name header, and whether the decks recycler, the study decks recycler or an
 * empty-state text is shown. Each setter stores its value, ORs one bit into mDirtyFlags and asks
 * for a rebind. The two observable variables also register listeners, and their changes set the
 * same bits through onFieldChange. executeBindings later takes and clears the flags under the
 * lock, derives display values only for the bits that are set, and writes only the views those
 * bits affect.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;

/**
 * Bit map for mDirtyFlags as set in this class: 0x1 isSubscriptionVisible, 0x2 list, 0x4
 * studyDeckList, 0x8 isStateBasedFlashcards, 0x10 isLinkedSubscription, 0x20 isStudyFlashcard,
 * 0x40 full invalidation. Higher bits are set only inside executeBindings, to record which way a
 * condition went.
 */
public class DecksBySubscriptionBindingImpl extends DecksBySubscriptionBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id-only views to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view, index 0 of the bindings array; it is not passed to the parent constructor, so it
     * is held here.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root and returns an array of 7 slots, which the private constructor casts
     * into the typed view fields.
     */
    public DecksBySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DecksBySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for isSubscriptionVisible and slot 1 for
        // list, matching updateRegistration and onFieldChange. Indices 1 to 6 are passed in the
        // parent's parameter order, not in index order.
        super(bindingComponent, root, 2
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Clears the tags that were used to locate each view; the root's tag is then replaced by
        // setRootTag.
        this.collapseArrow.setTag(null);
        this.decksEmptyTV.setTag(null);
        this.decksRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qbankName.setTag(null);
        this.qbankNameLayout.setTag(null);
        this.studyDecksRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so every view gets a value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x40 alone is enough because every mask that guards a view
        // write in executeBindings includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.studyDeckList == variableId) {
            setStudyDeckList((java.util.List<com.garritec.viewmodel.Deck>) variable);
        }
        else if (BR.isSubscriptionVisible == variableId) {
            setIsSubscriptionVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.isStateBasedFlashcards == variableId) {
            setIsStateBasedFlashcards((java.lang.Boolean) variable);
        }
        else if (BR.isLinkedSubscription == variableId) {
            setIsLinkedSubscription((java.lang.Boolean) variable);
        }
        else if (BR.list == variableId) {
            setList((androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards>) variable);
        }
        else if (BR.isStudyFlashcard == variableId) {
            setIsStudyFlashcard((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Plain list with no listener, so edits made to it later mark nothing dirty until a setter or
     * invalidateAll runs again.
     */
    public void setStudyDeckList(@Nullable java.util.List<com.garritec.viewmodel.Deck> StudyDeckList) {
        this.mStudyDeckList = StudyDeckList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies first; requestRebind then schedules executeBindings, which reads the field
        // stored above.
        notifyPropertyChanged(BR.studyDeckList);
        super.requestRebind();
    }
    public void setIsSubscriptionVisible(@Nullable androidx.databinding.ObservableBoolean IsSubscriptionVisible) {
        // Moves the slot 0 listener from the old observable to this one before storing it, so
        // later set() calls reach onFieldChange as localFieldId 0.
        updateRegistration(0, IsSubscriptionVisible);
        this.mIsSubscriptionVisible = IsSubscriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSubscriptionVisible);
        super.requestRebind();
    }
    public void setIsStateBasedFlashcards(@Nullable java.lang.Boolean IsStateBasedFlashcards) {
        this.mIsStateBasedFlashcards = IsStateBasedFlashcards;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isStateBasedFlashcards);
        super.requestRebind();
    }
    public void setIsLinkedSubscription(@Nullable java.lang.Boolean IsLinkedSubscription) {
        this.mIsLinkedSubscription = IsLinkedSubscription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isLinkedSubscription);
        super.requestRebind();
    }
    public void setList(@Nullable androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards> List) {
        // Slot 1 listener; changes to the observable list arrive through onFieldChange as
        // localFieldId 1.
        updateRegistration(1, List);
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }
    public void setIsStudyFlashcard(@Nullable java.lang.Boolean IsStudyFlashcard) {
        this.mIsStudyFlashcard = IsStudyFlashcard;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.isStudyFlashcard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSubscriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeList((androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSubscriptionVisible(androidx.databinding.ObservableBoolean IsSubscriptionVisible, int fieldId) {
        // Only a whole-object report (BR._all) marks bit 0x1. Returning true tells the base class
        // a rebind is needed; any other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeList(androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards> List, int fieldId) {
        // Same rule for the list: only a BR._all report sets bit 0x2.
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
        // Takes and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSubscriptionVisibleGet = false;
        java.lang.String collapseArrowText = null;
        // Reads each variable once into a local, so the whole pass works on the same values.
        java.util.List<com.garritec.viewmodel.Deck> studyDeckList = mStudyDeckList;
        androidx.databinding.ObservableBoolean isSubscriptionVisible = mIsSubscriptionVisible;
        java.lang.Boolean isStateBasedFlashcards = mIsStateBasedFlashcards;
        java.lang.Boolean isLinkedSubscription = mIsLinkedSubscription;
        androidx.databinding.ObservableList<com.garritec.viewmodel.DeckWithFlashCards> list = mList;
        java.lang.Boolean isStudyFlashcard = mIsStudyFlashcard;
        boolean safeUnboxIsLinkedSubscription = false;
        boolean safeUnboxIsStudyFlashcard = false;
        float qbankNameTextSize = 0f;
        boolean studyDeckListSizeGreaterThan0 = false;
        boolean safeUnboxIsStateBasedFlashcards = false;
        boolean listSizeEquals0 = false;
        boolean listSizeGreaterThan0 = false;
        boolean isSubscriptionVisibleAndStudyDeckListNotEmpty = false;
        boolean isSubscriptionVisibleAndListNotEmpty = false;
        boolean isLinkedOrStateBased = false;
        boolean studyDeckListSizeEquals0 = false;
        boolean notIsStudyFlashcard = false;
        boolean isStudyDecksShown = false;
        boolean isDecksShown = false;
        boolean isDecksEmpty = false;
        int qbankNameLayoutVisibility = 0;
        int studyDecksRecyclerViewVisibility = 0;
        int decksRecyclerViewVisibility = 0;
        int decksEmptyTVVisibility = 0;

        // 0x67 covers every output that depends on isSubscriptionVisible: that value, list,
        // studyDeckList, isStudyFlashcard and full invalidation. A null ObservableBoolean leaves
        // the value false.
        if ((dirtyFlags & 0x67L) != 0) {



                if (isSubscriptionVisible != null) {
                    // read isSubscriptionVisible.get()
                    isSubscriptionVisibleGet = isSubscriptionVisible.get();
                }


                // Each block below records whether visibility was true (higher bit) or false
                // (lower bit) for one group of outputs. Later steps test only the true bit to
                // decide what else to compute; for example, 0x4000 gates the studyDeckList size
                // check.
                if ((dirtyFlags & 0x65L) != 0) {
                    if(isSubscriptionVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x41L) != 0) {
                    if(isSubscriptionVisibleGet) {
                            dirtyFlags |= 0x40000L;
                                // Down-arrow text when the section is expanded and right-arrow
                                // text when it is collapsed, both from string resources.
                                collapseArrowText = collapseArrow.getResources().getString(R.string.fa_down_arrow);
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                                collapseArrowText = collapseArrow.getResources().getString(R.string.fa_right_arrow);
                    }
                }
                if ((dirtyFlags & 0x47L) != 0) {
                    if(isSubscriptionVisibleGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x63L) != 0) {
                    if(isSubscriptionVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }

        // 0x58 is full invalidation, isLinkedSubscription and isStateBasedFlashcards. A null
        // Boolean unboxes to false.
        if ((dirtyFlags & 0x58L) != 0) {
            // read safeUnbox(isLinkedSubscription)
            safeUnboxIsLinkedSubscription = androidx.databinding.ViewDataBinding.safeUnbox(isLinkedSubscription);
            if((dirtyFlags & 0x58L) != 0) {
                if(safeUnboxIsLinkedSubscription) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        // 0x8000000 means the linked flag was false, so the state-based flag must
                        // be read below. When linked is true, that read is skipped, as in a
                        // short-circuit OR.
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // 0x60 is full invalidation or isStudyFlashcard. Example: true picks the tablet font
        // dimension for qbankName, while false or null picks font_size_18.
        if ((dirtyFlags & 0x60L) != 0) {

                // read safeUnbox(isStudyFlashcard)
                safeUnboxIsStudyFlashcard = androidx.databinding.ViewDataBinding.safeUnbox(isStudyFlashcard);
                if((dirtyFlags & 0x60L) != 0) {
                    if(safeUnboxIsStudyFlashcard) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read isStudyFlashcard ? @dimen/font_size_tablet : @dimen/font_size_18
                    qbankNameTextSize = qbankName.getResources().getDimension(safeUnboxIsStudyFlashcard ? R.dimen.font_size_tablet : R.dimen.font_size_18);
        }


            // The studyDeckList size is needed only when visibility was true; a null list counts
            // as size 0.
            if((dirtyFlags & 0x4000L) != 0) {

                    // read studyDeckList.size() > 0
                    studyDeckListSizeGreaterThan0 = (studyDeckList != null ? studyDeckList.size() : 0) > 0;
            }
            if((dirtyFlags & 0x8000000L) != 0) {

                    // read safeUnbox(isStateBasedFlashcards)
                    safeUnboxIsStateBasedFlashcards = androidx.databinding.ViewDataBinding.safeUnbox(isStateBasedFlashcards);
            }


            // list.size() is read only if 0x400000 (empty-state group) or 0x1000000 (decks group)
            // was set on the visible branch; a null list counts as 0.
            if((dirtyFlags & 0x1400000L) != 0) {

                    // read list.size()
                    int listSize = (list != null ? list.size() : 0);
                if((dirtyFlags & 0x400000L) != 0) {

                        // read list.size() == 0
                        listSizeEquals0 = (listSize) == (0);
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(listSizeEquals0) {
                                // 0x40000000 records an empty list, the only case in which
                                // studyDeckList emptiness is checked for the empty-state text.
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                }
                if((dirtyFlags & 0x1000000L) != 0) {

                        // read list.size() > 0
                        listSizeGreaterThan0 = (listSize) > (0);
                }
            }
            if((dirtyFlags & 0x65L) != 0) {

                    // read isSubscriptionVisible.get() && (studyDeckList.size() > 0)
                    isSubscriptionVisibleAndStudyDeckListNotEmpty = (isSubscriptionVisibleGet) && (studyDeckListSizeGreaterThan0);
                if((dirtyFlags & 0x65L) != 0) {
                    if(isSubscriptionVisibleAndStudyDeckListNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if((dirtyFlags & 0x63L) != 0) {

                    // read isSubscriptionVisible.get() && list.size() > 0
                    isSubscriptionVisibleAndListNotEmpty = (isSubscriptionVisibleGet) && (listSizeGreaterThan0);
                if((dirtyFlags & 0x63L) != 0) {
                    if(isSubscriptionVisibleAndListNotEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
            }
            // qbankNameLayout shows when either flag is true. For example, linked null and
            // state-based true gives VISIBLE, while both null gives GONE.
            if((dirtyFlags & 0x58L) != 0) {

                    // read safeUnbox(isLinkedSubscription) || safeUnbox(isStateBasedFlashcards)
                    isLinkedOrStateBased = (safeUnboxIsLinkedSubscription) || (safeUnboxIsStateBasedFlashcards);
                if ((dirtyFlags & 0x58L) != 0) {

                    if(isLinkedOrStateBased) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read (safeUnbox(isLinkedSubscription) || safeUnbox(isStateBasedFlashcards)) ? View.VISIBLE : View.GONE
                    qbankNameLayoutVisibility = ((isLinkedOrStateBased) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x40000000L) != 0) {

                    // read studyDeckList.size() == 0
                    studyDeckListSizeEquals0 = (studyDeckList != null ? studyDeckList.size() : 0) == 0;
            }
            // Rereads isStudyFlashcard when either visible-and-non-empty combination held, because
            // the 0x60 block may not have run in this pass, for example when only bit 0x1 was
            // dirty.
            if((dirtyFlags & 0x10100L) != 0) {

                    // read safeUnbox(isStudyFlashcard)
                    safeUnboxIsStudyFlashcard = androidx.databinding.ViewDataBinding.safeUnbox(isStudyFlashcard);
                if ((dirtyFlags & 0x60L) != 0) {


                    if(safeUnboxIsStudyFlashcard) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // The negation is needed only for the decks recycler branch.
                if((dirtyFlags & 0x10000L) != 0) {

                        // read !isStudyFlashcard
                        notIsStudyFlashcard = !safeUnboxIsStudyFlashcard;
                }
            }
        // Example: visible true, a studyDeckList of 2 and isStudyFlashcard true give VISIBLE. Any
        // one of these false gives GONE.
        if ((dirtyFlags & 0x65L) != 0) {

                    // read isSubscriptionVisible.get() && studyDeckList.size() > 0 && isStudyFlashcard
                    isStudyDecksShown = (isSubscriptionVisibleAndStudyDeckListNotEmpty) && (safeUnboxIsStudyFlashcard);
                if ((dirtyFlags & 0x65L) != 0) {

                    if(isStudyDecksShown) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                    studyDecksRecyclerViewVisibility = ((isStudyDecksShown) ? (View.VISIBLE) : (View.GONE));
            }
            // Example: visible true, a list of 3 and isStudyFlashcard false set 0x10000 and make
            // notIsStudyFlashcard true, so the result is VISIBLE. With isStudyFlashcard true, the
            // same list gives GONE.
            if((dirtyFlags & 0x63L) != 0) {

                    // read isSubscriptionVisible.get() && list.size() > 0 && !isStudyFlashcard
                    isDecksShown = (isSubscriptionVisibleAndListNotEmpty) && (notIsStudyFlashcard);
                if ((dirtyFlags & 0x63L) != 0) {

                    if(isDecksShown) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    decksRecyclerViewVisibility = ((isDecksShown) ? (View.VISIBLE) : (View.GONE));
            }
            // Both lists empty. This stays false whenever list was non-empty, because
            // studyDeckListSizeEquals0 is then never computed.
            if((dirtyFlags & 0x400000L) != 0) {

                    // read list.size() == 0 && studyDeckList.size() == 0
                    isDecksEmpty = (listSizeEquals0) && (studyDeckListSizeEquals0);
            }
            // The empty text shows only when the section is expanded and both lists are empty.
            // When collapsed it stays hidden even if both lists are empty.
            if((dirtyFlags & 0x47L) != 0) {

                    // read isSubscriptionVisible.get() && list.size() == 0 && studyDeckList.size() == 0
                    isDecksEmpty = (isSubscriptionVisibleGet) && (isDecksEmpty);
                if ((dirtyFlags & 0x47L) != 0) {

                    if(isDecksEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    decksEmptyTVVisibility = ((isDecksEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        // Write phase: each view is written only if a bit feeding it is dirty, using the same mask
        // as its derivation.
        if ((dirtyFlags & 0x41L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapseArrow, collapseArrowText);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            this.decksEmptyTV.setVisibility(decksEmptyTVVisibility);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            this.decksRecyclerView.setVisibility(decksRecyclerViewVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The list goes to the adapter's static setData whenever list (0x2) or full
            // invalidation is dirty, whatever the visibility.
            com.garritec.recycleradapters.DeckWithFlashcardsRecyclerAdapter.setData(this.decksRecyclerView, list);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.qbankName, qbankNameTextSize);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.qbankNameLayout.setVisibility(qbankNameLayoutVisibility);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            this.studyDecksRecyclerView.setVisibility(studyDecksRecyclerViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
