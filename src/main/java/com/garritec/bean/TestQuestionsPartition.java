/*
 * Groups a list of questions as one partition, with a parent question id, a sequence number and an
 * expanded state. The no-argument methods setAllQuestionsAttempted and setQuestionsFlagged work
 * out their flags from the current list, so they must run after setQuestionList and again whenever
 * the questions change. The boolean overloads set the flags directly and never look at the list.
 */
package com.garritec.bean;

import com.garritec.util.CommonUtils;

import java.util.List;

/**
 * This class holds the data of one partition of test questions.
 */
public class TestQuestionsPartition {

    private boolean allQuestionsAttempted, isExpanded;

    private int parentQuestionId;

    // Questions belonging to this partition.
    private List<Question> questionList;

    private boolean questionsFlagged;

    private int sequence;

    private boolean setQuestion;

    /**
     * Stops at the first question that CommonUtils.isQuestionCompleted rejects. For example, with
     * three questions where the second is incomplete, it returns after two checks with false. An
     * empty list gives true, and a null list throws NullPointerException.
     */
    public void setAllQuestionsAttempted() {
        for (Question ques : questionList) {
            if (!CommonUtils.isQuestionCompleted(ques)) {
                allQuestionsAttempted = false;
                return;
            }
        }
        allQuestionsAttempted = true;
    }

    /**
     * Only a mark of exactly 1 counts as flagged. The first such question sets true and returns;
     * an empty list leaves false, and a null list throws NullPointerException.
     */
    public void setQuestionsFlagged() {
        for (Question ques : questionList) {
            if (ques.getMark() == 1) {
                questionsFlagged = true;
                return;
            }
        }
        questionsFlagged = false;
    }

    public boolean areQuestionsFlagged() {
        return questionsFlagged;
    }

    public int getParentQuestionId() {
        return parentQuestionId;
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isAllQuestionsAttempted() {
        return allQuestionsAttempted;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public boolean isSetQuestion() {
        return setQuestion;
    }

    public void setAllQuestionsAttempted(boolean allQuestionsAttempted) {
        this.allQuestionsAttempted = allQuestionsAttempted;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setParentQuestionId(int parentQuestionId) {
        this.parentQuestionId = parentQuestionId;
    }

    public void setQuestionList(List<Question> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionsFlagged(boolean questionsFlagged) {
        this.questionsFlagged = questionsFlagged;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSetQuestion(boolean setQuestion) {
        this.setQuestion = setQuestion;
    }
}
