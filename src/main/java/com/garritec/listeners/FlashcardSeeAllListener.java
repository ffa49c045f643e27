/*
 * Callbacks for the see-all and deck-operations actions.
 */
package com.garritec.listeners;

public interface FlashcardSeeAllListener {

    void seeAll();

    void deckOperations();

}
