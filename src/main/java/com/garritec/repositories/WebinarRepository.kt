package com.garritec.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.Event
import com.garritec.bean.RegistrantInfo
import com.garritec.bean.ServerTime
import com.garritec.bean.Session
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Webinar (events) calls. Each flow emits exactly one Result and does no work until collected.
 */
class WebinarRepository(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * A successful call without a body is reported as a failure, since session status cannot be
     * judged without the server time.
     */
    fun getServerTime(): Flow<Result<ServerTime>> = flow {
        emit(retrofitService.getServerTime("https://gateway-api.example/").mapCatching { checkNotNull(it) })
    }.flowOn(dispatcher)

    fun getUserWebinarInfo(): Flow<Result<List<Event>>> = flow {
        emit(retrofitService.getUserWebinarInfo("https://gateway-api.example/"))
    }.flowOn(dispatcher)

    /**
     * RSVPs for every session of an Event, or for a single Session; the body is
     * {eventId, sessionIds}.
     */
    fun submitRSVP(webinar: Any): Flow<Result<List<RegistrantInfo>?>> = flow {
        val requestJsonObject = JsonObject().apply {
            val sessionIdsJsonArray = JsonArray()
            if (webinar is Event) {
                addProperty("eventId", webinar.id)
                webinar.sessionList.forEach { sessionIdsJsonArray.add(it.id) }
            } else if (webinar is Session) {
                addProperty("eventId", webinar.eventId)
                sessionIdsJsonArray.add(webinar.id)
            }
            add("sessionIds", sessionIdsJsonArray)
        }
        emit(retrofitService.submitRSVP("https://gateway-api.example/", requestJsonObject))
    }.flowOn(dispatcher)
}
