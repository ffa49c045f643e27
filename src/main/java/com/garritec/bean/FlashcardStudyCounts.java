/*
 * Groups the new, learning and review counts with a study step count, a study time and a study
 * status in one reusable mutable holder, whose fields callers set one by one and reset together
 * with clear().
 */
package com.garritec.bean;

import com.garritec.util.QbankEnums;

/**
 * Flashcard study count bean
 */
public class FlashcardStudyCounts {

    private int learningCount, newCount, reviewCount, studyStepCount;
    private long studyTime;
    /**
     * Enum-typed status; it is null before it is first set and again after clear().
     */
    private QbankEnums.FlashcardStudyStatusIdEnums studyStatusId;

    /**
     * Resets every field so one instance can be reused between calls; callers reading the status
     * afterwards must handle null.
     */
    public void clear() {
        newCount = 0;
        learningCount = 0;
        reviewCount = 0;
        studyStepCount = 0;
        studyStatusId = null;
        studyTime = 0;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public int getNewCount() {
        return newCount;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public QbankEnums.FlashcardStudyStatusIdEnums getStudyStatusId() {
        return studyStatusId;
    }

    public int getStudyStepCount() {
        return studyStepCount;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums studyStatusId) {
        this.studyStatusId = studyStatusId;
    }

    public void setStudyStepCount(int studyStepCount) {
        this.studyStepCount = studyStepCount;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }
}
