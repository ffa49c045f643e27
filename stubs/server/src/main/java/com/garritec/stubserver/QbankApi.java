/*
 * Stand-in for the app's server, for tests and tries (not part of the app): the question bank.
 * Divisions with live counts, tests built from the chosen divisions, modes, difficulties and
 * count out of the course's question pool, answers and marks saved per question and per test,
 * scoring on the stand-in's side, previous tests, results and analysis, performance reports,
 * search, question notes, and the reset (with undo) of the test data.
 */
package com.garritec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.garritec.stubserver.StubServer.ApiError;
import com.garritec.stubserver.StubServer.Req;
import com.garritec.stubserver.Store.Sub;

/** Question bank endpoints. */
final class QbankApi {
    static final String RECORD_DATE = "MMM dd, yyyy hh:mm a";
    private static final String[] DIFFICULTY = {"easy", "medium", "high"};
    private static final String[] MODE_NAMES = {"All", "Unused", "Incorrect", "Marked", "Custom", "Omitted", "Correct"};
    private static final String[] TEST_MODE_NAMES = {"Timed", "Untimed", "Tutor", "Review", "Timed Tutor"};
    /** The app's QbankEnums.TestMode names by test mode id (TestRecordKotlin.testModeEnum). */
    private static final String[] TEST_MODE_ENUMS = {"TIMED", "UNTIMED", "TUTOR", "REVIEW", "TIMEDTUTOR"};
    private final Store store;

    QbankApi(Store store) {
        this.store = store;
    }

    void register(StubServer s) {
        for (String p : new String[]{"api/Qbank/Divisions", "api/Qbank/Divisions/{}/2", "api/Qbank/USMLEDivisions/{}",
                "api/Qbank/USMLEDivisions/{}/{}"}) {
            s.add("GET", p, r -> divisions(r.sub()));
        }
        for (String p : new String[]{"api/Qbank/DivisionNames", "api/Qbank/USMLEDivisionNames/{}/{}", "api/Qbank/USMLEDivisionNames/{}/{}/{}"}) {
            s.add("GET", p, r -> divisionNames(r.sub()));
        }
        s.add("GET", "api/Qbank/GetLinkedFlashcardDivisions", r -> {
            Sub sub = r.sub();
            JsonObject names = divisionNames(sub);
            names.add("subscriptionIds", Json.a(sub.id));
            return Json.a(names);
        });
        s.add("POST", "api/Qbank/GenerateNewTest", r -> generate(r.sub(), r.o()));
        s.add("GET", "api/Qbank/GetTest/{}", r -> testJson(r.sub(), test(r.sub(), r.segInt(3))));
        s.add("GET", "api/Qbank/GetTest/{}/{}/{}/{}", r -> testJson(r.sub(), test(r.sub(), r.segInt(3))));
        s.add("POST", "api/Qbank/savetest", this::saveTest);
        s.add("POST", "api/Qbank/saveQuestion", this::saveQuestion);
        s.add("POST", "api/Qbank/updateTestMode", r -> {
            JsonObject t = test(r.sub(), Json.i(r.o(), "testRecordId"));
            t.addProperty("testModeId", Json.i(r.o(), "testModeId"));
            return Json.o("timeInSeconds", Json.i(t, "timeInSeconds"));
        });
        s.add("GET", "api/Qbank/GetTimeRemainingInSeconds/{}", r -> {
            JsonObject t = test(r.sub(), r.segInt(3));
            return Json.o("timeRemaining", Json.i(t, "timeInSeconds"), "timeInSeconds", Json.i(t, "timeInSeconds"));
        });
        s.add("POST", "api/Qbank/GetTestByQuestionIndexes", r -> byQuestionIndexes(r.sub(), Json.ints(Json.get(r.o(), "QuestionIndexes"))));
        s.add("GET", "api/Qbank/GetStatistics/{}", r -> statistics(r.sub(), r.segInt(3)));
        s.add("POST", "api/Qbank/saveReviewDate", r -> {
            qstate(r.sub(), Json.i(r.o(), "questionIndex")).addProperty("reviewDate", System.currentTimeMillis());
            return null;
        });
        s.add("POST", "api/Qbank/saveReviewTimes", r -> {
            JsonObject q = qstate(r.sub(), Json.i(r.o(), "questionIndex"));
            q.addProperty("totalTimeSpentReview", Json.i(r.o(), "totalTimeSpentReview"));
            q.addProperty("dailyTimeSpentReview", Json.i(r.o(), "dailyTimeSpentReview"));
            return null;
        });
        s.add("POST", "api/qbank/saveAnnotations", r -> {
            JsonObject q = qstate(r.sub(), Json.i(r.o(), "questionIndex", Json.i(r.o(), "questionId")));
            q.add("annotations", r.body);
            return null;
        });
        s.add("GET", "api/Qbank/GetTestRecords/{}/{}", r -> records(r.sub(), r.segInt(4)));
        s.add("GET", "api/Qbank/GetPracticeSessions/{}", r -> new JsonArray());
        s.add("POST", "api/Qbank/UpdateTestName", r -> {
            test(r.sub(), Json.i(r.o(), "testRecordId")).addProperty("testName", Json.s(r.o(), "testName"));
            return null;
        });
        s.add("GET", "api/Qbank/GetTestRecordDetails/{}", r -> recordDetails(r.sub(), test(r.sub(), r.segInt(3))));
        s.add("GET", "api/Qbank/GetPerformance/{}", r -> {
            Sub sub = r.sub();
            JsonObject t = test(sub, r.segInt(3));
            return performance(sub, testQuestionStatuses(sub, t), Json.a(t));
        });
        for (String p : new String[]{"api/Qbank/GetOverallPerformance/{}/{}", "api/Qbank/GetOverallPerformance/{}/{}/{}",
                "api/Qbank/GetUSMLEOverallPerformance/{}/{}", "api/Qbank/GetUSMLEOverallPerformance/{}/{}/{}",
                "api/Qbank/GetCumulativePerformance/{}/{}", "api/Qbank/GetCumulativePerformance/{}/{}/{}",
                "api/Qbank/GetUSMLECumulativePerformance/{}/{}", "api/Qbank/GetUSMLECumulativePerformance/{}/{}/{}"}) {
            s.add("GET", p, r -> {
                Sub sub = r.sub();
                return Json.a(performance(sub, overallStatuses(sub), tests(sub)));
            });
        }
        s.add("GET", "api/Qbank/GetExamPerformance/{}", r -> {
            Sub sub = r.sub();
            JsonObject t = test(sub, r.segInt(3));
            return Json.a(performance(sub, testQuestionStatuses(sub, t), Json.a(t)));
        });
        s.add("GET", "api/Qbank/RecalculateCATPerformance/{}", r -> Json.o("catPerformance", new JsonObject()));
        s.add("GET", "api/Qbank/getSmartpathStats", r -> smartPath(r.sub()));
        s.add("POST", "api/Qbank/GetQuestionAttributesByIndexOrText", r -> search(r.sub(), Json.s(r.o(), "keyword", "")));
        s.add("GET", "api/Qbank/getNotes", r -> notes(r.sub()));
        s.add("POST", "api/Qbank/UpdateNotes", r -> {
            Sub sub = r.sub();
            JsonObject q = qstate(sub, Json.i(r.o(), "questionId"));
            q.addProperty("notes", Json.s(r.o(), "userNotes", ""));
            q.addProperty("notesTestId", Json.i(r.o(), "testRecordId"));
            if (!q.has("notesId")) q.addProperty("notesId", store.newId());
            return null;
        });
        s.add("POST", "api/Qbank/DeleteNotes", r -> {
            JsonObject q = qstate(r.sub(), Json.i(r.o(), "questionId"));
            q.remove("notes");
            q.remove("notesId");
            return null;
        });
        s.add("GET", "api/Qbank/checkIfResetDone", r -> {
            Sub sub = r.sub();
            JsonObject tb = Json.obj(Json.obj(sub.course.get("features")).get("testBank"));
            return resetsDone(sub, "testBank") >= Math.max(1, Json.i(tb, "maxResets", 1));
        });
        s.add("GET", "api/Qbank/resetSubscription/{}/{}", r -> reset(r.sub(), "testBank", "q", "tests"));
        s.add("GET", "api/Qbank/undoTestDataSubscription/true/{}", r -> undo(r.sub(), "testBank", "q", "tests"));
        // Exam simulations: this seed has no exam-simulation course; answered empty, or refused.
        for (String p : new String[]{"api/Qbank/GenerateExam", "api/Qbank/GetExam/{}", "api/Qbank/GetExamDetails/{}"}) {
            s.add("GET", p, r -> {
                r.sub();
                throw new ApiError(409, "no_exam", "This course has no exam simulation.");
            });
        }
        s.add("GET", "api/Qbank/GetExams", r -> new JsonArray());
        s.add("GET", "api/Qbank/getExamStructure", r -> new JsonArray());
        // Score reports of an assessment form: scored from the ended blocks (tests generated with that formId).
        s.add("GET", "api/Qbank/getSimPerformance/{}/{}", r -> simPerformance(r.sub(), r.segInt(4), false));
        s.add("GET", "api/Qbank/getSimExamScore/{}/{}/{}", r -> simPerformance(r.sub(), r.segInt(5), false));
        s.add("GET", "api/Qbank/RecalculateSimScore/{}/{}/{}", r -> simPerformance(r.sub(), r.segInt(5), false));
        s.add("GET", "api/Qbank/getSimEPCPerformance/{}/{}", r -> simPerformance(r.sub(), r.segInt(4), true));
    }

    // ------------------------------------------------------------------ pool and states

    /** The course's questions; a free-trial subscription gets only the first freeTrialQuestions of them. */
    static List<JsonObject> pool(Sub sub) {
        JsonObject qb = Json.obj(sub.content("qbank"));
        List<JsonObject> all = Json.objects(qb.get("questions"));
        boolean trial = Json.i(sub.meta, "qbankTypeId") == 0;
        return trial ? all.subList(0, Math.min(all.size(), Json.i(qb, "freeTrialQuestions", 6))) : all;
    }

    static JsonObject question(Sub sub, int index) {
        for (JsonObject q : pool(sub)) if (Json.i(q, "id") == index) return q;
        throw new ApiError(409, "not_found", "No question " + index);
    }

    private static String name(Sub sub, String list, int id) {
        for (JsonObject d : Json.objects(Json.obj(sub.content("qbank")).get(list))) if (Json.i(d, "id") == id) return Json.s(d, "name");
        return "";
    }

    /** What the user did with a question: used, status (correct/incorrect/omitted), marked, notes, ... */
    static JsonObject qstate(Sub sub, int index) {
        JsonObject q = sub.part("q");
        String key = String.valueOf(index);
        if (!q.has(key)) q.add(key, new JsonObject());
        return q.getAsJsonObject(key);
    }

    private static boolean inMode(JsonObject st, int mode) {
        String status = Json.s(st, "status", "");
        switch (mode) {
            case 0: return true;
            case 1: return !Json.b(st, "used");
            case 2: return status.equals("incorrect");
            case 3: return Json.b(st, "marked");
            case 5: return status.equals("omitted");
            case 6: return status.equals("correct");
            default: return false;
        }
    }

    JsonObject test(Sub sub, int testId) {
        JsonObject t = Json.obj(sub.part("tests").get(String.valueOf(testId)));
        if (t.size() == 0) throw new ApiError(409, "not_found", "Test not found");
        return t;
    }

    static JsonArray tests(Sub sub) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : sub.part("tests").entrySet()) out.add(e.getValue());
        return out;
    }

    // ------------------------------------------------------------------ divisions

    /** Counts of a set of questions by mode, overall and per difficulty (easy, medium, high). */
    static JsonObject counts(Sub sub, List<JsonObject> questions) {
        int[] total = new int[9];
        int[][] byLevel = new int[3][9];
        for (JsonObject q : questions) {
            JsonObject st = qstate(sub, Json.i(q, "id"));
            int[] c = {1, inMode(st, 1) ? 1 : 0, inMode(st, 6) ? 1 : 0, inMode(st, 2) ? 1 : 0, inMode(st, 5) ? 1 : 0,
                    inMode(st, 3) ? 1 : 0, inMode(st, 3) && inMode(st, 6) ? 1 : 0, inMode(st, 3) && inMode(st, 2) ? 1 : 0,
                    inMode(st, 3) && inMode(st, 5) ? 1 : 0};
            int level = Math.max(1, Math.min(3, Json.i(q, "difficulty", 2))) - 1;
            for (int i = 0; i < 9; i++) {
                total[i] += c[i];
                byLevel[level][i] += c[i];
            }
        }
        JsonObject levels = new JsonObject();
        for (int l = 0; l < 3; l++) {
            int[] c = byLevel[l];
            levels.add(DIFFICULTY[l], Json.o("all", c[0], "unused", c[1], "correct", c[2], "inCorrect", c[3], "omitted", c[4],
                    "marked", c[5], "markedCorrect", c[6], "markedIncorrect", c[7], "markedOmitted", c[8]));
        }
        return Json.o("questionCount", total[0], "unusedCount", total[1], "correctCount", total[2], "incorrectCount", total[3],
                "omittedCount", total[4], "markCount", total[5], "markedCorrectCount", total[6], "markedIncorrectCount", total[7],
                "markedOmittedCount", total[8], "questions", levels);
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    /** DivisionsList: subjects and (subject, system) pairs with live counts. */
    JsonObject divisions(Sub sub) {
        JsonObject qb = Json.obj(sub.content("qbank"));
        List<JsonObject> pool = pool(sub);
        JsonArray subjects = new JsonArray();
        JsonArray systems = new JsonArray();
        for (JsonObject subject : Json.objects(qb.get("subjects"))) {
            int sid = Json.i(subject, "id");
            List<JsonObject> inSubject = new ArrayList<>();
            for (JsonObject q : pool) if (Json.i(q, "subjectId") == sid) inSubject.add(q);
            JsonObject d = Json.o("id", sid, "name", Json.s(subject, "name"), "sectionId", 0, "superDivisionId", 0, "qBankId", sub.qbankId());
            merge(d, counts(sub, inSubject));
            subjects.add(d);
            for (JsonObject system : Json.objects(qb.get("systems"))) {
                int yid = Json.i(system, "id");
                List<JsonObject> pair = new ArrayList<>();
                for (JsonObject q : inSubject) if (Json.i(q, "systemId") == yid) pair.add(q);
                if (pair.isEmpty()) continue;
                JsonObject sd = Json.o("id", yid, "name", Json.s(system, "name"), "sectionId", 0, "superDivisionId", sid,
                        "superDivisionName", Json.s(subject, "name"), "qBankId", sub.qbankId());
                merge(sd, counts(sub, pair));
                systems.add(sd);
            }
        }
        JsonObject all = counts(sub, pool);
        return Json.o("allQuestions", Json.i(all, "questionCount"), "unusedCount", Json.i(all, "unusedCount"),
                "correctCount", Json.i(all, "correctCount"), "incorrectCount", Json.i(all, "incorrectCount"),
                "omittedCount", Json.i(all, "omittedCount"), "markCount", Json.i(all, "markCount"),
                "firstLevelName", Json.s(qb, "firstLevelName", "Subjects"), "secondLevelName", Json.s(qb, "secondLevelName", "Systems"),
                "maxQuestionsAllowed", Json.i(qb, "maxQuestionsPerTest", 40), "maxAbstractsAllowed", 0,
                "superDivisionList", subjects, "divisionList", systems, "sectionList", new JsonArray());
    }

    JsonObject divisionNames(Sub sub) {
        JsonObject qb = Json.obj(sub.content("qbank"));
        JsonArray supers = new JsonArray();
        for (JsonObject d : Json.objects(qb.get("subjects"))) supers.add(Json.o("id", Json.i(d, "id"), "name", Json.s(d, "name")));
        JsonArray subsList = new JsonArray();
        for (JsonObject d : Json.objects(qb.get("systems"))) subsList.add(Json.o("id", Json.i(d, "id"), "name", Json.s(d, "name")));
        return Json.o("sectionList", new JsonArray(), "superDivisionList", supers, "subDivisionList", subsList,
                "qbankId", sub.qbankId(), "qbankName", Json.s(sub.course, "name"));
    }

    // ------------------------------------------------------------------ tests

    /** Builds a test from the chosen divisions, modes, difficulties and count. */
    Object generate(Sub sub, JsonObject b) {
        List<Integer> modes = Json.ints(Json.get(b, "questionModes"));
        if (modes.isEmpty()) modes.add(0);
        List<Integer> subjects = Json.ints(Json.get(b, "superDivisioIds"));
        // A syllabus assessment draws on its own chapter's questions.
        int chapter = ContentApi.assessmentChapter(sub, Json.i(b, "syllabusId"));
        if (chapter != 0 && subjects.isEmpty()) subjects.add(chapter);
        List<Integer> systems = Json.ints(Json.get(b, "divisionIds"));
        Set<Integer> topics = new LinkedHashSet<>();
        for (JsonElement t : Json.arr(Json.get(b, "topics"))) {
            if (t.isJsonObject()) topics.addAll(Json.ints(Json.get(t.getAsJsonObject(), "topicIds")));
            else topics.addAll(Json.ints(t));
        }
        List<Integer> levels = Json.ints(Json.get(b, "difficultyLevelId"));
        List<Integer> chosen = Json.ints(Json.get(b, "questionIds"));
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject q : pool(sub)) {
            JsonObject st = qstate(sub, Json.i(q, "id"));
            if (!chosen.isEmpty()) {
                if (chosen.contains(Json.i(q, "id"))) matched.add(q);
                continue;
            }
            if (!subjects.isEmpty() && !Json.b(b, "isAllSubjectsSelected") && !subjects.contains(Json.i(q, "subjectId"))) continue;
            if (!systems.isEmpty() && !Json.b(b, "isAllSystemsSelected") && !systems.contains(Json.i(q, "systemId"))) continue;
            if (!topics.isEmpty() && !topics.contains(Json.i(q, "topicId"))) continue;
            if (!levels.isEmpty() && !levels.contains(Json.i(q, "difficulty", 2))) continue;
            if (modes.stream().noneMatch(m -> inMode(st, m))) continue;
            matched.add(q);
        }
        // A set is taken whole: a question that points back at another (subParentQuestionId) follows it, and
        // stays out without it.
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject q : matched) if (Json.i(q, "subParentQuestionId") != 0) subs.add(q);
        matched.removeAll(subs);
        int max = Json.i(b, "maxQuestionCount", matched.size() + subs.size());
        if (matched.isEmpty() || max <= 0) {
            return Json.o("testId", 0, "possibleQuestionCounts", new JsonArray(), "questionList", new JsonArray());
        }
        int testId = store.newId();
        Collections.shuffle(matched, new Random(testId));
        for (JsonObject q : subs) {
            for (int i = 0; i < matched.size(); i++) {
                if (Json.i(matched.get(i), "id") == Json.i(q, "subParentQuestionId")) {
                    matched.add(i + 1, q);
                    break;
                }
            }
        }
        List<JsonObject> picked = matched.subList(0, Math.min(max, matched.size()));
        int testMode = Json.i(b, "testMode", 2);
        JsonArray questions = new JsonArray();
        int seq = 1;
        for (JsonObject q : picked) {
            int index = Json.i(q, "id");
            questions.add(Json.o("questionIndex", index, "sequenceId", seq++, "userAnswer", "", "marked", Json.b(qstate(sub, index), "marked"),
                    "timeSpent", 0, "submitted", false, "highlights", "", "status", null));
            JsonObject st = qstate(sub, index);
            st.addProperty("used", true);
            st.addProperty("lastTestId", testId);
        }
        int count = sub.part("tests").size() + 1;
        long now = System.currentTimeMillis();
        JsonObject t = Json.o("testId", testId, "testName", Json.s(b, "testName", "") == null || Json.s(b, "testName", "").isEmpty()
                        ? "Test " + count : Json.s(b, "testName"),
                "testModeId", testMode, "questionModes", join(modes), "questionModeId", modes.size() == 1 ? modes.get(0) : 4,
                "testSource", Json.i(b, "testSource"), "dateCreated", now, "isStarted", false, "isEnded", false,
                "timeInSeconds", (testMode == 0 || testMode == 4) ? 90 * picked.size() : 0,
                "lastQuestionVisited", 0, "subscriptionTaskUniqueId", Json.i(b, "subscriptionTaskUniqueId"), "formId", Json.i(b, "formId", Json.i(sub.course, "formId")),
                "syllabusId", Json.i(b, "syllabusId"),
                "subjects", Json.arr(subjects), "systems", Json.arr(systems), "questions", questions);
        sub.part("tests").add(String.valueOf(testId), t);
        StudyApi.taskStarted(sub, Json.obj(Json.get(b, "updateStudyTaskRequest")), testId);
        return testJson(sub, t);
    }

    private static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (Integer id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    /** The GeneratedTest bean of a stored test. */
    JsonObject testJson(Sub sub, JsonObject t) {
        JsonArray list = new JsonArray();
        for (JsonObject tq : Json.objects(t.get("questions"))) list.add(questionJson(sub, tq, Json.i(t, "testId")));
        return Json.o("testId", Json.i(t, "testId"), "formId", Json.i(sub.course, "formId"), "qbankId", sub.qbankId(), "userId", sub.userId,
                "testName", Json.s(t, "testName"), "testModeId", Json.i(t, "testModeId"), "questionModeId", Json.i(t, "questionModeId"),
                "testSource", Json.i(t, "testSource"), "isStarted", Json.b(t, "isStarted"), "isEnded", Json.b(t, "isEnded"),
                "timeInSeconds", Json.i(t, "timeInSeconds"), "lastQuestionVisited", Json.i(t, "lastQuestionVisited"),
                "questionCount", list.size(), "sectionId", 0, "isSim", 0, "allottedTimeTypeId", 1, "testTypeId", 0,
                "parentTestId", 0, "containsMediaQuestion", false, "flashcardCounts", 0,
                "incorrectToCorrect", Json.i(t, "incorrectToCorrect"), "correctToIncorrect", Json.i(t, "correctToIncorrect"),
                "incorrectToIncorrect", Json.i(t, "incorrectToIncorrect"), "questionList", list, "abstractList", passages(sub, list));
    }

    /** The seed passages (abstracts, with their preview tabs) that the test's questions read. */
    private static JsonArray passages(Sub sub, JsonArray questions) {
        JsonArray out = new JsonArray();
        for (JsonObject a : Json.objects(Json.obj(sub.content("qbank")).get("abstracts"))) {
            for (JsonObject q : Json.objects(questions)) {
                if (Json.i(q, "abstractId") == Json.i(a, "id")) {
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** A Question bean: the seed question with this test's answer and status and the user's mark and notes. */
    JsonObject questionJson(Sub sub, JsonObject tq, int testId) {
        int index = Json.i(tq, "questionIndex");
        JsonObject q = question(sub, index);
        JsonObject st = qstate(sub, index);
        JsonArray choices = new JsonArray();
        JsonArray texts = Json.arr(q.get("choices"));
        JsonArray percents = Json.arr(q.get("percents"));
        for (int i = 0; i < texts.size(); i++) {
            choices.add(Json.o("choiceNumber", i + 1, "choice", texts.get(i).getAsString(),
                    "correctTaken", i < percents.size() ? percents.get(i).getAsInt() : 0));
        }
        String status = Json.s(tq, "status", "");
        int answer = Json.i(q, "answer");
        return Json.o("sequenceId", Json.i(tq, "sequenceId"), "questionId", index,
                "subjectId", Json.i(q, "subjectId"), "subject", name(sub, "subjects", Json.i(q, "subjectId")),
                "systemId", Json.i(q, "systemId"), "system", name(sub, "systems", Json.i(q, "systemId")),
                "topicId", Json.i(q, "topicId"), "topic", name(sub, "topics", Json.i(q, "topicId")),
                "sectionId", Json.i(q, "sectionId"), "questionTypeId", 1, "formatTypeId", 1, "difficultyLevelId", Json.i(q, "difficulty", 2),
                "questionText", Json.s(q, "text"), "explanationText", Json.s(q, "explanation"), "answerChoiceList", choices,
                "correctAnswer", String.valueOf(answer), "userAnswer", Json.s(tq, "userAnswer", ""),
                "isMarked", Json.b(st, "marked"), "isCorrect", status.equals("correct"), "isIncorrect", status.equals("incorrect"),
                "isOmitted", status.equals("omitted"), "isSubmitted", Json.b(tq, "submitted"), "timeSpent", Json.i(tq, "timeSpent"),
                "notes", Json.s(st, "notes", ""), "highlights", Json.s(tq, "highlights", ""),
                "correctPercentile", percents.size() >= answer && answer > 0 ? percents.get(answer - 1).getAsInt() : 0,
                "otherAvgTimeSpent", Json.i(q, "avgTime", 60), "peopleTaken", 1000, "maxAnswerSelection", 1,
                "isActive", true, "activeStatusId", 1, "questionSetSequenceId", 0, "questionToAnswerBeforeThis", Json.i(q, "previousQuestion"),
                "subParentQuestionId", Json.i(q, "subParentQuestionId"),
                "abstractId", Json.i(q, "abstractId"), "lectureId", Json.i(q, "lectureId"), "exhibits", exhibits(sub, q), "lastUpdatedDate", Json.iso(Json.l(q, "updated")),
                "totalTimeSpentReview", Json.i(st, "totalTimeSpentReview"), "dailyTimeSpentReview", Json.i(st, "dailyTimeSpentReview"));
    }

    /** The seed media that the seed question names in exhibitIds (the question's exhibits). */
    private static JsonArray exhibits(Sub sub, JsonObject q) {
        JsonArray out = new JsonArray();
        List<Integer> ids = Json.ints(q.get("exhibitIds"));
        for (JsonObject m : Json.objects(sub.content("media"))) {
            if (ids.contains(Json.i(m, "id"))) out.add(m);
        }
        return out;
    }

    private static String decode(String html) {
        if (html == null) return "";
        return html.replace("&#39;", "'").replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim();
    }

    /** The stand-in scores an answer itself: no answer is omitted, the key is correct, else incorrect. */
    String score(Sub sub, int index, String userAnswer) {
        String a = decode(userAnswer);
        if (a.isEmpty() || a.equals("0")) return "omitted";
        return a.equals(String.valueOf(Json.i(question(sub, index), "answer"))) ? "correct" : "incorrect";
    }

    private JsonObject testQuestion(JsonObject t, JsonObject sent) {
        int index = Json.i(sent, "questionIndex", Json.i(sent, "questionId"));
        int seq = Json.i(sent, "sequenceId");
        for (JsonObject tq : Json.objects(t.get("questions"))) {
            if (Json.i(tq, "questionIndex") == index || (index == 0 && Json.i(tq, "sequenceId") == seq)) return tq;
        }
        return null;
    }

    /** Takes one question's answer, mark, notes, time and highlights as the app sends them. */
    private void takeQuestion(Sub sub, JsonObject t, JsonObject sent, boolean ended) {
        JsonObject tq = testQuestion(t, sent);
        if (tq == null) return;
        int index = Json.i(tq, "questionIndex");
        JsonObject st = qstate(sub, index);
        if (Json.has(sent, "userAnswer")) tq.addProperty("userAnswer", decode(Json.s(sent, "userAnswer")));
        if (Json.has(sent, "highlights")) tq.addProperty("highlights", Json.s(sent, "highlights"));
        if (Json.has(sent, "timeSpent")) tq.addProperty("timeSpent", Json.i(sent, "timeSpent"));
        if (Json.has(sent, "isMarked")) st.addProperty("marked", Json.b(sent, "isMarked"));
        if (Json.has(sent, "notes")) {
            String notes = decode(Json.s(sent, "notes"));
            if (notes.isEmpty()) {
                st.remove("notes");
            } else {
                st.addProperty("notes", notes);
                st.addProperty("notesTestId", Json.i(t, "testId"));
                if (!st.has("notesId")) st.addProperty("notesId", store.newId());
            }
        }
        boolean submitted = Json.b(sent, "isSubmitted") || ended;
        if (submitted) {
            String status = score(sub, index, Json.s(tq, "userAnswer", ""));
            tq.addProperty("submitted", true);
            tq.addProperty("status", status);
            st.addProperty("status", status);
            st.addProperty("lastTestId", Json.i(t, "testId"));
        }
    }

    private Object saveQuestion(Req r) {
        Sub sub = r.sub();
        JsonObject b = r.o();
        JsonObject t = test(sub, Json.i(b, "testRecordId"));
        t.addProperty("isStarted", true);
        if (Json.has(b, "totalTimeSpent")) t.addProperty("timeInSeconds", Json.i(b, "totalTimeSpent"));
        takeQuestion(sub, t, Json.obj(Json.get(b, "question")), Json.b(t, "isEnded"));
        return "OK";
    }

    private Object saveTest(Req r) {
        Sub sub = r.sub();
        JsonObject b = r.o();
        JsonObject t = test(sub, Json.i(b, "testId"));
        boolean ended = Json.b(b, "isEnded");
        t.addProperty("isStarted", true);
        t.addProperty("timeInSeconds", Json.i(b, "timeInSeconds"));
        t.addProperty("lastQuestionVisited", Json.i(b, "lastQuestionVisited"));
        for (String k : new String[]{"correctToIncorrect", "incorrectToCorrect", "incorrectToIncorrect"}) t.addProperty(k, Json.i(b, k));
        for (JsonObject sent : Json.objects(Json.get(b, "testDetails"))) takeQuestion(sub, t, sent, ended);
        if (ended) {
            for (JsonObject tq : Json.objects(t.get("questions"))) {
                if (!Json.b(tq, "submitted")) takeQuestion(sub, t, Json.o("questionIndex", Json.i(tq, "questionIndex")), true);
            }
            t.addProperty("isEnded", true);
            t.addProperty("dateEnded", System.currentTimeMillis());
        }
        JsonObject task = Json.obj(Json.get(b, "updateStudyTaskRequest"));
        if (ended && Json.i(task, "subscriptionTaskUniqueId") > 0) {
            StudyApi.taskDone(sub, Json.i(task, "subscriptionTaskUniqueId"), Json.i(task, "timeSpentInSeconds"));
        }
        return null;
    }

    private Object byQuestionIndexes(Sub sub, List<Integer> indexes) {
        JsonArray list = new JsonArray();
        int seq = 1;
        for (Integer index : indexes) {
            JsonObject st = qstate(sub, index);
            JsonObject tq = null;
            JsonObject last = Json.obj(sub.part("tests").get(String.valueOf(Json.i(st, "lastTestId"))));
            for (JsonObject x : Json.objects(last.get("questions"))) if (Json.i(x, "questionIndex") == index) tq = x.deepCopy();
            if (tq == null) tq = Json.o("questionIndex", index, "status", Json.s(st, "status"));
            tq.addProperty("sequenceId", seq++);
            list.add(questionJson(sub, tq, 0));
        }
        return Json.o("testId", 0, "qbankId", sub.qbankId(), "formId", Json.i(sub.course, "formId"), "userId", sub.userId,
                "testModeId", 3, "isStarted", true, "isEnded", true, "questionCount", list.size(), "questionList", list);
    }

    private JsonArray statistics(Sub sub, int index) {
        JsonObject q = question(sub, index);
        JsonArray out = new JsonArray();
        JsonArray percents = Json.arr(q.get("percents"));
        for (int i = 0; i < percents.size(); i++) {
            out.add(Json.o("userAnswer", String.valueOf(i + 1), "percentage", String.valueOf(percents.get(i).getAsInt())));
        }
        return out;
    }

    // ------------------------------------------------------------------ results and performance

    private int[] tally(JsonObject t) {
        int correct = 0, incorrect = 0, omitted = 0, time = 0;
        for (JsonObject tq : Json.objects(t.get("questions"))) {
            String st = Json.s(tq, "status", "");
            if (st.equals("correct")) correct++;
            else if (st.equals("incorrect")) incorrect++;
            else if (st.equals("omitted")) omitted++;
            time += Json.i(tq, "timeSpent");
        }
        return new int[]{correct, incorrect, omitted, time};
    }

    private String divisionNamesOf(Sub sub, JsonObject t, String list, String key) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject tq : Json.objects(t.get("questions"))) {
            names.add(name(sub, list, Json.i(question(sub, Json.i(tq, "questionIndex")), key)));
        }
        return String.join(", ", names);
    }

    /** The tests of one form (0: the qbank's own tests; else an assessment's or a sim course's blocks), newest first, numbered. */
    JsonArray records(Sub sub, int formId) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = Json.objects(tests(sub));
        all.removeIf(t -> Json.i(t, "formId") != formId);
        Collections.reverse(all);
        for (JsonObject t : all) {
            int[] c = tally(t);
            int n = Json.arr(t.get("questions")).size();
            int mode = Json.i(t, "testModeId");
            out.add(Json.o("id", Json.i(t, "testId"), "testSLNo", all.size() - out.size(), "testName", Json.s(t, "testName"),
                    "dateCreated", Json.date(RECORD_DATE, Json.l(t, "dateCreated")),
                    "dateStarted", Json.date(RECORD_DATE, Json.l(t, "dateCreated")),
                    "isEnded", Json.b(t, "isEnded"), "isStarted", Json.b(t, "isStarted"), "started", Json.b(t, "isStarted") ? 1 : 0,
                    "totalQuestions", n, "totalQuestionCorrect", c[0], "score", n == 0 ? 0 : Math.round(100f * c[0] / n),
                    "weightScored", c[0], "totalWeight", n,
                    "testModeId", mode, "testMode", mode >= 0 && mode < TEST_MODE_NAMES.length ? TEST_MODE_NAMES[mode] : "",
                    "testModeEnum", mode >= 0 && mode < TEST_MODE_ENUMS.length ? TEST_MODE_ENUMS[mode] : null,
                    "questionModes", Json.s(t, "questionModes"), "questionModeString", modeNames(Json.s(t, "questionModes")),
                    "superDivisionName", divisionNamesOf(sub, t, "subjects", "subjectId"),
                    "subDivisionName", divisionNamesOf(sub, t, "systems", "systemId"),
                    "sectionId", 0, "testSource", Json.i(t, "testSource"), "canResume", !Json.b(t, "isEnded"),
                    "timeInMs", Json.l(t, "timeInSeconds") * 1000, "percentile", n == 0 ? 0 : Math.round(100f * c[0] / n),
                    "corrtoincorr", Json.i(t, "correctToIncorrect"), "incorrtocorr", Json.i(t, "incorrectToCorrect"),
                    "incorrtoincorr", Json.i(t, "incorrectToIncorrect"), "totalTest", all.size()));
        }
        return out;
    }

    private static String modeNames(String ids) {
        List<String> names = new ArrayList<>();
        for (Integer id : Json.ints(Json.el(ids))) if (id >= 0 && id < MODE_NAMES.length) names.add(MODE_NAMES[id]);
        return String.join(", ", names);
    }

    private JsonObject recordDetails(Sub sub, JsonObject t) {
        int[] c = tally(t);
        JsonArray qs = new JsonArray();
        int others = 0;
        int othersTime = 0;
        for (JsonObject tq : Json.objects(t.get("questions"))) {
            JsonObject qj = questionJson(sub, tq, Json.i(t, "testId"));
            others += Json.i(qj, "correctPercentile");
            othersTime += Json.i(qj, "otherAvgTimeSpent");
            qs.add(qj);
        }
        int n = Math.max(1, qs.size());
        return Json.o("testRecordId", Json.i(t, "testId"), "testName", Json.s(t, "testName"), "qbankId", sub.qbankId(),
                "score", Math.round(100f * c[0] / n), "totalQuestions", qs.size(), "totalQuestionsCorrect", c[0],
                "averageScore", others / n, "averageTimeSpentInSeconds", c[3] / n, "otherAverageTimeSpentInSeconds", othersTime / n,
                "sectionId", 0, "testTypeId", 0, "blockId", 0, "testModeId", Json.i(t, "testModeId"),
                "questionModes", Json.s(t, "questionModes"), "testSource", Json.i(t, "testSource"),
                "usedQuestionCount", qs.size(), "userPercentileRank", rank(Math.round(100f * c[0] / n)),
                "testQuestionInfoList", qs);
    }

    /**
     * The score report of one assessment form over its ended blocks: EPC score (percent correct), the
     * 3-digit assessment score (200-800) and, per subject and system, the user's EPC score beside the
     * others' (from the questions' answer percentages); 409 when no block of the form has ended.
     */
    private JsonObject simPerformance(Sub sub, int formId, boolean epc) {
        Map<Integer, int[]> subjects = new LinkedHashMap<>();
        Map<Integer, int[]> systems = new LinkedHashMap<>();
        int[] all = new int[3];
        for (JsonObject t : Json.objects(tests(sub))) {
            if (!Json.b(t, "isEnded") || Json.i(t, "formId") != formId) continue;
            for (JsonObject tq : Json.objects(t.get("questions"))) {
                JsonObject q = question(sub, Json.i(tq, "questionIndex"));
                int[] counts = {"correct".equals(Json.s(tq, "status")) ? 1 : 0, 1, Json.ints(q.get("percents")).isEmpty() ? 50
                        : Json.ints(q.get("percents")).get(Math.max(0, Json.i(q, "answer") - 1))};
                for (int[] c : new int[][]{all, subjects.computeIfAbsent(Json.i(q, "subjectId"), k -> new int[3]),
                        systems.computeIfAbsent(Json.i(q, "systemId"), k -> new int[3])}) {
                    for (int i = 0; i < 3; i++) c[i] += counts[i];
                }
            }
        }
        if (all[1] == 0) throw new ApiError(409, "no_records", "No test records were found for this assessment.");
        int score = 100 * all[0] / all[1];
        JsonObject out = Json.o("assessmentScore", 200 + 6 * score, "usmleScore", 200 + 6 * score, "epcScore", score, "userId", sub.userId);
        for (int level = 0; level < 2; level++) {
            Map<Integer, int[]> divs = level == 0 ? subjects : systems;
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, int[]> e : divs.entrySet()) {
                int[] c = e.getValue();
                int mine = 100 * c[0] / c[1];
                int others = c[2] / c[1];
                String name = name(sub, level == 0 ? "subjects" : "systems", e.getKey());
                list.add(epc ? Json.o("divisionId", e.getKey(), "divisionName", name, "epcScore", mine,
                                "othersEpcScore", Json.o("low", Math.max(0, others - 10), "median", others, "high", Math.min(100, others + 10)))
                        : Json.o("divId", e.getKey(), "name", name, "scores", Json.a(200 + 6 * Math.max(0, mine - 10), 200 + 6 * Math.min(100, mine + 10))));
            }
            out.add(epc ? (level == 0 ? "superDivisions" : "subDivisions") : (level == 0 ? "superDivList" : "divList"), list);
        }
        return out;
    }

    /** Latest status of each question in a test: index to status. */
    private Map<Integer, String> testQuestionStatuses(Sub sub, JsonObject t) {
        Map<Integer, String> out = new LinkedHashMap<>();
        for (JsonObject tq : Json.objects(t.get("questions"))) out.put(Json.i(tq, "questionIndex"), Json.s(tq, "status", ""));
        return out;
    }

    /** Latest status of each used question over all tests. */
    private Map<Integer, String> overallStatuses(Sub sub) {
        Map<Integer, String> out = new LinkedHashMap<>();
        for (JsonObject q : pool(sub)) {
            JsonObject st = qstate(sub, Json.i(q, "id"));
            if (Json.b(st, "used")) out.put(Json.i(q, "id"), Json.s(st, "status", ""));
        }
        return out;
    }

    private static JsonObject rank(int percent) {
        int r = Math.max(1, Math.min(99, percent));
        String suffix = (r % 100 >= 11 && r % 100 <= 13) ? "th" : r % 10 == 1 ? "st" : r % 10 == 2 ? "nd" : r % 10 == 3 ? "rd" : "th";
        return Json.o("score", percent, "rank", r, "rankTrailingLetters", suffix);
    }

    private JsonObject perfDiv(int id, String name, int[] c, int poolCount) {
        int used = c[0] + c[1] + c[2] + c[3];
        int answered = Math.max(1, c[0] + c[1] + c[2]);
        JsonObject rank = rank(100 * c[0] / answered);
        return Json.o("id", id, "name", name, "correctCount", c[0], "incorrectCount", c[1], "omittedCount", c[2],
                "distinctCorrectCount", c[0], "distinctIncorrectCount", c[1], "distinctOmittedCount", c[2],
                "correctPercent", 100 * c[0] / answered, "incorrectPercent", 100 * c[1] / answered, "omittedPercent", 100 * c[2] / answered,
                "questionCount", poolCount, "usedQuestionCount", used, "weightScored", c[0], "totalWeight", used,
                "percentileRank", used == 0 ? 0 : Json.i(rank, "rank"), "percentileRankTrailingLetters", used == 0 ? null : Json.s(rank, "rankTrailingLetters"));
    }

    /** CumPerformanceResult over the given question statuses (one test, or all used questions). */
    private JsonObject performance(Sub sub, Map<Integer, String> statuses, JsonArray testList) {
        JsonObject qb = Json.obj(sub.content("qbank"));
        Map<String, int[]> bySubject = new LinkedHashMap<>();
        Map<String, int[]> bySystem = new LinkedHashMap<>();
        Map<String, Integer> poolBySubject = new LinkedHashMap<>();
        Map<String, Integer> poolBySystem = new LinkedHashMap<>();
        Map<String, int[]> bySubjectSystem = new LinkedHashMap<>();
        Map<String, Integer> poolBySubjectSystem = new LinkedHashMap<>();
        int[] total = new int[4];
        int othersSum = 0;
        int othersTime = 0;
        List<JsonObject> pool = pool(sub);
        for (JsonObject q : pool) {
            String sk = String.valueOf(Json.i(q, "subjectId"));
            String yk = String.valueOf(Json.i(q, "systemId"));
            poolBySubject.merge(sk, 1, Integer::sum);
            poolBySystem.merge(yk, 1, Integer::sum);
            String pair = sk + "/" + yk;
            poolBySubjectSystem.merge(pair, 1, Integer::sum);
            othersSum += Json.arr(q.get("percents")).size() >= Json.i(q, "answer") && Json.i(q, "answer") > 0
                    ? Json.arr(q.get("percents")).get(Json.i(q, "answer") - 1).getAsInt() : 0;
            othersTime += Json.i(q, "avgTime");
            if (!statuses.containsKey(Json.i(q, "id"))) continue;
            String st = statuses.get(Json.i(q, "id"));
            int slot = st.equals("correct") ? 0 : st.equals("incorrect") ? 1 : st.equals("omitted") ? 2 : 3;
            total[slot]++;
            bySubject.computeIfAbsent(sk, k -> new int[4])[slot]++;
            bySystem.computeIfAbsent(yk, k -> new int[4])[slot]++;
            bySubjectSystem.computeIfAbsent(pair, k -> new int[4])[slot]++;
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject d : Json.objects(qb.get("subjects"))) {
            String k = String.valueOf(Json.i(d, "id"));
            if (bySubject.containsKey(k) || testList.size() != 1) {
                JsonObject div = perfDiv(Json.i(d, "id"), Json.s(d, "name"), bySubject.getOrDefault(k, new int[4]), poolBySubject.getOrDefault(k, 0));
                JsonArray itsSystems = new JsonArray();
                for (JsonObject y : Json.objects(qb.get("systems"))) {
                    String ky = k + "/" + Json.i(y, "id");
                    if (bySubjectSystem.containsKey(ky) || (testList.size() != 1 && poolBySubjectSystem.containsKey(ky))) {
                        itsSystems.add(perfDiv(Json.i(y, "id"), Json.s(y, "name"), bySubjectSystem.getOrDefault(ky, new int[4]), poolBySubjectSystem.getOrDefault(ky, 0)));
                    }
                }
                div.add("systems", itsSystems);
                subjects.add(div);
            }
        }
        JsonArray systems = new JsonArray();
        for (JsonObject d : Json.objects(qb.get("systems"))) {
            String k = String.valueOf(Json.i(d, "id"));
            if (bySystem.containsKey(k) || testList.size() != 1) {
                systems.add(perfDiv(Json.i(d, "id"), Json.s(d, "name"), bySystem.getOrDefault(k, new int[4]), poolBySystem.getOrDefault(k, 0)));
            }
        }
        int answered = Math.max(1, total[0] + total[1] + total[2]);
        int completed = 0;
        int time = 0;
        int timed = 0;
        for (JsonObject t : Json.objects(testList)) {
            if (Json.b(t, "isEnded")) completed++;
            for (JsonObject tq : Json.objects(t.get("questions"))) {
                if (Json.i(tq, "timeSpent") > 0) {
                    time += Json.i(tq, "timeSpent");
                    timed++;
                }
            }
        }
        int used = statuses.size();
        int userTime = timed == 0 ? 0 : time / timed;
        int correctPercent = 100 * total[0] / answered;
        return Json.o("qBankId", sub.qbankId(), "sectionId", 0, "isSim", 0, "testRecordId", testList.size() == 1 ? Json.i(testList.get(0).getAsJsonObject(), "testId") : 0,
                "correctCount", total[0], "incorrectCount", total[1], "omittedCount", total[2],
                "correctPercent", correctPercent, "incorrectPercent", 100 * total[1] / answered, "omittedPercent", 100 * total[2] / answered,
                "totalTestsCreated", testList.size(), "totalTestsCompleted", completed, "totalTestsSuspended", testList.size() - completed,
                "averageTimeSpent", userTime, "avgTimeSpentInSeconds",
                Json.a(Json.o("user", userTime, "others", pool.isEmpty() ? 0 : othersTime / pool.size(), "isPrimary", true)),
                "averagePercentage", pool.isEmpty() ? 0 : othersSum / pool.size(),
                "usedQuestionCount", used, "unUsedQuestionCount", pool.size() - used, "totalQuestionCount", pool.size(),
                "weightScored", total[0], "totalWeight", used, "weightScoredPercent", used == 0 ? 0 : 100 * total[0] / used,
                "userPercentileRank", answered > 0 && used > 0 ? rank(correctPercent) : null,
                "averagePercentileRank", rank(50),
                "subjects", subjects, "systems", systems);
    }

    /** Overall performance of the subscription (a one-element list, as the performance endpoints answer). */
    JsonArray overallPerformance(Sub sub) {
        return Json.a(performance(sub, overallStatuses(sub), tests(sub)));
    }

    private JsonArray smartPath(Sub sub) {
        JsonArray out = new JsonArray();
        Map<Integer, String> statuses = overallStatuses(sub);
        for (JsonObject d : Json.objects(Json.obj(sub.content("qbank")).get("subjects"))) {
            int total = 0, attempted = 0, correct = 0;
            for (JsonObject q : pool(sub)) {
                if (Json.i(q, "subjectId") != Json.i(d, "id")) continue;
                total++;
                String st = statuses.get(Json.i(q, "id"));
                if (st != null && !st.isEmpty()) attempted++;
                if ("correct".equals(st)) correct++;
            }
            int score = attempted == 0 ? 0 : 100 * correct / attempted;
            out.add(Json.o("id", Json.i(d, "id"), "name", Json.s(d, "name"), "fullChapterName", Json.s(d, "name"),
                    "targetScore", 75.0, "userScore", (double) score, "targetScoreInt", 75, "userScoreInt", score,
                    "targetQuestions", total, "questionsAttempted", attempted, "totalQuestions", total,
                    "statusTypeId", attempted == 0 ? 1 : score >= 75 ? 3 : 2, "status", attempted == 0 ? "Not Started" : score >= 75 ? "On Track" : "Needs Work",
                    "recommendation", attempted == 0 ? "Start practising this chapter." : score >= 75 ? "Keep it up." : "Review the explanations."));
        }
        return out;
    }

    // ------------------------------------------------------------------ search and notes

    private JsonObject search(Sub sub, String keyword) {
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (JsonObject q : pool(sub)) {
            int index = Json.i(q, "id");
            JsonObject st = qstate(sub, index);
            if (!Json.b(st, "used")) continue;
            boolean hit = k.isEmpty() || String.valueOf(index).equals(k)
                    || (Json.s(q, "text", "") + " " + Json.s(q, "explanation", "") + " " + name(sub, "topics", Json.i(q, "topicId")))
                    .toLowerCase(Locale.ROOT).contains(k);
            if (!hit) continue;
            String text = Json.s(q, "text", "").replaceAll("<[^>]*>", "");
            list.add(Json.o("questionId", index, "subjectId", Json.i(q, "subjectId"), "subject", name(sub, "subjects", Json.i(q, "subjectId")),
                    "systemId", Json.i(q, "systemId"), "system", name(sub, "systems", Json.i(q, "systemId")),
                    "topicId", Json.i(q, "topicId"), "topic", name(sub, "topics", Json.i(q, "topicId")),
                    "questionText", text, "mobileExcerpt", text.length() > 120 ? text.substring(0, 120) + "..." : text,
                    "isCorrect", "correct".equals(Json.s(st, "status")), "isIncorrect", "incorrect".equals(Json.s(st, "status")),
                    "isOmitted", "omitted".equals(Json.s(st, "status")), "isMarked", Json.b(st, "marked"),
                    "correctPercentile", 0, "formatTypeId", 1, "questionTypeId", 1));
        }
        return Json.o("questionList", list);
    }

    private JsonArray notes(Sub sub) {
        JsonArray out = new JsonArray();
        for (JsonObject q : pool(sub)) {
            JsonObject st = qstate(sub, Json.i(q, "id"));
            if (!Json.has(st, "notes")) continue;
            out.add(Json.o("questionIndex", Json.i(q, "id"), "userNotes", Json.s(st, "notes"), "notesId", Json.i(st, "notesId"),
                    "testRecordId", Json.i(st, "notesTestId"),
                    "superDivisionId", Json.i(q, "subjectId"), "superDivisionName", name(sub, "subjects", Json.i(q, "subjectId")),
                    "subDivisionId", Json.i(q, "systemId"), "subDivisionName", name(sub, "systems", Json.i(q, "systemId"))));
        }
        return out;
    }

    // ------------------------------------------------------------------ resets (shared by the other areas)

    static int resetsDone(Sub sub, String feature) {
        return Json.i(sub.part("resets"), feature);
    }

    /** Clears the named parts of the saved state, keeping a snapshot for the undo call. */
    static Object reset(Sub sub, String feature, String... parts) {
        JsonObject snap = new JsonObject();
        for (String p : parts) {
            snap.add(p, sub.part(p).deepCopy());
            sub.st.add(p, new JsonObject());
        }
        sub.undo.add(feature, snap);
        sub.part("resets").addProperty(feature, resetsDone(sub, feature) + 1);
        return null;
    }

    static Object undo(Sub sub, String feature, String... parts) {
        JsonObject snap = Json.obj(sub.undo.remove(feature));
        if (snap.size() == 0) return null;
        for (String p : parts) if (snap.has(p)) sub.st.add(p, snap.get(p));
        sub.part("resets").addProperty(feature, Math.max(0, resetsDone(sub, feature) - 1));
        return null;
    }
}
