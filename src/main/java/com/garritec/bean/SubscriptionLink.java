/*
 * Describes a link from one subscription to another subscription and its qbank, with a flag and a
 * linked date for each of the flashcards and notebook links. Only subscriptionId,
 * linkedSubscriptionId and the two flags have setters. On objects built with new, the dates, names
 * and linkedQbankId stay null or 0 unless filled some other way.
 */
package com.garritec.bean;

/**
 * SubscriptionLink.
 */
public class SubscriptionLink {

    private int subscriptionId;

    private int linkedSubscriptionId;

    private int linkedQbankId;

    /**
     * Read through isFlashcardsLinked and written through setFlashcards.
     */
    private boolean flashcards;

    /**
     * Read through isNotebookLinked and written through setNotebookLinked.
     */
    private boolean notebook;

    /**
     * All date fields are plain strings, returned exactly as stored with no parsing or checking of
     * format.
     */
    private String dateCreated;

    private String dateUpdated;

    private String flashcardsLinkedDate;

    private String notebookLinkedDate;

    private String linkedQbankName;

    private String expirationDate;
    
    public String getDateCreated() {
        return dateCreated;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFlashcardsLinkedDate() {
        return flashcardsLinkedDate;
    }

    public int getLinkedQbankId() {
        return linkedQbankId;
    }

    public String getLinkedQbankName() {
        return linkedQbankName;
    }

    public int getLinkedSubscriptionId() {
        return linkedSubscriptionId;
    }

    public String getNotebookLinkedDate() {
        return notebookLinkedDate;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public boolean isFlashcardsLinked() {
        return flashcards;
    }

    public boolean isNotebookLinked() {
        return notebook;
    }

    public void setFlashcards(boolean flashcards) {
        this.flashcards = flashcards;
    }

    public void setLinkedSubscriptionId(int linkedSubscriptionId) {
        this.linkedSubscriptionId = linkedSubscriptionId;
    }

    public void setNotebookLinked(boolean isNotebookLinked) {
        this.notebook = isNotebookLinked;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
