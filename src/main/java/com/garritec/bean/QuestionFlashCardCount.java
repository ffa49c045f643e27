/*
 * Holds eight values for one question position, all passed together through the constructor: an
 * index, three pairs of a total and an in-app count, and a launch flag. It has no logic and checks
 * nothing, so any combination is kept as given, including negative counts or an in-app count above
 * its total. Every field can be replaced afterwards through its setter.
 */
package com.garritec.bean;

public class QuestionFlashCardCount {

    private int questionIndex;
    private int questionTotal;
    private int questionInApp;
    private int relatedTotal;
    private int relatedInApp;
    private int otherTotal;
    private int otherInApp;
    /**
     * The flag is the only non-count value and can be flipped later through setLaunchService
     * without touching the counts.
     */
    private boolean launchService;

    /**
     * The seven int parameters are positional and share one type, so passing two of them in
     * swapped order compiles and runs without any error; callers must follow the field order
     * exactly.
     */
    public QuestionFlashCardCount(int questionIndex, int questionTotal, int questionInApp, int relatedTotal,
                                  int relatedInApp, int otherTotal, int otherInApp, boolean launchService) {
        this.questionIndex = questionIndex;
        this.questionTotal = questionTotal;
        this.questionInApp = questionInApp;
        this.relatedTotal = relatedTotal;
        this.relatedInApp = relatedInApp;
        this.otherTotal = otherTotal;
        this.otherInApp = otherInApp;
        this.launchService = launchService;
    }

    public int getOtherInApp() {
        return otherInApp;
    }

    public int getOtherTotal() {
        return otherTotal;
    }

    public int getQuestionInApp() {
        return questionInApp;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getRelatedInApp() {
        return relatedInApp;
    }

    public int getRelatedTotal() {
        return relatedTotal;
    }

    public boolean isLaunchService() {
        return launchService;
    }

    public void setLaunchService(boolean launchService) {
        this.launchService = launchService;
    }

    public void setOtherInApp(int otherInApp) {
        this.otherInApp = otherInApp;
    }

    public void setOtherTotal(int otherTotal) {
        this.otherTotal = otherTotal;
    }

    public void setQuestionInApp(int questionInApp) {
        this.questionInApp = questionInApp;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setQuestionTotal(int questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setRelatedInApp(int relatedInApp) {
        this.relatedInApp = relatedInApp;
    }

    public void setRelatedTotal(int relatedTotal) {
        this.relatedTotal = relatedTotal;
    }
}
