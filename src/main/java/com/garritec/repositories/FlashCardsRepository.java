/*
 * Connects flashcard features to two back ends: a Room DAO fetched in the constructor and a remote
 * ApiService that must be handed in through initializeApiService before any network method runs,
 * since those methods dereference the field directly. Local methods pass straight to the DAO, or
 * loop over a selection and make one DAO call per card. Remote methods build a JSON body (Gson, or
 * org.json plus an OkHttp RequestBody for canned marks) and return the RxJava stream from
 * ApiService without subscribing to it. Delete, move and restore of many cards share one helper
 * that groups card ids by subscription, so they send the same shape.
 */
package com.garritec.repositories;

import android.app.Application;
import android.content.res.Resources;
import android.util.ArrayMap;

import androidx.databinding.ObservableArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.R;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.FlashCardsByCategory;
import com.garritec.bean.FlashcardDb;
import com.garritec.bean.FlashcardStudyCounts;
import com.garritec.bean.FlashcardsInCategory;
import com.garritec.bean.GetTestFlashCards;
import com.garritec.bean.StudyStat;
import com.garritec.dao.FlashcardDao;
import com.garritec.retrofit.ApiService;
import com.garritec.roomdb.UworldRoomDatabase;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankConstants;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.Flashcard;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class FlashCardsRepository {

    /**
     * Comes from the app-wide Room database and is set once in the constructor; every local method
     * goes through it.
     */
    private FlashcardDao flashcardDao;
    /**
     * Stays null until initializeApiService is called, and every remote method below calls through
     * it.
     */
    private ApiService apiService;

    public FlashCardsRepository(Application application) {
        flashcardDao = UworldRoomDatabase.getDatabase(application).flashcardDao();
    }

    public Maybe<List<FlashcardDb>> getFlashcardsByContentId(int contentId) {
        return flashcardDao.getFlashcardsByContentId(contentId);
    }

    /**
     * With a null contentId list the query is keyed by the related and current content ids; with a
     * list, the article query uses the related id and the list, and currentContentId is not passed
     * on.
     */
    public Maybe<List<FlashcardDb>> getOtherFlashcards(int relatedContentId, int currentContentId, List<Integer> contentId) {
        return (contentId == null) ? flashcardDao.getOtherFlashcards(relatedContentId, currentContentId) : flashcardDao.getOtherFlashcardsForArticle(relatedContentId, contentId);
    }

    /**
     * With a non-null list both int ids are ignored and only the list reaches the article query.
     */
    public Maybe<List<FlashcardDb>> getRelatedFlashcards(int currentContentId,int relatedContentId, List<Integer> contentId) {
        return (contentId == null) ? flashcardDao.getRelatedFlashcards(currentContentId, relatedContentId) : flashcardDao.getRelatedFlashcardsForArticle(contentId);
    }

    public void insertFlashcards(FlashcardDb flashcard) {
        flashcardDao.insertFlashcard(flashcard);
    }

    public void deleteAllFlashCards() {
        flashcardDao.deleteAllFlashCards();
    }

    public void updateFlashcardData(int flashcardId, String frontText, String backText, String tags, Integer markId, int deckId, String deckName, String deckColor) {
        flashcardDao.updateFlashcardDetails(flashcardId, frontText, backText, tags, markId, deckId, deckName, deckColor);
    }

    public void deleteFlashcard(int flashcardId) {
        flashcardDao.deleteFlashcard(flashcardId);
    }

    public void updateIsMarked(int flashcardId, Integer markId) {
        flashcardDao.updateIsMarked(flashcardId, markId);
    }

    public void updateStudyStatusId(int flashcardId, int studyStatusId) {
        flashcardDao.updateStudyStatusId(flashcardId, studyStatusId);
    }

    public void updateStudyDueDate(int flashcardId, String studyDueDate) {
        flashcardDao.updateStudyDueDate(flashcardId, studyDueDate);
    }

    /**
     * Each card is deleted by its own DAO call in list order, so a failure partway through leaves
     * the earlier rows already removed.
     */
    public void bulkDelete(List<Flashcard> cardList) {
        for (Flashcard flashcard : cardList) {
            flashcardDao.deleteFlashcard(flashcard.getFlashcardId().get());
        }
    }

    /**
     * Hands the whole array to the DAO in a single call; it is the counterpart to bulkDelete.
     */
    public void undoBulkDelete(FlashcardDb[] flashcards) {
        flashcardDao.undoBulkDelete(flashcards);
    }

    /**
     * Every card gets the same target deck id, name and colour, written onto each card row rather
     * than looked up from a deck table.
     */
    public void bulkMove(List<Flashcard> cardList, Deck deck) {
        for (Flashcard flashcard : cardList) {
            flashcardDao.updateFlashcardDeck(flashcard.getFlashcardId().get(), deck.getDeckId().get(), deck.getDeckName().get(), deck.getDeckColor().get());
        }
    }

    /**
     * Each entry puts one card back into its own earlier deck, so cards taken from several decks
     * can be restored in one pass; the raw casts rely on keys being Integer flashcard ids and
     * values Deck objects.
     */
    public void undoBulkMove(Map<Integer, Deck> selectedCardDecks) {
        Iterator iterator = selectedCardDecks.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int flashcardId = (int) entry.getKey();
            Deck deck = (Deck) entry.getValue();
            flashcardDao.updateFlashcardDeck(flashcardId, deck.getDeckId().get(), deck.getDeckName().get(), deck.getDeckColor().get());
        }
    }

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Only builds the request; nothing is read from or written to the local database here.
     */
    public Observable<GetTestFlashCards> getContentFlashCards(String contentIds, int contentTypeId) {
        JsonObject postData = new JsonObject();
        postData.addProperty("contentIds", contentIds);
        postData.addProperty("contentTypeId", contentTypeId);

        return apiService.getContentFlashCards("https://gateway-api.example/", postData);
    }

    public Observable<FlashCardsByCategory> getRelatedOtherFlashCards(int contentId, int contentTypeId) {

        return apiService.getRelatedOtherFlashCards("https://gateway-api.example/", contentId, contentTypeId);

    }

    /**
     * selectedDictionary is keyed first by filter name (the constants plus the localized subjects
     * and systems strings) and then by subscription or state id, with values that are id lists as
     * strings. The DECKS, subjects, systems, MARK and SHOW_CARDS maps must all exist, since each
     * is dereferenced without a null check. One JSON entry is built per subscription and the array
     * goes out in one call.
     */
    public Observable<FlashcardsInCategory> searchContentFlashCards(ObservableArrayList<DecksBySubscription> decksBySubscriptions, Map<String, Map<Integer, String>> selectedDictionary, int contentTypeId, int contentId, int sectionId, int flashCardCategoryType, String searchQuery, int pageIndex, int deckTypeId, Resources resources, boolean isStateBasedFlashcardFetched, String contentIds) {
        StringBuilder stateIds = null;
        // Joins every non-empty STATE value with a trailing comma, e.g. values "3", "" and "7"
        // give "3,7," which is trimmed to "3,7" further down.
        if (isStateBasedFlashcardFetched && selectedDictionary.get(QbankConstants.STATE) != null) {
            stateIds = new StringBuilder();
            for (Map.Entry<Integer, String> entry : selectedDictionary.get(QbankConstants.STATE).entrySet()) {
                if (!CommonUtils.isNullOrEmpty(entry.getValue())) {
                    stateIds.append(entry.getValue()).append(",");
                }
            }
        }
        JsonArray postDataArray = new JsonArray();
        for (DecksBySubscription decksBySubscription : decksBySubscriptions) {
            // Chooses which inner-map key reads the filters: the state id in state mode, otherwise
            // the subscription id.
            final int key = isStateBasedFlashcardFetched ? decksBySubscription.getStateId() : decksBySubscription.getSubscriptionId();
            JsonObject keyProperties = new JsonObject();
            // Deck ids fall back to an empty string when the key has no entry, while subject,
            // system and mark ids are added as found, so a missing one becomes JSON null.
            keyProperties.addProperty("deckIds", selectedDictionary.get(QbankConstants.DECKS).get(key) != null ? selectedDictionary.get(QbankConstants.DECKS).get(key) : "");
            keyProperties.addProperty("subjectIds", selectedDictionary.get(resources.getString(R.string.subjects)).get(key));
            keyProperties.addProperty("systemIds", selectedDictionary.get(resources.getString(R.string.systems)).get(key));
            if (stateIds != null && stateIds.length() > 0)
                keyProperties.addProperty("stateIds", stateIds.toString().substring(0, stateIds.length() - 1));
            keyProperties.addProperty("markIds", selectedDictionary.get(QbankConstants.MARK).get(key));
            // The literal string "null" is treated as unset; otherwise Boolean.valueOf gives true
            // only for "true" in any case, and any other text becomes false.
            if (selectedDictionary.get(QbankConstants.SHOW_CARDS).get(key) != null && !selectedDictionary.get(QbankConstants.SHOW_CARDS).get(key).equals("null"))
                keyProperties.addProperty("isDeleted", Boolean.valueOf((selectedDictionary.get(QbankConstants.SHOW_CARDS).get(key))));
            // The keywords field is always sent, as an empty string when there is no query.
            if (!CommonUtils.isNullOrEmpty(searchQuery))
                keyProperties.addProperty("keywords", searchQuery);
            else keyProperties.addProperty("keywords", "");

            // Zero means no category filter, so the field is omitted.
            if (flashCardCategoryType != 0)
                keyProperties.addProperty("flashCardCategoryType", flashCardCategoryType);

            if (contentIds != null)
                keyProperties.addProperty("relatedContentIds", contentIds);

            keyProperties.addProperty("pageNumber", pageIndex);
            // Page size is fixed at 50 and pageIndex is sent as the page number.
            keyProperties.addProperty("pageCount", 50);
            keyProperties.addProperty("contentId", contentId);
            keyProperties.addProperty("contentTypeId", contentTypeId);
            keyProperties.addProperty("deckTypeId", deckTypeId);
            keyProperties.addProperty("subscriptionId", decksBySubscription.getSubscriptionId());
            keyProperties.addProperty("sectionId", sectionId);
            // In state mode the loop stops after this first add, so only the first subscription is
            // used; an empty decksBySubscriptions list sends an empty array.
            postDataArray.add(keyProperties);
            // State-based search sends a single request entry
            if (isStateBasedFlashcardFetched)
                break;
        }
        return apiService.searchContentFlashCards("https://gateway-api.example/", postDataArray);
    }

    /**
     * Creates the card on the server and emits the FlashcardDb it returns; the local table is not
     * touched here. Front, back and tags are HTML-encoded before sending.
     */
    public Observable<FlashcardDb> insertFlashCard(Flashcard flashcard) {
        JsonObject postDataObject = new JsonObject();

        // The card must already have a deck, because its id is read without a null check.
        postDataObject.addProperty("deckId", flashcard.getDeck().get().getDeckId().get());
        postDataObject.addProperty("questionIndex", flashcard.getQuestionIndex());
        postDataObject.addProperty("abstractId", flashcard.getAbstractId());

        postDataObject.addProperty("frontText", CommonUtils.encodeHTML(flashcard.getFrontText().get()));
        postDataObject.addProperty("backText", CommonUtils.encodeHTML(flashcard.getBackText().get()));

        if (flashcard.getTags().get() != null) {
            postDataObject.addProperty("tags", CommonUtils.encodeHTML(flashcard.getTags().get()));
        } else {
            // A missing tag value is sent as the text "null", not as JSON null.
            postDataObject.addProperty("tags", "null");
        }
        postDataObject.addProperty("subjectId", flashcard.getSubjectId());
        postDataObject.addProperty("systemId", flashcard.getSystemId());
        postDataObject.addProperty("sectionId", flashcard.getSectionId());
        postDataObject.addProperty("sequenceId", flashcard.getSequenceId());
        postDataObject.addProperty("subscriptionId", flashcard.getSubscriptionId());
        postDataObject.addProperty("contentId", flashcard.getContentId());
        postDataObject.addProperty("contentTypeId", flashcard.getContentTypeId());

        return apiService.insertFlashCard("https://gateway-api.example/", postDataObject);
    }

    /**
     * A null markId is written as JSON null.
     */
    public Completable updateMarkFlashCard(int flashCardId, Integer markId, int subscriptionId) {

        JsonObject postDataObject = new JsonObject();
        postDataObject.addProperty("flashCardId", flashCardId);
        postDataObject.addProperty("markId", markId);
        postDataObject.addProperty("subscriptionId", subscriptionId);

        return apiService.updateMarkFlashCard("https://gateway-api.example/", postDataObject);
    }

    /**
     * Canned decks use an org.json body; isMarked is derived from markId, e.g. markId 2 gives true
     * and null gives false.
     */
    public Completable updateMarkCannedFlashCard(int flashCardId, int deckId, Integer markId) {

        Map<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("deckId", deckId);
        dataMap.put("flashCardId", flashCardId);
        dataMap.put("markId", markId);
        dataMap.put("isMarked", markId != null);

        JSONObject jsonObject = new JSONObject(dataMap);
        RequestBody requestBody =
                RequestBody.create(jsonObject.toString(), MediaType.parse("application/json; charset=utf-8"));

        return apiService.updateMarkCannedFlashCard("https://gateway-api.example/", requestBody);
    }

    public Completable deleteFlashCard(int flashCardId, int subscriptionId) {

        JsonObject postDataObject = new JsonObject();
        postDataObject.addProperty("flashCardId", flashCardId);
        postDataObject.addProperty("subscriptionId", subscriptionId);

        return apiService.deleteFlashCard("https://gateway-api.example/", postDataObject);
    }

    /**
     * The same endpoint both suspends and resumes, chosen by isSuspend.
     */
    public Completable suspendUnsuspendFlashcard(int subscriptionId, int flashCardId, int deckId, boolean isSuspend, int deckTypeId) {

        JsonObject postDataObject = new JsonObject();

        postDataObject.addProperty("deckId", deckId);
        postDataObject.addProperty("flashCardId", flashCardId);
        postDataObject.addProperty("isSuspend", isSuspend);
        postDataObject.addProperty("deckTypeId", deckTypeId);
        postDataObject.addProperty("subscriptionId", subscriptionId);

        return apiService.suspendStudyFlashCard("https://gateway-api.example/", postDataObject);
    }

    public Completable deleteFlashCards(Map<Integer, List<Flashcard>> selectedCards) {

        JsonArray postDataObject = new JsonArray();

        setSubscriptionWithFlashcardId(selectedCards, postDataObject);

        return apiService.deleteFlashCards("https://gateway-api.example/", postDataObject);
    }

    /**
     * Wraps the grouped card list in an object naming the target deck and that deck's
     * subscription.
     */
    public Completable moveFlashCards(Map<Integer, List<Flashcard>> selectedCards, Deck deck) {

        JsonArray jsonArray = new JsonArray();

        setSubscriptionWithFlashcardId(selectedCards, jsonArray);

        JsonObject postDataObject = new JsonObject();
        postDataObject.addProperty("toDeckId", deck.getDeckId().get());
        postDataObject.addProperty("toSubscriptionId", deck.getSubscriptionId());
        postDataObject.add("flashCards", jsonArray);

        return apiService.moveFlashCards("https://gateway-api.example/", postDataObject);
    }

    public Completable undoDeleteOrRestoreFlashCards(Map<Integer, List<Flashcard>> selectedCards) {

        JsonArray postDataObject = new JsonArray();

        setSubscriptionWithFlashcardId(selectedCards, postDataObject);

        return apiService.undoDeleteOrRestoreFlashCards("https://gateway-api.example/", postDataObject);
    }

    /**
     * Appends one object per subscription key to the given array, e.g. {5: [card 11, card 12]}
     * becomes [{"subscriptionId":5,"flashcardIds":[11,12]}]; an empty map adds nothing.
     */
    private void setSubscriptionWithFlashcardId(Map<Integer, List<Flashcard>> selectedCards, JsonArray postDataObject) {
        for (Map.Entry<Integer, List<Flashcard>> entry : selectedCards.entrySet()) {
            JsonObject objectInfo = new JsonObject();
            JsonArray childObjectArray = new JsonArray();
            for (Flashcard flashcard : entry.getValue()) {
                childObjectArray.add(flashcard.getFlashcardId().get());
            }
            objectInfo.addProperty("subscriptionId", entry.getKey());
            objectInfo.add("flashcardIds", childObjectArray);
            postDataObject.add(objectInfo);
        }
    }

    /**
     * The outer key is the subscription the cards go back to, inner keys are deck ids and values
     * are card ids, while deck supplies the subscription they leave. E.g. {7: {3: [11, 12]}} with
     * deck subscription 9 gives
     * [{"toSubscriptionId":7,"fromSubscriptionId":9,"deckFlashCards":[{"deckId":3,"flashcardIds":[11,12]}]}].
     */
    public Completable undoMoveFlashCards(Map<Integer, Map<Integer, List<Integer>>> selectedCards, Deck deck) {
        JsonArray jsonArray = new JsonArray();
        for (Map.Entry<Integer, Map<Integer, List<Integer>>> items : selectedCards.entrySet()) {

            JsonObject postDataObject = new JsonObject();
            postDataObject.addProperty("toSubscriptionId", items.getKey());
            postDataObject.addProperty("fromSubscriptionId", deck.getSubscriptionId());

            JsonArray deckFlashcards = new JsonArray();
            for (Map.Entry<Integer, List<Integer>> cardIds : items.getValue().entrySet()) {

                JsonObject flashcards = new JsonObject();
                JsonArray flashcardIds = new JsonArray();
                flashcards.addProperty("deckId", cardIds.getKey());
                for (Integer cardId : cardIds.getValue()) {
                    flashcardIds.add(cardId);
                }
                flashcards.add("flashcardIds", flashcardIds);
                deckFlashcards.add(flashcards);
            }
            postDataObject.add("deckFlashCards", deckFlashcards);
            jsonArray.add(postDataObject);
        }
        return apiService.undoMoveFlashCards("https://gateway-api.example/", jsonArray);
    }

    /**
     * Sends the full card; isDeckChanged goes out as updateDateCreated.
     */
    public Completable updateFlashCard(Flashcard flashcard, boolean isDeckChanged) {

        JsonObject postDataObject = new JsonObject();

        postDataObject.addProperty("flashCardId", flashcard.getFlashcardId().get());
        postDataObject.addProperty("deckId", flashcard.getDeck().get().getDeckId().get());
        postDataObject.addProperty("questionIndex", flashcard.getQuestionIndex());
        postDataObject.addProperty("abstractId", flashcard.getAbstractId());
        postDataObject.addProperty("frontText", CommonUtils.encodeHTML(flashcard.getFrontText().get()));
        postDataObject.addProperty("backText", CommonUtils.encodeHTML(flashcard.getBackText().get()));

        if (flashcard.getTags().get() != null) {
            postDataObject.addProperty("tags", CommonUtils.encodeHTML(flashcard.getTags().get()));
        } else {
            postDataObject.addProperty("tags", "null");
        }
        postDataObject.addProperty("subjectId", flashcard.getSubjectId());
        postDataObject.addProperty("systemId", flashcard.getSystemId());
        postDataObject.addProperty("sectionId", flashcard.getSectionId());
        postDataObject.addProperty("isCorrect", flashcard.getIsCorrect().get());
        // Sends null when there is no colour or the colour is UNMARK, otherwise that colour's mark
        // id.
        postDataObject.addProperty("markId", flashcard.getMarkFlashcardColors().get() == null || flashcard.getMarkFlashcardColors().get() == QbankEnums.MarkFlashcardColors.UNMARK ?
                null : flashcard.getMarkFlashcardColors().get().getMarkColorId());
        postDataObject.addProperty("updateDateCreated", isDeckChanged);
        postDataObject.addProperty("sequenceId", flashcard.getSequenceId());
        postDataObject.addProperty("subscriptionId", flashcard.getSubscriptionId());
        postDataObject.addProperty("contentId", flashcard.getContentId());
        postDataObject.addProperty("contentTypeId", flashcard.getContentTypeId());

        return apiService.updateFlashCard("https://gateway-api.example/", postDataObject);
    }

    public Observable<List<FlashcardDb>> getFlashCards(int subscriptionId, int deckId) {

        return apiService.getFlashCards("https://gateway-api.example/", subscriptionId, deckId);
    }

    public Observable<List<FlashcardDb>> getCannedFlashCards(int deckId) {
        return apiService.getCannedFlashCards("https://gateway-api.example/", deckId);
    }

    /**
     * deckTypedId is the deck type id and is sent as deckTypeId.
     */
    public Observable<List<FlashcardDb>> getStudyDeckFlashCards(int deckId, int deckTypedId, int qbankId, int subscriptionId) {

        JsonObject postDataObject = new JsonObject();

        postDataObject.addProperty("deckId", deckId);
        postDataObject.addProperty("deckTypeId", deckTypedId);
        postDataObject.addProperty("qbankId", qbankId);
        postDataObject.addProperty("subscriptionId", subscriptionId);

        return apiService.getStudyDeckFlashCards("https://gateway-api.example/", postDataObject);
    }

    /**
     * statusId is only sent when the study count has a status, and the task request object is only
     * attached when it is not null.
     */
    public Completable saveStudyFlashCard(int subscriptionId, int deckTypedId, int qbankId, int flashcardId, int deckId,
                                          FlashcardStudyCounts studyCount, int interval, long answerDate, long timeSpent,
                                          JsonObject updateStudyTaskRequest) {

        JsonObject postDataObject = new JsonObject();

        postDataObject.addProperty("deckTypeId", deckTypedId);
        postDataObject.addProperty("qbankId", qbankId);
        postDataObject.addProperty("flashCardId", flashcardId);
        postDataObject.addProperty("deckId", deckId);
        if (studyCount.getStudyStatusId() != null) {
            postDataObject.addProperty("statusId", studyCount.getStudyStatusId().getStatusTypeId());
        }
        postDataObject.addProperty("stepCount", studyCount.getStudyStepCount());
        postDataObject.addProperty("interval", interval);
        // Times are sent in seconds
        postDataObject.addProperty("answerTime", answerDate / 1000);
        // Long division drops the remainder, e.g. 2999 ms becomes 2.
        postDataObject.addProperty("timeSpent", timeSpent / 1000);
        postDataObject.addProperty("subscriptionId", subscriptionId);
        if (updateStudyTaskRequest != null) {
            postDataObject.add("updateStudyTaskRequest", updateStudyTaskRequest);
        }
        return apiService.saveStudyFlashCard("https://gateway-api.example/", postDataObject);
    }

    public Completable buryFlashcard(int flashCardId, int deckId, int deckTypeId, int subscriptionId) {
        JsonObject postDataObject = new JsonObject();
        postDataObject.addProperty("deckId", deckId);
        postDataObject.addProperty("flashCardId", flashCardId);
        postDataObject.addProperty("deckTypeId", deckTypeId);
        postDataObject.addProperty("subscriptionId", subscriptionId);

        return apiService.buryStudyFlashCard("https://gateway-api.example/", postDataObject);
    }

    /**
     * A null days value is written as JSON null.
     */
    public Observable<FlashcardDb> rescheduleStudyFlashCard(int subscriptionId, int flashCardId, int deckId, int rescheduleTypeId,
                                                            Integer days, int deckTypeId) {

        JsonObject postDataObject = new JsonObject();
        postDataObject.addProperty("deckId", deckId);
        postDataObject.addProperty("flashCardId", flashCardId);
        postDataObject.addProperty("rescheduleTypeId", rescheduleTypeId);
        postDataObject.addProperty("days", days);
        postDataObject.addProperty("deckTypeId", deckTypeId);
        postDataObject.addProperty("subscriptionId", subscriptionId);

        return apiService.rescheduleStudyFlashCard("https://gateway-api.example/", postDataObject);
    }

    public Observable<List<StudyStat>> getFlashCardStudyStats(int deckTypeId) {

        JsonObject postDataObject = new JsonObject();
        // isCollection is always true for this request.
        postDataObject.addProperty("isCollection", true);
        postDataObject.addProperty("deckTypeId", deckTypeId);

        return apiService.getFlashCardStudyStat("https://gateway-api.example/", postDataObject);
    }
}
