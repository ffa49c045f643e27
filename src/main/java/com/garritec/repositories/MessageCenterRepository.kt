/*
 * Wraps message-center calls on RetrofitService in cold flows that each emit the single Result the
 * service returns, with the request block moved onto the injected dispatcher by flowOn. Nothing is
 * sent until a collector starts, and every new collection sends the request again. The read-state
 * and archive calls first build a JSON body from the center id, the ids of the given messages and
 * an action type; the other calls pass their arguments straight through. Every call sends the same
 * gateway base URL as its first argument.
 */
package com.garritec.repositories

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garritec.bean.ComposeMessageRequest
import com.garritec.bean.CompositeMessageAttributes
import com.garritec.bean.Department
import com.garritec.bean.MessageThread
import com.garritec.bean.Messages
import com.garritec.bean.ReplyMessageRequest
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MessageCenterRepository(
    private val retrofitService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getMessages(messageCenterId: String): Flow<Result<List<MessageThread>>> = flow {
        // An exception thrown by the service call is not caught here and reaches the collector.
        emit(retrofitService.getMessages("https://gateway-api.example/", messageCenterId))
    }.flowOn(dispatcher)

    fun markUnMarkMessagesAsRead(
        messageCenterId: String,
        list: List<Messages>,
        actionType: Int?
    ): Flow<Result<Unit>> = flow {
        // For center c1, message ids 5 and 7 and actionType 2, the body is
        // {"messageCenterId":"c1","ids":[5,7],"actionType":2}; an empty list sends an empty ids
        // array, and a null actionType is stored as JSON null.
        val markUnMarkMessagesReqJsonObject = JsonObject().apply {
            addProperty("messageCenterId", messageCenterId)
            val idsJsonArray = JsonArray()
            for (message in list) {
                idsJsonArray.add(message.id)
            }
            add("ids", idsJsonArray)
            addProperty("actionType", actionType)
        }
        emit(
            retrofitService.markUnMarkMessagesAsRead(
                "https://gateway-api.example/",
                markUnMarkMessagesReqJsonObject
            )
        )
    }.flowOn(dispatcher)

    fun archiveMessageThreads(
        messageCenterId: String,
        list: List<Messages>,
        actionType: Int?
    ): Flow<Result<Unit>> = flow {
        // Builds the same body shape as the read-state call, but it goes to the archive endpoint.
        val deleteMessageReqJsonObject = JsonObject().apply {
            addProperty("messageCenterId", messageCenterId)
            val idsJsonArray = JsonArray()
            for (message in list) {
                idsJsonArray.add(message.id)
            }
            add("ids", idsJsonArray)
            addProperty("actionType", actionType)
        }
        emit(
            retrofitService.archiveMessageThreads(
                "https://gateway-api.example/",
                deleteMessageReqJsonObject
            )
        )
    }.flowOn(dispatcher)


    fun getDepartments(qBankId: Int): Flow<Result<List<Department>>> = flow {
        emit(retrofitService.getDepartments("https://gateway-api.example/", qBankId))
    }.flowOn(dispatcher)

    fun composeNewMessage(composeMessageRequest: ComposeMessageRequest): Flow<Result<Messages>> = flow {
        emit(retrofitService.composeMessage("https://gateway-api.example/", composeMessageRequest))
    }.flowOn(dispatcher)

    fun composeReplyMessage(replyMessageRequest: ReplyMessageRequest): Flow<Result<Messages>> = flow {
        emit(retrofitService.replyMessage("https://gateway-api.example/", replyMessageRequest))
    }.flowOn(dispatcher)


    // departmentId is not sent; the request always uses qBankId 1
    fun getCompositeMessageAttributes(departmentId: String): Flow<Result<CompositeMessageAttributes>> = flow {
        emit(retrofitService.getCompositeMessageAttributes("https://gateway-api.example/", departmentId = 1))
    }.flowOn(dispatcher)


}
