/*
 * Bridges deck data between a local DAO and the remote ApiService. The DAO methods read and write
 * DeckDb rows. The network methods pack their arguments into Gson JSON bodies, pass the same fixed
 * base URL first, and return the service's RxJava stream. They cover deck create and update,
 * settings presets, custom study sessions, reset, and move, merge and delete with their undos. The
 * batch flows share one helper chain that turns selected decks, grouped by subscription id, into a
 * sourceDecks array. The DAO is set only by the Application constructor and the service only by
 * initializeApiService, so each half needs its own setup.
 */
package com.garritec.repositories;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.DeckAllSettings;
import com.garritec.bean.DeckDb;
import com.garritec.bean.DeckSettings;
import com.garritec.bean.DecksBySubscription;
import com.garritec.bean.SubscriptionWithDeck;
import com.garritec.dao.DecksDao;
import com.garritec.retrofit.ApiService;
import com.garritec.roomdb.UworldRoomDatabase;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;
import com.garritec.viewmodel.Deck;
import com.garritec.viewmodel.DeckWithFlashCards;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DecksRepository {

    /**
     * Assigned only by the Application constructor.
     */
    private DecksDao decksDao;
    /**
     * Null until initializeApiService runs. Every network method dereferences it, so that call
     * must come first.
     */
    private ApiService apiService;

    public DecksRepository(Application application) {
        UworldRoomDatabase db = UworldRoomDatabase.getDatabase(application);
        decksDao = db.decksDao();
    }

    /**
     * Leaves decksDao unset, so an instance built this way supports only the apiService-backed
     * methods.
     */
    public DecksRepository() {
    }

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * This method and the next two are plain DAO pass-throughs and need the Application
     * constructor.
     */
    public void insertDeck(DeckDb deck) {
        decksDao.insertDeck(deck);
    }

    public void deleteAllDecks() {
        decksDao.deleteAllDecks();
    }

    public Maybe<List<DeckDb>> getDecks() {
        return decksDao.getDecks();
    }

    public Observable<List<DecksBySubscription>> getStudyDecks(int deckTypeId, int qbankId, int deckId) {
        // A deckId of 0 selects the endpoint that takes no deck id. Any other value, including a
        // negative one, goes to the deck-specific endpoint.
        if (deckId == 0) {
            return apiService.getStudyDecks("https://gateway-api.example/", deckTypeId, qbankId);
        } else
            return apiService.getStudyDecksWithDeckId("https://gateway-api.example/", deckTypeId, qbankId, deckId);
    }

    /**
     * noOfTopFlashcards is passed through unchanged, as it is in getDecksWithFlashCards below.
     */
    public Observable<List<DecksBySubscription>> getCannedDecks(int noOfTopFlashcards) {
        return apiService.getCannedDecks("https://gateway-api.example/", noOfTopFlashcards);
    }

    public Observable<List<DecksBySubscription>> getDecksWithFlashCards(int noOfTopFlashcards) {
        return apiService.getDecksWithFlashCards("https://gateway-api.example/", noOfTopFlashcards);
    }

    public Completable updateDeck(Deck deck) {
        JsonObject jsonObject = new JsonObject();
        // The id, name and colour sit in wrappers and are unwrapped with get(). subscriptionId and
        // isDefault come from plain getters.
        jsonObject.addProperty("deckId", deck.getDeckId().get());
        jsonObject.addProperty("subscriptionId", deck.getSubscriptionId());
        jsonObject.addProperty("deckName", deck.getDeckName().get());
        jsonObject.addProperty("deckColor", deck.getDeckColor().get());
        jsonObject.addProperty("isDefault", deck.isDefault());
        return apiService.updateDeck("https://gateway-api.example/", jsonObject);
    }

    /**
     * Overload of the DAO insertDeck(DeckDb): this one creates the deck on the server and emits
     * the resulting DeckDb. No deckId is sent, and nothing is written to the local database here.
     */
    public Observable<DeckDb> insertDeck(Deck deck) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deckName", deck.getDeckName().get());
        jsonObject.addProperty("deckColor", deck.getDeckColor().get());
        jsonObject.addProperty("isDefault", deck.isDefault());
        jsonObject.addProperty("subscriptionId", deck.getSubscriptionId());
        return apiService.insertDeck("https://gateway-api.example/", jsonObject);
    }

    /**
     * API call to fetch decks details.
     */
    public Observable<List<DeckDb>> getDecksCall() {
        // Network counterpart of getDecks; the fetched DeckDb list is not stored locally by this
        // class.
        return apiService.getDecks("https://gateway-api.example/");
    }

    public Observable<List<DeckAllSettings>> getAllDeckSettings(int subscriptionId, int deckTypeId) {
        return apiService.getStudyDeckSettings("https://gateway-api.example/", subscriptionId, deckTypeId);
    }

    public Observable<DeckAllSettings> addStudyDeckSettings(int deckId, String presetName, DeckSettings settings, int deckTypeId, int subscriptionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deckId", deckId);
        jsonObject.addProperty("presetName", presetName);
        // The preset's full settings go in as a nested object built by getSettingsJsonObject, and
        // the saved DeckAllSettings is emitted.
        jsonObject.add("settings", getSettingsJsonObject(settings));
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.addStudyDeckSettings("https://gateway-api.example/", jsonObject);

    }

    public Completable deleteStudyDeckSettings(int settingsId, int deckTypeId, int subscriptionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("settingsId", settingsId);
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.deleteStudyDeckSettings("https://gateway-api.example/", jsonObject);
    }

    /**
     * The settingId parameter is sent under the key settingsId, the same key the delete and update
     * calls use.
     */
    public Completable updateStudyDeckSettingsPresetName(int settingId, String presetName,
                                                         int deckTypeId, int subscriptionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("settingsId", settingId);
        jsonObject.addProperty("presetName", presetName);
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.updateStudyDeckSettingsPresetName("https://gateway-api.example/", jsonObject);
    }

    /**
     * The whole settings tree is re-sent rather than a change set, so every group and field of the
     * DeckSettings passed must be filled.
     */
    public Completable updateStudyDeckSettings(int settingsId, int deckId,
                                               DeckSettings settings, int deckTypeId,
                                               int subscriptionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("settingsId", settingsId);
        jsonObject.addProperty("deckId", deckId);
        jsonObject.add("settings", getSettingsJsonObject(settings));
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.updateStudyDeckSettings("https://gateway-api.example/", jsonObject);
    }

    public Observable<DeckSettings> restoreDefaultStudySettings(int settingsId, int deckTypeId,
                                                                int subscriptionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("settingsId", settingsId);
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        // Only identifiers are sent; the emitted DeckSettings holds the values the server returns.
        return apiService.restoreDefaultStudySettings("https://gateway-api.example/", jsonObject);
    }

    /**
     * Nests the three setting groups under the PascalCase keys NewCard, ReviewCard and General. A
     * null group or null steps list throws here, before any request is built.
     */
    private JsonObject getSettingsJsonObject(DeckSettings deckSettings) {
        JsonObject jsonObject = new JsonObject();

        JsonObject newCardJsonObject = new JsonObject();
        newCardJsonObject.addProperty("MaxCardsPerDay", deckSettings.getNewCard().getMaxCardsPerDay());
        JsonArray learningStepsArray = new JsonArray();
        // Steps are copied one by one in list order, so steps [1, 10] become "Steps":[1,10].
        for (Integer step : deckSettings.getNewCard().getSteps())
            learningStepsArray.add(step);
        newCardJsonObject.add("Steps", learningStepsArray);
        newCardJsonObject.addProperty("Order", deckSettings.getNewCard().getOrder());
        newCardJsonObject.addProperty("GraduatingInterval", deckSettings.getNewCard().getGraduatingInterval());
        newCardJsonObject.addProperty("EasyInterval", deckSettings.getNewCard().getEasyInterval());
        newCardJsonObject.addProperty("StartingEase", deckSettings.getNewCard().getStartingEase());
        jsonObject.add("NewCard", newCardJsonObject);

        JsonObject reviewCardJsonObject = new JsonObject();
        reviewCardJsonObject.addProperty("MaxCardsPerDay", deckSettings.getReviewCard().getMaxCardsPerDay());
        reviewCardJsonObject.addProperty("EasyBonus", deckSettings.getReviewCard().getEasyBonus());
        reviewCardJsonObject.addProperty("IntervalModifier", deckSettings.getReviewCard().getIntervalModifier());
        jsonObject.add("ReviewCard", reviewCardJsonObject);

        JsonObject generalJsonObject = new JsonObject();
        generalJsonObject.addProperty("IgnoreAnswerTimes", deckSettings.getGeneral().getIgnoreAnswerTimes());
        generalJsonObject.addProperty("ShowTimer", deckSettings.getGeneral().getShowTimer());
        jsonObject.add("General", generalJsonObject);

        return jsonObject;
    }

    public Observable<DeckDb> createCustomStudySession(int subscriptionId, int deckId, int days, QbankEnums.CustomStudyType customStudyType, int deckTypeId, int qbankId) {
        JsonObject jsonObject = new JsonObject();
        // The deckId argument is sent as parentDeckId, the parent of the new session.
        jsonObject.addProperty("parentDeckId", deckId);
        JsonObject customStudyJsonObject = new JsonObject();
        // The enum contributes its reschedule type id, not its name. With 3 days this gives
        // {"customStudyType":id,"reviewAheadDays":3}.
        customStudyJsonObject.addProperty("customStudyType", customStudyType.getRescheduleTypeId());
        customStudyJsonObject.addProperty("reviewAheadDays", days);
        jsonObject.add("customStudySettings", customStudyJsonObject);
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("qbankId", qbankId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.createCustomStudySession("https://gateway-api.example/", jsonObject);
    }

    public Completable emptyCustomStudySession(int deckId, int deckTypeId, int subscriptionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deckId", deckId);
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.emptyCustomStudySession("https://gateway-api.example/", jsonObject);
    }

    public Observable<List<SubscriptionWithDeck>> moveDecks(int moveToSubscriptionId, List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        JsonObject resultJsonObject = new JsonObject();
        resultJsonObject.addProperty("moveToSubscriptionId", moveToSubscriptionId);
        // The undo flag is false, so each source entry carries its qbankId; undoMove sends the
        // same shape without it.
        resultJsonObject.add("sourceDecks", getSourceDecksJsonArray(decksBySubscriptions, selectedDecksWithSubscription, false));
        return apiService.moveDecks("https://gateway-api.example/", resultJsonObject);
    }

    public Observable<List<SubscriptionWithDeck>> mergeDecks(String newDeckName, String deckColor, int mergeToSubscriptionId, List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        JsonObject resultJsonObject = new JsonObject();
        resultJsonObject.addProperty("newDeckName", newDeckName);
        resultJsonObject.addProperty("deckColor", deckColor);
        resultJsonObject.addProperty("mergeToSubscriptionId", mergeToSubscriptionId);
        // Same source list as moveDecks, plus the new deck's name and colour and the target
        // subscription.
        resultJsonObject.add("sourceDecks", getSourceDecksJsonArray(decksBySubscriptions, selectedDecksWithSubscription, false));
        return apiService.mergeDecks("https://gateway-api.example/", resultJsonObject);
    }

    /**
     * @param isUndoMergeOrMove true for undo merge and move, false for merge, move, delete decks
     */
    private JsonArray getSourceDecksJsonArray(List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription, boolean isUndoMergeOrMove) {
        // Walks decksBySubscriptions in order and adds one entry per subscription that has
        // selected decks. Selections keyed by an id absent from that list are dropped. Example:
        // subscriptions 5 (qbank 2) and 7 (qbank 3) with selection {5:[11,12]} give
        // [{"subscriptionId":5,"qbankId":2,"deckIds":[11,12]}]. Subscription 7 is skipped because
        // its id list is empty.
        JsonArray array = new JsonArray();
        for (DecksBySubscription decksBySubscription : decksBySubscriptions) {
            List<Integer> deckIds = getDeckIdsBySubscription(decksBySubscription.getSubscriptionId(), selectedDecksWithSubscription);
            // This covers both the null returned for an empty selection map and an empty list for
            // a subscription with no picks. Either way no entry is added, so an empty map yields
            // [].
            if (!CommonUtils.isNullOrEmpty(deckIds)) {
                array.add(getSourceDeck(decksBySubscription, deckIds, isUndoMergeOrMove));
            }
        }
        return array;
    }

    private JsonObject getSourceDeck(DecksBySubscription decksBySubscription, List<Integer> deckIds, boolean isUndoMergeOrMove) {
        JsonObject sourceDeckJsonObject = new JsonObject();
        sourceDeckJsonObject.addProperty("subscriptionId", decksBySubscription.getSubscriptionId());
        // Undo requests identify sources by subscription and deck ids only, so qbankId is left out
        // when the flag is true.
        if (!isUndoMergeOrMove) {
            sourceDeckJsonObject.addProperty("qbankId", decksBySubscription.getQbankId());
        }
        JsonArray deckIdsArray = new JsonArray();
        // Deck ids keep the order they had in the selection list.
        for (int i = 0; i < deckIds.size(); i++) {
            deckIdsArray.add(deckIds.get(i));
        }
        sourceDeckJsonObject.add("deckIds", deckIdsArray);
        return sourceDeckJsonObject;
    }

    private List<Integer> getDeckIdsBySubscription(int subscriptionId, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        // Returns null rather than an empty list when nothing at all is selected; the only caller
        // treats both the same.
        if (selectedDecksWithSubscription.isEmpty()) {
            return null;
        }
        List<Integer> deckIds = new ArrayList<>();
        for (Map.Entry<Integer, List<DeckWithFlashCards>> entry : selectedDecksWithSubscription.entrySet()) {
            // The Integer key is unboxed for this comparison, so a null key in the map would throw
            // a NullPointerException.
            if (entry.getKey() == subscriptionId) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    // Each selected item wraps its deck, and the deck wraps its id; both are
                    // unwrapped with get().
                    deckIds.add(entry.getValue().get(i).getDeck().get().getDeckId().get());
                }
            }
        }
        return deckIds;
    }

    public Completable undoMove(int moveToSubscriptionId, List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        JsonObject resultJsonObject = new JsonObject();
        resultJsonObject.addProperty("moveToSubscriptionId", moveToSubscriptionId);
        // The undo flag is true here, so sources omit qbankId unlike the moveDecks body.
        resultJsonObject.add("sourceDecks", getSourceDecksJsonArray(decksBySubscriptions, selectedDecksWithSubscription, true));
        return apiService.undoMoveDecks("https://gateway-api.example/", resultJsonObject);
    }

    public Completable undoMergeDecks(int mergeToDeckId, int mergeToSubscriptionId, List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        JsonObject resultJsonObject = new JsonObject();
        // Besides the target subscription, the undo names the merged-into deck by id; sources
        // again omit qbankId.
        resultJsonObject.addProperty("mergeToDeckId", mergeToDeckId);
        resultJsonObject.addProperty("mergeToSubscriptionId", mergeToSubscriptionId);
        resultJsonObject.add("sourceDecks", getSourceDecksJsonArray(decksBySubscriptions, selectedDecksWithSubscription, true));
        return apiService.undoMergeDecks("https://gateway-api.example/", resultJsonObject);
    }

    public Completable deleteDecks(List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        // The request body is the bare sources array, not wrapped in an object with other fields.
        JsonArray resultJsonArray = getSourceDecksJsonArray(decksBySubscriptions, selectedDecksWithSubscription, false);
        return apiService.deleteDecks("https://gateway-api.example/", resultJsonArray);
    }

    public Completable undoDeleteDecks(List<DecksBySubscription> decksBySubscriptions, Map<Integer, List<DeckWithFlashCards>> selectedDecksWithSubscription) {
        // Unlike undoMove and undoMergeDecks, this undo passes false, so its sources keep qbankId
        // and match the deleteDecks body exactly.
        JsonArray resultJsonArray = getSourceDecksJsonArray(decksBySubscriptions, selectedDecksWithSubscription, false);
        return apiService.undoDeleteDecks("https://gateway-api.example/", resultJsonArray);
    }

    public Completable resetStudyDeck(int qbankId, int deckTypeId, int subscriptionId, int deckId) {
        // Sends the four ids as one flat object; the Completable carries no payload.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("deckId", deckId);
        jsonObject.addProperty("deckTypeId", deckTypeId);
        jsonObject.addProperty("qbankId", qbankId);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        return apiService.resetStudy("https://gateway-api.example/", jsonObject);
    }
}
