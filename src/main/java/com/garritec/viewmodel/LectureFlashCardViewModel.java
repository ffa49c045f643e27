/*
 * Loads a lecture's flashcards from the server, writes its decks, cards and per-content card
 * counts into the local database on an io thread, and loads canned study decks. The UI learns of
 * results through single-fire events and the inherited exception and isLoading state.
 * isGetContentFlashCardServiceRequired raises an event when no count row exists for a content id,
 * and a listener can answer it with getContentFlashCards. checkAndClearFlashcardTables empties all
 * three tables when any count rows exist. resetStudyDeckFlashcards reloads the study deck through
 * getFlashCardStudyDecks once the server reset completes. Each subscription overwrites the one
 * inherited disposable field, so only the latest is held.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.garritec.bean.DeckDb;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.GetTestFlashCards;
import com.garritec.bean.Lecture;
import com.garritec.bean.Notebook;
import com.garritec.bean.QuestionFlashCardCount;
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
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LectureFlashCardViewModel extends BaseViewModel {

    private final FlashCardsRepository flashCardsRepository;
    private final DecksRepository decksRepository;
    private final QuestionFlashCardCountRepository questionFlashCardCountRepository;
    public DivisionNamesList flashcardDivisionNames;
    public Flashcard savedFlashcard;
    public int selectedDeckPosition;
    public boolean isNoteListViewCollapsed;
    public Notebook savedNotebook;
    public String notebookHtmlToAdd;
    public String oldSelectedNotebookId;
    /**
     * Fired when no count row exists yet for a content id, so the cards have to be fetched from
     * the server.
     */
    public SingleLiveEvent<Void> getContentFlashCardsCallInitialized = new SingleLiveEvent<>();
    /**
     * Fired only after decks, cards and counts from a content fetch are all written to the
     * database.
     */
    public SingleLiveEvent<Void> getFlashCardsListSuccessEvent = new SingleLiveEvent<>();
    /**
     * Carries the isFromReset flag, so an observer can tell a reload after a reset from an
     * ordinary load.
     */
    public SingleLiveEvent<Boolean> getStudyDeckFlashCardsSuccessful = new SingleLiveEvent<>();
    // Get deck data
    public List<Deck> deckList = new ArrayList<>();
    /**
     * An observable list, so data-bound views see the clear and addAll done when a study deck
     * loads.
     */
    public ObservableList<Flashcard> flashcards = new ObservableArrayList<>();
    public Deck currentStudyDeck;
    /**
     * Set only when a clear of all three tables completes; it is not set when
     * checkAndClearFlashcardTables finds no counts and skips the clear.
     */
    public boolean isDBCleared;
    public boolean isInitialFlashCardCallDone = false;
    /**
     * Guards getFlashCardStudyDecks against overlapping requests; doFinally resets it when the
     * request ends.
     */
    private final AtomicBoolean isGetFlashCardStudyDecksInProgress = new AtomicBoolean(false);
    public int totalFlashcardCount = 0;
    /**
     * The application context, used for the network checks.
     */
    private final Context context;

    public LectureFlashCardViewModel(Application application) {
        super(application);
        flashCardsRepository = new FlashCardsRepository(application);
        decksRepository = new DecksRepository(application);
        questionFlashCardCountRepository = new QuestionFlashCardCountRepository(application);
        context = application.getApplicationContext();
    }

    /**
     * Passes the ApiService only to the flashcard and deck repositories; the count repository is
     * used only for database work here.
     */
    public void initializeApiService(ApiService apiService) {
        flashCardsRepository.initializeApiService(apiService);
        decksRepository.initializeApiService(apiService);
    }

    private void clearFlashCardTables() {
        // Deletes cards, then decks, then counts on an io thread. The source never emits an item,
        // so only onError or onComplete follows.
        Observable.create(emitter -> {
            try {
                flashCardsRepository.deleteAllFlashCards();
                decksRepository.deleteAllDecks();
                questionFlashCardCountRepository.deleteAllQuestionFlashCardCounts();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cause is dropped and the user gets a generic message.
                        exception.setValue(ExceptionHandler.handleException(new CustomException("Unable to load Flashcards.", "Flashcards")));
                    }

                    @Override
                    public void onComplete() {
                        isDBCleared = true;
                    }
                });
    }

    public void getContentFlashCards(String contentIds, int courseContentTypeId) {

        flashCardsRepository.getContentFlashCards(contentIds, courseContentTypeId).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTestFlashCards>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // When offline, the error is shown and the subscription is disposed at
                        // once, so no result or error reaches the callbacks below.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(GetTestFlashCards getTestFlashCards) {
                        // contentIds is passed on as the comma-separated list that insertDecksInDb
                        // splits to build count rows.
                        isInitialFlashCardCallDone = true;
                        insertDecks(getTestFlashCards, contentIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // An error shown to the user only comes from an exception that
                            // validateResponse throws, which is mapped and posted to exception.
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs the database writes on an io thread and fires getFlashCardsListSuccessEvent on the main
     * thread when they finish. Any exception from insertDecksInDb becomes the generic error
     * message, even if some rows were already written.
     */
    private void insertDecks(final GetTestFlashCards getTestFlashCards, final String contentId) {
        Observable.create(emitter -> {
            try {
                insertDecksInDb(getTestFlashCards, contentId);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                disposable = d;
                }

                @Override
                public void onNext(Object o) {

                }

                @Override
                public void onError(Throwable e) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Unable to load Flashcards.", "Flashcards")));
                }

                @Override
                public void onComplete() {
                    getFlashCardsListSuccessEvent.call();
                }
            });
    }

    /**
     * Runs on an io thread. deckList is changed through a task scheduled on the main thread,
     * because the UI reads it there, while the database insert happens at once on this thread.
     */
    private void insertDecksInDb(GetTestFlashCards getTestFlashCards, String contentId) {
    if (!getTestFlashCards.getDeckList().isEmpty()) {
            for (DeckDb deckDb : getTestFlashCards.getDeckList()) {
                Deck deck = FlashcardUtil.convertDeckDbToDeckObject(deckDb);
                AndroidSchedulers.mainThread().scheduleDirect(() -> deckList.add(deck));
                decksRepository.insertDeck(deckDb);
            }
        }

    if (!getTestFlashCards.getFlashCardsList().isEmpty()) {

            for (FlashcardDb flashcardDb : getTestFlashCards.getFlashCardsList()) {
                // Converts the card's media to string form before the card is stored.
                FlashcardUtil.convertFlashcardMediaObjectToString(flashcardDb);
                flashCardsRepository.insertFlashcards(flashcardDb);
           }
        }

        // Writes one count row for each id in the list, even when it has no cards. Example:
        // contentId "12,15" with cards for contents 12, 12 and 15 gives counts 2 and 1; "12,20"
        // with the same cards writes 2 for 12 and 0 for 20. A part that does not parse as an int,
        // such as " 15", makes Integer.parseInt throw. Cards and decks are already stored at that
        // point.
        for (String cId : contentId.split(",")) {
            int flashCardCount = 0;
            for (FlashcardDb flashcard : getTestFlashCards.getFlashCardsList()) {
                if (String.valueOf(flashcard.getContentId()).equals(cId))
                    flashCardCount++;
            }
            QuestionFlashCardCount qfc = new QuestionFlashCardCount(Integer.parseInt(cId), flashCardCount, flashCardCount, 0, 0,
                    0, 0, false);
            questionFlashCardCountRepository.insertFlashcardCount(qfc);
        }
    }

    // Get decks from DB
    public void getDecksFromDb() {
        disposable = decksRepository.getDecks().
                subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deckDbs -> {
                    deckList.clear();
                    deckList.addAll(FlashcardUtil.convertDeckObject(deckDbs));
                }, Throwable::printStackTrace);
    }

    /**
     * Clears all three tables only when the count query returns more than zero; otherwise nothing
     * happens and isDBCleared is left as it was.
     */
    public void checkAndClearFlashcardTables() {
        disposable = questionFlashCardCountRepository.getFlashcardCounts()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (count > 0) {
                        clearFlashCardTables();
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Builds an unsaved card with id 0 for the given lecture. The lecture's super-division,
     * sub-division and level-3 division fill the subject, system and topic ids, and the content
     * type is always lecture.
     */
    public Flashcard getAddFlashcard(Lecture lecture, int subscriptionId) {
        Flashcard addFlashcard = new Flashcard();
        addFlashcard.setFlashcardId(0);
        addFlashcard.setSectionId(lecture.getSectionId());
        addFlashcard.setSubjectId(lecture.getSuperDivisionId());
        addFlashcard.setSystemId(lecture.getSubDivisionId());
        addFlashcard.setTopicId(lecture.getLevel3DivisionId());
        addFlashcard.setSubscriptionId(subscriptionId);
        addFlashcard.setContentId(lecture.getLectureId());
        addFlashcard.setContentTypeId(QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId());
        return addFlashcard;
    }

    /**
     * Fires getContentFlashCardsCallInitialized only when no count row exists for contentId. A row
     * with a count of 0 still counts as present.
     */
    public void isGetContentFlashCardServiceRequired(int contentId) {
        disposable = questionFlashCardCountRepository.doesQuestionFlashcardCountExist(contentId)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doesQuestionFlashcardCountExist -> {
                    if (!doesQuestionFlashcardCountExist) {
                        getContentFlashCardsCallInitialized.call();
                    }
                }, e -> {
                    e.printStackTrace();
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Unable to load Flashcards.", "Flashcards")));
                });
    }

    public void getFlashCardStudyDecks(int qbankId, int deckId, boolean isFromReset) {
        // A second call while a request is running returns here without touching isLoading or
        // raising any event.
        if (isGetFlashCardStudyDecksInProgress.get()) return;
        isLoading.set(true);
        isGetFlashCardStudyDecksInProgress.set(true);
        decksRepository.getStudyDecks(QbankEnums.DeckTypes.Canned_Decks.getDeckTypeId(), qbankId, deckId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isGetFlashCardStudyDecksInProgress.set(false))
                .subscribe(new Observer<List<DecksBySubscription>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<DecksBySubscription> response) {
                        // Only the first subscription and its first deck are used. If that deck
                        // has no cards, flashcards keeps its previous content while
                        // currentStudyDeck is still replaced.
                        if (response != null && !response.isEmpty()) {
                            DecksBySubscription decksBySubscription = response.get(0);
                            if (decksBySubscription != null && !CommonUtils.isNullOrEmpty(decksBySubscription.getDeckList())) {
                                currentStudyDeck = FlashcardUtil.convertDeckDbToDeckObject(decksBySubscription.getDeckList().get(0));
                                if (!CommonUtils.isNullOrEmpty(currentStudyDeck.getFlashcardList())) {
                                    flashcards.clear();
                                    flashcards.addAll(currentStudyDeck.getFlashcardList());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.postValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // onComplete fires even when the response held no usable deck, so this
                        // event does not prove that flashcards changed.
                        getStudyDeckFlashCardsSuccessful.setValue(isFromReset);
                    }
                });
    }

    /**
     * Resets the canned study deck on the server, then reloads it with isFromReset true. If a
     * study-deck load is already running, the guard skips that reload and
     * getStudyDeckFlashCardsSuccessful is not fired for the reset.
     */
    public void resetStudyDeckFlashcards(int qbankId, int subscriptionId, int deckId) {
        isLoading.set(true);
        decksRepository.resetStudyDeck(qbankId, QbankEnums.DeckTypes.Canned_Decks.getDeckTypeId(), subscriptionId, deckId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // isLoading is cleared before the error is mapped, so the loading state
                        // ends on any failure, whether or not validateResponse throws.
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.postValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        getFlashCardStudyDecks(qbankId, deckId, true);
                    }
                });
    }

}
