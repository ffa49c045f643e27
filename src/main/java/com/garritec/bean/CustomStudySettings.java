/*
 * Carries two int settings for a custom study session, both 0 until set, with no checks on their
 * ranges.
 */
package com.garritec.bean;

public class CustomStudySettings {

    private int customStudyType;
    private int reviewAheadDays;

    public int getCustomStudyType() {
        return customStudyType;
    }

    public int getReviewAheadDays() {
        return reviewAheadDays;
    }

    public void setCustomStudyType(int customStudyType) {
        this.customStudyType = customStudyType;
    }

    public void setReviewAheadDays(int reviewAheadDays) {
        this.reviewAheadDays = reviewAheadDays;
    }
}
