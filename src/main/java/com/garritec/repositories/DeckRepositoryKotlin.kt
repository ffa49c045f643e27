/*
 * Wraps each deck-related gateway call in a cold Flow that emits the single Result the service
 * returns, running the call on the injected dispatcher. Methods that change study state first
 * assemble a Gson JsonObject body from their arguments. No state is shared between calls, so the
 * methods can be used in any order.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.DeckDb
import com.garritec.bean.DecksBySubscription
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Every service call here receives this base URL as an argument.
 */
private const val GATEWAY_URL = "https://gateway-api.example/"

/**
 * The dispatcher defaults to Dispatchers.IO but can be replaced, for example with a test
 * dispatcher.
 */
class DeckRepositoryKotlin(
    private val retrofitService: RetrofitService, private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Nothing is sent until the flow is collected, and each new collection sends a fresh request.
     * flowOn moves only the upstream call and emit onto the dispatcher, so the collector keeps its
     * own context.
     */
    fun getDecks(topFlashcardsCount: Int): Flow<Result<List<DecksBySubscription>>> = flow {
        val result = retrofitService.getDecks(GATEWAY_URL, topFlashcardsCount)
        emit(result)
    }.flowOn(dispatcher)

    fun getCannedDecks(topFlashcardsCount: Int): Flow<Result<List<DecksBySubscription>>> = flow {
        val result = retrofitService.getCannedDecks(GATEWAY_URL, topFlashcardsCount)
        emit(result)
    }.flowOn(dispatcher)

    fun getStudyDecksWithDeckId(deckTypeId: Int, qbankId: Int, deckId: Int): Flow<Result<List<DecksBySubscription>>> =
        flow {
            val result = retrofitService.getStudyDecksWithDeckId(
                GATEWAY_URL,
                deckTypeId,
                qbankId,
                deckId
            )
            emit(result)
        }.flowOn(dispatcher)

    fun resetStudyDeck(deckId: Int, deckTypeId: Int, qbankId: Int, subscriptionId: Int): Flow<Result<Unit>> = flow {
        // The JSON keys repeat the parameter names, so a swapped argument at the call site is sent
        // under the wrong key without any error.
        val input = JsonObject().apply {
            addProperty("deckId", deckId)
            addProperty("deckTypeId", deckTypeId)
            addProperty("qbankId", qbankId)
            addProperty("subscriptionId", subscriptionId)
        }
        val result = retrofitService.resetStudy(GATEWAY_URL, input)
        emit(result)
    }.flowOn(dispatcher)

    fun createCustomStudySession(
        subscriptionId: Int,
        deckId: Int,
        days: Int,
        customStudyType: QbankEnums.CustomStudyType,
        deckTypeId: Int,
        qbankId: Int
    ): Flow<Result<DeckDb>> = flow {
        val internalJsonObject = JsonObject().apply {
            // The server receives the enum's rescheduleTypeId rather than its name or ordinal,
            // nested together with reviewAheadDays.
            addProperty("customStudyType", customStudyType.rescheduleTypeId)
            addProperty("reviewAheadDays", days)
        }
        val input = JsonObject().apply {
            // The deckId argument is sent as parentDeckId.
            addProperty("parentDeckId", deckId)
            add("customStudySettings", internalJsonObject)
            addProperty("deckTypeId", deckTypeId)
            addProperty("qbankId", qbankId)
            addProperty("subscriptionId", subscriptionId)
        }
        val result = retrofitService.createCustomStudySession(GATEWAY_URL, input)
        emit(result)
    }.flowOn(dispatcher)

    /**
     * Unlike resetStudyDeck, this body carries no qbankId.
     */
    fun emptyCustomStudySession(deckId: Int, deckTypeId: Int, subscriptionId: Int): Flow<Result<Unit>> = flow {
        val input = JsonObject().apply {
            addProperty("deckId", deckId)
            addProperty("deckTypeId", deckTypeId)
            addProperty("subscriptionId", subscriptionId)
        }
        val result = retrofitService.emptyCustomStudySession(GATEWAY_URL, input)
        emit(result)
    }.flowOn(dispatcher)
}
