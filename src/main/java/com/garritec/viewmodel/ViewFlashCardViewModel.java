/*
 * Backs a flashcard viewing and study screen. Mark, delete, suspend, bury, reschedule and
 * study-answer requests go through FlashCardsRepository on the io scheduler, their results are
 * applied to flashCardList on the main thread, and outcomes are reported through the
 * SingleLiveEvent fields and the loading flag. In test mode updateDb also writes each change to
 * the local store, and a delete adjusts question counts keyed by the contentId and topicId given
 * to initialize. A study answer runs in a fixed order: calculateStudyFlashcardInterval fills
 * flashcardStudyInterval from the deck settings, computeStudyCounts turns a button press into
 * count deltas and saves them, and updateStudyFlashcardDetails applies the deltas to
 * currentDeckInStudy and queues the card before the next one is picked. Every subscription stores
 * its Disposable in one shared field, which onCleared disposes.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.garritec.bean.DeckSettings;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.FlashcardStudyCounts;
import com.garritec.bean.FlashcardStudyInterval;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.FlashCardsRepository;
import com.garritec.repositories.QuestionFlashCardCountRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/**
 * Each request chain ends in observeOn(AndroidSchedulers.mainThread()), so fields written in
 * onNext, onError and onComplete are changed on the main thread. The only cross-thread guard is
 * the save flag.
 */
public class ViewFlashCardViewModel extends BaseViewModel {

    /**
     * Set true while a reschedule or a study save is running, and cleared on each of their
     * completion, error and offline paths. The other requests leave it untouched.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);
    private FlashCardsRepository flashCardsRepository;
    private QuestionFlashCardCountRepository questionFlashCardCountRepository;
    /**
     * Each subscribe overwrites this reference, so it holds the Disposable of the most recent
     * request. That is the one onCleared disposes.
     */
    private Disposable disposable;
    private Context context;

    public boolean isFromLecture = false;
    public Snackbar snackBar = null;
    public SingleLiveEvent<Void> editFlashcardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> intendToDeleteFlashcardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deletedFlashCardEvent = new SingleLiveEvent<>();
    /**
     * Carries the card that was suspended or buried. The event field, set just before the value is
     * published, tells which of the two it was.
     */
    public SingleLiveEvent<Flashcard> buryOrSuspendFlashCardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> rescheduleFlashCardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> saveStudyFlashCardSuccessfullEvent = new SingleLiveEvent<>();
    /**
     * Carries an index into flashCardList for a card taken back out of studyFlashcardMap. The
     * event below fires instead when no queued card applies.
     */
    public SingleLiveEvent<Integer> getNextFlashcardInStudyMapEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getNextFlashcardInOriginalListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> unSuspendEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> deckSettingsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateFlashcardInBrowseEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Flashcard> startFeedbackPopupFromSelectedFlashcardEvent = new SingleLiveEvent<>();

    public int colorMode = QbankEnums.FlashcardColorMode.WHITE.getColorModeId();
    public ObservableBoolean isShowStudyFcAnswer = new ObservableBoolean();

    public boolean isFlashcardQuizFromLectures;
    public ObservableList<Flashcard> flashCardList;
    /**
     * Position of the current card in flashCardList. getFlashcardPosition compares it with the
     * last index to choose how the next queued card is picked.
     */
    public int flashcardPos;
    /**
     * Maps flashcard id to study time and is filled by setStudyFlashcardMap only when that time is
     * above zero. LinkedHashMap keeps insertion order, which getFlashcardPosition relies on when
     * it scans for the first entry whose time is zero.
     */
    public Map<Integer, Long> studyFlashcardMap = new LinkedHashMap<>();

    public boolean isTablet = false;
    /**
     * Sent with each study save and in the task update request; resetTime sets it back to 0.
     */
    public long timeSpent;
    public ObservableField<String> timer = new ObservableField<>();
    public boolean isStudyMode;
    public boolean isTestMode;
    public int deckTypeId;
    public int qbankId;
    private Flashcard currentFlashcardInStudy;
    public Deck currentDeckInStudy;
    /**
     * Holds the deltas and next state from the latest computeStudyCounts call. saveStudyFlashCard
     * sends this object and updateStudyFlashcardDetails applies it, so both read the same values.
     */
    private FlashcardStudyCounts flashcardStudyCounts;
    /**
     * Holds the button intervals for the current card, filled by calculateStudyFlashcardInterval.
     * computeStudyCounts reads it without a null check, so that method has to run first.
     */
    public FlashcardStudyInterval flashcardStudyInterval;
    public long answerTime;
    public ObservableBoolean isTimerStopped = new ObservableBoolean();
    /**
     * Blocks a second save while one is running. computeStudyCounts and saveStudyFlashCard both
     * return early while it is true, and doFinally clears it.
     */
    private final AtomicBoolean isSaveStudyCardInProgress = new AtomicBoolean(false);
    /**
     * Tells observers of buryOrSuspendFlashCardEvent whether the published card was buried or
     * suspended.
     */
    public QbankEnums.FlashcardEvent event;
    private List<DeckWithFlashCards> deckWithFlashCardsList;
    private int contentId;
    private int topicId;
    /**
     * These tags are passed to updateDb and updateFlashcardInBrowse. They are compile-time
     * constants, which lets updateDb use them as switch case labels.
     */
    private static final String UNSUSPEND = "Unsuspend";
    private static final String SUSPEND = "Suspend";
    private static final String RESCHEDULE = "Reschedule";
    private static final String DELETE = "Delete";
    private static final String MARK = "Mark";
    /**
     * A value of zero or below makes getUpdateStudyTaskRequest return null, so no task update is
     * sent with the study save.
     */
    public int subscriptionTaskUniqueId;
    public boolean isFlashcardQuizFromLeftNav;

    /**
     * Keeps the application context rather than an activity for the network checks, and builds
     * both repositories from the application.
     */
    public ViewFlashCardViewModel(Application application) {
        super(application);
        this.context = application.getApplicationContext();
        flashCardsRepository = new FlashCardsRepository(application);
        questionFlashCardCountRepository = new QuestionFlashCardCountRepository(application);
    }

    /**
     * Hands the service to the repository that every request method below calls.
     */
    public void setApiService(ApiService apiService) {
        this.flashCardsRepository.initializeApiService(apiService);
    }

    /**
     * Disposes the stored subscription only if it is still active; the isDisposed check avoids
     * disposing it twice.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Maps four event kinds to their SingleLiveEvent. A null event and every other kind, including
     * the bury and suspend events, are ignored.
     */
    public void loadEvent(QbankEnums.FlashcardEvent event) {
        if (event != null) {
            switch (event) {
                case EDIT_FLASHCARD:
                    editFlashcardEvent.call();
                    break;
                case FLASHCARD_DELETED:
                    deletedFlashCardEvent.call();
                    break;
                case INTEND_TO_DELETE_FLASHCARD:
                    intendToDeleteFlashcardEvent.call();
                    break;
                case DECK_SETTINGS:
                    deckSettingsEvent.call();
                    break;
            }
        }
    }

    /**
     * Sends a mark colour to the server and updates the card locally on success. The UNMARK id is
     * sent as null, so clearing a mark and setting a colour share one call. User decks are marked
     * by subscription id; canned decks are marked by deck id instead.
     */
    public void updateMarkUnmark(final int pos, boolean isUserDeckSelected, final int color) {
        Completable networkCall;
        if (isUserDeckSelected) {
            networkCall = flashCardsRepository.updateMarkFlashCard(flashCardList.get(pos).getFlashcardId().get(),
                    color == QbankEnums.MarkFlashcardColors.UNMARK.getMarkColorId() ? null : color,
                    flashCardList.get(pos).getSubscriptionId());
        } else {
            networkCall = flashCardsRepository.updateMarkCannedFlashCard(flashCardList.get(pos).getFlashcardId().get(),
                    flashCardList.get(pos).getDeck().get().getDeckId().get(), color == QbankEnums.MarkFlashcardColors.UNMARK.getMarkColorId() ? null : color);
        }
        // Nothing in the list changes until onComplete, so a failed request leaves the old colour
        // in place.
        networkCall.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes to validateResponse first. Only an exception it throws is
                        // mapped by ExceptionHandler and posted to the exception event.
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exceptionType = ExceptionHandler.handleException(ex);
                            exception.setValue(exceptionType);
                        }
                    }

                    @Override
                    public void onComplete() {
                        flashCardList.get(pos).setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.getMarkColor(color));
                        // A custom study deck gets a UI event instead of the in-memory mirror.
                        // Other decks have the new colour copied into deckWithFlashCardsList.
                        if (currentDeckInStudy != null && currentDeckInStudy.isCustomStudyDeck()) {
                            updateFlashcardInBrowseEvent.call();
                        } else {
                            updateFlashcardInBrowse(MARK, flashCardList.get(pos));
                        }
                        // The colour is written locally only in test mode; in any other mode
                        // updateDb does nothing.
                        updateDb(MARK, flashCardList.get(pos));
                    }
                });
    }

    /**
     * Deletes the card on the server. With showAllCardsSelectedInFilter the card stays in the
     * list, flagged as deleted, so the positions of the other cards don't shift; otherwise the
     * card is removed.
     */
    public void deleteFlashCard(final int pos, boolean showAllCardsSelectedInFilter) {
        flashCardsRepository.deleteFlashCard(flashCardList.get(pos).getFlashcardId().get(),
                flashCardList.get(pos).getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // An offline device gets the connection error at once, and the request is
                        // disposed, so neither onError nor onComplete runs.
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exceptionType = ExceptionHandler.handleException(ex);
                            exception.setValue(exceptionType);
                        }
                    }

                    @Override
                    public void onComplete() {
                        Flashcard currentFLashcard = flashCardList.get(pos);
                        if (showAllCardsSelectedInFilter) {
                            currentFLashcard.setIsDeleted(true);
                        } else {
                            flashCardList.remove(currentFLashcard);
                        }
                        // In test mode the deleted event waits until the local delete and the
                        // count update finish; in any other mode it fires here.
                        if (isTestMode) {
                            updateDb(DELETE, currentFLashcard);
                        } else {
                            loadEvent(QbankEnums.FlashcardEvent.FLASHCARD_DELETED);
                        }
                    }
                });
    }

    /**
     * When tobeBuried is true the card is suspended: its study copy is marked suspended and the
     * card is published. When false the card returns to NEW in the list and, in test mode, in the
     * local store.
     */
    public void suspendUnsuspendFlashCard(final int pos, final boolean tobeBuried) {
        Flashcard fc = flashCardList.get(pos);
        flashCardsRepository.suspendUnsuspendFlashcard(fc.getSubscriptionId(), fc.getFlashcardId().get(), fc.getDeck().get().getDeckId().get(), tobeBuried, deckTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exceptionType = ExceptionHandler.handleException(ex);
                            exception.setValue(exceptionType);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (tobeBuried) {
                            // The event kind is set before the card is published, so observers
                            // read SUSPEND_FLASHCARD when the value arrives.
                            event = QbankEnums.FlashcardEvent.SUSPEND_FLASHCARD;
                            updateFlashcardInBrowse(SUSPEND, flashCardList.get(pos));
                            buryOrSuspendFlashCardEvent.setValue(flashCardList.get(pos));
                        } else {
                            flashCardList.get(pos).setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.NEW);
                            unSuspendEvent.call();
                            updateDb(UNSUSPEND, flashCardList.get(pos));
                        }
                    }
                });
    }

    /*
     * In study mode, mirrors a suspend or mark change onto the same flashcard in deckWithFlashCardsList
     * */
    private void updateFlashcardInBrowse(String type, Flashcard currentFlashcard) {
        // Runs only in study mode with a non-empty deck list. It finds the deck by id, then the
        // card by id, changes the first match and leaves both loops. Any type other than SUSPEND
        // copies the mark colour.
        if (isStudyMode && !CommonUtils.isNullOrEmpty(deckWithFlashCardsList)) {
            for (DeckWithFlashCards deckWithFlashCards : deckWithFlashCardsList) {
                if (deckWithFlashCards.getDeck().get() != null && deckWithFlashCards.getDeck().get().getDeckId().get() == currentFlashcard.getDeck().get().getDeckId().get()) {
                    for (Flashcard flashcard : deckWithFlashCards.getFlashcardList()) {
                        if (flashcard.getFlashcardId().get() == currentFlashcard.getFlashcardId().get()) {
                            if (type.equals(SUSPEND)) {
                                flashcard.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.SUSPEND);
                            } else {
                                flashcard.setMarkFlashcardColors(currentFlashcard.getMarkFlashcardColors().get());
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Buries the card on the server. Unlike suspend, it changes no local status and no study copy;
     * it only publishes the card with event BURY_FLASHCARD.
     */
    public void buryFlashcard(final int pos) {
        Flashcard flashcard = this.flashCardList.get(pos);
        flashCardsRepository.buryFlashcard(flashcard.getFlashcardId().get(), flashcard.getDeck().get().getDeckId().get(), deckTypeId, flashcard.getSubscriptionId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            exception.setValue(ExceptionHandler.handleException(ex));
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Set before setValue so observers of buryOrSuspendFlashCardEvent read
                        // BURY_FLASHCARD.
                        event = QbankEnums.FlashcardEvent.BURY_FLASHCARD;
                        buryOrSuspendFlashCardEvent.setValue(flashCardList.get(pos));
                    }
                });
    }

    /**
     * Mirrors a change into the local store, and only in test mode. The work runs on the io
     * scheduler and emits no items, just completion. Errors are printed and otherwise dropped.
     * Only DELETE has a follow-up: the deleted event fires once the store is updated.
     */
    private void updateDb(final String type, final Flashcard flashcard) {
        if (isTestMode) {
            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> e) throws Exception {
                    try {
                        switch (type) {
                            case MARK:
                                // UNMARK is stored as null, the same way updateMarkUnmark sends it
                                // to the server.
                                Integer color = flashcard.getMarkFlashcardColors().get() == QbankEnums.MarkFlashcardColors.UNMARK ? null : flashcard.getMarkFlashcardColors().get().getMarkColorId();
                                flashCardsRepository.updateIsMarked(flashcard.getFlashcardId().get(), color);
                                break;

                            case DELETE:
                                flashCardsRepository.deleteFlashcard(flashcard.getFlashcardId().get());
                                // The delete also lowers the matching question count, chosen by
                                // comparing the card's content and topic with those passed to
                                // initialize.
                                updateCountInDbBasedOnFlashcardCategory(flashcard.getContentId(), flashcard.getTopicId());
                                break;

                            case UNSUSPEND:
                                flashCardsRepository.updateStudyStatusId(flashcard.getFlashcardId().get(), QbankEnums.FlashcardStudyStatusIdEnums.NEW.getStatusTypeId());
                                break;

                            case RESCHEDULE:
                                flashCardsRepository.updateStudyDueDate(flashcard.getFlashcardId().get(), flashcard.getStudyDueDate());
                                break;
                        }
                        e.onComplete();
                    } catch (Exception ex) {
                        e.onError(ex);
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
                        public void onNext(Void aVoid) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                            if (type.equals(DELETE)) {
                                loadEvent(QbankEnums.FlashcardEvent.FLASHCARD_DELETED);
                            }
                        }
                    });
        }
    }

    /**
     * Picks one count bucket, checked in this order: same content as this screen, else same topic,
     * else other. Each bucket is updated for this.contentId with an amount of 1. Example: with
     * contentId 5 and topicId 9 set here, a card with content 7 and topic 9 updates the related
     * count.
     */
    private void updateCountInDbBasedOnFlashcardCategory(int contentId, int topicId) {
        if (contentId == this.contentId) {
            questionFlashCardCountRepository.updateQuestionCountOnDelete(this.contentId, 1);
        } else if (topicId == this.topicId) {
            questionFlashCardCountRepository.updateRelatedToTalCountOnDelete(this.contentId, 1);
        } else {
            questionFlashCardCountRepository.updateOtherTotalCountOnDelete(this.contentId, 1);
        }
    }

    /**
     * loading stays set until onError or onComplete. An offline dispose skips both, so loading is
     * cleared on that path before the dispose.
     */
    public void rescheduleFlashcard(final int pos, int rescheduleTypeId, Integer dateSelectedOption) {
        loading.set(true);
        Flashcard fc = flashCardList.get(pos);
        flashCardsRepository.rescheduleStudyFlashCard(fc.getSubscriptionId(),
                fc.getFlashcardId().get(),
                fc.getDeck().get().getDeckId().get(),
                rescheduleTypeId, dateSelectedOption, deckTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlashcardDb>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    // Each emitted record carries the server's new due date. It is copied to the
                    // card and, in test mode, to the local store before onComplete fires the
                    // reschedule event.
                    @Override
                    public void onNext(FlashcardDb flashcardDb) {
                        Flashcard currentFlashcard = flashCardList.get(pos);
                        currentFlashcard.setStudyDueDate(flashcardDb.getStudyDueDate());
                        updateDb(RESCHEDULE, currentFlashcard);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exceptionType = ExceptionHandler.handleException(ex);
                            exception.setValue(exceptionType);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        rescheduleFlashCardEvent.call();
                    }
                });
    }

    /**
     * Turns a button press on the card into count deltas for the deck, plus the card's next
     * status, step and requeue time, then saves them. The call is ignored while a save is running,
     * so a quick second tap is dropped. The study time is the button interval times 60000; for
     * example, an interval of 10 gives 600000.
     */
    public void computeStudyCounts(Flashcard flashcard, String buttonClickType) {
        if (isSaveStudyCardInProgress.get()) return;
        currentFlashcardInStudy = flashcard;
        int stepCount = flashcard.getStudyStepCount();
        // One counts object is reused across answers and cleared on each call.
        if (flashcardStudyCounts == null) {
            flashcardStudyCounts = new FlashcardStudyCounts();
        } else {
            flashcardStudyCounts.clear();
        }

        //NEW -> - 1
        if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.NEW.getStatusTypeId()) {
            // The learning count tracks remaining learning steps: a card at step 1 counts for 2
            // and a card at step 2 counts for 1. So AGAIN on a new card adds 2 and GOOD adds 1.
            // EASY moves the card straight to REVIEW and sets no learning count or study time
            // here.
            flashcardStudyCounts.setNewCount(-1);
            switch (buttonClickType) {
                case "AGAIN":
                    // stepCount=1
                    flashcardStudyCounts.setLearningCount(2);
                    flashcardStudyCounts.setStudyStepCount(1);
                    flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.LEARNING);
                    flashcardStudyCounts.setStudyTime(flashcardStudyInterval.getAgain() * 60000);
                    break;
                case "GOOD":
                    // stepCount=2
                    flashcardStudyCounts.setLearningCount(1);
                    flashcardStudyCounts.setStudyStepCount(2);
                    flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.LEARNING);
                    flashcardStudyCounts.setStudyTime(flashcardStudyInterval.getGood() * 60000);
                    break;
                case "EASY":
                    flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.REVIEW);
                    break;
            }
        }
        else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING.getStatusTypeId()) {
            // For a learning card, AGAIN sends it back to step 1; from step 2 that adds 1 to the
            // learning count, and from step 1 it adds nothing. GOOD removes one step, and at step
            // 2 that graduates the card to REVIEW. EASY graduates it at once, removing the steps
            // still counted: 2 from step 1, 1 otherwise.
            switch (buttonClickType) {
                case "AGAIN":
                    flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.LEARNING);
                    if (stepCount == 1) {
                        flashcardStudyCounts.setStudyStepCount(1);
                    } else {
                        flashcardStudyCounts.setLearningCount(1);
                        flashcardStudyCounts.setStudyStepCount(1);
                    }
                    flashcardStudyCounts.setStudyTime(flashcardStudyInterval.getAgain() * 60000);
                    break;
                case "GOOD":
                    flashcardStudyCounts.setLearningCount(-1);
                    // stepCount=1
                    if (stepCount == 1) {
                        flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.LEARNING);
                        flashcardStudyCounts.setStudyStepCount(2);
                        flashcardStudyCounts.setStudyTime(flashcardStudyInterval.getGood() * 60000);
                    } else {
                        // stepCount=2
                        flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.REVIEW);
                    }
                    break;
                case "EASY":
                    flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.REVIEW);
                    //stepCount = 1
                    if (stepCount == 1) {
                        flashcardStudyCounts.setLearningCount(-2);
                    } else {
                        //stepCount=2
                        flashcardStudyCounts.setLearningCount(-1);
                    }
                    break;
            }
        } else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.REVIEW.getStatusTypeId()) {
            //REVIEW -> - 1, on AGAIN LEARNING -> + 1
            flashcardStudyCounts.setReviewCount(-1);
            // AGAIN on a review card makes it RELEARNING at step 2, counting one learning step.
            // Any other button keeps it in REVIEW with no requeue time.
            if (buttonClickType.equals("AGAIN")) {
                flashcardStudyCounts.setLearningCount(1);
                flashcardStudyCounts.setStudyStepCount(2);
                flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING);
                flashcardStudyCounts.setStudyTime(flashcardStudyInterval.getAgain() * 60000);
            } else {
                flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.REVIEW);
            }

        } else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING.getStatusTypeId()) {
            //on GOOD LEARNING -> - 1
            if (buttonClickType.equals("GOOD")) {
                // GOOD returns a relearning card to REVIEW and drops its one learning step. Any
                // other button keeps it relearning and requeues it after the AGAIN interval.
                flashcardStudyCounts.setLearningCount(-1);
                flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.REVIEW);
            } else {
                flashcardStudyCounts.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING);
                flashcardStudyCounts.setStudyTime(flashcardStudyInterval.getAgain() * 60000);
            }
        }

        if (currentFlashcardInStudy != null) {
            // The interval sent with the save is the one for the pressed button. HARD is set only
            // by the REVIEW branch of calculateStudyFlashcardInterval, and an unknown button sends
            // 0.
            int buttonInterval = 0;
            switch (buttonClickType) {
                case "AGAIN":
                    buttonInterval = flashcardStudyInterval.getAgain();
                    break;
                case "GOOD":
                    buttonInterval = flashcardStudyInterval.getGood();
                    break;
                case "EASY":
                    buttonInterval = flashcardStudyInterval.getEasy();
                    break;
                case "HARD":
                    buttonInterval = flashcardStudyInterval.getHard();
                    break;

            }
            saveStudyFlashCard(buttonInterval);
        }
    }

    /**
     * Removes a buried or suspended card from the deck's due counts, using the same weights as the
     * study counts. NEW subtracts 1 new card; LEARNING subtracts 2 learning at step 1 and 1
     * otherwise; RELEARNING subtracts 1 learning; REVIEW subtracts 1 review. currentDeckInStudy
     * must be set first.
     */
    public void updateDueCountsBuryOrSuspend(Flashcard flashcard) {
        if (flashcard.getStudyStatusId() == QbankEnums.FlashcardStudyStatusIdEnums.NEW) {
            currentDeckInStudy.setNewCount(currentDeckInStudy.getNewCount() - 1);
        } else if (flashcard.getStudyStatusId() == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING) {
            if (flashcard.getStudyStepCount() == 1) {
                currentDeckInStudy.setLearningCount(currentDeckInStudy.getLearningCount() - 2);
            } else {
                currentDeckInStudy.setLearningCount(currentDeckInStudy.getLearningCount() - 1);
            }
        } else if (flashcard.getStudyStatusId() == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING) {
            currentDeckInStudy.setLearningCount(currentDeckInStudy.getLearningCount() - 1);
        } else if (flashcard.getStudyStatusId() == QbankEnums.FlashcardStudyStatusIdEnums.REVIEW) {
            currentDeckInStudy.setReviewCount(currentDeckInStudy.getReviewCount() - 1);
        }
    }

    /**
     * Sends the current card's counts, interval, answer time and time spent, plus the optional
     * task update, in one request. The flag is set before subscribing and cleared in doFinally,
     * which runs after completion, error or dispose, so the offline path also frees it.
     */
    private void saveStudyFlashCard(int interval) {
        if (isSaveStudyCardInProgress.get()) return;
        loading.set(true);
        isSaveStudyCardInProgress.set(true);
        flashCardsRepository.saveStudyFlashCard(currentFlashcardInStudy.getSubscriptionId(),
                deckTypeId,
                qbankId,
                currentFlashcardInStudy.getFlashcardId().get(),
                currentFlashcardInStudy.getDeck().get().getDeckId().get(),
                flashcardStudyCounts,
                interval, answerTime, timeSpent, getUpdateStudyTaskRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isSaveStudyCardInProgress.set(false))
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException exceptionType = ExceptionHandler.handleException(ex);
                            exception.setValue(exceptionType);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        saveStudyFlashCardSuccessfullEvent.call();
                    }
                });
    }

    /**
     * Returns null when there is no task id. Otherwise, for example, id 42 and timeSpent 90 give
     * {"subscriptionTaskUniqueId":42,"timeSpentInSeconds":90}.
     */
    private JsonObject getUpdateStudyTaskRequest() {
        if (subscriptionTaskUniqueId <= 0) {
            return null;
        }
        JsonObject job = new JsonObject();
        job.addProperty("subscriptionTaskUniqueId", subscriptionTaskUniqueId);
        job.addProperty("timeSpentInSeconds", timeSpent);
        return job;
    }

    /**
     * Adds the deltas from the last computeStudyCounts call to the deck totals; negative deltas
     * lower them. Example: new 20 and learning 3, with a NEW card answered GOOD (new -1, learning
     * +1), give new 19 and learning 4. Running it twice for one answer applies the deltas twice.
     */
    public void updateStudyFlashcardDetails() {
        //update the counts of the deck in study
        currentDeckInStudy.setLearningCount(currentDeckInStudy.getLearningCount() + flashcardStudyCounts.getLearningCount());
        currentDeckInStudy.setNewCount(currentDeckInStudy.getNewCount() + flashcardStudyCounts.getNewCount());
        currentDeckInStudy.setReviewCount(currentDeckInStudy.getReviewCount() + flashcardStudyCounts.getReviewCount());

        // The card takes its new step and status before it is queued, so a later
        // calculateStudyFlashcardInterval call for it sees the updated state.
        if (currentFlashcardInStudy != null) {
            currentFlashcardInStudy.setStudyStepCount(flashcardStudyCounts.getStudyStepCount());
            currentFlashcardInStudy.setStudyStatusId(flashcardStudyCounts.getStudyStatusId());
            setStudyFlashcardMap();
        }
    }

    /**
     * Queues the card only when its branch in computeStudyCounts set a study time. Either way, it
     * then moves on to the next card.
     */
    private void setStudyFlashcardMap() {
        if (flashcardStudyCounts.getStudyTime() > 0) {
            studyFlashcardMap.put(currentFlashcardInStudy.getFlashcardId().get(), flashcardStudyCounts.getStudyTime());
        }
        getNextFlashcard();
    }

    /**
     * Hides the answer, then prefers a queued card. The index event carries that card's position;
     * the other event tells the view to continue in list order.
     */
    public void getNextFlashcard() {
        isShowStudyFcAnswer.set(false);
        int index = getFlashcardPosition();
        if (index != -1) {
            getNextFlashcardInStudyMapEvent.setValue(index);
        } else {
            getNextFlashcardInOriginalListEvent.call();
        }
    }

    public void resetTime() {
        timeSpent = 0;
        answerTime = 0;
        timer.set("00:00");
        isTimerStopped.set(false);
    }

    /**
     * Before the last flashcard, takes the first queued flashcard whose study time is 0;
     * at the last flashcard, takes the queued flashcard with the smallest study time.
     * Returns its position in flashCardList, or -1 if there is none.
     */
    private int getFlashcardPosition() {
        int flashcardId = 0;
        if (!studyFlashcardMap.isEmpty()) {
            if (flashcardPos < flashCardList.size() - 1) {
                for (Map.Entry<Integer, Long> entry : studyFlashcardMap.entrySet()) {
                    //first queued flashcard with no study time
                    if (entry.getValue() == 0) {
                        flashcardId = entry.getKey();
                        break;
                    }
                }
            } else {
                // Example: with 5 cards and flashcardPos at 4, the last position, the map
                // {12=600000, 7=60000} yields card 7 through getMin.
                flashcardId = getMin();
            }
            // The entry is removed before the list search, so an id no longer in flashCardList is
            // dropped and -1 is returned. An id of 0 here means nothing was chosen.
            if (flashcardId > 0) {
                //remove used element
                studyFlashcardMap.remove(flashcardId);
                for (int index = 0; index < flashCardList.size(); index++) {
                    if (flashcardId == flashCardList.get(index).getFlashcardId().get()) {
                        return index;
                    }
                }
            }
        }
        return -1;
    }

    // Find the flashcard that having minimum value
    private int getMin() {
        // Collections.min throws on an empty set. getFlashcardPosition calls this only after
        // checking that the map isn't empty.
        Map.Entry<Integer, Long> minEntry = Collections.min(studyFlashcardMap.entrySet(), new Comparator<Map.Entry<Integer, Long>>() {
            @Override
            public int compare(Map.Entry<Integer, Long> entry1, Map.Entry<Integer, Long> entry2) {
                return entry1.getValue().compareTo(entry2.getValue());
            }
        });

        return minEntry.getKey();
    }

    /**
     * Fills the button intervals for the card from the current deck's settings, so
     * currentDeckInStudy must be set. NEW and LEARNING cards use the configured steps. At step 2
     * GOOD is the graduating interval; otherwise GOOD is the second step, so the steps list needs
     * at least two entries on that path.
     */
    public void calculateStudyFlashcardInterval(Flashcard flashcard) {
        if (flashcardStudyInterval == null) {
            flashcardStudyInterval = new FlashcardStudyInterval();
        } else {
            flashcardStudyInterval.clear();
        }

        DeckSettings deckSettings = this.currentDeckInStudy.getSettings();
        if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.NEW.getStatusTypeId() ||
                flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.LEARNING.getStatusTypeId()) {
            //step==2
            if (flashcard.getStudyStepCount() == 2) {
                flashcardStudyInterval.setAgain(deckSettings.getNewCard().getSteps().get(0));
                flashcardStudyInterval.setGood(deckSettings.getNewCard().getGraduatingInterval());
                flashcardStudyInterval.setEasy(deckSettings.getNewCard().getEasyInterval());
            } else {//step==1
                flashcardStudyInterval.setAgain(deckSettings.getNewCard().getSteps().get(0));
                flashcardStudyInterval.setGood(deckSettings.getNewCard().getSteps().get(1));
                flashcardStudyInterval.setEasy(deckSettings.getNewCard().getEasyInterval());
            }
        } else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.REVIEW.getStatusTypeId()) {
            // Settings are divided by 100 to become factors. Example: previous interval 10,
            // modifier 100, starting ease 250 and easy bonus 150 give hard ceil(10*1.2*1.0)=12,
            // good ceil(10*2.5*1.0)=25 and easy ceil(25*1.5)=38.
            double intervalModifier = deckSettings.getReviewCard().getIntervalModifier() / 100.0;
            double startingEase = deckSettings.getNewCard().getStartingEase() / 100.0;
            double easyBonus = deckSettings.getReviewCard().getEasyBonus() / 100.0;
            flashcardStudyInterval.setAgain(10);
            flashcardStudyInterval.setHard((int) Math.ceil(flashcard.getStudyPreviousInterval() * 1.2 * intervalModifier));
            int interval = (int) Math.ceil(flashcard.getStudyPreviousInterval() * startingEase * intervalModifier);
            flashcardStudyInterval.setGood(interval);
            flashcardStudyInterval.setEasy((int) Math.ceil(interval * easyBonus));
        } else if (flashcard.getStudyStatusId().getStatusTypeId() == QbankEnums.FlashcardStudyStatusIdEnums.RELEARNING.getStatusTypeId()) {
            // Relearning cards get fixed values, and HARD and EASY are not set on this path.
            flashcardStudyInterval.setAgain(10);
            flashcardStudyInterval.setGood(1);
        }
    }

    /**
     * Clears the per-session state for a new study run. flashcardStudyCounts and
     * flashcardStudyInterval are kept and cleared on their next use.
     */
    public void resetValues() {
        resetTime();
        flashcardPos = 0;
        isShowStudyFcAnswer.set(false);
        currentFlashcardInStudy = null;
        currentDeckInStudy = null;
        studyFlashcardMap.clear();
    }

    /**
     * Moves from prevPosition to the neighbouring unlocked card in the direction of
     * currentFlashcardPos. Example: with A unlocked, B locked and C unlocked, prev 0 and current 1
     * give index 0 among the two unlocked cards, so the result is C's position 2. A locked card at
     * prevPosition has index -1, so a forward move lands on the first unlocked card and a backward
     * move stays put. With no unlocked neighbour, or equal positions, prevPosition is returned
     * unchanged.
     */
    public int getUnlockedFlashCardPosition(int prevPosition, int currentFlashcardPos) {
        List<Flashcard> unlockedFlashcard = flashCardList.stream()
                .filter(flashcard -> !flashcard.isLocked().get())
                .collect(Collectors.toList());
        int index = unlockedFlashcard.indexOf(flashCardList.get(prevPosition));
        if (currentFlashcardPos > prevPosition && index < (unlockedFlashcard.size() - 1)) {
            prevPosition = flashCardList.indexOf(unlockedFlashcard.get(index + 1));
        } else if (currentFlashcardPos < prevPosition && index > 0) {
            prevPosition = flashCardList.indexOf(unlockedFlashcard.get(index - 1));
        }
        return prevPosition;
    }

    /**
     * Sets the mode, plus the content and topic ids that updateDb's count update compares against.
     * It also sets the deck list that mark and suspend changes are mirrored into.
     */
    public void initialize(boolean isTestMode, int contentId, int topicId, List<DeckWithFlashCards> deckWithFlashCardsList) {
        this.isTestMode = isTestMode;
        this.contentId = contentId;
        this.topicId = topicId;
        this.deckWithFlashCardsList = deckWithFlashCardsList;
    }
}
