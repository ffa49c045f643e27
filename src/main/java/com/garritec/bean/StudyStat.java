/*
 * Holds twelve int study figures and computes nothing, so each value, every average included,
 * arrives already calculated. It has no Parcelable or Serializable support and no annotations on
 * its fields.
 */
package com.garritec.bean;

@SuppressWarnings("ALL")
public class StudyStat {

    /**
     * Every field defaults to 0, which cannot be told apart from a real zero count.
     */
    private int cardsToday;
    private int avgReviewsPerDay;
    private int dueCardsTomorrow;
    private int avgTimeSpentPerDay;
    /**
     * subscriptionId is the only field with a getter and no setter, so within this class it keeps
     * its default 0 unless it is set by reflection.
     */
    private int subscriptionId;
    private int totalDaysStudied;
    private int avgAnswerTimePerDay;
    /**
     * Averages are stored as int, so a rate such as 2.5 cards per minute can only be held as a
     * whole number; any fraction is already gone when the value is stored here.
     */
    private int avgCardsPerMin;
    private int avgTimeSpentPerCardToday;
    private int totalTimeSpent;
    private int totalReviews;
    private int timeSpentToday;

    public int getAvgAnswerTimePerDay() {
        return avgAnswerTimePerDay;
    }

    public int getAvgCardsPerMin() {
        return avgCardsPerMin;
    }

    public int getAvgReviewsPerDay() {
        return avgReviewsPerDay;
    }

    public int getAvgTimeSpentPerCardToday() {
        return avgTimeSpentPerCardToday;
    }

    public int getAvgTimeSpentPerDay() {
        return avgTimeSpentPerDay;
    }

    public int getCardsToday() {
        return cardsToday;
    }

    public int getDueCardsTomorrow() {
        return dueCardsTomorrow;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public int getTimeSpentToday() {
        return timeSpentToday;
    }

    public int getTotalDaysStudied() {
        return totalDaysStudied;
    }

    public int getTotalReviews() {
        return totalReviews;
    }

    public int getTotalTimeSpent() {
        return totalTimeSpent;
    }

    /**
     * Setters store the value as given with no range check, so negative or overflowing totals pass
     * through unchanged.
     */
    public void setAvgAnswerTimePerDay(int avgAnswerTimePerDay) {
        this.avgAnswerTimePerDay = avgAnswerTimePerDay;
    }

    public void setAvgCardsPerMin(int avgCardsPerMin) {
        this.avgCardsPerMin = avgCardsPerMin;
    }

    public void setAvgReviewsPerDay(int avgReviewsPerDay) {
        this.avgReviewsPerDay = avgReviewsPerDay;
    }

    public void setAvgTimeSpentPerCardToday(int avgTimeSpentPerCardToday) {
        this.avgTimeSpentPerCardToday = avgTimeSpentPerCardToday;
    }

    public void setAvgTimeSpentPerDay(int avgTimeSpentPerDay) {
        this.avgTimeSpentPerDay = avgTimeSpentPerDay;
    }

    public void setCardsToday(int cardsToday) {
        this.cardsToday = cardsToday;
    }

    public void setDueCardsTomorrow(int dueCardsTomorrow) {
        this.dueCardsTomorrow = dueCardsTomorrow;
    }

    public void setTimeSpentToday(int timeSpentToday) {
        this.timeSpentToday = timeSpentToday;
    }

    public void setTotalDaysStudied(int totalDaysStudied) {
        this.totalDaysStudied = totalDaysStudied;
    }

    public void setTotalReviews(int totalReviews) {
        this.totalReviews = totalReviews;
    }

    public void setTotalTimeSpent(int totalTimeSpent) {
        this.totalTimeSpent = totalTimeSpent;
    }
}
