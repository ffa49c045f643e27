/*
 * Pairs either a deck or a flashcard category with its flashcards, held in data-binding
 * observables so that bound views can react when the deck is set or the list changes. loading and
 * serviceCallRequired are flags that callers set and read.
 */
package com.garritec.viewmodel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import java.util.List;

public class DeckWithFlashCards {
    private int flashcardCategory;
    private ObservableField<Deck> deck = new ObservableField<>();
    private ObservableList<Flashcard> flashcardList = new ObservableArrayList<>();
    public ObservableBoolean loading = new ObservableBoolean(false);
    private boolean serviceCallRequired;

    /**
     * Copies the given cards into this object's own observable list. The deck field stays empty.
     */
    public DeckWithFlashCards(int flashcardCategory, List<Flashcard> flashcardList) {
        this.flashcardCategory = flashcardCategory;
        this.flashcardList.addAll(flashcardList);
    }

    public DeckWithFlashCards(Deck deck) {
        this.deck.set(deck);
    }

    public DeckWithFlashCards(Deck deck, List<Flashcard> flashcardList) {
        this.deck.set(deck);
        this.flashcardList.addAll(flashcardList);
    }

    public void setDeck(Deck deck) {
        this.deck.set(deck);
    }

    public ObservableField<Deck> getDeck() {
        return deck;
    }

    public int getFlashcardCategory() {
        return flashcardCategory;
    }

    public ObservableList<Flashcard> getFlashcardList() {
        return flashcardList;
    }

    public boolean isServiceCallRequired() {
        return serviceCallRequired;
    }

    public void setFlashcardCategory(int flashcardCategory) {
        this.flashcardCategory = flashcardCategory;
    }

    /**
     * Replaces the list object itself, so a list obtained earlier from getFlashcardList is no
     * longer this object's list.
     */
    public void setFlashcardList(ObservableList<Flashcard> flashcardList) {
        this.flashcardList = flashcardList;
    }

    public void setServiceCallRequired(boolean serviceCallRequired) {
        this.serviceCallRequired = serviceCallRequired;
    }
}
