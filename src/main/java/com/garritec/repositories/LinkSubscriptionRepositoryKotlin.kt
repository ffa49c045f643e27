/*
 * Wraps two remote subscription-link calls as cold flows that run on the injected dispatcher (IO
 * by default) and emit a single Result each. Reading links turns the HTTP outcome into that
 * Result: 204 becomes an empty list, other successes pass the body through, non-success codes
 * become an HttpException failure, and thrown exceptions become failures. Saving builds a JSON
 * array from a map of links to flags and emits the service's own Result unchanged.
 */
package com.garritec.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.SubscriptionLinkKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.HttpException

class LinkSubscriptionRepositoryKotlin(
    val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getSubscriptionLinks(
        subscriptionId: Int,
        topLevelProductId: Int
    ): Flow<Result<List<SubscriptionLinkKotlin>?>> = flow {
        try {
            val response = retrofitService.getSubscriptionLinks(
                "https://gateway-api.example/",
                subscriptionId,
                topLevelProductId
            )
            if (response.isSuccessful) {
                // 204 carries no body, so report an empty list
                if (response.code() == QbankEnums.HttpStatusCode.NO_CONTENT.httpStatusCode) {
                    emit(Result.success(ArrayList<SubscriptionLinkKotlin>()))
                    return@flow
                }
                // The body can still be null on a success other than 204, which is why the list in
                // the Result is nullable.
                emit(Result.success(response.body()))
            } else {
                emit(Result.failure(HttpException(response)))
            }
        } catch (e: Exception) {
            emit(Result.failure(e))
        }
    }.flowOn(dispatcher)

    fun saveSubscriptionLinks(
        subscriptions: Map<SubscriptionLinkKotlin, Boolean>,
        isLinkingFlashcard: Boolean
    ): Flow<Result<Unit>> = flow {

        val jsonArr = JsonArray()

        // Each map entry becomes one JSON object, added in the map's iteration order; the notebook
        // flag is always copied from the link itself.
        subscriptions.forEach { (subscription, isLinked) ->
            val subscriptionJson = JsonObject()
            subscriptionJson.addProperty("isNotebookLinked", subscription.isNotebookLinked)

            // The map's Boolean only matters when isLinkingFlashcard is true; otherwise it is
            // ignored and the link's current flag is sent. For example, a link whose
            // isFlashcardsLinked() is false, mapped to true, is sent as true when linking
            // flashcards and as false otherwise.
            val flashCardValue =
                if (isLinkingFlashcard) isLinked else subscription.isFlashcardsLinked()
            subscriptionJson.addProperty("isFlashcardsLinked", flashCardValue)

            subscriptionJson.addProperty("subscriptionId", subscription.subscriptionId)
            subscriptionJson.addProperty(
                "linkedSubscriptionId",
                subscription.linkedSubscriptionId
            )
            jsonArr.add(subscriptionJson)
        }

        // Unlike the read path, this call has no try/catch, so a thrown exception ends the flow
        // with an error rather than a failure Result.
        val res = retrofitService.saveSubscriptionLinks("https://gateway-api.example/", jsonArr)

        emit(res)

    }.flowOn(dispatcher)

}
