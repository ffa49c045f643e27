/*
 * Builds JSON request bodies from test and question beans and sends them through the injected
 * ApiService, returning the RxJava Completable or Observable that the service gives back. Both
 * saveTest and saveQuestion build each question through the private getQuestionRequest, so a field
 * added there reaches both the whole-test save and the single-question save. The remaining methods
 * build small bodies for email, review dates and review times, or pass a question id straight
 * through. initializeApiService must be called before any request method, because apiService
 * starts null and is used without a check.
 */
package com.garritec.repositories;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.AnswerStatisticsKotlin;
import com.garritec.bean.Email;
import com.garritec.bean.GenerateExam;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.bean.UserInfo;
import com.garritec.retrofit.ApiService;
import com.garritec.util.CommonUtils;
import com.garritec.util.QbankEnums;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public class LaunchTestRepository {
    /**
     * Set only by initializeApiService; every request method dereferences it.
     */
    private ApiService apiService;

    /**
     * Serialises the whole test into one body: summary counters, time, status, modes, and then one
     * testDetails entry per non-null question. generateExam may be null and testType may be null,
     * but generatedTest, its question mode, its test mode and its question list must be non-null.
     */
    public Completable saveTest(GeneratedTest generatedTest, GenerateExam generateExam, QbankEnums.TopLevelProduct topLevelProduct,
                                int subscriptionId, boolean isNgn, int qbankId, boolean isAdaptive, int subscriptionTaskUniqueId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("testId", generatedTest.getTestId());
        jsonObject.addProperty("userId", generatedTest.getUserId());
        jsonObject.addProperty("correctToIncorrect", generatedTest.getCorrectToIncorrect());
        jsonObject.addProperty("incorrectToCorrect", generatedTest.getIncorrectToCorrect());
        jsonObject.addProperty("incorrectToIncorrect", generatedTest.getIncorrectToIncorrect());
        // Exam time wins when an exam object is given. Integer division truncates, so 95500 ms
        // becomes 95 seconds, and the same seconds value is reused for updateStudyTaskRequest
        // below.
        long testTimeSeconds = (generateExam != null ? generateExam.getTimeInMilliSeconds() : generatedTest.getTimeInMilliSec()) / 1000L;
        jsonObject.addProperty("timeInSeconds", testTimeSeconds);
        // Any non-zero status counts as ended; only 0 sends false.
        jsonObject.addProperty("isEnded", generatedTest.getStatus() != 0);
        jsonObject.addProperty("lastQuestionVisited", generatedTest.getLastQuestion());
        jsonObject.addProperty("correctQuestionCount", generatedTest.getTestPercent());
        jsonObject.addProperty("questionModeId", generatedTest.getQuestionMode().getQuestionModeId());
        jsonObject.addProperty("testModeId", generatedTest.getTestMode().getTestModeId());
        jsonObject.addProperty("parentTestId", generatedTest.getParentTestId());
        jsonObject.addProperty("blockId", generatedTest.getbLockId());
        // testTypeId is left out of the body rather than sent when the test has no type.
        if (generatedTest.getTestType() != null)
            jsonObject.addProperty("testTypeId", generatedTest.getTestType().getTestTypeId());

        JsonArray testDetailsArray = new JsonArray();
        for (Question question : generatedTest.getQuestionList()) {
            JsonObject eachQuestion = getQuestionRequest(question, generatedTest, topLevelProduct, isNgn, qbankId);
            // getQuestionRequest returns null for a null question, and such entries are dropped,
            // so testDetails can be shorter than the question list.
            if (eachQuestion != null) {
                testDetailsArray.add(eachQuestion);
            }
        }

        jsonObject.add("testDetails", testDetailsArray);
        jsonObject.addProperty("subscriptionId", subscriptionId);
        // testSource is set only for adaptive tests; otherwise the key is absent.
        if (isAdaptive) {
            jsonObject.addProperty("testSource", QbankEnums.TestSource.Adaptive.getTestSourceId());
        }
        // A study-task update is nested only for positive ids, so 0 or a negative id skips it; its
        // time spent is the same truncated test time.
        if (subscriptionTaskUniqueId > 0) {
            JsonObject updateStudyTaskRequest = new JsonObject();
            updateStudyTaskRequest.addProperty("subscriptionTaskUniqueId", subscriptionTaskUniqueId);
            updateStudyTaskRequest.addProperty("timeSpentInSeconds", testTimeSeconds);
            jsonObject.add("updateStudyTaskRequest", updateStudyTaskRequest);
        }

        return apiService.saveTest("https://api.example/", jsonObject);
    }

    /**
     * Saves one question's state inside an existing test record, together with the running total
     * test time. If currQuestion is null, the question key is stored as JSON null, because Gson's
     * JsonObject.add stores a null element as JsonNull.
     */
    public Observable<String> saveQuestion(int subscriptionId,
                                           int testRecordId,
                                           int testModeId,
                                           Question currQuestion,
                                           GenerateExam generateExam,
                                           GeneratedTest generatedTest,
                                           QbankEnums.TopLevelProduct topLevelProduct,
                                           boolean isNgn,
                                           int qbankId,
                                           boolean isGenerateNextQuestion) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("testRecordId", testRecordId);

        JsonObject questionObject = getQuestionRequest(currQuestion, generatedTest, topLevelProduct, isNgn, qbankId);

        jsonObject.add("question", questionObject);

        jsonObject.addProperty("testModeId", testModeId);
        jsonObject.addProperty("subscriptionId", subscriptionId);

        // The flag is sent only when true; false leaves the key out.
        if(isGenerateNextQuestion) {
            jsonObject.addProperty("isGenerateNextQuestion", true);
        }

        // Same conversion as in saveTest: the exam time if present, else the test time, truncated
        // to whole seconds.
        long testTimeSeconds = (generateExam != null ? generateExam.getTimeInMilliSeconds() : generatedTest.getTimeInMilliSec()) / 1000L;
        jsonObject.addProperty("totalTimeSpent", testTimeSeconds);
        return apiService.saveQuestion("https://api.example/", jsonObject);
    }

    /**
     * Maps one Question to the per-question JSON that saveTest and saveQuestion share, and returns
     * null when the question is null. Integer flags become booleans through
     * CommonUtils.isTrueOrFalse, and free text (the answer and the notes) goes through encodeHTML
     * before sending.
     */
    private JsonObject getQuestionRequest(Question currQuestion,
                                          GeneratedTest generatedTest,
                                          QbankEnums.TopLevelProduct topLevelProduct,
                                          boolean isNgn,
                                          int qbankId) {

        JsonObject questionObject = null;
        if (currQuestion != null) {

            questionObject = new JsonObject();
            questionObject.addProperty("sequenceId", currQuestion.getQuestionSequence());
            questionObject.addProperty("questionIndex", currQuestion.getQuestionIndex());
            questionObject.addProperty("userAnswer", CommonUtils.encodeHTML(currQuestion.getUserAnswer()));
            questionObject.addProperty("highlights", CommonUtils.getHighlights(currQuestion, generatedTest, topLevelProduct));
            questionObject.addProperty("formatTypeId", currQuestion.getFormatTypeId());
            questionObject.addProperty("isInCorrect", CommonUtils.isTrueOrFalse(currQuestion.getIncorrect()));
            questionObject.addProperty("isMarked", CommonUtils.isTrueOrFalse(currQuestion.getMark()));
            questionObject.addProperty("isOmitted", CommonUtils.isTrueOrFalse(currQuestion.getOmitted()));
            // isCorrect is derived rather than read. It is true only when omitted and incorrect
            // are both 0. For example, omitted 0 with incorrect 1 gives false, and omitted 1 with
            // incorrect 0 also gives false.
            boolean isCorrect = (currQuestion.getOmitted() == 0 && currQuestion.getIncorrect() == 0);
            questionObject.addProperty("isCorrect", isCorrect);
            questionObject.addProperty("isSubmitted", CommonUtils.isTrueOrFalse(currQuestion.getSubmitted()));
            questionObject.addProperty("timeSpent", currQuestion.getTimeSpent());
            questionObject.addProperty("dailyTimeSpent", currQuestion.getDailyTimeSpent());

            questionObject.addProperty("totalTimeSpentReview", currQuestion.getTotalTimeSpentReview());
            questionObject.addProperty("dailyTimeSpentReview", currQuestion.getDailyTimeSpentReview());

            // Hint usage is reported only for products that CommonUtils.isAsCollegePrep accepts.
            if (CommonUtils.isAsCollegePrep(topLevelProduct)) {
                questionObject.addProperty("isHintUsed", currQuestion.isHintUsed());
            }

            // weightScored is sent for CPA, or when showPointsScored allows it. It is sent only if
            // the value is neither null nor the literal text "null", so a stringified null never
            // reaches the request.
            if ((topLevelProduct == QbankEnums.TopLevelProduct.CPA || CommonUtils.showPointsScored(isNgn, qbankId, topLevelProduct)) && currQuestion.getWeightScored() != null && !currQuestion.getWeightScored().equals("null")) {
                questionObject.addProperty("weightScored", currQuestion.getWeightScored());
            }
            questionObject.addProperty("isUpdateDateAttempted", currQuestion.isUpdateDateAttempted());
            questionObject.addProperty("notes", CommonUtils.encodeHTML(currQuestion.getNotes()));
            questionObject.addProperty("parentQuestionId", currQuestion.getParentQuestionId());
            questionObject.addProperty("questionSetSequenceId", currQuestion.getQuestionSet());
            questionObject.addProperty("questionsToAnswerBeforeThis", currQuestion.getPreviousQuestion());
            questionObject.addProperty("subParentQuestionId", currQuestion.getSubParentQuestionId());
        }

        return questionObject;
    }


    /**
     * Sends a message on the user's behalf. Body and subject are HTML-encoded, the username is
     * used as emailId, and getVersionInfo must be non-null.
     */
    public Completable sendEmail(Email email, UserInfo userInfo) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("emailBody", CommonUtils.encodeHTML(email.getEmailBody()));
        jsonObject.addProperty("subject", CommonUtils.encodeHTML(email.getSubject()));
        jsonObject.addProperty("emailId", userInfo.getUsername());
        // Each double quote gets a backslash before it, so version text 1.0 "beta" becomes 1.0
        // \"beta\" before Gson serialises the body.
        jsonObject.addProperty("versionInfo", userInfo.getVersionInfo().replaceAll("\"", "\\\\\""));
        return apiService.sendEmail("https://api.example/", jsonObject);
    }

    /**
     * Must run before any request method; a later call replaces the earlier service.
     */
    public void initializeApiService(ApiService api) {
        apiService = api;
    }

    /**
     * No body is built; the question id goes straight into the service call.
     */
    public Observable<List<AnswerStatisticsKotlin>> getStatistics(int questionId) {
        return apiService.getStatistics("https://api.example/", questionId);
    }

    public Completable saveReviewDate(int questionIndex) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("questionIndex", questionIndex);
        return apiService.saveReviewDate("https://api.example/", jsonObject);
    }

    /**
     * Sends only the review timings for one question: the same two review fields that
     * getQuestionRequest includes in a full save.
     */
    public Completable saveReviewTimes(Question question) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("questionIndex", question.getQuestionIndex());
        jsonObject.addProperty("totalTimeSpentReview", question.getTotalTimeSpentReview());
        jsonObject.addProperty("dailyTimeSpentReview", question.getDailyTimeSpentReview());
        return apiService.saveReviewTimes("https://api.example/", jsonObject);
    }

}
