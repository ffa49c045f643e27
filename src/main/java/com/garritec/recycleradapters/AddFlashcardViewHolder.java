/*
 * Binds one flashcard row through data binding and gives the layout a click listener. Its add
 * action, when a deck view model is present, first dismisses that model's snackbar and then
 * reports the clicked flashcard to it. Its view action does nothing.
 */
package com.garritec.recycleradapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garritec.BR;
import com.garritec.listeners.ViewFlashcardClickListener;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;
import com.garritec.viewmodel.Flashcard;

public class AddFlashcardViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding viewDataBinding;

    public AddFlashcardViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.viewDataBinding = viewDataBinding;
    }

    /**
     * The view model may be null, in which case add clicks are ignored. executePendingBindings
     * applies both variables at once, so a recycled row shows the new flashcard before it is
     * drawn.
     */
    public void bindData(final Flashcard flashcard, final DeckWithFlashcardsViewModel deckWithFlashcardsViewModel) {
        ViewFlashcardClickListener viewFlashcardClickListener = new ViewFlashcardClickListener() {
            @Override
            public void addNewFlashcard(Flashcard flashcard) {
                if (deckWithFlashcardsViewModel != null) {
                    deckWithFlashcardsViewModel.dismissSnackBar();
                    deckWithFlashcardsViewModel.addFlashcardEventClicked(flashcard);
                }
            }

            @Override
            public void viewFlashcard(Flashcard flashcard) {
            }
        };
        viewDataBinding.setVariable(BR.flashcard, flashcard);
        viewDataBinding.setVariable(BR.clickListener, viewFlashcardClickListener);
        viewDataBinding.executePendingBindings();
    }

}
