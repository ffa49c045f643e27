/*
 * Stand-in for the app's server, for tests and tries (not part of the app): a self-check without
 * JUnit. It starts the stand-in on a free port, goes through the main jobs over HTTP as the app
 * would (sign-in, subscription, test, results, notebook, flashcards, planner, lectures, library,
 * messages, reset) and fails on the first answer that is not what the stored state implies.
 * Run: bash stubs/server/run check
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/** Drives the stand-in over HTTP and checks its answers. */
public final class SelfCheck {
    private final HttpClient http = HttpClient.newHttpClient();
    private final String base;
    private String token;
    private String subKey;
    private int checks;

    private SelfCheck(int port) {
        this.base = "http://127.0.0.1:" + port;
    }

    private JsonElement call(String method, String path, Object body, int status) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(base + path)).header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", "Bearer " + token);
        if (subKey != null) b.header("api-uwsub-key", subKey);
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(Json.el(body).toString()));
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        check(r.statusCode() == status, method + " " + path + " answered " + r.statusCode() + ": " + r.body());
        boolean json = r.headers().firstValue("Content-Type").orElse("").startsWith("application/json");
        return json ? Json.parse(r.body()) : Json.el(r.body());
    }

    private JsonElement call(String method, String path, Object body) throws Exception {
        return call(method, path, body, 200);
    }

    private void check(boolean ok, String what) {
        checks++;
        if (!ok) throw new AssertionError("self-check failed: " + what);
    }

    private void run() throws Exception {
        // Sign-in: refusal in the form LoginActivity reads, then a seed user gets in.
        JsonObject refused = Json.obj(call("POST", "/api/authentication/getToken", Json.o("username", "alice", "password", "x"), 409));
        check(Json.s(refused, "error_description").contains("username-password"), "refusal names username-password");
        JsonObject user = Json.obj(call("POST", "/api/authentication/getToken",
                Json.o("username", "alice", "password", Store.hashPassword("alice-pass1"))));
        token = Json.s(user, "access_token");
        check(Json.i(user, "userId") == 1001, "userId");
        check(Json.arr(call("POST", "/api/subscription/subscriptionList", Json.o())).size() == 0, "no paid subscription before seeding");
        call("GET", "/api/Qbank/Divisions", null, 412);

        // Seeding (tests only), activation and validation.
        JsonObject seeded = Json.obj(call("POST", "/stub/seed/subscription", Json.o("username", "alice", "courseId", 101, "active", false)));
        int subId = Json.i(seeded, "id");
        JsonArray list = Json.arr(call("POST", "/api/subscription/subscriptionList", Json.o()));
        check(list.size() == 1 && !Json.b(list.get(0).getAsJsonObject(), "active"), "seeded subscription listed, not active");
        check(Json.i(Json.obj(call("POST", "/api/subscription/GetValidSubscription", Json.o("subscriptionId", subId))), "errCode") != 0, "inactive refused");
        check(Json.has(Json.obj(call("GET", "/api/Qbank/getExpirationDate/" + subId, null)), "dateExpiration"), "expiration date");
        check(Json.b(Json.obj(call("GET", "/api/Qbank/ActivateSubscription/" + subId, null)), "active"), "activated");
        JsonObject valid = Json.obj(call("POST", "/api/subscription/GetValidSubscription", Json.o("subscriptionId", subId)));
        check(Json.i(valid, "errCode") == 0 && Json.s(valid, "courseFeatures").contains("examYear"), "valid subscription with features");
        subKey = Json.s(valid, "authKey");

        // Divisions, a test from chosen subjects and modes, answers, end, results.
        JsonObject div = Json.obj(call("GET", "/api/Qbank/USMLEDivisions/1", null));
        check(Json.i(div, "allQuestions") == 24 && Json.i(div, "unusedCount") == 24, "divisions counts");
        JsonObject test = Json.obj(call("POST", "/api/Qbank/GenerateNewTest", Json.o("testMode", 2, "questionModes", "1",
                "superDivisioIds", Json.a("2"), "divisionIds", Json.a("11", "12"), "maxQuestionCount", 4, "difficultyLevelId", "1,2,3")));
        int testId = Json.i(test, "testId");
        JsonArray qs = Json.arr(test.get("questionList"));
        check(testId > 0 && qs.size() == 4, "test of 4 questions");
        for (JsonElement q : qs) check(Json.i(q.getAsJsonObject(), "subjectId") == 2, "questions from the chosen subject");
        JsonObject q0 = qs.get(0).getAsJsonObject();
        call("POST", "/api/Qbank/saveQuestion", Json.o("testRecordId", testId, "question", Json.o("questionIndex", Json.i(q0, "questionId"),
                "userAnswer", Json.s(q0, "correctAnswer"), "isMarked", true, "isSubmitted", true, "timeSpent", 20, "notes", "check this")));
        call("POST", "/api/Qbank/savetest", Json.o("testId", testId, "isEnded", true, "timeInSeconds", 20, "testDetails", new JsonArray()));
        JsonObject rec = Json.arr(call("GET", "/api/Qbank/GetTestRecords/1/0", null)).get(0).getAsJsonObject();
        check(Json.b(rec, "isEnded") && Json.i(rec, "totalQuestionCorrect") == 1 && Json.i(rec, "score") == 25, "test record scored");
        JsonObject details = Json.obj(call("GET", "/api/Qbank/GetTestRecordDetails/" + testId, null));
        check(Json.arr(details.get("testQuestionInfoList")).size() == 4, "result details");
        JsonObject overall = Json.arr(call("GET", "/api/Qbank/GetUSMLEOverallPerformance/1/0", null)).get(0).getAsJsonObject();
        check(Json.i(overall, "correctCount") == 1 && Json.i(overall, "omittedCount") == 3 && Json.i(overall, "usedQuestionCount") == 4, "overall performance");
        div = Json.obj(call("GET", "/api/Qbank/USMLEDivisions/1", null));
        check(Json.i(div, "unusedCount") == 20 && Json.i(div, "markCount") == 1, "divisions follow the answers");
        check(Json.arr(call("GET", "/api/Qbank/getNotes", null)).size() == 1, "question notes");
        check(Json.arr(Json.obj(call("POST", "/api/Qbank/GetQuestionAttributesByIndexOrText", Json.o("keyword", ""))).get("questionList")).size() == 4, "search used questions");
        JsonObject redo = Json.obj(call("POST", "/api/Qbank/GenerateNewTest", Json.o("testMode", 0, "questionModes", "3", "maxQuestionCount", 10)));
        check(Json.arr(redo.get("questionList")).size() == 1, "marked-questions test");

        // Reset with undo.
        call("GET", "/api/Qbank/resetSubscription/1/0", null);
        check(Json.arr(call("GET", "/api/Qbank/GetTestRecords/1/0", null)).size() == 0, "reset clears tests");
        call("GET", "/api/Qbank/undoTestDataSubscription/true/0", null);
        check(Json.arr(call("GET", "/api/Qbank/GetTestRecords/1/0", null)).size() == 2, "undo restores tests");

        // Notebook.
        JsonObject note = Json.obj(call("POST", "/api/notebook/add", Json.o("Title", "Cardiology", "NoteText", "<p>notes</p>", "SubscriptionId", subId)));
        call("PUT", "/api/notebook/update/" + Json.s(note, "id"), Json.o("Title", "Cardio", "NoteText", "<p>more</p>"));
        JsonObject tree = Json.arr(Json.obj(call("POST", "/api/notebook/getNotes", Json.a(Json.o("subscriptionId", subId)))).get("data")).get(0).getAsJsonObject();
        check(Json.s(Json.arr(tree.get("notes")).get(0).getAsJsonObject(), "title").equals("Cardio"), "notebook tree");

        // Flashcards: a user card, studied.
        JsonObject decks = Json.arr(call("GET", "/api/Qbank/getDecks/5", null)).get(0).getAsJsonObject();
        int deckId = Json.i(Json.arr(decks.get("deckList")).get(0).getAsJsonObject(), "deckId");
        JsonObject card = Json.obj(call("POST", "/api/Qbank/insertFlashCard", Json.o("deckId", deckId, "frontText", "Q", "backText", "A", "subscriptionId", subId)));
        check(Json.arr(call("POST", "/api/Qbank/getStudyDeckFlashCards", Json.o("deckId", deckId, "deckTypeId", 1))).size() == 1, "new card due");
        call("POST", "/api/Qbank/saveStudyFlashCard", Json.o("flashCardId", Json.i(card, "flashCardId"), "deckId", deckId, "statusId", 3, "interval", 3, "timeSpent", 5));
        check(Json.arr(call("POST", "/api/Qbank/getStudyDeckFlashCards", Json.o("deckId", deckId, "deckTypeId", 1))).size() == 0, "studied card not due");
        check(Json.arr(Json.arr(call("GET", "/api/Qbank/getCannedDecks/3", null)).get(0).getAsJsonObject().get("deckList")).size() == 2, "ready decks");

        // Study planner.
        check(Json.obj(call("POST", "/api/qbank/GetDefaultPlanAndTasks", Json.o())).get("userPlan").isJsonNull(), "no plan yet");
        JsonArray tasks = Json.arr(call("POST", "/api/qbank/CreateEnhancedStudyPlan", Json.o("planTypeId", 2,
                "userStudyPlan", Json.o("startDate", "01/05/2026", "endDate", "01/07/2026", "settings", Json.o("taskTypeIds", Json.a(2))))));
        check(tasks.size() == 3, "one task a day");
        check(Json.arr(Json.obj(call("POST", "/api/qbank/GetDefaultPlanAndTasks", Json.o())).get("userTasks")).size() == 3, "plan stored");

        // Message center.
        JsonObject msg = Json.obj(call("POST", "/api/MessageCenter/ComposeMessage", Json.o("isReply", false, "departmentId", "dept-support",
                "subject", "Hello", "message", "A question", "senderName", "Alice")));
        check(Json.arr(call("GET", "/api/MessageCenter/GetUserMessages/x", null)).size() == 2 && Json.has(msg, "threadId"), "message thread stored");

        // Lectures and eTextbook (CFA course) and the library (medical library course).
        int cfa = Json.i(Json.obj(call("POST", "/stub/seed/subscription", Json.o("username", "alice", "courseId", 102))), "id");
        subKey = Json.s(Json.obj(call("POST", "/api/subscription/GetValidSubscription", Json.o("subscriptionId", cfa))), "authKey");
        check(Json.arr(call("GET", "/api/Qbank/getLectureListUnsigned/1", null)).size() == 2, "lecture chapters");
        call("POST", "/api/Qbank/saveLecture", Json.o("lectureId", 2101, "isFinished", true, "fileList", Json.a(Json.o("id", 21011, "position", 42.5))));
        JsonObject lecture = Json.obj(call("GET", "/api/Qbank/getLecture/2101", null));
        check(Json.b(lecture, "isFinished") && Json.d(Json.arr(lecture.get("fileList")).get(0).getAsJsonObject(), "position") == 42.5, "lecture progress");
        JsonObject res = Json.obj(call("GET", "/api/Qbank/getQbankResources/", null));
        check(Json.arr(res.get("resourcesList")).size() == 5, "eTextbook resources");
        call("GET", "/files/cfa/ebook/volume1.html", null);
        int lib = Json.i(Json.obj(call("POST", "/stub/seed/subscription", Json.o("username", "alice", "courseId", 103))), "id");
        subKey = Json.s(Json.obj(call("POST", "/api/subscription/GetValidSubscription", Json.o("subscriptionId", lib))), "authKey");
        check(Json.arr(Json.obj(call("POST", "/api/Articles/GetArticles", Json.o())).get("articleContents")).size() == 2, "library contents");
        call("POST", "/api/Articles/SaveBookmark", Json.o("articleBookmarks", Json.a(Json.o("articleId", 503, "isBookmarked", true))));
        JsonObject found = Json.obj(call("POST", "/api/Articles/search", Json.o("searchTerm", "asthma", "searchInBookmarks", true)));
        check(Json.i(found, "totalArticlesCount") == 1, "bookmarked article found");
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer().start(0);
        try {
            SelfCheck c = new SelfCheck(server.port());
            c.run();
            System.out.println("stub-server self-check: " + c.checks + " checks passed");
        } finally {
            server.stop();
        }
    }
}
