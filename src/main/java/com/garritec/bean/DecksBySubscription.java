/*
 * Groups the decks of one subscription for data binding. It holds an observable list of decks with
 * their flashcards and a visibility flag that views can watch, plus plain lists of UI decks and
 * stored decks and the subscription's question bank and state. The copy constructor shares the
 * observable members with its source but gives the copy fresh, empty deck lists. Hiding, showing
 * or adding decks through one instance is therefore seen through the other.
 */
package com.garritec.bean;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;

import java.util.ArrayList;
import java.util.List;

public class DecksBySubscription {

    private String expirationDate;
    /**
     * Created once and never replaced by any setter, so observers bound to it stay attached for
     * the object's life.
     */
    private ObservableList<DeckWithFlashCards> deckWithFlashcardsList = new ObservableArrayList<>();
    /**
     * Null after the default constructor until setDeckListUI is called; the copy constructor
     * starts it as an empty list instead, as it does deckList.
     */
    private List<Deck> deckListUI;
    private List<DeckDb> deckList;
    private int qbankId;
    private int subscriptionId;
    /**
     * Starts true, so a subscription is shown until setSubscriptionVisible(false) is called.
     */
    private ObservableBoolean isSubscriptionVisible = new ObservableBoolean(true);
    private String qbankName;
    private int stateId;
    private String stateName;

    public DecksBySubscription() {

    }

    /**
     * Copies the scalar fields, shares the observable list and the visibility flag by reference,
     * and starts deckListUI and deckList empty rather than copying them.
     */
    public DecksBySubscription(DecksBySubscription reference) {
        this.qbankId = reference.qbankId;
        this.qbankName = reference.qbankName;
        this.expirationDate = reference.expirationDate;
        this.subscriptionId = reference.subscriptionId;
        this.deckWithFlashcardsList = reference.deckWithFlashcardsList;
        this.deckListUI = new ArrayList<>();
        this.deckList = new ArrayList<>();
        this.stateId = reference.stateId;
        this.stateName = reference.stateName;
        this.isSubscriptionVisible = reference.isSubscriptionVisible;
    }

    /**
     * Appends rather than replaces: calling it twice with the same two decks leaves four entries.
     * Observers of the list are notified, and any copy sharing this list sees the new entries too.
     */
    public void setDeckWithFlashcardsList(List<DeckWithFlashCards> deckWithFlashcardsList) {
        this.deckWithFlashcardsList.addAll(deckWithFlashcardsList);
    }

    /**
     * Changes the shared ObservableBoolean in place, which notifies bound views and also changes
     * every copy made from this instance.
     */
    public void setSubscriptionVisible(boolean subscriptionVisible) {
        isSubscriptionVisible.set(subscriptionVisible);
    }
    public List<DeckDb> getDeckList() {
        return deckList;
    }

    public List<Deck> getDeckListUI() {
        return deckListUI;
    }

    public ObservableList<DeckWithFlashCards> getDeckWithFlashcardsList() {
        return deckWithFlashcardsList;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public int getQbankId() {
        return qbankId;
    }

    public String getQbankName() {
        return qbankName;
    }

    public int getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public ObservableBoolean isSubscriptionVisible() {
        return isSubscriptionVisible;
    }

    public void setDeckList(List<DeckDb> deckList) {
        this.deckList = deckList;
    }

    public void setDeckListUI(List<Deck> deckListUI) {
        this.deckListUI = deckListUI;
    }

    public void setQbankId(int qbankId) {
        this.qbankId = qbankId;
    }

    public void setQbankName(String qbankName) {
        this.qbankName = qbankName;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

}
