/*
 * Shows or hides the view pager by study mode and passes the view model's flashcard list to
 * ViewFlashCardsPagerAdapter.setData. The dirty bits are: 0x1 when the observed list's contents
 * change, 0x2 for a new study mode, 0x4 for a new view model, and 0x8 to invalidate everything.
 * executeBindings registers the current list in observable slot 0, so later list changes come back
 * through onFieldChange as bit 0x1 and push the list to the pager again.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;

public class FlashcardViewFragmentBindingImpl extends FlashcardViewFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FlashcardViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root LinearLayout and 1 is the pager. There are no id-only
        // views, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FlashcardViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot used for flashCardList.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.garritec.viewpager.CustomViewPager) bindings[1]
            );
        this.flashCardDetailsLayout.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in both masks used later (0xa and 0xd), so it forces every
                // view update.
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
        if (BR.isStudyMode == variableId) {
            // The cast to boolean unboxes the value, so a null variable throws
            // NullPointerException.
            setIsStudyMode((boolean) variable);
        }
        else if (BR.flashCardsLisViewmodel == variableId) {
            // The view model is not observed itself. Replacing it only sets bit 0x4; it is not
            // watched for its own property changes.
            setFlashCardsLisViewmodel((com.garritec.viewmodel.ViewFlashCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsStudyMode(boolean IsStudyMode) {
        this.mIsStudyMode = IsStudyMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isStudyMode);
        super.requestRebind();
    }

    @Override
    public void setFlashCardsLisViewmodel(@Nullable com.garritec.viewmodel.ViewFlashCardViewModel FlashCardsLisViewmodel) {
        this.mFlashCardsLisViewmodel = FlashCardsLisViewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flashCardsLisViewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list registered in executeBindings; no other slot exists.
                return onChangeFlashCardsLisViewmodelFlashCardList((androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashCardsLisViewmodelFlashCardList(androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> FlashCardsLisViewmodelFlashCardList, int fieldId) {
        // Only BR._all marks the list dirty. Any other field id returns false, and no rebind is
        // requested.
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
            // The flags are taken and cleared under the lock, so a change made during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxIsStudyModeViewGONEViewVISIBLE = 0;
        boolean isStudyMode = false;
        com.garritec.viewmodel.ViewFlashCardViewModel flashCardsLisViewmodel = mFlashCardsLisViewmodel;
        androidx.databinding.ObservableList<com.garritec.viewmodel.Flashcard> flashCardsLisViewmodelFlashCardList = null;

        // The mask 0xa is 0x2 or 0x8, meaning study mode changed or everything is invalidated.
        if ((dirtyFlags & 0xaL) != 0) {


                // read isStudyMode
                isStudyMode = mIsStudyMode;
            if((dirtyFlags & 0xaL) != 0) {
                if(isStudyMode) {
                        // Bits 0x20 and 0x10 only record the branch taken and are not read again.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isStudyMode) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsStudyModeViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isStudyMode)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The mask 0xd is 0x1, 0x4 or 0x8: the list contents changed, the view model changed, or
        // everything is invalidated.
        if ((dirtyFlags & 0xdL) != 0) {


                if (flashCardsLisViewmodel != null) {
                    // read flashCardsLisViewmodel.flashCardList
                    flashCardsLisViewmodelFlashCardList = flashCardsLisViewmodel.flashCardList;
                }
            // Puts the current list into observable slot 0, so later changes to that list set bit
            // 0x1. A null view model passes a null list.
            updateRegistration(0, flashCardsLisViewmodelFlashCardList);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.viewPager.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsStudyModeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter helper gets null when there is no view model.
            com.garritec.ui.filter.ViewFlashCardsPagerAdapter.setData(this.viewPager, flashCardsLisViewmodelFlashCardList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
