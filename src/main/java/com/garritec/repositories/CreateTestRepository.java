/*
 * Talks to the remote API through an injected ApiService and returns each RxJava stream unchanged.
 * It fetches the State list, posts the checked states for a subscription, and posts a plan id with
 * a task id.
 */
package com.garritec.repositories;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.State;
import com.garritec.retrofit.ApiService;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class CreateTestRepository {

    private ApiService apiService;

    /**
     * Call this before anything else: apiService starts null and every other method dereferences
     * it.
     */
    public void initializeApiService(ApiService apiService) {
        this.apiService = apiService;
    }

    public Observable<List<State>> getStates() {
        return apiService.getStates("https://gateway-api.example/", 1);
    }

    public Completable saveStatesInCourseFeature(int subscriptionId, Map<Integer, State> stateMap) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("subscriptionId", subscriptionId);
        JsonArray statesArray = new JsonArray();
        // Only checked states are sent, each by its own id, and the map keys are ignored. With
        // states 3 and 8 checked the body is {"subscriptionId":n,"states":[3,8]}, in map iteration
        // order. With none checked it still sends "states":[].
        for (Map.Entry<Integer, State> entry : stateMap.entrySet()) {
            if (entry.getValue().isChecked())
                statesArray.add(entry.getValue().getId());
        }
        jsonObject.add("states", statesArray);
        return apiService.saveStatesInCourseFeature("https://gateway-api.example/", jsonObject);
    }

    public Completable updateEnhancedStudyTaskStartDate(int planId, int subscriptionTaskUniqueId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("planId", planId);
        jsonObject.addProperty("subscriptionTaskUniqueId", subscriptionTaskUniqueId);
        return apiService.updateEnhancedStudyTaskStartDate("https://gateway-api.example/", jsonObject);
    }
}
