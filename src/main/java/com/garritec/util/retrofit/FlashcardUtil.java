/*
 * Converts flashcards and decks between the database-side beans (FlashcardDb, DeckDb) and the
 * view-model objects (Flashcard, Deck, DeckWithFlashCards), field by field, in both directions.
 * Card media is a JSON string on the bean side and a FrontBackFlashcardMedia object on the view
 * side, and Gson converts between the two. Deck conversion reuses the flashcard list converter for
 * nested cards, and the deck list converter drops rows with deck id 0. The class keeps no state;
 * most methods build new objects, but convertFlashcardMediaObjectToString rewrites the bean it is
 * given.
 */
package com.garritec.util.retrofit;

import com.google.gson.Gson;
import com.garritec.bean.DeckDb;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.FrontBackFlashcardMedia;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;
import com.garritec.viewmodel.Flashcard;

import java.util.ArrayList;
import java.util.List;

public class FlashcardUtil {

    /**
     * Builds one Flashcard per bean, in input order, and an empty input list yields an empty list.
     * Each card gets a fresh Deck holding only the id, name, color and subscription id copied from
     * the card's own row. Every card gets the given categoryId, whatever the bean holds.
     */
    public static List<Flashcard> convertFlashCardsObject(List<FlashcardDb> flashCards, int categoryId) {
        List<Flashcard> flashcardList = new ArrayList<>();
        for (FlashcardDb flashcardDb : flashCards) {
            Flashcard flashcard = new Flashcard();

            flashcard.setFlashcardId(flashcardDb.getFlashCardId());
            flashcard.setFrontText(flashcardDb.getFrontText());

            // The JSON string is parsed first and a media object already on the bean is applied
            // after it, so when both are present the object wins.
            if (!CommonUtils.isNull(flashcardDb.getFrontMediaDb()))
                flashcard.setFrontMedia(new Gson().fromJson(flashcardDb.getFrontMediaDb(),
                        FrontBackFlashcardMedia.class));

            if (!CommonUtils.isNull(flashcardDb.getFrontFlashcardMedia()))
                flashcard.setFrontMedia(flashcardDb.getFrontFlashcardMedia());

            flashcard.setBackText(flashcardDb.getBackText());
            // Back media uses the same order as the front: a non-null back media object overwrites
            // the parsed JSON.
            if (!CommonUtils.isNull(flashcardDb.getBackMediaDb()))
                flashcard.setBackMedia(new Gson().fromJson(flashcardDb.getBackMediaDb(),
                        FrontBackFlashcardMedia.class));

            if (!CommonUtils.isNull(flashcardDb.getBackFlashcardMedia()))
                flashcard.setBackMedia(flashcardDb.getBackFlashcardMedia());

            // A null mark id means no mark and is stored as UNMARK rather than null;
            // convertFlashCardObject turns UNMARK back into a null mark id.
            if (CommonUtils.isNull(flashcardDb.getMarkId()))
                flashcard.setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.UNMARK);
            else
                flashcard.setMarkFlashcardColors(QbankEnums.MarkFlashcardColors.getMarkColor(flashcardDb.getMarkId()));

            Deck deck = new Deck();
            deck.setDeckId(flashcardDb.getDeckId());
            deck.setDeckName(flashcardDb.getDeckName());
            deck.setDeckColor(flashcardDb.getDeckColor());
            deck.setSubscriptionId(flashcardDb.getSubscriptionId());

            flashcard.setDeck(deck);
            flashcard.setTags(flashcardDb.getTags());
            flashcard.setQuestionIndex(flashcardDb.getQuestionIndex());
            flashcard.setAbstractId(flashcardDb.getAbstractId());
            flashcard.setSubjectId(flashcardDb.getSubjectId());
            flashcard.setSubject(flashcardDb.getSubject());
            flashcard.setSystemId(flashcardDb.getSystemId());
            flashcard.setSystem(flashcardDb.getSystem());
            flashcard.setSectionId(flashcardDb.getSectionId());
            flashcard.setSection(flashcardDb.getSection());
            flashcard.setSequenceId(flashcardDb.getSequenceId());
            flashcard.setDateCreated(flashcardDb.getDateCreated());
            flashcard.setUpdateDateCreated(flashcardDb.getUpdateDateCreated());
            // The category comes from the argument, not the bean; convertDeckDbToDeckObject passes
            // 0 for cards nested in a deck.
            flashcard.setCategoryId(categoryId);
            flashcard.setTopicId(flashcardDb.getTopicId());
            flashcard.setIsDeleted(flashcardDb.isDeleted());
            flashcard.setLocked(flashcardDb.isLocked());
            flashcard.setStudyStatusId(QbankEnums.FlashcardStudyStatusIdEnums.
                    getFlashcardStudyStatus(flashcardDb.getStudyStatusId()));
            flashcard.setStudyStepCount(flashcardDb.getStudyStepCount());
            flashcard.setStudyDueDate(flashcardDb.getStudyDueDate());
            flashcard.setStudyPreviousInterval(flashcardDb.getStudyPreviousInterval());
            flashcard.setSubscriptionId(flashcardDb.getSubscriptionId());
            flashcard.setContentId(flashcardDb.getContentId());
            flashcard.setContentTypeId(flashcardDb.getContentTypeId());
            flashcardList.add(flashcard);
        }
        return flashcardList;
    }


    /**
     * Reverses convertFlashCardsObject for a single card and reads each wrapped view-model value
     * with get(). Only the deck id, name and color come from the nested deck; the subscription id
     * comes from the card itself. Media is written as JSON only when present, so absent media
     * leaves the bean's JSON fields unset.
     */
    public static FlashcardDb convertFlashCardObject(Flashcard flashcard) {
        FlashcardDb flashcardDb = new FlashcardDb();
        flashcardDb.setFlashCardId(flashcard.getFlashcardId().get());
        flashcardDb.setFrontText(flashcard.getFrontText().get());
        if (!CommonUtils.isNull(flashcard.getFrontMedia().get()))
            flashcardDb.setFrontMediaDb(new Gson().toJson(flashcard.getFrontMedia().get(),
                    FrontBackFlashcardMedia.class));

        flashcardDb.setBackText(flashcard.getBackText().get());
        if (!CommonUtils.isNull(flashcard.getBackMedia().get()))
            flashcardDb.setBackMediaDb(new Gson().toJson(flashcard.getBackMedia().get(),
                    FrontBackFlashcardMedia.class));

        flashcardDb.setDeckId(flashcard.getDeck().get().getDeckId().get());
        flashcardDb.setDeckName(flashcard.getDeck().get().getDeckName().get());
        flashcardDb.setDeckColor(flashcard.getDeck().get().getDeckColor().get());
        flashcardDb.setTags(flashcard.getTags().get());
        flashcardDb.setQuestionIndex(flashcard.getQuestionIndex());
        flashcardDb.setAbstractId(flashcard.getAbstractId());
        flashcardDb.setSubjectId(flashcard.getSubjectId());
        flashcardDb.setSubject(flashcard.getSubject());
        flashcardDb.setSystemId(flashcard.getSystemId());
        flashcardDb.setSystem(flashcard.getSystem());
        flashcardDb.setSectionId(flashcard.getSectionId());
        flashcardDb.setSection(flashcard.getSection());
        flashcardDb.setSequenceId(flashcard.getSequenceId());
        flashcardDb.setUpdateDateCreated(flashcard.getUpdateDateCreated());

        // Covers three cases: UNMARK stores a null mark id, any other color stores its color id,
        // and a null color skips the setter so the bean keeps its default.
        if (flashcard.getMarkFlashcardColors().get() != null)
            flashcardDb.setMarkId(flashcard.getMarkFlashcardColors().get() == QbankEnums.MarkFlashcardColors.UNMARK ? null :
                    flashcard.getMarkFlashcardColors().get().getMarkColorId());

        // A missing study status is saved as NEW, so a status id is always written.
        flashcardDb.setStudyStatusId((flashcard.getStudyStatusId() == null ? QbankEnums.FlashcardStudyStatusIdEnums.NEW : flashcard.getStudyStatusId()).getStatusTypeId());

        flashcardDb.setDateCreated(flashcard.getDateCreated());
        flashcardDb.setTopicId(flashcard.getTopicId());
        flashcardDb.setLocked(flashcard.isLocked().get());
        flashcardDb.setStudyDueDate(flashcard.getStudyDueDate());
        flashcardDb.setStudyStepCount(flashcard.getStudyStepCount());
        flashcardDb.setStudyPreviousInterval(flashcard.getStudyPreviousInterval());
        flashcardDb.setSubscriptionId(flashcard.getSubscriptionId());
        flashcardDb.setContentId(flashcard.getContentId());
        flashcardDb.setContentTypeId(flashcard.getContentTypeId());
        return flashcardDb;
    }


    /**
     * Skips rows whose deck id is 0, so ids [0, 12, 15] yield two decks. The remaining rows go
     * through convertDeckDbToDeckObject in input order.
     */
    public static List<Deck> convertDeckObject(List<DeckDb> deckList) {
        List<Deck> deckListObj = new ArrayList<>();
        Deck deck;
        for (DeckDb deckDb : deckList) {
            if (deckDb.getDeckId() != 0) {
                deck = convertDeckDbToDeckObject(deckDb);
                deckListObj.add(deck);
            }
        }
        return deckListObj;
    }

    /**
     * Copies the deck's id, date, color, name, card count, default flag and subscription id into a
     * new bean. Study counts, settings and nested flashcards are left out.
     */
    public static DeckDb convertDeckObject(Deck deck) {
        DeckDb deckDb = new DeckDb();
        deckDb.setDeckId(deck.getDeckId().get());
        deckDb.setDateCreated(deck.getDateCreated());
        deckDb.setDeckColor(deck.getDeckColor().get());
        deckDb.setDeckName(deck.getDeckName().get());
        deckDb.setNoOfFlashCards(deck.getNoOfFlashcards().get());
        deckDb.setDefault(deck.isDefault());
        deckDb.setSubscriptionId(deck.getSubscriptionId());
        return deckDb;
    }


    public static Deck convertDeckDbToDeckObject(DeckDb deckDb) {
        Deck deck = new Deck();
        deck.setDeckId(deckDb.getDeckId());
        deck.setDateCreated(deckDb.getDateCreated());
        deck.setDeckColor(deckDb.getDeckColor());
        deck.setDeckName(deckDb.getDeckName());
        deck.setDefault(deckDb.isDefault());
        deck.setNoOfFlashcards(deckDb.getNoOfFlashCards());
        // Nested cards are converted only when the bean has a list, and they get category id 0.
        // Without a list the deck keeps whatever flashcard list Deck starts with.
        if (deckDb.getFlashcardList() != null)
            deck.setFlashcardList(FlashcardUtil.convertFlashCardsObject(deckDb.getFlashcardList(), 0));
        deck.setStudySettingsId(deckDb.getStudySettingsId());
        deck.setNewCount(deckDb.getNewCount());
        deck.setLearningCount(deckDb.getLearningCount());
        deck.setReviewCount(deckDb.getReviewCount());
        deck.setLastStudyDate(deckDb.getLastStudyDate());
        deck.setSettings(deckDb.getSettings());
        deck.setCustomStudySettings(deckDb.getCustomStudySettings());
        deck.setCustomStudyDeck(deckDb.isCustomStudyDeck());
        deck.setParentDeckId(deckDb.getParentDeckId());
        deck.setSettingsPresetName(deckDb.getSettingsPresetName());
        deck.setLocked(deckDb.isLocked());
        deck.setSubscriptionId(deckDb.getSubscriptionId());
        return deck;
    }

    /**
     * Prepares a bean for storage by serializing each non-null media object into its JSON field in
     * place. A null object leaves the matching JSON string as it was.
     */
    public static void convertFlashcardMediaObjectToString(FlashcardDb flashcardDb) {
        if (!CommonUtils.isNull(flashcardDb.getFrontFlashcardMedia()))
            flashcardDb.setFrontMediaDb(new Gson().toJson(flashcardDb.getFrontFlashcardMedia(),
                    FrontBackFlashcardMedia.class));
        if (!CommonUtils.isNull(flashcardDb.getBackFlashcardMedia()))
            flashcardDb.setBackMediaDb(new Gson().toJson(flashcardDb.getBackFlashcardMedia(),
                    FrontBackFlashcardMedia.class));
    }

    /**
     * Returns true as soon as the list holds an entry with the same qbank id but a different
     * subscription id. For qbank 5 with subscription 10, an entry for qbank 5 with subscription 11
     * gives true. A list holding only the entry itself, or an empty list, gives false.
     */
    public static boolean displaySubscriptionExpirationDate(DecksBySubscription decksBySubscription,
                                                            List<DecksBySubscription> decksBySubscriptionList) {
        for (DecksBySubscription decksBySubscriptionObj : decksBySubscriptionList) {
            if (decksBySubscription.getQbankId() == decksBySubscriptionObj.getQbankId()
                    && decksBySubscription.getSubscriptionId() != decksBySubscriptionObj.getSubscriptionId())
                return true;
        }
        return false;
    }

    /**
     * Wraps a clone of each deck, in input order, in a DeckWithFlashCards built from the deck
     * alone; an empty list gives an empty list.
     */
    public static List<DeckWithFlashCards> convertDeckListToDeckWithFlashcardList(List<Deck> deckList) {
        List<DeckWithFlashCards> deckWithFlashCardsList = new ArrayList<>();
        for (Deck deck : deckList) {
            deckWithFlashCardsList.add(new DeckWithFlashCards(deck.clone()));
        }
        return deckWithFlashCardsList;
    }

}
