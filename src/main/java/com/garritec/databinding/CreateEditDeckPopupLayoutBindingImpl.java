/*
 * Binds a deck's color string to a create-or-edit deck popup. When the deck or its observable
 * color changes, the binding parses the color and paints the name field's bottom line with it. It
 * then shows only the label whose palette color equals that value and hides the other nine.
 * Setting the deck, or a change in its color field, sets bits in a shared dirty-flag word under
 * the instance lock and asks for a rebind. executeBindings then snapshots and clears those bits,
 * re-registers a listener on the current color field and applies all view updates in one pass.
 */
package com.garritec.databinding;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garritec.BR;
import com.garritec.R;
import com.garritec.viewmodel.Deck;

public class CreateEditDeckPopupLayoutBindingImpl extends CreateEditDeckPopupLayoutBinding  {

    /**
     * There are no included layouts, so mapBindings gets null and fills slots only from the root's
     * own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, covering slots 12 to 30; slots 0 to
        // 11 hold the root and the views that carry bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogHeader, 12);
        sViewsWithIds.put(R.id.nameTV, 13);
        sViewsWithIds.put(R.id.createEditDeckBodyLinearLayout, 14);
        sViewsWithIds.put(R.id.deckET, 15);
        sViewsWithIds.put(R.id.deck_color_first_row, 16);
        sViewsWithIds.put(R.id.createDeckIV06, 17);
        sViewsWithIds.put(R.id.createDeckIV05, 18);
        sViewsWithIds.put(R.id.createDeckIV03, 19);
        sViewsWithIds.put(R.id.createDeckIV08, 20);
        sViewsWithIds.put(R.id.createDeckIV09, 21);
        sViewsWithIds.put(R.id.deck_color_second_row, 22);
        sViewsWithIds.put(R.id.createDeckIV02, 23);
        sViewsWithIds.put(R.id.createDeckIV07, 24);
        sViewsWithIds.put(R.id.createDeckIV10, 25);
        sViewsWithIds.put(R.id.createDeckIV04, 26);
        sViewsWithIds.put(R.id.createDeckIV01, 27);
        sViewsWithIds.put(R.id.saveLayout, 28);
        sViewsWithIds.put(R.id.cancelDeckButton, 29);
        sViewsWithIds.put(R.id.updateDeckButton, 30);
    }
    // views
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView10;
    /**
     * Each of these labels is shown for just one palette color: 10 light pink, 11 green, 2 light
     * blue, 3 light red, 4 orange, 5 yellow, 6 dark pink, 7 blue, 8 grey, 9 dark red.
     */
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView11;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView2;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView3;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView4;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView5;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView6;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView7;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView8;
    @NonNull
    private final com.garritec.customcontrol.customviews.CustomTextView mboundView9;

    /**
     * mapBindings walks the root and fills a 31-slot array, indices 0 through 30, which matches
     * the highest slot in the id table.
     */
    public CreateEditDeckPopupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CreateEditDeckPopupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may track, namely local field id
        // 0, the deck's color field; the views that follow are cast from the slots given in the id
        // table, e.g. slot 29 the cancel button and slot 30 the update button.
        super(bindingComponent, root, 1
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (com.garritec.customcontrol.customviews.CustomEditText) bindings[15]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[28]
            , (com.garritec.customcontrol.customviews.CustomTextView) bindings[30]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these bound views.
        this.createDeckLayout.setTag(null);
        this.deckEtBottomLine.setTag(null);
        this.mboundView10 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.garritec.customcontrol.customviews.CustomTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Forces a first full pass, so every label gets a visibility even before a deck is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) lies inside the 0x7 mask checked in executeBindings, so every view
                // is recomputed; overwriting any pending bits loses nothing because the pass
                // redoes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the deck variable is accepted; any other id leaves the binding untouched and
        // returns false.
        if (BR.deck == variableId) {
            setDeck((Deck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeck(@Nullable Deck Deck) {
        // The field is written before flag 1 is raised, so the pass triggered below reads the new
        // deck when it copies mDeck.
        this.mDeck = Deck;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deck);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers with updateRegistration(0, ...),
        // so changes from the deck's color field arrive here.
        switch (localFieldId) {
            case 0 :
                return onChangeDeckDeckColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeckDeckColor(androidx.databinding.ObservableField<java.lang.String> Deck_deckColor, int fieldId) {
        // Only a whole-field change, as ObservableField reports on set, marks flag 0; returning
        // true tells the base class that a rebind is needed.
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
            // Copying and clearing under the lock means a change that lands during this pass sets
            // fresh bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garritec.viewmodel.Deck Deck = mDeck;
        int colorFromString = 0;
        androidx.databinding.ObservableField<java.lang.String> deckDeckColor = null;

        int orangeVisibility = 0;
        int lightBlueVisibility = 0;
        int lightRedVisibility = 0;
        int yellowVisibility = 0;
        int lightPinkVisibility = 0;
        int darkRedVisibility = 0;
        int darkPinkVisibility = 0;
        int blueVisibility = 0;
        int greyVisibility = 0;
        int greenVisibility = 0;

        // Any of the three bits (color field, deck or full invalidate) triggers the same full
        // recompute.
        if ((dirtyFlags & 0x7L) != 0) {
            // Palette colors are resolved from resources through the root's context on every pass,
            // so the comparisons below use the current resource values.
            int colorDeckOrange = ContextCompat.getColor(getRoot().getContext(), R.color.deck_orange);
            int colorDeckLightBlue = ContextCompat.getColor(getRoot().getContext(), R.color.deck_light_blue);
            int colorDeckLightRed = ContextCompat.getColor(getRoot().getContext(), R.color.deck_light_red);
            int colorDeckYellow = ContextCompat.getColor(getRoot().getContext(), R.color.deck_yellow);
            int colorDeckLightPink = ContextCompat.getColor(getRoot().getContext(), R.color.deck_light_pink);
            int colorDeckDarkRed = ContextCompat.getColor(getRoot().getContext(), R.color.deck_dark_red);
            int colorDeckDarkPink = ContextCompat.getColor(getRoot().getContext(), R.color.deck_dark_pink);
            int colorDeckBlue = ContextCompat.getColor(getRoot().getContext(), R.color.deck_blue);
            int colorDeckGrey = ContextCompat.getColor(getRoot().getContext(), R.color.deck_grey);
            int colorDeckGreen = ContextCompat.getColor(getRoot().getContext(), R.color.deck_green);

                // A null deck leaves deckDeckColor null.
                if (Deck != null) {
                    // read Deck.deckColor
                    deckDeckColor = Deck.getDeckColor();
                }
                // Re-points local field 0 at the current deck's color field, so later set calls on
                // it mark flag 0; a listener on a previous deck's field is dropped.
                updateRegistration(0, deckDeckColor);

                // read deckDeckColor.get()
                colorFromString = Color.parseColor(deckDeckColor != null ? deckDeckColor.get() : null);

            // The comparisons are exact int equality, alpha included. A six-digit string parses
            // with full alpha, so it matches only a resource color that is fully opaque with the
            // same RGB. If nothing matches, every label ends up GONE.
            boolean isOrange = colorFromString == colorDeckOrange;
            boolean isGreen = colorFromString == colorDeckGreen;
            boolean isBlue = colorFromString == colorDeckBlue;
            boolean isDarkRed = colorFromString == colorDeckDarkRed;
            boolean isLightRed = colorFromString == colorDeckLightRed;
            boolean isYellow = colorFromString == colorDeckYellow;
            boolean isLightPink = colorFromString == colorDeckLightPink;
            boolean isDarkPink = colorFromString == colorDeckDarkPink;
            boolean isGrey = colorFromString == colorDeckGrey;
            boolean isLightBlue = colorFromString == colorDeckLightBlue;
            // Each comparison records its outcome as a pair of bits, e.g. orange sets 0x400 on a
            // match and 0x200 otherwise. These bits live only in the local copy and are dropped
            // when the method returns.
            if((dirtyFlags & 0x7L) != 0) {
                if(isOrange) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isGreen) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isBlue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isDarkRed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLightRed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isYellow) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLightPink) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isDarkPink) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isGrey) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(isLightBlue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // A matching label becomes VISIBLE and every other becomes GONE, taking no space; as
            // long as the ten palette values differ, at most one label shows.
            greenVisibility = isGreen ? View.VISIBLE : View.GONE;
            darkRedVisibility = isDarkRed ? View.VISIBLE : View.GONE;
            lightRedVisibility = isLightRed ? View.VISIBLE : View.GONE;
            yellowVisibility = isYellow ? View.VISIBLE : View.GONE;
            greyVisibility = isGrey ? View.VISIBLE : View.GONE;
            blueVisibility = isBlue ? View.VISIBLE : View.GONE;
            darkPinkVisibility = isDarkPink ? View.VISIBLE : View.GONE;
            orangeVisibility = isOrange ? View.VISIBLE : View.GONE;
            lightBlueVisibility = isLightBlue ? View.VISIBLE : View.GONE;
            lightPinkVisibility = isLightPink ? View.VISIBLE : View.GONE;
        }
        // Views are touched only when one of the three tracked bits was set, so a pass with
        // nothing pending changes nothing on screen.
        if ((dirtyFlags & 0x7L) != 0) {
            // Converters.convertColorToDrawable wraps the parsed int in a ColorDrawable, so the
            // bottom line takes exactly the deck's color, even one outside the palette.
            ViewBindingAdapter.setBackground(this.deckEtBottomLine, Converters.convertColorToDrawable(colorFromString));
            this.mboundView10.setVisibility(lightPinkVisibility);
            this.mboundView11.setVisibility(greenVisibility);
            this.mboundView2.setVisibility(lightBlueVisibility);
            this.mboundView3.setVisibility(lightRedVisibility);
            this.mboundView4.setVisibility(orangeVisibility);
            this.mboundView5.setVisibility(yellowVisibility);
            this.mboundView6.setVisibility(darkPinkVisibility);
            this.mboundView7.setVisibility(blueVisibility);
            this.mboundView8.setVisibility(greyVisibility);
            this.mboundView9.setVisibility(darkRedVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Deck.deckColor
        flag 1 (0x2L): Deck
        flag 2 (0x4L): null
    flag mapping end*/
}
