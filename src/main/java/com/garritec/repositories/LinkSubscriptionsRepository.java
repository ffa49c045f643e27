/*
 * Reads and saves links between one subscription and others through the injected ApiService, which
 * initializeApiService must set before either request. saveSubscriptionLinks turns each map entry
 * into one JSON object carrying both link flags and the two subscription ids, and sends them all
 * together as a JSON array.
 */
package com.garritec.repositories;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garritec.bean.SubscriptionLink;
import com.garritec.retrofit.ApiService;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class LinkSubscriptionsRepository {
    private ApiService apiService;

    public Observable<List<SubscriptionLink>> getSubscriptionLinks(int subscriptionId, int topLevelProductId) {
        return apiService.getSubscriptionLinks("https://api.example/", subscriptionId, topLevelProductId);
    }

    /**
     * Array order follows the map's entry set, so it depends on the map type passed in. An empty
     * map sends an empty array.
     */
    public Completable saveSubscriptionLinks(Map<SubscriptionLink, Boolean> linkSubscriptions, boolean isCustomFlash) {
        JsonArray jsonArraySubscriptionLink = new JsonArray();
        for (Map.Entry<SubscriptionLink, Boolean> subscriptionLinkObjectMap : linkSubscriptions.entrySet()) {
            JsonObject linkSubscriptionObj = new JsonObject();
            // The notebook flag is always read from the link key, whatever isCustomFlash is.
            linkSubscriptionObj.addProperty("isNotebookLinked", subscriptionLinkObjectMap.getKey().isNotebookLinked());
            // With isCustomFlash, the flashcard flag comes from the map value; otherwise it comes
            // from the link itself and the value is ignored. In the custom case, a null value
            // throws when it is unboxed.
            boolean isFlashCardsLinked = isCustomFlash ? subscriptionLinkObjectMap.getValue() : subscriptionLinkObjectMap.getKey().isFlashcardsLinked();
            linkSubscriptionObj.addProperty("isFlashcardsLinked", isFlashCardsLinked);

            linkSubscriptionObj.addProperty("subscriptionId",
                    subscriptionLinkObjectMap.getKey().getSubscriptionId());
            linkSubscriptionObj.addProperty("linkedSubscriptionId",
                    subscriptionLinkObjectMap.getKey().getLinkedSubscriptionId());

            jsonArraySubscriptionLink.add(linkSubscriptionObj);
        }

        return apiService.saveSubscriptionLinks("https://api.example/", jsonArraySubscriptionLink);
    }

    public void initializeApiService(ApiService api) {
        this.apiService = api;
    }
}
