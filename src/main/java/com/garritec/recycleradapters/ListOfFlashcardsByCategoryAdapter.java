package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.databinding.FlashcardByCategoryListItemBinding;
import com.garritec.listeners.FlashcardSeeAllListener;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Flashcards of a test grouped by category (question, related, others): one row per category
 * with its top flashcards in a nested list and a "see all" link for the whole category.
 */
public class ListOfFlashcardsByCategoryAdapter extends RecyclerView.Adapter<ListOfFlashcardsByCategoryAdapter.CategoryViewHolder> {
    private List<DeckWithFlashCards> categoryList;
    private final DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private final int topFlashcardsCount;
    private final Context context;

    public ListOfFlashcardsByCategoryAdapter(List<DeckWithFlashCards> categoryList, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel,
                                             int topFlashcardsCount, Context context) {
        this.categoryList = categoryList;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        this.topFlashcardsCount = topFlashcardsCount;
        this.context = context;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final FlashcardByCategoryListItemBinding binding;

        public CategoryViewHolder(FlashcardByCategoryListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindData(final DeckWithFlashCards deckWithFlashCards) {
            binding.setDeckwithflashcard(deckWithFlashCards);
            binding.setFlashcardSeeAllListener(new FlashcardSeeAllListener() {
                @Override
                public void seeAll() {
                    deckWithFlashcardsViewModel.seeAllFlashcardEvent(deckWithFlashCards.getFlashcardCategory());
                }

                @Override
                public void deckOperations() {
                }
            });
            binding.executePendingBindings();
        }
    }

    /**
     * In a test the question's own cards follow an "add flashcard" row (the test-mode adapter), as
     * ListFlashCardByCategoryFragment counts them from 1; every other category lists its top
     * flashcards.
     */
    @Override
    public int getItemViewType(int position) {
        return deckWithFlashcardsViewModel.isTestMode.get()
                && categoryList.get(position).getFlashcardCategory() == QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId() ? 1 : 0;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FlashcardByCategoryListItemBinding binding = FlashcardByCategoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The nested list starts empty; the binding fills it with the category's flashcards.
        binding.flashcardRecyclerView.setAdapter(viewType == 1
                ? new FlashcardRecyclerAdapter(new ArrayList<>(0), deckWithFlashcardsViewModel, context)
                : new FlashcardRecyclerAdapter(new ArrayList<>(0), topFlashcardsCount, deckWithFlashcardsViewModel, context));
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.bindData(categoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public void setData(List<DeckWithFlashCards> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    /**
     * Data-binding entry for the category list; does nothing before the adapter is attached.
     */
    @BindingAdapter("categories")
    public static void setCategories(RecyclerView recyclerView, List<DeckWithFlashCards> categories) {
        if (categories != null && recyclerView.getAdapter() instanceof ListOfFlashcardsByCategoryAdapter) {
            ((ListOfFlashcardsByCategoryAdapter) recyclerView.getAdapter()).setData(categories);
        }
    }
}
