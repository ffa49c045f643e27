/*
 * Stand-in for the app's server, for tests and tries (not part of the app): course content.
 * Lectures (lists, details, progress, notes, finishing), the syllabus, exhibits, the medical
 * library (articles, details, highlights, annotations, bookmarks, search, history), the message
 * center (departments, threads, compose and reply, read and archive), webinars with RSVP,
 * syllabus assessments, and the lecture reset with undo.
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.garritec.stubserver.StubServer.ApiError;
import com.garritec.stubserver.StubServer.Req;
import com.garritec.stubserver.Store.Sub;

/** Lectures, library, messages and webinars endpoints. */
final class ContentApi {
    private static final String MESSAGE_DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        registerLectures(s);
        registerLibrary(s);
        registerMessages(s);
        s.add("GET", "api/qbank/GetUserWebinarInfo", r -> webinars(r));
        s.add("POST", "api/Qbank/SubmitRSVP", this::rsvp);
        // The course's external practice exams (seed aamcExams), with the scores the user recorded and their finish marks.
        s.add("GET", "api/qbank/getSyllabusAssessmentList", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (JsonObject seed : Json.objects(sub.content("aamcExams"))) {
                JsonObject a = seed.deepCopy();
                String id = String.valueOf(Json.i(a, "syllabusId"));
                JsonObject saved = Json.obj(sub.part("assessments").get(id));
                if (saved.has("scores")) a.add("scores", saved.get("scores"));
                JsonObject done = Json.obj(sub.part("lectures").get(id));
                if (done.has("isFinished")) a.addProperty("isFinished", Json.b(done, "isFinished"));
                out.add(a);
            }
            return out;
        });
        s.add("POST", "api/Qbank/saveAssessmentInfo", r -> {
            JsonObject b = r.o();
            r.sub().part("assessments").add(String.valueOf(Json.i(b, "syllabusId")), Json.o("syllabusId", Json.i(b, "syllabusId"), "scores", b.get("scores")));
            return null;
        });
        // A question's exhibits (resource type TEST) are asked for with an empty type: api/Qbank/getExhibits/{ids}/.
        for (String p : new String[]{"api/Qbank/getExhibits/{}/{}", "api/Qbank/getExhibits/{}", "api/Qbank/getConceptCheckMedia/{}/{}"}) {
            s.add("GET", p, r -> media(r.sub(), Json.ints(Json.el(r.seg(3)))));
        }
        // Subject review (Biostatistics) and Step 2 CS: the course's seed chapters, topic questions and cases.
        s.add("GET", "api/Step2CS/Cases", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : Json.objects(Json.obj(r.sub().content("step2cs")).get("cases"))) {
                JsonObject listed = c.deepCopy();
                listed.remove("content");
                out.add(listed);
            }
            return out;
        });
        s.add("GET", "api/SubjectReviewClient/CourseInfo/{}", r -> Json.arr(Json.obj(r.sub().content("subjectReview")).get("courseInfo")));
        s.add("GET", "api/Step2CS/Case/{}", r -> {
            for (JsonObject c : Json.objects(Json.obj(r.sub().content("step2cs")).get("cases"))) {
                if (Json.i(c, "caseId") == r.segInt(3)) return c;
            }
            throw new ApiError(409, "not_found", "Case not found");
        });
        s.add("GET", "api/SubjectReviewClient/Questions/{}", r -> {
            JsonObject questions = Json.obj(Json.obj(r.sub().content("subjectReview")).get("questions"));
            if (!questions.has(r.seg(3))) throw new ApiError(409, "not_found", "Question not found");
            return questions.get(r.seg(3));
        });
    }

    // ------------------------------------------------------------------ lectures

    private static List<JsonObject> superDivisions(Sub sub, int lectureOrCram) {
        JsonObject lectures = Json.obj(sub.content("lectures"));
        return Json.objects(lectures.get(lectureOrCram == 2 ? "cramCourse" : "course"));
    }

    /** A syllabus assessment entry (contentTypeId 2), with the user's latest test of it as its MCQ mode. */
    private static JsonObject assessment(Sub sub, JsonObject a, int chapterId) {
        int id = Json.i(a, "id");
        JsonObject last = null;
        for (JsonObject t : Json.objects(QbankApi.tests(sub))) if (Json.i(t, "syllabusId") == id) last = t;
        int total = 0;
        for (JsonObject q : QbankApi.pool(sub)) if (Json.i(q, "subjectId") == chapterId) total++;
        boolean ended = last != null && Json.b(last, "isEnded");
        return Json.o("id", id, "syllabusId", id, "contentId", id, "contentTypeId", 2, "name", Json.s(a, "name"),
                "sequenceId", Json.i(a, "sequenceId"), "questionTargetTypeId", Json.i(a, "questionTargetTypeId"),
                "isFinished", ended, "isLocked", false,
                "questionModes", Json.o("mcq", Json.o("totalCount", total, "testRecordId", last == null ? 0 : Json.i(last, "testId"),
                        "dateTestEnded", ended ? Json.date("yyyy-MM-dd'T'HH:mm:ss", Json.l(last, "dateEnded")) : null)));
    }

    /** The chapter (superDivisionId) whose questions the syllabus assessment with this id draws on; 0 if none. */
    static int assessmentChapter(Sub sub, int syllabusId) {
        JsonObject lectures = Json.obj(sub.content("lectures"));
        for (JsonObject a : Json.objects(lectures.get("assessments"))) if (Json.i(a, "id") == syllabusId) return Json.i(a, "superDivisionId");
        for (JsonObject sd : Json.objects(lectures.get("course"))) {
            for (JsonObject a : Json.objects(sd.get("assessments"))) if (Json.i(a, "id") == syllabusId) return Json.i(sd, "superDivisionId");
        }
        return 0;
    }

    /**
     * Gives each unit test (contentTypeId 2) of a uBook syllabus tree its division: the questions of its section
     * (subject), unit (system) and its own id (topic), with their counts by mode.
     */
    private static JsonArray uBook(Sub sub, JsonArray list, List<Integer> path) {
        for (JsonObject s : Json.objects(list)) {
            List<Integer> ids = new ArrayList<>(path);
            ids.add(Json.i(s, "id"));
            if (Json.i(s, "contentTypeId") == 2) {
                List<JsonObject> qs = new ArrayList<>();
                for (JsonObject q : QbankApi.pool(sub)) {
                    if (List.of(Json.i(q, "subjectId"), Json.i(q, "systemId"), Json.i(q, "topicId")).equals(ids)) qs.add(q);
                }
                s.add("questionModes", Json.o("mcq", Json.o("totalCount", qs.size(), "easyCount", QbankApi.counts(sub, qs))));
            }
            // A lesson's flashcard quiz (contentTypeId 3) counts the cards of its ready deck by their study state.
            for (JsonObject d : StudyApi.cannedDecks(sub)) {
                if (Json.i(s, "contentTypeId") != 3 || Json.i(d, "deckId") != Json.i(s, "contentId")) continue;
                List<JsonObject> cards = Json.objects(d.get("cards"));
                int fresh = 0;
                int learning = 0;
                for (JsonObject c : cards) {
                    int status = Json.i(c, "studyStatusId", 1);
                    if (status <= 1) fresh++;
                    else if (status == 2 || status == 4) learning++;
                }
                s.add("flashcardStats", Json.o("totalCount", cards.size(), "newCount", fresh, "learningCount", learning,
                        "reviewCount", cards.size() - fresh - learning));
            }
            uBook(sub, Json.arr(s.get("syllabusList")), ids);
            // A lecture or quiz is finished as marked (syllabusMarkAsComplete); a lesson, chapter or unit when all its parts are.
            if (Json.i(s, "contentTypeId") != 2) {
                List<JsonObject> parts = Json.objects(s.get("syllabusList"));
                boolean finished = !parts.isEmpty() || Json.b(Json.obj(sub.part("lectures").get(String.valueOf(Json.i(s, "syllabusId")))), "isFinished");
                for (JsonObject part : parts) finished &= Json.b(part, "isFinished");
                s.addProperty("isFinished", finished);
            }
            if (path.isEmpty()) {
                int[] lessons = lessons(s, 1);
                s.addProperty("totalLessonsCount", lessons[0]);
                s.addProperty("completedLessonsCount", lessons[1]);
            }
        }
        return list;
    }

    /** Lessons (the fourth level: section, unit, chapter, lesson) at or under a uBook node, and how many are finished. */
    private static int[] lessons(JsonObject s, int level) {
        if (level == 4) return new int[]{1, Json.b(s, "isFinished") ? 1 : 0};
        int[] n = new int[2];
        for (JsonObject part : Json.objects(s.get("syllabusList"))) {
            int[] m = lessons(part, level + 1);
            n[0] += m[0];
            n[1] += m[1];
        }
        return n;
    }

    private static List<JsonObject> allLectures(Sub sub) {
        List<JsonObject> out = new ArrayList<>();
        for (int kind = 1; kind <= 2; kind++) {
            for (JsonObject sd : superDivisions(sub, kind)) {
                for (JsonObject l : Json.objects(sd.get("lectureList"))) {
                    JsonObject c = l.deepCopy();
                    c.addProperty("superDivisionId", Json.i(sd, "superDivisionId"));
                    c.addProperty("superDivisionName", Json.s(sd, "superDivisionName"));
                    c.addProperty("superDivisionSequenceId", Json.i(sd, "superDivisionSequenceId"));
                    out.add(c);
                }
            }
        }
        return out;
    }

    private static JsonObject progress(Sub sub, int lectureId) {
        JsonObject part = sub.part("lectures");
        if (!part.has(String.valueOf(lectureId))) part.add(String.valueOf(lectureId), new JsonObject());
        return part.getAsJsonObject(String.valueOf(lectureId));
    }

    /** A Lecture bean: the seed lecture with this user's positions, highlights, notes and finish. */
    private JsonObject lectureJson(Sub sub, JsonObject seed, boolean withFiles) {
        JsonObject l = seed.deepCopy();
        JsonObject p = progress(sub, Json.i(seed, "lectureId"));
        JsonObject files = Json.obj(p.get("files"));
        JsonArray list = new JsonArray();
        for (JsonObject f : Json.objects(seed.get("fileList"))) {
            JsonObject c = f.deepCopy();
            // The lecture's files are downloaded from here (files/**), so they are named at this stand-in's address.
            if (c.has("path")) c.addProperty("path", store.hosted(Json.s(c, "path")));
            JsonObject fp = Json.obj(files.get(String.valueOf(Json.i(f, "id"))));
            if (fp.has("position")) c.addProperty("position", Json.d(fp, "position"));
            if (fp.has("highlights")) c.add("highlights", fp.get("highlights"));
            list.add(c);
        }
        if (withFiles) l.add("fileList", list);
        else l.remove("fileList");
        l.addProperty("subscriptionId", sub.id);
        l.addProperty("qBankId", sub.qbankId());
        l.addProperty("userNotes", Json.s(p, "userNotes", ""));
        l.addProperty("isFinished", Json.b(p, "isFinished"));
        l.addProperty("totalTimeSpentInSeconds", Json.l(p, "totalTimeSpentInSeconds"));
        l.add("dateLastViewed", Json.get(p, "dateLastViewed"));
        if (p.has("annotations")) l.add("annotations", p.get("annotations"));
        // The slides' images (slidesList, named relative to baseUrl) are fetched from here too (files/**).
        l.addProperty("baseUrl", store.hosted(Json.s(l, "baseUrl", Json.s(Json.obj(sub.content("lectures")), "baseUrl", ""))));
        return l;
    }

    private JsonArray lectureList(Sub sub, int kind) {
        JsonArray out = new JsonArray();
        for (JsonObject sd : superDivisions(sub, kind)) {
            JsonObject c = sd.deepCopy();
            JsonArray lectures = new JsonArray();
            int viewed = 0;
            String last = null;
            boolean allFinished = true;
            for (JsonObject l : Json.objects(sd.get("lectureList"))) {
                JsonObject seed = l.deepCopy();
                seed.addProperty("superDivisionId", Json.i(sd, "superDivisionId"));
                seed.addProperty("superDivisionName", Json.s(sd, "superDivisionName"));
                seed.addProperty("superDivisionSequenceId", Json.i(sd, "superDivisionSequenceId"));
                JsonObject lj = lectureJson(sub, seed, true);
                if (Json.has(lj, "dateLastViewed")) {
                    viewed++;
                    if (Json.parseDate(Json.s(lj, "dateLastViewed"), Json.US_DATE_TIME) > Json.parseDate(last, Json.US_DATE_TIME)) last = Json.s(lj, "dateLastViewed");
                }
                allFinished &= Json.b(lj, "isFinished");
                lectures.add(lj);
            }
            c.add("lectureList", lectures);
            c.addProperty("isFinished", allFinished && lectures.size() > 0);
            c.add("lectureCounts", Json.o("viewedCount", viewed, "totalCount", lectures.size(), "dateLastViewed", last));
            out.add(c);
        }
        return out;
    }

    private JsonObject lecture(Sub sub, int lectureId) {
        for (JsonObject l : allLectures(sub)) if (Json.i(l, "lectureId") == lectureId) return l;
        throw new ApiError(409, "not_found", "Lecture not found");
    }

    private void saveProgress(Sub sub, JsonObject b) {
        int lectureId = Json.i(b, "lectureId");
        lecture(sub, lectureId);
        JsonObject p = progress(sub, lectureId);
        p.addProperty("dateLastViewed", Json.date(Json.US_DATE_TIME, System.currentTimeMillis()));
        if (Json.has(b, "totalTimeSpentInSeconds")) p.addProperty("totalTimeSpentInSeconds", Json.l(b, "totalTimeSpentInSeconds"));
        if (Json.has(b, "isFinished")) p.addProperty("isFinished", Json.b(b, "isFinished"));
        JsonObject files = Json.obj(p.get("files"));
        for (JsonObject f : Json.objects(Json.get(b, "fileList"))) {
            files.add(String.valueOf(Json.i(f, "id")), Json.o("position", Json.d(f, "position"), "highlights", Json.get(f, "highlights")));
            if (Json.has(f, "annotations")) p.add("annotations", Json.get(f, "annotations"));
        }
        p.add("files", files);
    }

    private void registerLectures(StubServer s) {
        s.add("GET", "api/Qbank/getLectureListUnsigned/{}", r -> lectureList(r.sub(), r.segInt(3)));
        s.add("GET", "api/Qbank/getLectureListByIdUnsigned/{}/1/{}", r -> {
            Sub sub = r.sub();
            int lectureId = r.segInt(3);
            for (int kind = 1; kind <= 2; kind++) {
                for (JsonElement sd : lectureList(sub, kind)) {
                    for (JsonObject l : Json.objects(sd.getAsJsonObject().get("lectureList"))) {
                        if (Json.i(l, "lectureId") == lectureId) return Json.a(sd);
                    }
                }
            }
            return new JsonArray();
        });
        s.add("GET", "api/Qbank/getLecture/{}", r -> {
            Sub sub = r.sub();
            JsonObject l = lectureJson(sub, lecture(sub, r.segInt(3)), true);
            progress(sub, r.segInt(3)).addProperty("dateLastViewed", Json.date(Json.US_DATE_TIME, System.currentTimeMillis()));
            return l;
        });
        s.add("GET", "api/Qbank/getLecturesByDivision/1/{}/{}", r -> lecturesWhere(r.sub(), r.segInt(4), 0));
        s.add("GET", "api/Qbank/getLecturesByDivision/1/{}/{}/{}", r -> lecturesWhere(r.sub(), r.segInt(4), r.segInt(6)));
        s.add("POST", "api/Qbank/getLecturesByDivisions", r -> lecturesWhere(r.sub(), Json.i(r.o(), "superDivisionId"), Json.i(r.o(), "subDivisionId")));
        s.add("POST", "api/Qbank/saveLecture", r -> {
            Sub sub = r.sub();
            saveProgress(sub, r.o());
            JsonObject task = Json.obj(Json.get(r.o(), "updateStudyTaskRequest"));
            if (Json.b(r.o(), "isFinished") && Json.i(task, "subscriptionTaskUniqueId") > 0) {
                StudyApi.taskDone(sub, Json.i(task, "subscriptionTaskUniqueId"), 0);
            }
            return null;
        });
        s.add("POST", "api/Qbank/saveLectures", r -> {
            Sub sub = r.sub();
            for (JsonObject b : Json.objects(r.body)) saveProgress(sub, b);
            return null;
        });
        s.add("POST", "api/Qbank/saveLectureNotes", r -> {
            Sub sub = r.sub();
            lecture(sub, Json.i(r.o(), "lectureId"));
            JsonObject p = progress(sub, Json.i(r.o(), "lectureId"));
            p.addProperty("userNotes", Json.s(r.o(), "notes", ""));
            p.addProperty("notesUpdated", Json.iso(System.currentTimeMillis()));
            return null;
        });
        s.add("GET", "api/Qbank/getLectureNotes/{}/{}", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (JsonObject l : allLectures(sub)) {
                JsonObject p = progress(sub, Json.i(l, "lectureId"));
                if (Json.s(p, "userNotes", "").isEmpty()) continue;
                out.add(Json.o("lectureId", Json.i(l, "lectureId"), "userNotes", Json.s(p, "userNotes"), "notesId", Json.i(l, "lectureId"),
                        "superDivisionId", Json.i(l, "superDivisionId"), "superDivisionName", Json.s(l, "superDivisionName"),
                        "superDivisionSequenceId", Json.i(l, "superDivisionSequenceId"),
                        "subDivisionId", Json.i(l, "subDivisionId"), "subDivisionName", Json.s(l, "subDivisionName"),
                        "subDivisionSequenceId", Json.i(l, "sequenceId"), "fileTitle", Json.s(l, "topicName"), "noteFileTitle", Json.s(l, "topicName"),
                        "lectureTypeId", 1, "dateUpdated", Json.s(p, "notesUpdated")));
            }
            return out;
        });
        s.add("GET", "api/Qbank/getSyllabusList/1/{}", r -> {
            Sub sub = r.sub();
            // A uBook (MCAT) is seeded as its syllabus tree: section, unit, unit test.
            if (sub.content("syllabus").isJsonArray()) return uBook(sub, Json.arr(sub.content("syllabus")).deepCopy(), List.of());
            JsonArray out = new JsonArray();
            // AP sciences are seeded with three levels (syllabusLevels 3): unit, topic (the lectures' division), lecture.
            boolean topics = Json.i(Json.obj(sub.content("lectures")), "syllabusLevels") == 3;
            for (JsonElement sdEl : lectureList(sub, 1)) {
                JsonObject sd = sdEl.getAsJsonObject();
                JsonArray children = new JsonArray();
                int done = 0;
                for (JsonObject l : Json.objects(sd.get("lectureList"))) {
                    if (Json.b(l, "isFinished") && !topics) done++;
                    // A lecture's node is named by its division, as the app asks for a node's lectures by division ids;
                    // under a topic, which is then named by the division, by the lecture.
                    (topics ? topicLectures(children, l) : children).add(Json.o("id", Json.i(l, topics ? "lectureId" : "subDivisionId"),
                            "syllabusId", Json.i(l, "lectureId"), "contentId", Json.i(l, "lectureId"),
                            "contentTypeId", 1, "name", Json.s(l, "topicName"), "sequenceId", Json.i(l, "sequenceId"),
                            "isFinished", Json.b(l, "isFinished"), "isLocked", false, "dateLastViewed", Json.get(l, "dateLastViewed"),
                            "isVideoAvailable", true, "fileList", Json.get(l, "fileList")));
                }
                // A topic (the lesson there) is finished when all its lectures are.
                if (topics) for (JsonObject t : Json.objects(children)) {
                    boolean finished = true;
                    for (JsonObject l : Json.objects(t.get("syllabusList"))) finished &= Json.b(l, "isFinished");
                    t.addProperty("isFinished", finished);
                    if (finished) done++;
                }
                // The chapter's assessments (Themis), with the user's latest test of each as its MCQ mode.
                for (JsonObject a : Json.objects(sd.get("assessments"))) children.add(assessment(sub, a, Json.i(sd, "superDivisionId")));
                out.add(Json.o("id", Json.i(sd, "superDivisionId"), "syllabusId", Json.i(sd, "superDivisionId"), "contentId", 0,
                        "contentTypeId", 0, "name", Json.s(sd, "superDivisionName"), "sequenceId", Json.i(sd, "superDivisionSequenceId"),
                        "isFinished", Json.b(sd, "isFinished"), "isLocked", false, "syllabusList", children,
                        "totalLessonsCount", children.size(), "completedLessonsCount", done));
            }
            // Course-level assessments (AP unit tests), each drawn from the chapter it names.
            for (JsonObject a : Json.objects(Json.obj(sub.content("lectures")).get("assessments"))) {
                out.add(assessment(sub, a, Json.i(a, "superDivisionId")));
            }
            return out;
        });
        s.add("POST", "api/Qbank/syllabusMarkAsComplete", r -> {
            Sub sub = r.sub();
            for (Integer id : Json.ints(Json.get(r.o(), "syllabusIds"))) progress(sub, id).addProperty("isFinished", Json.b(r.o(), "isFinished"));
            return null;
        });
        s.add("GET", "api/qbank/ResetLectureSubscription/{}", r -> QbankApi.reset(r.sub(), "syllabus", "lectures"));
        s.add("GET", "api/qbank/UndoLectureSubscription/{}", r -> QbankApi.undo(r.sub(), "syllabus", "lectures"));
    }

    /** The lectures of the topic node (the lecture's division) among a unit's topics; the node is added when new. */
    private static JsonArray topicLectures(JsonArray topics, JsonObject l) {
        for (JsonObject t : Json.objects(topics)) if (Json.i(t, "id") == Json.i(l, "subDivisionId")) return t.getAsJsonArray("syllabusList");
        JsonArray lectures = new JsonArray();
        topics.add(Json.o("id", Json.i(l, "subDivisionId"), "syllabusId", Json.i(l, "subDivisionId"), "contentId", 0, "contentTypeId", 0,
                "name", Json.s(l, "subDivisionName"), "sequenceId", topics.size() + 1, "isLocked", false, "syllabusList", lectures));
        return lectures;
    }

    private JsonArray lecturesWhere(Sub sub, int superDivisionId, int subDivisionId) {
        JsonArray out = new JsonArray();
        for (JsonObject l : allLectures(sub)) {
            if (superDivisionId != 0 && Json.i(l, "superDivisionId") != superDivisionId) continue;
            if (subDivisionId != 0 && Json.i(l, "subDivisionId") != subDivisionId) continue;
            out.add(lectureJson(sub, l, true));
        }
        return out;
    }

    private JsonArray media(Sub sub, List<Integer> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject m : Json.objects(sub.content("media"))) {
            if (!ids.contains(Json.i(m, "id"))) continue;
            // The media files are fetched from here (files/**), so their folder is named at this stand-in's address.
            JsonObject c = m.deepCopy();
            if (c.has("baseUrl")) c.addProperty("baseUrl", store.hosted(Json.s(c, "baseUrl")));
            out.add(c);
        }
        return out;
    }

    // ------------------------------------------------------------------ medical library

    private static JsonObject library(Sub sub) {
        return Json.obj(sub.content("library"));
    }

    private static List<JsonObject> articles(Sub sub) {
        return Json.objects(library(sub).get("articles"));
    }

    private static JsonObject article(Sub sub, int articleId) {
        for (JsonObject a : articles(sub)) if (Json.i(a, "articleId") == articleId) return a;
        throw new ApiError(409, "not_found", "Article not found");
    }

    /** The user's highlights, annotations and bookmark on an article (UserArticleInfo). */
    private JsonObject userInfo(Sub sub, int articleId) {
        JsonObject part = sub.part("articles");
        String key = String.valueOf(articleId);
        if (!part.has(key)) {
            part.add(key, Json.o("id", "ua" + store.newId(), "articleId", articleId,
                    "articlesLibraryId", Json.s(sub.meta, "articlesLibraryId", "al-" + sub.id), "isBookmarked", false,
                    "highlights", "", "annotations", new JsonArray(), "dateCreated", Json.iso(System.currentTimeMillis())));
        }
        return part.getAsJsonObject(key);
    }

    private JsonArray contents(Sub sub, List<JsonObject> nodes, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject n : nodes) {
            JsonObject c = Json.o("cmsId", Json.i(n, "cmsId"), "name", Json.s(n, "name"), "sequenceId", Json.i(n, "sequenceId"),
                    "articleId", Json.i(n, "articleId"), "articleObjectId", Json.s(n, "articleObjectId", "art-" + Json.i(n, "articleId")),
                    "level", level, "isLocked", false, "articleContents", contents(sub, Json.objects(n.get("children")), level + 1));
            if (Json.i(n, "articleId") > 0 && sub.part("articles").has(String.valueOf(Json.i(n, "articleId")))) {
                c.add("userArticleInfo", userInfo(sub, Json.i(n, "articleId")));
            }
            out.add(c);
        }
        return out;
    }

    private JsonObject details(Sub sub, JsonObject a) {
        return Json.o("articleId", Json.i(a, "articleId"), "articleTitle", Json.s(a, "title"), "articleText", Json.s(a, "text"),
                "isActive", true, "articleObjectId", "art-" + Json.i(a, "articleId"),
                "articleCategories", Json.arr(a.get("categories")), "articleKeywords", Json.arr(a.get("keywords")),
                "articleHeaders", Json.arr(a.get("headers")), "articleMedia", Json.arr(a.get("media")),
                "articleDefinitions", Json.arr(a.get("definitions")), "relatedArticles", Json.arr(a.get("related")),
                "userArticleInfo", userInfo(sub, Json.i(a, "articleId")));
    }

    private void registerLibrary(StubServer s) {
        s.add("POST", "api/Articles/GetArticles", r -> {
            Sub sub = r.sub();
            JsonObject lib = library(sub);
            JsonObject history = sub.part("libraryHistory");
            JsonArray recent = new JsonArray();
            JsonObject current = null;
            for (JsonObject h : Json.objects(history.get("articles"))) recent.add(h);
            if (recent.size() > 0) {
                JsonObject last = recent.get(0).getAsJsonObject();
                JsonObject a = details(sub, article(sub, Json.i(last, "articleId")));
                a.remove("articleObjectId");
                current = a;
            }
            return Json.o("libraryId", Json.i(lib, "libraryId", 1), "libraryName", Json.s(lib, "libraryName", "Medical Library"), "cmsId", Json.i(lib, "cmsId"),
                    "articleContents", contents(sub, Json.objects(lib.get("contents")), 1),
                    "searchTermHistoryInfo", Json.arr(history.get("terms")), "searchArticleHistoryInfo", recent,
                    "currentArticleInfo", current,
                    "metaDataLastAccessedInfo", recent.size() == 0 ? null : Json.o("articleId", Json.i(recent.get(0).getAsJsonObject(), "articleId"),
                            "cmsId", 0, "dateLastAccessed", Json.s(recent.get(0).getAsJsonObject(), "dateLastAccessed")));
        });
        s.add("POST", "api/Articles/GetArticleDetails", r -> {
            Sub sub = r.sub();
            JsonObject a = article(sub, Json.i(r.o(), "articleId"));
            JsonObject history = sub.part("libraryHistory");
            JsonArray list = new JsonArray();
            list.add(Json.o("articleId", Json.i(a, "articleId"), "articleTitle", Json.s(a, "title"), "name", Json.s(a, "title"),
                    "dateLastAccessed", Json.iso(System.currentTimeMillis())));
            for (JsonObject h : Json.objects(history.get("articles"))) if (Json.i(h, "articleId") != Json.i(a, "articleId") && list.size() < 10) list.add(h);
            history.add("articles", list);
            userInfo(sub, Json.i(a, "articleId")).addProperty("dateLastAccessed", Json.iso(System.currentTimeMillis()));
            return details(sub, a);
        });
        for (String p : new String[]{"api/Articles/SaveHighlights", "api/Articles/SaveAnnotations"}) {
            s.add("POST", p, r -> {
                Sub sub = r.sub();
                JsonObject b = r.o();
                JsonObject ui = userInfo(sub, Json.i(b, "articleId"));
                if (Json.has(b, "highlights")) ui.add("highlights", Json.get(b, "highlights"));
                if (Json.has(b, "annotations")) ui.add("annotations", Json.get(b, "annotations"));
                if (Json.has(b, "isBookmarked")) ui.addProperty("isBookmarked", Json.b(b, "isBookmarked"));
                return ui;
            });
        }
        s.add("POST", "api/Articles/SaveBookmark", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (JsonObject bm : Json.objects(Json.get(r.o(), "articleBookmarks"))) {
                JsonObject ui = userInfo(sub, Json.i(bm, "articleId"));
                ui.addProperty("isBookmarked", Json.b(bm, "isBookmarked"));
                ui.add("dateBookmarked", Json.b(bm, "isBookmarked") ? Json.el(Json.iso(System.currentTimeMillis())) : null);
                out.add(ui);
            }
            return out;
        });
        s.add("POST", "api/Articles/search", r -> {
            Sub sub = r.sub();
            String term = Json.s(r.o(), "searchTerm", "").trim();
            String t = term.toLowerCase(Locale.ROOT);
            boolean bookmarksOnly = Json.b(r.o(), "searchInBookmarks");
            JsonArray hits = new JsonArray();
            for (JsonObject a : articles(sub)) {
                if (bookmarksOnly && !Json.b(userInfo(sub, Json.i(a, "articleId")), "isBookmarked")) continue;
                String text = Json.s(a, "text", "").replaceAll("<[^>]*>", " ");
                String hay = (Json.s(a, "title", "") + " " + text + " " + a.get("keywords")).toLowerCase(Locale.ROOT);
                if (!t.isEmpty() && !hay.contains(t)) continue;
                int at = Math.max(0, text.toLowerCase(Locale.ROOT).indexOf(t));
                hits.add(Json.o("articleId", Json.i(a, "articleId"), "title", Json.s(a, "title"),
                        "content", text.substring(at, Math.min(text.length(), at + 160)).trim(), "matchTerm", term, "isLocked", false));
            }
            if (!term.isEmpty()) {
                JsonObject history = sub.part("libraryHistory");
                JsonArray terms = new JsonArray();
                terms.add(Json.o("searchText", term, "dateSearched", Json.iso(System.currentTimeMillis())));
                for (JsonObject h : Json.objects(history.get("terms"))) if (!term.equals(Json.s(h, "searchText")) && terms.size() < 10) terms.add(h);
                history.add("terms", terms);
            }
            return Json.o("searchData", hits, "totalArticlesCount", hits.size(), "itemsPerPage", Math.max(10, hits.size()),
                    "currentPage", 1, "synonyms", new JsonArray());
        });
    }

    // ------------------------------------------------------------------ message center

    /** The subscription's message threads, seeded from the course on first use. */
    static JsonObject threads(Sub sub) {
        JsonObject part = sub.part("threads");
        if (part.size() == 0 && !sub.st.has("threadsSeeded")) {
            sub.st.addProperty("threadsSeeded", true);
            long now = System.currentTimeMillis();
            for (JsonObject t : Json.objects(sub.content("messageThreads"))) {
                JsonObject c = t.deepCopy();
                c.addProperty("messageCenterId", "mc-" + sub.id);
                c.addProperty("dateCreated", Json.date(MESSAGE_DATE, now - 86_400_000L));
                c.addProperty("dateUpdated", Json.date(MESSAGE_DATE, now - 86_400_000L));
                for (JsonObject m : Json.objects(c.get("messages"))) {
                    m.addProperty("messageCenterId", "mc-" + sub.id);
                    m.addProperty("threadId", Json.s(c, "id"));
                    m.addProperty("dateCreated", Json.date(MESSAGE_DATE, now - 86_400_000L));
                    m.addProperty("dateUpdated", Json.date(MESSAGE_DATE, now - 86_400_000L));
                }
                part.add(Json.s(c, "id"), c);
            }
        }
        return part;
    }

    private JsonObject department(Sub sub, String id) {
        for (JsonObject d : Json.objects(store.common.get("departments"))) if (Json.s(d, "id").equals(id)) return d;
        return null;
    }

    private void registerMessages(StubServer s) {
        s.add("GET", "api/MessageCenter/getDepartments/{}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : Json.objects(store.common.get("departments"))) {
                JsonObject c = d.deepCopy();
                c.addProperty("qbankId", r.segInt(3));
                out.add(c);
            }
            return out;
        });
        s.add("GET", "api/qbank/getAttributes/{}", r -> {
            Sub sub = r.sub();
            JsonObject qb = Json.obj(sub.content("qbank"));
            JsonArray subjects = new JsonArray();
            for (JsonObject d : Json.objects(qb.get("subjects"))) subjects.add(Json.o("attributeId", Json.i(d, "id"), "attributeTypeId", 1, "attributeName", Json.s(d, "name")));
            JsonArray systems = new JsonArray();
            for (JsonObject d : Json.objects(qb.get("systems"))) systems.add(Json.o("attributeId", Json.i(d, "id"), "attributeTypeId", 2, "attributeName", Json.s(d, "name")));
            return Json.o("subjects", subjects, "systems", systems, "topics", new JsonArray());
        });
        s.add("GET", "api/MessageCenter/GetUserMessages/{}", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : threads(sub).entrySet()) out.add(e.getValue());
            return out;
        });
        s.add("PUT", "api/MessageCenter/MarkUnmarkMessagesAsRead", r -> {
            boolean read = Json.i(r.o(), "actionType") == 0;
            List<String> ids = strings(Json.get(r.o(), "ids"));
            for (Map.Entry<String, JsonElement> e : threads(r.sub()).entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                for (JsonObject m : Json.objects(t.get("messages"))) {
                    if (ids.contains(Json.s(m, "id")) || ids.contains(Json.s(t, "id"))) m.addProperty("isRead", read);
                }
            }
            return null;
        });
        s.add("PUT", "api/MessageCenter/ArchiveMessages", r -> {
            boolean archive = Json.i(r.o(), "actionType") == 0;
            List<String> ids = strings(Json.get(r.o(), "ids"));
            for (Map.Entry<String, JsonElement> e : threads(r.sub()).entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                boolean hit = ids.contains(Json.s(t, "id"));
                for (JsonObject m : Json.objects(t.get("messages"))) hit |= ids.contains(Json.s(m, "id"));
                if (!hit) continue;
                t.addProperty("isArchived", archive);
                for (JsonObject m : Json.objects(t.get("messages"))) m.addProperty("isArchived", archive);
            }
            return null;
        });
        s.add("POST", "api/MessageCenter/ComposeMessage", r -> {
            Sub sub = r.sub();
            JsonObject b = r.o();
            String now = Json.date(MESSAGE_DATE, System.currentTimeMillis());
            JsonObject thread;
            if (Json.b(b, "isReply")) {
                thread = Json.obj(threads(sub).get(Json.s(b, "threadId", "")));
                if (thread.size() == 0) throw new ApiError(409, "not_found", "Message thread not found");
            } else {
                String tid = "th" + store.newId();
                thread = Json.o("id", tid, "messageCenterId", Json.s(b, "messageCenterId", "mc-" + sub.id), "dateCreated", now,
                        "createdBy", sub.userId, "qbankId", sub.qbankId(), "departmentId", Json.s(b, "departmentId"),
                        "student", Json.get(b, "student"), "author", Json.s(b, "senderName"), "isArchived", false, "messages", new JsonArray());
                threads(sub).add(tid, thread);
            }
            JsonObject dept = department(sub, Json.s(thread, "departmentId", ""));
            JsonObject m = Json.o("id", "m" + store.newId(), "messageCenterId", Json.s(thread, "messageCenterId"), "threadId", Json.s(thread, "id"),
                    "replyId", Json.s(b, "replyId"), "dateCreated", now, "dateUpdated", now, "sentBy", Json.i(b, "createdBy", sub.userId),
                    "senderName", Json.s(b, "senderName"), "subject", Json.s(b, "subject"), "message", Json.s(b, "message"),
                    "isRead", true, "isArchived", false, "messageStatus", 1, "department", dept, "isAnnouncement", false);
            thread.getAsJsonArray("messages").add(m);
            thread.addProperty("dateUpdated", now);
            return m;
        });
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : Json.arr(e)) out.add(x.getAsString());
        return out;
    }

    // ------------------------------------------------------------------ webinars

    private JsonArray webinars(Req r) {
        JsonObject rsvps = Json.obj(store.userState(r.userId()).get("rsvp"));
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject e : Json.objects(store.common.get("webinars"))) {
            JsonObject c = e.deepCopy();
            // An event runs for an hour from its start, seeded relative to now (days, and minutes for one running now).
            long start = now + Json.i(e, "startInDays") * 86_400_000L + Json.i(e, "startInMinutes") * 60_000L;
            c.remove("startInDays");
            c.remove("startInMinutes");
            c.addProperty("startDate", Json.est("MM/dd/yyyy HH:mm:ss", start));
            c.addProperty("endDate", Json.est("MM/dd/yyyy HH:mm:ss", start + 3_600_000L));
            for (JsonObject sess : Json.objects(c.get("sessionList"))) {
                sess.addProperty("eventId", Json.i(e, "id"));
                sess.addProperty("startDate", Json.s(c, "startDate"));
                sess.addProperty("endDate", Json.s(c, "endDate"));
                // A session (its recording) stays available until its expiry, days after the start.
                if (sess.has("expiresInDays")) {
                    sess.addProperty("expiryDate", Json.est("MM/dd/yyyy HH:mm:ss", start + Json.i(sess, "expiresInDays") * 86_400_000L));
                    sess.remove("expiresInDays");
                }
                sess.addProperty("rsvp", Json.b(rsvps, String.valueOf(Json.i(sess, "id"))));
            }
            out.add(c);
        }
        return out;
    }

    private Object rsvp(Req r) {
        JsonObject b = r.o();
        JsonObject us = store.userState(r.userId());
        JsonObject rsvps = Json.obj(us.get("rsvp"));
        List<Integer> sessions = new ArrayList<>(Json.ints(Json.get(b, "sessionIds")));
        if (Json.has(b, "sessionId")) sessions.add(Json.i(b, "sessionId"));
        int eventId = Json.i(b, "eventId", Json.has(b, "sessionList") ? Json.i(b, "id") : 0);
        for (JsonObject e : Json.objects(store.common.get("webinars"))) {
            if (Json.i(e, "id") != eventId) continue;
            for (JsonObject sess : Json.objects(e.get("sessionList"))) sessions.add(Json.i(sess, "id"));
        }
        if (sessions.isEmpty() && Json.has(b, "id")) sessions.add(Json.i(b, "id"));
        boolean on = !Json.has(b, "rsvp") || Json.b(b, "rsvp");
        JsonArray out = new JsonArray();
        for (Integer id : sessions) {
            rsvps.addProperty(String.valueOf(id), on);
            out.add(Json.o("sessionId", id, "rsvp", on, "joinUrl", "https://webinars.example/join/" + id));
        }
        us.add("rsvp", rsvps);
        return out;
    }
}
