/*
 * Pairs a list of flashcard records with a total count in one result holder.
 */
package com.garritec.bean;

import java.util.List;

/**
 * Bean class for fetched flashcards and their total count
 */

public class FlashcardsInCategory {
    private List<FlashcardDb> flashCards;
    /**
     * Set apart from the list, so it need not equal flashCards.size().
     */
    private int totalCount;

    public List<FlashcardDb> getFlashCards() {
        return flashCards;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setFlashCards(List<FlashcardDb> flashCards) {
        this.flashCards = flashCards;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
