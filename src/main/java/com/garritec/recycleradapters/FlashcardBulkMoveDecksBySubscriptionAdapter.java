/*
 * Shows one collapsible section per subscription while the user picks a target deck for a bulk
 * move. Each section nests a FlashcardBulkMoveDeckListAdapter that shares this adapter's
 * ItemClickListener. A click therefore reports a position within its own section's deck list, so
 * positions repeat across sections, and the row tag set by the nested adapter carries the deck and
 * subscription ids. The subscription list is set only by the constructor.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.bean.DecksBySubscription;
import com.garritec.databinding.FlashcardBulkMoveDecksBySubscriptionBinding;
import com.garritec.ui.filter.ItemClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class FlashcardBulkMoveDecksBySubscriptionAdapter extends RecyclerView.Adapter<FlashcardBulkMoveDecksBySubscriptionAdapter.DecksBySubscriptionViewHolder> {

    private List<DecksBySubscription> decksBySubscriptionList;
    private final Context context;
    private final ItemClickListener itemClickListener;

    public FlashcardBulkMoveDecksBySubscriptionAdapter(Context context, List<DecksBySubscription> decksBySubscriptions, ItemClickListener itemClickListener) {
        this.decksBySubscriptionList = decksBySubscriptions;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    public class DecksBySubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final FlashcardBulkMoveDecksBySubscriptionBinding binding;
        private final RecyclerView decksRecyclerView;

        public DecksBySubscriptionViewHolder(FlashcardBulkMoveDecksBySubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.decksRecyclerView = binding.decksRecyclerView;
        }

        public void bindData(final DecksBySubscription decksBySubscription) {
            // Calls trim() on the qbank name without a null check, so every subscription passed in
            // must have a qbank name.
            binding.qbankName.setText(decksBySubscription.getQbankName().trim());
            binding.setList(decksBySubscription.getDeckListUI());
            // A section counts as linked only when there is more than one subscription.
            binding.setIsLinkedSubscription(decksBySubscriptionList.size() > 1);
            binding.setIsSubscriptionVisible(decksBySubscription.isSubscriptionVisible());

            // A new layout manager and an empty nested adapter are installed on every bind, so a
            // recycled holder does not keep the previous section's deck rows.
            decksRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            decksRecyclerView.setAdapter(new FlashcardBulkMoveDeckListAdapter(new ArrayList<>(0),itemClickListener));

            binding.qbankNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current visibility and stores its negation, so each tap on the
                    // header toggles the section.
                    decksBySubscription.setSubscriptionVisible(!decksBySubscription.isSubscriptionVisible().get());
                }
            });
        }
    }

    @NotNull
    @Override
    public DecksBySubscriptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToParent set to false, because
        // RecyclerView attaches item views itself.
        return new DecksBySubscriptionViewHolder(FlashcardBulkMoveDecksBySubscriptionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull DecksBySubscriptionViewHolder holder, int position) {
        holder.bindData(decksBySubscriptionList.get(position));
    }

    @Override
    public int getItemCount() {
        return decksBySubscriptionList.size();
    }


}
