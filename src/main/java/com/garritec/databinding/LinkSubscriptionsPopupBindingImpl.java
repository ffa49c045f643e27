/*
 * Drives the popup from its variables. The title goes into the header, a true isMoveView hides the
 * cancel and save texts, and the view model's ObservableBoolean isLoading shows the inner
 * LinearLayout at index 4 while it is true. isLoading is the one observed field:
 * updateRegistration subscribes to it, and its changes arrive through onFieldChange as dirty bit
 * 0x1. Setters and that listener mark bits, and executeBindings takes and clears them, then
 * updates only the views whose inputs changed.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class LinkSubscriptionsPopupBindingImpl extends LinkSubscriptionsPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // link_flashcard and the recycler are found by id at indices 5 and 6; the root FrameLayout
        // is at index 0.
        sViewsWithIds.put(R.id.link_flashcard, 5);
        sViewsWithIds.put(R.id.linkFlashcardRecycler, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Not exposed publicly but bound here: its visibility follows isLoading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    /**
     * Bits: 0x1 isLoading changed, 0x2 isMoveView, 0x4 view model, 0x8 title, 0x10 full refresh.
     * Starting at -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;
    public LinkSubscriptionsPopupBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LinkSubscriptionsPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, index 0, which holds isLoading.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            );
        this.cancelLinkFlashcard.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.saveLinkFlashcard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings (0x12, 0x15 and 0x18), so a full
                // refresh rewrites every bound view.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id other than the three variables; each cast accepts null.
        if (BR.isMoveView == variableId) {
            setIsMoveView((java.lang.Boolean) variable);
        }
        else if (BR.linkFlashcardsViewModel == variableId) {
            setLinkFlashcardsViewModel((com.garritec.viewmodel.LinkFlashcardsViewModel) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsMoveView(@Nullable java.lang.Boolean IsMoveView) {
        this.mIsMoveView = IsMoveView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isMoveView);
        super.requestRebind();
    }
    public void setLinkFlashcardsViewModel(@Nullable com.garritec.viewmodel.LinkFlashcardsViewModel LinkFlashcardsViewModel) {
        this.mLinkFlashcardsViewModel = LinkFlashcardsViewModel;
        synchronized(this) {
            // A new view model sets 0x4, which falls inside the 0x15 mask, so the next pass moves
            // the isLoading registration to the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.linkFlashcardsViewModel);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. A true return makes the library schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkFlashcardsViewModelIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkFlashcardsViewModelIsLoading(androidx.databinding.ObservableBoolean LinkFlashcardsViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, which is the id ObservableBoolean sends on set; any other
            // id returns false and marks nothing.
            case BR._all: {
                synchronized(this) {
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
        // Copying and resetting under the lock keeps bits set during the pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isMoveView = mIsMoveView;
        androidx.databinding.ObservableBoolean linkFlashcardsViewModelIsLoading = null;
        com.garritec.viewmodel.LinkFlashcardsViewModel linkFlashcardsViewModel = mLinkFlashcardsViewModel;
        java.lang.String title = mTitle;
        boolean linkFlashcardsViewModelIsLoadingGet = false;
        int linkFlashcardsViewModelIsLoadingMboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE = 0;
        int isMoveViewBoolean8 = 0;
        boolean isMoveViewBoolean = false;

        // A null isMoveView leaves the flag false, so cancel and save stay VISIBLE; true makes
        // both GONE.
        if ((dirtyFlags & 0x12L) != 0) {



                if (isMoveView != null) {
                    // read isMoveView
                    isMoveViewBoolean = isMoveView;
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(isMoveViewBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read isMoveViewBoolean ? View.GONE : View.VISIBLE
            isMoveViewBoolean8 = ((isMoveViewBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

        }

        if ((dirtyFlags & 0x15L) != 0) {



                if (linkFlashcardsViewModel != null) {
                    // read linkFlashcardsViewModel.isLoading
                    linkFlashcardsViewModelIsLoading = linkFlashcardsViewModel.isLoading;
                }
                // Moves the slot 0 listener from any earlier isLoading to this one. With a null
                // view model the listener is removed and loading counts as false.
                updateRegistration(0, linkFlashcardsViewModelIsLoading);


                // Example: isLoading true gives VISIBLE for mboundView4. A null view model or a
                // false value gives GONE.
                if (linkFlashcardsViewModelIsLoading != null) {
                    // read linkFlashcardsViewModel.isLoading.get()
                    linkFlashcardsViewModelIsLoadingGet = linkFlashcardsViewModelIsLoading.get();
                }
            if((dirtyFlags & 0x15L) != 0) {
                if(linkFlashcardsViewModelIsLoadingGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


            // read linkFlashcardsViewModel.isLoading.get() ? View.VISIBLE : View.GONE
            linkFlashcardsViewModelIsLoadingMboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE = ((linkFlashcardsViewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write below runs only when its input or the refresh bit is set, so unrelated
        // changes leave the view alone.
        if ((dirtyFlags & 0x12L) != 0) {

            this.cancelLinkFlashcard.setVisibility(isMoveViewBoolean8);
            this.saveLinkFlashcard.setVisibility(isMoveViewBoolean8);
        }
        // 0x18 covers a title change or a refresh; a null title goes to setText unchanged.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, title);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView4.setVisibility(linkFlashcardsViewModelIsLoadingMboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE);
        }
    }
}
