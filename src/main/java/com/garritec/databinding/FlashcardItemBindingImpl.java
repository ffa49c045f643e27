/*
 * Binds one flashcard list item's views to five variables (a flashcard, a media-type flag, a click
 * listener, a colour mode and a deck view model) and keeps them in step through a bit mask of
 * dirty flags. Each setter stores its value, sets its own bit and requests a rebind. Changes
 * inside three observables (the card's checked state, the view model's bulk flag and the card's
 * tags) reach onFieldChange, which sets their bits too. executeBindings takes and clears the mask
 * under the lock, then derives text, icon, typeface, colour and visibility values only for the
 * blocks whose bits are set, and pushes them to the views. A tap on the item's root layout goes
 * through one callback to the click listener with the current flashcard.
 */
package com.garritec.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garritec.BR;
import com.garritec.R;

/**
 * Implements the callback listener so that a tap on the item's root layout comes back into
 * _internalCallbackOnClick with the source id it was given.
 */
public class FlashcardItemBindingImpl extends FlashcardItemBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the card view is looked up by id, in slot 5 of the bindings array; slots 0 to 4 are
        // views found through their tags, which the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FlashcardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills a 6-slot array that the private
        // constructor unpacks by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FlashcardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding can watch, matching the ids 0, 1
        // and 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[5]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[4]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[1]
            );
        this.flashcardFrontText.setTag(null);
        this.flashcardItemMaster.setTag(null);
        this.flashcardMediaImage.setTag(null);
        this.flashcardTagNameTV.setTag(null);
        this.multiCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.garritec.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 is part of every mask tested in
                // executeBindings (for example 0x14d, 0x110 and 0x182), so this one bit alone
                // makes the next pass recompute and set every view.
                mDirtyFlags = 0x100L;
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
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // that the value was not applied.
        boolean variableSet = true;
        if (BR.flashcard == variableId) {
            setFlashcard((com.garritec.viewmodel.Flashcard) variable);
        }
        else if (BR.isMediaType == variableId) {
            // The cast unboxes a Boolean, so passing null here throws a NullPointerException.
            setIsMediaType((boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.ViewFlashcardClickListener) variable);
        }
        else if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.FlashcardColorMode) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.garritec.viewmodel.DeckWithFlashcardsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlashcard(@Nullable com.garritec.viewmodel.Flashcard Flashcard) {
        // Bit 0x8 is in masks 0x149, 0x109 and 0x10c, so a new card refreshes the checkbox icon,
        // typeface and colour, and the tag text.
        this.mFlashcard = Flashcard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.flashcard);
        super.requestRebind();
    }
    @Override
    public void setIsMediaType(boolean IsMediaType) {
        this.mIsMediaType = IsMediaType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isMediaType);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.garritec.listeners.ViewFlashcardClickListener ClickListener) {
        // Bit 0x20 is in no mask that executeBindings tests, so a new listener changes no view;
        // the click callback reads mClickListener when the tap happens.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setColorMode(@Nullable com.garritec.util.QbankEnums.FlashcardColorMode ColorMode) {
        // Bit 0x40 is in mask 0x149, so only the checkbox text colour is recomputed from the new
        // mode.
        this.mColorMode = ColorMode;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.garritec.viewmodel.DeckWithFlashcardsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for isChecked, 1 for
        // showBulkUI and 2 for tags.
        switch (localFieldId) {
            case 0 :
                return onChangeFlashcardIsChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelShowBulkUI((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFlashcardTags((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlashcardIsChecked(androidx.databinding.ObservableBoolean FlashcardIsChecked, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) counts; returning true makes the base class
            // schedule a rebind with the new bit set.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelShowBulkUI(androidx.databinding.ObservableBoolean ViewmodelShowBulkUI, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFlashcardTags(androidx.databinding.ObservableField<java.lang.String> FlashcardTags, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so the whole pass works from one set of values even
        // if a setter runs meanwhile.
        com.garritec.viewmodel.Flashcard flashcard = mFlashcard;
        boolean isMediaType = mIsMediaType;
        com.garritec.listeners.ViewFlashcardClickListener clickListener = mClickListener;
        com.garritec.util.QbankEnums.FlashcardColorMode colorMode = mColorMode;
        com.garritec.viewmodel.DeckWithFlashcardsViewModel viewmodel = mViewmodel;
        boolean flashcardIsChecked = false;
        java.lang.String multiCheckboxIcon = null;
        java.lang.String multiCheckboxTypeface = null;
        java.lang.String flashcardTags = null;
        int flashcardFrontTextVisibility = 0;
        int flashcardMediaImageVisibility = 0;
        int multiCheckboxVisibility = 0;
        int bulkHighlightColor = 0;
        int footerButtonsTextColor = 0;
        int multiCheckboxTextColor = 0;
        androidx.databinding.ObservableBoolean flashcardIsCheckedField = null;
        androidx.databinding.ObservableField<java.lang.String> flashcardTagsField = null;
        androidx.databinding.ObservableBoolean viewmodelShowBulkUI = null;
        boolean showBulkUI = false;

        if ((dirtyFlags & 0x14dL) != 0) {
            if ((dirtyFlags & 0x149L) != 0) {

                if (flashcard != null) {
                    // read flashcard.isChecked
                    flashcardIsCheckedField = flashcard.isChecked;
                }
                // Moves slot 0's listener to the current card's isChecked observable, or drops it
                // when there is no card, so onFieldChange follows only the card that is bound now.
                updateRegistration(0, flashcardIsCheckedField);


                if (flashcardIsCheckedField != null) {
                    // read flashcard.isChecked.get()
                    flashcardIsChecked = flashcardIsCheckedField.get();
                }
                if ((dirtyFlags & 0x109L) != 0) {
                    if(flashcardIsChecked) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Marks which of the two colours to parse further down. For example, for a checked
                // card only bit 0x10000 is set, so only the bulk highlight colour is computed.
                if ((dirtyFlags & 0x149L) != 0) {
                    if(flashcardIsChecked) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // A checked card gets the fa_correct icon in the fa_solid typeface; an unchecked
                // card, or no card, gets fa_circle in fa_light.
                if ((dirtyFlags & 0x109L) != 0) {
                    // read flashcard.isChecked ? @string/fa_correct : @string/fa_circle
                    multiCheckboxIcon = ((flashcardIsChecked) ? (multiCheckbox.getResources().getString(R.string.fa_correct)) : (multiCheckbox.getResources().getString(R.string.fa_circle)));
                    // read flashcard.isChecked ? @string/fa_solid : @string/fa_light
                    multiCheckboxTypeface = ((flashcardIsChecked) ? (multiCheckbox.getResources().getString(R.string.fa_solid)) : (multiCheckbox.getResources().getString(R.string.fa_light)));
                }
            }
            if ((dirtyFlags & 0x10cL) != 0) {
                if (flashcard != null) {
                    // read flashcard.getTags()
                    flashcardTagsField = flashcard.getTags();
                }
                // Registers slot 2 on the card's tags observable, so editing the tags later
                // updates the tag text without the card being set again.
                updateRegistration(2, flashcardTagsField);


                if (flashcardTagsField != null) {
                    // read flashcard.getTags().get()
                    flashcardTags = flashcardTagsField.get();
                }
            }
        }
        // Exactly one of the two views is visible: a media card shows the image and hides the
        // front text, and any other card does the reverse.
        if ((dirtyFlags & 0x110L) != 0) {
            if((dirtyFlags & 0x110L) != 0) {
                if(isMediaType) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read isMediaType ? View.GONE : View.VISIBLE
                flashcardFrontTextVisibility = ((isMediaType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isMediaType ? View.VISIBLE : View.GONE
                flashcardMediaImageVisibility = ((isMediaType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x182L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.showBulkUI
                    viewmodelShowBulkUI = viewmodel.showBulkUI;
                }
                // Slot 1 follows the view model's showBulkUI observable; when there is no view
                // model, showBulkUI stays false and the checkbox is hidden.
                updateRegistration(1, viewmodelShowBulkUI);


                if (viewmodelShowBulkUI != null) {
                    // read viewmodel.showBulkUI.get()
                    showBulkUI = viewmodelShowBulkUI.get();
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(showBulkUI) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewmodel.showBulkUI.get() ? View.VISIBLE : View.GONE
                multiCheckboxVisibility = ((showBulkUI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only the colour picked at the isChecked step is parsed; the other one stays 0 and is
        // never used.
        if ((dirtyFlags & 0x18000L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                // read Color.parseColor(colorMode.getFlashcardBulkHighlightColor())
                bulkHighlightColor = android.graphics.Color.parseColor(colorMode != null ? colorMode.getFlashcardBulkHighlightColor() : null);
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // read Color.parseColor(colorMode.getFlashcardFooterButtonsTextColor())
                footerButtonsTextColor = android.graphics.Color.parseColor(colorMode != null ? colorMode.getFlashcardFooterButtonsTextColor() : null);
            }
        }
        // Picks the colour that was computed for the card's current checked state.
        if ((dirtyFlags & 0x149L) != 0) {
                // read flashcard.isChecked ? bulk highlight color : footer buttons text color
                multiCheckboxTextColor = ((flashcardIsChecked) ? (bulkHighlightColor) : (footerButtonsTextColor));
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.flashcardFrontText.setVisibility(flashcardFrontTextVisibility);
            this.flashcardMediaImage.setVisibility(flashcardMediaImageVisibility);
        }
        // Only the full-invalidation bit attaches the listener, because mCallback22 is final and
        // never needs to be replaced.
        if ((dirtyFlags & 0x100L) != 0) {

            this.flashcardItemMaster.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x10cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardTagNameTV, flashcardTags);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.multiCheckbox, multiCheckboxIcon);
            // The typeface name passed here is the one chosen together with the icon, so the glyph
            // and its font style change as a pair.
            com.garritec.adapters.CustomBindingAdapter.setFontTypeface(this.multiCheckbox, multiCheckboxTypeface);
        }
        if ((dirtyFlags & 0x149L) != 0) {

            this.multiCheckbox.setTextColor(multiCheckboxTextColor);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.multiCheckbox.setVisibility(multiCheckboxVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        com.garritec.listeners.ViewFlashcardClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // flashcard
        com.garritec.viewmodel.Flashcard flashcard = mFlashcard;



        // A tap with no listener set does nothing; when a listener is set, it gets the current
        // flashcard, which may be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.viewFlashcard(flashcard);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): flashcard.isChecked
//   flag 1 (0x2L): viewmodel.showBulkUI
//   flag 2 (0x4L): flashcard.tags
//   flag 3 (0x8L): flashcard
//   flag 4 (0x10L): isMediaType
//   flag 5 (0x20L): clickListener
//   flag 6 (0x40L): colorMode
//   flag 7 (0x80L): viewmodel
//   flag 8 (0x100L): null
// -flag mapping
