/*
 * Binds a collapsible subscription section: the qbankNameLayout row follows isLinkedSubscription,
 * the arrow text and the deck RecyclerView's visibility follow the isSubscriptionVisible
 * observable, and the deck list is handed to the list adapter. Each setter stores its value, sets
 * one bit in mDirtyFlags and requests a rebind. executeBindings later reads and clears those bits
 * under the object lock and updates only the views whose inputs changed. Bit 0x1 is
 * isSubscriptionVisible, 0x2 isLinkedSubscription, 0x4 list and 0x8 a full refresh, so the masks
 * 0x9, 0xa and 0xc each mean one input or a full refresh. Only isSubscriptionVisible is observed,
 * so flipping its value reruns the arrow and visibility updates without another setter call.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class FlashcardBulkMoveDecksBySubscriptionBindingImpl extends FlashcardBulkMoveDecksBySubscriptionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only qbankName is located by its id, into slot 4 of the bindings array; mapBindings
        // fills the other slots from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qbankName, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FlashcardBulkMoveDecksBySubscriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the size of the bindings array, one slot per view, with indices 0 to 4 matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FlashcardBulkMoveDecksBySubscriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field id 0, which setIsSubscriptionVisible
        // fills through updateRegistration.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The tags that mapBindings read are cleared once each view is held in a field.
        this.collapseArrow.setTag(null);
        this.decksRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qbankNameLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first
        // executeBindings pass updates every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x8, but every mask in executeBindings includes it, so this one
                // bit forces every branch to run.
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
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails its cast with ClassCastException.
        boolean variableSet = true;
        if (BR.isLinkedSubscription == variableId) {
            setIsLinkedSubscription((java.lang.Boolean) variable);
        }
        else if (BR.isSubscriptionVisible == variableId) {
            setIsSubscriptionVisible((androidx.databinding.ObservableBoolean) variable);
        }
        else if (BR.list == variableId) {
            setList((java.util.List<com.garritec.viewmodel.Deck>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLinkedSubscription(@Nullable java.lang.Boolean IsLinkedSubscription) {
        // A plain Boolean is not observed, so later changes to the caller's value have no effect
        // until this setter is called again.
        this.mIsLinkedSubscription = IsLinkedSubscription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLinkedSubscription);
        super.requestRebind();
    }
    @Override
    public void setIsSubscriptionVisible(@Nullable androidx.databinding.ObservableBoolean IsSubscriptionVisible) {
        // Registers the observable in slot 0 so its later changes reach onFieldChange; passing
        // null removes the listener from the previous observable.
        updateRegistration(0, IsSubscriptionVisible);
        this.mIsSubscriptionVisible = IsSubscriptionVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSubscriptionVisible);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable java.util.List<com.garritec.viewmodel.Deck> List) {
        // The list is not observed, so changing its contents does not trigger a rebind.
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.list);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsSubscriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsSubscriptionVisible(androidx.databinding.ObservableBoolean IsSubscriptionVisible, int fieldId) {
        // Only a change reported for the whole object counts. ObservableBoolean.set reports its
        // change that way, so a toggle sets 0x1, and returning true asks for a rebind.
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsLinkedSubscription = mIsLinkedSubscription;
        androidx.databinding.ObservableBoolean IsSubscriptionVisible = mIsSubscriptionVisible;
        java.util.List<com.garritec.viewmodel.Deck> List = mList;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLinkedSubscription = false;
        int qbankNameLayoutVisibility = 0;
        java.lang.String collapseArrowAndroidStringFaDownArrowCollapseArrowAndroidStringFaRightArrow = null;
        boolean isSubscriptionVisibleGet = false;
        int isSubscriptionVisibleGetViewVISIBLEViewGONE = 0;

        // Example: a null IsLinkedSubscription unboxes to false, so qbankNameLayout becomes GONE;
        // only TRUE makes it VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsLinkedSubscription)
            androidxDatabindingViewDataBindingSafeUnboxIsLinkedSubscription = androidx.databinding.ViewDataBinding.safeUnbox(IsLinkedSubscription);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLinkedSubscription) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            qbankNameLayoutVisibility = ((androidxDatabindingViewDataBindingSafeUnboxIsLinkedSubscription) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null observable leaves isSubscriptionVisibleGet false, which gives the fa_right_arrow
        // text and a GONE list. A value of true gives fa_down_arrow and VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                if (IsSubscriptionVisible != null) {
                    // read isSubscriptionVisible.get()
                    isSubscriptionVisibleGet = IsSubscriptionVisible.get();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(isSubscriptionVisibleGet) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                // read isSubscriptionVisible.get() ? @string/fa_down_arrow : @string/fa_right_arrow
                collapseArrowAndroidStringFaDownArrowCollapseArrowAndroidStringFaRightArrow = ((isSubscriptionVisibleGet) ? (collapseArrow.getResources().getString(R.string.fa_down_arrow)) : (collapseArrow.getResources().getString(R.string.fa_right_arrow)));
            }
            // read isSubscriptionVisible.get() ? View.VISIBLE:View.GONE
            isSubscriptionVisibleGetViewVISIBLEViewGONE = ((isSubscriptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setIsSubscriptionVisible, dirtyFlags is 0x1. This block runs, while
        // the 0xc and 0xa blocks are skipped, so the list data and qbankNameLayout stay as they
        // were.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapseArrow, collapseArrowAndroidStringFaDownArrowCollapseArrowAndroidStringFaRightArrow);
            this.decksRecyclerView.setVisibility(isSubscriptionVisibleGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // List may be null here if it was never set.
            com.garritec.recycleradapters.FlashcardBulkMoveDeckListAdapter.setData(this.decksRecyclerView, List);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.qbankNameLayout.setVisibility(qbankNameLayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
