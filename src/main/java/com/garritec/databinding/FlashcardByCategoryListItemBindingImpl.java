/*
 * Binds one category row from a DeckWithFlashCards and a see-all listener: the category name, a
 * RecyclerView of flashcards and a see-all link. Bit 0x1 is the deck's observable flashcard list,
 * 0x2 the listener, 0x4 the deck and 0x8 a full refresh. executeBindings reads the deck's category
 * and list and registers the list in slot 0, so later list changes rerun the same block; it then
 * sets the name and see-all visibility and the adapter data. Clicks on seeAllTextView go through
 * mCallback31 to _internalCallbackOnClick, which reads the listener at click time, so setting the
 * listener needs no view update.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;

public class FlashcardByCategoryListItemBindingImpl extends FlashcardByCategoryListItemBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; all four slots of the bindings array come from binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public FlashcardByCategoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, categoryName at 1, seeAllTextView at 2 and the RecyclerView
        // at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FlashcardByCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The one observable slot, id 0, later holds the deck's flashcard list rather than a
        // setter argument.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.categoryName.setTag(null);
        this.flashcardRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeAllTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.garritec.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback31 is built, because the first pass sets mCallback31 on
        // seeAllTextView under bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that installs the click listener; the data mask 0xd includes
                // it too.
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
        // Any id other than the two declared variables returns false and changes nothing.
        boolean variableSet = true;
        if (BR.flashcardSeeAllListener == variableId) {
            setFlashcardSeeAllListener((com.garritec.listeners.FlashcardSeeAllListener) variable);
        }
        else if (BR.deckwithflashcard == variableId) {
            setDeckwithflashcard((com.garritec.viewmodel.DeckWithFlashCards) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlashcardSeeAllListener(@Nullable com.garritec.listeners.FlashcardSeeAllListener FlashcardSeeAllListener) {
        this.mFlashcardSeeAllListener = FlashcardSeeAllListener;
        synchronized(this) {
            // The 0x2 bit matches no mask in executeBindings, so the rebind changes no view. The
            // new listener takes effect on the next click, because the callback reads the field at
            // that time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.flashcardSeeAllListener);
        super.requestRebind();
    }
    @Override
    public void setDeckwithflashcard(@Nullable com.garritec.viewmodel.DeckWithFlashCards Deckwithflashcard) {
        // The deck itself is not observed; only its flashcard list is, once executeBindings
        // registers it.
        this.mDeckwithflashcard = Deckwithflashcard;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deckwithflashcard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the flashcard list, so only its changes are handled; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckwithflashcardFlashcardList((androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckwithflashcardFlashcardList(androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> DeckwithflashcardFlashcardList, int fieldId) {
        // Change callbacks from the registered ObservableList arrive with BR._all, so an insert or
        // removal marks 0x1 and reruns the visibility logic.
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so bits set by a concurrent setter
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        boolean deckwithflashcardFlashcardListIsEmpty = false;
        boolean categoryTypeIdIsOne = false;
        com.garritec.listeners.FlashcardSeeAllListener flashcardSeeAllListener = mFlashcardSeeAllListener;
        int deckwithflashcardFlashcardCategory = 0;
        com.garritec.util.QbankEnums.FlashcardCategoryType categoryType = null;
        int categoryTypeGetCategoryTypeId = 0;
        com.garritec.viewmodel.DeckWithFlashCards deckwithflashcard = mDeckwithflashcard;
        int deckwithflashcardFlashcardListIsEmptyViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> deckwithflashcardFlashcardList = null;
        boolean inverseDeckwithflashcardFlashcardListIsEmpty = false;
        boolean categoryNameVisible = true;
        int categoryNameVisibility = 0;

        // Mask 0xd covers a new deck, a change in its list and a full refresh. A null deck leaves
        // the category at 0 and the list null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (deckwithflashcard != null) {
                    // read deckwithflashcard.getFlashcardCategory()
                    deckwithflashcardFlashcardCategory = deckwithflashcard.getFlashcardCategory();
                    // read deckwithflashcard.flashcardList
                    deckwithflashcardFlashcardList = deckwithflashcard.getFlashcardList();
                }
            // Runs on every pass to move the listener to the current deck's list; a null list
            // removes the listener from the previous list.
            updateRegistration(0, deckwithflashcardFlashcardList);

            // read QbankEnums.FlashcardCategoryType.getCategoryType(deckwithflashcard.getFlashcardCategory())
            categoryType = com.garritec.util.QbankEnums.FlashcardCategoryType.getCategoryType(deckwithflashcardFlashcardCategory);

            // A null list is treated as not empty.
            if (deckwithflashcardFlashcardList != null) {
                // read deckwithflashcard.flashcardList.isEmpty()
                deckwithflashcardFlashcardListIsEmpty = deckwithflashcardFlashcardList.isEmpty();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(deckwithflashcardFlashcardListIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // If getCategoryType returns null, the id stays 0, which counts as not category 1.
            if (categoryType != null) {
                // read categoryType.getCategoryTypeId()
                categoryTypeGetCategoryTypeId = categoryType.getCategoryTypeId();
            }

                // read deckwithflashcard.flashcardList.isEmpty() ? View.GONE:View.VISIBLE
                deckwithflashcardFlashcardListIsEmptyViewGONEViewVISIBLE = ((deckwithflashcardFlashcardListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

            // read categoryType.getCategoryTypeId() == 1
            categoryTypeIdIsOne = (categoryTypeGetCategoryTypeId == 1);
            if((dirtyFlags & 0xdL) != 0) {
                if(categoryTypeIdIsOne) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Bit 0x40 is set only above, when the category id is not 1, so emptiness is recomputed
        // and inverted only for that case.
        if ((dirtyFlags & 0x40L) != 0) {
            if (deckwithflashcardFlashcardList != null) {
                // read deckwithflashcard.flashcardList.isEmpty()
                deckwithflashcardFlashcardListIsEmpty = deckwithflashcardFlashcardList.isEmpty();
            }


            // read !deckwithflashcard.flashcardList.isEmpty()
            inverseDeckwithflashcardFlashcardListIsEmpty = !deckwithflashcardFlashcardListIsEmpty;
        }

        // Examples: id 1 with an empty list shows the name and hides see-all; any other id with an
        // empty list hides both; any id with a non-empty or null list shows both.
        if ((dirtyFlags & 0xdL) != 0) {

            // read categoryType.getCategoryTypeId() == 1 ? true : !deckwithflashcard.flashcardList.isEmpty()
            categoryNameVisible = ((categoryTypeIdIsOne) ? (true) : (inverseDeckwithflashcardFlashcardListIsEmpty));
            if((dirtyFlags & 0xdL) != 0) {
                if(categoryNameVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read categoryNameVisible ? View.VISIBLE:View.GONE
                categoryNameVisibility = ((categoryNameVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.categoryName.setVisibility(categoryNameVisibility);
            // The list may be null here; the adapter's setData receives it as it is.
            com.garritec.recycleradapters.FlashcardRecyclerAdapter.setData(this.flashcardRecyclerView, deckwithflashcardFlashcardList);
            this.seeAllTextView.setVisibility(deckwithflashcardFlashcardListIsEmptyViewGONEViewVISIBLE);
        }
        // Set only on a full refresh, because mCallback31 is fixed for the life of the binding.
        if ((dirtyFlags & 0x8L) != 0) {

            this.seeAllTextView.setOnClickListener(mCallback31);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // flashcardSeeAllListener
        com.garritec.listeners.FlashcardSeeAllListener flashcardSeeAllListener = mFlashcardSeeAllListener;
        // flashcardSeeAllListener != null
        boolean flashcardSeeAllListenerJavaLangObjectNull = false;



        // sourceId is not checked, since mCallback31, with id 1, is the only callback built here.
        // A null listener makes the click do nothing.
        flashcardSeeAllListenerJavaLangObjectNull = (flashcardSeeAllListener) != (null);
        if (flashcardSeeAllListenerJavaLangObjectNull) {




            flashcardSeeAllListener.seeAll();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
