/*
 * Holds one flashcard record as a mutable bean with one field per property: front and back text,
 * front and back media in two forms, the ids that place the card in a deck, subject, system, topic
 * and section, its study scheduling values, and the locked and deleted flags. Getters and setters
 * only read and write fields; nothing validates, derives or links values, so callers must keep
 * related fields consistent themselves. Gson fills it from JSON by field name except where
 * @SerializedName renames a key, and the class declares Serializable, as does its media type, so
 * instances can be written with Java serialization.
 */
package com.garritec.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Flashcard database bean class
 */
public class FlashcardDb implements Serializable {
    
    /**
     * Gson reads and writes this field under the JSON key "backMedia", so renaming the field
     * leaves the wire format alone, but changing the annotation does not.
     */
    @SerializedName("backMedia")
    private FrontBackFlashcardMedia backFlashcardMedia;
    /**
     * Back media kept as a plain string, separate from the object form above; no code here
     * converts one into the other, so each must be set on its own.
     */
    private String backMediaDb;
    private String backText;
    /**
     * Mapped to the JSON key "frontMedia", mirroring the back-side field.
     */
    @SerializedName("frontMedia")
    private FrontBackFlashcardMedia frontFlashcardMedia;
    /**
     * String form of the front media, set and read independently of frontFlashcardMedia.
     */
    private String frontMediaDb;
    private String frontText;
    /**
     * These primitive ids and counters stay 0 when a JSON key is absent or before a setter runs,
     * so 0 cannot be told apart from an unset value.
     */
    private int abstractId, contentId, contentTypeId, deckId, flashCardId,
            questionIndex, sectionId, studyPreviousInterval, studyStatusId,
            studyStepCount, subjectId, subscriptionId, systemId, topicId, sequenceId;
    /**
     * Dates are kept as strings with no parsing here, so any format check or comparison falls to
     * the caller; every field in this list starts as null.
     */
    private String dateCreated, deckColor, deckName, section, studyDueDate,
            subject, system, tags, updateDateCreated;
    /**
     * Both flags start as false.
     */
    private boolean isLocked, isDeleted;
    /**
     * Boxed Integer, unlike the other ids, so it can be null; callers that unbox it into an int
     * get a NullPointerException when no mark is set.
     */
    private Integer markId;

    public int getAbstractId() {
        return abstractId;
    }

    /**
     * Alias of getBackText; both return the same backText field.
     */
    public String getBack() {
        return backText;
    }

    public FrontBackFlashcardMedia getBackFlashcardMedia() {
        return backFlashcardMedia;
    }

    public String getBackMediaDb() {
        return backMediaDb;
    }

    public String getBackText() {
        return backText;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentTypeId() {
        return contentTypeId;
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

    public int getFlashCardId() {
        return flashCardId;
    }

    /**
     * Alias of getFrontText; both read frontText.
     */
    public String getFront() {
        return frontText;
    }

    public FrontBackFlashcardMedia getFrontFlashcardMedia() {
        return frontFlashcardMedia;
    }

    public String getFrontMediaDb() {
        return frontMediaDb;
    }

    public String getFrontText() {
        return frontText;
    }

    public Integer getMarkId() {
        return markId;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getSection() {
        return section;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public String getStudyDueDate() {
        return studyDueDate;
    }

    public int getStudyPreviousInterval() {
        return studyPreviousInterval;
    }

    public int getStudyStatusId() {
        return studyStatusId;
    }

    public int getStudyStepCount() {
        return studyStepCount;
    }

    public String getSubject() {
        return subject;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public String getSystem() {
        return system;
    }

    public int getSystemId() {
        return systemId;
    }

    public String getTags() {
        return tags;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getUpdateDateCreated() {
        return updateDateCreated;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setAbstractId(int abstractId) {
        this.abstractId = abstractId;
    }

    /**
     * Writes the same field as setBackText, so whichever of the two runs last wins.
     */
    public void setBack(String back) {
        backText = back;
    }

    public void setBackFlashcardMedia(FrontBackFlashcardMedia backFlashcardMedia) {
        this.backFlashcardMedia = backFlashcardMedia;
    }

    public void setBackMediaDb(String backMediaDb) {
        this.backMediaDb = backMediaDb;
    }

    public void setBackText(String backText) {
        this.backText = backText;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public void setContentTypeId(int contentTypeId) {
        this.contentTypeId = contentTypeId;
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

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setFlashCardId(int flashCardId) {
        this.flashCardId = flashCardId;
    }

    /**
     * Same field as setFrontText; the later call overwrites the earlier one.
     */
    public void setFront(String front) {
        frontText = front;
    }

    public void setFrontFlashcardMedia(FrontBackFlashcardMedia frontFlashcardMedia) {
        this.frontFlashcardMedia = frontFlashcardMedia;
    }

    public void setFrontMediaDb(String frontMediaDb) {
        this.frontMediaDb = frontMediaDb;
    }

    public void setFrontText(String frontText) {
        this.frontText = frontText;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    /**
     * Passing null leaves the card with no mark id, and getMarkId then returns null.
     */
    public void setMarkId(Integer markId) {
        this.markId = markId;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    public void setStudyDueDate(String studyDueDate) {
        this.studyDueDate = studyDueDate;
    }

    public void setStudyPreviousInterval(int studyPreviousInterval) {
        this.studyPreviousInterval = studyPreviousInterval;
    }

    public void setStudyStatusId(int studyStatusId) {
        this.studyStatusId = studyStatusId;
    }

    public void setStudyStepCount(int studyStepCount) {
        this.studyStepCount = studyStepCount;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUpdateDateCreated(String updateDateCreated) {
        this.updateDateCreated = updateDateCreated;
    }
}
