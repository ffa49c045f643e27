/*
 * Sends test-session requests to the server: loading a test, reading and changing the test mode,
 * reloading a test by question indexes, and saving annotations. ApiService must be handed in
 * through initializeApiService before any other call. Each method builds its body and returns the
 * Rx stream without subscribing.
 */
package com.garritec.repositories;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.Annotation;
import com.garritec.bean.GeneratedTest;
import com.garritec.bean.Question;
import com.garritec.retrofit.ApiService;
import com.garritec.util.QbankEnums;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class GetTestRepository {

    /**
     * Stays null until initializeApiService is called.
     */
    private ApiService apiService;

    /**
     * Types are compared by id. A standard-time test sends only testId, while any other type also
     * sends its time-type id, qBankId and formId.
     */
    public Observable<GeneratedTest> getTest(int testId, QbankEnums.TestAllotedTimeType allotedTimeType, int qBankId, int formId) {
        if (allotedTimeType.getAllotedTimeTypeId() == QbankEnums.TestAllotedTimeType.STANDARD.getAllotedTimeTypeId()) {
            return apiService.getTest("https://gateway-api.example/", testId);
        } else {
            return apiService.getTestCustomTime("https://gateway-api.example/", testId, allotedTimeType.getAllotedTimeTypeId(), qBankId, formId);
        }
    }

    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Single<JsonObject> getRemainingTimeForEditTestMode(int testRecordId) {
        return apiService.getRemainingTimeForEditTestMode("https://gateway-api.example/", testRecordId);
    }

    public Single<JsonObject> updateTestMode(int testMode, int testRecordId) {
        JsonObject object = new JsonObject();
        object.addProperty("testModeId", testMode);
        object.addProperty("testRecordId", testRecordId);
        return apiService.updateTestMode("https://gateway-api.example/", object);
    }

    /**
     * A null list sends an empty QuestionIndexes array; the keys here start with a capital letter,
     * unlike the other bodies.
     */
    public Observable<GeneratedTest> getTestByQuestionIndexes(List<Question> questions, int qBankId,
                                                              int testRecordId) {
        JsonObject postObject = new JsonObject();
        JsonArray questionIndexes = new JsonArray();
        if (questions != null) {
            for (Question question : questions) {
                questionIndexes.add(question.getQuestionIndex());
            }
        }
        postObject.addProperty("QbankId", qBankId);
        postObject.addProperty("TestRecordId", testRecordId);
        postObject.add("QuestionIndexes", questionIndexes);

        return apiService.getTestByQuestionIndexes("https://gateway-api.example/", postObject);
    }

    public Completable saveAnnotation(List<Annotation> annotations, int abstractId,
                                      int questionIndex, int recordId) {
        JsonObject postDataObject = new JsonObject();
        // A new Gson serialises the annotation list by reflection into a nested JSON tree.
        postDataObject.add("annotations", new Gson().toJsonTree(annotations));
        postDataObject.addProperty("abstractId", abstractId);
        postDataObject.addProperty("questionIndex", questionIndex);
        postDataObject.addProperty("testRecordId", recordId);

        return apiService.saveAnnotations("https://gateway-api.example/", postDataObject);
    }

}
