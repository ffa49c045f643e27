/*
 * Backs the screens that link flashcards between subscriptions, move, merge or delete flashcard
 * decks and undo those actions, and save course states. Each public request method sets isLoading,
 * runs a repository call on the io scheduler and handles the result on the main thread. Results go
 * out through the SingleLiveEvent fields or the inherited exception value. All observers except
 * the two course-state ones check connectivity in onSubscribe and dispose the request at once when
 * offline. Move and merge keep their target in shared fields so the view can later call the undo
 * methods, and clearMoveMergeData resets those fields.
 */
package com.garritec.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.State;
import com.garritec.bean.Subscription;
import com.garritec.bean.SubscriptionLink;
import com.garritec.bean.SubscriptionWithDeck;
import com.garritec.bean.UserInfo;
import com.garritec.customcontrol.exceptions.ExceptionHandler;
import com.garritec.repositories.CreateTestRepository;
import com.garritec.repositories.DecksRepository;
import com.garritec.repositories.LinkSubscriptionsRepository;
import com.garritec.repositories.SubscriptionRepository;
import com.garritec.retrofit.ApiService;
import com.garritec.ui.customdialogs.CustomPopupWindowFragment;
import com.garritec.util.CommonUtils;
import com.garritec.util.CustomException;
import com.garritec.util.DateTimeUtils;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view reads the public fields and events directly, so changing what a field or event value
 * means also changes every screen that observes it.
 */
public class LinkFlashcardsViewModel extends BaseViewModel {

    private final LinkSubscriptionsRepository linkSubscriptionsRepository;
    private final DecksRepository decksRepository;
    public boolean isLinkFlashcardsViewOpen, isMoveSubscriptionListViewOpen, isSubscriptionListUpdated;
    private final Application application;
    /**
     * Starts true and turns false only after a links fetch completes, so a failed or cancelled
     * fetch leaves it true.
     */
    public boolean fetchData = true;
    /**
     * Null until the first successful fetch delivers a list; setIsFlashcards iterates it without a
     * null check.
     */
    public List<SubscriptionLink> subscriptionLinks;
    /**
     * Keyed by linked subscription id, with the checked or unchecked state chosen in the view; it
     * is never created here and must be assigned before setIsFlashcards or saveSubscriptionLinks
     * is used.
     */
    public Map<Integer, Boolean> selectedSubscriptionsToLink;
    public SingleLiveEvent<Void> getSubscriptionLinksEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> saveSubscriptionLinksEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> dismissMoveSubscriptionListBottomSheet = new SingleLiveEvent<>();
    /**
     * Carries the deck list built by createDefaultExistingDecksForMove after a move request emits.
     */
    public SingleLiveEvent<List<DeckWithFlashCards>> onMoveDeckSucceedEvent = new SingleLiveEvent<>();
    /**
     * Carries the deck list built by createNewDefaultDecksForMerge after a merge request emits.
     */
    public SingleLiveEvent<List<DeckWithFlashCards>> onMergeDeckSucceedEvent = new SingleLiveEvent<>();
    /**
     * The value tells which undo finished: undoMoveDecks sends true and undoMergeDecks sends
     * false.
     */
    public SingleLiveEvent<Boolean> onUndoMoveMergeDeckSucceedEvent = new SingleLiveEvent<>();
    /**
     * The value tells which request finished: deleteDecks sends false and undoDeleteDecks sends
     * true.
     */
    public SingleLiveEvent<Boolean> onDeleteDecksSucceedEvent = new SingleLiveEvent<>();
    /**
     * Replaced by the list the move or merge request emits; clearMoveMergeData empties whatever
     * list object it currently holds.
     */
    public List<SubscriptionWithDeck> newAndDefaultDeckList = new ArrayList<>();
    /**
     * Set at the start of moveDecks and mergeDecks, before any validation, and read back in the
     * move observer's onNext.
     */
    public int moveOrMergeToSubscriptionId = 0;
    /**
     * Written only by createNewDefaultDecksForMerge, with the id of the returned deck that belongs
     * to the merge target; 0 means no merge result yet.
     */
    public int mergeToDeckId = 0;
    /**
     * Rewritten on every moveDecks call, even when no conflict is found, so it is only meaningful
     * when displayErrorMessageForMoveDecks returned true.
     */
    public String moveDeckErrorMessage = "";
    //Save states in course
    public SingleLiveEvent<Subscription> updateValidSubscriptionEvent = new SingleLiveEvent<>();
    /**
     * Holds the popup that was passed into saveStatesInCourseFeature, so the view receives it back
     * once the reload finishes.
     */
    public SingleLiveEvent<CustomPopupWindowFragment> saveStatesInCourseFeatureCompletedEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> closeStateSelectionPopup = new SingleLiveEvent<>();
    private CreateTestRepository createTestRepository;
    private SubscriptionRepository subscriptionRepository;

    /**
     * Builds the four repositories without an ApiService; setApiService supplies one afterwards.
     */
    public LinkFlashcardsViewModel(Application application) {
        super(application);
        this.application = application;
        linkSubscriptionsRepository = new LinkSubscriptionsRepository();
        decksRepository = new DecksRepository();
        createTestRepository = new CreateTestRepository();
        subscriptionRepository = new SubscriptionRepository();
    }

    /**
     * Must run before any request method, because the constructor gives none of the four
     * repositories an ApiService.
     */
    public void setApiService(ApiService apiService) {
        linkSubscriptionsRepository.initializeApiService(apiService);
        decksRepository.initializeApiService(apiService);
        createTestRepository.initializeApiService(apiService);
        subscriptionRepository.initializeApiService(apiService);
    }

    /**
     * Fetches the links for one subscription; a successful run stores them in subscriptionLinks,
     * clears fetchData, and fires getSubscriptionLinksEvent only in onComplete, after the list has
     * been stored.
     */
    public void getSubscriptionLinks(final int subscriptionId, final int topLevelProductId) {
        isLoading.set(true);
        linkSubscriptionsRepository.getSubscriptionLinks(subscriptionId, topLevelProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SubscriptionLink>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored in the inherited field; every request in this class overwrites
                        // it, so only the most recent request stays reachable there.
                        disposable = d;
                        // When offline, the error is shown and the request is disposed at once, so
                        // neither onNext nor onComplete runs and fetchData stays true.
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<SubscriptionLink> subscriptions) {
                        // A fresh list is built for each emission, so the previous links are
                        // replaced rather than appended to.
                        subscriptionLinks = new ArrayList<>();
                        subscriptionLinks.addAll(subscriptions);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            // When validateResponse throws, the screen shows the fixed
                            // link-flashcards message instead of the thrown exception's own text.
                            validateResponse(e);
                        } catch (Exception e1) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException(application.getString(R.string.no_link_flashcards_message), application.getString(R.string.link_flashcards))));
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // Cleared only here, so the view can retry the fetch after any error.
                        fetchData = false;
                        getSubscriptionLinksEvent.call();
                    }
                });
    }

    /**
     * Sends only the changed links collected by saveSubscriptionLinks and fires
     * saveSubscriptionLinksEvent once the save completes.
     */
    private void saveSubscriptionLinksRx(Map<SubscriptionLink, Boolean> changedSubscriptionLinks) {
        isLoading.set(true);

        linkSubscriptionsRepository.saveSubscriptionLinks(changedSubscriptionLinks, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            // The local variable hides the inherited exception field, which is why
                            // the next line has to qualify the field with
                            // LinkFlashcardsViewModel.this.
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        saveSubscriptionLinksEvent.call();
                    }
                });
    }

    /**
     * Copies the view's selection onto the fetched links. Links whose linked subscription id is
     * not in the map keep their flag. Both collections must already be set, or iteration and
     * lookup fail with a null reference.
     */
    public void setIsFlashcards() {
        for (SubscriptionLink link : subscriptionLinks) {
            if (selectedSubscriptionsToLink.containsKey(link.getLinkedSubscriptionId())) {
                link.setFlashcards(selectedSubscriptionsToLink.get(link.getLinkedSubscriptionId()));
            }
        }
    }


    /**
     * Returns true only when a save request was started. Example: links 5 (linked) and 7 (not
     * linked) with selection {5: true, 7: true}; only link 7 has changed, so it is sent with true.
     * If the selection matches every link, nothing is sent and the method returns false.
     */
    public boolean saveSubscriptionLinks() {
        if (!CommonUtils.isNullOrEmpty(subscriptionLinks) && !CommonUtils.isNullOrEmpty(selectedSubscriptionsToLink)) {
            Map<SubscriptionLink, Boolean> changedSubscriptionLinks = null;
            for (SubscriptionLink link : subscriptionLinks) {
                if (selectedSubscriptionsToLink.containsKey(link.getLinkedSubscriptionId())) {
                    // Unboxes the map value, so every key in the selection needs a non-null
                    // Boolean.
                    boolean flashcardsLinked = selectedSubscriptionsToLink.get(link.getLinkedSubscriptionId());//Link Flashcards arrow checked/unchecked
                    if (link.isFlashcardsLinked() != flashcardsLinked)/* check whether user has changed the flashcard linked setting*/
                    {
                        // The map is created only once a difference is found, so an unchanged
                        // selection leaves it null, and the null-or-empty check below then skips
                        // the save.
                        if (changedSubscriptionLinks == null) {
                            changedSubscriptionLinks = new HashMap<>();
                        }
                        changedSubscriptionLinks.put(link, flashcardsLinked);
                    }
                }
            }
            if (!CommonUtils.isNullOrEmpty(changedSubscriptionLinks)) {
                saveSubscriptionLinksRx(changedSubscriptionLinks);
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the move for name conflicts locally before calling the repository; a conflict shows
     * moveDeckErrorMessage and sends no request.
     */
    public void moveDecks(int targetSubscriptionId, List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        // Stored first because the onNext callback reads this field, not the parameter, when it
        // builds the event list.
        moveOrMergeToSubscriptionId = targetSubscriptionId;
        if (this.displayErrorMessageForMoveDecks(targetSubscriptionId, decksBySubscriptionsList, tempDecksBySubscriptionMap)) {
            exception.setValue(ExceptionHandler.handleException(new CustomException(moveDeckErrorMessage, "Move Decks")));
        } else {
            isLoading.set(true);

            decksRepository.moveDecks(targetSubscriptionId, decksBySubscriptionsList, tempDecksBySubscriptionMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<SubscriptionWithDeck>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                                exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                        "Unable to reach webserver")));
                                isLoading.set(false);
                                disposable.dispose();
                            }
                        }

                        @Override
                        public void onNext(List<SubscriptionWithDeck> newDefaultSubscriptions) {
                            // The emitted list is kept for clearMoveMergeData, then turned into
                            // the list the view gets through onMoveDeckSucceedEvent.
                            newAndDefaultDeckList = newDefaultSubscriptions;
                            onMoveDeckSucceedEvent.setValue(createDefaultExistingDecksForMove(moveOrMergeToSubscriptionId, tempDecksBySubscriptionMap, newDefaultSubscriptions));
                        }

                        @Override
                        public void onError(Throwable e) {
                            isLoading.set(false);
                            try {
                                validateResponse(e);
                            } catch (Exception e1) {
                                CustomException exception = ExceptionHandler.handleException(e1);
                                // Posted rather than set, so the error reaches observers on a
                                // later main-thread pass instead of immediately.
                                LinkFlashcardsViewModel.this.exception.postValue(exception);
                            }
                        }

                        @Override
                        public void onComplete() {
                            isLoading.set(false);
                        }
                    });
        }
    }

    /**
     * Merges the selected decks into one deck on the target subscription. Unlike moveDecks, it
     * does no local name-conflict check before the request.
     */
    public void mergeDecks(Deck mergeDeck, int targetSubscriptionId, List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        moveOrMergeToSubscriptionId = targetSubscriptionId;
        isLoading.set(true);

        // Name and color are read from the deck's observable fields now, at call time; later edits
        // to mergeDeck do not reach this request.
        decksRepository.mergeDecks(mergeDeck.getDeckName().get(), mergeDeck.getDeckColor().get(), targetSubscriptionId, decksBySubscriptionsList, tempDecksBySubscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SubscriptionWithDeck>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onNext(List<SubscriptionWithDeck> newDefaultSubscriptions) {
                        newAndDefaultDeckList = newDefaultSubscriptions;
                        // Building this list also records mergeToDeckId, which the view needs
                        // later for undoMergeDecks.
                        onMergeDeckSucceedEvent.setValue(createNewDefaultDecksForMerge(mergeDeck, targetSubscriptionId, tempDecksBySubscriptionMap, newDefaultSubscriptions));
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.postValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                    }
                });
    }

    /**
     * Refuses the delete before any request when it would remove every deck of a subscription that
     * has not expired; otherwise it deletes through the repository and signals
     * onDeleteDecksSucceedEvent with false.
     */
    public void deleteDecks(List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap, boolean isStudyMode) {
        if (!canDeleteDecks(decksBySubscriptionsList, tempDecksBySubscriptionMap, isStudyMode)) {
            // The error is posted, and isLoading is never set in this path, so no loading
            // indicator has to be cleared.
            exception.postValue(ExceptionHandler.handleException(new CustomException("You cannot delete all decks of an unexpired subscription", "Error")));
            return;
        }
        isLoading.set(true);
        decksRepository.deleteDecks(decksBySubscriptionsList, tempDecksBySubscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // False marks a delete, as opposed to the true that undoDeleteDecks sends.
                        onDeleteDecksSucceedEvent.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.postValue(exception);
                        }
                    }
                });
    }

    /**
     * Returns false as soon as one subscription would lose all of its decks while unexpired.
     * Subscriptions with no entry in the selection map are skipped, and an empty list returns
     * true. Example: 3 decks, 3 selected, expiry in the future gives false; the same selection on
     * an expired subscription is allowed.
     */
    private boolean canDeleteDecks(List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap, boolean isStudyMode) {
        for (DecksBySubscription decksBySubscription : decksBySubscriptionsList) {
            int subId = decksBySubscription.getSubscriptionId();
            if (tempDecksBySubscriptionMap.containsKey(subId)) {
                String expirationDate = decksBySubscription.getExpirationDate();
                // The expiration string is parsed with the pattern shown here and compared against
                // the current device time.
                boolean isNotExpired = DateTimeUtils.isNotExpired(Calendar.getInstance().getTimeInMillis(), DateTimeUtils.convertStringToDate(expirationDate, "MM/dd/yyyy hh:mm:ss"));

                // Counts the selected decks for this subscription; a count of at least the full
                // list size means every deck would go.
                int selectedDecksCount = tempDecksBySubscriptionMap.get(subId).size();

                // in study mode the selection is compared against the UI deck list
                if ((!isStudyMode && selectedDecksCount >= decksBySubscription.getDeckWithFlashcardsList().size()) ||
                        (isStudyMode && selectedDecksCount >= decksBySubscription.getDeckListUI().size())) {
                    // An expired subscription may be emptied, so only the unexpired case blocks
                    // the delete.
                    if (isNotExpired) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Turns the merge response into display decks. Returned decks on other subscriptions keep the
     * server's name and color and get no flashcards. The deck on the target gets the user's chosen
     * name and color and every flashcard from all selected decks. Example: selected decks with 4
     * and 6 cards give a merged entry of 10.
     */
    private List<DeckWithFlashCards> createNewDefaultDecksForMerge(Deck mergeDeck, int targetSubscriptionId, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap, List<SubscriptionWithDeck> newDefaultDeckList) {
        List<DeckWithFlashCards> finalDeckWithFlashCardsList = new ArrayList<>();

        for (SubscriptionWithDeck newDefaultDeck : newDefaultDeckList) {
            Deck tempDeck = new Deck();
            List<Flashcard> flashcards = new ArrayList<>();
            // The ids are compared against the target parameter; a returned deck on any other
            // subscription is a replacement default for a source subscription.
            if (newDefaultDeck.getSubscriptionId() != targetSubscriptionId) {
                //set default name and color for new deck which has been moved to another subscription
                tempDeck.setDeckName(newDefaultDeck.getDeckName());
                tempDeck.setDeckColor(newDefaultDeck.getDeckColor());
            } else {
                // If more than one returned deck is on the target, the last one's id wins.
                mergeToDeckId = newDefaultDeck.getDeckId();
                //set new deck name and color and set flashcards in newly created deck
                tempDeck.setDeckName(mergeDeck.getDeckName().get());
                tempDeck.setDeckColor(mergeDeck.getDeckColor().get());

                // Collects cards from every subscription in the selection map, not only the
                // target, because the merge draws from every source.
                for (int key : tempDecksBySubscriptionMap.keySet()) {
                    List<DeckWithFlashCards> list = tempDecksBySubscriptionMap.get(key);
                    for (DeckWithFlashCards deckWithFlashcard : list) {
                        flashcards.addAll(deckWithFlashcard.getFlashcardList());
                    }
                }
                tempDeck.setFlashcardList(flashcards);
            }

            tempDeck.setSubscriptionId(newDefaultDeck.getSubscriptionId());
            tempDeck.setDeckId(newDefaultDeck.getDeckId());
            // The same flashcards list serves both as the deck's own list and as the wrapper's
            // list.
            finalDeckWithFlashCardsList.add(new DeckWithFlashCards(tempDeck, flashcards));
        }

        return finalDeckWithFlashCardsList;
    }

    /**
     * Builds the move result list in two parts. First come one entry per returned default deck,
     * with no flashcards; entries on the target get no name or color. Then come all selected
     * decks, re-pointed at the target. Example: 1 returned deck and 2 selected decks give 3
     * entries.
     */
    private List<DeckWithFlashCards> createDefaultExistingDecksForMove(int targetSubscriptionId, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap, List<SubscriptionWithDeck> newDefaultDeckList) {
        List<DeckWithFlashCards> finalDeckWithFlashCardsList = new ArrayList<>();
        //Move to subscription
        for (SubscriptionWithDeck newDefaultDeck : newDefaultDeckList) {
            Deck tempDeck = new Deck();
            List<Flashcard> flashcards = new ArrayList<>();
            // Only decks outside the target are named from the response; entries on the target
            // keep whatever name and color a new Deck starts with.
            if (newDefaultDeck.getSubscriptionId() != targetSubscriptionId) {
                //set default name and color for new deck which has been moved to another subscription
                tempDeck.setDeckName(newDefaultDeck.getDeckName());
                tempDeck.setDeckColor(newDefaultDeck.getDeckColor());
            }

            tempDeck.setSubscriptionId(newDefaultDeck.getSubscriptionId());
            tempDeck.setDeckId(newDefaultDeck.getDeckId());
            finalDeckWithFlashCardsList.add(new DeckWithFlashCards(tempDeck, flashcards));
        }

        //Add existing decks in selected subscription for Undo move
        for (int key : tempDecksBySubscriptionMap.keySet()) {
            List<DeckWithFlashCards> list = tempDecksBySubscriptionMap.get(key);
            for (DeckWithFlashCards deckWithFlashcard : list) {
                // This mutates the caller's deck objects in place, so the
                // tempDecksBySubscriptionMap passed in now shows every moved deck under the target
                // subscription.
                Deck deck = deckWithFlashcard.getDeck().get();
                deck.setSubscriptionId(targetSubscriptionId);
                finalDeckWithFlashCardsList.add(deckWithFlashcard);
            }
        }
        return finalDeckWithFlashCardsList;

    }

    /**
     * Returns true and fills moveDeckErrorMessage when the move should be refused. That happens
     * when the selection holds decks that already belong to the target subscription, or when the
     * target's UI deck list already has a deck whose trimmed name matches, ignoring case.
     */
    private boolean displayErrorMessageForMoveDecks(int targetSubscriptionId, List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        Map<Integer, List<Deck>> decksMap = new HashMap<>();

        //Add existing decks in all subscriptions in a Map
        for (DecksBySubscription decksBySubscription : decksBySubscriptionsList) {
            // Built from each subscription's UI deck list, so the name check below only sees decks
            // that list contains.
            decksMap.put(decksBySubscription.getSubscriptionId(), decksBySubscription.getDeckListUI());
        }

        List<String> selectedDeckNamesList = new ArrayList<>();
        // Stays a blank instance if the target is not in the list, and its qbank name is then used
        // as is in the message.
        DecksBySubscription selectedSubscription = new DecksBySubscription();
        //exist decks in selected subscription
        for (Map.Entry<Integer, List<DeckWithFlashCards>> tempSubscription : tempDecksBySubscriptionMap.entrySet()) {
            // Selected decks that sit under the target key are already in the destination, so this
            // case returns immediately with a message listing them. Example: one deck named Cardio
            // gives "Deck 'Cardio' is already in your ... subscription."
            if (tempSubscription.getKey() == targetSubscriptionId) {
                for (DeckWithFlashCards tempDeck : tempSubscription.getValue()) {
                    selectedDeckNamesList.add(tempDeck.getDeck().get().getDeckName().get());
                }
                for (DecksBySubscription decksBySubscription : decksBySubscriptionsList) {
                    if (decksBySubscription.getSubscriptionId() == targetSubscriptionId) {
                        selectedSubscription = decksBySubscription;
                        break;
                    }
                }
                // The plural word and verb follow the list size, and names are joined by "', '",
                // so two decks read "Decks 'A', 'B' are".
                moveDeckErrorMessage = (selectedDeckNamesList.size() > 1 ? "Decks " : "Deck ") + "'" + TextUtils.join("', '", selectedDeckNamesList) + "'" +
                        (selectedDeckNamesList.size() > 1 ? " are" : " is") + " already in your " + selectedSubscription.getQbankName() + " subscription.";
                return true;
            }
        }

        // Reset so names from the first check cannot carry into the second.
        selectedDeckNamesList.clear();

        //decks in the selected subscription that share a name with a moved deck
        for (Map.Entry<Integer, List<DeckWithFlashCards>> tempSubscription : tempDecksBySubscriptionMap.entrySet()) {
            for (DeckWithFlashCards tempDeck : tempSubscription.getValue()) {
                List<Deck> targetDeckList = decksMap.get(targetSubscriptionId);
                // A target missing from decksBySubscriptionsList has no list to compare against,
                // so every deck is skipped and the method returns false.
                if (targetDeckList == null) continue;
                for (Deck targetDeck : targetDeckList) {
                    // Both names are trimmed and compared ignoring case, so a selected "Cardio"
                    // matches a target deck named "cardio ". Target decks with a null name are
                    // skipped.
                    if (targetDeck.getDeckName().get() != null && targetDeck.getDeckName().get().trim().equalsIgnoreCase(tempDeck.getDeck().get().getDeckName().get().trim())) {
                        selectedDeckNamesList.add(tempDeck.getDeck().get().getDeckName().get().trim());
                    }
                }
            }
        }

        // Built even when the list is empty; callers use it only when the method returns true.
        moveDeckErrorMessage = "This subscription already has " + (selectedDeckNamesList.size() > 1 ? "decks " : "deck ") + "named '" +
                TextUtils.join("' , '", selectedDeckNamesList) + "'. Please rename or merge decks.";

        // A selected deck that matches two target decks is listed twice, but any match makes the
        // result true.
        return selectedDeckNamesList.size() > 0;
    }

    /**
     * Sends the move undo; on success onUndoMoveMergeDeckSucceedEvent fires with true so the view
     * can tell it apart from a merge undo.
     */
    public void undoMoveDecks(int targetSubscriptionId, List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        isLoading.set(true);

        decksRepository.undoMove(targetSubscriptionId, decksBySubscriptionsList, tempDecksBySubscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        onUndoMoveMergeDeckSucceedEvent.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.setValue(exception);
                        }
                    }
                });
    }

    /**
     * The parameter moveOrMergeToSubscriptionId hides the field of the same name, so this call
     * uses the value the caller passes and leaves the field unchanged; the view supplies
     * mergeToDeckId as the deck id.
     */
    public void undoMergeDecks(int moveOrMergeToDeckId, int moveOrMergeToSubscriptionId, List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        isLoading.set(true);

        decksRepository.undoMergeDecks(moveOrMergeToDeckId, moveOrMergeToSubscriptionId, decksBySubscriptionsList, tempDecksBySubscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // False marks a merge undo, as opposed to the true sent by undoMoveDecks.
                        onUndoMoveMergeDeckSucceedEvent.setValue(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.setValue(exception);
                        }
                    }
                });
    }

    /**
     * Restores decks removed by deleteDecks; success fires onDeleteDecksSucceedEvent with true,
     * the opposite of the delete's false.
     */
    public void undoDeleteDecks(List<DecksBySubscription> decksBySubscriptionsList, Map<Integer, List<DeckWithFlashCards>> tempDecksBySubscriptionMap) {
        isLoading.set(true);
        decksRepository.undoDeleteDecks(decksBySubscriptionsList, tempDecksBySubscriptionMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        if (!CommonUtils.isNetworkAvailable(application.getApplicationContext())) {
                            exception.setValue(ExceptionHandler.handleException(new CustomException("Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                                    "Unable to reach webserver")));
                            isLoading.set(false);
                            disposable.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // True tells the view this was a restore and not a delete.
                        onDeleteDecksSucceedEvent.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.postValue(exception);
                        }
                    }
                });
    }

    /**
     * Resets the move and merge bookkeeping so stale ids or messages cannot feed a later undo or
     * error dialog.
     */
    public void clearMoveMergeData() {
        moveOrMergeToSubscriptionId = 0;
        moveDeckErrorMessage = "";
        mergeToDeckId = 0;
        // Clears the list object in place; after a move or merge this is the same list that the
        // request emitted in onNext.
        newAndDefaultDeckList.clear();
    }

    /**
     * Saves course states, then reloads the subscription given by id; the view gets the reloaded
     * subscription and then the popup back once both calls finish.
     */
    public void saveStatesInCourseFeature(int id, Map<Integer, State> statesMap, UserInfo userInfo, CustomPopupWindowFragment customPopupWindowFragment) {
        isLoading.set(true);
        // Putting observeOn before subscribeOn does not change anything here: the work still
        // starts on the io scheduler and callbacks still arrive on the main thread.
        createTestRepository.saveStatesInCourseFeature(id, statesMap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Unlike the deck and link requests, there is no connectivity check here,
                        // so an offline failure arrives through onError.
                        disposable = d;
                    }

                    // isLoading is left true here, since the chained reload sets it again and
                    // clears it only when it ends.
                    @Override
                    public void onComplete() {
                        //Reload the current subscription
                        getValidSubscriptionRx(userInfo, id, customPopupWindowFragment);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        // The trace is printed before the error is handed on to validateResponse.
                        e.printStackTrace();
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            exception.setValue(ExceptionHandler.handleException(e1));
                        }
                    }
                });

    }

    /**
     * Reloads one subscription for the user after states are saved. onNext sends the subscription
     * and onComplete returns the popup, so an error leaves the popup event unfired.
     */
    private void getValidSubscriptionRx(UserInfo userInfo, int subscriptionId, CustomPopupWindowFragment customPopupWindowFragment) {
        isLoading.set(true);
        subscriptionRepository.getValidSubscription(userInfo, subscriptionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Subscription>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Subscription subs) {
                        // The subscription is sent before completion, so observers see the
                        // refreshed data before the popup event arrives.
                        updateValidSubscriptionEvent.setValue(subs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading.set(false);
                        try {
                            validateResponse(e);
                        } catch (Exception e1) {
                            CustomException exception = ExceptionHandler.handleException(e1);
                            LinkFlashcardsViewModel.this.exception.setValue(exception);
                        }
                    }

                    @Override
                    public void onComplete() {
                        isLoading.set(false);
                        // The popup is returned only after a successful reload, which lets the
                        // view close it knowing the data is current.
                        saveStatesInCourseFeatureCompletedEvent.setValue(customPopupWindowFragment);
                    }
                });
    }

}
