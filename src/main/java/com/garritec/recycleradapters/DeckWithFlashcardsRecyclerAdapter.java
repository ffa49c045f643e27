/*
 * Shows one row for each deck of a single subscription. Each row has a nested flashcard list, a
 * checkbox and a deck-operations menu, and the shared DeckWithFlashcardsViewModel holds the
 * selection state. Rows start empty and lists arrive through the "deck_items" binding adapter,
 * which also performs a one-time smooth scroll to the position given at construction. Ticking a
 * checkbox adds or removes the deck from the view model's checked decks, keyed by this adapter's
 * subscriptionId. The operations menu opens a full-height bottom sheet: edit forwards an update
 * event, while delete, merge and move all mark the deck as checked, refresh its row and close the
 * sheet.
 */
package com.garritec.recycleradapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garritec.bean.DecksBySubscription;
import com.garritec.databinding.DeckFlashcardListItemBinding;
import com.garritec.databinding.DeckOperationsBinding;
import com.garritec.listeners.FlashcardSeeAllListener;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.DeckWithFlashcardsViewModel;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeckWithFlashcardsRecyclerAdapter extends RecyclerView.Adapter<DeckWithFlashcardsRecyclerAdapter.DeckWithFlashcardsViewHolder> {

    private final DeckWithFlashcardsViewModel deckWithFlashcardsViewModel;
    private final Context context;
    /**
     * A scrollPosition above 0 triggers a single smooth scroll after the first data push and is
     * then set to -1. A value of 0 never scrolls. subscriptionId keys every checked-deck read and
     * write made by this adapter.
     */
    private int topFlashcardsCount, scrollPosition, subscriptionId;
    private List<DeckWithFlashCards> deckWithFlashCardsList;
    /**
     * Holds the most recently built sheet, and the sheet's click handlers dismiss whatever this
     * field refers to when they run.
     */
    private BottomSheetDialog flashcardOptionsBottomSheetDialog;

    public DeckWithFlashcardsRecyclerAdapter(List<DeckWithFlashCards> deckWithFlashcardList, DeckWithFlashcardsViewModel deckWithFlashcardsViewModel,
                                             int topFlashcardsCount, int scrollPosition, Context context, int subscriptionId) {
        this.deckWithFlashCardsList = deckWithFlashcardList;
        this.deckWithFlashcardsViewModel = deckWithFlashcardsViewModel;
        this.topFlashcardsCount = topFlashcardsCount;
        this.scrollPosition = scrollPosition;
        this.context = context;
        this.subscriptionId = subscriptionId;
    }

    public class DeckWithFlashcardsViewHolder extends RecyclerView.ViewHolder {
        private DeckFlashcardListItemBinding viewDataBinding;

        public DeckWithFlashcardsViewHolder(DeckFlashcardListItemBinding binding) {
            super(binding.getRoot());
            this.viewDataBinding = binding;
            // The nested flashcard adapter is created once per holder with an empty list, so a
            // recycled holder keeps the same nested adapter instance when it is rebound to another
            // deck.
            viewDataBinding.flashcardRecyclerView.setAdapter(new FlashcardRecyclerAdapter(new ArrayList<>(0), topFlashcardsCount, deckWithFlashcardsViewModel, context));
        }

        /**
         * Listeners are rebuilt on every bind so they capture the deck currently shown in this
         * holder, not one from an earlier bind.
         */
        public void bindData(final DeckWithFlashCards deckWithFlashCards) {
            FlashcardSeeAllListener flashcardSeeAllListener = new FlashcardSeeAllListener() {
                @Override
                public void seeAll() {
                    deckWithFlashcardsViewModel.seeAllEventClicked(deckWithFlashCards.getDeck().get().getDeckId().get());
                }

                @Override
                public void deckOperations() {
                    // getAdapterPosition() is read when the menu is tapped, not at bind time, so
                    // it reflects the row's current place in the list. It returns
                    // RecyclerView.NO_POSITION (-1) while the row is being removed.
                    setBottomSheetOptions(getAdapterPosition(), deckWithFlashCards);
                }
            };
            viewDataBinding.setDeckfc(deckWithFlashCards);
            viewDataBinding.setFlashcardSeeAllListener(flashcardSeeAllListener);
            // The user-deck flag is read once here with get(), so a later change shows only after
            // the row is rebound.
            viewDataBinding.setIsUserDeckSelected(deckWithFlashcardsViewModel.isUserDeckSelected.get());
            viewDataBinding.setShowMoveMergeUI(deckWithFlashcardsViewModel.showMoveMergeUI);
            // The checked state is looked up by deck id and subscription id on each bind, so a
            // recycled holder shows the state of its new deck rather than its old one.
            viewDataBinding.setIsDeckChecked(deckWithFlashcardsViewModel.isDeckChecked(deckWithFlashCards.getDeck().get().getDeckId().get(), subscriptionId));
            // Applies the bindings immediately, so the row is measured and drawn with this deck's
            // values instead of briefly showing the previous deck.
            viewDataBinding.executePendingBindings();

            viewDataBinding.deckCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox has already toggled when onClick runs, so isChecked() is the
                    // new state. For example, ticking an unticked box reads true and adds the
                    // deck.
                    CheckBox checkBox = (CheckBox) v;
                    if (checkBox.isChecked()) {
                        deckWithFlashcardsViewModel.addCheckedDeck(subscriptionId, deckWithFlashCards);
                    } else {
                        deckWithFlashcardsViewModel.removeUncheckedDeck(subscriptionId, deckWithFlashCards);
                    }
                }
            });
        }
    }

    @NotNull
    @Override
    public DeckWithFlashcardsViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates with attachToParent set to false because RecyclerView attaches item views
        // itself.
        return new DeckWithFlashcardsViewHolder(DeckFlashcardListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull DeckWithFlashcardsViewHolder holder, int position) {
        holder.bindData(deckWithFlashCardsList.get(position));
    }

    @Override
    public int getItemCount() {
        return deckWithFlashCardsList.size();
    }

    /**
     * Replaces the list reference without copying it and redraws every row.
     */
    public void setData(List<DeckWithFlashCards> deckWithFlashCards) {
        deckWithFlashCardsList = deckWithFlashCards;
        notifyDataSetChanged();
    }

    @BindingAdapter("deck_items")
    public static void setData(RecyclerView recyclerView, List<DeckWithFlashCards> deckWithFlashCards) {
        DeckWithFlashcardsRecyclerAdapter deckWithFlashcardsRecyclerAdapter = (DeckWithFlashcardsRecyclerAdapter) recyclerView.getAdapter();

        // If the RecyclerView has no adapter yet, the pushed list is dropped.
        if (deckWithFlashcardsRecyclerAdapter != null) {
            deckWithFlashcardsRecyclerAdapter.setData(deckWithFlashCards);

            // Example: when built with scrollPosition 5, the first push scrolls to row 5 and
            // stores -1, so the second push skips the scroll because -1 is not greater than 0.
            if (deckWithFlashcardsRecyclerAdapter.scrollPosition > 0) {
                recyclerView.smoothScrollToPosition(deckWithFlashcardsRecyclerAdapter.scrollPosition);
                deckWithFlashcardsRecyclerAdapter.scrollPosition = -1;
            }
        }
    }

    private void setBottomSheetOptions(final int adapterPosition, final DeckWithFlashCards deckWithFlashCards) {
        deckWithFlashcardsViewModel.dismissSnackBarAndStopThreadEvent.setValue(false);

        // A new binding and dialog are built on every open, and the field is overwritten with the
        // new dialog.
        DeckOperationsBinding childBinding = DeckOperationsBinding.inflate(LayoutInflater.from(context));
        flashcardOptionsBottomSheetDialog = new BottomSheetDialog(context);
        flashcardOptionsBottomSheetDialog.setContentView(childBinding.getRoot());

        flashcardOptionsBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog bsd = (BottomSheetDialog) dialog;
                // design_bottom_sheet is the Material library's sheet container, which is why R is
                // imported from com.google.android.material rather than from the app.
                FrameLayout frameLayout = bsd.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(frameLayout);
                // Setting the peek height to the full screen height and the state to expanded
                // makes the sheet open fully instead of at its default partial height.
                sheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

            childBinding.setDeck(deckWithFlashCards.getDeck().get());
            childBinding.setDecksBySubscriptionsList(deckWithFlashcardsViewModel.decksBySubscriptionsList);
            // The deck count shown in the sheet is the size of this adapter's list, meaning the
            // decks of this subscription only.
            childBinding.setDeckCountOfCurrentSubscription(deckWithFlashCardsList.size());

            Iterator<DecksBySubscription> decksBySubscriptionIterator =  deckWithFlashcardsViewModel.decksBySubscriptionsList.iterator();
            while (decksBySubscriptionIterator.hasNext()) {
                DecksBySubscription decksBySubscription = decksBySubscriptionIterator.next();
                if(decksBySubscription.getSubscriptionId()==subscriptionId){
                    break;
                }
            }

        childBinding.editFlashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deckWithFlashcardsViewModel.updateDeckEvent(deckWithFlashCards);
                flashcardOptionsBottomSheetDialog.dismiss();
            }
        });

        // Delete, merge and move all run the same handler, so this adapter does not tell the three
        // actions apart; it only records the deck as checked.
        childBinding.deleteDecks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoveMergeDeleteInBottomSheet(deckWithFlashCards, adapterPosition);
            }
        });

        childBinding.mergeFlashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoveMergeDeleteInBottomSheet(deckWithFlashCards, adapterPosition);
            }
        });

        childBinding.moveToFlashcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMoveMergeDeleteInBottomSheet(deckWithFlashCards, adapterPosition);
            }
        });
        flashcardOptionsBottomSheetDialog.show();

    }

    /**
     * Marks the deck as checked and then rebinds only that row, so its checkbox picks up the new
     * state from the view model. adapterPosition is the value captured when the sheet opened.
     */
    private void onClickMoveMergeDeleteInBottomSheet(DeckWithFlashCards deckWithFlashCards, int adapterPosition) {
        deckWithFlashcardsViewModel.addCheckedDeck(subscriptionId, deckWithFlashCards);
        notifyItemChanged(adapterPosition);
        flashcardOptionsBottomSheetDialog.dismiss();

    }


}
