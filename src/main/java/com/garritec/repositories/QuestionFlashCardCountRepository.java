/*
 * Wraps the flashcard-count DAO, which the constructor takes from the app's database, so every
 * method works right after construction with no further setup. Reads return RxJava Maybe values
 * straight from the DAO. Inserts, deletes and updates are plain calls that run on the caller's
 * thread and return nothing. Most operations take a questionIndex and pass it, together with any
 * counts, unchanged to the matching DAO method, so the repository adds no logic of its own.
 */
package com.garritec.repositories;

import android.app.Application;

import com.garritec.bean.QuestionFlashCardCount;
import com.garritec.dao.QuestionFlashCardCountDao;
import com.garritec.roomdb.UworldRoomDatabase;

import io.reactivex.Maybe;

import java.util.List;

public class QuestionFlashCardCountRepository {

    /**
     * Set once in the constructor and never replaced.
     */
    private QuestionFlashCardCountDao questionFlashCardCountDao;

    public QuestionFlashCardCountRepository(Application application) {
        UworldRoomDatabase db = UworldRoomDatabase.getDatabase(application);
        questionFlashCardCountDao = db.questionFlashCardCountDao();
    }

    public Maybe<List<QuestionFlashCardCount>> getAllQuestionFlashcardCount() {
        return questionFlashCardCountDao.getAllQuestionFlashCount();
    }

    /**
     * Insert and delete take the whole entity, unlike the updates, which work by questionIndex.
     */
    public void insertFlashcardCount(QuestionFlashCardCount questionFlashCardCount) {
        questionFlashCardCountDao.insertQuestionFlashCardCount(questionFlashCardCount);
    }

    public void deleteFlashcardCount(QuestionFlashCardCount questionFlashCardCount) {
        questionFlashCardCountDao.deleteQuestionFlashCardCount(questionFlashCardCount);
    }

    public Maybe<Integer> getFlashcardCounts() {
        return questionFlashCardCountDao.getQuestionFlashCardCount();
    }

    public Maybe<Integer> getInAppFlashCardCountByQuestionIndex(int questionIndex) {
        return questionFlashCardCountDao.getInAppFlashCardCountByQuestionIndex(questionIndex);
    }

    /**
     * Arguments pass through in the same order, with questionIndex last.
     */
    public void updateFlashcardTotalCount(int relatedCount, int relatedInApp, int otherTotalCount, int otherInApp, boolean launchFlashcardService, int questionIndex) {
        questionFlashCardCountDao.updateTotalCount(relatedCount, relatedInApp, otherTotalCount, otherInApp, launchFlashcardService, questionIndex);
    }

    /**
     * Removes every stored count in one DAO call, not question by question.
     */
    public void deleteAllQuestionFlashCardCounts() {
        questionFlashCardCountDao.deleteAllQuestionFlashCardCounts();
    }

    public Maybe<Boolean> isOtherTotalCountGreaterThanOtherInAppCount(int questionIndex) {
        return questionFlashCardCountDao.isOtherTotalCountGreaterThanOtherInAppCount(questionIndex);
    }

    public Maybe<Boolean> isRelatedTotalCountGreaterThanRelatedInAppCount(int questionIndex) {
        return questionFlashCardCountDao.isRelatedTotalCountGreaterThanRelatedInAppCount(questionIndex);
    }

    public Maybe<Boolean> isQuestionTotalCountGreaterThanQuestionInAppCount(int questionIndex) {
        return questionFlashCardCountDao.isQuestionTotalCountGreaterThanQuestionInAppCount(questionIndex);
    }

    /**
     * In the three in-app updates the new value comes first and questionIndex last, the reverse of
     * the OnDelete and OnInsert updates below.
     */
    public void updateQuestionInAppCount(int inApp, int questionIndex) {
        questionFlashCardCountDao.updateQuestionInAppCount(inApp, questionIndex);
    }

    public void updateRelatedInAppCount(int inApp, int questionIndex) {
        questionFlashCardCountDao.updateRelatedInAppCount(inApp, questionIndex);
    }

    public void updateOtherInAppCount(int inApp, int questionIndex) {
        questionFlashCardCountDao.updateOtherInAppCount(inApp, questionIndex);
    }

    public Maybe<Boolean> isLaunchService(int questionIndex) {
        return questionFlashCardCountDao.isLaunchService(questionIndex);
    }

    public Maybe<Integer> getTotalOtherCount(int questionIndex) {
        return questionFlashCardCountDao.getOtherTotalCount(questionIndex);
    }

    public Maybe<Integer> getTotalRelatedCount(int questionIndex) {
        return questionFlashCardCountDao.getRelatedTotalCount(questionIndex);
    }

    public Maybe<Integer> getQuestionTotalCount(int questionIndex) {
        return questionFlashCardCountDao.getQuestionTotalCount(questionIndex);
    }

    /**
     * From here on, questionIndex comes first and the count second. Both are int, so swapping them
     * still compiles and silently writes the wrong row or value.
     */
    public void updateRelatedToTalCountOnDelete(int questionIndex, int relatedTotalCount) {
        questionFlashCardCountDao.updateRelatedToTalCountOnDelete(questionIndex, relatedTotalCount);
    }

    public void updateOtherTotalCountOnDelete(int questionIndex, int otherTotalCount) {
        questionFlashCardCountDao.updateOtherTotalCountOnDelete(questionIndex, otherTotalCount);
    }

    public void updateQuestionCountOnDelete(int questionIndex, int questionTotalCount) {
        questionFlashCardCountDao.updateQuestionCountOnDelete(questionIndex, questionTotalCount);
    }

    public void updateQuestionTotalCountOnInsert(int questionIndex, int questionTotalCount) {
        questionFlashCardCountDao.updateQuestionTotalCountOnInsert(questionIndex, questionTotalCount);
    }

    public void updateRelatedTotalCountOnInsert(int questionIndex, int relatedTotalCount) {
        questionFlashCardCountDao.updateRelatedTotalCountOnInsert(questionIndex, relatedTotalCount);
    }

    public void updateOtherTotalCountOnInsert(int questionIndex, int otherTotalCount) {
        questionFlashCardCountDao.updateOtherTotalCountOnInsert(questionIndex, otherTotalCount);
    }

    /**
     * Uses the same index-first order as the OnDelete and OnInsert updates above.
     */
    public void updateQuestionFlashcardCount(int questionIndex, int count) {
        questionFlashCardCountDao.updateQuestionFlashcardCount(questionIndex, count);
    }

    public Maybe<Boolean> doesQuestionFlashcardCountExist(int questionIndex) {
        return questionFlashCardCountDao.doesQuestionFlashcardCountExist(questionIndex);
    }
}
