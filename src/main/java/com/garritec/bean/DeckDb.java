/*
 * Describes one stored deck: its identity, parent link, subscription, counts of new, review and
 * learning cards, lock and default flags, study settings and its flashcards. Every field is set
 * and read on its own. No method keeps the counts in step with flashcardList or with each other,
 * so a caller that changes the cards must update noOfFlashCards and the other counts itself.
 */
package com.garritec.bean;

import java.util.List;

public class DeckDb {

    private int deckId;
    private String deckName;
    private String deckColor;
    /**
     * An int, so a deck whose parent was never set reads 0; nothing here tells a root deck apart
     * from one whose parent id is 0.
     */
    private int parentDeckId;
    private int reviewCount;
    private int newCount;
    /**
     * Kept as a raw string with no parsing or format check, like lastStudyDate, so any ordering or
     * date arithmetic falls to the caller.
     */
    private String dateCreated;
    private int subscriptionId;
    private boolean isDefault;
    private boolean isLocked;
    private int noOfFlashCards;
    private int learningCount;
    /**
     * Null until setCustomStudySettings is called; nothing ties it to isCustomStudyDeck, so the
     * flag may be true while this is still null.
     */
    private CustomStudySettings customStudySettings;
    private boolean isCustomStudyDeck;
    private int studySettingsId;
    private String lastStudyDate;
    private String settingsPresetName;
    /**
     * Has no setter in this class, so a freshly built instance returns null from getSettings.
     */
    private DeckSettings settings;
    /**
     * Held by reference: setFlashcardList stores the caller's list as is, so later edits to that
     * list show here and edits through getFlashcardList show to the caller.
     */
    private List<FlashcardDb> flashcardList;

    public CustomStudySettings getCustomStudySettings() {
        return customStudySettings;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    public String getDeckColor() {
        return deckColor;
    }

    public int getDeckId() {
        return deckId;
    }

    public String getDeckName() {
        return deckName;
    }

    public List<FlashcardDb> getFlashcardList() {
        return flashcardList;
    }

    public String getLastStudyDate() {
        return lastStudyDate;
    }

    public int getLearningCount() {
        return learningCount;
    }

    public int getNewCount() {
        return newCount;
    }

    public int getNoOfFlashCards() {
        return noOfFlashCards;
    }

    public int getParentDeckId() {
        return parentDeckId;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public DeckSettings getSettings() {
        return settings;
    }

    public String getSettingsPresetName() {
        return settingsPresetName;
    }

    public int getStudySettingsId() {
        return studySettingsId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public boolean isCustomStudyDeck() {
        return isCustomStudyDeck;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setCustomStudyDeck(boolean customStudyDeck) {
        isCustomStudyDeck = customStudyDeck;
    }

    public void setCustomStudySettings(CustomStudySettings customStudySettings) {
        this.customStudySettings = customStudySettings;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setDeckColor(String deckColor) {
        this.deckColor = deckColor;
    }

    public void setDeckId(int deckId) {
        this.deckId = deckId;
    }

    public void setDeckName(String deckName) {
        this.deckName = deckName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFlashcardList(List<FlashcardDb> flashcardList) {
        this.flashcardList = flashcardList;
    }

    public void setLastStudyDate(String lastStudyDate) {
        this.lastStudyDate = lastStudyDate;
    }

    public void setLearningCount(int learningCount) {
        this.learningCount = learningCount;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void setNewCount(int newCount) {
        this.newCount = newCount;
    }

    public void setNoOfFlashCards(int noOfFlashCards) {
        this.noOfFlashCards = noOfFlashCards;
    }

    public void setParentDeckId(int parentDeckId) {
        this.parentDeckId = parentDeckId;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSettingsPresetName(String settingsPresetName) {
        this.settingsPresetName = settingsPresetName;
    }

    public void setStudySettingsId(int studySettingsId) {
        this.studySettingsId = studySettingsId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

}
