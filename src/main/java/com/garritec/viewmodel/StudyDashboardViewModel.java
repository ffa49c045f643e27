/*
 * Backs a flashcard study dashboard: it loads deck groups, study statistics, deck settings and the
 * flashcards of one deck through two repositories. Each request runs on the IO scheduler and
 * reports back on the Android main thread. Results land in public observable fields and
 * single-shot events that the screen observes. Failures go through validateResponse, and anything
 * it throws is wrapped by ExceptionHandler into the exception event. init must run before any deck
 * call, and several follow-up calls chain back into getFlashCardStudyDecks, while a selection map
 * and a countdown thread hold the state for bulk moves, merges and deletes with a timed undo.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.garritec.R;
import com.garritec.bean.DeckAllSettings;
import com.garritec.bean.DeckDb;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.StudyStat;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.DecksRepository;
import com.garritec.repositories.FlashCardsRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.FlashcardUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

/**
 * Every request stores its Disposable in the inherited disposable field, so only the most recent
 * subscription is held there and an earlier one can no longer be disposed through it.
 */
public class StudyDashboardViewModel extends BaseViewModel {
    /**
     * Seconds of the undo countdown; both countDownTimerObservable and each new UndoTimerThread
     * start from this value.
     */
    private static final int UNDO_TIMER_DURATION_SECOND = 10;
    /**
     * Null until init runs, and every deck request dereferences it, so init must come first.
     */
    private DecksRepository decksRepository;

    private FlashCardsRepository flashCardsRepository;
    private Context context;
    private QbankApplication qbankApplication;

    /**
     * Sent with the deck, stats and flashcard requests; deckTypeId also decides whether canned
     * decks get the current subscription id stamped on them.
     */
    public int deckTypeId;
    public int qbankId;

    public boolean isTablet;
    /**
     * Replaced by each successful deck load; getDeckFromMainList searches it to find the instance
     * the list actually shows.
     */
    public List<DecksBySubscription> studyDeckBySubscriptions = new ArrayList<>();
    public ObservableField<StudyStat> studyStat = new ObservableField<>();
    public ObservableArrayList<DecksBySubscription> filteredDeckBySubscriptionList = new ObservableArrayList<>();
    public ObservableBoolean isSearchApplied = new ObservableBoolean(false);
    public ObservableBoolean isSortApplied = new ObservableBoolean(false);
    /**
     * resetData restores this and selectedSortBtnId to these same initial values.
     */
    public int sortDefAscDes = 2;
    public int selectedSortBtnId = R.id.last_used;
    /**
     * Created but not started by initUndoTimerThread; stopping the current timer sets this back to
     * null.
     */
    public UndoTimerThread undoTimerThread = null;
    public ObservableList<Flashcard> flashcards = new ObservableArrayList<>();
    public boolean bulkOperationInitiated;
    /**
     * Cleared together with undoTimerThread whenever the current timer stops, so it lasts only as
     * long as the undo window.
     */
    public BulkType currentBulkOp = null;
    public boolean isDataCleared;
    public boolean isStatLayoutShowing = false;
    /**
     * Both flags start true, are set false only by a successful deck or stats load, and go back to
     * true in resetData.
     */
    public boolean fetchStudyDecks = true;
    public boolean fetchStudyStats = true;
    public String searchQuery = "";
    /**
     * Deck whose flashcards getStudyDeckFlashCards loads; set by createOrRebuildCustomStudySession
     * and onCustomStudyDeckCreatedFromQuizzes, cleared by resetData.
     */
    public Deck currentDeckInStudy;
    public boolean isUserDeckSelected;
    public boolean isRebuildingDeck;

    public SingleLiveEvent<Boolean> onGetFlashcardDashboardSuccessful = new SingleLiveEvent<>();
    public SingleLiveEvent<BulkType> onGetFlashcardsAfterBulkOperation = new SingleLiveEvent<>();

    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();

    public ObservableBoolean isLoading = new ObservableBoolean();
    public ObservableBoolean showRootLayout = new ObservableBoolean(true);
    public ObservableBoolean showRootStatLayout = new ObservableBoolean(false);
    public SingleLiveEvent<Deck> updateDeckEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Deck> updateDeckCompleteEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateDeckForCustomPopupOnTablet = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> updateCustomStudyDeckEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getStudyDeckFlashCardsSuccessful = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getFlashCardStudyStatsSuccessful = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openDeckSettingsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getDeckSettingListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Deck> onResetStudyDeckClick = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> onStudyDeckReset = new SingleLiveEvent<>();
    public ObservableBoolean showMoveMergeUI = new ObservableBoolean(false);
    public ObservableInt numOfDeckSelection = new ObservableInt(0);
    public ObservableInt countDownTimerObservable = new ObservableInt(UNDO_TIMER_DURATION_SECOND);
    /**
     * Decks checked for move or merge, keyed by the subscription id they were checked under; a key
     * is removed once its list empties.
     */
    public Map<Integer, List<Deck>> tempDecksBySubscriptionMap = new HashMap<>();
    /**
     * Guards getStudyDeckFlashCards against overlapping requests; doFinally clears it on
     * completion, error or disposal.
     */
    private final AtomicBoolean isGetStudyDeckFlashcardsInProgress = new AtomicBoolean(false);

    public enum BulkType {
        Delete, UndoDelete, MoveTo, UndoMoveTo, Merge, UndoMerge
    }

    /**
     * Only the flashcard repository is built here; the deck repository waits for init, and the
     * application is kept as QbankApplication so the current subscription can be read later.
     */
    public StudyDashboardViewModel(@NonNull Application application) {
        super(application);
        flashCardsRepository = new FlashCardsRepository(application);
        context = application.getApplicationContext();
        qbankApplication = (QbankApplication) application;
    }

    /**
     * Builds a fresh DecksRepository on every call and points both repositories at the given
     * ApiService.
     */
    public void init(ApiService apiService) {
        decksRepository = new DecksRepository();
        decksRepository.initializeApiService(apiService);

        flashCardsRepository.initializeApiService(apiService);
    }

    /**
     * Loads the deck groups for deckTypeId and qbankId. On completion it fires the dashboard event
     * carrying isRebuildOrEmptyStudy, or the bulk-operation event with bulkType when that is not
     * null.
     */
    public void getFlashCardStudyDecks(final boolean isRebuildOrEmptyStudy, final BulkType bulkType) {
        isLoading.set(true);

        decksRepository.getStudyDecks(deckTypeId, qbankId, 0).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DecksBySubscription>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                // With no network the stream is disposed here, before any result arrives, and the
                // error is shown at once; the root layout is hidden as on any other failure.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    showRootLayout.set(false);
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                    isLoading.set(false);  // Hide loading circle
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(List<DecksBySubscription> decksBySubscriptionList) {
                // An empty result is treated as an error: onError is called directly to show the
                // message, and disposing afterward stops onComplete, with its success event and
                // fetchStudyDecks change, from being delivered.
                if (decksBySubscriptionList.isEmpty()) {

                    onError(new CustomException("Please create flashcards to start study mode.", "No Flashcards Created"));
                    if (disposable != null) {
                        disposable.dispose();
                    }
                } else {
                    // clear empties the previous list object before the field is pointed at the
                    // new one, so anything still holding the old reference sees it empty.
                    studyDeckBySubscriptions.clear();
                    studyDeckBySubscriptions = decksBySubscriptionList;
                    // Sorting mutates the list now held in studyDeckBySubscriptions: user decks
                    // sort by subscription, MPJE decks by state, and anything else keeps the
                    // server order; both comparators receive the current subscription id.
                    if (isUserDeckSelected) {
                        decksBySubscriptionList.sort(new ReviewSortByComparators.SubscriptionComparatorAsc(qbankApplication.getSubscription().getSubscriptionId()));
                    } else if (qbankId == QbankEnums.QBANK_ID.MPJE.getQbankId()) {
                        decksBySubscriptionList.sort(new ReviewSortByComparators.StateComparatorAsc(qbankApplication.getSubscription().getSubscriptionId()));
                    }

                    // Each group's raw deck list is converted into UI Deck objects and then set to
                    // null, so later code must read getDeckListUI.
                    for (DecksBySubscription decksBySubscription : decksBySubscriptionList) {
                        List<Deck> decks = FlashcardUtil.convertDeckObject(decksBySubscription.getDeckList());
                        // Canned decks take the current subscription id, which getDeckFromMainList
                        // and later deck requests then match on.
                        if (deckTypeId == QbankEnums.DeckTypes.Canned_Decks.getDeckTypeId()) {
                            for (Deck deck : decks) {
                                deck.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
                            }
                        }
                        decksBySubscription.setDeckListUI(decks);
                        decksBySubscription.setDeckList(null);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Any failure hides the root layout and ends a rebuild in progress; if
                // validateResponse throws, the converted exception is posted to the exception
                // event.
                showRootLayout.set(false);
                isLoading.set(false);
                if (isRebuildingDeck) {
                    isRebuildingDeck = false;
                }
                try {
                    validateResponse(e);
                } catch (Exception ex) {
                    CustomException customException = ExceptionHandler.handleException(ex);
                    exception.postValue(customException);
                }
            }

            @Override
            public void onComplete() {
                if (bulkType == null) {
                    onGetFlashcardDashboardSuccessful.setValue(isRebuildOrEmptyStudy);
                } else {
                    onGetFlashcardsAfterBulkOperation.setValue(bulkType);
                }
                showRootLayout.set(true);
                isLoading.set(false);
                // Only a successful load clears this; an error leaves it true.
                fetchStudyDecks = false;
            }
        });
    }

    public void initUndoTimerThread() {
        // Stopping a live timer that is still the current one also sets currentBulkOp to null, so
        // a caller must set currentBulkOp after this call; the replacement thread is created here
        // but not started.
        if (undoTimerThread != null && undoTimerThread.isAlive()) undoTimerThread.stopThread();
        undoTimerThread = new UndoTimerThread();
    }

    /**
     * Loads every settings preset for the deck's subscription and copies the first one named
     * Default, ignoring case, into selectedDeck. If none matches, the deck is left unchanged but
     * getDeckSettingListEvent still fires. Unlike the other requests, it makes no network check on
     * subscribe.
     */
    public void getAllDeckSettings(Deck selectedDeck) {
        isLoading.set(true);
        decksRepository.getAllDeckSettings(selectedDeck.getSubscriptionId(), deckTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<DeckAllSettings>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(List<DeckAllSettings> deckSettings) {
                for (DeckAllSettings setting : deckSettings) {
                    if (setting.getPresetName().equalsIgnoreCase("Default")) {
                        selectedDeck.setSettings(setting.getSettings());
                        selectedDeck.setSettingsPresetName(setting.getPresetName());
                        selectedDeck.setDefault(setting.isDefault());
                        selectedDeck.setStudySettingsId(setting.getStudySettingsId());
                        break;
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
                getDeckSettingListEvent.call();
            }
        });
    }

    public void getStudyDeckFlashCards() {

        // A call made while a fetch is running is dropped rather than queued, and nothing at all
        // happens while no deck is in study.
        if (isGetStudyDeckFlashcardsInProgress.get()) {
            return;
        }
        if (currentDeckInStudy != null) {
            isLoading.set(true);
            isGetStudyDeckFlashcardsInProgress.set(true); // Set flag to true
            // doFinally also runs when the stream is disposed early, as on the no-network path
            // below, so the in-progress flag cannot stay set.
            flashCardsRepository.getStudyDeckFlashCards(currentDeckInStudy.getDeckId().get(), deckTypeId, qbankId, currentDeckInStudy.getSubscriptionId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> isGetStudyDeckFlashcardsInProgress.set(false)) // Reset flag when process ends
                    .subscribe(new Observer<List<FlashcardDb>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            if (!CommonUtils.isNetworkAvailable(context)) {
                                exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                                isLoading.set(false);  // Hide loading circle
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onNext(List<FlashcardDb> flashcardDbs) {
                            // An empty list is routed to onError as a warning and then disposed,
                            // so getStudyDeckFlashCardsSuccessful does not fire and flashcards
                            // keeps its previous contents.
                            if (flashcardDbs.isEmpty()) {
                                onError(new CustomException("You have finished your study for this deck." + "There may be more cards available, but the daily limit has been reached.", "Warning!"));
                                if (disposable != null) {
                                    disposable.dispose();
                                }
                            } else {
                                // Replacing the contents in place keeps the same observable list,
                                // so bound views get change notifications instead of a new object.
                                flashcards.clear();
                                flashcards.addAll(FlashcardUtil.convertFlashCardsObject(flashcardDbs, 0));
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
                            getStudyDeckFlashCardsSuccessful.call();
                        }
                    });
        }
    }

    public void getFlashCardStudyStats() {
        isLoading.set(true);
        // The stat layout stays hidden until a load completes; after an error it remains hidden.
        showRootStatLayout.set(false);

        flashCardsRepository.getFlashCardStudyStats(deckTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<StudyStat>>() {

            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                    isLoading.set(false);  // Hide loading circle
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(List<StudyStat> flashcardStudyStatList) {
                // Only the first stat whose subscription id is 0 is kept; if none is present,
                // studyStat keeps its previous value.
                for (StudyStat fc : flashcardStudyStatList) {
                    if (fc.getSubscriptionId() == 0) {
                        studyStat.set(fc);
                        break;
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
                fetchStudyStats = false;
                isLoading.set(false);
                showRootStatLayout.set(true);
                getFlashCardStudyStatsSuccessful.call();
            }
        });
    }

    /**
     * Saves the deck on the server. On success it copies the new name and color into the matching
     * instance in studyDeckBySubscriptions, so the list shows them without a reload. It never sets
     * isLoading to true, though its error and no-network paths set it false.
     */
    public void updateCurrentDeck(Deck deck) {
        decksRepository.updateDeck(deck).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);  // Hide loading circle
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // When no matching deck exists, getDeckFromMainList returns a detached new
                        // Deck, so these setters change nothing visible; the event still carries
                        // the deck passed in.
                        Deck updateDeck = getDeckFromMainList(deck);
                        updateDeck.setDeckName(deck.getDeckName().get());
                        updateDeck.setDeckColor(deck.getDeckColor().get());
                        updateDeckCompleteEvent.postValue(deck);
                    }
                });
    }

    /**
     * Creates a TYPE_1 custom study session for the deck over numberOfDays and makes the returned
     * deck the current one. On completion a new session loads its flashcards and fires
     * updateCustomStudyDeckEvent. A rebuild instead reloads the deck list and forwards
     * isRebuildorEmptyStudy to that load's success event.
     */
    public void createOrRebuildCustomStudySession(int subscriptionId, final int deckId, final int numberOfDays,
                                                  final boolean isCreatingCustomStudySession, final boolean isRebuildorEmptyStudy) {
        isLoading.set(true);

        decksRepository.createCustomStudySession(subscriptionId, deckId, numberOfDays,
                QbankEnums.CustomStudyType.TYPE_1, deckTypeId, qbankId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeckDb>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);  // Hide loading circle
                            // isRebuildingDeck is cleared on this path and in onError, as
                            // getFlashCardStudyDecks does on its own failures.
                            isRebuildingDeck = false;
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(DeckDb deckDb) {
                        currentDeckInStudy = FlashcardUtil.convertDeckDbToDeckObject(deckDb);
                        // As in the deck list, canned decks take the current subscription id,
                        // which getStudyDeckFlashCards then sends with the request.
                        if (deckTypeId == QbankEnums.DeckTypes.Canned_Decks.getDeckTypeId()) {
                            currentDeckInStudy.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        if (isRebuildingDeck) {
                            isRebuildingDeck = false;
                        }
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);

                        if (isCreatingCustomStudySession) {
                            // currentDeckInStudy was replaced in onNext, so this fetch targets the
                            // new session deck; if a fetch is already running it is skipped, but
                            // the event below still fires.
                            getStudyDeckFlashCards();
                            updateCustomStudyDeckEvent.call();
                        } else {
                            getFlashCardStudyDecks(isRebuildorEmptyStudy, null);
                        }
                    }
                });
    }

    /**
     * Empties the session on the server, then reloads the deck list with the rebuild-or-empty flag
     * set to true.
     */
    public void emptyCustomStudySession(final int deckId, int subscriptionId) {
        isLoading.set(true);
        decksRepository.emptyCustomStudySession(deckId, deckTypeId, subscriptionId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);  // Hide loading circle
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        getFlashCardStudyDecks(true, null);
                    }
                });
    }

    public void openDeckSettings() {
        openDeckSettingsEvent.call();
    }

    /**
     * Returns the dashboard to a first-load state: search and sort at their initial values, both
     * fetch flags true so decks and stats load again, no deck in study and no move or merge
     * selection.
     */
    public void resetData() {
        bulkOperationInitiated = false;
        isDataCleared = false;
        isSearchApplied.set(false);
        isSortApplied.set(false);
        sortDefAscDes = 2;
        selectedSortBtnId = R.id.last_used;
        fetchStudyDecks = true;
        fetchStudyStats = true;
        searchQuery = "";
        currentDeckInStudy = null;
        clearMoveMergeData();
    }

    /**
     * getOrDefault plus put creates the subscription's list on first use. The count rises on every
     * call, even when the same deck is added twice, and the move or merge UI shows while the count
     * is above zero.
     */
    public void addCheckedDeck(int subscriptionId, Deck deck) {
        List<Deck> deckList = tempDecksBySubscriptionMap.getOrDefault(subscriptionId, new ArrayList<>());
        deckList.add(deck);
        tempDecksBySubscriptionMap.put(subscriptionId, deckList);
        numOfDeckSelection.set(this.numOfDeckSelection.get() + 1);
        showMoveMergeUI.set(numOfDeckSelection.get() > 0);
    }

    /**
     * The deck is removed by equals, and the key is dropped once its list empties so isDeckChecked
     * finds nothing for that subscription. The count drops on every call, whether or not a deck
     * was actually removed.
     */
    public void removeUncheckedDeck(int subscriptionId, Deck deck) {
        List<Deck> deckList = tempDecksBySubscriptionMap.get(subscriptionId);
        if (!CommonUtils.isNullOrEmpty(deckList)) {
            deckList.remove(deck);
            if (deckList.isEmpty()) {
                tempDecksBySubscriptionMap.remove(subscriptionId);
            }
        }
        numOfDeckSelection.set(this.numOfDeckSelection.get() - 1);
        showMoveMergeUI.set(numOfDeckSelection.get() > 0);
    }

    /**
     * Matches on deck id within the given subscription's list, so a different Deck object with the
     * same id counts as checked; an empty map or an unknown subscription gives false.
     */
    public boolean isDeckChecked(int deckId, int subId) {
        if (CommonUtils.isNullOrEmpty(tempDecksBySubscriptionMap)) {
            return false;
        }
        List<Deck> deckList = tempDecksBySubscriptionMap.get(subId);
        if ((CommonUtils.isNullOrEmpty(deckList))) {
            return false;
        }
        for (int i = 0; i < deckList.size(); i++) {
            Deck deck = deckList.get(i);
            if (deck.getDeckId().get() == deckId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called directly by resetData, and on the main thread by the undo timer when its countdown
     * runs out.
     */
    public void clearMoveMergeData() {
        numOfDeckSelection.set(0);
        showMoveMergeUI.set(false);
        tempDecksBySubscriptionMap.clear();
    }

    /**
     * Builds a new map with the same subscription keys, each deck list converted by FlashcardUtil;
     * the input map is only read.
     */
    public Map<Integer, List<DeckWithFlashCards>> convertTempSelectedDeckMap(Map<Integer, List<Deck>> tempSelectedDeckMap) {
        Map<Integer, List<DeckWithFlashCards>> selectedDeckWithFlashcardMap = new HashMap<>();
        tempSelectedDeckMap
                .forEach(new BiConsumer<Integer, List<Deck>>() {
                    @Override
                    public void accept(Integer subId, List<Deck> decks) {
                        selectedDeckWithFlashcardMap.put(subId, FlashcardUtil.convertDeckListToDeckWithFlashcardList(decks));
                    }
                });
        return selectedDeckWithFlashcardMap;
    }

    /**
     * Stamps each selected deck with the subscription id it is stored under, so the decks again
     * carry the subscription they were selected under.
     */
    public void updateDeckSubscriptionIdsBeforeUndo() {
        for (Integer subId : tempDecksBySubscriptionMap.keySet()) {
            for (Deck deck : tempDecksBySubscriptionMap.get(subId)) {
                deck.setSubscriptionId(subId);
            }
        }
    }

    /**
     * Searches only the first group whose subscription id matches and stops there even if the deck
     * is missing; with no match it returns a new empty Deck, never null. For a response with
     * subscription 5 and deck 12, it returns deck 12 from group 5, or the new Deck if group 5
     * lacks it.
     */
    public Deck getDeckFromMainList(Deck deckResponse) {
        Deck dec = new Deck();
        for (DecksBySubscription decksBySubscription : studyDeckBySubscriptions) {
            if (decksBySubscription.getSubscriptionId() == deckResponse.getSubscriptionId()) {

                for (Deck deck : decksBySubscription.getDeckListUI()) {
                    if (deck.getDeckId().get() == deckResponse.getDeckId().get()) {
                        dec = deck;
                        break;
                    }
                }
                break;
            }
        }
        return dec;
    }

    /**
     * Resets the deck's study progress on the server. It then reloads the deck list with the flag
     * false and posts onStudyDeckReset, which is posted while that reload is still pending.
     */
    public void resetStudyDeckFlashcards(Deck deck) {
        isLoading.set(true);
        decksRepository.resetStudyDeck(qbankId, deckTypeId, deck.getSubscriptionId(), deck.getDeckId().get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.", "Unable to reach webserver")));
                            isLoading.set(false);  // Hide loading circle
                            disposable.dispose();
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
                        getFlashCardStudyDecks(false, null);
                        onStudyDeckReset.postCall();
                    }
                });
    }

    /**
     * A null deck is ignored and leaves the deck in study as it was; otherwise it becomes the
     * current deck and its flashcards load, subject to the in-progress guard.
     */
    public void onCustomStudyDeckCreatedFromQuizzes(@Nullable Deck customStudyDeck) {
        if (customStudyDeck == null) {
            return;
        }
        currentDeckInStudy = customStudyDeck;
        getStudyDeckFlashCards();
    }

    /**
     * Counts the undo window down once a second on its own thread, publishing each value to
     * countDownTimerObservable. When the window runs out, it clears the move or merge selection on
     * the main thread.
     */
    public class UndoTimerThread extends Thread {
        private int countDownTimerSeconds = UNDO_TIMER_DURATION_SECOND;
        private final AtomicBoolean runThread = new AtomicBoolean();

        /**
         * Runs on the thread that constructs the timer, so the shown count is back at the full
         * duration before the thread starts.
         */
        UndoTimerThread() {
            countDownTimerObservable.set(UNDO_TIMER_DURATION_SECOND);
        }

        public void run() {
            // The flag is raised here rather than at construction, so the loop begins only once
            // start has been called.
            runThread.compareAndSet(false, true);
            while (runThread.get()) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    runThread.compareAndSet(true, false);
                }
                // Starting at 10, ticks one to ten publish 9 down to 0. Tick eleven finds 0, takes
                // neither branch and moves to -1. Tick twelve finds -1, stops the loop and clears
                // the selection about twelve seconds after start; an interrupted timer never
                // reaches this clear.
                if (countDownTimerSeconds > 0) {
                    countDownTimerObservable.set(--countDownTimerSeconds);
                    continue;
                } else if (countDownTimerSeconds < 0) {
                    runThread.compareAndSet(true, false);
                    // clearMoveMergeData changes observable fields and the map the UI reads, so it
                    // is scheduled on the main thread rather than run on this one.
                    AndroidSchedulers.mainThread().scheduleDirect(StudyDashboardViewModel.this::clearMoveMergeData);
                }
                --countDownTimerSeconds;
            }
            // Runs on every exit path, so the outer reference and the pending bulk operation are
            // cleared even after an interrupt, while this is still the current timer.
            this.stopThread();
        }

        /**
         * Can be called from outside or from run itself; lowering the flag and interrupting a
         * sleeping run makes the loop exit at once instead of after the current one-second sleep.
         */
        public void stopThread() {
            runThread.compareAndSet(true, false);
            if (isAlive()) {
                this.interrupt();
            }
            // Clears the outer field as well when this is the current timer, so callers must not
            // rely on undoTimerThread after stopping.
            if (undoTimerThread == this) {
                undoTimerThread = null;
                currentBulkOp = null;
            }
        }
    }

}
