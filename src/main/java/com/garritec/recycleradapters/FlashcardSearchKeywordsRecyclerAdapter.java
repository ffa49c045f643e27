/*
 * Shows the active search keywords as rows, and tapping a row removes that keyword. Removing a
 * keyword edits the view model's searchKeywordsList and then picks what to reload: the remaining
 * search, the filter, the category list, the deck list, or a reset through the fragment's
 * resetDataOnBack. The adapter's own keywords list changes only through setData, which forces a
 * full redraw.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garritec.databinding.FlashcardSearchKeywordBinding;
import com.garritec.ui.fragment.SeeAllFlashcardsByCategoryFragment;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

import java.util.List;

public class FlashcardSearchKeywordsRecyclerAdapter extends RecyclerView.Adapter<FlashcardSearchKeywordsRecyclerAdapter.ViewHolder> {

    private List<String> keywords;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private Context context;
    private SeeAllFlashcardsByCategoryFragment seeAllFlashcardsByCategoryFragment;

    public FlashcardSearchKeywordsRecyclerAdapter(List<String> keywords, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel, Context context, SeeAllFlashcardsByCategoryFragment seeAllFlashcardsByCategoryFragment) {
        this.context = context;
        this.keywords = keywords;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        this.seeAllFlashcardsByCategoryFragment = seeAllFlashcardsByCategoryFragment;
    }

    /**
     * Static hook that gives the RecyclerView's adapter a new keyword list. It does nothing when
     * no adapter is attached yet.
     */
    public static void setData(RecyclerView recyclerView, List<String> data) {
        FlashcardSearchKeywordsRecyclerAdapter flashcardSearchKeywordsRecyclerAdapter = (FlashcardSearchKeywordsRecyclerAdapter) recyclerView.getAdapter();
        if (flashcardSearchKeywordsRecyclerAdapter != null) {
            flashcardSearchKeywordsRecyclerAdapter.setData(data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FlashcardSearchKeywordBinding flashcardSearchKeywordBinding = FlashcardSearchKeywordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(flashcardSearchKeywordBinding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindData(keywords.get(position));
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    /**
     * Keeps the given list by reference without copying it, then redraws every row.
     */
    public void setData(List<String> data) {
        keywords = data;
        notifyDataSetChanged();
    }

    /**
     * Declared as an inner, non-static class so the click handler can reach the adapter's view
     * model and navigateBack.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private FlashcardSearchKeywordBinding binding;

        public ViewHolder(FlashcardSearchKeywordBinding flashcardSearchKeywordBinding) {
            super(flashcardSearchKeywordBinding.getRoot());
            this.binding = flashcardSearchKeywordBinding;
        }

        public void bindData(String keyword) {
            binding.setSearchKeyword(keyword);
            binding.searchKeywordLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is clicked, not when it is bound, so it
                    // stays correct after rows above it are removed. It indexes the view model's
                    // searchKeywordsList, so that list and the shown rows must be in the same
                    // order.
                    int position = getAdapterPosition();
                    deckWithFlashcardsViewModel.searchKeywordsList.remove(position);
                    // While keywords remain, the search simply runs again over the smaller set.
                    if(!deckWithFlashcardsViewModel.searchKeywordsList.isEmpty()) {
                        deckWithFlashcardsViewModel.searchFilterFlashcards(false);
                    }
                    else {
                        // When the last keyword is gone, search mode ends, and an active filter is
                        // applied again before any other choice is made.
                        deckWithFlashcardsViewModel.isSearchMode = false;
                        if(deckWithFlashcardsViewModel.isFilterMode) {
                            deckWithFlashcardsViewModel.searchFilterFlashcards(false);
                        } else if (deckWithFlashcardsViewModel.isTestMode.get()) {
                            // load your flash card list - by category
                            if(deckWithFlashcardsViewModel.selectedCategory == 0) {
                                // When selectedCategory is 0, nothing is reloaded here; the
                                // fragment resets its data instead.
                                navigateBack();
                            }
                            else {
                                // Otherwise the selected category's cards are reloaded with the
                                // LOAD_DATA_ON_CLEAR event.
                                deckWithFlashcardsViewModel.setCategoryFlashcardList(QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR);
                            }
                        }
                        else {
                            // load your flash card list - by deck
                            if (!deckWithFlashcardsViewModel.isSeeAllForDeck) {
                                // When isSeeAllForDeck is false, the fragment resets instead of
                                // reloading a deck.
                                navigateBack();
                            }
                            else {
                                // Reloads the deck at selectedDeckPosition in two steps: first its
                                // flashcard list by deck id, then loadFlashcards for that position
                                // with LOAD_DATA_ON_CLEAR.
                                deckWithFlashcardsViewModel.setDeckWithFlashcardsList(deckWithFlashcardsViewModel.deckWithFlashcardsList.get(deckWithFlashcardsViewModel.selectedDeckPosition).getDeck().get().getDeckId().get(), false);
                                deckWithFlashcardsViewModel.loadFlashcards(deckWithFlashcardsViewModel.selectedDeckPosition, QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR);
                            }
                        }
                    }
                }
            });
            // Applies the keyword binding right away so a recycled row never shows its old keyword
            // for a frame.
            binding.executePendingBindings();
        }
    }

    /**
     * Skipped when context is null. Otherwise the fragment passed to the constructor performs the
     * reset.
     */
    private void navigateBack() {
        if (context != null) {
            seeAllFlashcardsByCategoryFragment.resetDataOnBack();
        }
    }
}
