/*
 * Shows one section per subscription: a header that can be tapped and a nested deck list below it.
 * The constructor used selects the mode. With the first constructor, isStudyFlashcard stays false,
 * and each section nests a DeckWithFlashcardsRecyclerAdapter keyed by that section's subscription
 * id. With the second, study mode can be on, and each section nests a StudyDashboardListAdapter
 * built from the subscription's deck list UI. Lists arrive through the "deck_subscription_list"
 * binding adapter. Tapping a header flips the subscription's visibility flag, and the same
 * observable is passed to the binding.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.adapters.StudyDashboardListAdapter;
import com.garritec.bean.DecksBySubscription;
import com.garritec.databinding.DecksBySubscriptionBinding;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.FlashcardUtil;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.StudyDashboardViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class DecksBySubscriptionRecyclerAdapter extends RecyclerView.Adapter<DecksBySubscriptionRecyclerAdapter.DeckWithSubscriptionViewHolder> {

    private List<DecksBySubscription> decksBySubscriptionList;
    private final Context context;
    private int topFlashcardsCount;
    private final DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private StudyDashboardViewModel studyDashboardViewModel;
    /**
     * When the first constructor is used, this stays false and deviceType and
     * studyDashboardViewModel stay null. The second constructor leaves topFlashcardsCount at 0.
     */
    private boolean isStudyFlashcard;
    private QbankEnums.DEVICE_TYPE deviceType;

    public DecksBySubscriptionRecyclerAdapter(List<DecksBySubscription> decksBySubscriptions, DeckWithFlashcardsViewModel DeckWithFlashcardsViewModel, int topFlashcardsCount, Context context) {
        this.decksBySubscriptionList = decksBySubscriptions;
        this.deckWithFlashcardsViewModel = DeckWithFlashcardsViewModel;
        this.topFlashcardsCount = topFlashcardsCount;
        this.context = context;
    }

    public DecksBySubscriptionRecyclerAdapter(List<DecksBySubscription> decksBySubscriptions, StudyDashboardViewModel studyDashboardViewModel, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel,
                                              Context context, boolean isStudyFlashcard, QbankEnums.DEVICE_TYPE deviceType) {
        this.decksBySubscriptionList = decksBySubscriptions;
        this.studyDashboardViewModel = studyDashboardViewModel;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        this.context = context;
        this.isStudyFlashcard = isStudyFlashcard;
        this.deviceType = deviceType;
    }

    public class DeckWithSubscriptionViewHolder extends RecyclerView.ViewHolder {
        private DecksBySubscriptionBinding binding;

        public DeckWithSubscriptionViewHolder(DecksBySubscriptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The title is chosen in this order: the state name first, then the qbank name with its
         * formatted expiration date when FlashcardUtil says so, then the trimmed qbank name, and
         * otherwise an empty title.
         */
        public void bindData(final DecksBySubscription decksBySubscription) {
            // Title precedence: state name first, then name with expiration date when
            // FlashcardUtil says so, then the trimmed qbank name. If all are absent, the title is
            // cleared.
            if (decksBySubscription.getStateName() != null) {
                binding.qbankName.setText(decksBySubscription.getStateName());
            } else if (FlashcardUtil.displaySubscriptionExpirationDate(decksBySubscription, decksBySubscriptionList)) {
                // The expiration date is parsed as "MM/dd/yyyy HH:mm:ss" and shown as "MMM dd,
                // yyyy". The string resource is read as HTML, so it may contain markup.
                binding.qbankName.setText(Html.fromHtml(context.getString(R.string.subscription_title, decksBySubscription.getQbankName(),
                        CommonUtils.formatDate(decksBySubscription.getExpirationDate(), "MM/dd/yyyy HH:mm:ss", "MMM dd, yyyy")), Html.FROM_HTML_MODE_LEGACY));
            } else if (!CommonUtils.isNullOrEmpty(decksBySubscription.getQbankName())) {
                binding.qbankName.setText(decksBySubscription.getQbankName().trim());
            } else {
                binding.qbankName.setText("");
            }
            binding.setIsStudyFlashcard(isStudyFlashcard);
            binding.setList(decksBySubscription.getDeckWithFlashcardsList());
            // A section counts as linked only when the list holds more than one subscription; a
            // single subscription gives false.
            binding.setIsLinkedSubscription(decksBySubscriptionList.size() > 1);
            binding.setIsSubscriptionVisible(decksBySubscription.isSubscriptionVisible());
            binding.setStudyDeckList(decksBySubscription.getDeckListUI());

            // True only when the view model's qbankId equals the MPJE qbank id and the user-deck
            // tab is not selected.
            binding.setIsStateBasedFlashcards(deckWithFlashcardsViewModel.qbankId == QbankEnums.QBANK_ID.MPJE.getQbankId() && !deckWithFlashcardsViewModel.isUserDeckSelected.get());

            if (isStudyFlashcard) {

                // Every bind installs a new layout manager and a new nested adapter, so a recycled
                // holder never keeps the previous subscription's adapter or its items.
                binding.studyDecksRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                StudyDashboardListAdapter studyDashboardRecyclerAdapter = new StudyDashboardListAdapter(
                        context, decksBySubscription.getDeckListUI(), deviceType,
                        studyDashboardViewModel, deckWithFlashcardsViewModel, decksBySubscription.getSubscriptionId(), false);
                binding.studyDecksRecyclerView.setAdapter(studyDashboardRecyclerAdapter);
            } else {
                binding.decksRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                // The nested adapter starts empty with scroll position 0, so it never performs its
                // initial scroll, and its selection is keyed by this section's subscription id.
                binding.decksRecyclerView.setAdapter(new DeckWithFlashcardsRecyclerAdapter(new ArrayList<>(0), deckWithFlashcardsViewModel,
                        topFlashcardsCount, 0, context, decksBySubscription.getSubscriptionId()));
            }

            binding.qbankNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the current value and stores its negation, so each tap toggles whether
                    // the section is visible.
                    decksBySubscription.setSubscriptionVisible(!decksBySubscription.isSubscriptionVisible().get());
                }
            });
        }
    }

    @NotNull
    @Override
    public DeckWithSubscriptionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context, not the parent's, and leaves attaching to
        // RecyclerView.
        return new DeckWithSubscriptionViewHolder(DecksBySubscriptionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull DeckWithSubscriptionViewHolder holder, int position) {
        holder.bindData(decksBySubscriptionList.get(position));
    }

    @Override
    public int getItemCount() {
        return decksBySubscriptionList.size();
    }

    @BindingAdapter("deck_subscription_list")
    public static void setSubscriptions(RecyclerView recyclerView, List<DecksBySubscription> subscriptionDecks) {
        DecksBySubscriptionRecyclerAdapter decksBySubscriptionAdapter = (DecksBySubscriptionRecyclerAdapter) recyclerView.getAdapter();
        // If the RecyclerView has no adapter yet, the list is ignored.
        if (decksBySubscriptionAdapter != null) {
            decksBySubscriptionAdapter.setData(subscriptionDecks);
        }
    }

    /**
     * The new list also changes the linked-subscription check on later binds, because that check
     * reads this list's size.
     */
    public void setData(List<DecksBySubscription> decksBySubscriptions) {
        this.decksBySubscriptionList = decksBySubscriptions;
        notifyDataSetChanged();
    }

}
