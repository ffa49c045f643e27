package com.garritec.bean;

/**
 * Study intervals for the again, hard, good and easy flashcard answers
 */
public class FlashcardStudyInterval {

    /**
     * One interval per answer button; all four default to 0 until set.
     */
    private int again, hard, good, easy;

    /**
     * To clear the data in bean class
     */
    public void clear() {
        again = 0;
        hard = 0;
        good = 0;
        easy = 0;
    }

    public int getAgain() {
        return again;
    }

    public int getEasy() {
        return easy;
    }

    public int getGood() {
        return good;
    }

    public int getHard() {
        return hard;
    }

    public void setAgain(int again) {
        this.again = again;
    }

    public void setEasy(int easy) {
        this.easy = easy;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public void setHard(int hard) {
        this.hard = hard;
    }
}
