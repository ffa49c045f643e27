/*
 * Drives a deck page from a DeckWithFlashCards: its loading flag shows or hides a progress bar,
 * and its flashcard list feeds FlashcardRecyclerAdapter.setData and picks whether the recycler or
 * the "none found" text is visible. The dirty bits are: 0x1 loading changed, 0x2 list contents
 * changed, 0x4 new deck, and 0x8 invalidate everything. executeBindings registers deck.loading in
 * slot 0 and the list in slot 1, so changes to either flow back through onFieldChange as a bit and
 * a rebind. Flags are copied and cleared under a lock on this before any view is touched.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class FlashcardViewPagerRecyclerBindingImpl extends FlashcardViewPagerRecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;

    public FlashcardViewPagerRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 is the root FrameLayout, 1 the recycler, 2 the empty-state text and
        // 3 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FlashcardViewPagerRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for loading and 1 for the flashcard list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            );
        this.flashcardRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.noFlashcardFoundTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks 0xd and 0xe, so every view is refreshed.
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
        if (BR.deckFc == variableId) {
            setDeckFc((com.garritec.viewmodel.DeckWithFlashCards) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeckFc(@Nullable com.garritec.viewmodel.DeckWithFlashCards DeckFc) {
        this.mDeckFc = DeckFc;
        synchronized(this) {
            // A new deck falls under both masks, so loading and the list are both read again and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deckFc);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls in executeBindings.
                return onChangeDeckFcLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDeckFcFlashcardList((androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckFcLoading(androidx.databinding.ObservableBoolean DeckFcLoading, int fieldId) {
        // Only BR._all marks loading dirty; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckFcFlashcardList(androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> DeckFcFlashcardList, int fieldId) {
        // As with loading, only BR._all sets bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deckFcLoadingGet = false;
        androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> deckFcFlashcardList = null;
        androidx.databinding.ObservableBoolean deckFcLoading = null;
        boolean deckFcFlashcardListIsEmpty = false;
        int deckFcFlashcardListIsEmptyFlashcardRecyclerViewGONEFlashcardRecyclerViewVISIBLE = 0;
        int deckFcFlashcardListIsEmptyNoFlashcardFoundTVVISIBLENoFlashcardFoundTVGONE = 0;
        int mboundView3AndroidVisibilityVISIBLEAndroidVisibilityGONE = 0;
        com.garritec.viewmodel.DeckWithFlashCards deckFc = mDeckFc;

        // The mask 0xf is true if any bit is set; the inner masks then choose which half to
        // recompute.
        if ((dirtyFlags & 0xfL) != 0) {


            // The mask 0xd is loading (0x1), deck (0x4) or all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (deckFc != null) {
                        // read deckFc.loading
                        deckFcLoading = deckFc.loading;
                    }
                    // Registered before get() is read, so a later set on the same
                    // ObservableBoolean sets bit 0x1. A null deck registers null.
                    updateRegistration(0, deckFcLoading);


                    if (deckFcLoading != null) {
                        // read deckFc.loading.get()
                        deckFcLoadingGet = deckFcLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(deckFcLoadingGet) {
                            // Bits 0x80 and 0x40 only record the branch taken and are not read
                            // again.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }



                    // read deckFc.loading.get() ? View.VISIBLE : View.GONE
                    mboundView3AndroidVisibilityVISIBLEAndroidVisibilityGONE = ((deckFcLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The mask 0xe is list (0x2), deck (0x4) or all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (deckFc != null) {
                        // read deckFc.flashcardList
                        deckFcFlashcardList = deckFc.getFlashcardList();
                    }
                    updateRegistration(1, deckFcFlashcardList);


                // A null list leaves isEmpty false, so the recycler is VISIBLE, the empty text is
                // GONE and the adapter gets null.
                if (deckFcFlashcardList != null) {
                    // read deckFc.flashcardList.isEmpty()
                    deckFcFlashcardListIsEmpty = deckFcFlashcardList.isEmpty();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(deckFcFlashcardListIsEmpty) {
                            // Bits 0x200, 0x100, 0x20 and 0x10 only record the branches taken and
                            // are not read again.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(deckFcFlashcardListIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read deckFc.flashcardList.isEmpty() ? View.GONE : View.VISIBLE
                    deckFcFlashcardListIsEmptyFlashcardRecyclerViewGONEFlashcardRecyclerViewVISIBLE = ((deckFcFlashcardListIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read deckFc.flashcardList.isEmpty() ? View.VISIBLE : View.GONE
                    deckFcFlashcardListIsEmptyNoFlashcardFoundTVVISIBLENoFlashcardFoundTVGONE = ((deckFcFlashcardListIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The recycler's visibility, its data and the empty text are always updated together, so
        // they cannot disagree.
        if ((dirtyFlags & 0xeL) != 0) {

            this.flashcardRecyclerView.setVisibility(deckFcFlashcardListIsEmptyFlashcardRecyclerViewGONEFlashcardRecyclerViewVISIBLE);
            com.garritec.recycleradapters.FlashcardRecyclerAdapter.setData(this.flashcardRecyclerView, deckFcFlashcardList);
            this.noFlashcardFoundTV.setVisibility(deckFcFlashcardListIsEmptyNoFlashcardFoundTVVISIBLENoFlashcardFoundTVGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The progress bar is the only view driven by the loading flag.
            this.mboundView3.setVisibility(mboundView3AndroidVisibilityVISIBLEAndroidVisibilityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
