package com.garritec.dao;

import com.garritec.bean.FlashcardDb;

import io.reactivex.Maybe;

import java.util.List;

/**
 * Flashcards stored locally, in three categories for a content item: the cards of the content
 * itself, related cards (same topic, or for an article the related articles) and the other cards.
 */
public interface FlashcardDao {

    Maybe<List<FlashcardDb>> getFlashcardsByContentId(int contentId);

    /**
     * Cards of neither this content nor this topic.
     */
    Maybe<List<FlashcardDb>> getOtherFlashcards(int contentId, int topicId);

    /**
     * Cards of neither this content nor the related articles.
     */
    Maybe<List<FlashcardDb>> getOtherFlashcardsForArticle(int contentId, List<Integer> relatedContentIds);

    /**
     * Cards of this topic that belong to another content.
     */
    Maybe<List<FlashcardDb>> getRelatedFlashcards(int contentId, int topicId);

    Maybe<List<FlashcardDb>> getRelatedFlashcardsForArticle(List<Integer> relatedContentIds);

    /**
     * A card with a flashCardId already stored replaces the stored row.
     */
    void insertFlashcard(FlashcardDb flashcard);

    void deleteAllFlashCards();

    void updateFlashcardDetails(int flashCardId, String frontText, String backText, String tags, Integer markId, int deckId, String deckName, String deckColor);

    void deleteFlashcard(int flashCardId);

    void updateIsMarked(int flashCardId, Integer markId);

    void updateStudyStatusId(int flashCardId, int studyStatusId);

    void updateStudyDueDate(int flashCardId, String studyDueDate);

    /**
     * Stores the deleted cards again.
     */
    void undoBulkDelete(FlashcardDb[] flashcards);

    void updateFlashcardDeck(int flashCardId, int deckId, String deckName, String deckColor);
}
