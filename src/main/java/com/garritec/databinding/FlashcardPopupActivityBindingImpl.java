/*
 * Shows or hides the popup's progress bar from an ObservableBoolean loading flag. setLoading
 * registers the observable in slot 0, stores it, sets bit 0x1 and requests a rebind; later changes
 * inside the observable reach onFieldChange and set the same bit. executeBindings takes and clears
 * the bits under the lock and reads the flag, which counts as false when none is set. It then
 * makes the progress bar VISIBLE for true and GONE for false. Bit 0x2 is the full-invalidation bit
 * written by invalidateAll.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardPopupActivityBindingImpl extends FlashcardPopupActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are views found by id; slot 0 (the root) and slot 1 (the progress bar) are
        // found through their tags, which the constructor clears.
        sViewsWithIds.put(R.id.flashcard_popup_header, 2);
        sViewsWithIds.put(R.id.gotoDeckView, 3);
        sViewsWithIds.put(R.id.deckViewtextHeader, 4);
        sViewsWithIds.put(R.id.closeFlashCardPopup, 5);
        sViewsWithIds.put(R.id.container_body, 6);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public FlashcardPopupActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7-slot array matches slots 0 to 6 used in the constructor and in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FlashcardPopupActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the loading flag.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.flashcardPopup.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is in the 0x3 mask that executeBindings tests, so this alone forces the
                // progress bar's visibility to be set again.
                mDirtyFlags = 0x2L;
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
        if (BR.loading == variableId) {
            setLoading((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.databinding.ObservableBoolean Loading) {
        // The registration is swapped before the field is stored, so toggling a flag that was
        // replaced no longer triggers rebinds.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean Loading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        androidx.databinding.ObservableBoolean loading = mLoading;
        int loadingViewVISIBLEViewGONE = 0;
        boolean loadingGet = false;

        // Mask 0x3 covers a new or changed flag (0x1) and a full invalidation (0x2). For example,
        // a null flag leaves loadingGet false, so the bar is set to GONE.
        if ((dirtyFlags & 0x3L) != 0) {


                if (loading != null) {
                    // read loading.get()
                    loadingGet = loading.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingGet) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read loading.get() ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set only when one of those two bits was pending, so a pass with no
            // loading change leaves the bar as it is.
            this.mboundView1.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): loading
//   flag 1 (0x2L): null
//   flag 2 (0x4L): loading.get() ? View.VISIBLE : View.GONE
//   flag 3 (0x8L): loading.get() ? View.VISIBLE : View.GONE
// -flag mapping
