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
            names.add("subscriptionIds", J.a(sub.id));
            return J.a(names);
        });
        s.add("POST", "api/Qbank/GenerateNewTest", r -> generate(r.sub(), r.o()));
        s.add("GET", "api/Qbank/GetTest/{}", r -> testJson(r.sub(), test(r.sub(), r.segInt(3))));
        s.add("GET", "api/Qbank/GetTest/{}/{}/{}/{}", r -> testJson(r.sub(), test(r.sub(), r.segInt(3))));
        s.add("POST", "api/Qbank/savetest", this::saveTest);
        s.add("POST", "api/Qbank/saveQuestion", this::saveQuestion);
        s.add("POST", "api/Qbank/updateTestMode", r -> {
            JsonObject t = test(r.sub(), J.i(r.o(), "testRecordId"));
            t.addProperty("testModeId", J.i(r.o(), "testModeId"));
            return J.o("timeInSeconds", J.i(t, "timeInSeconds"));
        });
        s.add("GET", "api/Qbank/GetTimeRemainingInSeconds/{}", r -> {
            JsonObject t = test(r.sub(), r.segInt(3));
            return J.o("timeRemaining", J.i(t, "timeInSeconds"), "timeInSeconds", J.i(t, "timeInSeconds"));
        });
        s.add("POST", "api/Qbank/GetTestByQuestionIndexes", r -> byQuestionIndexes(r.sub(), J.ints(J.get(r.o(), "QuestionIndexes"))));
        s.add("GET", "api/Qbank/GetStatistics/{}", r -> statistics(r.sub(), r.segInt(3)));
        s.add("POST", "api/Qbank/saveReviewDate", r -> {
            qstate(r.sub(), J.i(r.o(), "questionIndex")).addProperty("reviewDate", System.currentTimeMillis());
            return null;
        });
        s.add("POST", "api/Qbank/saveReviewTimes", r -> {
            JsonObject q = qstate(r.sub(), J.i(r.o(), "questionIndex"));
            q.addProperty("totalTimeSpentReview", J.i(r.o(), "totalTimeSpentReview"));
            q.addProperty("dailyTimeSpentReview", J.i(r.o(), "dailyTimeSpentReview"));
            return null;
        });
        s.add("POST", "api/qbank/saveAnnotations", r -> {
            JsonObject q = qstate(r.sub(), J.i(r.o(), "questionIndex", J.i(r.o(), "questionId")));
            q.add("annotations", r.body);
            return null;
        });
        s.add("GET", "api/Qbank/GetTestRecords/{}/{}", r -> records(r.sub(), r.segInt(4)));
        s.add("GET", "api/Qbank/GetPracticeSessions/{}", r -> new JsonArray());
        s.add("POST", "api/Qbank/UpdateTestName", r -> {
            test(r.sub(), J.i(r.o(), "testRecordId")).addProperty("testName", J.s(r.o(), "testName"));
            return null;
        });
        s.add("GET", "api/Qbank/GetTestRecordDetails/{}", r -> recordDetails(r.sub(), test(r.sub(), r.segInt(3))));
        s.add("GET", "api/Qbank/GetPerformance/{}", r -> {
            Sub sub = r.sub();
            JsonObject t = test(sub, r.segInt(3));
            return performance(sub, testQuestionStatuses(sub, t), J.a(t));
        });
        for (String p : new String[]{"api/Qbank/GetOverallPerformance/{}/{}", "api/Qbank/GetOverallPerformance/{}/{}/{}",
                "api/Qbank/GetUSMLEOverallPerformance/{}/{}", "api/Qbank/GetUSMLEOverallPerformance/{}/{}/{}",
                "api/Qbank/GetCumulativePerformance/{}/{}", "api/Qbank/GetCumulativePerformance/{}/{}/{}",
                "api/Qbank/GetUSMLECumulativePerformance/{}/{}", "api/Qbank/GetUSMLECumulativePerformance/{}/{}/{}"}) {
            s.add("GET", p, r -> {
                Sub sub = r.sub();
                return J.a(performance(sub, overallStatuses(sub), tests(sub)));
            });
        }
        s.add("GET", "api/Qbank/GetExamPerformance/{}", r -> {
            Sub sub = r.sub();
            JsonObject t = test(sub, r.segInt(3));
            return J.a(performance(sub, testQuestionStatuses(sub, t), J.a(t)));
        });
        s.add("GET", "api/Qbank/RecalculateCATPerformance/{}", r -> J.o("catPerformance", new JsonObject()));
        s.add("GET", "api/Qbank/getSmartpathStats", r -> smartPath(r.sub()));
        s.add("POST", "api/Qbank/GetQuestionAttributesByIndexOrText", r -> search(r.sub(), J.s(r.o(), "keyword", "")));
        s.add("GET", "api/Qbank/getNotes", r -> notes(r.sub()));
        s.add("POST", "api/Qbank/UpdateNotes", r -> {
            Sub sub = r.sub();
            JsonObject q = qstate(sub, J.i(r.o(), "questionId"));
            q.addProperty("notes", J.s(r.o(), "userNotes", ""));
            q.addProperty("notesTestId", J.i(r.o(), "testRecordId"));
            if (!q.has("notesId")) q.addProperty("notesId", store.newId());
            return null;
        });
        s.add("POST", "api/Qbank/DeleteNotes", r -> {
            JsonObject q = qstate(r.sub(), J.i(r.o(), "questionId"));
            q.remove("notes");
            q.remove("notesId");
            return null;
        });
        s.add("GET", "api/Qbank/checkIfResetDone", r -> {
            Sub sub = r.sub();
            JsonObject tb = J.obj(J.obj(sub.course.get("features")).get("testBank"));
            return resetsDone(sub, "testBank") >= Math.max(1, J.i(tb, "maxResets", 1));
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
        JsonObject qb = J.obj(sub.content("qbank"));
        List<JsonObject> all = J.objects(qb.get("questions"));
        boolean trial = J.i(sub.meta, "qbankTypeId") == 0;
        return trial ? all.subList(0, Math.min(all.size(), J.i(qb, "freeTrialQuestions", 6))) : all;
    }

    static JsonObject question(Sub sub, int index) {
        for (JsonObject q : pool(sub)) if (J.i(q, "id") == index) return q;
        throw new ApiError(409, "not_found", "No question " + index);
    }

    private static String name(Sub sub, String list, int id) {
        for (JsonObject d : J.objects(J.obj(sub.content("qbank")).get(list))) if (J.i(d, "id") == id) return J.s(d, "name");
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
        String status = J.s(st, "status", "");
        switch (mode) {
            case 0: return true;
            case 1: return !J.b(st, "used");
            case 2: return status.equals("incorrect");
            case 3: return J.b(st, "marked");
            case 5: return status.equals("omitted");
            case 6: return status.equals("correct");
            default: return false;
        }
    }

    JsonObject test(Sub sub, int testId) {
        JsonObject t = J.obj(sub.part("tests").get(String.valueOf(testId)));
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
            JsonObject st = qstate(sub, J.i(q, "id"));
            int[] c = {1, inMode(st, 1) ? 1 : 0, inMode(st, 6) ? 1 : 0, inMode(st, 2) ? 1 : 0, inMode(st, 5) ? 1 : 0,
                    inMode(st, 3) ? 1 : 0, inMode(st, 3) && inMode(st, 6) ? 1 : 0, inMode(st, 3) && inMode(st, 2) ? 1 : 0,
                    inMode(st, 3) && inMode(st, 5) ? 1 : 0};
            int level = Math.max(1, Math.min(3, J.i(q, "difficulty", 2))) - 1;
            for (int i = 0; i < 9; i++) {
                total[i] += c[i];
                byLevel[level][i] += c[i];
            }
        }
        JsonObject levels = new JsonObject();
        for (int l = 0; l < 3; l++) {
            int[] c = byLevel[l];
            levels.add(DIFFICULTY[l], J.o("all", c[0], "unused", c[1], "correct", c[2], "inCorrect", c[3], "omitted", c[4],
                    "marked", c[5], "markedCorrect", c[6], "markedIncorrect", c[7], "markedOmitted", c[8]));
        }
        return J.o("questionCount", total[0], "unusedCount", total[1], "correctCount", total[2], "incorrectCount", total[3],
                "omittedCount", total[4], "markCount", total[5], "markedCorrectCount", total[6], "markedIncorrectCount", total[7],
                "markedOmittedCount", total[8], "questions", levels);
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    /** DivisionsList: subjects and (subject, system) pairs with live counts. */
    JsonObject divisions(Sub sub) {
        JsonObject qb = J.obj(sub.content("qbank"));
        List<JsonObject> pool = pool(sub);
        JsonArray subjects = new JsonArray();
        JsonArray systems = new JsonArray();
        for (JsonObject subject : J.objects(qb.get("subjects"))) {
            int sid = J.i(subject, "id");
            List<JsonObject> inSubject = new ArrayList<>();
            for (JsonObject q : pool) if (J.i(q, "subjectId") == sid) inSubject.add(q);
            JsonObject d = J.o("id", sid, "name", J.s(subject, "name"), "sectionId", 0, "superDivisionId", 0, "qBankId", sub.qbankId());
            merge(d, counts(sub, inSubject));
            subjects.add(d);
            for (JsonObject system : J.objects(qb.get("systems"))) {
                int yid = J.i(system, "id");
                List<JsonObject> pair = new ArrayList<>();
                for (JsonObject q : inSubject) if (J.i(q, "systemId") == yid) pair.add(q);
                if (pair.isEmpty()) continue;
                JsonObject sd = J.o("id", yid, "name", J.s(system, "name"), "sectionId", 0, "superDivisionId", sid,
                        "superDivisionName", J.s(subject, "name"), "qBankId", sub.qbankId());
                merge(sd, counts(sub, pair));
                systems.add(sd);
            }
        }
        JsonObject all = counts(sub, pool);
        return J.o("allQuestions", J.i(all, "questionCount"), "unusedCount", J.i(all, "unusedCount"),
                "correctCount", J.i(all, "correctCount"), "incorrectCount", J.i(all, "incorrectCount"),
                "omittedCount", J.i(all, "omittedCount"), "markCount", J.i(all, "markCount"),
                "firstLevelName", J.s(qb, "firstLevelName", "Subjects"), "secondLevelName", J.s(qb, "secondLevelName", "Systems"),
                "maxQuestionsAllowed", J.i(qb, "maxQuestionsPerTest", 40), "maxAbstractsAllowed", 0,
                "superDivisionList", subjects, "divisionList", systems, "sectionList", new JsonArray());
    }

    JsonObject divisionNames(Sub sub) {
        JsonObject qb = J.obj(sub.content("qbank"));
        JsonArray supers = new JsonArray();
        for (JsonObject d : J.objects(qb.get("subjects"))) supers.add(J.o("id", J.i(d, "id"), "name", J.s(d, "name")));
        JsonArray subsList = new JsonArray();
        for (JsonObject d : J.objects(qb.get("systems"))) subsList.add(J.o("id", J.i(d, "id"), "name", J.s(d, "name")));
        return J.o("sectionList", new JsonArray(), "superDivisionList", supers, "subDivisionList", subsList,
                "qbankId", sub.qbankId(), "qbankName", J.s(sub.course, "name"));
    }

    // ------------------------------------------------------------------ tests

    /** Builds a test from the chosen divisions, modes, difficulties and count. */
    Object generate(Sub sub, JsonObject b) {
        List<Integer> modes = J.ints(J.get(b, "questionModes"));
        if (modes.isEmpty()) modes.add(0);
        List<Integer> subjects = J.ints(J.get(b, "superDivisioIds"));
        // A syllabus assessment draws on its own chapter's questions.
        int chapter = ContentApi.assessmentChapter(sub, J.i(b, "syllabusId"));
        if (chapter != 0 && subjects.isEmpty()) subjects.add(chapter);
        List<Integer> systems = J.ints(J.get(b, "divisionIds"));
        Set<Integer> topics = new LinkedHashSet<>();
        for (JsonElement t : J.arr(J.get(b, "topics"))) {
            if (t.isJsonObject()) topics.addAll(J.ints(J.get(t.getAsJsonObject(), "topicIds")));
            else topics.addAll(J.ints(t));
        }
        List<Integer> levels = J.ints(J.get(b, "difficultyLevelId"));
        List<Integer> chosen = J.ints(J.get(b, "questionIds"));
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject q : pool(sub)) {
            JsonObject st = qstate(sub, J.i(q, "id"));
            if (!chosen.isEmpty()) {
                if (chosen.contains(J.i(q, "id"))) matched.add(q);
                continue;
            }
            if (!subjects.isEmpty() && !J.b(b, "isAllSubjectsSelected") && !subjects.contains(J.i(q, "subjectId"))) continue;
            if (!systems.isEmpty() && !J.b(b, "isAllSystemsSelected") && !systems.contains(J.i(q, "systemId"))) continue;
            if (!topics.isEmpty() && !topics.contains(J.i(q, "topicId"))) continue;
            if (!levels.isEmpty() && !levels.contains(J.i(q, "difficulty", 2))) continue;
            if (modes.stream().noneMatch(m -> inMode(st, m))) continue;
            matched.add(q);
        }
        // A set is taken whole: a question that points back at another (subParentQuestionId) follows it, and
        // stays out without it.
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject q : matched) if (J.i(q, "subParentQuestionId") != 0) subs.add(q);
        matched.removeAll(subs);
        int max = J.i(b, "maxQuestionCount", matched.size() + subs.size());
        if (matched.isEmpty() || max <= 0) {
            return J.o("testId", 0, "possibleQuestionCounts", new JsonArray(), "questionList", new JsonArray());
        }
        int testId = store.newId();
        Collections.shuffle(matched, new Random(testId));
        for (JsonObject q : subs) {
            for (int i = 0; i < matched.size(); i++) {
                if (J.i(matched.get(i), "id") == J.i(q, "subParentQuestionId")) {
                    matched.add(i + 1, q);
                    break;
                }
            }
        }
        List<JsonObject> picked = matched.subList(0, Math.min(max, matched.size()));
        int testMode = J.i(b, "testMode", 2);
        JsonArray questions = new JsonArray();
        int seq = 1;
        for (JsonObject q : picked) {
            int index = J.i(q, "id");
            questions.add(J.o("questionIndex", index, "sequenceId", seq++, "userAnswer", "", "marked", J.b(qstate(sub, index), "marked"),
                    "timeSpent", 0, "submitted", false, "highlights", "", "status", null));
            JsonObject st = qstate(sub, index);
            st.addProperty("used", true);
            st.addProperty("lastTestId", testId);
        }
        int count = sub.part("tests").size() + 1;
        long now = System.currentTimeMillis();
        JsonObject t = J.o("testId", testId, "testName", J.s(b, "testName", "") == null || J.s(b, "testName", "").isEmpty()
                        ? "Test " + count : J.s(b, "testName"),
                "testModeId", testMode, "questionModes", join(modes), "questionModeId", modes.size() == 1 ? modes.get(0) : 4,
                "testSource", J.i(b, "testSource"), "dateCreated", now, "isStarted", false, "isEnded", false,
                "timeInSeconds", (testMode == 0 || testMode == 4) ? 90 * picked.size() : 0,
                "lastQuestionVisited", 0, "subscriptionTaskUniqueId", J.i(b, "subscriptionTaskUniqueId"), "formId", J.i(b, "formId", J.i(sub.course, "formId")),
                "syllabusId", J.i(b, "syllabusId"),
                "subjects", J.arr(subjects), "systems", J.arr(systems), "questions", questions);
        sub.part("tests").add(String.valueOf(testId), t);
        StudyApi.taskStarted(sub, J.obj(J.get(b, "updateStudyTaskRequest")), testId);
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
        for (JsonObject tq : J.objects(t.get("questions"))) list.add(questionJson(sub, tq, J.i(t, "testId")));
        return J.o("testId", J.i(t, "testId"), "formId", J.i(sub.course, "formId"), "qbankId", sub.qbankId(), "userId", sub.userId,
                "testName", J.s(t, "testName"), "testModeId", J.i(t, "testModeId"), "questionModeId", J.i(t, "questionModeId"),
                "testSource", J.i(t, "testSource"), "isStarted", J.b(t, "isStarted"), "isEnded", J.b(t, "isEnded"),
                "timeInSeconds", J.i(t, "timeInSeconds"), "lastQuestionVisited", J.i(t, "lastQuestionVisited"),
                "questionCount", list.size(), "sectionId", 0, "isSim", 0, "allottedTimeTypeId", 1, "testTypeId", 0,
                "parentTestId", 0, "containsMediaQuestion", false, "flashcardCounts", 0,
                "incorrectToCorrect", J.i(t, "incorrectToCorrect"), "correctToIncorrect", J.i(t, "correctToIncorrect"),
                "incorrectToIncorrect", J.i(t, "incorrectToIncorrect"), "questionList", list, "abstractList", passages(sub, list));
    }

    /** The seed passages (abstracts, with their preview tabs) that the test's questions read. */
    private static JsonArray passages(Sub sub, JsonArray questions) {
        JsonArray out = new JsonArray();
        for (JsonObject a : J.objects(J.obj(sub.content("qbank")).get("abstracts"))) {
            for (JsonObject q : J.objects(questions)) {
                if (J.i(q, "abstractId") == J.i(a, "id")) {
                    out.add(a);
                    break;
                }
            }
        }
        return out;
    }

    /** A Question bean: the seed question with this test's answer and status and the user's mark and notes. */
    JsonObject questionJson(Sub sub, JsonObject tq, int testId) {
        int index = J.i(tq, "questionIndex");
        JsonObject q = question(sub, index);
        JsonObject st = qstate(sub, index);
        JsonArray choices = new JsonArray();
        JsonArray texts = J.arr(q.get("choices"));
        JsonArray percents = J.arr(q.get("percents"));
        for (int i = 0; i < texts.size(); i++) {
            choices.add(J.o("choiceNumber", i + 1, "choice", texts.get(i).getAsString(),
                    "correctTaken", i < percents.size() ? percents.get(i).getAsInt() : 0));
        }
        String status = J.s(tq, "status", "");
        int answer = J.i(q, "answer");
        return J.o("sequenceId", J.i(tq, "sequenceId"), "questionId", index,
                "subjectId", J.i(q, "subjectId"), "subject", name(sub, "subjects", J.i(q, "subjectId")),
                "systemId", J.i(q, "systemId"), "system", name(sub, "systems", J.i(q, "systemId")),
                "topicId", J.i(q, "topicId"), "topic", name(sub, "topics", J.i(q, "topicId")),
                "sectionId", J.i(q, "sectionId"), "questionTypeId", 1, "formatTypeId", 1, "difficultyLevelId", J.i(q, "difficulty", 2),
                "questionText", J.s(q, "text"), "explanationText", J.s(q, "explanation"), "answerChoiceList", choices,
                "correctAnswer", String.valueOf(answer), "userAnswer", J.s(tq, "userAnswer", ""),
                "isMarked", J.b(st, "marked"), "isCorrect", status.equals("correct"), "isIncorrect", status.equals("incorrect"),
                "isOmitted", status.equals("omitted"), "isSubmitted", J.b(tq, "submitted"), "timeSpent", J.i(tq, "timeSpent"),
                "notes", J.s(st, "notes", ""), "highlights", J.s(tq, "highlights", ""),
                "correctPercentile", percents.size() >= answer && answer > 0 ? percents.get(answer - 1).getAsInt() : 0,
                "otherAvgTimeSpent", J.i(q, "avgTime", 60), "peopleTaken", 1000, "maxAnswerSelection", 1,
                "isActive", true, "activeStatusId", 1, "questionSetSequenceId", 0, "questionToAnswerBeforeThis", J.i(q, "previousQuestion"),
                "subParentQuestionId", J.i(q, "subParentQuestionId"),
                "abstractId", J.i(q, "abstractId"), "lectureId", J.i(q, "lectureId"), "exhibits", exhibits(sub, q), "lastUpdatedDate", J.iso(J.l(q, "updated")),
                "totalTimeSpentReview", J.i(st, "totalTimeSpentReview"), "dailyTimeSpentReview", J.i(st, "dailyTimeSpentReview"));
    }

    /** The seed media that the seed question names in exhibitIds (the question's exhibits). */
    private static JsonArray exhibits(Sub sub, JsonObject q) {
        JsonArray out = new JsonArray();
        List<Integer> ids = J.ints(q.get("exhibitIds"));
        for (JsonObject m : J.objects(sub.content("media"))) {
            if (ids.contains(J.i(m, "id"))) out.add(m);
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
        return a.equals(String.valueOf(J.i(question(sub, index), "answer"))) ? "correct" : "incorrect";
    }

    private JsonObject testQuestion(JsonObject t, JsonObject sent) {
        int index = J.i(sent, "questionIndex", J.i(sent, "questionId"));
        int seq = J.i(sent, "sequenceId");
        for (JsonObject tq : J.objects(t.get("questions"))) {
            if (J.i(tq, "questionIndex") == index || (index == 0 && J.i(tq, "sequenceId") == seq)) return tq;
        }
        return null;
    }

    /** Takes one question's answer, mark, notes, time and highlights as the app sends them. */
    private void takeQuestion(Sub sub, JsonObject t, JsonObject sent, boolean ended) {
        JsonObject tq = testQuestion(t, sent);
        if (tq == null) return;
        int index = J.i(tq, "questionIndex");
        JsonObject st = qstate(sub, index);
        if (J.has(sent, "userAnswer")) tq.addProperty("userAnswer", decode(J.s(sent, "userAnswer")));
        if (J.has(sent, "highlights")) tq.addProperty("highlights", J.s(sent, "highlights"));
        if (J.has(sent, "timeSpent")) tq.addProperty("timeSpent", J.i(sent, "timeSpent"));
        if (J.has(sent, "isMarked")) st.addProperty("marked", J.b(sent, "isMarked"));
        if (J.has(sent, "notes")) {
            String notes = decode(J.s(sent, "notes"));
            if (notes.isEmpty()) {
                st.remove("notes");
            } else {
                st.addProperty("notes", notes);
                st.addProperty("notesTestId", J.i(t, "testId"));
                if (!st.has("notesId")) st.addProperty("notesId", store.newId());
            }
        }
        boolean submitted = J.b(sent, "isSubmitted") || ended;
        if (submitted) {
            String status = score(sub, index, J.s(tq, "userAnswer", ""));
            tq.addProperty("submitted", true);
            tq.addProperty("status", status);
            st.addProperty("status", status);
            st.addProperty("lastTestId", J.i(t, "testId"));
        }
    }

    private Object saveQuestion(Req r) {
        Sub sub = r.sub();
        JsonObject b = r.o();
        JsonObject t = test(sub, J.i(b, "testRecordId"));
        t.addProperty("isStarted", true);
        if (J.has(b, "totalTimeSpent")) t.addProperty("timeInSeconds", J.i(b, "totalTimeSpent"));
        takeQuestion(sub, t, J.obj(J.get(b, "question")), J.b(t, "isEnded"));
        return "OK";
    }

    private Object saveTest(Req r) {
        Sub sub = r.sub();
        JsonObject b = r.o();
        JsonObject t = test(sub, J.i(b, "testId"));
        boolean ended = J.b(b, "isEnded");
        t.addProperty("isStarted", true);
        t.addProperty("timeInSeconds", J.i(b, "timeInSeconds"));
        t.addProperty("lastQuestionVisited", J.i(b, "lastQuestionVisited"));
        for (String k : new String[]{"correctToIncorrect", "incorrectToCorrect", "incorrectToIncorrect"}) t.addProperty(k, J.i(b, k));
        for (JsonObject sent : J.objects(J.get(b, "testDetails"))) takeQuestion(sub, t, sent, ended);
        if (ended) {
            for (JsonObject tq : J.objects(t.get("questions"))) {
                if (!J.b(tq, "submitted")) takeQuestion(sub, t, J.o("questionIndex", J.i(tq, "questionIndex")), true);
            }
            t.addProperty("isEnded", true);
            t.addProperty("dateEnded", System.currentTimeMillis());
        }
        JsonObject task = J.obj(J.get(b, "updateStudyTaskRequest"));
        if (ended && J.i(task, "subscriptionTaskUniqueId") > 0) {
            StudyApi.taskDone(sub, J.i(task, "subscriptionTaskUniqueId"), J.i(task, "timeSpentInSeconds"));
        }
        return null;
    }

    private Object byQuestionIndexes(Sub sub, List<Integer> indexes) {
        JsonArray list = new JsonArray();
        int seq = 1;
        for (Integer index : indexes) {
            JsonObject st = qstate(sub, index);
            JsonObject tq = null;
            JsonObject last = J.obj(sub.part("tests").get(String.valueOf(J.i(st, "lastTestId"))));
            for (JsonObject x : J.objects(last.get("questions"))) if (J.i(x, "questionIndex") == index) tq = x.deepCopy();
            if (tq == null) tq = J.o("questionIndex", index, "status", J.s(st, "status"));
            tq.addProperty("sequenceId", seq++);
            list.add(questionJson(sub, tq, 0));
        }
        return J.o("testId", 0, "qbankId", sub.qbankId(), "formId", J.i(sub.course, "formId"), "userId", sub.userId,
                "testModeId", 3, "isStarted", true, "isEnded", true, "questionCount", list.size(), "questionList", list);
    }

    private JsonArray statistics(Sub sub, int index) {
        JsonObject q = question(sub, index);
        JsonArray out = new JsonArray();
        JsonArray percents = J.arr(q.get("percents"));
        for (int i = 0; i < percents.size(); i++) {
            out.add(J.o("userAnswer", String.valueOf(i + 1), "percentage", String.valueOf(percents.get(i).getAsInt())));
        }
        return out;
    }

    // ------------------------------------------------------------------ results and performance

    private int[] tally(JsonObject t) {
        int correct = 0, incorrect = 0, omitted = 0, time = 0;
        for (JsonObject tq : J.objects(t.get("questions"))) {
            String st = J.s(tq, "status", "");
            if (st.equals("correct")) correct++;
            else if (st.equals("incorrect")) incorrect++;
            else if (st.equals("omitted")) omitted++;
            time += J.i(tq, "timeSpent");
        }
        return new int[]{correct, incorrect, omitted, time};
    }

    private String divisionNamesOf(Sub sub, JsonObject t, String list, String key) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonObject tq : J.objects(t.get("questions"))) {
            names.add(name(sub, list, J.i(question(sub, J.i(tq, "questionIndex")), key)));
        }
        return String.join(", ", names);
    }

    /** The tests of one form (0: the qbank's own tests; else an assessment's or a sim course's blocks), newest first, numbered. */
    JsonArray records(Sub sub, int formId) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = J.objects(tests(sub));
        all.removeIf(t -> J.i(t, "formId") != formId);
        Collections.reverse(all);
        for (JsonObject t : all) {
            int[] c = tally(t);
            int n = J.arr(t.get("questions")).size();
            int mode = J.i(t, "testModeId");
            out.add(J.o("id", J.i(t, "testId"), "testSLNo", all.size() - out.size(), "testName", J.s(t, "testName"),
                    "dateCreated", J.date(RECORD_DATE, J.l(t, "dateCreated")),
                    "dateStarted", J.date(RECORD_DATE, J.l(t, "dateCreated")),
                    "isEnded", J.b(t, "isEnded"), "isStarted", J.b(t, "isStarted"), "started", J.b(t, "isStarted") ? 1 : 0,
                    "totalQuestions", n, "totalQuestionCorrect", c[0], "score", n == 0 ? 0 : Math.round(100f * c[0] / n),
                    "weightScored", c[0], "totalWeight", n,
                    "testModeId", mode, "testMode", mode >= 0 && mode < TEST_MODE_NAMES.length ? TEST_MODE_NAMES[mode] : "",
                    "testModeEnum", mode >= 0 && mode < TEST_MODE_ENUMS.length ? TEST_MODE_ENUMS[mode] : null,
                    "questionModes", J.s(t, "questionModes"), "questionModeString", modeNames(J.s(t, "questionModes")),
                    "superDivisionName", divisionNamesOf(sub, t, "subjects", "subjectId"),
                    "subDivisionName", divisionNamesOf(sub, t, "systems", "systemId"),
                    "sectionId", 0, "testSource", J.i(t, "testSource"), "canResume", !J.b(t, "isEnded"),
                    "timeInMs", J.l(t, "timeInSeconds") * 1000, "percentile", n == 0 ? 0 : Math.round(100f * c[0] / n),
                    "corrtoincorr", J.i(t, "correctToIncorrect"), "incorrtocorr", J.i(t, "incorrectToCorrect"),
                    "incorrtoincorr", J.i(t, "incorrectToIncorrect"), "totalTest", all.size()));
        }
        return out;
    }

    private static String modeNames(String ids) {
        List<String> names = new ArrayList<>();
        for (Integer id : J.ints(J.el(ids))) if (id >= 0 && id < MODE_NAMES.length) names.add(MODE_NAMES[id]);
        return String.join(", ", names);
    }

    private JsonObject recordDetails(Sub sub, JsonObject t) {
        int[] c = tally(t);
        JsonArray qs = new JsonArray();
        int others = 0;
        int othersTime = 0;
        for (JsonObject tq : J.objects(t.get("questions"))) {
            JsonObject qj = questionJson(sub, tq, J.i(t, "testId"));
            others += J.i(qj, "correctPercentile");
            othersTime += J.i(qj, "otherAvgTimeSpent");
            qs.add(qj);
        }
        int n = Math.max(1, qs.size());
        return J.o("testRecordId", J.i(t, "testId"), "testName", J.s(t, "testName"), "qbankId", sub.qbankId(),
                "score", Math.round(100f * c[0] / n), "totalQuestions", qs.size(), "totalQuestionsCorrect", c[0],
                "averageScore", others / n, "averageTimeSpentInSeconds", c[3] / n, "otherAverageTimeSpentInSeconds", othersTime / n,
                "sectionId", 0, "testTypeId", 0, "blockId", 0, "testModeId", J.i(t, "testModeId"),
                "questionModes", J.s(t, "questionModes"), "testSource", J.i(t, "testSource"),
                "usedQuestionCount", qs.size(), "userPercentileRank", rank(Math.round(100f * c[0] / n)),
                "testQuestionInfoList", qs);
    }

    /** Latest status of each question in a test: index to status. */
    /**
     * The score report of one assessment form over its ended blocks: EPC score (percent correct), the
     * 3-digit assessment score (200-800) and, per subject and system, the user's EPC score beside the
     * others' (from the questions' answer percentages); 409 when no block of the form has ended.
     */
    private JsonObject simPerformance(Sub sub, int formId, boolean epc) {
        Map<Integer, int[]> subjects = new LinkedHashMap<>();
        Map<Integer, int[]> systems = new LinkedHashMap<>();
        int[] all = new int[3];
        for (JsonObject t : J.objects(tests(sub))) {
            if (!J.b(t, "isEnded") || J.i(t, "formId") != formId) continue;
            for (JsonObject tq : J.objects(t.get("questions"))) {
                JsonObject q = question(sub, J.i(tq, "questionIndex"));
                int[] counts = {"correct".equals(J.s(tq, "status")) ? 1 : 0, 1, J.ints(q.get("percents")).isEmpty() ? 50
                        : J.ints(q.get("percents")).get(Math.max(0, J.i(q, "answer") - 1))};
                for (int[] c : new int[][]{all, subjects.computeIfAbsent(J.i(q, "subjectId"), k -> new int[3]),
                        systems.computeIfAbsent(J.i(q, "systemId"), k -> new int[3])}) {
                    for (int i = 0; i < 3; i++) c[i] += counts[i];
                }
            }
        }
        if (all[1] == 0) throw new ApiError(409, "no_records", "No test records were found for this assessment.");
        int score = 100 * all[0] / all[1];
        JsonObject out = J.o("assessmentScore", 200 + 6 * score, "usmleScore", 200 + 6 * score, "epcScore", score, "userId", sub.userId);
        for (int level = 0; level < 2; level++) {
            Map<Integer, int[]> divs = level == 0 ? subjects : systems;
            JsonArray list = new JsonArray();
            for (Map.Entry<Integer, int[]> e : divs.entrySet()) {
                int[] c = e.getValue();
                int mine = 100 * c[0] / c[1];
                int others = c[2] / c[1];
                String name = name(sub, level == 0 ? "subjects" : "systems", e.getKey());
                list.add(epc ? J.o("divisionId", e.getKey(), "divisionName", name, "epcScore", mine,
                                "othersEpcScore", J.o("low", Math.max(0, others - 10), "median", others, "high", Math.min(100, others + 10)))
                        : J.o("divId", e.getKey(), "name", name, "scores", J.a(200 + 6 * Math.max(0, mine - 10), 200 + 6 * Math.min(100, mine + 10))));
            }
            out.add(epc ? (level == 0 ? "superDivisions" : "subDivisions") : (level == 0 ? "superDivList" : "divList"), list);
        }
        return out;
    }

    private Map<Integer, String> testQuestionStatuses(Sub sub, JsonObject t) {
        Map<Integer, String> out = new LinkedHashMap<>();
        for (JsonObject tq : J.objects(t.get("questions"))) out.put(J.i(tq, "questionIndex"), J.s(tq, "status", ""));
        return out;
    }

    /** Latest status of each used question over all tests. */
    private Map<Integer, String> overallStatuses(Sub sub) {
        Map<Integer, String> out = new LinkedHashMap<>();
        for (JsonObject q : pool(sub)) {
            JsonObject st = qstate(sub, J.i(q, "id"));
            if (J.b(st, "used")) out.put(J.i(q, "id"), J.s(st, "status", ""));
        }
        return out;
    }

    private static JsonObject rank(int percent) {
        int r = Math.max(1, Math.min(99, percent));
        String suffix = (r % 100 >= 11 && r % 100 <= 13) ? "th" : r % 10 == 1 ? "st" : r % 10 == 2 ? "nd" : r % 10 == 3 ? "rd" : "th";
        return J.o("score", percent, "rank", r, "rankTrailingLetters", suffix);
    }

    private JsonObject perfDiv(int id, String name, int[] c, int poolCount) {
        int used = c[0] + c[1] + c[2] + c[3];
        int answered = Math.max(1, c[0] + c[1] + c[2]);
        JsonObject rank = rank(100 * c[0] / answered);
        return J.o("id", id, "name", name, "correctCount", c[0], "incorrectCount", c[1], "omittedCount", c[2],
                "distinctCorrectCount", c[0], "distinctIncorrectCount", c[1], "distinctOmittedCount", c[2],
                "correctPercent", 100 * c[0] / answered, "incorrectPercent", 100 * c[1] / answered, "omittedPercent", 100 * c[2] / answered,
                "questionCount", poolCount, "usedQuestionCount", used, "weightScored", c[0], "totalWeight", used,
                "percentileRank", used == 0 ? 0 : J.i(rank, "rank"), "percentileRankTrailingLetters", used == 0 ? null : J.s(rank, "rankTrailingLetters"));
    }

    /** CumPerformanceResult over the given question statuses (one test, or all used questions). */
    private JsonObject performance(Sub sub, Map<Integer, String> statuses, JsonArray testList) {
        JsonObject qb = J.obj(sub.content("qbank"));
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
            String sk = String.valueOf(J.i(q, "subjectId"));
            String yk = String.valueOf(J.i(q, "systemId"));
            poolBySubject.merge(sk, 1, Integer::sum);
            poolBySystem.merge(yk, 1, Integer::sum);
            String pair = sk + "/" + yk;
            poolBySubjectSystem.merge(pair, 1, Integer::sum);
            othersSum += J.arr(q.get("percents")).size() >= J.i(q, "answer") && J.i(q, "answer") > 0
                    ? J.arr(q.get("percents")).get(J.i(q, "answer") - 1).getAsInt() : 0;
            othersTime += J.i(q, "avgTime");
            if (!statuses.containsKey(J.i(q, "id"))) continue;
            String st = statuses.get(J.i(q, "id"));
            int slot = st.equals("correct") ? 0 : st.equals("incorrect") ? 1 : st.equals("omitted") ? 2 : 3;
            total[slot]++;
            bySubject.computeIfAbsent(sk, k -> new int[4])[slot]++;
            bySystem.computeIfAbsent(yk, k -> new int[4])[slot]++;
            bySubjectSystem.computeIfAbsent(pair, k -> new int[4])[slot]++;
        }
        JsonArray subjects = new JsonArray();
        for (JsonObject d : J.objects(qb.get("subjects"))) {
            String k = String.valueOf(J.i(d, "id"));
            if (bySubject.containsKey(k) || testList.size() != 1) {
                JsonObject div = perfDiv(J.i(d, "id"), J.s(d, "name"), bySubject.getOrDefault(k, new int[4]), poolBySubject.getOrDefault(k, 0));
                JsonArray itsSystems = new JsonArray();
                for (JsonObject y : J.objects(qb.get("systems"))) {
                    String ky = k + "/" + J.i(y, "id");
                    if (bySubjectSystem.containsKey(ky) || (testList.size() != 1 && poolBySubjectSystem.containsKey(ky))) {
                        itsSystems.add(perfDiv(J.i(y, "id"), J.s(y, "name"), bySubjectSystem.getOrDefault(ky, new int[4]), poolBySubjectSystem.getOrDefault(ky, 0)));
                    }
                }
                div.add("systems", itsSystems);
                subjects.add(div);
            }
        }
        JsonArray systems = new JsonArray();
        for (JsonObject d : J.objects(qb.get("systems"))) {
            String k = String.valueOf(J.i(d, "id"));
            if (bySystem.containsKey(k) || testList.size() != 1) {
                systems.add(perfDiv(J.i(d, "id"), J.s(d, "name"), bySystem.getOrDefault(k, new int[4]), poolBySystem.getOrDefault(k, 0)));
            }
        }
        int answered = Math.max(1, total[0] + total[1] + total[2]);
        int completed = 0;
        int time = 0;
        int timed = 0;
        for (JsonObject t : J.objects(testList)) {
            if (J.b(t, "isEnded")) completed++;
            for (JsonObject tq : J.objects(t.get("questions"))) {
                if (J.i(tq, "timeSpent") > 0) {
                    time += J.i(tq, "timeSpent");
                    timed++;
                }
            }
        }
        int used = statuses.size();
        int userTime = timed == 0 ? 0 : time / timed;
        int correctPercent = 100 * total[0] / answered;
        return J.o("qBankId", sub.qbankId(), "sectionId", 0, "isSim", 0, "testRecordId", testList.size() == 1 ? J.i(testList.get(0).getAsJsonObject(), "testId") : 0,
                "correctCount", total[0], "incorrectCount", total[1], "omittedCount", total[2],
                "correctPercent", correctPercent, "incorrectPercent", 100 * total[1] / answered, "omittedPercent", 100 * total[2] / answered,
                "totalTestsCreated", testList.size(), "totalTestsCompleted", completed, "totalTestsSuspended", testList.size() - completed,
                "averageTimeSpent", userTime, "avgTimeSpentInSeconds",
                J.a(J.o("user", userTime, "others", pool.isEmpty() ? 0 : othersTime / pool.size(), "isPrimary", true)),
                "averagePercentage", pool.isEmpty() ? 0 : othersSum / pool.size(),
                "usedQuestionCount", used, "unUsedQuestionCount", pool.size() - used, "totalQuestionCount", pool.size(),
                "weightScored", total[0], "totalWeight", used, "weightScoredPercent", used == 0 ? 0 : 100 * total[0] / used,
                "userPercentileRank", answered > 0 && used > 0 ? rank(correctPercent) : null,
                "averagePercentileRank", rank(50),
                "subjects", subjects, "systems", systems);
    }

    /** Overall performance of the subscription (a one-element list, as the performance endpoints answer). */
    JsonArray overallPerformance(Sub sub) {
        return J.a(performance(sub, overallStatuses(sub), tests(sub)));
    }

    private JsonArray smartPath(Sub sub) {
        JsonArray out = new JsonArray();
        Map<Integer, String> statuses = overallStatuses(sub);
        for (JsonObject d : J.objects(J.obj(sub.content("qbank")).get("subjects"))) {
            int total = 0, attempted = 0, correct = 0;
            for (JsonObject q : pool(sub)) {
                if (J.i(q, "subjectId") != J.i(d, "id")) continue;
                total++;
                String st = statuses.get(J.i(q, "id"));
                if (st != null && !st.isEmpty()) attempted++;
                if ("correct".equals(st)) correct++;
            }
            int score = attempted == 0 ? 0 : 100 * correct / attempted;
            out.add(J.o("id", J.i(d, "id"), "name", J.s(d, "name"), "fullChapterName", J.s(d, "name"),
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
            int index = J.i(q, "id");
            JsonObject st = qstate(sub, index);
            if (!J.b(st, "used")) continue;
            boolean hit = k.isEmpty() || String.valueOf(index).equals(k)
                    || (J.s(q, "text", "") + " " + J.s(q, "explanation", "") + " " + name(sub, "topics", J.i(q, "topicId")))
                    .toLowerCase(Locale.ROOT).contains(k);
            if (!hit) continue;
            String text = J.s(q, "text", "").replaceAll("<[^>]*>", "");
            list.add(J.o("questionId", index, "subjectId", J.i(q, "subjectId"), "subject", name(sub, "subjects", J.i(q, "subjectId")),
                    "systemId", J.i(q, "systemId"), "system", name(sub, "systems", J.i(q, "systemId")),
                    "topicId", J.i(q, "topicId"), "topic", name(sub, "topics", J.i(q, "topicId")),
                    "questionText", text, "mobileExcerpt", text.length() > 120 ? text.substring(0, 120) + "..." : text,
                    "isCorrect", "correct".equals(J.s(st, "status")), "isIncorrect", "incorrect".equals(J.s(st, "status")),
                    "isOmitted", "omitted".equals(J.s(st, "status")), "isMarked", J.b(st, "marked"),
                    "correctPercentile", 0, "formatTypeId", 1, "questionTypeId", 1));
        }
        return J.o("questionList", list);
    }

    private JsonArray notes(Sub sub) {
        JsonArray out = new JsonArray();
        for (JsonObject q : pool(sub)) {
            JsonObject st = qstate(sub, J.i(q, "id"));
            if (!J.has(st, "notes")) continue;
            out.add(J.o("questionIndex", J.i(q, "id"), "userNotes", J.s(st, "notes"), "notesId", J.i(st, "notesId"),
                    "testRecordId", J.i(st, "notesTestId"),
                    "superDivisionId", J.i(q, "subjectId"), "superDivisionName", name(sub, "subjects", J.i(q, "subjectId")),
                    "subDivisionId", J.i(q, "systemId"), "subDivisionName", name(sub, "systems", J.i(q, "systemId"))));
        }
        return out;
    }

    // ------------------------------------------------------------------ resets (shared by the other areas)

    static int resetsDone(Sub sub, String feature) {
        return J.i(sub.part("resets"), feature);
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
        JsonObject snap = J.obj(sub.undo.remove(feature));
        if (snap.size() == 0) return null;
        for (String p : parts) if (snap.has(p)) sub.st.add(p, snap.get(p));
        sub.part("resets").addProperty(feature, Math.max(0, resetsDone(sub, feature) - 1));
        return null;
    }
}
