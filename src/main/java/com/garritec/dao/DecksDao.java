package com.garritec.dao;

import com.garritec.bean.DeckDb;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Decks stored with the flashcards of a lecture.
 */
public interface DecksDao {

    /**
     * A deck with a deckId already stored replaces the stored row.
     */
    void insertDeck(DeckDb deck);

    void deleteAllDecks();

    Maybe<List<DeckDb>> getDecks();
}
