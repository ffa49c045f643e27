/*
 * Backs the flashcard review screens. It loads decks grouped by subscription (user decks or canned
 * decks, optionally per state), loads a deck's or a content item's cards into flashcardList, and
 * runs keyword and filter searches. It also performs bulk delete, restore and move of selected
 * cards with undo, and keeps the deck lists in step after decks are merged, moved or deleted. Data
 * comes from the repositories through RxJava chains that run on io or computation threads and
 * deliver on the main thread, where they change the observable lists and fire SingleLiveEvents for
 * the view. Two modes share the same fields: in deck mode deckWithFlashcardsList holds the decks
 * of one subscription, and in test mode it holds up to three category buckets read from the local
 * database. Bulk operations depend on the selection recorded by addCardToSelection, and an
 * UndoTimerThread countdown finally resets all selection state.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.google.android.material.snackbar.Snackbar;
import com.garritec.R;
import com.garritec.bean.DeckDb;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.Division;
import com.garritec.bean.DivisionNamesList;
import com.garritec.bean.FlashCardsByCategory;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.FlashcardsInCategory;
import com.garritec.bean.SubscriptionWithDeck;
import com.garritec.config.QbankApplication;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.CreateTestRepository;
import com.garritec.repositories.DecksRepository;
import com.garritec.repositories.FlashCardsRepository;
import com.garritec.repositories.QuestionFlashCardCountRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.filter.ReviewSortByComparators;
import com.garritec.util.CommonUtils;
import com.garritec.util.CourseFeatureUtils;
import com.garritec.util.CustomException;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.util.retrofit.FlashcardUtil;
import com.garritec.util.retrofit.RetrofitUtil;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

public class DeckWithFlashcardsViewModel extends BaseViewModel {

    public static final String TAG = DeckWithFlashcardsViewModel.class.getSimpleName();
    /**
     * Seconds in the undo window; countDownTimerObservable starts at this value and
     * UndoTimerThread counts it down to 0.
     */
    private static final int UNDO_TIMER_DURATION_SECOND = 10;

    /**
     * True while a single deck's see-all list is shown. generateData then narrows the deck and
     * state filters to the deck at selectedDeckPosition, and bulk move, undo move and getData
     * choose their list handling by it.
     */
    public boolean isSeeAllForDeck = false;
    /**
     * When true, initialize (directly or after getStates) loads decks. A successful deck load and
     * initializeFromTest set it false, and fetchUpdatedFlashcardData sets it back to true outside
     * test mode.
     */
    public boolean fetchData = true;
    /**
     * In deck mode this is pointed at one subscription's DeckWithFlashCards list from
     * decksBySubscriptionsList. In test mode setDeckWithFlashCardList rebuilds it as category
     * buckets, and getFlashcardListByCategory depends on their order: question, related, others.
     */
    public ObservableList<DeckWithFlashCards> deckWithFlashcardsList = new ObservableArrayList<>();
    /**
     * One entry per subscription, or per state for state-based canned decks. Each entry carries
     * both its DeckWithFlashCards list and its plain Deck list, and the bulk, merge and undo
     * helpers edit both lists in place.
     */
    public ObservableArrayList<DecksBySubscription> decksBySubscriptionsList = new ObservableArrayList<>();
    /**
     * Keywords of the current search, joined by getSearchKeywords into one comma-separated string
     * for the search request.
     */
    public ObservableArrayList<String> searchKeywordsList = new ObservableArrayList<>();
    /**
     * Cards currently listed on screen. A fresh load replaces them, a paged search or filter
     * result is appended to them, and the bulk operations edit them directly; the indices they
     * record point into this list.
     */
    public ObservableList<Flashcard> flashcardList = new ObservableArrayList<>();
    /**
     * Per-qbank super and sub division lists that generateData turns into subject and system
     * filter values; when empty, those filter maps stay empty.
     */
    public List<DivisionNamesList> divisionNamesList = new ArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    public SingleLiveEvent<CustomException> exception = new SingleLiveEvent<>();
    public ObservableBoolean isTestMode = new ObservableBoolean(false);
    public SingleLiveEvent<Void> seeAllEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> viewFlashcardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> addToExistingCardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Flashcard> addFlashcardEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<DeckWithFlashCards> updateDeckEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getDecksWithFlashcardsEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> getFlashcardListFromDbEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> isSearchServiceCallRequiredEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> changeDeckTitleEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> navigateBackOrCloseEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> isRelatedAndOtherFlashcardServiceCallRequiredEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> loadFragmentEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> otherAndRelatedflashcardsSuccessEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> recyclerDataSetChangedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> refreshDecksBySubscriptionListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> displayStateSelectionPopup = new SingleLiveEvent<>();
    /**
     * Read once in the constructor from the current subscription; isStateBasedFlashcards and
     * isDisplaySelectStateIcon compare it with a QBANK_ID constant.
     */
    public int qbankId;
    public int selectedDeckPosition = 0;
    /**
     * Category number for the test-mode paths: setCategoryFlashcardList and the count helpers map
     * 1, 2 and 3 to the question, related and other reads, and searchFilterFlashcards treats 0 as
     * the deck context.
     */
    public int selectedCategory;
    public int selectedFlashcardPosition = 0;
    /**
     * Filter key (subjects, systems, MARK, SHOW_CARDS, STATE, DECKS) mapped to a subscription id,
     * or a state id for state-based decks, and then to a comma-separated value string.
     * generateData builds the same shape when no filter is active.
     */
    public Map<String, Map<Integer, String>> filterSelectedData = new HashMap<>();
    public boolean isBulkMode;
    public boolean isFilterMode;
    public boolean isFromArticle;
    public boolean addToExistingCard = false;
    public Flashcard savedFlashcard;
    public List<Flashcard> savedLectureFlashcards;
    public int colorMode;
    /**
     * Running total changed by changeFlashcardCount and, after a test-mode bulk delete or undo, by
     * updateTotalCountInDB, which never lowers it below 0.
     */
    public ObservableInt totalFlashcardCounts = new ObservableInt();
    public int contentTypeId = 0;
    public int contentId = 0;
    public int sectionId = 0;
    public int topicId = 0;
    /**
     * Passed to the related and other category reads, and flattened to one string by
     * flatRelatedArticleIds for the search calls.
     */
    public List<Integer> relatedArticleIds = null;
    public boolean isSearchServiceCallRequired = false;
    /**
     * Total for the list on screen. A local load sets it from the list size, a search sets it from
     * the server total and see-all sets it from the count repository; bulk operations then raise
     * or lower it as they add or remove cards.
     */
    public int totalFlashcardCountForCategory;
    /**
     * Plain decks of the subscription in focus. setDeckList only replaces it with a non-empty
     * list, and generateData reads the see-all deck from it by selectedDeckPosition.
     */
    public List<Deck> deckList = new ArrayList<>();
    public int deckTypeId = QbankEnums.DeckTypes.User_Decks.getDeckTypeId();

    public ObservableField<String> searchQuery = new ObservableField<>();

    public boolean isSearchMode;

    public String defaultTag;

    /**
     * Chooses user decks (true) or canned decks (false) for every deck and flashcard load, and
     * feeds the state-based rules.
     */
    public ObservableBoolean isUserDeckSelected = new ObservableBoolean(true);
    /**
     * Position in flashcardList of each selected card at the moment it was selected, kept parallel
     * to selectedCards. Re-insertion on undo and the deck update after a move index flashcardList
     * with these values.
     */
    private List<Integer> selectedCardIndex = new ArrayList<>();
    public List<Flashcard> selectedCards = new ArrayList<>();
    /**
     * Flashcard id mapped to the deck the card belonged to when it was selected. Undoing a move
     * restores decks from it, and retrieveSelectedDeckIds groups it for the server.
     */
    private Map<Integer, Deck> selectedCardDecks = new LinkedHashMap<>();
    /**
     * Snapshots of the selection. setTempBulkActionLists fills them just before the deck-list
     * helpers run and clearTempBulkActionLists empties them right after, so outside that bracket
     * they are empty.
     */
    private List<Flashcard> tempSelectedCards = new ArrayList<>();
    private Map<Integer, Deck> tempSelectedCardDecks = new LinkedHashMap<>();
    /**
     * Operation the current undo snackbar belongs to; UndoTimerThread.stopThread sets it back to
     * null.
     */
    public BulkType currentBulkOp = null;

    public boolean isSim;

    public ObservableBoolean showBulkUI = new ObservableBoolean();

    public SingleLiveEvent<Void> bulkDeleteSucceedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bulkMoveSucceedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bulkRestoreSucceedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bulkUndoDeleteSucceedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bulkUndoMoveSucceedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> bulkUndoRestoreSucceedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> dismissSnackBarAndStopThreadEvent = new SingleLiveEvent<>();

    /**
     * Target deck of a bulk move. doBulkMove refuses to start while it is null, and resetBulkData
     * clears it.
     */
    public Deck bulkMoveDestinationDeck;
    public boolean isBulkMoveDeckListViewOpened;

    /**
     * Decks checked for merge, move or delete, keyed by the subscription id passed to
     * addCheckedDeck; numOfDeckSelection counts every add and remove.
     */
    public Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap = new HashMap<>();

    public ObservableInt numOfDeckSelection = new ObservableInt(0);

    public ObservableBoolean showMoveMergeUI = new ObservableBoolean(false);

    public ObservableBoolean shouldHideSearchView = new ObservableBoolean(false);

    private final FlashCardsRepository flashCardsRepository;
    private final DecksRepository decksRepository;
    private final QuestionFlashCardCountRepository questionFlashCardCountRepository;
    /**
     * Holds only the most recent subscription. Every chain also adds its disposable to
     * compositeDisposable, which is what onCleared relies on.
     */
    private Disposable disposable;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private QbankApplication qbankApplication;
    private Context context;
    private QbankEnums.TopLevelProduct topLevelProduct;

    public Snackbar bulkUndoSnackbar = null;
    /**
     * Current undo countdown. initUndoTimerThread replaces it, and stopThread sets it to null
     * while it is still the current timer.
     */
    public UndoTimerThread undoTimerThread = null;

    public ObservableInt countDownTimerObservable = new ObservableInt(UNDO_TIMER_DURATION_SECOND);

    public ObservableInt numOfSelection = new ObservableInt(0);
    /**
     * Indices in flashcardList of selected cards that were already deleted when chosen. When its
     * size equals the selection size, every selected card is deleted and isRestore is set.
     */
    public ArrayList<Integer> deletedCardIndexInSelection = new ArrayList<>();
    /**
     * True when the selection holds only deleted cards, so the bulk action is a restore. The
     * delete and restore paths branch on it to know which action they are doing or undoing.
     */
    public ObservableBoolean isRestore = new ObservableBoolean();
    public ObservableBoolean isSelectAllChecked = new ObservableBoolean();

    private CreateTestRepository createTestRepository;
    /**
     * States loaded by getStates; replaced as a whole on each successful load.
     */
    public List<com.garritec.bean.State> stateList = new ArrayList<>();

    public boolean isFeedbackPopupOverlapWithFlashcard = false;

    /**
     * Comparator to sort the decks after performing Undo
     * Rules: Sort the decks based on flashcards count first
     * If both deck's flashcard count is > 0, then sort by deck name in asc order
     * If flashcard count is 0, then sort by deck name in asc order
     */
    private final Comparator<Object> decksComparatorAfterUndo = new Comparator<Object>() {
        // Example: (3 cards, "Zoo") against (0 cards, "Apple") have mixed counts, so names are
        // skipped and o1 having cards gives -1, which puts "Zoo" first. (2, "B") against (5, "A")
        // both have cards, so names decide and "A" comes first. The type of o1 decides how fields
        // are read, and o2 is cast to that same type.
        @Override
        public int compare(Object o1, Object o2) {
            int noOfFlashcardsObj1 = 0, noOfFlashcardsObj2 = 0;
            String deckNameObj1 = null, deckNameObj2 = null;
            if (o1 instanceof DeckWithFlashCards) {
                Deck deckObj1 = ((DeckWithFlashCards) o1).getDeck().get();
                Deck deckObj2 = ((DeckWithFlashCards) o2).getDeck().get();
                // A missing deck on either side makes the pair compare equal instead of failing on
                // null.
                if (deckObj1 == null || deckObj2 == null) return 0;
                noOfFlashcardsObj1 = deckObj1.getNoOfFlashcards().get();
                noOfFlashcardsObj2 = deckObj2.getNoOfFlashcards().get();
                deckNameObj1 = deckObj1.getDeckName().get();
                deckNameObj2 = deckObj2.getDeckName().get();
            } else if (o1 instanceof DeckDb) {
                DeckDb deckObj1 = (DeckDb) o1;
                DeckDb deckObj2 = (DeckDb) o2;
                noOfFlashcardsObj1 = deckObj1.getNoOfFlashCards();
                noOfFlashcardsObj2 = deckObj2.getNoOfFlashCards();
                deckNameObj1 = deckObj1.getDeckName();
                deckNameObj2 = deckObj2.getDeckName();
            } else if (o1 instanceof Deck) {
                Deck deckObj1 = (Deck) o1;
                Deck deckObj2 = (Deck) o2;
                noOfFlashcardsObj1 = deckObj1.getNoOfFlashcards().get();
                noOfFlashcardsObj2 = deckObj2.getNoOfFlashcards().get();
                deckNameObj1 = deckObj1.getDeckName().get();
                deckNameObj2 = deckObj2.getDeckName().get();
            }
            return compare(noOfFlashcardsObj1, noOfFlashcardsObj2, deckNameObj1, deckNameObj2);
        }

        // When either name is null the name step is skipped and only counts decide: o1 with cards
        // gives -1, o1 without cards against o2 with cards gives 1, and two empty decks give 0. An
        // o1 of none of the three types leaves counts at 0 and names null, so it also gives 0.
        private int compare(int noOfFlashcardsObj1, int noOfFlashcardsObj2, String deckNameObj1, String deckNameObj2) {
            //if both counts are 0 or both are non-zero, sort based on deck name in asc order
            if (deckNameObj1 != null && deckNameObj2 != null && ((noOfFlashcardsObj1 == 0 && noOfFlashcardsObj2 == 0) ||
                    (noOfFlashcardsObj1 != 0 && noOfFlashcardsObj2 != 0))) {
                return deckNameObj1.compareTo(deckNameObj2);
            } else {
                if (noOfFlashcardsObj1 <= 0 && noOfFlashcardsObj2 > 0) {
                    return 1;
                } else if (noOfFlashcardsObj1 > 0) return -1;
            }
            return 0;
        }
    };

    /**
     * Builds its own repository instances from the application and reads the qbank id once, so
     * qbankId does not follow a later subscription change.
     */
    public DeckWithFlashcardsViewModel(Application application) {
        super(application);
        qbankApplication = ((QbankApplication) application);
        context = application.getApplicationContext();
        this.flashCardsRepository = new FlashCardsRepository(application);
        this.questionFlashCardCountRepository = new QuestionFlashCardCountRepository(application);
        this.decksRepository = new DecksRepository(application);
        qbankId = qbankApplication.getSubscription().getqBankId();
        createTestRepository = new CreateTestRepository();
    }

    /**
     * Passes the ApiService to the decks, flashcards and create-test repositories;
     * questionFlashCardCountRepository does not receive it.
     */
    public void setApiService(ApiService apiService) {
        decksRepository.initializeApiService(apiService);
        flashCardsRepository.initializeApiService(apiService);
        createTestRepository.initializeApiService(apiService);
    }

    /**
     * When the state icon applies, states load first, and getStates then either shows the state
     * popup or loads decks. Otherwise decks load only while fetchData is true. topFlashcardsCount
     * is passed on to parseDeckWithFlashcardsList for each deck's preview list.
     */
    public void initialize(final int topFlashcardsCount) {
        topLevelProduct = CommonUtils.getTopLevelProduct(qbankApplication);
        if(isDisplaySelectStateIcon()) getStates(topFlashcardsCount);
        else if(fetchData) getDecksWithFlashcardsRx(topFlashcardsCount);
    }

    /**
     * Acts only on the first call, while fetchData is still true: it clears fetchData so later
     * initialize calls skip the deck load, and turns on test mode only when a content id is set.
     * contentId therefore has to be assigned before this call.
     */
    public void initializeFromTest() {
        if (fetchData) {
            fetchData = false;
            isTestMode.set(contentId != 0);
        }
    }

    /**
     * Loads every subscription's decks, user or canned as isUserDeckSelected chooses, on the io
     * thread, and rebuilds decksBySubscriptionsList on the main thread. loading is cleared in both
     * onError and onComplete. onComplete also clears fetchData and fires
     * getDecksWithFlashcardsEvent once both lists have been rebuilt.
     */
    public void getDecksWithFlashcardsRx(int topFlashcardsCount) {
        loading.set(true);

        Observable<List<DecksBySubscription>> call = (isUserDeckSelected.get()) ? decksRepository.getDecksWithFlashCards(topFlashcardsCount) :
                decksRepository.getCannedDecks(topFlashcardsCount);

        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DecksBySubscription>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<DecksBySubscription> resultDecksBySubscriptionList) {
                        // Cleared for each emitted result, so repeated loads do not append
                        // duplicate subscriptions.
                        decksBySubscriptionsList.clear();
                        for (DecksBySubscription subscription : resultDecksBySubscriptionList) {
                            // The raw deck list is converted once and kept as deckListUI. The
                            // preview list is built from the same Deck objects, and the raw list
                            // is then set to null, so later code reads only the two UI lists.
                            List<Deck> deckList = FlashcardUtil.convertDeckObject(subscription.getDeckList());
                            subscription.setDeckWithFlashcardsList(RetrofitUtil.parseDeckWithFlashcardsList(deckList, topFlashcardsCount, subscription.getStateName()));
                            subscription.setDeckListUI(deckList);
                            subscription.setDeckList(null);

                            decksBySubscriptionsList.add(subscription);
                            // Only the subscription matching the current one becomes
                            // deckWithFlashcardsList and deckList; if none matches, both keep
                            // their previous contents.
                            if (qbankApplication.getSubscription().getSubscriptionId() == subscription.getSubscriptionId()) {
                                deckWithFlashcardsList = subscription.getDeckWithFlashcardsList();
                                setDeckList(deckList);
                            }
                        }
                        // User decks are ordered by SubscriptionComparatorAsc given the current
                        // subscription id, and state-based canned decks by StateComparatorAsc. Any
                        // other canned result keeps the repository order.
                        if(isUserDeckSelected.get()) {
                            decksBySubscriptionsList.sort(new ReviewSortByComparators.SubscriptionComparatorAsc(qbankApplication.getSubscription().getSubscriptionId()));
                        } else if(isStateBasedFlashcards()) {
                            decksBySubscriptionsList.sort(new ReviewSortByComparators.StateComparatorAsc(qbankApplication.getSubscription().getSubscriptionId()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        shouldHideSearchView.set(true);
                        try {
                            // validateResponse handles the error first; only if it throws is the
                            // thrown exception converted and posted to exception. The other
                            // network chains use the same pattern.
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException customException = ExceptionHandler.handleException(ex);
                            exception.setValue(customException);
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        shouldHideSearchView.set(false);
                        fetchData = false;
                        getDecksWithFlashcardsEvent.call();
                    }
                });
    }

    /**
     * Replaces the grouped list with a single entry for the current subscription built from
     * deckList. The entry has qbank id, name, subscription id and plain decks, but no
     * DeckWithFlashCards list is set on it.
     */
    public void setDecksBySubscriptionList() {
        decksBySubscriptionsList.clear();
        DecksBySubscription subscription = new DecksBySubscription();
        subscription.setQbankId(qbankApplication.getSubscription().getqBankId());
        subscription.setQbankName(qbankApplication.getSubscription().getName());
        subscription.setSubscriptionId(qbankApplication.getSubscription().getSubscriptionId());
        subscription.setDeckListUI(deckList);
        decksBySubscriptionsList.add(subscription);
    }

    /**
     * Loads the cards of the deck at selectedPosition into that deck and into flashcardList, then
     * fires the view event that matches event. An empty list or an out-of-range position returns
     * without changing anything, including selectedDeckPosition.
     */
    public void loadFlashcards(int selectedPosition, QbankEnums.FlashcardEvent event) {
        if (CommonUtils.isNullOrEmpty(deckWithFlashcardsList) || (selectedPosition < 0 || selectedPosition >= deckWithFlashcardsList.size()))
            return;

        DeckWithFlashCards deckWithFlashCards = deckWithFlashcardsList.get(selectedPosition);
        selectedDeckPosition = selectedPosition;
        // isServiceCallRequired marks decks whose cards are not cached yet. A successful load
        // clears it, so later calls take the cached branch and only copy the list.
        if (deckWithFlashCards.isServiceCallRequired()) {
            loading.set(true);
            // Canned cards are requested by deck id alone, user cards by subscription id and deck
            // id.
            Observable<List<FlashcardDb>> call = (isUserDeckSelected.get()) ? flashCardsRepository.getFlashCards(deckWithFlashCards.getDeck().get().getSubscriptionId(), deckWithFlashCards.getDeck().get().getDeckId().get()) :
                    flashCardsRepository.getCannedFlashCards(deckWithFlashCards.getDeck().get().getDeckId().get());
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<FlashcardDb>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(List<FlashcardDb> flashcards) {
                            // The deck's own list and flashcardList are both filled from the
                            // converted cards, so on a network load flashcardList follows the deck
                            // even when event is null.
                            deckWithFlashCards.getFlashcardList().clear();
                            deckWithFlashCards.getFlashcardList().addAll(FlashcardUtil.convertFlashCardsObject(flashcards, 0));
                            flashcardList.clear();
                            flashcardList.addAll(deckWithFlashCards.getFlashcardList());
                            totalFlashcardCountForCategory = flashcardList.size();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            loading.set(false);
                            try {
                                validateResponse(e);
                            } catch (Exception ex) {
                                exception.setValue(ExceptionHandler.handleException(ex));
                            }
                        }

                        @Override
                        public void onComplete() {
                            loading.set(false);
                            deckWithFlashCards.setServiceCallRequired(false);
                            if (event != null) {
                                loadEvent(event);
                            }
                        }
                    });

        } else {
            // On the cached branch nothing is copied without an event, so a null event leaves
            // flashcardList as it was.
            if (event != null) {
                flashcardList.clear();
                flashcardList.addAll(deckWithFlashCards.getFlashcardList());
                totalFlashcardCountForCategory = flashcardList.size();
                loadEvent(event);
            }
        }
    }

    /**
     * setDeckWithFlashcardsList first switches deckWithFlashcardsList to the subscription that
     * owns the deck id and returns the deck's index in it, which loadFlashcards then uses.
     * isSeeAllForDeck is set after the load has been started.
     */
    public void seeAllEventClicked(int id) {
        loadFlashcards(setDeckWithFlashcardsList(id, true), QbankEnums.FlashcardEvent.SEE_ALL);
        isSeeAllForDeck = true;
    }

    /**
     * Outside see-all the cards are already loaded, so only an event is fired:
     * ADD_TO_EXISTING_CARD when addToExistingCard is set, else VIEW_FLASHCARD. In test mode the
     * card's category is stored first, so getFlashcardListByCategory picks the matching bucket.
     */
    public void viewFlashEventClicked(Flashcard flashcard, int flashcardSelectedPosition, boolean isSeeAll) {
        if (isTestMode.get())
            selectedCategory = flashcard.getCategoryId();
        selectedFlashcardPosition = flashcardSelectedPosition;
        if (isSeeAll) {
            loadFlashcards(setDeckWithFlashcardsList(flashcard.getDeck().get().getDeckId().get(), true), QbankEnums.FlashcardEvent.VIEW_FLASHCARD);
        } else {
            if (addToExistingCard) {
                loadEvent(QbankEnums.FlashcardEvent.ADD_TO_EXISTING_CARD);
            } else {
                loadEvent(QbankEnums.FlashcardEvent.VIEW_FLASHCARD);
            }
        }
    }

    /**
     * Scans every subscription for the first deck with this id, returns its index within that
     * subscription's list and switches deckList to that subscription's plain decks. setData
     * decides whether deckWithFlashcardsList is switched too. An unknown id returns 0, the same as
     * the first deck, and leaves both lists untouched.
     */
    public int setDeckWithFlashcardsList(int deckId, boolean setData) {
        selectedDeckPosition = 0;
        for (DecksBySubscription subscription : decksBySubscriptionsList) {
            for (int position = 0; position < subscription.getDeckWithFlashcardsList().size(); position++) {
                if (deckId == subscription.getDeckWithFlashcardsList().get(position).getDeck().get().getDeckId().get()) {
                    selectedDeckPosition = position;
                    setDeckList(subscription.getDeckListUI());
                    if(setData){
                        deckWithFlashcardsList = subscription.getDeckWithFlashcardsList();
                    }
                    return selectedDeckPosition;
                }
            }
        }
        return selectedDeckPosition;
    }

    /**
     * Null or empty input is ignored, so a subscription with no decks never empties the current
     * deckList.
     */
    public void setDeckList(List<Deck> resultDeckList){
        if(!CommonUtils.isNullOrEmpty(resultDeckList)) deckList = resultDeckList;
    }

    public void addFlashcardEventClicked(Flashcard savedLectureFlashcards) {
        addFlashcardEvent.setValue(savedLectureFlashcards);
    }


    /**
     * Maps the three view-opening events to their SingleLiveEvents. Any other value, such as
     * LOAD_DATA_ON_CLEAR or LOAD_MORE, fires nothing.
     */
    private void loadEvent(QbankEnums.FlashcardEvent customEvent) {
        if (customEvent != null) {
            switch (customEvent) {
                case SEE_ALL:
                    seeAllEvent.call();
                    break;

                case VIEW_FLASHCARD:
                    viewFlashcardEvent.call();
                    break;

                case ADD_TO_EXISTING_CARD:
                    addToExistingCardEvent.call();
                    break;

            }
        }
    }

    /**
     * Expects selectedDeckPosition to be a valid index in the current deckWithFlashcardsList.
     */
    public ObservableList<Flashcard> getSelectedDeckFlashcards() {
        return deckWithFlashcardsList.get(selectedDeckPosition).getFlashcardList();
    }

    /**
     * In test mode selectedCategory is 1-based, and the buckets were added in the order question,
     * related, others, so category 2 reads index 1. This holds only after the all-category chain
     * has added all three buckets.
     */
    public ObservableList<Flashcard> getFlashcardListByCategory() {
        if (isTestMode.get()) {
            return deckWithFlashcardsList.get(selectedCategory - 1).getFlashcardList();
        } else {
            return deckWithFlashcardsList.get(selectedDeckPosition).getFlashcardList();
        }
    }

    private int getFlashcardCounts() {
        return totalFlashcardCounts.get();
    }


    /**
     * Saves the renamed or recoloured deck. Only after success are the name and colour copied into
     * the in-memory deck and into each card's deck object, so a failed save leaves the screen
     * unchanged.
     */
    public void updateCurrentDeck(Deck newDeck, DeckWithFlashCards deckWithFlashCards) {
        decksRepository.updateDeck(newDeck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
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
                        deckWithFlashCards.getDeck().get().setDeckName(newDeck.getDeckName().get());
                        deckWithFlashCards.getDeck().get().setDeckColor(newDeck.getDeckColor().get());
                        for (Flashcard flashcard : deckWithFlashCards.getFlashcardList()) {
                            if (flashcard.getDeck().get() != null) {
                                flashcard.getDeck().get().setDeckName(newDeck.getDeckName().get());
                                flashcard.getDeck().get().setDeckColor(newDeck.getDeckColor().get());
                            }
                        }
                    }
                });
    }

    public void updateDeckEvent(DeckWithFlashCards deckWithFlashCards) {
        updateDeckEvent.setValue(deckWithFlashCards);
    }

    /**
     * changeby may be negative: with a total of 12, changeFlashcardCount(-3) leaves 9.
     */
    public void changeFlashcardCount(int changeby) {
        totalFlashcardCounts.set(getFlashcardCounts() + changeby);
    }

    /**
     * Outside test mode this makes the next initialize reload decks; in test mode the loaded data
     * is kept.
     */
    public void fetchUpdatedFlashcardData() {
        if (!isTestMode.get())
            fetchData = true;
    }

    /**
     * Asks the count repository whether the content's related and other cards must be fetched and
     * passes the answer on through the event. Any error is reported as the generic load failure.
     */
    public void isRelatedAndOtherFlashcardServiceCallRequired() {
        disposable = questionFlashCardCountRepository.isLaunchService(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isServiceRequired) {
                        isRelatedAndOtherFlashcardServiceCallRequiredEvent.setValue(isServiceRequired);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        exception.setValue(ExceptionHandler.handleException(new CustomException("Unable to load Flashcards.", "Flashcards")));
                    }
                });
        compositeDisposable.add(disposable);

    }

    /**
     * Fetches a content item's related and other cards and hands them to
     * insertRelatedAndOtherFlashCards. That chain clears loading and fires
     * otherAndRelatedflashcardsSuccessEvent, which is why onComplete here does nothing.
     */
    public void getFlashCardsByCategory(final int contentId, int contentTypeId) {

        loading.set(true);

        flashCardsRepository.getRelatedOtherFlashCards(contentId, contentTypeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<FlashCardsByCategory>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);
                // Disposing in onSubscribe ends this subscription right after the connection error
                // is posted.
                if (!CommonUtils.isNetworkAvailable(context)) {
                    exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                            "Unable to reach webserver")));
                    disposable.dispose();
                }
            }

            @Override
            public void onNext(FlashCardsByCategory flashCardsByCategory) {
                insertRelatedAndOtherFlashCards(flashCardsByCategory, contentId);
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
                //Do Nothing
            }
        });
    }

    /**
     * Runs the database writes inside Observable.create on an io thread. A thrown exception
     * becomes onError, which clears loading and posts the generic load error.
     */
    private void insertRelatedAndOtherFlashCards(final FlashCardsByCategory flashCardsByCategory, final int contentId) {
        Observable<Void> delete = Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                try {
                    insertRelatedAndOtherFlashCardsInDb(flashCardsByCategory, contentId);
                    emitter.onComplete();

                } catch (Exception e) {
                    emitter.onError(e);

                }
            }
        });

        delete.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Void unused) {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                exception.setValue(ExceptionHandler.handleException(new CustomException("Unable to load Flashcards.", "Flashcards")));
            }

            @Override
            public void onComplete() {
                loading.set(false);
                otherAndRelatedflashcardsSuccessEvent.call();
            }
        });
    }

    /**
     * Related cards with topic id 0 are given the current topicId before they are stored, and each
     * card's media object is turned into a string before its insert. The count row then gets each
     * category's server total next to how many cards were stored: 40 related in total with 10
     * received records 40 and 10.
     */
    private void insertRelatedAndOtherFlashCardsInDb(FlashCardsByCategory flashCardsByCategory, int contentId){
        int relatedInAppCount = 0;
        // An empty category inserts nothing and keeps its in-app count at 0.
        if (!flashCardsByCategory.getRelated().getFlashCards().isEmpty()) {
            for (FlashcardDb savedRelatedFlashcard : flashCardsByCategory.getRelated().getFlashCards()) {
                if (savedRelatedFlashcard.getTopicId() == 0) {
                    savedRelatedFlashcard.setTopicId(topicId);
                }
                FlashcardUtil.convertFlashcardMediaObjectToString(savedRelatedFlashcard);
                flashCardsRepository.insertFlashcards(savedRelatedFlashcard);
            }
            relatedInAppCount = flashCardsByCategory.getRelated().getFlashCards().size();
        }

        int otherInAppCount = 0;
        if(!(flashCardsByCategory.getOther().getFlashCards().isEmpty())){
            for (FlashcardDb savedOtherFlashcard : flashCardsByCategory.getOther().getFlashCards()) {
                FlashcardUtil.convertFlashcardMediaObjectToString(savedOtherFlashcard);
                flashCardsRepository.insertFlashcards(savedOtherFlashcard);
            }
            otherInAppCount = flashCardsByCategory.getOther().getFlashCards().size();
        }
        questionFlashCardCountRepository.updateFlashcardTotalCount(flashCardsByCategory.getRelated().getTotalCount(), relatedInAppCount, flashCardsByCategory.getOther().getTotalCount(),
                otherInAppCount, true, contentId);
    }

    /**
     * With FETCH_FLASHCARDS_ALL_CATEGORY this starts a chain: the content's own cards become the
     * question bucket, then getRelatedFlashcardsFromDB and getOtherFlashcardsFromDB add the
     * related and others buckets in that order, and the last step fires
     * getFlashcardListFromDbEvent. Any other event replaces flashcardList with this one category.
     */
    public void getFlashcardsFromDB(int contentId, int topicId, QbankEnums.FlashcardEvent event) {
        loading.set(true);
        disposable = flashCardsRepository.getFlashcardsByContentId(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FlashcardDb>>() {
                    @Override
                    public void accept(List<FlashcardDb> savedFlashcardList) {
                        if (event == QbankEnums.FlashcardEvent.FETCH_FLASHCARDS_ALL_CATEGORY) {
                            // Buckets are cleared only at the start of the chain, because
                            // setDeckWithFlashCardList skips categories that are already present.
                            clearDeckWithFlashCardCategory();
                            setDeckWithFlashCardList(QbankEnums.FlashcardCategoryType.Question.getCategoryTypeId(), savedFlashcardList);
                            getRelatedFlashcardsFromDB(contentId, topicId, event);
                        } else {
                            if (!CommonUtils.isNullOrEmpty(flashcardList)) {
                                flashcardList.clear();
                            }
                            // selectedCategory is passed as the conversion's category argument,
                            // the same way setDeckWithFlashCardList passes its bucket id.
                            flashcardList.addAll(FlashcardUtil.convertFlashCardsObject(savedFlashcardList, selectedCategory));
                            // Loading is cleared here for LOAD_DATA_ON_CLEAR; other
                            // single-category events clear it after the count update.
                            if (event == QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR) {
                                totalFlashcardCountForCategory = savedFlashcardList.size();
                                loading.set(false);
                            } else
                                updateCountByCategory(savedFlashcardList.size(), contentId, selectedCategory, event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        loading.set(false);
                        exception.setValue(ExceptionHandler.handleException(throwable));
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Second step of the all-category chain, or a single related-category reload for any other
     * event; it uses the same list and count handling as the question step.
     */
    private void getRelatedFlashcardsFromDB(int contentId, int topicId, QbankEnums.FlashcardEvent event) {
        loading.set(true);
        disposable = flashCardsRepository.getRelatedFlashcards(contentId, topicId, relatedArticleIds).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FlashcardDb>>() {
                    @Override
                    public void accept(List<FlashcardDb> savedFlashcardList) throws Exception {
                        if (event == QbankEnums.FlashcardEvent.FETCH_FLASHCARDS_ALL_CATEGORY) {
                            setDeckWithFlashCardList(QbankEnums.FlashcardCategoryType.Related.getCategoryTypeId(), savedFlashcardList);
                            getOtherFlashcardsFromDB(contentId, topicId, event);
                        } else {
                            if (!CommonUtils.isNullOrEmpty(flashcardList)) {
                                flashcardList.clear();
                            }
                            flashcardList.addAll(FlashcardUtil.convertFlashCardsObject(savedFlashcardList, selectedCategory));
                            if (event == QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR) {
                                totalFlashcardCountForCategory = savedFlashcardList.size();
                                loading.set(false);
                            } else
                                updateCountByCategory(savedFlashcardList.size(), contentId, selectedCategory, event);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading.set(false);
                        exception.setValue(ExceptionHandler.handleException(throwable));
                        // If this step fails inside the all-category chain, the others step never
                        // runs, but getFlashcardListFromDbEvent still fires so the view hears that
                        // the chain ended.
                        if (event == QbankEnums.FlashcardEvent.FETCH_FLASHCARDS_ALL_CATEGORY)
                            getFlashcardListFromDbEvent.call();
                    }
                });
        compositeDisposable.add(disposable);
    }

    private void getOtherFlashcardsFromDB(int contentId, int topicId, QbankEnums.FlashcardEvent event) {
        loading.set(true);
        disposable = flashCardsRepository.getOtherFlashcards(contentId, topicId, relatedArticleIds).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<FlashcardDb>>() {
                    @Override
                    public void accept(List<FlashcardDb> savedFlashcardList) throws Exception {
                        if (event == QbankEnums.FlashcardEvent.FETCH_FLASHCARDS_ALL_CATEGORY) {
                            setDeckWithFlashCardList(QbankEnums.FlashcardCategoryType.Others.getCategoryTypeId(), savedFlashcardList);
                            // Last step of the chain; all three buckets have been offered to the
                            // list by the time the event fires.
                            getFlashcardListFromDbEvent.call();
                            loading.set(false);
                        } else {
                            if (!CommonUtils.isNullOrEmpty(flashcardList)) {
                                flashcardList.clear();
                            }
                            flashcardList.addAll(FlashcardUtil.convertFlashCardsObject(savedFlashcardList, selectedCategory));
                            if (event == QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR) {
                                totalFlashcardCountForCategory = savedFlashcardList.size();
                                loading.set(false);
                            } else
                                updateCountByCategory(savedFlashcardList.size(), contentId, selectedCategory, event);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading.set(false);
                        exception.setValue(ExceptionHandler.handleException(throwable));
                        if (event == QbankEnums.FlashcardEvent.FETCH_FLASHCARDS_ALL_CATEGORY)
                            getFlashcardListFromDbEvent.call();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * A category that is already present is not added again, so a second call for the same id
     * leaves the old bucket in place.
     */
    private void setDeckWithFlashCardList(int categoryId, List<FlashcardDb> savedFlashcardList) {
        DeckWithFlashCards deckWithFlashCards = new DeckWithFlashCards(categoryId, FlashcardUtil.convertFlashCardsObject(savedFlashcardList, categoryId));
        if (!isCategoryInsertedInList(categoryId)) {
            deckWithFlashcardsList.add(deckWithFlashCards);
        }
    }

    private boolean isCategoryInsertedInList(int categoryId) {
        if (!deckWithFlashcardsList.isEmpty()) {
            for (DeckWithFlashCards deckWithFlashCards : deckWithFlashcardsList) {
                if (deckWithFlashCards.getFlashcardCategory() == categoryId)
                    return true;
            }
        }
        return false;
    }

    private void clearDeckWithFlashCardCategory() {
        if (!CommonUtils.isNullOrEmpty(deckWithFlashcardsList))
            deckWithFlashcardsList.clear();
    }

    public void seeAllFlashcardEvent(int category) {
        selectedCategory = category;
        isSearchServiceCallRequired(contentId, category);
    }

    /**
     * Pages hold 50 cards. For LOAD_MORE with 120 cards listed, 120 / 50 is 2 in integer division,
     * so the next page is 3; every other event asks for page 1.
     */
    private int getPageNumber(QbankEnums.FlashcardEvent event) {
        if (event == QbankEnums.FlashcardEvent.LOAD_MORE) {
            return (int) (Math.floor(flashcardList.size() / 50) + 1);
        } else return 1;
    }

    /**
     * Builds default filter data that covers everything loaded, keyed per subscription (or by
     * state id for state-based decks). It holds subject and system ids from divisionNamesList,
     * every mark colour id, SHOW_CARDS "false", the state id and the deck ids. The result has the
     * same shape as filterSelectedData, so the search calls can take either.
     */
    public Map<String, Map<Integer, String>> generateData() {

        // One builder is shared by every section, so each section resets it with setLength(0)
        // after reading it; a missed reset would carry ids into the next value.
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, Map<Integer,String>> data = new LinkedHashMap<>();
        Map<Integer, String> itemSubjectValuesMap = new LinkedHashMap<>();
        Map<Integer, String> itemSystemValuesMap = new LinkedHashMap<>();
        Map<Integer, String> itemMarksValuesMap = new LinkedHashMap<>();
        Map<Integer, String> itemShowCardsValuesMap = new LinkedHashMap<>();
        Map<Integer, String> itemDeckValuesMap = new LinkedHashMap<>();
        Map<Integer,String> itemStateValuesMap = new LinkedHashMap<>();

        for(DecksBySubscription subscription : decksBySubscriptionsList){

            // State-based canned decks are keyed by state id instead of subscription id in every
            // map built below.
            int subscriptionId = (isStateBasedFlashcards()) ? subscription.getStateId() : subscription.getSubscriptionId();
            int qbankId = subscription.getQbankId();

            if (!CommonUtils.isNullOrEmpty(divisionNamesList)) {
                for (DivisionNamesList divisionNamesList1 : divisionNamesList) {
                    if (divisionNamesList1.getQbankId() == qbankId) {

                        //Map itemSubjectValuesMap
                        if (divisionNamesList1.getSuperDivisionList() != null) {
                            boolean firstItem = true;
                            for (Division divisionListItem : divisionNamesList1.getSuperDivisionList()) {
                                if (firstItem) {
                                    // -1 is written before the first id of each division list, so
                                    // super divisions 4 and 7 become "-1,4,7" once the trailing
                                    // comma is cut.
                                    stringBuilder.append(-1).append(",");
                                    firstItem = false;
                                }
                                stringBuilder.append(divisionListItem.getId()).append(",");

                            }
                        }
                        // A qbank without a super division list leaves the builder empty, and no
                        // subjects entry is made for this subscription.
                        if (stringBuilder.length() > 0)
                            itemSubjectValuesMap.put(subscriptionId, stringBuilder.toString()
                                    .substring(0, stringBuilder.length() - 1));
                        stringBuilder.setLength(0);

                        //Map itemSystemValuesMap
                        if (isUserDeckSelected.get() && !divisionNamesList1.getSubDivisionList().isEmpty()) {
                            boolean firstItem = true;
                            for (Division divisionListItem : divisionNamesList1.getSubDivisionList()) {
                                if (firstItem) {
                                    stringBuilder.append(-1).append(",");
                                    firstItem = false;
                                }
                                stringBuilder.append(divisionListItem.getId()).append(",");
                            }
                            itemSystemValuesMap.put(subscriptionId, stringBuilder.toString()
                                    .substring(0, stringBuilder.length() - 1));
                            stringBuilder.setLength(0);
                        }

                    }
                }
            }

            //Map itemMarksValuesMap
            QbankEnums.MarkFlashcardColors[] markFlashcardColors = QbankEnums.MarkFlashcardColors.values();
            for (QbankEnums.MarkFlashcardColors markFlashcardItem : markFlashcardColors) {
                stringBuilder.append(markFlashcardItem.getMarkColorId()).append(",");
            }
            // Every mark colour defined in the enum is included, joined by commas.
            itemMarksValuesMap.put(subscriptionId, stringBuilder.toString().substring(0, stringBuilder.length() - 1));
            stringBuilder.setLength(0);

            //Map itemShowCardsValuesMap
            itemShowCardsValuesMap.put(subscriptionId, "false");

            // The same map objects are put again on each pass; entries from later subscriptions
            // land in those same maps.
            data.put(getApplication().getResources().getString(R.string.subjects), itemSubjectValuesMap);
            data.put(getApplication().getResources().getString(R.string.systems), itemSystemValuesMap);
            data.put(QbankConstants.MARK, itemMarksValuesMap);
            data.put(QbankConstants.SHOW_CARDS, itemShowCardsValuesMap);

            if(!CommonUtils.isNullOrEmpty(subscription.getStateName())) {
                // In see-all mode the state id is kept only for the subscription whose state name
                // matches the selected deck's state name, ignoring case, and other subscriptions
                // get an empty string; otherwise each subscription gets its own state id. The
                // STATE key appears only when some subscription has a state name.
                String stateId = isSeeAllForDeck ? deckList.get(selectedDeckPosition).getStateName().equalsIgnoreCase(subscription.getStateName()) ? String.valueOf(subscription.getStateId()) : "" : String.valueOf(subscription.getStateId());
                itemStateValuesMap.put(subscriptionId,stateId);
                data.put(QbankConstants.STATE,itemStateValuesMap);
            }

            // See-all narrows decks to the selected deck for its own subscription and gives an
            // empty value to the rest. Otherwise every deck id of the subscription is listed, and
            // a subscription with no decks gets no entry.
            if (isSeeAllForDeck) {
                Deck deck = deckList.get(selectedDeckPosition);
                if(deck.getSubscriptionId() == subscriptionId) itemDeckValuesMap.put(subscriptionId, String.valueOf(deck.getDeckId().get()));
                else itemDeckValuesMap.put(subscriptionId,"");
            } else {
                for (Deck deck : subscription.getDeckListUI()) {
                    stringBuilder.append(deck.getDeckId().get()).append(",");
                }
                if(stringBuilder.length() > 0) {
                    itemDeckValuesMap.put(subscriptionId, stringBuilder.toString().substring(0, stringBuilder.length() - 1));
                    stringBuilder.setLength(0);
                }
            }
            data.put(QbankConstants.DECKS, itemDeckValuesMap);
        }


        return data;
    }

    /**
     * Requests one page of a category's cards from the server, using the active filter when filter
     * mode has selections and generated defaults otherwise. In search or filter mode the page is
     * appended to flashcardList directly. Otherwise the cards are stored and the category is then
     * reread from the database, so the list comes from local storage.
     */
    public void seeAllFlashcardsFromSelectedCategory(QbankEnums.FlashcardEvent event){
        loading.set(true);
        Map<String, Map<Integer, String>> data = (isFilterMode && !filterSelectedData.isEmpty()) ? filterSelectedData :
                generateData();

        flashCardsRepository.searchContentFlashCards(decksBySubscriptionsList, data, contentTypeId, contentId,
                sectionId, selectedCategory, getSearchKeywords(), getPageNumber(event), deckTypeId,qbankApplication.getResources(),
                isStateBasedFlashcards(), flatRelatedArticleIds()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlashcardsInCategory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(FlashcardsInCategory flashcardsInCategory) {
                        // Appending rather than replacing lets LOAD_MORE pages build up in search
                        // and filter mode; loading is cleared here because no later step runs.
                        if (isSearchMode || isFilterMode) {
                            flashcardList.addAll(FlashcardUtil.convertFlashCardsObject(flashcardsInCategory.getFlashCards(), selectedCategory));
                            loading.set(false);
                        } else {
                            insertFlashcardsinDb(flashcardsInCategory.getFlashCards(), event);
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
                    }
                });
    }

    /**
     * True only for canned decks under one particular QBANK_ID constant; it changes the sort
     * order, the filter keys and the search arguments.
     */
    private boolean isStateBasedFlashcards() {
        return !isUserDeckSelected.get() && (qbankId == QbankEnums.QBANK_ID.MPJE.getQbankId());
    }

    /**
     * Always asks for page 1 and replaces flashcardList. totalFlashcardCountForCategory is taken
     * from the server's total rather than from the page size.
     */
    public void searchFilterFlashcards(boolean isSeeAll) {
        loading.set(true);

        Map<String, Map<Integer, String>> data = (isFilterMode && !filterSelectedData.isEmpty()) ? filterSelectedData :
                generateData();
        flashCardsRepository.searchContentFlashCards(decksBySubscriptionsList, data, contentTypeId, contentId, sectionId,
                selectedCategory, getSearchKeywords(), 1, deckTypeId, qbankApplication.getResources(),
                isStateBasedFlashcards(), flatRelatedArticleIds()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlashcardsInCategory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(FlashcardsInCategory flashcardsInCategory) {
                        if (!CommonUtils.isNullOrEmpty(flashcardList)) {
                            flashcardList.clear();
                        }
                        flashcardList.addAll(FlashcardUtil.convertFlashCardsObject(flashcardsInCategory.getFlashCards(), selectedCategory));
                        totalFlashcardCountForCategory = flashcardsInCategory.getTotalCount();
                        // SEE_ALL is fired here only in deck context, where selectedCategory is 0;
                        // category lists are opened by getTotalFlashcardCountInSelectedCategory
                        // instead.
                        if (selectedCategory == 0 && isSeeAll) {
                            loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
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
                        loading.set(false);
                        // After a filtered search inside a deck's see-all list, the view is asked
                        // to update the deck title.
                        if (isSeeAllForDeck && isFilterMode) {
                            changeDeckTitleEvent.call();
                        }

                    }
                });

    }

    /**
     * Maps category 1, 2 and 3 to the question, related and other reads. Any other number starts
     * nothing, so loading keeps whatever value it had.
     */
    public void setCategoryFlashcardList(QbankEnums.FlashcardEvent event) {
        switch (selectedCategory) {
            case 1:
                getFlashcardsFromDB(contentId, topicId, event);
                break;
            case 2:
                getRelatedFlashcardsFromDB(contentId, topicId, event);
                break;
            case 3:
                getOtherFlashcardsFromDB(contentId, topicId, event);
                break;
        }
    }

    /**
     * Stores the fetched page on an io thread and, on completion, rereads the selected category
     * from the database with the same event. Null or empty input skips the inserts and goes
     * straight to the reread.
     */
    private void insertFlashcardsinDb(final List<FlashcardDb> savedFlashCards, QbankEnums.FlashcardEvent event) {
        Observable<Void> observable = Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) {
                try {
                    if (savedFlashCards != null && savedFlashCards.size() > 0) {
                        for (FlashcardDb savedFlashcard : savedFlashCards) {
                            FlashcardUtil.convertFlashcardMediaObjectToString(savedFlashcard);
                            flashCardsRepository.insertFlashcards(savedFlashcard);
                        }
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Void unused) {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                exception.setValue(ExceptionHandler.handleException(new CustomException("Unable to load Flashcards.", "Flashcards")));
                loading.set(false);
            }

            @Override
            public void onComplete() {
                setCategoryFlashcardList(event);
            }
        });
    }

    /**
     * Writes count as the in-app count of category 1, 2 or 3 for the content. For SEE_ALL both
     * success and failure go on to read the total count, so the list still opens if the write
     * fails.
     */
    private void updateCountByCategory(int count, int contentId, int category, QbankEnums.FlashcardEvent event) {
        Observable<Void> observable = Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                try {
                    switch (category) {
                        case 1:
                            questionFlashCardCountRepository.updateQuestionInAppCount(count, contentId);
                            break;
                        case 2:
                            questionFlashCardCountRepository.updateRelatedInAppCount(count, contentId);
                            break;
                        case 3:
                            questionFlashCardCountRepository.updateOtherInAppCount(count, contentId);
                            break;
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
            }
        });

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(Void unused) {
                        //do nothing
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        if (event == QbankEnums.FlashcardEvent.SEE_ALL) {
                            getTotalFlashcardCountInSelectedCategory();
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        if (event == QbankEnums.FlashcardEvent.SEE_ALL) {
                            getTotalFlashcardCountInSelectedCategory();
                        }
                    }
                });
    }

    /**
     * For category 1, 2 or 3 this asks whether the stored server total is larger than the stored
     * in-app count, saves the answer in the field of the same name and fires
     * isSearchServiceCallRequiredEvent. Other categories subscribe to nothing.
     */
    private void isSearchServiceCallRequired(int contentId, int category) {
        switch (category) {
            case 1:
                disposable = questionFlashCardCountRepository.isQuestionTotalCountGreaterThanQuestionInAppCount(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isServiceCallRequired) throws Exception {
                                // Assigns the same field as the unqualified assignments in the
                                // other cases; Java lets a field and a method share a name, so the
                                // qualifier is optional.
                                DeckWithFlashcardsViewModel.this.isSearchServiceCallRequired = isServiceCallRequired;
                                isSearchServiceCallRequiredEvent.call();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                exception.setValue(ExceptionHandler.handleException(throwable));
                            }
                        });
                break;
            case 2:
                disposable = questionFlashCardCountRepository.isRelatedTotalCountGreaterThanRelatedInAppCount(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isServiceCallRequired) throws Exception {
                                isSearchServiceCallRequired = isServiceCallRequired;
                                isSearchServiceCallRequiredEvent.call();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                exception.setValue(ExceptionHandler.handleException(throwable));
                            }
                        });
                break;
            case 3:
                disposable = questionFlashCardCountRepository.isOtherTotalCountGreaterThanOtherInAppCount(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean isServiceCallRequired) throws Exception {
                                isSearchServiceCallRequired = isServiceCallRequired;
                                isSearchServiceCallRequiredEvent.call();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                exception.setValue(ExceptionHandler.handleException(throwable));
                            }
                        });
                break;
        }
        if (disposable != null) compositeDisposable.add(disposable);
    }

    /**
     * ["heart", "lung"] gives "heart,lung", a single keyword is returned unchanged, and an empty
     * list gives "".
     */
    private String getSearchKeywords() {
        String searchKeywords = "";
        if (searchKeywordsList.size() > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String searchText : searchKeywordsList) {
                stringBuilder.append(searchText).append(",");
            }
            searchKeywords = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
        } else if (searchKeywordsList.size() == 1)
            searchKeywords = searchKeywordsList.get(0);
        return searchKeywords;
    }

    /**
     * Reads the stored total for the selected category, then opens the list with SEE_ALL. On error
     * SEE_ALL still fires, and the previous total stays in totalFlashcardCountForCategory.
     */
    public void getTotalFlashcardCountInSelectedCategory() {
        switch (selectedCategory) {
            case 1:
                disposable = questionFlashCardCountRepository.getQuestionTotalCount(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer count) throws Exception {
                                totalFlashcardCountForCategory = count;
                                loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
                                throwable.printStackTrace();
                            }
                        });
                break;
            case 2:
                disposable = questionFlashCardCountRepository.getTotalRelatedCount(contentId)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer count) throws Exception {
                                totalFlashcardCountForCategory = count;
                                loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
                                throwable.printStackTrace();
                            }
                        });
                break;
            case 3:
                disposable = questionFlashCardCountRepository.getTotalOtherCount(contentId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer count) throws Exception {
                                totalFlashcardCountForCategory = count;
                                loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadEvent(QbankEnums.FlashcardEvent.SEE_ALL);
                                throwable.printStackTrace();
                            }
                        });
                break;
        }
        if (disposable != null) compositeDisposable.add(disposable);
    }

    /**
     * Entry point for deleting the selection, or for undoing a restore when isRestore is true. The
     * steps run in order: server, then local database in test mode, then list update. Each step
     * starts only from the previous one's success, so the screen changes only after the server
     * accepts the call.
     */
    public void doBulkDeleteOrUndoRestore() {
        // Bulk delete
        loading.set(true);
        doBulkDeleteOrUndoRestoreService();
    }

    /**
     * Does nothing outside bulk mode. retrieveSelectedFlashcardIds groups the cards per
     * subscription before the server call.
     */
    private void doBulkDeleteOrUndoRestoreService() {
        if (!isBulkMode) return;

        flashCardsRepository.deleteFlashCards(retrieveSelectedFlashcardIds(selectedCards))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException errorRegisteringDeviceException = new CustomException("There is an error in performing the flashcard operation.\nPlease try again in few minutes.", "Flashcard Operation Error");
                            CustomException response = ExceptionHandler.handleException(errorRegisteringDeviceException);
                            exception.setValue(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                        doBulkDeleteOrUndoRestoreDB();
                    }
                });
    }

    /**
     * In test mode the cards are removed from the local tables and the per-content totals are
     * lowered before the list update. updateTotalCountInDB must run before
     * doBulkDeleteOrUndoRestoreUI, because it counts only cards whose isDeleted is still false and
     * the UI step sets it to true. Outside test mode the list update and success event follow at
     * once.
     */
    private void doBulkDeleteOrUndoRestoreDB() {
        if (isTestMode.get()) {
            if (!isBulkMode)
                return;

            Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                try {
                    flashCardsRepository.bulkDelete(selectedCards);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Void unused) {
                            // do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            exception.setValue(ExceptionHandler.handleException(e));
                        }

                        @Override
                        public void onComplete() {
                            Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                                                updateTotalCountInDB(false);
                                                emitter.onComplete();
                                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Void>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(Void unused) {
                                            // do nothing
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onComplete() {

                                            doBulkDeleteOrUndoRestoreUI();

                                            // isRestore tells whether this pass undid a restore or
                                            // deleted cards, and the matching success event is
                                            // posted.
                                            if (isRestore.get()) {
                                                bulkUndoRestoreSucceedEvent.postValue(null);
                                            } else {
                                                bulkDeleteSucceedEvent.postValue(null);
                                            }
                                            loading.set(false);
                                        }
                                    });
                        }
                    });
        } else {
            doBulkDeleteOrUndoRestoreUI();

            if (isRestore.get()) {
                bulkUndoRestoreSucceedEvent.postValue(null);
            } else {
                bulkDeleteSucceedEvent.postValue(null);
            }
            loading.set(false);
        }
    }

    /**
     * Outside test mode the cards are first dropped from the deck lists in
     * decksBySubscriptionsList, while they still point to their source decks. The SHOW_CARDS
     * filter value then decides what happens to flashcardList: with "null" the cards stay and a
     * data-set-changed event redraws them, otherwise deleted cards are removed and the total
     * lowered.
     */
    private void doBulkDeleteOrUndoRestoreUI() {
        if (!isBulkMode)
            return;

        if (!isTestMode.get()) {
            setTempBulkActionLists();
            updateListOnBulkDeleteOrUndoRestore(false);
            clearTempBulkActionLists();
        }

        String showCardSelectedData = "";
        // Only the first SHOW_CARDS entry is read. With no such filter the value stays empty,
        // which matches neither "true" nor "null".
        if (isFilterMode && !CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.SHOW_CARDS))) {
            Map.Entry<Integer, String> data = filterSelectedData.get(QbankConstants.SHOW_CARDS)
                    .entrySet().iterator().next();
            showCardSelectedData = data.getValue();
        }

        if (isRestore.get()) {
            if (showCardSelectedData.equals("true")) {
                // The TreeMap orders the recorded indices ascending, so inserting lowest first
                // puts each card back in its old slot. Cards that sat at 2 and 5 go back to index
                // 2 and then index 5, because the first insert has already shifted the list for
                // the second.
                TreeMap<Integer, Flashcard> indexWithRestoreCardMap = new TreeMap<>();

                for (int count = 0; count < selectedCards.size(); count++) {
                    selectedCards.get(count).setIsDeleted(true);
                    indexWithRestoreCardMap.put(selectedCardIndex.get(count), selectedCards.get(count));
                }

                for (Map.Entry<Integer, Flashcard> entry : indexWithRestoreCardMap.entrySet()) {
                    flashcardList.add(entry.getKey(), entry.getValue());
                }

                totalFlashcardCountForCategory += selectedCards.size();
            } else {
                for (Flashcard flashcard : selectedCards)
                    flashcard.setIsDeleted(true);
            }
        } else {
            for (Flashcard flashcard : selectedCards) {
                flashcard.setIsDeleted(true);
                // Under "null" deleted cards stay listed and only marked deleted, so neither the
                // list size nor the total changes.
                if (!showCardSelectedData.equals("null")) {
                    flashcardList.remove(flashcard);
                }
            }
            if (!showCardSelectedData.equals("null")) {
                totalFlashcardCountForCategory -= selectedCards.size();
            }
        }

        if (showCardSelectedData.equals("null")) {
            recyclerDataSetChangedEvent.postValue(null);
        }
    }

    /**
     * Entry point for restoring a deleted selection, or for undoing a delete. Unlike the delete
     * path, the server call and the list update start together: the UI step does not wait for the
     * server, and the success event comes from the database step.
     */
    public void doBulkRestoreOrUndoDelete(boolean isFlashcardInViewMode) {
        // Bulk restore
        loading.set(true);

        doBulkRestoreOrUndoDeleteService();
        doBulkRestoreOrUndoDeleteUI(isFlashcardInViewMode);
    }

    private void doBulkRestoreOrUndoDeleteService() {
        if (!isBulkMode) return;

        String showCardSelectedData = "";
        if (isFilterMode && !CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.SHOW_CARDS))) {
            Map.Entry<Integer, String> data = filterSelectedData.get(QbankConstants.SHOW_CARDS)
                    .entrySet().iterator().next();
            showCardSelectedData = data.getValue();
        }

        Map<Integer, List<Flashcard>> allCards;
        if (isRestore.get()) {
            allCards = retrieveSelectedFlashcardIds(selectedCards);
        } else {
            // When undoing a delete under "null", cards that were already deleted before selection
            // (their positions are in deletedCardIndexInSelection) are left out of the server
            // undo, so only cards deleted by this action are sent.
            if (showCardSelectedData.equals("null")) {
                List<Flashcard> undoCards = new ArrayList<>();
                for (Flashcard flashcard : selectedCards) {
                    if (!deletedCardIndexInSelection.contains(flashcardList.indexOf(flashcard))) {
                        undoCards.add(flashcard);
                    }
                }
                allCards = retrieveSelectedFlashcardIds(undoCards);
            } else {
                allCards = retrieveSelectedFlashcardIds(selectedCards);
            }
        }

        flashCardsRepository.undoDeleteOrRestoreFlashCards(allCards)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            d.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException errorRegisteringDeviceException = new CustomException("There is an error in performing the flashcard operation.\nPlease try again in few minutes.", "Flashcard Operation Error");
                            CustomException response = ExceptionHandler.handleException(errorRegisteringDeviceException);
                            exception.setValue(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A restore under "true" outside the single-card view removes the restored cards from the
     * deleted-card list and lowers the total; otherwise only the flags change. Undoing a delete
     * under "null" clears the flag only on cards deleted by this action. In other filter states
     * the cards had been removed on delete, so they are reinserted at their recorded indices in
     * ascending order and the total is raised.
     */
    private void doBulkRestoreOrUndoDeleteUI(boolean isFlashCardInViewMode) {
        if (!isBulkMode) return;

        String showCardSelectedData = "";
        if (isFilterMode && !CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.SHOW_CARDS))) {
            Map.Entry<Integer, String> data = filterSelectedData.get(QbankConstants.SHOW_CARDS)
                    .entrySet().iterator().next();
            showCardSelectedData = data.getValue();
        }

        if (isRestore.get()) {
            if (showCardSelectedData.equals("true") && !isFlashCardInViewMode) {
                for (Flashcard flashcard : selectedCards) {
                    flashcard.setIsDeleted(false);
                    flashcardList.remove(flashcard);
                }

                totalFlashcardCountForCategory -= selectedCards.size();
            } else {
                for (int count = 0; count < selectedCards.size(); count++) {
                    selectedCards.get(count).setIsDeleted(false);
                }
            }
        } else {
            if (showCardSelectedData.equals("null")) {
                for (Flashcard flashcard : selectedCards) {
                    if (!deletedCardIndexInSelection.contains(flashcardList.indexOf(flashcard))) {
                        flashcard.setIsDeleted(false);
                    }
                }
            } else {
                TreeMap<Integer, Flashcard> indexWithUndoCardMap = new TreeMap<>();

                for (int count = 0; count < selectedCards.size(); count++) {
                    selectedCards.get(count).setIsDeleted(false);
                    indexWithUndoCardMap.put(selectedCardIndex.get(count), selectedCards.get(count));
                }

                for (Map.Entry<Integer, Flashcard> entry : indexWithUndoCardMap.entrySet()) {
                    flashcardList.add(entry.getKey(), entry.getValue());
                }

                totalFlashcardCountForCategory += selectedCards.size();
            }
        }

        if (showCardSelectedData.equals("null")) {
            recyclerDataSetChangedEvent.postValue(null);
        }

        // Deck lists get back only cards whose isDeleted is now false, and every deck list is then
        // sorted by flashcard id descending.
        if (!isTestMode.get()) {
            setTempBulkActionLists();
            updateListOnRestoreOrUndoDelete();
            clearTempBulkActionLists();
        }

        doBulkRestoreOrUndoDeleteDB();
    }

    /**
     * Builds the local undo set from selected cards whose isDeleted the UI step has just cleared,
     * then raises the per-content totals from those same cards. Run before the UI step, it would
     * find no cards to restore.
     */
    private void doBulkRestoreOrUndoDeleteDB() {
        if (isTestMode.get()) {
            if (!isBulkMode)
                return;

            // Undo related table data
            ArrayList<FlashcardDb> undoFlashcards = new ArrayList<>();
            for (int count = 0; count < selectedCards.size(); count++) {
                if (!selectedCards.get(count).getIsDeleted().get()) {
                    undoFlashcards.add(FlashcardUtil.convertFlashCardObject(selectedCards.get(count)));
                }
            }

            FlashcardDb[] finalUndoFlashcardList = undoFlashcards.toArray(new FlashcardDb[0]);

            Observable.create(new ObservableOnSubscribe<Void>() {
                @Override
                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                    try {
                        flashCardsRepository.undoBulkDelete(finalUndoFlashcardList);
                    } catch (Exception e) {
                        emitter.onError(e);
                    }
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Void unused) {
                            // do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            exception.setValue(ExceptionHandler.handleException(e));
                        }

                        @Override
                        public void onComplete() {
                            Observable.create(new ObservableOnSubscribe<Void>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                                                    updateTotalCountInDB(true);
                                                    emitter.onComplete();
                                                }
                                            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Void>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(Void unused) {
                                            // do nothing
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                        }

                                        @Override
                                        public void onComplete() {
                                            if (isRestore.get()) {
                                                bulkRestoreSucceedEvent.postValue(null);
                                            } else {
                                                bulkUndoDeleteSucceedEvent.postValue(null);
                                            }
                                            loading.set(false);
                                        }
                                    });
                        }
                    });
        } else {
            if (isRestore.get()) {
                bulkRestoreSucceedEvent.postValue(null);
            } else {
                bulkUndoDeleteSucceedEvent.postValue(null);
            }
            loading.set(false);
        }
    }

    /**
     * Needs a destination deck. As with restore, the server call and the list update start
     * together instead of one after the other.
     */
    public void doBulkMove() {
        if (bulkMoveDestinationDeck == null) {
            Log.e(TAG, "doBulkMove: destinationDeckId invalid");
            return;
        }
        loading.set(true);

        doBulkMoveService();
        doBulkMoveUI();
    }

    private void doBulkMoveService() {
        if (!isBulkMode) return;

        // Cards are grouped per subscription and sent together with the destination deck.
        flashCardsRepository.moveFlashCards(retrieveSelectedFlashcardIds(selectedCards), bulkMoveDestinationDeck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException errorRegisteringDeviceException = new CustomException("There is an error in performing the flashcard operation.\nPlease try again in few minutes.", "Flashcard Operation Error");
                            CustomException response = ExceptionHandler.handleException(errorRegisteringDeviceException);
                            exception.setValue(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Outside test mode the cards are first removed from their source deck lists, found through
     * each card's current deck, and only then added to the destination. Swapping the two calls
     * would search the destination deck for the cards.
     */
    private void doBulkMoveUI() {
        if (!isBulkMode) return;

        if (!isTestMode.get()) {
            setTempBulkActionLists();
            updateListOnBulkDeleteOrUndoRestore(false);
            updateListAfterBulkMove();
            clearTempBulkActionLists();
        }

        if (bulkMoveDestinationDeck == null) {
            Log.e(TAG, "doBulkMove: destinationDeck invalid");
            return;
        }

        // Each recorded index is a position in flashcardList from when the card was chosen; the
        // card at that position receives the destination deck.
        for (int count = 0; count < selectedCardIndex.size(); count++) {
            flashcardList.get(selectedCardIndex.get(count)).setDeck(bulkMoveDestinationDeck);
        }

        // The list is limited to certain decks either by a deck filter or, outside test mode, when
        // it is a deck see-all or not a search. In that case moved cards leave the list when the
        // destination is not among the filter's deck ids.
        if ((isFilterMode && !CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.DECKS))) ||
                (!isTestMode.get() && (isSeeAllForDeck || !isSearchMode))) {

            List<String> deckSelectedData = new ArrayList<>();

            // Each DECKS value is split on commas, so {5: "3,8"} yields "3" and "8" for the check
            // below.
            for (String deckId : filterSelectedData.get(QbankConstants.DECKS).values()) {
                deckSelectedData.addAll(Arrays.asList(deckId.split(",")));
            }

            if (!deckSelectedData.contains(String.valueOf(bulkMoveDestinationDeck.getDeckId().get())) &&
                    !flashcardList.isEmpty()) {
                for (Flashcard flashcard : selectedCards) {
                    flashcardList.remove(flashcard);
                }
                totalFlashcardCountForCategory -= selectedCards.size();
            }
        }

        doBulkMoveDB();
    }

    private void doBulkMoveDB() {
        if (isTestMode.get()) {
            if (!isBulkMode)
                return;

            Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                try {
                    flashCardsRepository.bulkMove(selectedCards, bulkMoveDestinationDeck);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Void unused) {
                            // do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            exception.setValue(ExceptionHandler.handleException(e));
                        }

                        @Override
                        public void onComplete() {
                            bulkMoveSucceedEvent.postValue(null);
                            loading.set(false);
                        }
                    });
        } else {
            bulkMoveSucceedEvent.postValue(null);
            loading.set(false);
        }
    }

    /**
     * Starts the server undo and the list undo together, as doBulkMove does for the move.
     */
    public void undoBulkMove() {
        loading.set(true);

        undoBulkMoveService();
        undoBulkMoveUI();
    }

    /**
     * Sends, per subscription and per original deck, the ids of the cards to take back from the
     * destination deck.
     */
    private void undoBulkMoveService() {
        if (!isBulkMode) return;

        flashCardsRepository.undoMoveFlashCards(retrieveSelectedDeckIds(), bulkMoveDestinationDeck)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            d.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            CustomException errorRegisteringDeviceException = new CustomException("There is an error in performing the flashcard operation.\nPlease try again in few minutes.", "Flashcard Operation Error");
                            CustomException response = ExceptionHandler.handleException(errorRegisteringDeviceException);
                            exception.setValue(response);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Outside test mode the cards first go back into their original deck lists and are then
     * removed from the destination deck's list. If the moved cards had left flashcardList because
     * a see-all deck or a deck filter excluded the destination, they are added back with their
     * original decks and the list is sorted by flashcard id descending. Otherwise they are still
     * at their recorded indices and only their deck and subscription are restored.
     */
    private void undoBulkMoveUI() {
        if (!isBulkMode)
            return;

        if (bulkMoveDestinationDeck == null) {
            return;
        }

        if (!isTestMode.get()) {
            setTempBulkActionLists();
            updateListAfterUndoBulkMove();
            updateListOnBulkDeleteOrUndoRestore(true);
            clearTempBulkActionLists();
        }

        if (isSeeAllForDeck || (isFilterMode && !CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.DECKS)))) {
            List<String> deckSelectedData = new ArrayList<>();

            for (String deckId : filterSelectedData.get(QbankConstants.DECKS).values()) {
                deckSelectedData.addAll(Arrays.asList(deckId.split(",")));
            }

            if (!deckSelectedData.contains(String.valueOf(bulkMoveDestinationDeck.getDeckId().get()))) {
                for (Flashcard flashcard : selectedCards) {
                    int flashcardId = flashcard.getFlashcardId().get();
                    if (selectedCardDecks.containsKey(flashcardId)) {
                        flashcard.setDeck(selectedCardDecks.get(flashcardId));
                        flashcard.setSubscriptionId(selectedCardDecks.get(flashcardId).getSubscriptionId());
                    }
                    flashcardList.add(flashcard);
                }
                flashcardList.sort(new ReviewSortByComparators.FlashcardIdDesc());
                totalFlashcardCountForCategory += selectedCards.size();
            }
        } else {
            for (int position : selectedCardIndex) {
                Flashcard flashcard = flashcardList.get(position);
                flashcard.setDeck(selectedCardDecks.get(flashcard.getFlashcardId().get()));
                flashcard.setSubscriptionId(selectedCardDecks.get(flashcard.getFlashcardId().get()).getSubscriptionId());
            }
        }

        undoBulkMoveDB();
    }

    private void undoBulkMoveDB() {
        if (isTestMode.get()) {
            if (!isBulkMode)
                return;

            Observable.create((ObservableOnSubscribe<Void>) emitter -> {
                try {
                    flashCardsRepository.undoBulkMove(selectedCardDecks);
                } catch (Exception e) {
                    emitter.onError(e);
                }
                emitter.onComplete();
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Void>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Void unused) {
                            // do nothing
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            exception.setValue(ExceptionHandler.handleException(e));
                        }

                        @Override
                        public void onComplete() {
                            bulkUndoMoveSucceedEvent.postValue(null);
                            loading.set(false);
                        }
                    });
        } else {
            bulkUndoMoveSucceedEvent.postValue(null);
            loading.set(false);
        }
    }

    /**
     * Stops a running timer and creates a new one. The new thread is not started here; it counts
     * only after start() is called on it. Its constructor resets countDownTimerObservable to the
     * full duration.
     */
    public void initUndoTimerThread() {
        if (undoTimerThread != null && undoTimerThread.isAlive()) {
            undoTimerThread.stopThread();
        }

        undoTimerThread = new UndoTimerThread();
    }

    /**
     * Groups cards by subscription id in first-seen order: A(sub 5), B(sub 9), C(sub 5) gives {5:
     * [A, C], 9: [B]}.
     */
    private Map<Integer, List<Flashcard>> retrieveSelectedFlashcardIds(List<Flashcard> allFlashcards) {
        Map<Integer, List<Flashcard>> allFlashcardWithClassification = new LinkedHashMap<>();

        for (Flashcard flashcard : allFlashcards) {
            int subscriptionId = flashcard.getSubscriptionId();
            if (!allFlashcardWithClassification.containsKey(subscriptionId)) {
                allFlashcardWithClassification.put(subscriptionId, new ArrayList<>());
            }
            allFlashcardWithClassification.get(subscriptionId).add(flashcard);
        }

        return allFlashcardWithClassification;
    }

    /**
     * Cards 11 and 12 from deck 3 of subscription 5 and card 20 from deck 7 of subscription 9 give
     * {5: {3: [11, 12]}, 9: {7: [20]}}; the outer map keeps first-seen subscription order.
     */
    private Map<Integer, Map<Integer, List<Integer>>> retrieveSelectedDeckIds() {
        Map<Integer, Map<Integer, List<Integer>>> allDeckWithClassification = new LinkedHashMap<>();

        for (Map.Entry<Integer, Deck> entry : selectedCardDecks.entrySet()) {
            int flashcardId = entry.getKey();
            Deck deck = entry.getValue();
            if (!allDeckWithClassification.containsKey(deck.getSubscriptionId())) {
                allDeckWithClassification.put(deck.getSubscriptionId(), new HashMap<Integer, List<Integer>>());
            }
            if (!allDeckWithClassification.get(deck.getSubscriptionId()).containsKey(deck.getDeckId().get())) {
                allDeckWithClassification.get(deck.getSubscriptionId()).put(deck.getDeckId().get(), new ArrayList<Integer>());
            }
            allDeckWithClassification.get(deck.getSubscriptionId()).get(deck.getDeckId().get()).add(flashcardId);
        }

        return allDeckWithClassification;
    }

    /**
     * Counts only selected cards whose isDeleted is false and puts each in one bucket: the
     * screen's content id makes it a question card, otherwise the screen's topic id makes it
     * related, otherwise it is other. Buckets that stay 0 are not written. Example: deleting two
     * question cards and one other card lowers those totals by 2 and 1, and totalFlashcardCounts
     * from 10 to 7, never below 0.
     */
    private void updateTotalCountInDB(boolean isIncreaseCount) {
        int totalQuestionCount = 0;
        int totalRelatedCount = 0;
        int totalOtherCount = 0;
        int totalCount = 0;

        for (Flashcard flashcard : selectedCards) {
            if ((flashcard.getContentId() == contentId) && !flashcard.getIsDeleted().get()) {
                totalQuestionCount++;
            } else if (flashcard.getTopicId() == topicId && !flashcard.getIsDeleted().get()) {
                totalRelatedCount++;
            } else {
                if (!flashcard.getIsDeleted().get())
                    totalOtherCount++;
            }
        }

        if (totalQuestionCount != 0) {
            if (isIncreaseCount) {
                questionFlashCardCountRepository.updateQuestionTotalCountOnInsert(contentId, totalQuestionCount);
            } else {
                questionFlashCardCountRepository.updateQuestionCountOnDelete(contentId, totalQuestionCount);
            }
        }
        if (totalRelatedCount != 0) {
            if (isIncreaseCount) {
                questionFlashCardCountRepository.updateRelatedTotalCountOnInsert(contentId, totalRelatedCount);
            } else {
                questionFlashCardCountRepository.updateRelatedToTalCountOnDelete(contentId, totalRelatedCount);
            }
        }
        if (totalOtherCount != 0) {
            if (isIncreaseCount) {
                questionFlashCardCountRepository.updateOtherTotalCountOnInsert(contentId, totalOtherCount);
            } else {
                questionFlashCardCountRepository.updateOtherTotalCountOnDelete(contentId, totalOtherCount);
            }
        }

        totalCount = totalQuestionCount + totalRelatedCount + totalOtherCount;
        if (isIncreaseCount) {
            totalFlashcardCounts.set(getFlashcardCounts() + totalCount);
        } else {
            totalFlashcardCounts.set(Math.max(getFlashcardCounts() - totalCount, 0));
        }
    }

    /**
     * Leaves search, filter and see-all mode: the snackbar and timer are stopped, bulk state is
     * reset and the list is emptied.
     */
    public void clearSearchAndBulkData() {
        dismissSnackBar();

        if (undoTimerThread != null)
            undoTimerThread.stopThread();

        isFilterMode = false;
        isSearchMode = false;

        searchKeywordsList.clear();
        flashcardList.clear();
        filterSelectedData.clear();

        isSeeAllForDeck = false;
        selectedDeckPosition = 0;

    }

    /**
     * The timer is stopped only when a snackbar was showing, but bulk state is reset in every
     * case.
     */
    public void dismissSnackBar() {
        if (bulkUndoSnackbar != null) {
            bulkUndoSnackbar.dismiss();
            bulkUndoSnackbar = null;

            if (undoTimerThread != null) {
                undoTimerThread.stopThread();
            }
        }

        resetBulkData();
    }

    /**
     * Each selected card's isChecked is cleared while the selection still names the cards. The
     * deck selections in tempDecksBySubscriptionMap are not touched here.
     */
    public void resetBulkData() {
        isBulkMode = false;
        isRestore.set(false);
        showBulkUI.set(false);
        isSelectAllChecked.set(false);
        numOfSelection.set(0);

        for (Flashcard flashcard : selectedCards) {
            flashcard.isChecked.set(false);
        }

        selectedCards.clear();
        selectedCardIndex.clear();
        selectedCardDecks.clear();

        bulkMoveDestinationDeck = null;
        isBulkMoveDeckListViewOpened = false;

        deletedCardIndexInSelection.clear();
    }

    /**
     * Counts down the undo window on its own thread, publishing each second to
     * countDownTimerObservable, then resets move/merge and bulk state on the main thread.
     */
    public class UndoTimerThread extends Thread {
        private int countDownTimerSeconds = 1 * UNDO_TIMER_DURATION_SECOND;
        private final AtomicBoolean runThread = new AtomicBoolean();

        UndoTimerThread() {
            countDownTimerObservable.set(UNDO_TIMER_DURATION_SECOND);
        }

        @Override
        public void run() {
            runThread.compareAndSet(false, true);

            // Trace from 10: after each one-second sleep the value drops, showing 9 down to 0 over
            // ten seconds. The next pass finds 0, takes neither branch and only decrements to -1.
            // The pass after that sees -1, ends the loop and schedules the reset, about twelve
            // seconds after start.
            while (runThread.get()) {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    currentThread().interrupt();
                    runThread.compareAndSet(true, false);
                }

                if (countDownTimerSeconds > 0) {
                    countDownTimerObservable.set(--countDownTimerSeconds);
                    continue;
                } else if (countDownTimerSeconds < 0) {
                    runThread.compareAndSet(true, false);
                    // Posted to the main thread, where the rest of this class changes the same
                    // fields.
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        clearMoveMergeData();
                        resetBulkData();
                    });
                }
                --countDownTimerSeconds;
            }

            // Reached after both a normal end and an interrupt, so the view model's references to
            // this timer are dropped either way.
            stopThread();
        }

        /**
         * Clears the view model's references to this thread, the snackbar and currentBulkOp. A
         * later initUndoTimerThread therefore always starts fresh. Those fields are nulled only
         * while this thread is still the current timer, whichever thread calls this.
         */
        public void stopThread() {
            runThread.compareAndSet(true, false);
            // The interrupt wakes the sleep, so the loop ends within the current pass instead of
            // after the full second.
            if (isAlive())
                interrupt();

            if (undoTimerThread == this) {
                undoTimerThread = null;
                bulkUndoSnackbar = null;
                currentBulkOp = null;
            }
        }
    }

    /**
     * Loads the user's decks, appends them to deckList and fires loadFragmentEvent; in test mode
     * the decks are then written to the local database as well.
     */
    public void getDecksRx() {
        loading.set(true);

        decksRepository.getDecksCall().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DeckDb>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            loading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<DeckDb> dList) {
                        deckList.addAll(FlashcardUtil.convertDeckObject(dList));
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception ex) {
                            exception.setValue(ExceptionHandler.handleException(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                        loading.set(false);
                        loadFragmentEvent.call();
                        if (isTestMode.get()) {
                            insertDecksInDb();
                        }
                    }
                });
    }

    /**
     * Writes each deck in deckList to the local database on an io thread; a failure is only
     * printed.
     */
    private void insertDecksInDb() {
        Observable<Void> decks = Observable.create(new ObservableOnSubscribe<Void>() {
            @Override
            public void subscribe(ObservableEmitter<Void> emitter) throws Exception {
                try {
                    for (Deck deck : deckList) {
                        decksRepository.insertDeck(FlashcardUtil.convertDeckObject(deck));
                    }
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                    e.printStackTrace();
                }
            }
        });


        decks.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Void>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(Void unused) {
                // do nothing
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                Log.i("Done", "DB operation complete");
            }
        });
    }

    /**
     * Without a deck filter the count is returned unchanged. Otherwise the card is removed through
     * the caller's iterator when its deck id is not among the filter's ids. With {5: "3,8"}, a
     * card in deck 4 is removed and the count rises by 1.
     */
    private int removeCardBasedOnDeck(Flashcard flashcard, Iterator<Flashcard> iterator, int totalCardCountToBeRemoved) {
        if (CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.DECKS))) {
            return totalCardCountToBeRemoved;
        }
        List<String> deckSelectedData = new ArrayList<>();

        for (String deckId : filterSelectedData.get(QbankConstants.DECKS).values()) {
            deckSelectedData.addAll(Arrays.asList(deckId.split(",")));
        }

        if(!deckSelectedData.contains(String.valueOf(flashcard.getDeck().get().getDeckId().get()))){
            iterator.remove();
            totalCardCountToBeRemoved++;
        }
        return totalCardCountToBeRemoved;
    }

    /**
     * Applies the active filter to the cards already listed. Under SHOW_CARDS "true" only deleted
     * cards stay. Otherwise the MARK filter keeps cards whose mark colour is selected, each kept
     * card must also pass removeCardBasedOnDeck, and an empty or null MARK value removes nothing.
     * The total is lowered by the number of cards removed.
     */
    public void removeFlashcardFromListOnFilter() {

        if (isFilterMode) {
            Iterator<Flashcard> iterator = flashcardList.iterator();
            int totalCardCountToBeRemoved = 0;
            if (!CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.SHOW_CARDS)) &&
                    filterSelectedData.get(QbankConstants.SHOW_CARDS).entrySet()
                            .iterator().next().getValue().equals("true")) {
                while (iterator.hasNext()) {
                    Flashcard flashcard = iterator.next();
                    if (!flashcard.getIsDeleted().get()) {
                        iterator.remove();
                        totalCardCountToBeRemoved++;
                    }
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(filterSelectedData.get(QbankConstants.MARK))) {
                    Map.Entry<Integer, String> data = filterSelectedData.get(QbankConstants.MARK).entrySet().iterator().next();
                    String selectedMarkColorsValue = data.getValue();
                    if (selectedMarkColorsValue != null && !selectedMarkColorsValue.equals("")) {
                        String[] selectedMarkColors = selectedMarkColorsValue.split(",");
                        int[] selectedColors = new int[selectedMarkColors.length];
                        // With exactly five colour ids the colour check is skipped and only the
                        // deck filter applies.
                        if(selectedColors.length == 5){
                            while (iterator.hasNext()) {
                                Flashcard flashcard = iterator.next();
                                totalCardCountToBeRemoved = removeCardBasedOnDeck(flashcard, iterator, totalCardCountToBeRemoved);
                            }
                        }else{
                            for (int i = 0; i < selectedColors.length; i++) {
                                selectedColors[i] = Integer.parseInt(selectedMarkColors[i]);
                            }
                            while (iterator.hasNext()) {
                                Flashcard flashcard = iterator.next();
                                boolean found = false;
                                for (int selectedColor : selectedColors) {
                                    // found stays true once any selected colour matches; a card
                                    // with no match is removed without the deck check.
                                    if (flashcard.getMarkFlashcardColors().get().getMarkColorId() == selectedColor) {
                                        found = true;
                                    }
                                }
                                if (found) {
                                    totalCardCountToBeRemoved = removeCardBasedOnDeck(flashcard, iterator, totalCardCountToBeRemoved);
                                } else {
                                    iterator.remove();
                                    totalCardCountToBeRemoved++;
                                }
                            }
                        }

                    }
                }
            }

            totalFlashcardCountForCategory -= totalCardCountToBeRemoved;
        }
    }

    /**
     * Reloads the current view's list: search mode reruns page 1, test mode rereads the category
     * from the database, a deck see-all reloads that deck, and in any other case the view is told
     * to go back or close.
     */
    public void getData() {
        if (isSearchMode) {
            searchFilterFlashcards(false);
        } else {
            if (isTestMode.get()) {
                setCategoryFlashcardList(QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR);
            } else {
                if (!isSeeAllForDeck) {
                    navigateBackOrCloseEvent.call();
                } else {
                    // setData false keeps deckWithFlashcardsList and only refreshes deckList and
                    // selectedDeckPosition from the deck's id.
                    setDeckWithFlashcardsList(deckWithFlashcardsList.get(selectedDeckPosition).getDeck().get().getDeckId().get(), false);
                    loadFlashcards(selectedDeckPosition, QbankEnums.FlashcardEvent.LOAD_DATA_ON_CLEAR);
                }
            }
        }
    }

    /**
     * Only checks and never adds: it returns true when searchText is not in the list yet, compared
     * ignoring case, so "Heart" against a stored "heart" returns false.
     */
    public boolean addSearchKeyword(String searchText) {
        for (String keyword : searchKeywordsList) {
            if (searchText.equalsIgnoreCase(keyword)) {
                //Searched text already exist
                return false;
            }
        }
        //Searched text does not exist yet
        return true;
    }

    /**
     * Records the card, its current index in flashcardList and its current deck under its
     * flashcard id. isRestore turns false as soon as a live card joins: with two deleted cards
     * selected, adding a live one gives 2 deleted of 3 selected. Select-all turns on when every
     * listed card is selected.
     */
    public void addCardToSelection(Flashcard flashcard) {
        int position = flashcardList.indexOf(flashcard);

        selectedCards.add(flashcard);
        selectedCardIndex.add(position);
        selectedCardDecks.put(flashcard.getFlashcardId().get(), flashcard.getDeck().get());

        numOfSelection.set(selectedCards.size());

        if (flashcard.getIsDeleted().get()) {
            deletedCardIndexInSelection.add(position);
        }
        if (isRestore.get() && deletedCardIndexInSelection.size() != selectedCards.size()) {
            isRestore.set(false);
        }
        if (selectedCards.size() == flashcardList.size()) {
            isSelectAllChecked.set(true);
        }
    }

    public void removeCardFromSelection(Flashcard flashcard) {
        int position = flashcardList.indexOf(flashcard);

        selectedCards.remove(flashcard);
        if (position >= 0)
            selectedCardIndex.remove((Integer) position);
        selectedCardDecks.remove(flashcard.getFlashcardId().get());

        numOfSelection.set(selectedCards.size());

        if (flashcard.getIsDeleted().get()) {
            deletedCardIndexInSelection.remove((Integer) position);
        }
        // isRestore turns true when the remaining selection is all deleted cards, which includes
        // an empty selection because 0 equals 0.
        if (!isRestore.get() && deletedCardIndexInSelection.size() == selectedCards.size()) {
            isRestore.set(true);
        }
        if (isSelectAllChecked.get() && selectedCards.size() < flashcardList.size()) {
            isSelectAllChecked.set(false);
        }
    }

    /**
     * With isUndoMove the cards are taken out of the destination deck's list in its subscription.
     * Otherwise each card is taken out of the deck it currently points to in its own subscription,
     * matched by flashcard id. Both read tempSelectedCards, so they must run between
     * setTempBulkActionLists and clearTempBulkActionLists.
     */
    private void updateListOnBulkDeleteOrUndoRestore(boolean isUndoMove) {
        if (isUndoMove) {
            if (!decksBySubscriptionsList.isEmpty()) {
                for (DecksBySubscription subscription : decksBySubscriptionsList) {
                    if (subscription.getSubscriptionId() == bulkMoveDestinationDeck.getSubscriptionId()) {
                        if (!subscription.getDeckWithFlashcardsList().isEmpty()) {
                            for (DeckWithFlashCards deckWithFlashCards : subscription.getDeckWithFlashcardsList()) {
                                if (deckWithFlashCards.getDeck().get().getDeckId().get() == bulkMoveDestinationDeck.getDeckId().get()) {
                                    for (Flashcard flashcard : tempSelectedCards) {
                                        deckWithFlashCards.getFlashcardList().remove(flashcard);
                                    }
                                    break;
                                }
                            }
                        }
                        break;
                    }
                }
            }
        } else {
            for (Flashcard flashcard : tempSelectedCards) {
                if (!decksBySubscriptionsList.isEmpty()) {
                    for (DecksBySubscription subscription : decksBySubscriptionsList) {
                        if (flashcard.getSubscriptionId() == subscription.getSubscriptionId()) {
                            if (!subscription.getDeckWithFlashcardsList().isEmpty()) {
                                for (DeckWithFlashCards deckWithFlashCards : subscription.getDeckWithFlashcardsList()) {
                                    if (deckWithFlashCards.getDeck().get().getDeckId().get() == flashcard.getDeck().get().getDeckId().get()) {
                                        for (int count = 0; count < deckWithFlashCards.getFlashcardList().size(); count++) {
                                            if (deckWithFlashCards.getFlashcardList().get(count)
                                                    .getFlashcardId().get() == flashcard.getFlashcardId().get()) {
                                                deckWithFlashCards.getFlashcardList().remove(deckWithFlashCards.getFlashcardList().get(count));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds each card that is no longer deleted back to the deck it points to, only the first
     * matching deck in its subscription, then sorts every deck list by flashcard id descending.
     */
    private void updateListOnRestoreOrUndoDelete() {
        for (Flashcard flashcard : tempSelectedCards) {
            if (!flashcard.getIsDeleted().get()) {
                if (!decksBySubscriptionsList.isEmpty()) {
                    for (DecksBySubscription subscription : decksBySubscriptionsList) {
                        if (subscription.getSubscriptionId() == flashcard.getSubscriptionId()) {
                            if (!subscription.getDeckWithFlashcardsList().isEmpty()) {
                                for (DeckWithFlashCards deckWithFlashCards : subscription.getDeckWithFlashcardsList()) {
                                    if (deckWithFlashCards.getDeck().get().getDeckId().get() == flashcard.getDeck().get().getDeckId().get()) {
                                        deckWithFlashCards.getFlashcardList().add(flashcard);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        sortListByFlashcardIdDesc();
    }

    /**
     * Points every moved card at the destination's Deck object from the lists and at its
     * subscription, adds the cards that are not deleted to that deck's list and sorts only that
     * list. Deleted cards are re-pointed but not listed.
     */
    private void updateListAfterBulkMove() {
        if (!decksBySubscriptionsList.isEmpty()) {
            for (DecksBySubscription subscription : decksBySubscriptionsList) {
                if (bulkMoveDestinationDeck.getSubscriptionId() == subscription.getSubscriptionId()) {
                    if (!subscription.getDeckWithFlashcardsList().isEmpty()) {
                        for (DeckWithFlashCards deckWithFlashCards : subscription.getDeckWithFlashcardsList()) {
                            if (deckWithFlashCards.getDeck().get().getDeckId().get() == bulkMoveDestinationDeck.getDeckId().get()) {
                                for (Flashcard flashcard : tempSelectedCards) {
                                    flashcard.setDeck(deckWithFlashCards.getDeck().get());
                                    flashcard.setSubscriptionId(deckWithFlashCards.getDeck().get().getSubscriptionId());
                                    if (!flashcard.getIsDeleted().get()) {
                                        deckWithFlashCards.getFlashcardList().add(flashcard);
                                    }
                                }

                                sortListByFlashcardIdDesc(deckWithFlashCards.getFlashcardList());
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Looks up each card's original deck in tempSelectedCardDecks, points the card's deck at the
     * matching Deck in the lists, and adds it back when it is not deleted. A card whose original
     * subscription or deck is not loaded is skipped. Every deck list is sorted afterwards.
     */
    private void updateListAfterUndoBulkMove() {
        if (!decksBySubscriptionsList.isEmpty()) {
            for (Flashcard flashcard : tempSelectedCards) {
                Deck deck = tempSelectedCardDecks.get(flashcard.getFlashcardId().get());
                for (DecksBySubscription subscription : decksBySubscriptionsList) {
                    if (subscription.getSubscriptionId() == deck.getSubscriptionId()) {
                        for (DeckWithFlashCards deckWithFlashCards : subscription.getDeckWithFlashcardsList()) {
                            if (deckWithFlashCards.getDeck().get().getDeckId().get() == deck.getDeckId().get()) {
                                flashcard.getDeck().set(deckWithFlashCards.getDeck().get());
                                flashcard.setSubscriptionId(deckWithFlashCards.getDeck().get().getSubscriptionId());
                                if (!flashcard.getIsDeleted().get()) {
                                    deckWithFlashCards.getFlashcardList().add(flashcard);
                                }
                                break;
                            }
                        }
                        break;
                    }
                }
            }
        }

        sortListByFlashcardIdDesc();
    }

    private void sortListByFlashcardIdDesc(List<Flashcard> flashcardList) {
        flashcardList.sort(new ReviewSortByComparators.FlashcardIdDesc());
    }

    private void sortListByFlashcardIdDesc() {
        for (DecksBySubscription subscription : decksBySubscriptionsList) {
            for (DeckWithFlashCards deckWithFlashCards : subscription.getDeckWithFlashcardsList()) {
                deckWithFlashCards.getFlashcardList().sort(new ReviewSortByComparators.FlashcardIdDesc());
            }
        }
    }

    /**
     * Copies the selection into new collections, so the helpers work on fixed snapshots while they
     * edit the deck lists.
     */
    private void setTempBulkActionLists() {
        tempSelectedCards = new ArrayList<>(selectedCards);
        tempSelectedCardDecks = new HashMap<>(selectedCardDecks);
    }

    private void clearTempBulkActionLists() {
        if (!tempSelectedCards.isEmpty())
            tempSelectedCards.clear();
        if (!tempSelectedCardDecks.isEmpty())
            tempSelectedCardDecks.clear();
    }

    /**
     * compositeDisposable ends every subscription added to it; the single disposable field is then
     * checked as well.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        compositeDisposable.dispose();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Reorders flashcardList in place; an empty list is left alone.
     */
    public void shuffleCards() {
        if(flashcardList.isEmpty()) return;
        Collections.shuffle(flashcardList);
    }

    /**
     * Stores the given DeckWithFlashCards under the subscription id after replacing its deck with
     * the result of clone(), then counts the selection. showMoveMergeUI follows whether the count
     * is above 0.
     */
    public void addCheckedDeck(int subscriptionId, DeckWithFlashCards deckWithFlashCards) {
        List<DeckWithFlashCards> list = tempDecksBySubscriptionMap.getOrDefault(subscriptionId, new ArrayList<>());
        DeckWithFlashCards copy = deckWithFlashCards;
        copy.setDeck(copy.getDeck().get().clone());
        list.add(copy);
        tempDecksBySubscriptionMap.put(subscriptionId, list);
        numOfDeckSelection.set(numOfDeckSelection.get() + 1);

        showMoveMergeUI.set(numOfDeckSelection.get() > 0);
    }

    /**
     * Removes by equals and drops the subscription key once its list is empty. The count is
     * lowered on every call, whether or not the deck was found.
     */
    public void removeUncheckedDeck(int subscriptionId, DeckWithFlashCards deckWithFlashCards) {
        List<DeckWithFlashCards> list = tempDecksBySubscriptionMap.get(subscriptionId);
        if(!CommonUtils.isNullOrEmpty(list)) {
            list.remove(deckWithFlashCards);
            if (list.isEmpty()) {
                tempDecksBySubscriptionMap.remove(subscriptionId);
            }
        }
        numOfDeckSelection.set(numOfDeckSelection.get() - 1);
        showMoveMergeUI.set(numOfDeckSelection.get() > 0);
    }

    /**
     * Matches by deck id only within the given subscription's checked list; with nothing checked
     * it returns false.
     */
    public boolean isDeckChecked(int deckId, int subscriptionId) {
        if(CommonUtils.isNullOrEmpty(tempDecksBySubscriptionMap)){
            return false;
        }
        List<DeckWithFlashCards> list = tempDecksBySubscriptionMap.get(subscriptionId);
        if(CommonUtils.isNullOrEmpty(list)){
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i).getDeck().get().getDeckId().get() == deckId){
                return true;
            }
        }
        return false;
    }

    /**
     * Indexes the loaded subscriptions by id, removes every selected deck by id from both its
     * subscription's lists, then adds the resulting decks into their own subscriptions. Selected
     * decks whose subscription is not loaded are skipped.
     */
    public void updateCollectionsAfterMergeOrMoveDecks(List<DeckWithFlashCards> newDefaultExistingDecks, Map<Integer, List<DeckWithFlashCards>> selectedDecksBySubscriptionMap) {
        Map<Integer, DecksBySubscription> map = new HashMap<>();
        for (DecksBySubscription subscription : decksBySubscriptionsList) {
            map.put(subscription.getSubscriptionId(), subscription);
        }

        /*
            Remove all selected decks from the main collection
            and then add all the newDefaultExistingDecks, so that changes
            to the selected decks like deck color or deck name are shown.
         */
        for (Integer subId : selectedDecksBySubscriptionMap.keySet()) {
            List<DeckWithFlashCards> merge = selectedDecksBySubscriptionMap.get(subId);
            for (DeckWithFlashCards d : merge) {
                DecksBySubscription mainSubscription = map.get(subId);
                if(mainSubscription != null){
                    Iterator<DeckWithFlashCards> iterator = mainSubscription.getDeckWithFlashcardsList().iterator();
                    while (iterator.hasNext()) {
                        DeckWithFlashCards deck = iterator.next();
                        if(deck.getDeck().get().getDeckId().get() == d.getDeck().get().getDeckId().get()){
                            iterator.remove();
                        }
                    }

                    Iterator<Deck> deckListUIIterator = mainSubscription.getDeckListUI().iterator();
                    while (deckListUIIterator.hasNext()) {
                        Deck deck = deckListUIIterator.next();
                        if(d.getDeck().get().getDeckId().get() == deck.getDeckId().get()){
                            deckListUIIterator.remove();
                        }
                    }
                }
            }
        }

        // Decks without a Deck, or whose subscription is not loaded, are skipped. For the rest
        // each card's Deck object is rewritten from the new deck, so the cards show its id,
        // colour, name and subscription.
        for (DeckWithFlashCards deck : newDefaultExistingDecks) {
            if(deck.getDeck().get() == null) continue;
            DecksBySubscription mainSubscription = map.get(deck.getDeck().get().getSubscriptionId());
            if (mainSubscription == null) continue;
            for (Flashcard f : deck.getFlashcardList()) {
                if(f.getDeck().get()==null) continue;
                Deck d = f.getDeck().get();
                if(deck.getDeck().get() == null) continue;
                d.setDeckId(deck.getDeck().get().getDeckId().get());
                d.setDeckColor(deck.getDeck().get().getDeckColor().get());
                d.setDeckName(deck.getDeck().get().getDeckName().get());
                d.setSubscriptionId(deck.getDeck().get().getSubscriptionId());
                f.setSubscriptionId(deck.getDeck().get().getSubscriptionId());
            }
            mainSubscription.getDeckWithFlashcardsList().add(deck);
            Deck d = deck.getDeck().get();
            if(d != null) {
                mainSubscription.getDeckListUI().add(d);
            }
        }
    }

    /**
     * The map keys are the subscription ids given to addCheckedDeck, so this puts each checked
     * deck back under that id before updateCollectionAfterUndoDecks looks decks up by it.
     */
    public void updateDeckSubscriptionIdsBeforeUndo() {
        for (int subId: tempDecksBySubscriptionMap.keySet()) {
            List<DeckWithFlashCards> decks = tempDecksBySubscriptionMap.get(subId);
            for (DeckWithFlashCards d: decks) {
                d.getDeck().get().setSubscriptionId(subId);
            }
        }
    }

    /**
     * Restore deck collection after performing undo op
     * @param mergeOrMoveSelectedDestinationSubscriptionId destination subscripton where decks were moved after merge or move op
     * @param resubscribedDeckList decks created during the merge or move op, removed from the deck collection
     */
    public void updateCollectionAfterUndoDecks(boolean isMoveOperation, int mergeOrMoveSelectedDestinationSubscriptionId, List<SubscriptionWithDeck> resubscribedDeckList) {
        Map<Integer, DecksBySubscription> map = new HashMap<>();
        for (DecksBySubscription subscription : decksBySubscriptionsList) {
            map.put(subscription.getSubscriptionId(), subscription);
        }

        /*
            In case of move undo operation we have to remove selected decks from the destination mergeOrMoveSelectedDestinationSubscriptionId
            and add them back to their original subscription along with their flashcards.
         */
        if (isMoveOperation) {
            // For a move, every checked deck is first removed by id from the destination
            // subscription's two lists.
            for (int subId: tempDecksBySubscriptionMap.keySet()) {
                List<DeckWithFlashCards> decks = tempDecksBySubscriptionMap.get(subId);
                for (DeckWithFlashCards d: decks) {
                    DecksBySubscription mainSubscription = map.get(mergeOrMoveSelectedDestinationSubscriptionId);
                    if (mainSubscription != null) {
                        Iterator<DeckWithFlashCards> iterator = mainSubscription.getDeckWithFlashcardsList().iterator();
                        while (iterator.hasNext()) {
                            DeckWithFlashCards deck = iterator.next();
                            if (deck.getDeck().get().getDeckId().get() == d.getDeck().get().getDeckId().get()) {
                                iterator.remove();
                            }
                        }

                        Iterator<Deck> deckListUIIterator = mainSubscription.getDeckListUI().iterator();
                        while (deckListUIIterator.hasNext()) {
                            Deck deck = deckListUIIterator.next();
                            if (d.getDeck().get().getDeckId().get() == deck.getDeckId().get()) {
                                deckListUIIterator.remove();
                            }
                        }
                    }
                }
            }
        }

        // Every checked deck goes back to the subscription it was checked under, in both lists,
        // and its cards' Deck objects take the deck's id, colour, name and subscription. Checked
        // decks of an unloaded subscription are skipped.
        for (int subId: tempDecksBySubscriptionMap.keySet()) {
            List<DeckWithFlashCards> decks = tempDecksBySubscriptionMap.get(subId);
            for (DeckWithFlashCards d: decks) {
                DecksBySubscription mainSubscription = map.get(subId);
                if (mainSubscription == null) continue;
                mainSubscription.getDeckWithFlashcardsList().add(d);
                Deck deck = d.getDeck().get();
                if(deck == null) continue;
                if(d.getDeck().get() != null){
                    deck.setDeckId(d.getDeck().get().getDeckId().get());
                    deck.setDeckColor(d.getDeck().get().getDeckColor().get());
                    deck.setDeckName(d.getDeck().get().getDeckName().get());
                    deck.setSubscriptionId(d.getDeck().get().getSubscriptionId());
                }
                mainSubscription.getDeckListUI().add(deck);

                for (Flashcard f: d.getFlashcardList()) {
                    Deck fDeck = f.getDeck().get();
                    if(fDeck == null) continue;
                    if(d.getDeck().get() != null){
                        fDeck.setDeckId(d.getDeck().get().getDeckId().get());
                        fDeck.setDeckColor(d.getDeck().get().getDeckColor().get());
                        fDeck.setDeckName(d.getDeck().get().getDeckName().get());
                        fDeck.setSubscriptionId(d.getDeck().get().getSubscriptionId());
                        f.setSubscriptionId(d.getDeck().get().getSubscriptionId());
                    }
                }
            }
        }

        //Remove the decks created during merge or move op from the deck collection
        for(SubscriptionWithDeck deck : resubscribedDeckList) {
            // Decks created by the merge or move are removed by id from both lists of their
            // subscription.
            DecksBySubscription mainSubscription = map.get(deck.getSubscriptionId());
            if (mainSubscription == null) continue;

            Iterator<DeckWithFlashCards> iterator = mainSubscription.getDeckWithFlashcardsList().iterator();
            while (iterator.hasNext()) {
                DeckWithFlashCards deckObj = iterator.next();
                if (deckObj.getDeck().get().getDeckId().get() == deck.getDeckId()) {
                    iterator.remove();
                }
            }

            Iterator<Deck> deckListUIIterator = mainSubscription.getDeckListUI().iterator();
            while (deckListUIIterator.hasNext()) {
                Deck dk = deckListUIIterator.next();
                if(dk.getDeckId().get() == deck.getDeckId()){
                    deckListUIIterator.remove();
                }
            }
        }

        // The comparator to sort the decks after performing Undo
        for(int subId : tempDecksBySubscriptionMap.keySet()) {
            // Only subscriptions that received decks back are sorted with
            // decksComparatorAfterUndo, in both the preview list and deckListUI.
            DecksBySubscription mainSubscription = map.get(subId);
            if (mainSubscription == null) continue;
            mainSubscription.getDeckWithFlashcardsList().sort(decksComparatorAfterUndo);
            mainSubscription.getDeckListUI().sort(decksComparatorAfterUndo);
        }
    }

    /**
     * For each checked deck, the first loaded subscription with its subscription id either gets
     * the deck back in both lists (undo) or loses the first entry with that deck id in each list
     * (delete). After an undo every subscription is sorted with decksComparatorAfterUndo. The
     * refresh event is skipped in study mode.
     */
    public void updateCollectionAfterDeleteDecks(boolean isUndoOp, boolean isStudyMode) {
        for (int subId: tempDecksBySubscriptionMap.keySet()) {
            List<DeckWithFlashCards> decks = tempDecksBySubscriptionMap.get(subId);
            for (DeckWithFlashCards d: decks) {
                Deck deck = d.getDeck().get();
                boolean deckMatched = false;
                for (DecksBySubscription subscription: decksBySubscriptionsList) {
                    if(deck != null && deck.getSubscriptionId() == subscription.getSubscriptionId()){
                        if(isUndoOp){
                            subscription.getDeckWithFlashcardsList().add(d);
                            subscription.getDeckListUI().add(deck);
                        } else {
                            for (int i = 0; i < subscription.getDeckWithFlashcardsList().size(); i++) {
                                DeckWithFlashCards item = subscription.getDeckWithFlashcardsList().get(i);
                                if(item.getDeck().get().getDeckId().get() == deck.getDeckId().get()){
                                    subscription.getDeckWithFlashcardsList().remove(item);
                                    break;
                                }
                            }
                            for (int i = 0; i < subscription.getDeckListUI().size(); i++) {
                                Deck item = subscription.getDeckListUI().get(i);
                                if(item.getDeckId().get() == deck.getDeckId().get()){
                                    subscription.getDeckListUI().remove(item);
                                    break;
                                }
                            }
                        }
                        deckMatched = true;
                    }
                    if(deckMatched) break;
                }
            }
        }
        if(isUndoOp){
            // The comparator to sort the decks after performing Undo
            for(DecksBySubscription subscription: decksBySubscriptionsList){
                subscription.getDeckWithFlashcardsList().sort(decksComparatorAfterUndo);
                subscription.getDeckListUI().sort(decksComparatorAfterUndo);
            }
        }
        if(!isStudyMode) refreshDecksBySubscriptionListEvent.call();
    }

    /**
     * Clears the deck selection used by merge, move and delete; UndoTimerThread also calls it when
     * the undo window ends.
     */
    public void clearMoveMergeData() {
        numOfDeckSelection.set(0);
        showMoveMergeUI.set(false);
        tempDecksBySubscriptionMap.clear();
    }

    /**
     * Kinds of bulk action an undo snackbar can belong to, held in currentBulkOp.
     */
    public enum BulkType {
        Delete,
        MoveTo,
        Restore,
        Merge
    }

    /**
     * Loads the state list into stateList. On completion, a subscription with no chosen states
     * triggers the state selection popup; otherwise decks load while fetchData is true. loading is
     * only cleared here, never set.
     */
    public void getStates(int topFlashcardsCount){
        createTestRepository.getStates().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<com.garritec.bean.State>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        compositeDisposable.add(d);
                        if (!CommonUtils.isNetworkAvailable(context)) {
                            loading.set(false);
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<com.garritec.bean.State> data) {
                        stateList = data;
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
                        loading.set(false);
                        if(CourseFeatureUtils.getStates(qbankApplication.getSubscription()).isEmpty()) {
                            displayStateSelectionPopup.call();
                        } else {
                            if(fetchData) getDecksWithFlashcardsRx(topFlashcardsCount);
                        }
                    }
                });
    }

    /**
     * True only for the state-based qbank id with canned decks selected and canned flashcards
     * allowed, when fewer states are chosen than the subscription allows: 1 of 3 gives true, 3 of
     * 3 gives false.
     */
    public boolean isDisplaySelectStateIcon() {
        List<Integer> states = CourseFeatureUtils.getStates(qbankApplication.getSubscription());
        if(qbankId == QbankEnums.QBANK_ID.MPJE.getQbankId() && !isUserDeckSelected.get() && CourseFeatureUtils.isCannedFlashcardsAllowed(qbankApplication.getSubscription())) {
            return states.isEmpty() || (states.size() < CourseFeatureUtils.getNumberOfStates(qbankApplication.getSubscription()));
        } else {
            return false;
        }
    }

    /**
     * [12, 40] becomes "12, 40", with a comma and a space; a null or empty list gives null.
     */
    private String flatRelatedArticleIds(){
        return CommonUtils.isNullOrEmpty(relatedArticleIds) ? null : relatedArticleIds.stream().map(Object::toString).collect(Collectors.joining(", "));
    }

}
