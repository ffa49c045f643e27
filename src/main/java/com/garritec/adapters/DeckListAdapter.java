/*
 * Spinner adapter over Deck objects. setData, reached through the "entries" binding adapter,
 * rebuilds the list with an "Add New Deck" placeholder (deck id 0) at index 0, followed by the
 * given decks. Spinner positions are therefore one more than the caller's deck positions. The
 * closed view and the dropdown rows both reuse recycled views through a holder kept in the view
 * tag. Dropdown rows show an add icon or a colored circle, and the stored selected position is
 * highlighted with a color chosen by colorMode.
 */
package com.garritec.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;

import java.util.List;

public class DeckListAdapter extends ArrayAdapter<Deck> {

    private LayoutInflater inflater;
    private int selectedPosition;
    /**
     * This is the same list object handed to the superclass, so setData's clear and add change it
     * in place. It must therefore be a mutable list.
     */
    private List<Deck> deckList;
    /**
     * Holds the deck of the row rendered most recently. Every getView and getDropDownView call
     * overwrites it.
     */
    private Deck deck = null;
    private QbankEnums.TopLevelProduct topLevelProduct;
    /**
     * Compared against the FlashcardColorMode ids. Any other value gets the default light styling.
     */
    private int colorMode;
    public DeckListAdapter(@NonNull Context context, int resource, @NonNull List<Deck> objects, int selectedPosition,
                           QbankEnums.TopLevelProduct topLevelProduct, int colorMode) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        // Shifted by one to skip the placeholder. A caller passing 2 stores 3, which is the third
        // real deck after the entry at index 0.
        this.selectedPosition = selectedPosition + 1;
        this.deckList = objects;
        this.topLevelProduct = topLevelProduct;
        this.colorMode = colorMode;
    }

    /**
     * Appends the placeholder to the end of the list and returns that same list. setData calls it
     * right after clear, so the placeholder lands at index 0.
     */
    private List<Deck> initializeDeckList(List<Deck> deckList) {
        Deck deck = new Deck();
        deck.setDeckId(0);
        deck.setDeckName("Add New Deck");
        deckList.add(deck);
        return deckList;
    }



    @Override
    public int getCount() {
        // Once setData has run, the count includes the placeholder row.
        return deckList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createViewFromCustomResource(inflater, position, convertView, parent, R.layout.flashcard_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createDropDownViewFromCustomResource(inflater, position, convertView, parent, R.layout.flashcard_dropdown_textview);
    }


    private View createViewFromCustomResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {

        deck = deckList.get(position);        
        SpinnerViewHolder holder;

        if (convertView == null) {
            
            convertView = inflater.inflate(resource, null);
            holder = new SpinnerViewHolder();
            holder.textView = (TextView) convertView.findViewById(R.id.spinner_text);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        // The placeholder at position 0 gets no text here, so the view keeps whatever text it
        // already holds.
        if(position!=0)
        holder.textView.setText(deck.getDeckName().get());
        return convertView;
    }

    private View createDropDownViewFromCustomResource(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int resource) {
        deck = deckList.get(position);
        SpinnerViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(resource, null);

            holder = new SpinnerViewHolder();

            holder.deckContainer = (LinearLayout) convertView.findViewById(R.id.spinnerDeckContainer);
            holder.textView = (TextView) convertView.findViewById(R.id.spinner_text);
            holder.addDeckImageView = (ImageView) convertView.findViewById(R.id.addDeckImgView);

            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }

        // Id 0 marks the placeholder row, which shows the add icon with no background. Real decks
        // show an empty image over a circle tinted with the deck's color.
        if (deck.getDeckId().get() == 0) {
            CommonUtils.showHideInvisible(holder.addDeckImageView, true);
            holder.addDeckImageView.setImageDrawable(convertView.getResources().getDrawable(R.drawable.add_icon, null));
            holder.addDeckImageView.setBackground(null);
        } else {
            holder.addDeckImageView.setImageDrawable(null);
            holder.addDeckImageView.setBackground(convertView.getResources().getDrawable(R.drawable.solid_circle_24px, null));
            // The deck color must be a string that Color.parseColor accepts, such as "#RRGGBB".
            // Otherwise parsing throws IllegalArgumentException.
            holder.addDeckImageView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(deck.getDeckColor().get())));
        }

        // The selected row gets a flat color and other rows get a drawable background, both picked
        // by colorMode. For example, the SEPIA id on the selected row yields the cfa_sepia_icon
        // color.
        if (position == selectedPosition) {
            if (colorMode == QbankEnums.FlashcardColorMode.SEPIA.getColorModeId())
                holder.deckContainer.setBackgroundColor(getContext().getResources().getColor(R.color.cfa_sepia_icon));
            else  if (colorMode == QbankEnums.FlashcardColorMode.GRAY.getColorModeId())
                holder.deckContainer.setBackgroundColor(getContext().getResources().getColor(R.color.gray_mode_header_background_color));
            else  if (colorMode == QbankEnums.FlashcardColorMode.BLACK.getColorModeId())
                holder.deckContainer.setBackgroundColor(getContext().getResources().getColor(R.color.dark_gray));
            else {
                holder.deckContainer.setBackgroundColor(getContext().getResources().getColor(R.color.selected_deck_light_gray));
            }
        } else {
            if (colorMode == QbankEnums.FlashcardColorMode.SEPIA.getColorModeId())
                holder.deckContainer.setBackground(getContext().getResources().getDrawable(R.drawable.flashcard_spinner_list_item_background_sepia));
            else  if (colorMode == QbankEnums.FlashcardColorMode.GRAY.getColorModeId())
                holder.deckContainer.setBackground(getContext().getResources().getDrawable(R.drawable.flashcard_spinner_list_item_background_gray));
            else if (colorMode == QbankEnums.FlashcardColorMode.BLACK.getColorModeId())
                holder.deckContainer.setBackground( getContext().getResources().getDrawable(R.drawable.flashcard_spinner_list_item_background_black));
            else {
                holder.deckContainer.setBackground(getContext().getResources().getDrawable(R.drawable.flashcard_spinner_list_item_background));
            }
        }

        // Unlike the closed view, every dropdown row gets its name, including the placeholder's
        // "Add New Deck".
        holder.textView.setText(deck.getDeckName().get());
        return convertView;
    }

    @BindingAdapter("entries")
    public static void setEntries(Spinner spinnerView, List<Deck> deckList) {
        // Assumes the spinner's adapter is a DeckListAdapter. Any other adapter type throws
        // ClassCastException. If no adapter is set yet, the list is ignored.
        DeckListAdapter adapter = (DeckListAdapter) spinnerView.getAdapter();
        if (adapter != null) {
            adapter.setData(deckList);
            // The stored position already includes the placeholder offset, so it can be passed to
            // the spinner as is.
            spinnerView.setSelection(adapter.getSelectedPosition());
        }
    }

    @BindingAdapter(value = {"deckInitials", "selectedDeckPosition"})
    public static void setDeckName(CustomTextView deckInitialsTxtVw, List<Deck> deckList, int selectedDeckPosition) {
        if (!CommonUtils.isNullOrEmpty(deckList)) {
            deckInitialsTxtVw.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(deckList.get(selectedDeckPosition).getDeckColor().get())));
            // Shows the first letter of the deck name in upper case, so "biology" becomes "B". An
            // empty name makes substring throw.
            deckInitialsTxtVw.setText(deckList.get(selectedDeckPosition).getDeckName().get().substring(0, 1).toUpperCase());
        }
    }

    /**
     * Passing the adapter's own list would empty it at the clear step, leaving only the
     * placeholder.
     */
    public void setData(List<Deck> deckList) {
        this.deckList.clear();
        initializeDeckList(this.deckList);
        this.deckList.addAll(deckList);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Stored as given, without the +1 offset the constructor applies.
        this.selectedPosition = selectedPosition;
    }

    /**
     * The closed spinner view fills only textView. The dropdown fills all three fields.
     */
    private class SpinnerViewHolder {
        TextView textView;
        LinearLayout deckContainer;
        ImageView addDeckImageView;
    }
}
