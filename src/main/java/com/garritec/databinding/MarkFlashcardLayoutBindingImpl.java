/*
 * Applies a Flashcard, a colour mode and a click listener to the mark-colour picker layout. The
 * card's observable mark colour selects which of five indicator views is visible, the card's
 * showMarkColorOptions flag shows or removes the whole option panel, and the colour mode sets the
 * unmark icon's text colour. Each setter and each observable change sets its own bit in
 * mDirtyFlags, and executeBindings updates only the views whose mask matches those bits. Taps on
 * the five option rows go through numbered click callbacks into _internalCallbackOnClick, which
 * reads the current listener at tap time and passes it the chosen colour's id.
 */
package com.garritec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.util.QbankEnums;

/**
 * Implements the callback Listener so that each numbered OnClickListener created in the
 * constructor reports its source id back to _internalCallbackOnClick.
 */
public class MarkFlashcardLayoutBindingImpl extends MarkFlashcardLayoutBinding implements com.garritec.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the four coloured icons are found by view id (slots 12 to 15); every other slot is
        // filled from tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.markGreenIcon, 12);
        sViewsWithIds.put(R.id.markRedIcon, 13);
        sViewsWithIds.put(R.id.markBlueIcon, 14);
        sViewsWithIds.put(R.id.markYellowIcon, 15);
    }

    /**
     * mboundView2, 4, 6, 8 and 11 are the indicators for green, red, blue, yellow and unmark; each
     * sits in the slot just after its row or icon.
     */
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Callback ids: 1 green, 2 red, 3 blue, 4 yellow, 5 unmark; the field suffixes 17 to 21 follow
     * the same order.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback18;

    public MarkFlashcardLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the bindings array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MarkFlashcardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 (mark colour field) and 1 (showMarkColorOptions flag);
        // slot 0 of the array is the root, passed as markColorOptionsLayout.
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[0]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[12]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[15]
                , (android.widget.LinearLayout) bindings[3]
                , (com.garritec.customcontrol.customviews.CustomTextView) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
        );
        // Tags are cleared on every bound view so they are not mapped as binding views again.
        this.blueMarkIconLayout.setTag(null);
        this.greenMarkIconLayout.setTag(null);
        this.markColorOptionsLayout.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.redMarkIconLayout.setTag(null);
        this.unmarkIcon.setTag(null);
        this.unmarkIconLayout.setTag(null);
        this.yelowMarkIconLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.garritec.generated.callback.OnClickListener(this, 3);
        mCallback17 = new com.garritec.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.garritec.generated.callback.OnClickListener(this, 5);
        mCallback20 = new com.garritec.generated.callback.OnClickListener(this, 4);
        mCallback18 = new com.garritec.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidation bit; it is part of every mask in executeBindings, so
            // one full pass rebinds everything.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown variable ids make this return false.
        if (BR.flashCard == variableId) {
            setFlashCard((com.garritec.viewmodel.Flashcard) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((com.garritec.listeners.ViewFlashCardClickListeners) variable);
        } else if (BR.colorMode == variableId) {
            setColorMode((com.garritec.util.QbankEnums.FlashcardColorMode) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFlashCard(@Nullable com.garritec.viewmodel.Flashcard FlashCard) {
        this.mFlashCard = FlashCard;
        synchronized (this) {
            // Bit 0x4 means a new card, so both of its observables are read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flashCard);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable com.garritec.listeners.ViewFlashCardClickListeners ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x8 appears in no mask, so a new listener triggers no view update; the click
            // path reads mClickListener directly when a row is tapped.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setColorMode(@Nullable com.garritec.util.QbankEnums.FlashcardColorMode ColorMode) {
        this.mColorMode = ColorMode;
        synchronized (this) {
            // Bit 0x10 means a new colour mode, so the unmark text colour is recomputed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.colorMode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the mark-colour field and 1 is the show-options flag, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeFlashCardMarkFlashcardColors((androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors>) object, fieldId);
            case 1:
                return onChangeFlashCardShowMarkColorOptions((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlashCardMarkFlashcardColors(androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors> FlashCardMarkFlashcardColors, int fieldId) {
        // Only a whole-object change sets bit 0x1; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFlashCardShowMarkColorOptions(androidx.databinding.ObservableBoolean FlashCardShowMarkColorOptions, int fieldId) {
        // Same rule for the show-options flag, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared inside the lock, so changes made during this pass
            // set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.Flashcard flashCard = mFlashCard;
        com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;
        com.garritec.util.QbankEnums.FlashcardColorMode colorMode = mColorMode;
        boolean markQbankEnumsMarkFlashcardColorsRED = false;
        boolean markQbankEnumsMarkFlashcardColorsYELLOW = false;
        com.garritec.util.QbankEnums.MarkFlashcardColors markQbankEnumsMarkFlashcardColors = null;
        int markColorOptionsLayoutAndroidVisibilityFlashCardShowMarkColorOptionsVISIBLEViewGONE = 0;
        int markQbankEnumsMarkFlashcardColorsYELLOWMboundView8AndroidVisibilityVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<com.garritec.util.QbankEnums.MarkFlashcardColors> flashCardMarkFlashcardColors = null;
        int markQbankEnumsMarkFlashcardColorsREDMboundView4AndroidVisibilityVISIBLEViewINVISIBLE = 0;
        int markQbankEnumsMarkFlashcardColorsBLUEMboundView6AndroidVisibilityVISIBLEViewINVISIBLE = 0;
        boolean markQbankEnumsMarkFlashcardColorsBLUE = false;
        boolean markQbankEnumsMarkFlashcardColorsUNMARK = false;
        androidx.databinding.ObservableBoolean flashCardShowMarkColorOptions = null;
        boolean flashCardShowMarkColorOptionsGet = false;
        boolean markQbankEnumsMarkFlashcardColorsGREEN = false;
        int markQbankEnumsMarkFlashcardColorsUNMARKMboundView11AndroidVisibilityVISIBLEViewINVISIBLE = 0;
        int markQbankEnumsMarkFlashcardColorsGREENMboundView2AndroidVisibilityVISIBLEViewINVISIBLE = 0;
        java.lang.String colorModeFlashcardFooterButtonsTextColor = null;
        int unmarkIconTextColor = 0;
        // 0x25 = mark colour (0x1) + new card (0x4) + full invalidation (0x20).
        if ((dirtyFlags & 0x25L) != 0) {


            if (flashCard != null) {
                // read flashCard.markFlashcardColors
                flashCardMarkFlashcardColors = flashCard.getMarkFlashcardColors();
            }
            // Moves observable slot 0 to the current card's colour field; null removes the
            // registration, so an earlier card stops triggering rebinds.
            updateRegistration(0, flashCardMarkFlashcardColors);

            if (flashCardMarkFlashcardColors != null) {
                // read flashCard.markFlashcardColors.get()
                markQbankEnumsMarkFlashcardColors = flashCardMarkFlashcardColors.get();
            }

            // Each comparison is by enum identity; a null colour makes all five false, so every
            // indicator ends up INVISIBLE.
            markQbankEnumsMarkFlashcardColorsGREEN = ((markQbankEnumsMarkFlashcardColors) == (com.garritec.util.QbankEnums.MarkFlashcardColors.GREEN)) ? true : false;
            markQbankEnumsMarkFlashcardColorsYELLOW = ((markQbankEnumsMarkFlashcardColors) == (com.garritec.util.QbankEnums.MarkFlashcardColors.YELLOW)) ? true : false;
            markQbankEnumsMarkFlashcardColorsRED = ((markQbankEnumsMarkFlashcardColors) == (com.garritec.util.QbankEnums.MarkFlashcardColors.RED)) ? true : false;
            markQbankEnumsMarkFlashcardColorsBLUE = ((markQbankEnumsMarkFlashcardColors) == (com.garritec.util.QbankEnums.MarkFlashcardColors.BLUE)) ? true : false;
            markQbankEnumsMarkFlashcardColorsUNMARK = ((markQbankEnumsMarkFlashcardColors) == (com.garritec.util.QbankEnums.MarkFlashcardColors.UNMARK)) ? true : false;
            if ((dirtyFlags & 0x25L) != 0) {
                if (markQbankEnumsMarkFlashcardColorsGREEN) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (markQbankEnumsMarkFlashcardColorsYELLOW) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (markQbankEnumsMarkFlashcardColorsRED) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (markQbankEnumsMarkFlashcardColorsBLUE) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (markQbankEnumsMarkFlashcardColorsUNMARK) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // INVISIBLE rather than GONE keeps each indicator's space, so the row layout does not
            // shift when the selection moves; example, colour RED shows only mboundView4.
            if(markQbankEnumsMarkFlashcardColorsGREEN){
                markQbankEnumsMarkFlashcardColorsGREENMboundView2AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            }else{
                markQbankEnumsMarkFlashcardColorsGREENMboundView2AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
            if(markQbankEnumsMarkFlashcardColorsYELLOW){
                markQbankEnumsMarkFlashcardColorsYELLOWMboundView8AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            }else{
                markQbankEnumsMarkFlashcardColorsYELLOWMboundView8AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
            if(markQbankEnumsMarkFlashcardColorsRED){
                markQbankEnumsMarkFlashcardColorsREDMboundView4AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            }else{
                markQbankEnumsMarkFlashcardColorsREDMboundView4AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
            if(markQbankEnumsMarkFlashcardColorsBLUE){
                markQbankEnumsMarkFlashcardColorsBLUEMboundView6AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            }else{
                markQbankEnumsMarkFlashcardColorsBLUEMboundView6AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
            if(markQbankEnumsMarkFlashcardColorsUNMARK){
                markQbankEnumsMarkFlashcardColorsUNMARKMboundView11AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.VISIBLE;
            }else{
                markQbankEnumsMarkFlashcardColorsUNMARKMboundView11AndroidVisibilityVISIBLEViewINVISIBLE = android.view.View.INVISIBLE;
            }
        }
        // 0x26 = show-options flag (0x2) + new card (0x4) + full invalidation (0x20).
        if ((dirtyFlags & 0x26L) != 0) {


            if (flashCard != null) {
                // read flashCard.showMarkColorOptions
                flashCardShowMarkColorOptions = flashCard.getShowMarkColorOptions();
            }
            // Moves observable slot 1 to the current card's show-options flag, or clears it when
            // there is none.
            updateRegistration(1, flashCardShowMarkColorOptions);

            if (flashCardShowMarkColorOptions != null) {
                // read flashCard.showMarkColorOptions.get()
                flashCardShowMarkColorOptionsGet = flashCardShowMarkColorOptions.get();
            }
            if ((dirtyFlags & 0x26L) != 0) {
                if (flashCardShowMarkColorOptionsGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }


            // read flashCard.showMarkColorOptions.get() ? View.VISIBLE : View.GONE
            markColorOptionsLayoutAndroidVisibilityFlashCardShowMarkColorOptionsVISIBLEViewGONE = ((flashCardShowMarkColorOptionsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x30 = new colour mode (0x10) + full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            if (colorMode != null) {
                // read colorMode.getFlashcardFooterButtonsTextColor()
                colorModeFlashcardFooterButtonsTextColor = colorMode.getFlashcardFooterButtonsTextColor();
            }
            // The colour mode gives a colour string, which parseColor turns into an ARGB int for
            // setTextColor.
            unmarkIconTextColor = android.graphics.Color.parseColor(colorModeFlashcardFooterButtonsTextColor);
        }

        // The click callbacks are attached only on a full invalidation, because they never change
        // after construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.blueMarkIconLayout.setOnClickListener(mCallback19);
            this.greenMarkIconLayout.setOnClickListener(mCallback17);
            this.redMarkIconLayout.setOnClickListener(mCallback18);
            this.unmarkIconLayout.setOnClickListener(mCallback21);
            this.yelowMarkIconLayout.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.markColorOptionsLayout.setVisibility(markColorOptionsLayoutAndroidVisibilityFlashCardShowMarkColorOptionsVISIBLEViewGONE);
        }
        // All five indicators are set together so exactly one is VISIBLE when the colour matches a
        // known value.
        if ((dirtyFlags & 0x25L) != 0) {

            this.mboundView11.setVisibility(markQbankEnumsMarkFlashcardColorsUNMARKMboundView11AndroidVisibilityVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(markQbankEnumsMarkFlashcardColorsGREENMboundView2AndroidVisibilityVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(markQbankEnumsMarkFlashcardColorsREDMboundView4AndroidVisibilityVISIBLEViewINVISIBLE);
            this.mboundView6.setVisibility(markQbankEnumsMarkFlashcardColorsBLUEMboundView6AndroidVisibilityVISIBLEViewINVISIBLE);
            this.mboundView8.setVisibility(markQbankEnumsMarkFlashcardColorsYELLOWMboundView8AndroidVisibilityVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.unmarkIcon.setTextColor(unmarkIconTextColor);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId is the number given to each callback in the constructor; every case reads
     * mClickListener at tap time and does nothing if it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Green row: passes GREEN's mark colour id to the listener.
                    QbankEnums.MarkFlashcardColors markGREEN = QbankEnums.MarkFlashcardColors.GREEN;
                    markGREEN.getMarkColorId();
                    clickListener.onClickFlashcardMarkColor(markGREEN.getMarkColorId());
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Red row: passes RED's mark colour id.
                    QbankEnums.MarkFlashcardColors markRED = QbankEnums.MarkFlashcardColors.RED;
                    markRED.getMarkColorId();
                    clickListener.onClickFlashcardMarkColor(markRED.getMarkColorId());
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Blue row: passes BLUE's mark colour id.
                    QbankEnums.MarkFlashcardColors markBLUE = QbankEnums.MarkFlashcardColors.BLUE;
                    markBLUE.getMarkColorId();
                    clickListener.onClickFlashcardMarkColor(markBLUE.getMarkColorId());
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Yellow row: passes YELLOW's mark colour id.
                    QbankEnums.MarkFlashcardColors markYELLOW = QbankEnums.MarkFlashcardColors.YELLOW;
                    markYELLOW.getMarkColorId();
                    clickListener.onClickFlashcardMarkColor(markYELLOW.getMarkColorId());
                }
                break;
            }
            case 5: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;

                com.garritec.listeners.ViewFlashCardClickListeners clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Unmark row: passes UNMARK's id through the same listener method as the
                    // colours.
                    QbankEnums.MarkFlashcardColors markUNMARK = QbankEnums.MarkFlashcardColors.UNMARK;
                    markUNMARK.getMarkColorId();
                    clickListener.onClickFlashcardMarkColor(markUNMARK.getMarkColorId());
                }
                break;
            }
        }
    }
}
