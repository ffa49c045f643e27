/*
 * Holds one flashcard as a Parcelable record for data binding. Displayed and toggled state (texts,
 * media, deck, flip, lock, delete, mark colour) sits in observable holders, while ids, names and
 * study-schedule values are plain fields. The getters hand out the holders themselves, so changes
 * made through the setters reach anything observing them. The Parcel constructor and writeToParcel
 * must agree field by field, and CREATOR rebuilds cards through that constructor.
 */
package com.garritec.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableParcelable;

import com.garritec.bean.FrontBackFlashcardMedia;
import com.garritec.util.QbankEnums;

public class Flashcard implements Parcelable {
    /**
     * Getters return these same holder objects, so a change made through a setter is seen by
     * anything observing the holder; the Parcel constructor swaps several of them for newly read
     * holders.
     */
    private ObservableInt flashcardId = new ObservableInt();
    private ObservableField<String> frontText = new ObservableField<>();
    private ObservableParcelable<FrontBackFlashcardMedia> frontMedia = new ObservableParcelable<>();
    private ObservableField<String> backText = new ObservableField<>();
    private ObservableParcelable<FrontBackFlashcardMedia> backMedia = new ObservableParcelable<>();
    private ObservableField<String> tags = new ObservableField<>();
    /**
     * Plain ints that default to 0; setting them sends no change notification.
     */
    private int questionIndex, abstractId, subjectId, systemId, topicId, categoryId;
    private int sectionId;
    private String section;
    private String subject;
    private String system;
    private int sequenceId;
    /**
     * Boxed, so besides true or false it can be unset (null), and the parcel round trip keeps that
     * null.
     */
    private ObservableField<Boolean> isCorrect = new ObservableField<>();
    private ObservableBoolean isDeleted = new ObservableBoolean();
    private ObservableBoolean isLocked = new ObservableBoolean(false);
    private ObservableBoolean flipped = new ObservableBoolean();
    private ObservableParcelable<Deck> deck = new ObservableParcelable<>();
    private String dateCreated;
    /**
     * Not part of the parcel layout, so a card rebuilt from a parcel has it null.
     */
    private String updateDateCreated;
    /**
     * Public and nullable; it is written with writeValue, so a null event survives a parcel round
     * trip.
     */
    public QbankEnums.FlashcardEvent flashcardEvent;
    private QbankEnums.FlashcardStudyStatusIdEnums studyStatusId;
    private int studyStepCount;
    private String studyDueDate;
    private int studyPreviousInterval;
    /**
     * Not written to the parcel, so a card rebuilt through CREATOR starts with it false.
     */
    public ObservableBoolean isChecked = new ObservableBoolean();
    private ObservableField<QbankEnums.MarkFlashcardColors> markFlashcardColors = new ObservableField<>();
    private ObservableBoolean showMarkColorOptions = new ObservableBoolean(false);
    private int subscriptionId;
    private int contentId;
    private int contentTypeId;

    /**
     * Leaves every holder empty and every int at 0; values come only from the setters.
     */
    public Flashcard() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so adding, dropping or moving a field on one side only shifts every later read and
     * gives wrong values or a failed read.
     */
    protected Flashcard(Parcel in) {
        // Replaces the holder rather than setting into it, unlike the string fields, which are
        // copied into their existing holders.
        flashcardId = in.readParcelable(ObservableInt.class.getClassLoader());
        frontText.set(in.readString());
        frontMedia = in.readParcelable(FrontBackFlashcardMedia.class.getClassLoader());
        backText.set(in.readString());
        backMedia = in.readParcelable(FrontBackFlashcardMedia.class.getClassLoader());
        tags.set(in.readString());
        questionIndex = in.readInt();
        abstractId = in.readInt();
        subjectId = in.readInt();
        subject = in.readString();
        systemId = in.readInt();
        system = in.readString();
        topicId = in.readInt();
        categoryId = in.readInt();
        sectionId = in.readInt();
        section = in.readString();
        sequenceId = in.readInt();
        // An unset isCorrect was written as a null marker and reads back as null; the guard then
        // leaves the holder empty, for example a card whose isCorrect was never set comes back
        // with get() returning null.
        Object isCorrectInner = in.readValue(Flashcard.class.getClassLoader());

        if (isCorrectInner != null) {
            isCorrect.set((Boolean) isCorrectInner);
        }
        // Boolean holders were written whole with writeParcelable, so they are read back the same
        // way at the matching position.
        isDeleted = in.readParcelable(ObservableBoolean.class.getClassLoader());
        flipped = in.readParcelable(ObservableBoolean.class.getClassLoader());
        dateCreated = in.readString();
        deck = in.readParcelable(ObservableParcelable.class.getClassLoader());

        // Enums pass through writeValue as Serializable values, so the cast restores the same
        // constant; a null written event leaves the field at its default null.
        Object isFlashcardEvent = in.readValue(Flashcard.class.getClassLoader());

        if (isFlashcardEvent != null) {
            flashcardEvent = (QbankEnums.FlashcardEvent) isFlashcardEvent;
        }

        isLocked = in.readParcelable(ObservableBoolean.class.getClassLoader());

        // Same null-guarded pattern as flashcardEvent, placed after isLocked to match the writer.
        Object isStudyStatus = in.readValue(Flashcard.class.getClassLoader());

        if (isStudyStatus != null) {
            studyStatusId = (QbankEnums.FlashcardStudyStatusIdEnums) isStudyStatus;
        }

        studyStepCount = in.readInt();
        studyDueDate = in.readString();
        studyPreviousInterval = in.readInt();

        // Only a non-null colour is set, so an unmarked card keeps an empty holder.
        Object isMarkFlashcardColors = in.readValue(Flashcard.class.getClassLoader());

        if (isMarkFlashcardColors != null) {
            markFlashcardColors.set((QbankEnums.MarkFlashcardColors) isMarkFlashcardColors);
        }

        showMarkColorOptions = in.readParcelable(ObservableBoolean.class.getClassLoader());
        subscriptionId = in.readInt();
        contentId = in.readInt();
        // Last value of the layout; a new field must be read after it and written after
        // contentTypeId in writeToParcel.
        contentTypeId =  in.readInt();
    }

    public void setFlashcardId(int flashcardId) {
        this.flashcardId.set(flashcardId);
    }

    public void setFrontText(String frontText) {
        this.frontText.set(frontText);
    }

    public void setFrontMedia(FrontBackFlashcardMedia frontMedia) {
        this.frontMedia.set(frontMedia);
    }

    public void setBackText(String backText) {
        this.backText.set(backText);
    }

    public void setBackMedia(FrontBackFlashcardMedia backMedia) {
        this.backMedia.set(backMedia);
    }

    public void setTags(String tags) {
        this.tags.set(tags);
    }

    public void setDeck(Deck deck) {
        this.deck.set(deck);
    }

    /**
     * Autoboxes the argument, so this setter cannot return isCorrect to the unset state.
     */
    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect.set(isCorrect);
    }

    public void setFlipped(boolean flipped) {
        this.flipped.set(flipped);
    }

    public void setLocked(boolean isLocked) {
        this.isLocked.set(isLocked);
    }

    /**
     * Writes the layout the Parcel constructor reads: holders whole via writeParcelable, strings
     * and nullable values by their current content.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(flashcardId, i);
        parcel.writeString(this.frontText.get());
        parcel.writeParcelable(frontMedia, i);
        parcel.writeString(backText.get());
        parcel.writeParcelable(backMedia, i);
        parcel.writeString(tags.get());
        parcel.writeInt(questionIndex);
        parcel.writeInt(abstractId);
        parcel.writeInt(subjectId);
        parcel.writeString(subject);
        parcel.writeInt(systemId);
        parcel.writeString(system);
        parcel.writeInt(topicId);
        parcel.writeInt(categoryId);
        parcel.writeInt(sectionId);
        parcel.writeString(section);
        parcel.writeInt(sequenceId);
        // get() may return null here; writeValue accepts null where writeInt could not.
        parcel.writeValue(isCorrect.get());
        parcel.writeParcelable(isDeleted, i);
        parcel.writeParcelable(flipped, i);
        parcel.writeString(dateCreated);
        parcel.writeParcelable(deck, i);
        // Public field written by value; null is allowed and read back as null.
        parcel.writeValue(flashcardEvent);
        parcel.writeParcelable(isLocked, i);
        parcel.writeValue(studyStatusId);
        parcel.writeInt(studyStepCount);
        parcel.writeString(studyDueDate);
        parcel.writeInt(studyPreviousInterval);
        // The holder's current colour is written, not the holder, so the reader sets it into its
        // own field.
        parcel.writeValue(markFlashcardColors.get());
        parcel.writeParcelable(showMarkColorOptions, i);
        parcel.writeInt(subscriptionId);
        parcel.writeInt(contentId);
        // Must stay the final write to mirror the constructor.
        parcel.writeInt(contentTypeId);
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted.set(isDeleted);
    }

    public void setMarkFlashcardColors(QbankEnums.MarkFlashcardColors markFlashcardColors) {
        this.markFlashcardColors.set(markFlashcardColors);
    }

    public void setShowMarkColorOptions(boolean showMarkColorOptions) {
        this.showMarkColorOptions.set(showMarkColorOptions);
    }

    /**
     * Rebuilds cards through the Parcel constructor; newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<Flashcard> CREATOR = new Creator<Flashcard>() {
        @Override
        public Flashcard createFromParcel(Parcel in) {
            return new Flashcard(in);
        }

        @Override
        public Flashcard[] newArray(int size) {
            return new Flashcard[size];
        }
    };

    /**
     * No file descriptors are written, so 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAbstractId() {
        return abstractId;
    }

    /**
     * Returns the ObservableParcelable holder typed as its ObservableField supertype; calling set
     * on the result changes this card.
     */
    public ObservableField<FrontBackFlashcardMedia> getBackMedia() {
        return backMedia;
    }

    public ObservableField<String> getBackText() {
        return backText;
    }

    public int getCategoryId() {
        return categoryId;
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

    public ObservableField<Deck> getDeck() {
        return deck;
    }

    public ObservableInt getFlashcardId() {
        return flashcardId;
    }

    public ObservableBoolean getFlipped() {
        return flipped;
    }

    public ObservableField<FrontBackFlashcardMedia> getFrontMedia() {
        return frontMedia;
    }

    public ObservableField<String> getFrontText() {
        return frontText;
    }

    /**
     * May hold null when no value was ever set.
     */
    public ObservableField<Boolean> getIsCorrect() {
        return isCorrect;
    }

    public ObservableBoolean getIsDeleted() {
        return isDeleted;
    }

    public ObservableField<QbankEnums.MarkFlashcardColors> getMarkFlashcardColors() {
        return markFlashcardColors;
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

    public ObservableBoolean getShowMarkColorOptions() {
        return showMarkColorOptions;
    }

    public String getStudyDueDate() {
        return studyDueDate;
    }

    public int getStudyPreviousInterval() {
        return studyPreviousInterval;
    }

    public QbankEnums.FlashcardStudyStatusIdEnums getStudyStatusId() {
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

    public ObservableField<String> getTags() {
        return tags;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getUpdateDateCreated() {
        return updateDateCreated;
    }

    /**
     * Returns the holder, not a boolean; read the value with get().
     */
    public ObservableBoolean isLocked() {
        return isLocked;
    }

    public void setAbstractId(int abstractId) {
        this.abstractId = abstractId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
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

    /**
     * Accepts null; the parcel code writes and restores it as null.
     */
    public void setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums studyStatusId) {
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

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setUpdateDateCreated(String updateDateCreated) {
        this.updateDateCreated = updateDateCreated;
    }
}
