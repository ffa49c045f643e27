/*
 * Binds a Deck view model to the views of a tablet popup card. It tracks changed inputs as bits in
 * a mask, and on a rebind writes the deck's colour, name initial, full name, custom-study footer
 * and three card counts into the views. setDeck and the observable-field callbacks only set bits
 * and request a rebind. executeBindings takes and clears the mask under the object's lock, then
 * recomputes and writes only the groups whose bits are set. The deck's colour and name are
 * ObservableField strings registered as local fields 0 and 1, so later changes to them come back
 * in through onFieldChange.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

public class StudyDeckAsPopupForTabletBindingImpl extends StudyDeckAsPopupForTabletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression go into slots 7 to 24 of the mapped
        // array; slots 0 to 6 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLayout, 7);
        sViewsWithIds.put(R.id.headerCloseBtn, 8);
        sViewsWithIds.put(R.id.mainBodyLayout, 9);
        sViewsWithIds.put(R.id.deckTitleLayout, 10);
        sViewsWithIds.put(R.id.study_done, 11);
        sViewsWithIds.put(R.id.study_info_master, 12);
        sViewsWithIds.put(R.id.new_cards, 13);
        sViewsWithIds.put(R.id.new_card_title, 14);
        sViewsWithIds.put(R.id.learning, 15);
        sViewsWithIds.put(R.id.learning_title, 16);
        sViewsWithIds.put(R.id.to_review, 17);
        sViewsWithIds.put(R.id.to_review_title, 18);
        sViewsWithIds.put(R.id.buttonsLayout, 19);
        sViewsWithIds.put(R.id.rebuildBtn, 20);
        sViewsWithIds.put(R.id.emptyBtn, 21);
        sViewsWithIds.put(R.id.study_now_btn, 22);
        sViewsWithIds.put(R.id.customStudyBtn, 23);
        sViewsWithIds.put(R.id.resetStudyBtn, 24);
    }

    public StudyDeckAsPopupForTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 25 slots, indices 0 to 24:
        // seven tagged views plus the eighteen id-mapped views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private StudyDeckAsPopupForTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: deckColor in slot 0 and deckName in slot
        // 1, matching the cases in onFieldChange. Each cast must match the view type at that array
        // index, or construction throws ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[19]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[21]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[6]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[20]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[24]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[18]
            );
        // The layout tags were only needed to locate these views during mapBindings, so they are
        // cleared to leave the views' tag free.
        this.circle.setTag(null);
        this.footerText.setTag(null);
        this.headerTitle.setTag(null);
        this.learningData.setTag(null);
        this.masterCardview.setTag(null);
        this.newCardData.setTag(null);
        this.toReviewData.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the current deck (or defaults when none
        // is set) without any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is part of every group mask checked in executeBindings (0xd, 0xe
                // and 0xc), so this single bit forces all three groups to recompute. Assigning
                // rather than OR-ing loses no work, because this bit already covers every group.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending. The field starts with all bits set, so
            // a fresh instance reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // deck is the only variable this layout accepts. Any other id returns false so the caller
        // knows the variable was not applied.
        if (BR.deck == variableId) {
            setDeck((com.garritec.viewmodel.Deck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeck(@Nullable com.garritec.viewmodel.Deck Deck) {
        this.mDeck = Deck;
        synchronized(this) {
            // Flag 2 (0x4) lies in all three group masks, so a new deck refreshes colour, name and
            // counts, and re-registers listeners on the new deck's observable fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.deck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 for
        // the colour field, 1 for the name field.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDeckName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckColor(androidx.databinding.ObservableField<java.lang.String> DeckColor, int fieldId) {
        // Only a whole-object change notification, which ObservableField sends when its value is
        // set, marks the colour dirty. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeckName(androidx.databinding.ObservableField<java.lang.String> DeckName, int fieldId) {
        // Same pattern as the colour handler, but it sets flag 1, so only the name group (mask
        // 0xe) reruns.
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
        // The mask is copied and cleared under the lock, so a change that arrives during this bind
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDeckColorGet = null;
        int colorParseColorDeckColorGet = 0;
        int footerTextVisibility = 0;
        java.lang.String deckNameInitialText = null;
        java.lang.String stringValueOfDeckNewCount = null;
        java.lang.String stringValueOfDeckLearningCount = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxDeckDeckNameGet = null;
        // Reads the deck once into a local, so the whole pass uses one deck even if setDeck runs
        // concurrently.
        com.garritec.viewmodel.Deck Deck = mDeck;
        boolean isCustomDeckValue = false;
        int deckReviewCount = 0;
        androidx.databinding.ObservableField<java.lang.String> deckColor = null;
        java.lang.String deckDeckNameSubstring01 = null;
        int deckNewCount = 0;
        androidx.databinding.ObservableField<java.lang.String> deckName = null;
        java.lang.String stringValueOfDeckReviewCount = null;
        int deckLearningCount = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers colour (0x1), deck (0x4) and full invalidate (0x8). For example, after
            // setDeck the mask is 0x4, and 0x4 & 0xd is nonzero, so the colour is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (Deck != null) {
                        // read Deck.deckColor
                        deckColor = Deck.getDeckColor();
                    }
                    // Moves the slot-0 listener onto the current colour field, or drops it when
                    // the deck or field is null, so stale fields stop triggering rebinds.
                    updateRegistration(0, deckColor);


                    if (deckColor != null) {
                        // read Deck.deckColor.get()
                        androidxDatabindingViewDataBindingSafeUnboxDeckColorGet = deckColor.get();
                    }


                    // A null colour string leaves the int at 0, which is a fully transparent tint.
                    // A string that Color.parseColor cannot read throws IllegalArgumentException
                    // out of this bind. For example, "#FF0000" parses to 0xFFFF0000.
                    if (androidxDatabindingViewDataBindingSafeUnboxDeckColorGet != null) {
                        // read Color.parseColor(Deck.deckColor.get())
                        colorParseColorDeckColorGet = android.graphics.Color.parseColor(androidxDatabindingViewDataBindingSafeUnboxDeckColorGet);
                    }
            }
            // 0xe covers name (0x2), deck (0x4) and full invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Deck != null) {
                        // read Deck.deckName
                        deckName = Deck.getDeckName();
                    }
                    updateRegistration(1, deckName);


                    if (deckName != null) {
                        // read Deck.deckName.get()
                        androidxDatabindingViewDataBindingSafeUnboxDeckDeckNameGet = deckName.get();
                    }


                    // Takes the first character of the name. For example, "biology" gives "b",
                    // which becomes "B" below. A null name leaves both the initial and the header
                    // text null.
                    deckDeckNameSubstring01 = androidxDatabindingViewDataBindingSafeUnboxDeckDeckNameGet != null ? androidxDatabindingViewDataBindingSafeUnboxDeckDeckNameGet.substring(0,1) : null;

                if ((dirtyFlags & 0xeL) != 0) {
                    if (deckDeckNameSubstring01 != null) {
                        // read Deck.deckName.get().substring(0, 1).toUpperCase()
                        deckNameInitialText = deckDeckNameSubstring01.toUpperCase();
                    }
                }
            }
            // 0xc is only deck plus full invalidate: the counts and the custom flag are plain
            // getters, not observables, so changing them on the same deck object does not refresh
            // these views until setDeck or invalidateAll is called. With a null deck, all counts
            // show "0" and the footer is hidden.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (Deck != null) {
                        // read Deck.isCustomStudyDeck
                        isCustomDeckValue = Deck.isCustomStudyDeck();
                        // read Deck.newCount
                        deckNewCount = Deck.getNewCount();
                        // read Deck.learningCount
                        deckLearningCount = Deck.getLearningCount();
                        // read Deck.reviewCount
                        deckReviewCount = Deck.getReviewCount();
                    }

                    if(isCustomDeckValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }


                        // read isCustomDeckValue ? View.VISIBLE : View.GONE
                        footerTextVisibility = ((isCustomDeckValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                        // read Integer.toString(Deck.newCount)
                        stringValueOfDeckNewCount = java.lang.Integer.toString(deckNewCount);
                        // read Integer.toString(Deck.learningCount)
                        stringValueOfDeckLearningCount = java.lang.Integer.toString(deckLearningCount);
                        // read Integer.toString(Deck.reviewCount)
                        stringValueOfDeckReviewCount = java.lang.Integer.toString(deckReviewCount);
            }
        }

        // Background tint lists need API 21 or later, so on older devices the circle keeps its
        // layout-defined background colour.
        if ((dirtyFlags & 0xdL) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.circle.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorParseColorDeckColorGet));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The circle shows the uppercase initial and the header shows the full name, both
            // taken from the same snapshot of the name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circle, deckNameInitialText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, androidxDatabindingViewDataBindingSafeUnboxDeckDeckNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The footer is VISIBLE only when isCustomStudyDeck() returns true; otherwise it is
            // GONE and takes no layout space.
            this.footerText.setVisibility(footerTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learningData, stringValueOfDeckLearningCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newCardData, stringValueOfDeckNewCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toReviewData, stringValueOfDeckReviewCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deck.deckColor
        flag 1 (0x2L): deck.deckName
        flag 2 (0x4L): deck
        flag 3 (0x8L): null
        flag 4 (0x10L): deck.customStudyDeck ? View.VISIBLE : View.GONE
        flag 5 (0x20L): deck.customStudyDeck ? View.VISIBLE : View.GONE
    flag mapping end*/
}
