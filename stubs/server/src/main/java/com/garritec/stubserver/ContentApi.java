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
            for (JsonObject seed : J.objects(sub.content("aamcExams"))) {
                JsonObject a = seed.deepCopy();
                String id = String.valueOf(J.i(a, "syllabusId"));
                JsonObject saved = J.obj(sub.part("assessments").get(id));
                if (saved.has("scores")) a.add("scores", saved.get("scores"));
                JsonObject done = J.obj(sub.part("lectures").get(id));
                if (done.has("isFinished")) a.addProperty("isFinished", J.b(done, "isFinished"));
                out.add(a);
            }
            return out;
        });
        s.add("POST", "api/Qbank/saveAssessmentInfo", r -> {
            JsonObject b = r.o();
            r.sub().part("assessments").add(String.valueOf(J.i(b, "syllabusId")), J.o("syllabusId", J.i(b, "syllabusId"), "scores", b.get("scores")));
            return null;
        });
        // A question's exhibits (resource type TEST) are asked for with an empty type: api/Qbank/getExhibits/{ids}/.
        for (String p : new String[]{"api/Qbank/getExhibits/{}/{}", "api/Qbank/getExhibits/{}", "api/Qbank/getConceptCheckMedia/{}/{}"}) {
            s.add("GET", p, r -> media(r.sub(), J.ints(J.el(r.seg(3)))));
        }
        // Subject review (Biostatistics) and Step 2 CS: the course's seed chapters, topic questions and cases.
        s.add("GET", "api/Step2CS/Cases", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : J.objects(J.obj(r.sub().content("step2cs")).get("cases"))) {
                JsonObject listed = c.deepCopy();
                listed.remove("content");
                out.add(listed);
            }
            return out;
        });
        s.add("GET", "api/SubjectReviewClient/CourseInfo/{}", r -> J.arr(J.obj(r.sub().content("subjectReview")).get("courseInfo")));
        s.add("GET", "api/Step2CS/Case/{}", r -> {
            for (JsonObject c : J.objects(J.obj(r.sub().content("step2cs")).get("cases"))) {
                if (J.i(c, "caseId") == r.segInt(3)) return c;
            }
            throw new ApiError(409, "not_found", "Case not found");
        });
        s.add("GET", "api/SubjectReviewClient/Questions/{}", r -> {
            JsonObject questions = J.obj(J.obj(r.sub().content("subjectReview")).get("questions"));
            if (!questions.has(r.seg(3))) throw new ApiError(409, "not_found", "Question not found");
            return questions.get(r.seg(3));
        });
    }

    // ------------------------------------------------------------------ lectures

    private static List<JsonObject> superDivisions(Sub sub, int lectureOrCram) {
        JsonObject lectures = J.obj(sub.content("lectures"));
        return J.objects(lectures.get(lectureOrCram == 2 ? "cramCourse" : "course"));
    }

    /** A syllabus assessment entry (contentTypeId 2), with the user's latest test of it as its MCQ mode. */
    private static JsonObject assessment(Sub sub, JsonObject a, int chapterId) {
        int id = J.i(a, "id");
        JsonObject last = null;
        for (JsonObject t : J.objects(QbankApi.tests(sub))) if (J.i(t, "syllabusId") == id) last = t;
        int total = 0;
        for (JsonObject q : QbankApi.pool(sub)) if (J.i(q, "subjectId") == chapterId) total++;
        boolean ended = last != null && J.b(last, "isEnded");
        return J.o("id", id, "syllabusId", id, "contentId", id, "contentTypeId", 2, "name", J.s(a, "name"),
                "sequenceId", J.i(a, "sequenceId"), "questionTargetTypeId", J.i(a, "questionTargetTypeId"),
                "isFinished", ended, "isLocked", false,
                "questionModes", J.o("mcq", J.o("totalCount", total, "testRecordId", last == null ? 0 : J.i(last, "testId"),
                        "dateTestEnded", ended ? J.date("yyyy-MM-dd'T'HH:mm:ss", J.l(last, "dateEnded")) : null)));
    }

    /** The chapter (superDivisionId) whose questions the syllabus assessment with this id draws on; 0 if none. */
    static int assessmentChapter(Sub sub, int syllabusId) {
        JsonObject lectures = J.obj(sub.content("lectures"));
        for (JsonObject a : J.objects(lectures.get("assessments"))) if (J.i(a, "id") == syllabusId) return J.i(a, "superDivisionId");
        for (JsonObject sd : J.objects(lectures.get("course"))) {
            for (JsonObject a : J.objects(sd.get("assessments"))) if (J.i(a, "id") == syllabusId) return J.i(sd, "superDivisionId");
        }
        return 0;
    }

    /**
     * Gives each unit test (contentTypeId 2) of a uBook syllabus tree its division: the questions of its section
     * (subject), unit (system) and its own id (topic), with their counts by mode.
     */
    private static JsonArray uBook(Sub sub, JsonArray list, List<Integer> path) {
        for (JsonObject s : J.objects(list)) {
            List<Integer> ids = new ArrayList<>(path);
            ids.add(J.i(s, "id"));
            if (J.i(s, "contentTypeId") == 2) {
                List<JsonObject> qs = new ArrayList<>();
                for (JsonObject q : QbankApi.pool(sub)) {
                    if (List.of(J.i(q, "subjectId"), J.i(q, "systemId"), J.i(q, "topicId")).equals(ids)) qs.add(q);
                }
                s.add("questionModes", J.o("mcq", J.o("totalCount", qs.size(), "easyCount", QbankApi.counts(sub, qs))));
            }
            // A lesson's flashcard quiz (contentTypeId 3) counts the cards of its ready deck by their study state.
            for (JsonObject d : StudyApi.cannedDecks(sub)) {
                if (J.i(s, "contentTypeId") != 3 || J.i(d, "deckId") != J.i(s, "contentId")) continue;
                List<JsonObject> cards = J.objects(d.get("cards"));
                int fresh = 0;
                int learning = 0;
                for (JsonObject c : cards) {
                    int status = J.i(c, "studyStatusId", 1);
                    if (status <= 1) fresh++;
                    else if (status == 2 || status == 4) learning++;
                }
                s.add("flashcardStats", J.o("totalCount", cards.size(), "newCount", fresh, "learningCount", learning,
                        "reviewCount", cards.size() - fresh - learning));
            }
            uBook(sub, J.arr(s.get("syllabusList")), ids);
            // A lecture or quiz is finished as marked (syllabusMarkAsComplete); a lesson, chapter or unit when all its parts are.
            if (J.i(s, "contentTypeId") != 2) {
                List<JsonObject> parts = J.objects(s.get("syllabusList"));
                boolean finished = !parts.isEmpty() || J.b(J.obj(sub.part("lectures").get(String.valueOf(J.i(s, "syllabusId")))), "isFinished");
                for (JsonObject part : parts) finished &= J.b(part, "isFinished");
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
        if (level == 4) return new int[]{1, J.b(s, "isFinished") ? 1 : 0};
        int[] n = new int[2];
        for (JsonObject part : J.objects(s.get("syllabusList"))) {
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
                for (JsonObject l : J.objects(sd.get("lectureList"))) {
                    JsonObject c = l.deepCopy();
                    c.addProperty("superDivisionId", J.i(sd, "superDivisionId"));
                    c.addProperty("superDivisionName", J.s(sd, "superDivisionName"));
                    c.addProperty("superDivisionSequenceId", J.i(sd, "superDivisionSequenceId"));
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
        JsonObject p = progress(sub, J.i(seed, "lectureId"));
        JsonObject files = J.obj(p.get("files"));
        JsonArray list = new JsonArray();
        for (JsonObject f : J.objects(seed.get("fileList"))) {
            JsonObject c = f.deepCopy();
            // The lecture's files are downloaded from here (files/**), so they are named at this stand-in's address.
            if (c.has("path")) c.addProperty("path", store.hosted(J.s(c, "path")));
            JsonObject fp = J.obj(files.get(String.valueOf(J.i(f, "id"))));
            if (fp.has("position")) c.addProperty("position", J.d(fp, "position"));
            if (fp.has("highlights")) c.add("highlights", fp.get("highlights"));
            list.add(c);
        }
        if (withFiles) l.add("fileList", list);
        else l.remove("fileList");
        l.addProperty("subscriptionId", sub.id);
        l.addProperty("qBankId", sub.qbankId());
        l.addProperty("userNotes", J.s(p, "userNotes", ""));
        l.addProperty("isFinished", J.b(p, "isFinished"));
        l.addProperty("totalTimeSpentInSeconds", J.l(p, "totalTimeSpentInSeconds"));
        l.add("dateLastViewed", J.get(p, "dateLastViewed"));
        if (p.has("annotations")) l.add("annotations", p.get("annotations"));
        // The slides' images (slidesList, named relative to baseUrl) are fetched from here too (files/**).
        l.addProperty("baseUrl", store.hosted(J.s(l, "baseUrl", J.s(J.obj(sub.content("lectures")), "baseUrl", ""))));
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
            for (JsonObject l : J.objects(sd.get("lectureList"))) {
                JsonObject seed = l.deepCopy();
                seed.addProperty("superDivisionId", J.i(sd, "superDivisionId"));
                seed.addProperty("superDivisionName", J.s(sd, "superDivisionName"));
                seed.addProperty("superDivisionSequenceId", J.i(sd, "superDivisionSequenceId"));
                JsonObject lj = lectureJson(sub, seed, true);
                if (J.has(lj, "dateLastViewed")) {
                    viewed++;
                    if (J.parseDate(J.s(lj, "dateLastViewed"), J.US_DATE_TIME) > J.parseDate(last, J.US_DATE_TIME)) last = J.s(lj, "dateLastViewed");
                }
                allFinished &= J.b(lj, "isFinished");
                lectures.add(lj);
            }
            c.add("lectureList", lectures);
            c.addProperty("isFinished", allFinished && lectures.size() > 0);
            c.add("lectureCounts", J.o("viewedCount", viewed, "totalCount", lectures.size(), "dateLastViewed", last));
            out.add(c);
        }
        return out;
    }

    private JsonObject lecture(Sub sub, int lectureId) {
        for (JsonObject l : allLectures(sub)) if (J.i(l, "lectureId") == lectureId) return l;
        throw new ApiError(409, "not_found", "Lecture not found");
    }

    private void saveProgress(Sub sub, JsonObject b) {
        int lectureId = J.i(b, "lectureId");
        lecture(sub, lectureId);
        JsonObject p = progress(sub, lectureId);
        p.addProperty("dateLastViewed", J.date(J.US_DATE_TIME, System.currentTimeMillis()));
        if (J.has(b, "totalTimeSpentInSeconds")) p.addProperty("totalTimeSpentInSeconds", J.l(b, "totalTimeSpentInSeconds"));
        if (J.has(b, "isFinished")) p.addProperty("isFinished", J.b(b, "isFinished"));
        JsonObject files = J.obj(p.get("files"));
        for (JsonObject f : J.objects(J.get(b, "fileList"))) {
            files.add(String.valueOf(J.i(f, "id")), J.o("position", J.d(f, "position"), "highlights", J.get(f, "highlights")));
            if (J.has(f, "annotations")) p.add("annotations", J.get(f, "annotations"));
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
                    for (JsonObject l : J.objects(sd.getAsJsonObject().get("lectureList"))) {
                        if (J.i(l, "lectureId") == lectureId) return J.a(sd);
                    }
                }
            }
            return new JsonArray();
        });
        s.add("GET", "api/Qbank/getLecture/{}", r -> {
            Sub sub = r.sub();
            JsonObject l = lectureJson(sub, lecture(sub, r.segInt(3)), true);
            progress(sub, r.segInt(3)).addProperty("dateLastViewed", J.date(J.US_DATE_TIME, System.currentTimeMillis()));
            return l;
        });
        s.add("GET", "api/Qbank/getLecturesByDivision/1/{}/{}", r -> lecturesWhere(r.sub(), r.segInt(4), 0));
        s.add("GET", "api/Qbank/getLecturesByDivision/1/{}/{}/{}", r -> lecturesWhere(r.sub(), r.segInt(4), r.segInt(6)));
        s.add("POST", "api/Qbank/getLecturesByDivisions", r -> lecturesWhere(r.sub(), J.i(r.o(), "superDivisionId"), J.i(r.o(), "subDivisionId")));
        s.add("POST", "api/Qbank/saveLecture", r -> {
            Sub sub = r.sub();
            saveProgress(sub, r.o());
            JsonObject task = J.obj(J.get(r.o(), "updateStudyTaskRequest"));
            if (J.b(r.o(), "isFinished") && J.i(task, "subscriptionTaskUniqueId") > 0) {
                StudyApi.taskDone(sub, J.i(task, "subscriptionTaskUniqueId"), 0);
            }
            return null;
        });
        s.add("POST", "api/Qbank/saveLectures", r -> {
            Sub sub = r.sub();
            for (JsonObject b : J.objects(r.body)) saveProgress(sub, b);
            return null;
        });
        s.add("POST", "api/Qbank/saveLectureNotes", r -> {
            Sub sub = r.sub();
            lecture(sub, J.i(r.o(), "lectureId"));
            JsonObject p = progress(sub, J.i(r.o(), "lectureId"));
            p.addProperty("userNotes", J.s(r.o(), "notes", ""));
            p.addProperty("notesUpdated", J.iso(System.currentTimeMillis()));
            return null;
        });
        s.add("GET", "api/Qbank/getLectureNotes/{}/{}", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (JsonObject l : allLectures(sub)) {
                JsonObject p = progress(sub, J.i(l, "lectureId"));
                if (J.s(p, "userNotes", "").isEmpty()) continue;
                out.add(J.o("lectureId", J.i(l, "lectureId"), "userNotes", J.s(p, "userNotes"), "notesId", J.i(l, "lectureId"),
                        "superDivisionId", J.i(l, "superDivisionId"), "superDivisionName", J.s(l, "superDivisionName"),
                        "superDivisionSequenceId", J.i(l, "superDivisionSequenceId"),
                        "subDivisionId", J.i(l, "subDivisionId"), "subDivisionName", J.s(l, "subDivisionName"),
                        "subDivisionSequenceId", J.i(l, "sequenceId"), "fileTitle", J.s(l, "topicName"), "noteFileTitle", J.s(l, "topicName"),
                        "lectureTypeId", 1, "dateUpdated", J.s(p, "notesUpdated")));
            }
            return out;
        });
        s.add("GET", "api/Qbank/getSyllabusList/1/{}", r -> {
            Sub sub = r.sub();
            // A uBook (MCAT) is seeded as its syllabus tree: section, unit, unit test.
            if (sub.content("syllabus").isJsonArray()) return uBook(sub, J.arr(sub.content("syllabus")).deepCopy(), List.of());
            JsonArray out = new JsonArray();
            // AP sciences are seeded with three levels (syllabusLevels 3): unit, topic (the lectures' division), lecture.
            boolean topics = J.i(J.obj(sub.content("lectures")), "syllabusLevels") == 3;
            for (JsonElement sdEl : lectureList(sub, 1)) {
                JsonObject sd = sdEl.getAsJsonObject();
                JsonArray children = new JsonArray();
                int done = 0;
                for (JsonObject l : J.objects(sd.get("lectureList"))) {
                    if (J.b(l, "isFinished") && !topics) done++;
                    // A lecture's node is named by its division, as the app asks for a node's lectures by division ids;
                    // under a topic, which is then named by the division, by the lecture.
                    (topics ? topicLectures(children, l) : children).add(J.o("id", J.i(l, topics ? "lectureId" : "subDivisionId"),
                            "syllabusId", J.i(l, "lectureId"), "contentId", J.i(l, "lectureId"),
                            "contentTypeId", 1, "name", J.s(l, "topicName"), "sequenceId", J.i(l, "sequenceId"),
                            "isFinished", J.b(l, "isFinished"), "isLocked", false, "dateLastViewed", J.get(l, "dateLastViewed"),
                            "isVideoAvailable", true, "fileList", J.get(l, "fileList")));
                }
                // A topic (the lesson there) is finished when all its lectures are.
                if (topics) for (JsonObject t : J.objects(children)) {
                    boolean finished = true;
                    for (JsonObject l : J.objects(t.get("syllabusList"))) finished &= J.b(l, "isFinished");
                    t.addProperty("isFinished", finished);
                    if (finished) done++;
                }
                // The chapter's assessments (Themis), with the user's latest test of each as its MCQ mode.
                for (JsonObject a : J.objects(sd.get("assessments"))) children.add(assessment(sub, a, J.i(sd, "superDivisionId")));
                out.add(J.o("id", J.i(sd, "superDivisionId"), "syllabusId", J.i(sd, "superDivisionId"), "contentId", 0,
                        "contentTypeId", 0, "name", J.s(sd, "superDivisionName"), "sequenceId", J.i(sd, "superDivisionSequenceId"),
                        "isFinished", J.b(sd, "isFinished"), "isLocked", false, "syllabusList", children,
                        "totalLessonsCount", children.size(), "completedLessonsCount", done));
            }
            // Course-level assessments (AP unit tests), each drawn from the chapter it names.
            for (JsonObject a : J.objects(J.obj(sub.content("lectures")).get("assessments"))) {
                out.add(assessment(sub, a, J.i(a, "superDivisionId")));
            }
            return out;
        });
        s.add("POST", "api/Qbank/syllabusMarkAsComplete", r -> {
            Sub sub = r.sub();
            for (Integer id : J.ints(J.get(r.o(), "syllabusIds"))) progress(sub, id).addProperty("isFinished", J.b(r.o(), "isFinished"));
            return null;
        });
        s.add("GET", "api/qbank/ResetLectureSubscription/{}", r -> QbankApi.reset(r.sub(), "syllabus", "lectures"));
        s.add("GET", "api/qbank/UndoLectureSubscription/{}", r -> QbankApi.undo(r.sub(), "syllabus", "lectures"));
    }

    /** The lectures of the topic node (the lecture's division) among a unit's topics; the node is added when new. */
    private static JsonArray topicLectures(JsonArray topics, JsonObject l) {
        for (JsonObject t : J.objects(topics)) if (J.i(t, "id") == J.i(l, "subDivisionId")) return t.getAsJsonArray("syllabusList");
        JsonArray lectures = new JsonArray();
        topics.add(J.o("id", J.i(l, "subDivisionId"), "syllabusId", J.i(l, "subDivisionId"), "contentId", 0, "contentTypeId", 0,
                "name", J.s(l, "subDivisionName"), "sequenceId", topics.size() + 1, "isLocked", false, "syllabusList", lectures));
        return lectures;
    }

    private JsonArray lecturesWhere(Sub sub, int superDivisionId, int subDivisionId) {
        JsonArray out = new JsonArray();
        for (JsonObject l : allLectures(sub)) {
            if (superDivisionId != 0 && J.i(l, "superDivisionId") != superDivisionId) continue;
            if (subDivisionId != 0 && J.i(l, "subDivisionId") != subDivisionId) continue;
            out.add(lectureJson(sub, l, true));
        }
        return out;
    }

    private JsonArray media(Sub sub, List<Integer> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject m : J.objects(sub.content("media"))) {
            if (!ids.contains(J.i(m, "id"))) continue;
            // The media files are fetched from here (files/**), so their folder is named at this stand-in's address.
            JsonObject c = m.deepCopy();
            if (c.has("baseUrl")) c.addProperty("baseUrl", store.hosted(J.s(c, "baseUrl")));
            out.add(c);
        }
        return out;
    }

    // ------------------------------------------------------------------ medical library

    private static JsonObject library(Sub sub) {
        return J.obj(sub.content("library"));
    }

    private static List<JsonObject> articles(Sub sub) {
        return J.objects(library(sub).get("articles"));
    }

    private static JsonObject article(Sub sub, int articleId) {
        for (JsonObject a : articles(sub)) if (J.i(a, "articleId") == articleId) return a;
        throw new ApiError(409, "not_found", "Article not found");
    }

    /** The user's highlights, annotations and bookmark on an article (UserArticleInfo). */
    private JsonObject userInfo(Sub sub, int articleId) {
        JsonObject part = sub.part("articles");
        String key = String.valueOf(articleId);
        if (!part.has(key)) {
            part.add(key, J.o("id", "ua" + store.newId(), "articleId", articleId,
                    "articlesLibraryId", J.s(sub.meta, "articlesLibraryId", "al-" + sub.id), "isBookmarked", false,
                    "highlights", "", "annotations", new JsonArray(), "dateCreated", J.iso(System.currentTimeMillis())));
        }
        return part.getAsJsonObject(key);
    }

    private JsonArray contents(Sub sub, List<JsonObject> nodes, int level) {
        JsonArray out = new JsonArray();
        for (JsonObject n : nodes) {
            JsonObject c = J.o("cmsId", J.i(n, "cmsId"), "name", J.s(n, "name"), "sequenceId", J.i(n, "sequenceId"),
                    "articleId", J.i(n, "articleId"), "articleObjectId", J.s(n, "articleObjectId", "art-" + J.i(n, "articleId")),
                    "level", level, "isLocked", false, "articleContents", contents(sub, J.objects(n.get("children")), level + 1));
            if (J.i(n, "articleId") > 0 && sub.part("articles").has(String.valueOf(J.i(n, "articleId")))) {
                c.add("userArticleInfo", userInfo(sub, J.i(n, "articleId")));
            }
            out.add(c);
        }
        return out;
    }

    private JsonObject details(Sub sub, JsonObject a) {
        JsonObject out = J.o("articleId", J.i(a, "articleId"), "articleTitle", J.s(a, "title"), "articleText", J.s(a, "text"),
                "isActive", true, "articleObjectId", "art-" + J.i(a, "articleId"),
                "articleCategories", J.arr(a.get("categories")), "articleKeywords", J.arr(a.get("keywords")),
                "articleHeaders", J.arr(a.get("headers")), "articleMedia", J.arr(a.get("media")),
                "articleDefinitions", J.arr(a.get("definitions")), "relatedArticles", J.arr(a.get("related")),
                "userArticleInfo", userInfo(sub, J.i(a, "articleId")));
        return out;
    }

    private void registerLibrary(StubServer s) {
        s.add("POST", "api/Articles/GetArticles", r -> {
            Sub sub = r.sub();
            JsonObject lib = library(sub);
            JsonObject history = sub.part("libraryHistory");
            JsonArray recent = new JsonArray();
            JsonObject current = null;
            for (JsonObject h : J.objects(history.get("articles"))) recent.add(h);
            if (recent.size() > 0) {
                JsonObject last = recent.get(0).getAsJsonObject();
                JsonObject a = details(sub, article(sub, J.i(last, "articleId")));
                a.remove("articleObjectId");
                current = a;
            }
            return J.o("libraryId", J.i(lib, "libraryId", 1), "libraryName", J.s(lib, "libraryName", "Medical Library"), "cmsId", J.i(lib, "cmsId"),
                    "articleContents", contents(sub, J.objects(lib.get("contents")), 1),
                    "searchTermHistoryInfo", J.arr(history.get("terms")), "searchArticleHistoryInfo", recent,
                    "currentArticleInfo", current,
                    "metaDataLastAccessedInfo", recent.size() == 0 ? null : J.o("articleId", J.i(recent.get(0).getAsJsonObject(), "articleId"),
                            "cmsId", 0, "dateLastAccessed", J.s(recent.get(0).getAsJsonObject(), "dateLastAccessed")));
        });
        s.add("POST", "api/Articles/GetArticleDetails", r -> {
            Sub sub = r.sub();
            JsonObject a = article(sub, J.i(r.o(), "articleId"));
            JsonObject history = sub.part("libraryHistory");
            JsonArray list = new JsonArray();
            list.add(J.o("articleId", J.i(a, "articleId"), "articleTitle", J.s(a, "title"), "name", J.s(a, "title"),
                    "dateLastAccessed", J.iso(System.currentTimeMillis())));
            for (JsonObject h : J.objects(history.get("articles"))) if (J.i(h, "articleId") != J.i(a, "articleId") && list.size() < 10) list.add(h);
            history.add("articles", list);
            userInfo(sub, J.i(a, "articleId")).addProperty("dateLastAccessed", J.iso(System.currentTimeMillis()));
            return details(sub, a);
        });
        for (String p : new String[]{"api/Articles/SaveHighlights", "api/Articles/SaveAnnotations"}) {
            s.add("POST", p, r -> {
                Sub sub = r.sub();
                JsonObject b = r.o();
                JsonObject ui = userInfo(sub, J.i(b, "articleId"));
                if (J.has(b, "highlights")) ui.add("highlights", J.get(b, "highlights"));
                if (J.has(b, "annotations")) ui.add("annotations", J.get(b, "annotations"));
                if (J.has(b, "isBookmarked")) ui.addProperty("isBookmarked", J.b(b, "isBookmarked"));
                return ui;
            });
        }
        s.add("POST", "api/Articles/SaveBookmark", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (JsonObject bm : J.objects(J.get(r.o(), "articleBookmarks"))) {
                JsonObject ui = userInfo(sub, J.i(bm, "articleId"));
                ui.addProperty("isBookmarked", J.b(bm, "isBookmarked"));
                ui.add("dateBookmarked", J.b(bm, "isBookmarked") ? J.el(J.iso(System.currentTimeMillis())) : null);
                out.add(ui);
            }
            return out;
        });
        s.add("POST", "api/Articles/search", r -> {
            Sub sub = r.sub();
            String term = J.s(r.o(), "searchTerm", "").trim();
            String t = term.toLowerCase(Locale.ROOT);
            boolean bookmarksOnly = J.b(r.o(), "searchInBookmarks");
            JsonArray hits = new JsonArray();
            for (JsonObject a : articles(sub)) {
                if (bookmarksOnly && !J.b(userInfo(sub, J.i(a, "articleId")), "isBookmarked")) continue;
                String text = J.s(a, "text", "").replaceAll("<[^>]*>", " ");
                String hay = (J.s(a, "title", "") + " " + text + " " + a.get("keywords")).toLowerCase(Locale.ROOT);
                if (!t.isEmpty() && !hay.contains(t)) continue;
                int at = Math.max(0, text.toLowerCase(Locale.ROOT).indexOf(t));
                hits.add(J.o("articleId", J.i(a, "articleId"), "title", J.s(a, "title"),
                        "content", text.substring(at, Math.min(text.length(), at + 160)).trim(), "matchTerm", term, "isLocked", false));
            }
            if (!term.isEmpty()) {
                JsonObject history = sub.part("libraryHistory");
                JsonArray terms = new JsonArray();
                terms.add(J.o("searchText", term, "dateSearched", J.iso(System.currentTimeMillis())));
                for (JsonObject h : J.objects(history.get("terms"))) if (!term.equals(J.s(h, "searchText")) && terms.size() < 10) terms.add(h);
                history.add("terms", terms);
            }
            return J.o("searchData", hits, "totalArticlesCount", hits.size(), "itemsPerPage", Math.max(10, hits.size()),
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
            for (JsonObject t : J.objects(sub.content("messageThreads"))) {
                JsonObject c = t.deepCopy();
                c.addProperty("messageCenterId", "mc-" + sub.id);
                c.addProperty("dateCreated", J.date(MESSAGE_DATE, now - 86_400_000L));
                c.addProperty("dateUpdated", J.date(MESSAGE_DATE, now - 86_400_000L));
                for (JsonObject m : J.objects(c.get("messages"))) {
                    m.addProperty("messageCenterId", "mc-" + sub.id);
                    m.addProperty("threadId", J.s(c, "id"));
                    m.addProperty("dateCreated", J.date(MESSAGE_DATE, now - 86_400_000L));
                    m.addProperty("dateUpdated", J.date(MESSAGE_DATE, now - 86_400_000L));
                }
                part.add(J.s(c, "id"), c);
            }
        }
        return part;
    }

    private JsonObject department(Sub sub, String id) {
        for (JsonObject d : J.objects(store.common.get("departments"))) if (J.s(d, "id").equals(id)) return d;
        return null;
    }

    private void registerMessages(StubServer s) {
        s.add("GET", "api/MessageCenter/getDepartments/{}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : J.objects(store.common.get("departments"))) {
                JsonObject c = d.deepCopy();
                c.addProperty("qbankId", r.segInt(3));
                out.add(c);
            }
            return out;
        });
        s.add("GET", "api/qbank/getAttributes/{}", r -> {
            Sub sub = r.sub();
            JsonObject qb = J.obj(sub.content("qbank"));
            JsonArray subjects = new JsonArray();
            for (JsonObject d : J.objects(qb.get("subjects"))) subjects.add(J.o("attributeId", J.i(d, "id"), "attributeTypeId", 1, "attributeName", J.s(d, "name")));
            JsonArray systems = new JsonArray();
            for (JsonObject d : J.objects(qb.get("systems"))) systems.add(J.o("attributeId", J.i(d, "id"), "attributeTypeId", 2, "attributeName", J.s(d, "name")));
            return J.o("subjects", subjects, "systems", systems, "topics", new JsonArray());
        });
        s.add("GET", "api/MessageCenter/GetUserMessages/{}", r -> {
            Sub sub = r.sub();
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : threads(sub).entrySet()) out.add(e.getValue());
            return out;
        });
        s.add("PUT", "api/MessageCenter/MarkUnmarkMessagesAsRead", r -> {
            boolean read = J.i(r.o(), "actionType") == 0;
            List<String> ids = strings(J.get(r.o(), "ids"));
            for (Map.Entry<String, JsonElement> e : threads(r.sub()).entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                for (JsonObject m : J.objects(t.get("messages"))) {
                    if (ids.contains(J.s(m, "id")) || ids.contains(J.s(t, "id"))) m.addProperty("isRead", read);
                }
            }
            return null;
        });
        s.add("PUT", "api/MessageCenter/ArchiveMessages", r -> {
            boolean archive = J.i(r.o(), "actionType") == 0;
            List<String> ids = strings(J.get(r.o(), "ids"));
            for (Map.Entry<String, JsonElement> e : threads(r.sub()).entrySet()) {
                JsonObject t = e.getValue().getAsJsonObject();
                boolean hit = ids.contains(J.s(t, "id"));
                for (JsonObject m : J.objects(t.get("messages"))) hit |= ids.contains(J.s(m, "id"));
                if (!hit) continue;
                t.addProperty("isArchived", archive);
                for (JsonObject m : J.objects(t.get("messages"))) m.addProperty("isArchived", archive);
            }
            return null;
        });
        s.add("POST", "api/MessageCenter/ComposeMessage", r -> {
            Sub sub = r.sub();
            JsonObject b = r.o();
            String now = J.date(MESSAGE_DATE, System.currentTimeMillis());
            JsonObject thread;
            if (J.b(b, "isReply")) {
                thread = J.obj(threads(sub).get(J.s(b, "threadId", "")));
                if (thread.size() == 0) throw new ApiError(409, "not_found", "Message thread not found");
            } else {
                String tid = "th" + store.newId();
                thread = J.o("id", tid, "messageCenterId", J.s(b, "messageCenterId", "mc-" + sub.id), "dateCreated", now,
                        "createdBy", sub.userId, "qbankId", sub.qbankId(), "departmentId", J.s(b, "departmentId"),
                        "student", J.get(b, "student"), "author", J.s(b, "senderName"), "isArchived", false, "messages", new JsonArray());
                threads(sub).add(tid, thread);
            }
            JsonObject dept = department(sub, J.s(thread, "departmentId", ""));
            JsonObject m = J.o("id", "m" + store.newId(), "messageCenterId", J.s(thread, "messageCenterId"), "threadId", J.s(thread, "id"),
                    "replyId", J.s(b, "replyId"), "dateCreated", now, "dateUpdated", now, "sentBy", J.i(b, "createdBy", sub.userId),
                    "senderName", J.s(b, "senderName"), "subject", J.s(b, "subject"), "message", J.s(b, "message"),
                    "isRead", true, "isArchived", false, "messageStatus", 1, "department", dept, "isAnnouncement", false);
            thread.getAsJsonArray("messages").add(m);
            thread.addProperty("dateUpdated", now);
            return m;
        });
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : J.arr(e)) out.add(x.getAsString());
        return out;
    }

    // ------------------------------------------------------------------ webinars

    private JsonArray webinars(Req r) {
        JsonObject rsvps = J.obj(store.userState(r.userId()).get("rsvp"));
        JsonArray out = new JsonArray();
        long now = System.currentTimeMillis();
        for (JsonObject e : J.objects(store.common.get("webinars"))) {
            JsonObject c = e.deepCopy();
            // An event runs for an hour from its start, seeded relative to now (days, and minutes for one running now).
            long start = now + J.i(e, "startInDays") * 86_400_000L + J.i(e, "startInMinutes") * 60_000L;
            c.remove("startInDays");
            c.remove("startInMinutes");
            c.addProperty("startDate", J.est("MM/dd/yyyy HH:mm:ss", start));
            c.addProperty("endDate", J.est("MM/dd/yyyy HH:mm:ss", start + 3_600_000L));
            for (JsonObject sess : J.objects(c.get("sessionList"))) {
                sess.addProperty("eventId", J.i(e, "id"));
                sess.addProperty("startDate", J.s(c, "startDate"));
                sess.addProperty("endDate", J.s(c, "endDate"));
                // A session (its recording) stays available until its expiry, days after the start.
                if (sess.has("expiresInDays")) {
                    sess.addProperty("expiryDate", J.est("MM/dd/yyyy HH:mm:ss", start + J.i(sess, "expiresInDays") * 86_400_000L));
                    sess.remove("expiresInDays");
                }
                sess.addProperty("rsvp", J.b(rsvps, String.valueOf(J.i(sess, "id"))));
            }
            out.add(c);
        }
        return out;
    }

    private Object rsvp(Req r) {
        JsonObject b = r.o();
        JsonObject us = store.userState(r.userId());
        JsonObject rsvps = J.obj(us.get("rsvp"));
        List<Integer> sessions = new ArrayList<>(J.ints(J.get(b, "sessionIds")));
        if (J.has(b, "sessionId")) sessions.add(J.i(b, "sessionId"));
        int eventId = J.i(b, "eventId", J.has(b, "sessionList") ? J.i(b, "id") : 0);
        for (JsonObject e : J.objects(store.common.get("webinars"))) {
            if (J.i(e, "id") != eventId) continue;
            for (JsonObject sess : J.objects(e.get("sessionList"))) sessions.add(J.i(sess, "id"));
        }
        if (sessions.isEmpty() && J.has(b, "id")) sessions.add(J.i(b, "id"));
        boolean on = !J.has(b, "rsvp") || J.b(b, "rsvp");
        JsonArray out = new JsonArray();
        for (Integer id : sessions) {
            rsvps.addProperty(String.valueOf(id), on);
            out.add(J.o("sessionId", id, "rsvp", on, "joinUrl", "https://webinars.example/join/" + id));
        }
        us.add("rsvp", rsvps);
        return out;
    }
}
