/*
 * Lists decks as targets for a bulk flashcard move and reports taps to an ItemClickListener by row
 * position. Rows whose deck id is 0 are hidden. Each visible row shows the deck's first letter on
 * the deck's colour, plus its name, and is tagged with "deckId_subscriptionId". Lists arrive
 * through the "deck_flashcard_move_list" binding adapter or setData.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.customcontrol.customviews.CustomTextView;
import com.garritec.ui.filter.ItemClickListener;
import com.garritec.viewmodel.Deck;

import java.util.List;

public class FlashcardBulkMoveDeckListAdapter extends RecyclerView.Adapter<FlashcardBulkMoveDeckListAdapter.ViewHolder> {


    private ItemClickListener itemClickListener;
    private List<Deck> deckList;

    public FlashcardBulkMoveDeckListAdapter(List<Deck> deckList, ItemClickListener itemClickListener) {
        this.deckList = deckList;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flashcard_bulk_decklist_item, parent, false);
        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        Deck deck = deckList.get(position);
        // A null entry returns before binding, so the holder keeps whatever it last showed.
        if(deck == null){
            return;
        }
        holder.bindData(deck,position);

    }

    @Override
    public int getItemCount() {
        return deckList.size();
    }

    @BindingAdapter("deck_flashcard_move_list")
    public static void setData(RecyclerView recyclerView, List<Deck> deckList) {
        FlashcardBulkMoveDeckListAdapter deckListAdapter = (FlashcardBulkMoveDeckListAdapter) recyclerView.getAdapter();
        if (deckListAdapter != null) {
            deckListAdapter.setData(deckList);
        }
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<Deck> deckList) {
        this.deckList = deckList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        CustomTextView deckNameInitial;
        TextView deckNameTextView;
        LinearLayout deckContainer;

        ViewHolder(View itemView, Context context) {

            super(itemView);

            deckContainer = itemView.findViewById(R.id.master);
            deckNameInitial = itemView.findViewById(R.id.deck_name_initial);
            deckNameTextView = itemView.findViewById(R.id.deck_text);


        }

        private void bindData(Deck deck, final int position) {

            // Deck id 0 rows are hidden rather than removed, so positions passed to the listener
            // still match indexes in deckList. A recycled holder is made visible again for later
            // real decks.
            if ((deck.getDeckId().get()) != 0) {
                deckContainer.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException when the colour is not a valid
                // colour string such as "#RRGGBB", so every shown deck needs a parseable colour.
                deckNameInitial.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(deck.getDeckColor().get())));

                String deckName = deck.getDeckName().get();
                if (deckName != null && !deckName.isEmpty()) {
                    // Example: for the name "biology" the initial shows "B". A null or empty name
                    // leaves both texts as they were last bound.
                    deckNameInitial.setText(String.valueOf(deckName.substring(0, 1)).toUpperCase());
                    deckNameTextView.setText(deckName);
                }

                // Example: deck 12 in subscription 3 is tagged "12_3", so a click handler can
                // identify both the deck and its subscription from the view.
                deckContainer.setTag(deck.getDeckId().get() + "_" + deck.getSubscriptionId());
                deckContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the value captured at bind time, not read when the tap
                        // happens.
                        itemClickListener.onClick(v, position);
                    }
                });
            } else {
                deckContainer.setVisibility(View.GONE);

            }
        }
    }
}
