/*
 * Models one flashcard deck for data binding and for passing between Android components. Id, name,
 * card count and colour sit in databinding observables, so bound views refresh when the setters
 * change them; the rest are plain fields. A Parcel round trip carries only the fields
 * writeToParcel writes, in a fixed order that the Parcel constructor reads back in step. clone
 * copies most fields into a new Deck, sharing the flashcard list but rebuilding the settings
 * through cloneDeckSettings.
 */
package com.garritec.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.garritec.bean.CustomStudySettings;
import com.garritec.bean.DeckSettings;
import com.garritec.bean.General;
import com.garritec.bean.NewCard;
import com.garritec.bean.ReviewCard;

import java.util.List;

public class Deck implements Parcelable {

    /**
     * Initialised here so the setters can call set() on a new Deck; the Parcel constructor
     * replaces deckId and noOfFlashcards with the parcelled objects but writes deckName and
     * deckColor into these same instances.
     */
    private ObservableInt deckId = new ObservableInt();
    private ObservableField<String> deckName = new ObservableField<>();
    private ObservableInt noOfFlashcards = new ObservableInt();
    private ObservableField<String> deckColor = new ObservableField<>();
    private boolean isDefault;
    private String dateCreated;
    private boolean isChecked;
    private int parentDeckId;
    /**
     * Per-deck counts by card state; both clone and the parcel carry them.
     */
    private int newCount;
    private int learningCount;
    private int reviewCount;
    private List<Flashcard> flashcardList;
    private int studySettingsId;
    private String lastStudyDate;
    private DeckSettings settings;
    private int subscriptionId;
    private boolean isCustomStudyDeck;
    private boolean isLocked;
    private String stateName;
    private CustomStudySettings customStudySettings;
    private String settingsPresetName;

    public Deck() {
    }

    /**
     * Reads must match writeToParcel field for field, in the same order and type; reordering
     * either side shifts every later value, e.g. swapping the newCount and learningCount reads
     * would swap the two counts.
     */
    protected Deck(Parcel in) {
        deckId = in.readParcelable(ObservableInt.class.getClassLoader());
        deckName.set(in.readString());
        noOfFlashcards = in.readParcelable(ObservableInt.class.getClassLoader());
        deckColor.set(in.readString());
        // Booleans travel as ints, where 1 means true and any other value false.
        isDefault = in.readInt() == 1;
        isChecked = in.readInt() == 1;
        newCount = in.readInt();
        learningCount = in.readInt();
        reviewCount = in.readInt();
        studySettingsId = in.readInt();
        settingsPresetName = in.readString();
        lastStudyDate = in.readString();
        // Read with DeckSettings' own class loader; DeckSettings must itself be Parcelable for the
        // matching writeParcelable call.
        settings = in.readParcelable(DeckSettings.class.getClassLoader());
        subscriptionId = in.readInt();
    }

    /**
     * Required by the Parcelable contract so the framework can rebuild a Deck, or an array of
     * them, from a Parcel.
     */
    public static final Creator<Deck> CREATOR = new Creator<Deck>() {
        @Override
        public Deck createFromParcel(Parcel in) {
            return new Deck(in);
        }

        @Override
        public Deck[] newArray(int size) {
            return new Deck[size];
        }
    };

    /**
     * Goes through the setters so each observable notifies its bound views.
     */
    public void init(int id, String name, int count) {
        setDeckName(name);
        setDeckId(id);
        setNoOfFlashcards(count);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // ObservableInt is itself Parcelable, so the whole object is written rather than only its
        // int.
        dest.writeParcelable(deckId, flags);
        dest.writeString(deckName.get());
        dest.writeParcelable(noOfFlashcards, flags);
        dest.writeString(deckColor.get());
        // Written as 1 or 0 to match the readInt() == 1 test in the Parcel constructor.
        if(isDefault) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        if(isChecked) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(newCount);
        dest.writeInt(learningCount);
        dest.writeInt(reviewCount);
        dest.writeInt(studySettingsId);
        // settingsPresetName comes before lastStudyDate here, the same order the constructor reads
        // them.
        dest.writeString(settingsPresetName);
        dest.writeString(lastStudyDate);
        dest.writeParcelable(settings, flags);
        dest.writeInt(subscriptionId);
    }

    /**
     * Setters update the existing observable rather than replacing it, so bindings made on the
     * object a getter returned keep working.
     */
    public void setDeckName(String deckName) {
        this.deckName.set(deckName);
    }

    public void setDeckId(int deckId) {
        this.deckId.set(deckId);
    }

    public void setNoOfFlashcards(int noOfFlashcards) {
        this.noOfFlashcards.set(noOfFlashcards);
    }

    public void setDeckColor(String deckColor){
        this.deckColor.set(deckColor);
    }

    /**
     * Observable fields get new instances holding the same values, so renaming the clone leaves
     * this deck's name alone; the flashcard list is shared. parentDeckId, stateName, the locked
     * flag and the custom-study fields keep their defaults in the clone.
     */
    @Override
    public Deck clone() {
        Deck deck = new Deck();
        deck.setDeckId(this.deckId.get());
        deck.setDeckColor(this.deckColor.get());
        deck.setDeckName(this.deckName.get());
        deck.setDefault(this.isDefault);
        deck.setDateCreated(this.dateCreated);
        deck.setNoOfFlashcards(this.getNoOfFlashcards().get());
        deck.setChecked(this.isChecked);
        deck.setFlashcardList(this.flashcardList);
        deck.setStudySettingsId(this.studySettingsId);
        deck.setNewCount(this.newCount);
        deck.setLearningCount(this.learningCount);
        deck.setReviewCount(this.reviewCount);
        deck.setLastStudyDate(this.lastStudyDate);
        deck.setSubscriptionId(this.subscriptionId);
        // Settings stay null in the clone when null here; otherwise they are rebuilt, so edits to
        // the clone's settings leave the original's alone.
        if(this.settings != null) {
            deck.setSettings(cloneDeckSettings());
        }
        deck.setSettingsPresetName(this.settingsPresetName);
        return deck;
    }

    /**
     * Builds new NewCard, ReviewCard and General objects and copies each listed value across; all
     * three sections of settings are dereferenced, so each must be non-null.
     */
    private DeckSettings cloneDeckSettings() {
        DeckSettings deckSettings = new DeckSettings();

        NewCard newCard = new NewCard();
        newCard.setMaxCardsPerDay(this.settings.getNewCard().getMaxCardsPerDay());
        // Steps is copied as whatever the getter returns, so if that is a mutable object, both
        // settings share it.
        newCard.setSteps(this.settings.getNewCard().getSteps());
        newCard.setOrder(this.settings.getNewCard().getOrder());
        newCard.setGraduatingInterval(this.settings.getNewCard().getGraduatingInterval());
        newCard.setEasyInterval(this.settings.getNewCard().getEasyInterval());
        newCard.setStartingEase(this.settings.getNewCard().getStartingEase());
        deckSettings.setNewCard(newCard);

        ReviewCard reviewCard = new ReviewCard();
        reviewCard.setMaxCardsPerDay(this.settings.getReviewCard().getMaxCardsPerDay());
        reviewCard.setEasyBonus(this.settings.getReviewCard().getEasyBonus());
        reviewCard.setIntervalModifier(this.settings.getReviewCard().getIntervalModifier());
        deckSettings.setReviewCard(reviewCard);

        General general = new General();
        general.setIgnoreAnswerTimes(this.settings.getGeneral().getIgnoreAnswerTimes());
        general.setShowTimer(this.settings.getGeneral().getShowTimer());
        deckSettings.setGeneral(general);

        return deckSettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CustomStudySettings getCustomStudySettings() {
        return customStudySettings;
    }

    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * Getters for the observables return the live objects, so callers can bind to them or change
     * them in place.
     */
    public ObservableField<String> getDeckColor() {
        return deckColor;
    }

    public ObservableInt getDeckId() {
        return deckId;
    }

    public ObservableField<String> getDeckName() {
        return deckName;
    }

    /**
     * Returns the stored list itself; a clone holds the same list, so changes made through either
     * deck show in both.
     */
    public List<Flashcard> getFlashcardList() {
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

    public ObservableInt getNoOfFlashcards() {
        return noOfFlashcards;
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

    public String getStateName() {
        return stateName;
    }

    public int getStudySettingsId() {
        return studySettingsId;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * isChecked is carried both by clone and by the parcel.
     */
    public boolean isChecked() {
        return isChecked;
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

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setFlashcardList(List<Flashcard> flashcardList) {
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

    public void setParentDeckId(int parentDeckId) {
        this.parentDeckId = parentDeckId;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     * Stores the reference as given; only clone makes an independent copy of the settings.
     */
    public void setSettings(DeckSettings settings) {
        this.settings = settings;
    }

    public void setSettingsPresetName(String settingsPresetName) {
        this.settingsPresetName = settingsPresetName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStudySettingsId(int studySettingsId) {
        this.studySettingsId = studySettingsId;
    }

    /**
     * subscriptionId is the last value written to and read from the parcel.
     */
    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
}
