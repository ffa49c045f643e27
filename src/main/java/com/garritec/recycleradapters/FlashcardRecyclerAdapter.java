/*
 * Shows a list of Flashcard objects in a RecyclerView, drawing each card through
 * FlashcardViewHolder. In test mode, which the first constructor reads from the view model,
 * position 0 holds an empty Flashcard of view type 0 shown by AddFlashcardViewHolder, and every
 * later position is a normal card. The static setData is the entry point for new lists: it caps
 * them at topFlashcardsCount and passes them to the instance setData, which rebuilds the list and
 * puts the test-mode row back in first place. initializeColorMode must be called before any
 * holders are created, because colorMode reaches a holder only when it is created.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.R;
import com.garritec.databinding.FlashcardItemBinding;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;

import java.util.List;

public class FlashcardRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Flashcard> flashcardList;
    /**
     * Row cap used by the static setData. MAX_VALUE means no cap, and FlashcardViewHolder treats
     * any other value as a sign that the list was cut short.
     */
    private int topFlashcardsCount = Integer.MAX_VALUE;
    private DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private boolean isTestMode;
    private Context context;
    private int colorMode;

    public FlashcardRecyclerAdapter(List<Flashcard> flashcardList, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel, Context context) {
        this.flashcardList = flashcardList;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        isTestMode = deckWithFlashcardsViewModel.isTestMode.get();
        this.context = context;
        if (isTestMode) {
            // Inserts into the caller's own list, so index 0 becomes the empty row and every real
            // card moves down by one.
            this.flashcardList.add(0, new Flashcard());
        }
    }

    /**
     * isTestMode keeps its default of false here, so this adapter never adds the leading row and
     * reports view type 1 at every position.
     */
    public FlashcardRecyclerAdapter(List<Flashcard> flashcardList, int topFlashcardsCount, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel, Context context) {
        this.flashcardList = flashcardList;
        this.topFlashcardsCount = topFlashcardsCount;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes only from the test-mode first row, which is inflated from
        // add_flashcard_item through data binding.
        if (viewType == 0) {
            ViewDataBinding  binder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.add_flashcard_item, parent, false);
            return new AddFlashcardViewHolder(binder);
        }
        FlashcardItemBinding flashcardItemBinding = FlashcardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FlashcardViewHolder(flashcardItemBinding,
                context,
                colorMode,
                deckWithFlashcardsViewModel.isUserDeckSelected.get());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(getItemViewType(position) == 0) {
            AddFlashcardViewHolder addFlashcardViewHolder =  (AddFlashcardViewHolder) holder;
            addFlashcardViewHolder.bindData(flashcardList.get(position), deckWithFlashcardsViewModel);
        }
        else {
            FlashcardViewHolder flashcardViewHolder =  (FlashcardViewHolder) holder;
            flashcardViewHolder.bindData(flashcardList.get(position), topFlashcardsCount, deckWithFlashcardsViewModel);
        }
    }

    @Override
    public int getItemCount() {
        return flashcardList.size();
    }

    /**
     * Replaces the contents in place and redraws every row. In test mode a new empty Flashcard
     * goes first, so 4 incoming cards give an item count of 5.
     */
    public void setData(List<Flashcard> data) {
        if(isTestMode) {
            flashcardList.clear();
            Flashcard newflashcard =  new Flashcard();
            flashcardList.add(newflashcard);
            flashcardList.addAll(data);
        }
        else {
            flashcardList.clear();
            flashcardList.addAll(data);
        }

        notifyDataSetChanged();
    }

    public static void setData(RecyclerView recyclerView, List<Flashcard> data) {
        if (data == null)
            return;
        FlashcardRecyclerAdapter flashcardRecyclerAdapter = (FlashcardRecyclerAdapter) recyclerView.getAdapter();
        if (flashcardRecyclerAdapter != null) {
            // For example, a cap of 10 with 15 cards passes a subList view of the first 10. With
            // the default MAX_VALUE cap the whole list is passed.
            if (data.size() > flashcardRecyclerAdapter.topFlashcardsCount) {
                flashcardRecyclerAdapter.setData(data.subList(0, flashcardRecyclerAdapter.topFlashcardsCount));
            } else {
                flashcardRecyclerAdapter.setData(data);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        if(isTestMode && position == 0) {
            return 0;
        }
        return 1;
    }


    public void initializeColorMode(int colorMode) {
        this.colorMode = colorMode;
    }
}
