/*
 * Stand-in for the app's server, for tests and tries (not part of the app): decks and
 * flashcards (user decks and the course's ready decks, marks, moves, merges, deletes with undo,
 * study sessions, study settings and stats), My Notebook (tree, edit, move, delete/restore,
 * search), the study planner (plan types, plan, tasks, dashboard), subscription links, and the
 * resets with undo of flashcards, notebook and study planner.
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import com.garritec.stubserver.StubServer.ApiError;
import com.garritec.stubserver.StubServer.Req;
import com.garritec.stubserver.Store.Sub;

/** Flashcards, notebook and study planner endpoints. */
final class StudyApi {
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);
    /** The add-task sheet's day, e.g. "Dec 16, 2026". */
    private static final DateTimeFormatter SHEET_DAY = DateTimeFormatter.ofPattern("MMM dd, yyyy", Locale.US);
    private static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'00:00:00", Locale.US);
    private final Store store;

    StudyApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        registerDecks(s);
        registerStudy(s);
        registerNotebook(s);
        registerPlanner(s);
        s.add("GET", "api/subscription/GetSubscriptionLinks/{}/{}", r -> links(r, r.segInt(3)));
        s.add("POST", "api/subscription/SaveSubscriptionLinks", r -> {
            for (JsonObject l : Json.objects(r.body)) {
                Sub sub = own(r, Json.i(l, "subscriptionId"));
                sub.part("links").add(String.valueOf(Json.i(l, "linkedSubscriptionId")),
                        Json.o("flashcards", Json.b(l, "isFlashcardsLinked"), "notebook", Json.b(l, "isNotebookLinked"), "date", Json.iso(System.currentTimeMillis())));
            }
            return null;
        });
        s.add("GET", "api/Qbank/resetFlashCardSubscription/{}/{}", r -> r.segInt(4) == 2
                ? QbankApi.reset(r.sub(), "readyDecks", "cannedState") : QbankApi.reset(r.sub(), "userDecks", "decks", "cards"));
        s.add("GET", "api/Qbank/undoFlashCardSubscription/{}/{}", r -> r.segInt(4) == 2
                ? QbankApi.undo(r.sub(), "readyDecks", "cannedState") : QbankApi.undo(r.sub(), "userDecks", "decks", "cards"));
        s.add("DELETE", "api/notebook/reset", r -> QbankApi.reset(r.sub(), "notebook", "notebook"));
        s.add("DELETE", "api/notebook/undo", r -> QbankApi.undo(r.sub(), "notebook", "notebook"));
        s.add("GET", "api/qbank/resetStudyPlanner/{}", r -> QbankApi.reset(r.sub(), "studyPlan", "plan", "tasks"));
        s.add("GET", "api/qbank/undoStudyPlanner/{}", r -> QbankApi.undo(r.sub(), "studyPlan", "plan", "tasks"));
    }

    private Sub own(Req r, int subscriptionId) {
        Sub sub = store.subs.get(subscriptionId);
        if (sub == null || sub.userId != r.userId()) return r.sub();
        return sub;
    }

    /** The user's subscriptions whose decks (or notebook) are shown together: this one and its linked ones. */
    private List<Sub> linked(Sub sub, String kind) {
        List<Sub> out = new ArrayList<>();
        out.add(sub);
        for (Map.Entry<String, JsonElement> e : sub.part("links").entrySet()) {
            Sub other = store.subs.get(Integer.parseInt(e.getKey()));
            if (other != null && other.userId == sub.userId && Json.b(e.getValue().getAsJsonObject(), kind)) out.add(other);
        }
        return out;
    }

    private JsonArray links(Req r, int subscriptionId) {
        Sub sub = own(r, subscriptionId);
        JsonArray out = new JsonArray();
        for (Sub other : store.subsOf(sub.userId)) {
            if (other.id == sub.id) continue;
            JsonObject l = Json.obj(sub.part("links").get(String.valueOf(other.id)));
            out.add(Json.o("subscriptionId", sub.id, "linkedSubscriptionId", other.id, "linkedQbankId", other.qbankId(),
                    "linkedQbankName", Json.s(other.course, "name"),
                    "expirationDate", Json.b(other.meta, "active") ? Json.iso(Json.l(other.meta, "expiresAt")) : null,
                    "flashcards", Json.b(l, "flashcards"), "notebook", Json.b(l, "notebook"),
                    "flashcardsLinkedDate", Json.s(l, "date"), "notebookLinkedDate", Json.s(l, "date"),
                    "dateCreated", Json.s(l, "date"), "dateUpdated", Json.s(l, "date")));
        }
        return out;
    }

    // ------------------------------------------------------------------ decks and cards

    /** The user decks of a subscription (a default deck is made on first use). */
    private JsonObject decks(Sub sub) {
        JsonObject decks = sub.part("decks");
        if (decks.size() == 0 && !sub.st.has("decksMade")) {
            sub.st.addProperty("decksMade", true);
            int id = store.newId();
            decks.add(String.valueOf(id), Json.o("deckId", id, "deckName", "My Flashcards", "deckColor", "#1E88E5",
                    "isDefault", true, "subscriptionId", sub.id, "dateCreated", Json.iso(System.currentTimeMillis()), "studySettingsId", 0));
        }
        return decks;
    }

    /** The course's ready (canned) decks with this user's marks and study state on their cards. */
    static List<JsonObject> cannedDecks(Sub sub) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Json.objects(sub.content("readyDecks"))) {
            JsonObject deck = d.deepCopy();
            deck.remove("cards");
            deck.addProperty("subscriptionId", sub.id);
            // Ready decks stay locked (upgrade needed) for a free trial only, as the trial's question pool is cut.
            boolean locked = Json.b(d, "isLocked") && Json.i(sub.meta, "qbankTypeId") == 0;
            deck.addProperty("isLocked", locked);
            JsonArray cards = new JsonArray();
            for (JsonObject c : Json.objects(d.get("cards"))) {
                JsonObject card = c.deepCopy();
                card.addProperty("deckId", Json.i(d, "deckId"));
                card.addProperty("deckName", Json.s(d, "deckName"));
                card.addProperty("deckColor", Json.s(d, "deckColor"));
                card.addProperty("subscriptionId", sub.id);
                card.addProperty("isLocked", locked);
                for (Map.Entry<String, JsonElement> e : Json.obj(sub.part("cannedState").get(String.valueOf(Json.i(c, "flashCardId")))).entrySet()) {
                    card.add(e.getKey(), e.getValue());
                }
                cards.add(card);
            }
            deck.add("cards", cards);
            out.add(deck);
        }
        return out;
    }

    private List<JsonObject> cardsOf(Sub sub, int deckId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : sub.part("cards").entrySet()) {
            JsonObject c = e.getValue().getAsJsonObject();
            if (Json.i(c, "deckId") == deckId) out.add(c);
        }
        return out;
    }

    private JsonObject deckDb(Sub sub, JsonObject deck, List<JsonObject> cards, int top) {
        JsonObject d = deck.deepCopy();
        d.remove("cards");
        int live = 0;
        JsonArray list = new JsonArray();
        for (JsonObject c : cards) {
            if (Json.b(c, "isDeleted")) continue;
            live++;
            if (top < 0 || list.size() < top) list.add(c);
        }
        int[] counts = studyCounts(sub, cards);
        d.addProperty("noOfFlashCards", live);
        d.addProperty("newCount", counts[0]);
        d.addProperty("learningCount", counts[1]);
        d.addProperty("reviewCount", counts[2]);
        d.add("flashcardList", list);
        d.add("settings", settingsOf(sub, Json.i(d, "studySettingsId")));
        d.addProperty("settingsPresetName", Json.s(Json.obj(presets(sub).get(String.valueOf(Json.i(d, "studySettingsId")))), "presetName"));
        return d;
    }

    private JsonObject bySubscription(Sub sub, List<JsonObject> deckList) {
        JsonObject o = AccountApi.subscription(sub);
        return Json.o("subscriptionId", sub.id, "qbankId", sub.qbankId(), "qbankName", Json.s(sub.course, "name"),
                "expirationDate", Json.s(o, "dateExpiration"), "deckList", Json.arr(deckList));
    }

    private JsonArray userDecksWithCards(Sub current, int top) {
        JsonArray out = new JsonArray();
        for (Sub sub : linked(current, "flashcards")) {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : decks(sub).entrySet()) {
                JsonObject deck = e.getValue().getAsJsonObject();
                if (Json.b(deck, "isDeleted")) continue;
                list.add(deckDb(sub, deck, cardsOf(sub, Json.i(deck, "deckId")), top));
            }
            out.add(bySubscription(sub, list));
        }
        return out;
    }

    private JsonArray cannedDecksWithCards(Sub sub, int top) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject deck : cannedDecks(sub)) list.add(deckDb(sub, deck, Json.objects(deck.get("cards")), top));
        return Json.a(bySubscription(sub, list));
    }

    /** Finds a user card or a ready-deck card by id in any of the user's subscriptions. */
    private JsonObject card(Req r, int cardId) {
        for (Sub sub : store.subsOf(r.userId())) {
            JsonElement c = sub.part("cards").get(String.valueOf(cardId));
            if (c != null) return c.getAsJsonObject();
        }
        return null;
    }

    private Sub cardSub(Req r, int cardId) {
        for (Sub sub : store.subsOf(r.userId())) if (sub.part("cards").has(String.valueOf(cardId))) return sub;
        return r.sub();
    }

    private JsonObject cannedState(Sub sub, int cardId) {
        JsonObject part = sub.part("cannedState");
        if (!part.has(String.valueOf(cardId))) part.add(String.valueOf(cardId), new JsonObject());
        return part.getAsJsonObject(String.valueOf(cardId));
    }

    /** The study state of a card: user cards keep it on the card, ready cards in cannedState. */
    private JsonObject studyState(Req r, int cardId) {
        JsonObject c = card(r, cardId);
        return c != null ? c : cannedState(r.sub(), cardId);
    }

    private JsonObject deck(Req r, int deckId) {
        for (Sub sub : store.subsOf(r.userId())) {
            JsonElement d = decks(sub).get(String.valueOf(deckId));
            if (d != null) return d.getAsJsonObject();
        }
        throw new ApiError(409, "not_found", "Deck not found");
    }

    private JsonObject newCard(Req r, JsonObject b) {
        Sub sub = own(r, Json.i(b, "subscriptionId"));
        JsonObject deck = deck(r, Json.i(b, "deckId"));
        int id = store.newId();
        JsonObject c = Json.o("flashCardId", id, "deckId", Json.i(deck, "deckId"), "deckName", Json.s(deck, "deckName"),
                "deckColor", Json.s(deck, "deckColor"), "subscriptionId", sub.id, "dateCreated", Json.iso(System.currentTimeMillis()),
                "studyStatusId", 1, "studyStepCount", 0, "isLocked", false, "isDeleted", false);
        fillCard(sub, c, b);
        sub.part("cards").add(String.valueOf(id), c);
        return c;
    }

    private void fillCard(Sub sub, JsonObject c, JsonObject b) {
        for (String k : new String[]{"frontText", "backText", "tags"}) {
            if (Json.has(b, k)) c.addProperty(k, "null".equals(Json.s(b, k)) ? null : Json.s(b, k));
        }
        for (String k : new String[]{"questionIndex", "abstractId", "subjectId", "systemId", "sectionId", "sequenceId", "contentId", "contentTypeId"}) {
            if (Json.has(b, k)) c.addProperty(k, Json.i(b, k));
        }
        if (Json.has(b, "markId")) c.add("markId", Json.get(b, "markId"));
        JsonObject qb = Json.obj(sub.content("qbank"));
        for (JsonObject d : Json.objects(qb.get("subjects"))) if (Json.i(d, "id") == Json.i(c, "subjectId")) c.addProperty("subject", Json.s(d, "name"));
        for (JsonObject d : Json.objects(qb.get("systems"))) if (Json.i(d, "id") == Json.i(c, "systemId")) c.addProperty("system", Json.s(d, "name"));
    }

    private void registerDecks(StubServer s) {
        s.add("GET", "api/Qbank/getDecks", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : decks(r.sub()).entrySet()) {
                if (!Json.b(e.getValue().getAsJsonObject(), "isDeleted")) out.add(e.getValue());
            }
            return out;
        });
        s.add("GET", "api/Qbank/getDecks/{}", r -> userDecksWithCards(r.sub(), r.segInt(3)));
        s.add("GET", "api/Qbank/getCannedDecks/{}", r -> cannedDecksWithCards(r.sub(), r.segInt(3)));
        s.add("GET", "api/Qbank/getFlashCards/{}/{}", r -> {
            Sub sub = own(r, r.segInt(3));
            JsonArray out = new JsonArray();
            for (JsonObject c : cardsOf(sub, r.segInt(4))) if (!Json.b(c, "isDeleted")) out.add(c);
            return out;
        });
        s.add("GET", "api/Qbank/getCannedFlashCards/{}", r -> {
            for (JsonObject d : cannedDecks(r.sub())) if (Json.i(d, "deckId") == r.segInt(3)) return d.get("cards");
            return new JsonArray();
        });
        for (String p : new String[]{"api/Qbank/insertDeck", "api/Qbank/addDeck"}) {
            s.add("POST", p, r -> {
                Sub sub = own(r, Json.i(r.o(), "subscriptionId"));
                int id = store.newId();
                JsonObject d = Json.o("deckId", id, "deckName", Json.s(r.o(), "deckName"), "deckColor", Json.s(r.o(), "deckColor"),
                        "isDefault", Json.b(r.o(), "isDefault"), "subscriptionId", sub.id, "dateCreated", Json.iso(System.currentTimeMillis()),
                        "studySettingsId", 0);
                decks(sub).add(String.valueOf(id), d);
                return deckDb(sub, d, new ArrayList<>(), 0);
            });
        }
        s.add("POST", "api/Qbank/updateDeck", r -> {
            JsonObject d = deck(r, Json.i(r.o(), "deckId"));
            d.addProperty("deckName", Json.s(r.o(), "deckName"));
            d.addProperty("deckColor", Json.s(r.o(), "deckColor"));
            d.addProperty("isDefault", Json.b(r.o(), "isDefault"));
            for (Sub sub : store.subsOf(r.userId())) {
                for (JsonObject c : cardsOf(sub, Json.i(d, "deckId"))) {
                    c.addProperty("deckName", Json.s(d, "deckName"));
                    c.addProperty("deckColor", Json.s(d, "deckColor"));
                }
            }
            return null;
        });
        s.add("POST", "api/Qbank/deleteDecks", r -> setDecksDeleted(r, true));
        s.add("POST", "api/Qbank/undoDeleteDecks", r -> setDecksDeleted(r, false));
        s.add("POST", "api/Qbank/moveDecks", r -> {
            Sub to = own(r, Json.i(r.o(), "moveToSubscriptionId"));
            JsonArray out = new JsonArray();
            for (JsonObject src : Json.objects(Json.get(r.o(), "sourceDecks"))) {
                Sub from = own(r, Json.i(src, "subscriptionId"));
                for (Integer deckId : Json.ints(Json.get(src, "deckIds"))) {
                    JsonObject d = Json.obj(decks(from).remove(String.valueOf(deckId)));
                    if (d.size() == 0) continue;
                    d.addProperty("subscriptionId", to.id);
                    d.addProperty("movedFrom", from.id);
                    decks(to).add(String.valueOf(deckId), d);
                    moveCards(from, to, deckId);
                    out.add(Json.o("deckId", deckId, "deckName", Json.s(d, "deckName"), "deckColor", Json.s(d, "deckColor"), "subscriptionId", to.id));
                }
            }
            return out;
        });
        s.add("POST", "api/Qbank/undoMoveDecks", r -> {
            Sub to = own(r, Json.i(r.o(), "moveToSubscriptionId"));
            for (JsonObject src : Json.objects(Json.get(r.o(), "sourceDecks"))) {
                Sub back = own(r, Json.i(src, "subscriptionId"));
                for (Integer deckId : Json.ints(Json.get(src, "deckIds"))) {
                    JsonObject d = Json.obj(decks(to).remove(String.valueOf(deckId)));
                    if (d.size() == 0) continue;
                    d.addProperty("subscriptionId", back.id);
                    decks(back).add(String.valueOf(deckId), d);
                    moveCards(to, back, deckId);
                }
            }
            return null;
        });
        s.add("POST", "api/Qbank/mergeDecks", r -> {
            JsonObject b = r.o();
            Sub to = own(r, Json.i(b, "mergeToSubscriptionId"));
            int id = store.newId();
            JsonObject merged = Json.o("deckId", id, "deckName", Json.s(b, "newDeckName"), "deckColor", Json.s(b, "deckColor"),
                    "isDefault", false, "subscriptionId", to.id, "dateCreated", Json.iso(System.currentTimeMillis()), "studySettingsId", 0,
                    "mergedFrom", Json.get(b, "sourceDecks"));
            decks(to).add(String.valueOf(id), merged);
            for (JsonObject src : Json.objects(Json.get(b, "sourceDecks"))) {
                Sub from = own(r, Json.i(src, "subscriptionId"));
                for (Integer deckId : Json.ints(Json.get(src, "deckIds"))) {
                    JsonObject d = Json.obj(decks(from).get(String.valueOf(deckId)));
                    d.addProperty("isDeleted", true);
                    for (JsonObject c : cardsOf(from, deckId)) {
                        c.addProperty("mergedFromDeck", deckId);
                        c.addProperty("deckId", id);
                        c.addProperty("deckName", Json.s(merged, "deckName"));
                        c.addProperty("deckColor", Json.s(merged, "deckColor"));
                        if (from != to) {
                            from.part("cards").remove(String.valueOf(Json.i(c, "flashCardId")));
                            c.addProperty("mergedFromSub", from.id);
                            to.part("cards").add(String.valueOf(Json.i(c, "flashCardId")), c);
                        }
                    }
                }
            }
            return Json.a(Json.o("deckId", id, "deckName", Json.s(merged, "deckName"), "deckColor", Json.s(merged, "deckColor"), "subscriptionId", to.id));
        });
        s.add("POST", "api/Qbank/undoMergeDecks", r -> {
            JsonObject b = r.o();
            Sub to = own(r, Json.i(b, "mergeToSubscriptionId"));
            int mergedId = Json.i(b, "mergeToDeckId");
            for (JsonObject c : cardsOf(to, mergedId)) {
                int back = Json.i(c, "mergedFromDeck");
                Sub from = Json.has(c, "mergedFromSub") ? store.subs.get(Json.i(c, "mergedFromSub")) : to;
                JsonObject d = Json.obj(decks(from).get(String.valueOf(back)));
                c.addProperty("deckId", back);
                c.addProperty("deckName", Json.s(d, "deckName"));
                c.addProperty("deckColor", Json.s(d, "deckColor"));
                if (from != to) {
                    to.part("cards").remove(String.valueOf(Json.i(c, "flashCardId")));
                    from.part("cards").add(String.valueOf(Json.i(c, "flashCardId")), c);
                }
            }
            for (JsonObject src : Json.objects(Json.get(b, "sourceDecks"))) {
                Sub from = own(r, Json.i(src, "subscriptionId"));
                for (Integer deckId : Json.ints(Json.get(src, "deckIds"))) Json.obj(decks(from).get(String.valueOf(deckId))).addProperty("isDeleted", false);
            }
            decks(to).remove(String.valueOf(mergedId));
            return null;
        });
        s.add("POST", "api/Qbank/insertFlashCard", r -> newCard(r, r.o()));
        s.add("POST", "api/Qbank/updateFlashCard", r -> {
            JsonObject b = r.o();
            JsonObject c = card(r, Json.i(b, "flashCardId"));
            if (c == null) throw new ApiError(409, "not_found", "Flashcard not found");
            Sub sub = cardSub(r, Json.i(b, "flashCardId"));
            if (Json.i(b, "deckId") != Json.i(c, "deckId")) {
                JsonObject d = deck(r, Json.i(b, "deckId"));
                c.addProperty("deckName", Json.s(d, "deckName"));
                c.addProperty("deckColor", Json.s(d, "deckColor"));
            }
            c.addProperty("deckId", Json.i(b, "deckId"));
            fillCard(sub, c, b);
            if (Json.b(b, "updateDateCreated")) c.addProperty("updateDateCreated", Json.iso(System.currentTimeMillis()));
            return null;
        });
        s.add("POST", "api/Qbank/deleteFlashCard", r -> {
            JsonObject c = card(r, Json.i(r.o(), "flashCardId"));
            if (c != null) c.addProperty("isDeleted", true);
            return null;
        });
        s.add("POST", "api/Qbank/deleteFlashCards", r -> setCardsDeleted(r, true));
        s.add("POST", "api/Qbank/undoDeleteOrRestoreFlashCards", r -> setCardsDeleted(r, false));
        s.add("POST", "api/Qbank/moveFlashCards", r -> {
            JsonObject b = r.o();
            JsonObject d = deck(r, Json.i(b, "toDeckId"));
            Sub to = own(r, Json.i(b, "toSubscriptionId"));
            for (JsonElement e : Json.arr(Json.get(b, "flashCards"))) {
                List<Integer> ids = e.isJsonObject() ? Json.ints(Json.get(e.getAsJsonObject(), "flashcardIds")) : Json.ints(e);
                for (Integer id : ids) {
                    JsonObject c = card(r, id);
                    if (c == null) continue;
                    Sub from = cardSub(r, id);
                    c.addProperty("deckId", Json.i(d, "deckId"));
                    c.addProperty("deckName", Json.s(d, "deckName"));
                    c.addProperty("deckColor", Json.s(d, "deckColor"));
                    if (from != to) {
                        from.part("cards").remove(String.valueOf(id));
                        c.addProperty("subscriptionId", to.id);
                        to.part("cards").add(String.valueOf(id), c);
                    }
                }
            }
            return null;
        });
        s.add("POST", "api/Qbank/undoMoveFlashCards", r -> {
            for (JsonObject back : Json.objects(r.body)) {
                Sub to = own(r, Json.i(back, "toSubscriptionId"));
                for (JsonObject df : Json.objects(Json.get(back, "deckFlashCards"))) {
                    JsonObject d = deck(r, Json.i(df, "deckId"));
                    for (Integer id : Json.ints(Json.get(df, "flashcardIds"))) {
                        JsonObject c = card(r, id);
                        if (c == null) continue;
                        Sub from = cardSub(r, id);
                        c.addProperty("deckId", Json.i(d, "deckId"));
                        c.addProperty("deckName", Json.s(d, "deckName"));
                        c.addProperty("deckColor", Json.s(d, "deckColor"));
                        if (from != to) {
                            from.part("cards").remove(String.valueOf(id));
                            c.addProperty("subscriptionId", to.id);
                            to.part("cards").add(String.valueOf(id), c);
                        }
                    }
                }
            }
            return null;
        });
        s.add("POST", "api/Qbank/updateMarkFlashCard", r -> {
            JsonObject c = card(r, Json.i(r.o(), "flashCardId"));
            if (c != null) c.add("markId", Json.get(r.o(), "markId"));
            return null;
        });
        s.add("POST", "api/Qbank/updateMarkCannedFlashCard", r -> {
            JsonObject st = cannedState(r.sub(), Json.i(r.o(), "flashCardId"));
            st.add("markId", Json.b(r.o(), "isMarked") ? Json.get(r.o(), "markId") : null);
            return null;
        });
        s.add("POST", "api/Qbank/searchContentFlashCards", this::searchCards);
        s.add("POST", "api/Qbank/getContentFlashCards", r -> {
            Sub sub = r.sub();
            List<Integer> contentIds = Json.ints(Json.get(r.o(), "contentIds"));
            JsonArray cards = new JsonArray();
            for (Sub owner : linked(sub, "flashcards")) {
                for (Map.Entry<String, JsonElement> e : owner.part("cards").entrySet()) {
                    JsonObject c = e.getValue().getAsJsonObject();
                    if (!Json.b(c, "isDeleted") && (contentIds.contains(Json.i(c, "contentId")) || contentIds.contains(Json.i(c, "questionIndex")))) cards.add(c);
                }
            }
            JsonArray deckList = new JsonArray();
            for (Map.Entry<String, JsonElement> e : decks(sub).entrySet()) {
                if (!Json.b(e.getValue().getAsJsonObject(), "isDeleted")) deckList.add(e.getValue());
            }
            return Json.o("decks", deckList, "flashCards", cards);
        });
        s.add("GET", "api/Qbank/getRelatedOtherFlashCards/{}/{}", r -> {
            Sub sub = r.sub();
            int contentId = r.segInt(3);
            JsonArray related = new JsonArray();
            JsonArray other = new JsonArray();
            for (Map.Entry<String, JsonElement> e : sub.part("cards").entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                if (Json.b(c, "isDeleted")) continue;
                (Json.i(c, "contentId") == contentId || Json.i(c, "questionIndex") == contentId ? related : other).add(c);
            }
            return Json.o("related", Json.o("flashCards", related, "totalCount", related.size()),
                    "other", Json.o("flashCards", other, "totalCount", other.size()));
        });
        s.add("GET", "api/qbank/getFlashcardQuizzes/{}", r -> {
            Sub sub = r.sub();
            return Json.o("subscriptionId", sub.id, "expirationDate", Json.s(AccountApi.subscription(sub), "dateExpiration"),
                    "flashcardQuizList", quizLevels(sub, Json.arr(sub.content("syllabus")), 1));
        });
    }

    /**
     * The uBook syllabus levels (section, unit, chapter) that hold flashcard quizzes (contentTypeId 3 under a lesson),
     * each numbered by its place (sequenceId, as the quiz screens pick a level by it): a chapter lists the ready decks
     * of its lessons' quizzes with this user's study counts.
     */
    private JsonArray quizLevels(Sub sub, JsonArray nodes, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject n : Json.objects(nodes)) {
            JsonObject q = Json.o("id", Json.i(n, "id"), "name", Json.s(n, "name"), "sequenceId", out.size() + 1);
            JsonArray below = new JsonArray();
            if (level < 3) below = quizLevels(sub, Json.arr(n.get("syllabusList")), level + 1);
            else for (JsonObject lesson : Json.objects(n.get("syllabusList"))) {
                for (JsonObject quiz : Json.objects(lesson.get("syllabusList"))) {
                    if (Json.i(quiz, "contentTypeId") != 3) continue;
                    for (JsonObject d : cannedDecks(sub)) {
                        if (Json.i(quiz, "contentId") == Json.i(d, "deckId")) below.add(deckDb(sub, d, Json.objects(d.get("cards")), 0));
                    }
                }
            }
            if (below.size() == 0) continue;
            q.add(level < 3 ? "flashcardQuizList" : "deckList", below);
            out.add(q);
        }
        return out;
    }

    private void moveCards(Sub from, Sub to, int deckId) {
        for (JsonObject c : cardsOf(from, deckId)) {
            from.part("cards").remove(String.valueOf(Json.i(c, "flashCardId")));
            c.addProperty("subscriptionId", to.id);
            to.part("cards").add(String.valueOf(Json.i(c, "flashCardId")), c);
        }
    }

    private Object setDecksDeleted(Req r, boolean deleted) {
        for (JsonObject src : Json.objects(r.body)) {
            Sub sub = own(r, Json.i(src, "subscriptionId"));
            for (Integer deckId : Json.ints(Json.get(src, "deckIds"))) {
                JsonObject d = Json.obj(decks(sub).get(String.valueOf(deckId)));
                if (d.size() > 0) d.addProperty("isDeleted", deleted);
            }
        }
        return null;
    }

    private Object setCardsDeleted(Req r, boolean deleted) {
        for (JsonObject group : Json.objects(r.body)) {
            for (Integer id : Json.ints(Json.get(group, "flashcardIds"))) {
                JsonObject c = card(r, id);
                if (c != null) c.addProperty("isDeleted", deleted);
            }
        }
        return null;
    }

    /** Card search with the app's filters: decks, subjects, systems, marks, deleted, keywords; paged. */
    private Object searchCards(Req r) {
        JsonArray found = new JsonArray();
        int page = 1;
        int size = 50;
        for (JsonObject f : Json.objects(r.body)) {
            Sub sub = own(r, Json.i(f, "subscriptionId"));
            page = Math.max(1, Json.i(f, "pageNumber", 1));
            size = Math.max(1, Json.i(f, "pageCount", 50));
            List<Integer> decks = Json.ints(Json.get(f, "deckIds"));
            List<Integer> subjects = Json.ints(Json.get(f, "subjectIds"));
            List<Integer> systems = Json.ints(Json.get(f, "systemIds"));
            List<Integer> marks = Json.ints(Json.get(f, "markIds"));
            boolean deleted = Json.b(f, "isDeleted");
            String keywords = Json.s(f, "keywords", "").toLowerCase(Locale.ROOT);
            List<JsonObject> pool = new ArrayList<>();
            if (Json.i(f, "deckTypeId", 1) == 2) {
                for (JsonObject d : cannedDecks(sub)) pool.addAll(Json.objects(d.get("cards")));
            } else {
                for (Map.Entry<String, JsonElement> e : sub.part("cards").entrySet()) pool.add(e.getValue().getAsJsonObject());
            }
            for (JsonObject c : pool) {
                if (Json.b(c, "isDeleted") != deleted) continue;
                if (!decks.isEmpty() && !decks.contains(Json.i(c, "deckId"))) continue;
                // A card without a subject or system is "Uncategorized", which the app sends as -1.
                if (!subjects.isEmpty() && !subjects.contains(Json.i(c, "subjectId") == 0 ? -1 : Json.i(c, "subjectId"))) continue;
                if (!systems.isEmpty() && !systems.contains(Json.i(c, "systemId") == 0 ? -1 : Json.i(c, "systemId"))) continue;
                if (!marks.isEmpty() && !marks.contains(Json.i(c, "markId"))) continue;
                if (!keywords.isEmpty() && !(Json.s(c, "frontText", "") + " " + Json.s(c, "backText", "") + " " + Json.s(c, "tags", ""))
                        .toLowerCase(Locale.ROOT).contains(keywords)) continue;
                found.add(c);
            }
        }
        JsonArray pageItems = new JsonArray();
        for (int i = (page - 1) * size; i < found.size() && pageItems.size() < size; i++) pageItems.add(found.get(i));
        return Json.o("flashCards", pageItems, "totalCount", found.size());
    }

    // ------------------------------------------------------------------ study

    private static final JsonObject DEFAULT_SETTINGS = Json.o(
            "newCard", Json.o("maxCardsPerDay", 20, "steps", Json.a(1, 10), "order", 1, "graduatingInterval", 1, "easyInterval", 4, "startingEase", 250),
            "reviewCard", Json.o("maxCardsPerDay", 200, "easyBonus", 130, "intervalModifier", 100),
            "general", Json.o("ignoreAnswerTimes", 60, "showTimer", false));

    /** Lower-cases the first letter of every key (the app sends "NewCard"/"MaxCardsPerDay", reads "newCard"/"maxCardsPerDay"). */
    private static JsonElement camel(JsonElement e) {
        if (e == null || !e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            String k = en.getKey().isEmpty() ? "" : Character.toLowerCase(en.getKey().charAt(0)) + en.getKey().substring(1);
            out.add(k, camel(en.getValue()));
        }
        return out;
    }

    private JsonObject presets(Sub sub) {
        JsonObject p = sub.part("studySettings");
        if (p.size() == 0) p.add("0", Json.o("studySettingsId", 0, "presetName", "Default", "isDefault", true, "settings", DEFAULT_SETTINGS.deepCopy()));
        return p;
    }

    private JsonObject settingsOf(Sub sub, int settingsId) {
        JsonObject p = Json.obj(presets(sub).get(String.valueOf(settingsId)));
        return p.size() == 0 ? DEFAULT_SETTINGS.deepCopy() : p.getAsJsonObject("settings").deepCopy();
    }

    private static long due(JsonObject c) {
        return Json.parseDate(Json.s(c, "studyDueDate"), Json.US_DATE_TIME);
    }

    private static boolean buried(JsonObject c) {
        return Json.l(c, "buriedUntil") > System.currentTimeMillis();
    }

    /** New, learning (due) and review (due) counts of a set of cards. */
    private int[] studyCounts(Sub sub, List<JsonObject> cards) {
        int[] c = new int[3];
        long now = System.currentTimeMillis();
        for (JsonObject card : cards) {
            if (Json.b(card, "isDeleted") || buried(card)) continue;
            int st = Json.i(card, "studyStatusId", 1);
            if (st == 1 || st == 0) c[0]++;
            else if ((st == 2 || st == 4) && due(card) <= now) c[1]++;
            else if (st == 3 && due(card) <= now) c[2]++;
        }
        return c;
    }

    private List<JsonObject> deckCards(Req r, Sub sub, int deckTypeId, int deckId) {
        if (deckTypeId == 2) {
            for (JsonObject d : cannedDecks(sub)) if (Json.i(d, "deckId") == deckId) return Json.objects(d.get("cards"));
            return new ArrayList<>();
        }
        List<JsonObject> out = new ArrayList<>();
        for (Sub owner : store.subsOf(r.userId())) out.addAll(cardsOf(owner, deckId));
        JsonObject custom = Json.obj(sub.part("customSessions").get(String.valueOf(deckId)));
        if (custom.size() > 0) {
            long horizon = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(Json.i(custom, "reviewAheadDays"));
            for (JsonObject c : deckCards(r, sub, Json.i(custom, "deckTypeId"), Json.i(custom, "parentDeckId"))) {
                if (Json.i(c, "studyStatusId", 1) == 3 && due(c) <= horizon) out.add(c);
            }
        }
        return out;
    }

    private void registerStudy(StubServer s) {
        for (String p : new String[]{"api/Qbank/getStudyDecks/{}/{}", "api/Qbank/getStudyDecks/{}/{}/{}"}) {
            s.add("GET", p, r -> {
                Sub sub = r.sub();
                int deckTypeId = r.segInt(3);
                int only = r.segs.length > 5 ? r.segInt(5) : 0;
                if (deckTypeId == 2) {
                    List<JsonObject> list = new ArrayList<>();
                    // One deck asked for (a lesson's flashcard quiz) comes with its cards to study.
                    for (JsonObject d : cannedDecks(sub)) {
                        if (only == 0 || Json.i(d, "deckId") == only) list.add(deckDb(sub, d, Json.objects(d.get("cards")), only == 0 ? 0 : -1));
                    }
                    return Json.a(bySubscription(sub, list));
                }
                JsonArray out = new JsonArray();
                for (Sub owner : linked(sub, "flashcards")) {
                    List<JsonObject> list = new ArrayList<>();
                    for (Map.Entry<String, JsonElement> e : decks(owner).entrySet()) {
                        JsonObject d = e.getValue().getAsJsonObject();
                        if (Json.b(d, "isDeleted") || (only != 0 && Json.i(d, "deckId") != only)) continue;
                        list.add(deckDb(owner, d, deckCards(r, owner, 1, Json.i(d, "deckId")), 0));
                    }
                    out.add(bySubscription(owner, list));
                }
                return out;
            });
        }
        s.add("POST", "api/Qbank/getStudyDeckFlashCards", r -> {
            JsonObject b = r.o();
            Sub sub = r.sub();
            JsonObject settings = settingsOf(sub, 0);
            int maxNew = Json.i(Json.obj(settings.get("newCard")), "maxCardsPerDay", 20);
            // A custom study session reviews ahead: its cards due within reviewAheadDays are due now.
            JsonObject custom = Json.obj(sub.part("customSessions").get(String.valueOf(Json.i(b, "deckId"))));
            long now = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(Json.i(custom, "reviewAheadDays"));
            JsonArray out = new JsonArray();
            int news = 0;
            List<JsonObject> cards = deckCards(r, sub, Json.i(b, "deckTypeId"), Json.i(b, "deckId"));
            // New cards placed at the end of the new card queue (reschedule type 2) come after the others, in that order.
            cards.sort(Comparator.comparingInt(c -> Json.i(c, "studyStatusId", 1) <= 1 ? Json.i(c, "newQueueOrder") : 0));
            for (JsonObject c : cards) {
                if (Json.b(c, "isDeleted") || buried(c)) continue;
                int st = Json.i(c, "studyStatusId", 1);
                if ((st == 1 || st == 0) && news++ < maxNew) out.add(c);
                else if (st >= 2 && st <= 4 && due(c) <= now) out.add(c);
            }
            return out;
        });
        s.add("POST", "api/Qbank/saveStudyFlashCard", r -> {
            JsonObject b = r.o();
            JsonObject c = studyState(r, Json.i(b, "flashCardId"));
            int status = Json.i(b, "statusId", Json.i(c, "studyStatusId", 1));
            int interval = Json.i(b, "interval");
            long now = System.currentTimeMillis();
            long dueAt = status == 3 ? now + TimeUnit.DAYS.toMillis(interval) : now + TimeUnit.MINUTES.toMillis(interval);
            c.addProperty("studyStatusId", status);
            c.addProperty("studyStepCount", Json.i(b, "stepCount"));
            c.addProperty("studyPreviousInterval", interval);
            c.addProperty("studyDueDate", Json.date(Json.US_DATE_TIME, dueAt));
            JsonObject us = store.userState(r.userId());
            JsonObject stats = Json.obj(us.get("study"));
            String today = LocalDate.now().toString();
            if (!today.equals(Json.s(stats, "day"))) {
                stats.addProperty("day", today);
                stats.addProperty("cardsToday", 0);
                stats.addProperty("timeToday", 0);
                stats.addProperty("days", Json.i(stats, "days") + 1);
            }
            stats.addProperty("cardsToday", Json.i(stats, "cardsToday") + 1);
            stats.addProperty("timeToday", Json.i(stats, "timeToday") + Json.i(b, "timeSpent"));
            stats.addProperty("totalReviews", Json.i(stats, "totalReviews") + 1);
            stats.addProperty("totalTime", Json.i(stats, "totalTime") + Json.i(b, "timeSpent"));
            us.add("study", stats);
            JsonObject task = Json.obj(Json.get(b, "updateStudyTaskRequest"));
            if (Json.i(task, "subscriptionTaskUniqueId") > 0) taskProgress(r.sub(), Json.i(task, "subscriptionTaskUniqueId"), Json.i(b, "timeSpent"));
            return null;
        });
        s.add("POST", "api/Qbank/buryStudyFlashCard", r -> {
            studyState(r, Json.i(r.o(), "flashCardId")).addProperty("buriedUntil",
                    LocalDate.now().plusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
            return null;
        });
        s.add("POST", "api/Qbank/suspendStudyFlashCard", r -> {
            JsonObject c = studyState(r, Json.i(r.o(), "flashCardId"));
            if (Json.b(r.o(), "isSuspend")) {
                c.addProperty("statusBeforeSuspend", Json.i(c, "studyStatusId", 1));
                c.addProperty("studyStatusId", 5);
            } else {
                c.addProperty("studyStatusId", Json.i(c, "statusBeforeSuspend", 1));
            }
            return null;
        });
        s.add("POST", "api/Qbank/rescheduleStudyFlashCard", r -> {
            JsonObject b = r.o();
            JsonObject c = studyState(r, Json.i(b, "flashCardId"));
            // Type 1 places the card in the review queue, due in the given days; 2 and 3 make it a new card again
            // (2 at the end of the new card queue, after the deck's other new cards).
            if (Json.i(b, "rescheduleTypeId") == 1) {
                c.addProperty("studyStatusId", 3);
                c.addProperty("studyPreviousInterval", Json.i(b, "days"));
                c.addProperty("studyDueDate", Json.date(Json.US_DATE_TIME, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(Json.i(b, "days"))));
            } else {
                c.addProperty("studyStatusId", 1);
                c.addProperty("studyStepCount", 0);
                c.remove("studyDueDate");
                if (Json.i(b, "rescheduleTypeId") == 2) c.addProperty("newQueueOrder", store.newId());
                else c.remove("newQueueOrder");
            }
            JsonObject out = c.deepCopy();
            out.addProperty("flashCardId", Json.i(b, "flashCardId"));
            out.addProperty("deckId", Json.i(b, "deckId"));
            return out;
        });
        s.add("POST", "api/Qbank/getFlashCardStudyStats", r -> {
            JsonObject stats = Json.obj(store.userState(r.userId()).get("study"));
            boolean today = LocalDate.now().toString().equals(Json.s(stats, "day"));
            int cards = today ? Json.i(stats, "cardsToday") : 0;
            int time = today ? Json.i(stats, "timeToday") : 0;
            int days = Math.max(1, Json.i(stats, "days"));
            int dueTomorrow = 0;
            long tomorrow = System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1);
            JsonArray out = new JsonArray();
            for (Sub sub : store.subsOf(r.userId())) {
                for (Map.Entry<String, JsonElement> e : sub.part("cards").entrySet()) {
                    JsonObject c = e.getValue().getAsJsonObject();
                    if (Json.i(c, "studyStatusId", 1) >= 2 && Json.i(c, "studyStatusId", 1) <= 4 && due(c) <= tomorrow) dueTomorrow++;
                }
                out.add(Json.o("subscriptionId", sub.id, "cardsToday", cards, "timeSpentToday", time,
                        "avgTimeSpentPerCardToday", cards == 0 ? 0 : time / cards, "dueCardsTomorrow", dueTomorrow,
                        "totalReviews", Json.i(stats, "totalReviews"), "avgReviewsPerDay", Json.i(stats, "totalReviews") / days,
                        "totalTimeSpent", Json.i(stats, "totalTime"), "avgTimeSpentPerDay", Json.i(stats, "totalTime") / days,
                        "avgAnswerTimePerDay", Json.i(stats, "totalReviews") == 0 ? 0 : Json.i(stats, "totalTime") / Json.i(stats, "totalReviews"),
                        "avgCardsPerMin", Json.i(stats, "totalTime") == 0 ? 0 : 60 * Json.i(stats, "totalReviews") / Json.i(stats, "totalTime"),
                        "totalDaysStudied", Json.i(stats, "days")));
            }
            return out;
        });
        s.add("GET", "api/Qbank/getStudyDeckSettings/{}/{}", r -> {
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : presets(own(r, r.segInt(3))).entrySet()) out.add(e.getValue());
            return out;
        });
        s.add("POST", "api/Qbank/addStudyDeckSettings", r -> {
            Sub sub = own(r, Json.i(r.o(), "subscriptionId"));
            int id = store.newId();
            JsonObject p = Json.o("studySettingsId", id, "presetName", Json.s(r.o(), "presetName"), "isDefault", false,
                    "settings", camel(Json.get(r.o(), "settings")));
            presets(sub).add(String.valueOf(id), p);
            setDeckSettings(r, Json.i(r.o(), "deckId"), id);
            return p;
        });
        s.add("POST", "api/Qbank/updateStudyDeckSettings", r -> {
            Sub sub = own(r, Json.i(r.o(), "subscriptionId"));
            JsonObject p = Json.obj(presets(sub).get(String.valueOf(Json.i(r.o(), "settingsId"))));
            if (p.size() > 0) p.add("settings", camel(Json.get(r.o(), "settings")));
            setDeckSettings(r, Json.i(r.o(), "deckId"), Json.i(r.o(), "settingsId"));
            return null;
        });
        s.add("POST", "api/Qbank/deleteStudyDeckSettings", r -> {
            presets(own(r, Json.i(r.o(), "subscriptionId"))).remove(String.valueOf(Json.i(r.o(), "settingsId")));
            return null;
        });
        s.add("POST", "api/Qbank/updateStudyDeckSettingsPresetName", r -> {
            JsonObject p = Json.obj(presets(own(r, Json.i(r.o(), "subscriptionId"))).get(String.valueOf(Json.i(r.o(), "settingsId"))));
            if (p.size() > 0) p.addProperty("presetName", Json.s(r.o(), "presetName"));
            return null;
        });
        s.add("POST", "api/Qbank/restoreDefaultStudySettings", r -> {
            JsonObject p = Json.obj(presets(own(r, Json.i(r.o(), "subscriptionId"))).get(String.valueOf(Json.i(r.o(), "settingsId"))));
            if (p.size() > 0) p.add("settings", DEFAULT_SETTINGS.deepCopy());
            return DEFAULT_SETTINGS.deepCopy();
        });
        s.add("POST", "api/Qbank/createCustomStudySession", r -> {
            JsonObject b = r.o();
            Sub sub = own(r, Json.i(b, "subscriptionId"));
            int id = store.newId();
            JsonObject custom = Json.obj(Json.get(b, "customStudySettings"));
            sub.part("customSessions").add(String.valueOf(id), Json.o("parentDeckId", Json.i(b, "parentDeckId"),
                    "deckTypeId", Json.i(b, "deckTypeId"), "reviewAheadDays", Json.i(custom, "reviewAheadDays")));
            JsonObject d = Json.o("deckId", id, "deckName", "Custom Study Session", "deckColor", "#9E9E9E", "parentDeckId", Json.i(b, "parentDeckId"),
                    "subscriptionId", sub.id, "isCustomStudyDeck", true, "customStudySettings", custom, "dateCreated", Json.iso(System.currentTimeMillis()));
            return deckDb(sub, d, deckCards(r, sub, 1, id), 0);
        });
        s.add("POST", "api/Qbank/emptyCustomStudySession", r -> {
            own(r, Json.i(r.o(), "subscriptionId")).part("customSessions").remove(String.valueOf(Json.i(r.o(), "deckId")));
            return null;
        });
        s.add("POST", "api/qbank/resetStudy", r -> {
            JsonObject b = r.o();
            Sub sub = own(r, Json.i(b, "subscriptionId"));
            for (JsonObject c : deckCards(r, sub, Json.i(b, "deckTypeId"), Json.i(b, "deckId"))) {
                JsonObject st = Json.i(b, "deckTypeId") == 2 ? cannedState(sub, Json.i(c, "flashCardId")) : c;
                for (String k : new String[]{"studyStatusId", "studyStepCount", "studyPreviousInterval", "studyDueDate", "buriedUntil", "newQueueOrder"}) st.remove(k);
            }
            return null;
        });
    }

    private void setDeckSettings(Req r, int deckId, int settingsId) {
        for (Sub sub : store.subsOf(r.userId())) {
            JsonElement d = decks(sub).get(String.valueOf(deckId));
            if (d != null) d.getAsJsonObject().addProperty("studySettingsId", settingsId);
        }
    }

    // ------------------------------------------------------------------ notebook

    private JsonObject notes(Sub sub) {
        return sub.part("notebook");
    }

    private JsonObject noteById(Req r, String id) {
        for (Sub sub : store.subsOf(r.userId())) {
            JsonElement n = notes(sub).get(id);
            if (n != null) return n.getAsJsonObject();
        }
        throw new ApiError(409, "not_found", "Note not found");
    }

    /** A stored note as the Notebook bean, with its children nested (level: subscription node = 1). */
    private JsonObject noteTree(Sub sub, JsonObject n, int level, boolean withText) {
        JsonObject out = n.deepCopy();
        if (!withText) out.remove("noteText");
        out.addProperty("level", level);
        if (!Json.has(n, "parentId")) out.addProperty("parentId", String.valueOf(sub.id));
        JsonArray children = new JsonArray();
        for (JsonObject c : childrenOf(sub, Json.s(n, "id"))) children.add(noteTree(sub, c, level + 1, withText));
        out.add("notes", children);
        return out;
    }

    private List<JsonObject> childrenOf(Sub sub, String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : notes(sub).entrySet()) {
            JsonObject n = e.getValue().getAsJsonObject();
            String p = Json.s(n, "parentId");
            if (parentId == null ? p == null : parentId.equals(p)) out.add(n);
        }
        out.sort(Comparator.comparingInt(n -> Json.i(n, "order")));
        return out;
    }

    private JsonObject subscriptionNode(Sub sub) {
        JsonArray children = new JsonArray();
        for (JsonObject n : childrenOf(sub, null)) children.add(noteTree(sub, n, 2, false));
        return Json.o("id", String.valueOf(sub.id), "subscriptionId", sub.id, "userId", sub.userId, "qBankId", sub.qbankId(),
                "parentId", "0", "title", Json.s(sub.course, "name"), "order", 1, "level", 1, "notes", children,
                "isDeleted", false, "tags", new JsonArray(), "questionIndexes", new JsonArray());
    }

    private String now() {
        return Json.date("MMM dd, yyyy HH:mm:ss", System.currentTimeMillis());
    }

    private void registerNotebook(StubServer s) {
        s.add("POST", "api/notebook/getNotes", r -> {
            JsonArray data = new JsonArray();
            for (JsonObject q : Json.objects(r.body)) {
                Sub sub = own(r, Json.i(q, "subscriptionId"));
                data.add(subscriptionNode(sub));
            }
            if (data.size() == 0) data.add(subscriptionNode(r.sub()));
            return Json.o("maxLevel", 6, "data", data, "searchList", new JsonArray());
        });
        s.add("POST", "api/notebook/add", r -> {
            JsonObject b = r.o();
            Sub sub = own(r, Json.i(b, "SubscriptionId"));
            String id = "nb" + store.newId();
            String parent = Json.s(b, "ParentId");
            JsonObject n = Json.o("id", id, "subscriptionId", sub.id, "userId", sub.userId, "qBankId", sub.qbankId(),
                    "parentId", parent == null || parent.equals(String.valueOf(sub.id)) || parent.equals("0") ? null : parent,
                    "title", Json.s(b, "Title"), "noteText", Json.s(b, "NoteText", ""), "order", Json.i(b, "Order"),
                    "tags", Json.arr(Json.get(b, "Tags")), "questionIndexes", Json.arr(Json.get(b, "QuestionIndexes")),
                    "isDeleted", Json.b(b, "IsDeleted"), "isLastVisited", Json.b(b, "IsLastVisited"),
                    "isLeftPanelExpanded", Json.b(b, "IsLeftPanelExpanded"), "createdDate", now(), "modifiedDate", now());
            for (JsonObject sib : childrenOf(sub, Json.s(n, "parentId"))) {
                if (Json.i(sib, "order") >= Json.i(n, "order")) sib.addProperty("order", Json.i(sib, "order") + 1);
            }
            notes(sub).add(id, n);
            return noteTree(sub, n, level(sub, n), true);
        });
        s.add("PUT", "api/notebook/update/{}", r -> {
            JsonObject n = noteById(r, r.seg(3));
            JsonObject b = r.o();
            if (Json.has(b, "Title")) n.addProperty("title", Json.s(b, "Title"));
            if (Json.has(b, "NoteText")) n.addProperty("noteText", Json.s(b, "NoteText"));
            if (Json.has(b, "Tags")) n.add("tags", Json.arr(Json.get(b, "Tags")));
            n.addProperty("modifiedDate", now());
            return null;
        });
        s.add("PUT", "api/notebook/move/{}", r -> {
            for (JsonObject m : Json.objects(r.body)) {
                JsonObject n = noteById(r, Json.s(m, "id"));
                Sub sub = own(r, Json.i(n, "subscriptionId"));
                String parent = Json.s(m, "parentId");
                n.addProperty("parentId", parent == null || parent.equals(String.valueOf(sub.id)) ? null : parent);
                int order = Json.i(m, "order");
                for (JsonObject sib : childrenOf(sub, Json.s(n, "parentId"))) {
                    if (sib != n && Json.i(sib, "order") >= order) sib.addProperty("order", Json.i(sib, "order") + 1);
                }
                n.addProperty("order", order);
                n.addProperty("modifiedDate", now());
            }
            return null;
        });
        s.add("DELETE", "api/notebook/delete", r -> {
            boolean deleted = Json.i(r.o(), "actionType") == 0;
            for (JsonElement id : Json.arr(Json.get(r.o(), "DeleteIds"))) {
                JsonObject n = noteById(r, id.getAsString());
                n.addProperty("isDeleted", deleted);
                n.addProperty("modifiedDate", now());
            }
            return null;
        });
        s.add("POST", "api/notebook/search", r -> {
            JsonObject b = r.o();
            String text = Json.s(b, "searchText", "").toLowerCase(Locale.ROOT);
            boolean withDeleted = Json.b(b, "isDeletedFilterEnabled");
            List<Integer> subIds = Json.ints(Json.get(b, "subscriptionIds"));
            JsonArray hits = new JsonArray();
            JsonArray ids = new JsonArray();
            for (Sub sub : store.subsOf(r.userId())) {
                if (!subIds.isEmpty() && !subIds.contains(sub.id)) continue;
                for (Map.Entry<String, JsonElement> e : notes(sub).entrySet()) {
                    JsonObject n = e.getValue().getAsJsonObject();
                    if (Json.b(n, "isDeleted") && !withDeleted) continue;
                    String hay = (Json.s(n, "title", "") + " " + Json.s(n, "noteText", "").replaceAll("<[^>]*>", " ") + " " + n.get("tags")).toLowerCase(Locale.ROOT);
                    if (!text.isEmpty() && !hay.contains(text)) continue;
                    JsonObject hit = noteTree(sub, n, level(sub, n), true);
                    hit.add("notes", new JsonArray());
                    hits.add(hit);
                    ids.add(Json.s(n, "id"));
                }
            }
            int page = Math.max(1, Json.i(b, "currentPage", 1));
            int per = Math.max(1, Json.i(b, "itemsPerPage", 20));
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * per; i < hits.size() && pageItems.size() < per; i++) pageItems.add(hits.get(i));
            return Json.o("searchData", pageItems, "totalNotesCount", hits.size(), "itemsPerPage", per, "currentPage", page, "matchedNodeIds", ids);
        });
        // Registered after the named notebook routes, so "search", "add", ... are not taken as ids.
        s.add("GET", "api/notebook/{}", r -> {
            JsonObject n = noteById(r, r.seg(2));
            Sub sub = own(r, Json.i(n, "subscriptionId"));
            return noteTree(sub, n, level(sub, n), true);
        });
    }

    private int level(Sub sub, JsonObject n) {
        int level = 2;
        String p = Json.s(n, "parentId");
        while (p != null && notes(sub).has(p) && level < 20) {
            level++;
            p = Json.s(notes(sub).getAsJsonObject(p), "parentId");
        }
        return level;
    }

    // ------------------------------------------------------------------ study planner

    static JsonObject tasks(Sub sub) {
        return sub.part("tasks");
    }

    private static LocalDate day(String value) {
        if (value == null || value.isBlank()) return LocalDate.now();
        try {
            if (value.contains("/")) return LocalDate.parse(value.substring(0, 10), US_DATE);
            if (value.contains(",")) return LocalDate.parse(value, SHEET_DAY);
            return LocalDate.parse(value.substring(0, 10));
        } catch (RuntimeException e) {
            return LocalDate.now();
        }
    }

    private static String isoDay(LocalDate d) {
        return d.format(ISO_DAY);
    }

    private JsonObject taskJson(Sub sub, JsonObject t) {
        JsonObject out = t.deepCopy();
        int status = Json.i(t, "taskStatus");
        if (status != 2 && day(Json.s(t, "plannedStartDate")).isBefore(LocalDate.now())) status = 3;
        out.addProperty("taskStatus", status);
        out.addProperty("currentDate", isoDay(LocalDate.now()));
        return out;
    }

    private JsonArray taskList(Sub sub) {
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : tasks(sub).entrySet()) list.add(taskJson(sub, e.getValue().getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject t) -> Json.s(t, "plannedStartDate", "")).thenComparingInt(t -> Json.i(t, "sequenceId")));
        return Json.arr(list);
    }

    private JsonObject newTask(Sub sub, int planId, int planTypeId, LocalDate day, int taskTypeId, String name, int units, JsonObject criteria, int seq) {
        int id = store.newId();
        JsonObject c = criteria == null ? new JsonObject() : criteria.deepCopy();
        if (!c.has("customTaskName")) c.addProperty("customTaskName", "");
        if (!c.has("taskDuration")) c.addProperty("taskDuration", 0);
        JsonObject t = Json.o("subscriptionTaskUniqueId", id, "taskId", id, "sequenceId", seq, "taskName", name, "criteria", c,
                "taskCriterias", Json.a(c), "testModeId", 2, "contentId", null, "customTaskSettings", null, "customTaskSettingsId", null,
                "actualStartDate", null, "completionDate", null, "timeSpentInSeconds", 0, "active", true, "isLocked", false,
                "hasLimitedAccess", false, "taskStatus", 0, "createPlanAction", 0, "subscriptionId", sub.id, "planId", planId,
                "planTypeId", planTypeId, "plannedStartDate", isoDay(day), "taskTypeId", taskTypeId, "totalUnits", units,
                "paceTypeId", taskTypeId);
        tasks(sub).add(String.valueOf(id), t);
        return t;
    }

    private JsonObject plan(Sub sub) {
        return Json.obj(sub.part("plan").get("plan"));
    }

    private static final String[] TASK_NAMES = {"", "Review Lectures", "Practice Questions", "Review Flashcards"};

    private JsonArray createPlan(Sub sub, JsonObject b) {
        JsonObject userPlan = Json.obj(Json.get(b, "userStudyPlan"));
        int planTypeId = Json.i(b, "planTypeId", 2);
        LocalDate start = day(Json.s(userPlan, "startDate"));
        LocalDate end = day(Json.s(userPlan, "endDate"));
        if (end.isBefore(start)) end = start;
        if (end.isAfter(start.plusDays(120))) end = start.plusDays(120);
        JsonObject settings = Json.obj(Json.get(userPlan, "settings")).deepCopy();
        JsonObject defaults = Json.obj(Json.obj(Json.objects(store.common.get("planTypeOptions")).get(0).get("userStudyPlan")).get("settings"));
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) {
            if (!settings.has(e.getKey()) || settings.get(e.getKey()).isJsonNull()) settings.add(e.getKey(), e.getValue().deepCopy());
        }
        Set<LocalDate> off = new HashSet<>();
        JsonArray offDays = new JsonArray();
        for (JsonObject o : Json.objects(settings.get("offDays"))) {
            LocalDate from = day(Json.s(o, "startDate")), to = day(Json.s(o, "endDate"));
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) off.add(d);
            offDays.add(Json.o("startDate", isoDay(from), "endDate", isoDay(to)));
        }
        settings.add("offDays", offDays);
        int planId = store.newId();
        JsonObject plan = Json.o("planId", planId, "planTypeId", planTypeId, "planTypeName", Json.s(b, "planTypeName"), "isDefault", true,
                "subscriptionId", sub.id, "qbankId", sub.qbankId(), "startDate", isoDay(start), "endDate", isoDay(end),
                "dateCreated", Json.iso(System.currentTimeMillis()), "dateUpdated", Json.iso(System.currentTimeMillis()),
                "needUpgrade", false, "isMandatoryRelease", false, "settings", settings);
        sub.st.add("tasks", new JsonObject());
        sub.part("plan").add("plan", plan);
        List<Integer> types = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.get(b, "taskTypeOptions"))) types.add(Json.i(o, "taskTypeId"));
        if (types.isEmpty()) types.addAll(Json.ints(settings.get("taskTypeIds")));
        if (types.isEmpty()) types.add(2);
        JsonObject pace = Json.obj(settings.get("pace"));
        int seq = 1;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            if (off.contains(d)) continue;
            for (Integer type : types) {
                if (type == 2) {
                    int perDay = (int) Math.max(1, Math.min(40, Json.d(pace, "2") > 0 ? Json.d(pace, "2") * 4 : 20));
                    newTask(sub, planId, planTypeId, d, 2, TASK_NAMES[2], perDay,
                            Json.o("maxQuestions", perDay, "questionModes", Json.a(1), "taskDuration", perDay * 90), seq++);
                } else if (type == 3) {
                    newTask(sub, planId, planTypeId, d, 3, TASK_NAMES[3], 20, Json.o("deckTypeId", 1, "taskDuration", 600), seq++);
                } else if (type == 1) {
                    newTask(sub, planId, planTypeId, d, 1, TASK_NAMES[1], 1, Json.o("taskDuration", 1800), seq++);
                }
            }
        }
        return taskList(sub);
    }

    /** The Practice Questions task of a study plan gets its test: the task is started. */
    static void taskStarted(Sub sub, JsonObject updateStudyTaskRequest, int testId) {
        int id = Json.i(updateStudyTaskRequest, "SubscriptionTaskUniqueId", Json.i(updateStudyTaskRequest, "subscriptionTaskUniqueId"));
        JsonObject t = Json.obj(tasks(sub).get(String.valueOf(id)));
        if (t.size() == 0) return;
        if (Json.i(t, "taskStatus") == 0) t.addProperty("taskStatus", 1);
        if (!Json.has(t, "actualStartDate")) t.addProperty("actualStartDate", Json.iso(System.currentTimeMillis()));
        t.addProperty("testId", testId);
    }

    static void taskDone(Sub sub, int taskId, int seconds) {
        JsonObject t = Json.obj(tasks(sub).get(String.valueOf(taskId)));
        if (t.size() == 0) return;
        t.addProperty("taskStatus", 2);
        t.addProperty("completionDate", Json.iso(System.currentTimeMillis()));
        t.addProperty("timeSpentInSeconds", Json.i(t, "timeSpentInSeconds") + seconds);
    }

    private static void taskProgress(Sub sub, int taskId, int seconds) {
        JsonObject t = Json.obj(tasks(sub).get(String.valueOf(taskId)));
        if (t.size() == 0) return;
        if (Json.i(t, "taskStatus") == 0) t.addProperty("taskStatus", 1);
        t.addProperty("timeSpentInSeconds", Json.i(t, "timeSpentInSeconds") + seconds);
    }

    private void registerPlanner(StubServer s) {
        s.add("POST", "api/qbank/GetDefaultPlanAndTasks", r -> {
            Sub sub = r.sub();
            JsonObject plan = plan(sub);
            return Json.o("showCustomTasks", true, "userPlan", plan.size() == 0 ? null : plan, "userTasks", plan.size() == 0 ? new JsonArray() : taskList(sub));
        });
        s.add("POST", "api/Qbank/GetPlanTypeOptions", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (JsonObject o : Json.objects(store.common.get("planTypeOptions"))) {
                JsonObject c = o.deepCopy();
                JsonObject up = Json.obj(c.get("userStudyPlan"));
                up.addProperty("subscriptionId", sub.id);
                up.addProperty("qbankId", sub.qbankId());
                up.addProperty("startDate", isoDay(LocalDate.now()));
                up.addProperty("endDate", isoDay(LocalDate.now().plusDays(27)));
                c.add("userStudyPlan", up);
                out.add(c);
            }
            return out;
        });
        s.add("POST", "api/qbank/CreateEnhancedStudyPlan", r -> createPlan(r.sub(), r.o()));
        s.add("POST", "api/qbank/DeletePlan", r -> {
            Sub sub = r.sub();
            sub.st.add("plan", new JsonObject());
            sub.st.add("tasks", new JsonObject());
            return true;
        });
        for (String p : new String[]{"api/Qbank/AddTask", "api/Qbank/EditTask"}) {
            boolean edit = p.endsWith("EditTask");
            s.add("POST", p, r -> {
                Sub sub = r.sub();
                JsonObject b = r.o();
                JsonObject plan = plan(sub);
                if (edit && Json.i(b, "subscriptionTaskUniqueId") > 0) tasks(sub).remove(String.valueOf(Json.i(b, "subscriptionTaskUniqueId")));
                LocalDate start = day(Json.s(b, "plannedStartDate"));
                LocalDate end = Json.s(b, "plannedEndDate", "").isBlank() ? start : day(Json.s(b, "plannedEndDate"));
                if (end.isAfter(start.plusDays(120))) end = start.plusDays(120);
                JsonObject criteria = Json.objects(Json.get(b, "criteria")).isEmpty() ? new JsonObject() : Json.objects(Json.get(b, "criteria")).get(0);
                int type = Json.i(b, "taskTypeId");
                String name = Json.s(b, "taskName", type >= 1 && type <= 3 ? TASK_NAMES[type] : "Custom Task");
                int seq = tasks(sub).size() + 1;
                // A task the user adds is a custom task: no plan task id; the days of one request share a settings id.
                int settingsId = Json.i(b, "customTaskSettingsId") > 0 ? Json.i(b, "customTaskSettingsId") : store.newId();
                for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
                    JsonObject t = newTask(sub, Json.i(plan, "planId"), Json.i(plan, "planTypeId"), d, type, name, Json.i(b, "totalUnits", 1), criteria, seq++);
                    t.addProperty("paceTypeId", Json.i(b, "paceTypeId", type));
                    t.add("taskId", Json.el(null));
                    t.addProperty("customTaskSettingsId", settingsId);
                    // A task with an end date recurs; the app reads the recurrence from customTaskSettings.
                    if (end.isAfter(start)) {
                        t.add("customTaskSettings", Json.o("startDate", isoDay(start), "endDate", isoDay(end), "frequency", null,
                                "includeOffDays", Json.b(b, "includeOffDays"), "weekdays", null));
                    }
                }
                return true;
            });
        }
        s.add("POST", "api/qbank/DeleteStudyTasks", r -> {
            Sub sub = r.sub();
            boolean undo = Json.i(r.o(), "actionType") == 0; // the app sends 1 to delete, 0 to undo
            for (Integer id : Json.ints(Json.get(r.o(), "subscriptionTaskUniqueIds"))) {
                JsonObject t = Json.obj(tasks(sub).get(String.valueOf(id)));
                if (t.size() == 0) continue;
                if (undo) {
                    t.addProperty("active", true);
                } else {
                    t.addProperty("active", false);
                }
            }
            for (Map.Entry<String, JsonElement> e : new ArrayList<>(tasks(sub).entrySet())) {
                if (!undo && !Json.b(e.getValue().getAsJsonObject(), "active")) {
                    sub.part("deletedTasks").add(e.getKey(), e.getValue());
                    tasks(sub).remove(e.getKey());
                }
            }
            if (undo) {
                for (Integer id : Json.ints(Json.get(r.o(), "subscriptionTaskUniqueIds"))) {
                    JsonElement t = sub.part("deletedTasks").remove(String.valueOf(id));
                    if (t != null) {
                        t.getAsJsonObject().addProperty("active", true);
                        tasks(sub).add(String.valueOf(id), t);
                    }
                }
            }
            return null;
        });
        s.add("POST", "api/qbank/MarkUnmarkEnhancedStudyTasksAsComplete", r -> {
            Sub sub = r.sub();
            boolean complete = Json.i(r.o(), "actionType") == 1;
            for (Integer id : Json.ints(Json.get(r.o(), "subscriptionTaskUniqueIds"))) {
                JsonObject t = Json.obj(tasks(sub).get(String.valueOf(id)));
                if (t.size() == 0) continue;
                t.addProperty("taskStatus", complete ? 2 : (Json.has(t, "actualStartDate") ? 1 : 0));
                t.add("completionDate", complete ? Json.el(Json.iso(System.currentTimeMillis())) : null);
            }
            return null;
        });
        s.add("POST", "api/qbank/MoveEnhancedStudyTasks", r -> {
            Sub sub = r.sub();
            LocalDate to = day(Json.s(r.o(), "moveToDate"));
            for (Integer id : Json.ints(Json.get(r.o(), "subscriptionTaskUniqueIds"))) {
                JsonObject t = Json.obj(tasks(sub).get(String.valueOf(id)));
                if (t.size() > 0) t.addProperty("plannedStartDate", isoDay(to));
            }
            return null;
        });
        s.add("POST", "api/qbank/UpdateTaskTypeSettings", r -> {
            JsonObject plan = plan(r.sub());
            if (plan.size() > 0) {
                JsonObject settings = Json.obj(plan.get("settings"));
                for (Map.Entry<String, JsonElement> e : Json.obj(Json.get(r.o(), "settings")).entrySet()) settings.add(e.getKey(), e.getValue());
                plan.add("settings", settings);
            }
            return true;
        });
        s.add("POST", "api/qbank/UpdateEnhancedStudyTaskStartDate", r -> {
            taskStarted(r.sub(), Json.o("subscriptionTaskUniqueId", Json.i(r.o(), "subscriptionTaskUniqueId")), 0);
            return null;
        });
        s.add("POST", "api/Qbank/GetEnhancedDashboardContent", r -> dashboard(r.sub()));
    }

    private JsonObject dashboard(Sub sub) {
        JsonObject plan = plan(sub);
        JsonObject perf = Json.obj(new QbankApi(store).overallPerformance(sub).get(0));
        int correct = Json.i(perf, "correctCount"), incorrect = Json.i(perf, "incorrectCount"), omitted = Json.i(perf, "omittedCount");
        JsonObject summary = Json.o("sectionId", 0, "usedQuestions", Json.o("used", Json.i(perf, "usedQuestionCount")),
                "totalNoOfQuestions", Json.i(perf, "totalQuestionCount"), "totalCorrect", correct, "totalIncorrect", incorrect,
                "totalOmitted", omitted, "correctPercent", Json.i(perf, "correctPercent"), "incorrectPercent", Json.i(perf, "incorrectPercent"),
                "omittedPercent", Json.i(perf, "omittedPercent"), "score", correct, "maxScore", correct + incorrect + omitted,
                "completedTests", Json.i(perf, "totalTestsCompleted"), "suspendedTests", Json.i(perf, "totalTestsSuspended"),
                "createdTests", Json.i(perf, "totalTestsCreated"));
        JsonObject info = null;
        if (plan.size() > 0) {
            JsonArray all = taskList(sub);
            JsonArray upcoming = new JsonArray();
            JsonArray overdue = new JsonArray();
            int done = 0, plannedMin = 0, doneMin = 0, todayMin = 0, todayDone = 0;
            LocalDate today = LocalDate.now();
            for (JsonObject t : Json.objects(all)) {
                int minutes = Math.max(1, Json.i(Json.obj(t.get("criteria")), "taskDuration") / 60);
                plannedMin += minutes;
                boolean isToday = day(Json.s(t, "plannedStartDate")).equals(today);
                if (isToday) todayMin += minutes;
                if (Json.i(t, "taskStatus") == 2) {
                    done++;
                    doneMin += minutes;
                    if (isToday) todayDone += minutes;
                } else if (Json.i(t, "taskStatus") == 3) {
                    overdue.add(t);
                } else if (upcoming.size() < 5) {
                    upcoming.add(t);
                }
            }
            LocalDate start = day(Json.s(plan, "startDate"));
            LocalDate end = day(Json.s(plan, "endDate"));
            long total = Math.max(1, end.toEpochDay() - start.toEpochDay() + 1);
            long completedDays = Math.max(0, Math.min(total, today.toEpochDay() - start.toEpochDay()));
            info = Json.o("upcomingTasks", upcoming, "overdueTasks", overdue, "noOfCompletedTasks", done, "noOfAllTasks", all.size(),
                    "remainingDays", Math.max(0, end.toEpochDay() - today.toEpochDay()), "totalPlannedMinutes", plannedMin,
                    "totalCompletedMinutes", doneMin, "todayPlannedMinutes", todayMin, "todayCompletedMinutes", todayDone,
                    "needUpgrade", false, "completedDays", completedDays, "totalDays", total, "isMandatoryRelease", false,
                    "settings", plan.get("settings"));
        }
        return Json.o("performanceSummary", summary, "enhancedStudyPlanInfo", info, "syllabusList", new JsonArray(), "studyPlanInfo", null);
    }
}
