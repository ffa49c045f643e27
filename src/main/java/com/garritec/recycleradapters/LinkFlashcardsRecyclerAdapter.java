package com.garritec.recycleradapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.SubscriptionLink;
import com.garritec.databinding.LinkSubscriptionsItemBinding;
import com.garritec.databinding.LinkedQbankItemBinding;
import com.garritec.util.CommonUtils;
import com.garritec.viewmodel.LinkFlashcardsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subscription list of the flashcard link and move sheets. In link mode each linked subscription
 * has a switch for sharing flashcards with it; the switch's view id is the subscription id, so the
 * shared listener can tell the rows apart. In move mode each subscription is a row that moves the
 * selected decks to it when tapped.
 */
public class LinkFlashcardsRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LinkFlashcardsViewModel linkFlashcardsViewModel;
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    private boolean isMoveView;
    private List<DecksBySubscription> decksBySubscriptionsList = new ArrayList<>();
    private Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap;

    /**
     * Link mode: the view model's subscription links, with the user's choices kept in its
     * selectedSubscriptionsToLink.
     */
    public LinkFlashcardsRecyclerAdapter(Context context, LinkFlashcardsViewModel linkFlashcardsViewModel,
                                         CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        this.context = context;
        this.linkFlashcardsViewModel = linkFlashcardsViewModel;
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    /**
     * Move mode: the subscriptions of decksBySubscriptionsList as targets for the decks selected
     * in tempDecksBySubscriptionMap.
     */
    public LinkFlashcardsRecyclerAdapter(Context context, LinkFlashcardsViewModel linkFlashcardsViewModel, boolean isMoveView,
                                         List<DecksBySubscription> decksBySubscriptionsList,
                                         Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        this.context = context;
        this.linkFlashcardsViewModel = linkFlashcardsViewModel;
        this.isMoveView = isMoveView;
        this.decksBySubscriptionsList = decksBySubscriptionsList;
        this.tempDecksBySubscriptionMap = tempDecksBySubscriptionMap;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (isMoveView)
            return new MoveSubscriptionViewHolder(LinkedQbankItemBinding.inflate(inflater, parent, false));
        return new LinkSubscriptionViewHolder(LinkSubscriptionsItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoveSubscriptionViewHolder) {
            ((MoveSubscriptionViewHolder) holder).bindData(decksBySubscriptionsList.get(position));
        } else {
            ((LinkSubscriptionViewHolder) holder).bindData(linkFlashcardsViewModel.subscriptionLinks.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if (isMoveView)
            return decksBySubscriptionsList == null ? 0 : decksBySubscriptionsList.size();
        return linkFlashcardsViewModel.subscriptionLinks == null ? 0 : linkFlashcardsViewModel.subscriptionLinks.size();
    }

    public class LinkSubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final LinkSubscriptionsItemBinding binding;

        public LinkSubscriptionViewHolder(LinkSubscriptionsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(SubscriptionLink subscriptionLink) {
            String linkedSubscriptionTitle = context.getString(R.string.subscription_link_title,
                    subscriptionLink.getLinkedQbankName(),
                    CommonUtils.formatDate(subscriptionLink.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
            binding.subscriptionName.setText(Html.fromHtml(linkedSubscriptionTitle, Html.FROM_HTML_MODE_LEGACY));

            // The listener is removed first, so restoring the state of a recycled row does not
            // report a change for the old row.
            binding.touchIdSwitch.setOnCheckedChangeListener(null);
            Map<Integer, Boolean> selected = linkFlashcardsViewModel.selectedSubscriptionsToLink;
            // A choice the user made wins over the saved link state.
            binding.touchIdSwitch.setChecked(selected != null && selected.containsKey(subscriptionLink.getLinkedSubscriptionId())
                    ? selected.get(subscriptionLink.getLinkedSubscriptionId())
                    : subscriptionLink.isFlashcardsLinked());
            binding.touchIdSwitch.setId(subscriptionLink.getLinkedSubscriptionId());
            binding.touchIdSwitch.setOnCheckedChangeListener(onCheckedChangeListener);
        }
    }

    public class MoveSubscriptionViewHolder extends RecyclerView.ViewHolder {
        private final LinkedQbankItemBinding binding;

        public MoveSubscriptionViewHolder(LinkedQbankItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(DecksBySubscription decksBySubscription) {
            binding.subscriptionName.setText(decksBySubscription.getQbankName());
            binding.subscriptionLayout.setOnClickListener(v -> {
                linkFlashcardsViewModel.dismissMoveSubscriptionListBottomSheet.call();
                linkFlashcardsViewModel.moveDecks(decksBySubscription.getSubscriptionId(), decksBySubscriptionsList, tempDecksBySubscriptionMap);
            });
        }
    }
}
