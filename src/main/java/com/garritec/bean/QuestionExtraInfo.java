/*
 * Holds four int values that Question keeps as its questionExtraInfo. Each has a plain getter and
 * setter and stays 0 until set. With no key annotations, Gson maps each one by its field name.
 */
package com.garritec.bean;

import java.io.Serializable;

/**
 * This POJO class is used to pass and maintain extraInfo of particular question.
 */
public class QuestionExtraInfo implements Serializable {

    private int startSequenceId;
    /**
     * abstractId and questionSetCount share names with fields of Question; setting the copy here
     * does not change the one on Question.
     */
    private int abstractId;
    private int passageSequenceCount;
    private int questionSetCount;

    public int getAbstractId() {
        return abstractId;
    }

    public int getPassageSequenceCount() {
        return passageSequenceCount;
    }

    public int getQuestionSetCount() {
        return questionSetCount;
    }

    public int getStartSequenceId() {
        return startSequenceId;
    }

    public void setAbstractId(int abstractId) {
        this.abstractId = abstractId;
    }

    public void setPassageSequenceCount(int passageSequenceCount) {
        this.passageSequenceCount = passageSequenceCount;
    }

    public void setQuestionSetCount(int questionSetCount) {
        this.questionSetCount = questionSetCount;
    }

    public void setStartSequenceId(int startSequenceId) {
        this.startSequenceId = startSequenceId;
    }

}
