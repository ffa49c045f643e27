/*
 * Wraps each gateway request of a subscription service in a cold Flow that emits the service's
 * Result unchanged. Each function builds any arguments or JSON body, makes one call on the
 * injected RetrofitService and emits what comes back. Because the flows are cold, the request is
 * sent again every time a flow is collected, and it is not sent at all if nothing collects. flowOn
 * moves the request body onto the constructor's dispatcher, while the collector keeps its own
 * context. The reset functions and their undo counterparts take matching arguments, such as
 * qBankId, flashCardTypeId and formIds.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.DashboardSummary
import com.garritec.bean.NewsAndPromotions
import com.garritec.bean.Subscription
import com.garritec.retrofit.RetrofitService
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Subscription repository returning Flow<Result<T>>.
 * Every call is emitted once and runs on [dispatcher].
 */
class SubscriptionRepositoryKotlin(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Get news and promotions for given product
     * - Parameters: deviceTypeId, productId
     */
    fun getNewsAndPromotions(
        productId: Int
    ): Flow<Result<NewsAndPromotions>> = flow {
        // The device type is always the Android value, so callers supply only productId even
        // though the doc comment lists both parameters.
        val deviceTypeId = QbankEnums.DeviceType.ANDROID.deviceTypeId
        // Every call in this class passes the same gateway base address literal as its first
        // argument, so moving hosts means editing each call.
        val response = retrofitService.getNewsAndPromotions(
            "https://gateway-api.example/",
            deviceTypeId,
            productId
        )
        // If the service call throws instead of returning a Result, the flow completes
        // exceptionally and nothing is emitted.
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Get valid subscription details for given subscription
     * - Body: { subscriptionId, isRefreshLogin, ipAddress, versionInfo }
     */
    fun getValidSubscription(
        versionInfo: String,
        subscriptionId: Int
    ): Flow<Result<Subscription>> = flow {
        // The body is built inside the flow, so a fresh object is created for each collection.
        val jsonObject = JsonObject().apply {
            addProperty("subscriptionId", subscriptionId)
            // This repository always reports a non-refresh login; callers cannot override it.
            addProperty("isRefreshLogin", false)
            addProperty("ipAddress", QbankConstants.IP_ADDRESS)
            // versionInfo is passed through as given, with no checks on its format.
            addProperty("versionInfo", versionInfo)
        }
        val response = retrofitService.getValidSubscription(
            "https://gateway-api.example/",
            jsonObject
        )
        // A failed Result is emitted like a successful one, so collectors must inspect it
        // themselves.
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Check if subscription reset is complete
     */
    fun checkIfResetDone(): Flow<Result<Boolean>> = flow {
        val response = retrofitService.checkIfResetDone("https://gateway-api.example/")
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Trigger questions reset
     */
    fun resetSubscription(
        qBankId: Int,
        formIds: String
    ): Flow<Result<Unit>> = flow {
        // formIds is a single String handed to the service unparsed; the same format is expected
        // by undoSubscriptionReset.
        val response = retrofitService.resetSubscription(
            "https://gateway-api.example/",
            qBankId,
            formIds
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Trigger flashcards reset
     */
    fun resetFlashcards(
        qBankId: Int,
        flashCardTypeId: Int
    ): Flow<Result<Unit>> = flow {
        // The qBankId and flashCardTypeId pair here must match the pair later given to
        // undoFlashcardsReset.
        val response = retrofitService.resetFlashcards(
            "https://gateway-api.example/",
            qBankId,
            flashCardTypeId
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Trigger MyNotebook reset
     */
    fun resetMyNoteBook(): Flow<Result<Unit>> = flow {
        // An empty JsonObject is sent, so the request body is the empty object {} and carries no
        // parameters.
        val jsonObject = JsonObject()
        val response = retrofitService.resetMyNoteBook(
            "https://gateway-api.example/",
            jsonObject
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Trigger lectures reset
     */
    fun resetLectures(
        qBankId: Int
    ): Flow<Result<Unit>> = flow {
        // Lecture reset needs only the qBankId; undoLecturesReset takes the same value.
        val response = retrofitService.resetLectures(
            "https://gateway-api.example/",
            qBankId
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Undo subscription reset
     */
    fun undoSubscriptionReset(
        formIds: String
    ): Flow<Result<Unit>> = flow {
        val response = retrofitService.undoResetSubscription(
            "https://gateway-api.example/",
            formIds
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Undo flashcards reset
     */
    fun undoFlashcardsReset(
        qBankId: Int,
        flashCardTypeId: Int
    ): Flow<Result<Unit>> = flow {
        val response = retrofitService.undoResetFlashcards(
            "https://gateway-api.example/",
            qBankId,
            flashCardTypeId
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Undo MyNotebook reset
     */
    fun undoMyNoteBookReset(): Flow<Result<Unit>> = flow {
        // Like resetMyNoteBook, the undo call sends an empty {} body.
        val jsonObject = JsonObject()
        val response = retrofitService.undoResetMyNoteBook(
            "https://gateway-api.example/",
            jsonObject
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Undo lectures reset
     */
    fun undoLecturesReset(
        qBankId: Int
    ): Flow<Result<Unit>> = flow {
        val response = retrofitService.undoResetLectures(
            "https://gateway-api.example/",
            qBankId
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Get dashboard summary data
     * - Body: { currentDate, qbankId, formId }
     */
    fun getDashboardSummary(
        qBankId: Int,
        formId: Int
    ): Flow<Result<DashboardSummary>> = flow {
        // The property names here are the ones listed in the doc comment; qbankId is spelled in
        // lowercase, unlike the parameter name.
        val jsonObject = JsonObject().apply {
            // The date is read when the flow is collected, not when getDashboardSummary is called.
            // It is formatted as two-digit month, two-digit day and four-digit year joined by
            // slashes, and a new formatter is built on each run, so no SimpleDateFormat instance
            // is shared between dispatcher threads.
            addProperty("currentDate", 
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date()))
            addProperty("qbankId", qBankId)
            addProperty("formId", formId)
        }
        val response = retrofitService.getDashboardSummary(
            "https://gateway-api.example/",
            jsonObject
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Reset study planner
     */
    fun resetStudyPlanner(qBankId: Int): Flow<Result<Unit>> = flow {
        // The study planner reset and its undo both identify the planner only by qBankId.
        val response = retrofitService.resetStudyPlanner(
            "https://gateway-api.example/",
            qBankId
        )
        emit(response)
    }.flowOn(dispatcher)

    /**
     * Undo study planner reset
     */
    fun undoResetStudyPlanner(qBankId: Int): Flow<Result<Unit>> = flow {
        val response = retrofitService.undoResetStudyPlanner(
            "https://gateway-api.example/",
            qBankId
        )
        emit(response)
    }.flowOn(dispatcher)
}
