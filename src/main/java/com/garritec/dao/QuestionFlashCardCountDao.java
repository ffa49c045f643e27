/*
 * Declares the storage operations for QuestionFlashCardCount records. It covers adding and
 * removing records, reading counts and comparison flags as RxJava Maybe values, and updating
 * separate in-app and total counts for question, related and other cards, each addressed by a
 * question id.
 */
package com.garritec.dao;

import com.garritec.bean.QuestionFlashCardCount;

import io.reactivex.Maybe;

import java.util.List;

public interface QuestionFlashCardCountDao {

    void insertQuestionFlashCardCount(QuestionFlashCardCount questionFlashCardCount);

    void deleteQuestionFlashCardCount(QuestionFlashCardCount questionFlashCardCount);

    void deleteAllQuestionFlashCardCounts();

    Maybe<Integer> getQuestionFlashCardCount();

    Maybe<List<QuestionFlashCardCount>> getAllQuestionFlashCount();

    public void updateQuestionFlashcardCount(int questionId, int flashCardCount);

    public Maybe<Boolean> doesQuestionFlashcardCountExist(int questionId);

    public Maybe<Integer> getInAppFlashCardCountByQuestionIndex(int questionIndex);

    /**
     * Here, and in several methods below, the new count comes first and questionId second, which
     * is the reverse of updateQuestionFlashcardCount, so the two ints are easy to swap by mistake.
     */
    public void updateQuestionInAppCount(int inAppQuestionCount, int questionId);

    public void updateRelatedInAppCount(int inAppRelatedCount, int questionId);

    public void updateOtherInAppCount(int inAppOtherCount, int questionId);

    public Maybe<Integer> getQuestionTotalCount(int questionId);

    public void updateQuestionTotalCountOnInsert(int totalQuestionCount, int questionId);

    public void updateQuestionCountOnDelete(int totalQuestionCount, int questionId);

    public Maybe<Integer> getOtherTotalCount(int questionId);

    public void updateOtherTotalCountOnInsert(int totalOtherCount, int questionId);

    public void updateOtherTotalCountOnDelete(int totalOtherCount, int questionId);

    public Maybe<Integer> getRelatedTotalCount(int questionId);

    public void updateRelatedTotalCountOnInsert(int totalRelatedCount, int questionId);

    public void updateRelatedToTalCountOnDelete(int totalRelatedCount, int questionId);

    /**
     * Takes four counts, then the launchService flag, with questionId last, so callers must keep
     * the int arguments in exact order.
     */
    public void updateTotalCount(int questionTotalCount, final int otherTotalCount, int relatedTotalCount, int inAppQuestionCount, boolean launchService, int questionId);

    /**
     * Keyed by subscriptionId, unlike the per-question methods around it that take a questionId.
     */
    public Maybe<Boolean> isLaunchService(int subscriptionId);

    public Maybe<Boolean> isOtherTotalCountGreaterThanOtherInAppCount(int questionId);

    public Maybe<Boolean> isRelatedTotalCountGreaterThanRelatedInAppCount(int questionId);


    public Maybe<Boolean> isQuestionTotalCountGreaterThanQuestionInAppCount(int questionId);

}
