/*
 * Backs a screen that picks a deck for a flashcard and saves or edits the card, or creates a deck,
 * through the flashcard, deck and question-count repositories. Each operation runs its repository
 * call on the io scheduler and handles results on the main thread. In test mode, results are
 * copied to local storage by the two updateDb overloads, which then send the completion events.
 * Otherwise, the callbacks edit the caller's lists handed over in initialize and send the events
 * themselves. All subscriptions share one disposable field and one loading flag, so initialize
 * should run before the callbacks need those lists.
 */
package com.garritec.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.garritec.bean.DeckDb;
import com.garritec.bean.FlashcardDb;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DecksRepository;
import com.garritec.repositories.FlashCardsRepository;
import com.garritec.repositories.QuestionFlashCardCountRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.FlashcardUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GetDecksViewModel extends BaseViewModel {

    /**
     * Receives the mapped error when validateResponse throws inside an onError callback.
     */
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    /**
     * Set true when an operation starts and cleared on its error or completion path; in test mode
     * updateDb clears it instead of the first callback.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    /**
     * Decks shown for selection; initialize refills it and insertDeck appends each newly stored
     * deck.
     */
    public ObservableArrayList<Deck> list = new ObservableArrayList<>();
    public SingleLiveEvent<Void> doneSaveEvent = new SingleLiveEvent<>();
    /**
     * Posts true when an update moved the card to another deck, and false when the deck stayed the
     * same or the update went through the test-mode path.
     */
    public SingleLiveEvent<Boolean> doneUpdateEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Deck> doneInsertDeckEvent = new SingleLiveEvent<>();
    /**
     * Index in list of the deck that the edited card currently belongs to, chosen by initialize.
     */
    public ObservableInt selectedPosition = new ObservableInt();
    /**
     * Question content id whose flashcard count is raised by one when a card is added in test
     * mode.
     */
    public int contentId;
    /**
     * Chooses between copying results to local storage through updateDb (true) and editing the
     * shared in-memory lists (false).
     */
    public boolean isTestMode;
    /**
     * Holds only the most recent subscription, because every onSubscribe overwrites it.
     */
    private Disposable disposable;
    private FlashCardsRepository flashCardsRepository;
    private QuestionFlashCardCountRepository questionFlashCardCountRepository;
    private DecksRepository decksRepository;
    /**
     * Caller's flat flashcard list, kept by reference so edits here show up for the caller; it
     * stays null or unchanged if initialize receives an empty list.
     */
    private ObservableList<Flashcard> thisFlashcardList;
    /**
     * Caller's cards grouped by deck, kept by reference like the flat list and also kept only when
     * initialize receives a non-empty list.
     */
    private ObservableList<DeckWithFlashCards> thisdeckWithFlashcardsList;

    public GetDecksViewModel(Application application) {
        super(application);
        // Each repository is built from the Application context and lives as long as this
        // ViewModel.
        flashCardsRepository = new FlashCardsRepository(application);
        questionFlashCardCountRepository = new QuestionFlashCardCountRepository(application);
        decksRepository = new DecksRepository(application);
    }

    /**
     * Passes the API service to the deck and flashcard repositories; the question-count repository
     * is not given it.
     */
    public void initializeApiService(ApiService apiService) {
        decksRepository.initializeApiService(apiService);
        flashCardsRepository.initializeApiService(apiService);
    }

    /**
     * Refills list from decks and marks the current deck. For example, with deck ids [5, 8, 12], a
     * card whose id is non-zero and whose deck id is 8, and the flag true, selectedPosition
     * becomes 1. The flag is then cleared, so only the first match counts. A card id of 0 leaves
     * the selection unchanged, and a false flag means thisFlashCardData is never read.
     */
    public void initialize(Flashcard thisFlashCardData, ObservableList<DeckWithFlashCards> deckWithFlashcardsList, ObservableList<Flashcard> flashcards, List<Deck> decks, boolean selectedDeckPosition) {
        if (!flashcards.isEmpty())
            this.thisFlashcardList = flashcards;
        if (!deckWithFlashcardsList.isEmpty())
            thisdeckWithFlashcardsList = deckWithFlashcardsList;
        // Cleared first so that repeated calls do not add the same decks twice.
        list.clear();
        for (int index = 0; index < decks.size(); index++) {
            Deck deck = decks.get(index);

            if (selectedDeckPosition && thisFlashCardData.getFlashcardId().get() != 0 && thisFlashCardData.getDeck().get().getDeckId().get() == deck.getDeckId().get()) {
                selectedPosition.set(index);
                selectedDeckPosition = false;
            }
            list.add(deck);
        }
    }

    /**
     * Update flash card
     *
     * @param flashcard flash card data
     * @param position  id of the deck the flash card was in before, or -1 if the deck is unchanged
     */
    @SuppressLint("CheckResult")
    public void updateFlashCard(Flashcard flashcard, int position, boolean browseMode) {
        loading.set(true);
        // The repository is told whether the deck changed: any position other than -1 counts as a
        // move.
        flashCardsRepository.updateFlashCard(flashcard, position != -1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            exception.setValue(ExceptionHandler.handleException(ex));
                        }


                    }

                    @Override
                    public void onComplete() {
                        // Test mode stores the edit locally; updateDb then clears loading and
                        // posts false.
                        if (isTestMode) {
                            updateDb(flashcard, QbankEnums.FlashcardEvent.UPDATE_FLASHCARD);
                        } else {
                            // For a move, finds the group of the old deck (its id is passed in as
                            // position) and the group of the card's new deck; the loop stops once
                            // both are found.
                            if (position != -1) {
                                int oldDeckPosition = -1;
                                if (thisdeckWithFlashcardsList != null) {
                                    DeckWithFlashCards oldDeckWithFlashCards = null, newDeckWithFlashCards = null;
                                    for (DeckWithFlashCards deckWithFlashCards : thisdeckWithFlashcardsList) {
                                        if (deckWithFlashCards.getDeck().get().getDeckId().get() == position) {
                                            oldDeckWithFlashCards = deckWithFlashCards;
                                        }
                                        if (deckWithFlashCards.getDeck().get().getDeckId().get() == flashcard.getDeck().get().getDeckId().get()) {
                                            newDeckWithFlashCards = deckWithFlashCards;
                                        }

                                        if (oldDeckWithFlashCards != null && newDeckWithFlashCards != null)
                                            break;
                                    }

                                    // The whole old list is scanned and the last index with a
                                    // matching card id wins; the card is then removed by that
                                    // index, so a missing card leaves the list untouched.
                                    if (oldDeckWithFlashCards != null && !CommonUtils.isNullOrEmpty(oldDeckWithFlashCards.getFlashcardList())) {
                                        for (int index = 0; index < oldDeckWithFlashCards.getFlashcardList().size(); index++) {
                                            Flashcard oldDeckFlashcard = oldDeckWithFlashCards.getFlashcardList().get(index);
                                            if (oldDeckFlashcard.getFlashcardId().get() == flashcard.getFlashcardId().get()) {
                                                oldDeckPosition = index;
                                            }
                                        }

                                        if (oldDeckPosition >= 0) {
                                            oldDeckWithFlashCards.getFlashcardList().remove(oldDeckPosition);
                                        }
                                    }

                                    if (newDeckWithFlashCards != null && newDeckWithFlashCards.getFlashcardList() != null) {
                                        // The moved card goes to the front of the new deck's list.
                                        newDeckWithFlashCards.getFlashcardList().add(0, flashcard);
                                    }

                                }

                                if (thisFlashcardList != null) {
                                    // Removed by object through List.remove(Object), so this
                                    // relies on equality with the instance in the flat list.
                                    thisFlashcardList.remove(flashcard);
                                }
                                doneUpdateEvent.postValue(true);
                            } else {
                                // Same deck: in browse mode only, the edited texts are copied into
                                // the matching card held in the grouped list.
                                if (browseMode)
                                    updateBrowseFlashcardList(flashcard);
                                doneUpdateEvent.postValue(false);
                            }


                            loading.set(false);
                        }


                    }
                });
    }

    /**
     * Finds the first group whose deck id matches the card's deck, then the card in it by id, and
     * copies its front text, back text and tags; the mark color is not copied. It returns after
     * checking that one group, whether or not the card was found.
     */
    private void updateBrowseFlashcardList(Flashcard flashcard) {

        if (thisdeckWithFlashcardsList != null) {

            for (DeckWithFlashCards dc : thisdeckWithFlashcardsList) {

                if (dc.getDeck().get().getDeckId().get() == flashcard.getDeck().get().getDeckId().get()) {
                    for (Flashcard fc : dc.getFlashcardList()) {

                        if (fc.getFlashcardId().get() == flashcard.getFlashcardId().get()) {
                            fc.setFrontText(flashcard.getFrontText().get());
                            fc.setBackText(flashcard.getBackText().get());
                            fc.setTags(flashcard.getTags().get());

                            return;
                        }

                    }
                    return;
                }

            }

        }
    }

    /**
     * Save flash card
     *
     * @param flashcard flash card data
     */
    @SuppressLint("CheckResult")
    public void saveFlashCard(Flashcard flashcard) {
        loading.set(true);
        flashCardsRepository.insertFlashCard(flashcard)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlashcardDb>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(FlashcardDb flashcardDb) {
                        // The id created by storage is copied onto the card before the card is
                        // added to any list.
                        flashcard.setFlashcardId(flashcardDb.getFlashCardId());


                        if (isTestMode) {
                            // In test mode only question-category cards are added to the lists,
                            // and the group is chosen by index: a category id of n selects group n
                            // - 1.
                            if (flashcard.getCategoryId() == QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId()) {
                                if (thisdeckWithFlashcardsList != null) {
                                    thisdeckWithFlashcardsList.get(flashcard.getCategoryId() - 1).getFlashcardList().add(flashcard);
                                }
                                if (thisFlashcardList != null) {
                                    thisFlashcardList.add(flashcard);
                                }
                            }
                            // updateDb stores the card locally, raises the question count and
                            // sends doneSaveEvent, so onComplete skips those steps in test mode.
                            updateDb(flashcard, QbankEnums.FlashcardEvent.ADD_FLASHCARD);
                        } else {
                            if (thisdeckWithFlashcardsList != null) {
                                // The card is appended to every group whose deck id matches, not
                                // just the first one.
                                for (DeckWithFlashCards deckWithFlashCards : thisdeckWithFlashcardsList) {
                                    if (deckWithFlashCards.getDeck().get().getDeckId().get() == flashcard.getDeck().get().getDeckId().get()) {
                                        deckWithFlashCards.getFlashcardList().add(flashcard);
                                    }
                                }
                            }

                            // The flat list is treated as one deck's cards, judged by its first
                            // element; an empty flat list never receives the new card.
                            if (!CommonUtils.isNullOrEmpty(thisFlashcardList) && flashcard.getDeck().get().getDeckId().get() == thisFlashcardList.get(0).getDeck().get().getDeckId().get()) {
                                thisFlashcardList.add(flashcard);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // In test mode, updateDb clears loading and sends the done event instead.
                        if (!isTestMode) {
                            loading.set(false);
                            doneSaveEvent.call();
                        }
                    }
                });
    }

    /**
     * insert deck
     *
     * @param deck deck object to be inserted
     */
    @SuppressLint("CheckResult")
    public void insertDeck(Deck deck, boolean isFromBulkMove) {
        loading.set(true);
        decksRepository.insertDeck(deck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeckDb>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(DeckDb deckDb) {
                        // The new deck id from storage is set before the deck is shown in list or
                        // in the groups.
                        deck.setDeckId(deckDb.getDeckId());
                        // Appended in both modes, so the new deck can be selected straight away.
                        list.add(deck);
                        if (isTestMode) {
                            updateDb(deck);
                        } else {
                            // A bulk move does not add an empty group for the new deck to the
                            // grouped list.
                            if (!isFromBulkMove) {
                                if (thisdeckWithFlashcardsList != null) {
                                    thisdeckWithFlashcardsList.add(new DeckWithFlashCards(deck));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is cleared in both modes, but the deck event is sent here only
                        // outside test mode, because updateDb(deck) sends it there.
                        loading.set(false);
                        if (!isTestMode) {
                            doneInsertDeckEvent.setValue(deck);
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Only the subscription stored last is disposed when the ViewModel is cleared.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }


    /**
     * Update deck
     *
     * @param deck deck object to be inserted
     */
    @SuppressLint("CheckResult")
    private void updateDb(Deck deck) {
        // Passes the deck converted by FlashcardUtil to the repository's insertDeck on the io
        // thread; the stream completes when that call returns and fails if it throws.
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                try {
                    decksRepository.insertDeck(FlashcardUtil.convertDeckObject(deck));
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Void flashcardDb) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only loading is cleared, so doneInsertDeckEvent is not sent.
                        loading.set(false);

                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);

                        // Test-mode success sends the deck that was inserted.
                        doneInsertDeckEvent.setValue(deck);

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void updateDb(Flashcard flashcard, final QbankEnums.FlashcardEvent flashcardEvent) {
        Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                try {


                    if (flashcardEvent == QbankEnums.FlashcardEvent.ADD_FLASHCARD) {
                        // An add stores the converted card and raises the question's total count
                        // by exactly one for contentId.
                        flashCardsRepository.insertFlashcards(FlashcardUtil.convertFlashCardObject(flashcard));
                        questionFlashCardCountRepository.updateQuestionTotalCountOnInsert(contentId, 1);
                    } else if (flashcardEvent == QbankEnums.FlashcardEvent.UPDATE_FLASHCARD) {
                        // UNMARK is stored as a null color id; any other mark is stored as its
                        // color id.
                        Integer markFlashcardColorID = (flashcard.getMarkFlashcardColors().get() == QbankEnums.MarkFlashcardColors.UNMARK) ? null : flashcard.getMarkFlashcardColors().get().getMarkColorId();
                        // Stores the card's texts, tags, color, and its deck's id, name and color
                        // in one call.
                        flashCardsRepository.updateFlashcardData(flashcard.getFlashcardId().get(),
                                flashcard.getFrontText().get(), flashcard.getBackText().get(), flashcard.getTags().get(), markFlashcardColorID, flashcard.getDeck().get().getDeckId().get(), flashcard.getDeck().get().getDeckName().get(), flashcard.getDeck().get().getDeckColor().get());

                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }


            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Void flashcardDb) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure and success send the same events, so the observer cannot tell
                        // them apart.
                        loading.set(false);
                        if (flashcardEvent == QbankEnums.FlashcardEvent.UPDATE_FLASHCARD) {
                            doneUpdateEvent.postValue(false);
                        } else {
                            doneSaveEvent.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        if (flashcardEvent == QbankEnums.FlashcardEvent.UPDATE_FLASHCARD) {
                            // Posts false even when the card's deck changed, unlike the non-test
                            // path in updateFlashCard.
                            doneUpdateEvent.postValue(false);
                        } else {
                            doneSaveEvent.call();
                        }
                    }
                });
    }


}
