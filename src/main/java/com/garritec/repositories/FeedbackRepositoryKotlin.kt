/*
 * Builds JSON request bodies from the caller's input and sends them to the gateway through
 * RetrofitService. Each method returns a cold Flow that does nothing until collected, then emits
 * the single Result from one service call. flowOn runs the body building and the call on the
 * injected dispatcher. createTicket always posts the same set of ticket fields. sendFeedback picks
 * both the endpoint and the fields from the comment's content type.
 */
package com.garritec.repositories

import com.google.gson.JsonObject
import com.garritec.bean.Comment
import com.garritec.extensions.encodeHTML
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CommonUtils
import com.garritec.util.QbankConstants
import com.garritec.util.QbankEnums
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FeedbackRepositoryKotlin(
    val apiService: RetrofitService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    fun createTicket(
        userId: Int,
        userName: String,
        email: String,
        contactNumber: String,
        subject: String,
        message: String,
        topLevelProductId: Int
    ): Flow<Result<Unit>> = flow {
        val body = JsonObject().apply {
            // The id is folded into the name text, e.g. userName "sam" and userId 42 give
            // "sam(UserID: 42)".
            addProperty("Name", "$userName(UserID: $userId)")
            addProperty("Email", email)
            addProperty("Telephone", contactNumber)
            addProperty("Description", message)
            addProperty("Subject", subject)
            addProperty("UserAgent", CommonUtils.getUserAgentInfo())
            addProperty("IpAddress", QbankConstants.IP_ADDRESS)
            addProperty("PageSentFrom", "Android App")
            addProperty("TicketTypeId", 1)
            addProperty("ProductId", topLevelProductId)
        }
        emit(apiService.createTicket("https://gateway-api.example/", body))
    }.flowOn(dispatcher)

    fun sendFeedback(comment: Comment, subscriptionId: Int): Flow<Result<Unit>> = flow {
        // Article and the lecture-like types go to sendFeedback; any other id, including one not
        // in the enum, falls to the question-comment branch.
        when (comment.courseContentTypeId) {
            QbankEnums.CourseContentType.ARTICLE.getcourseContentTypeId() -> {
                val body = JsonObject().apply {
                    // Every branch runs the comment text through encodeHTML before sending.
                    addProperty("feedbackText", comment.comment.encodeHTML())
                    addProperty("contentId", comment.id)
                    // Unlike the branch below, the type id here is the fixed literal, not the
                    // comment's own id.
                    addProperty("contentTypeId", 9)
                }
                emit(apiService.sendFeedback("https://gateway-api.example/", body))
            }

            QbankEnums.CourseContentType.LECTURE.getcourseContentTypeId(),
            QbankEnums.CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId(),
            QbankEnums.CourseContentType.LECTURE_FILE.getcourseContentTypeId() -> {
                val body = JsonObject().apply {
                    addProperty("feedbackText", comment.comment.encodeHTML())
                    addProperty("contentId", comment.id)
                    addProperty("contentTypeId", comment.courseContentTypeId)
                    // Canned flashcards carry no rating
                    if (comment.courseContentTypeId != QbankEnums.CourseContentType.CANNED_FLASHCARD.getcourseContentTypeId()) {
                        // Lecture and lecture-file bodies have four properties, while canned
                        // flashcard bodies have three.
                        addProperty("rating", comment.rating)
                    }
                }
                emit(apiService.sendFeedback("https://gateway-api.example/", body))
            }

            else -> {
                val body = JsonObject().apply {
                    // Only this branch uses subscriptionId and questionIndex, and it posts to
                    // sendComment instead.
                    addProperty("subscriptionId", subscriptionId)
                    addProperty("questionIndex", comment.questionIndex)
                    addProperty("comment", comment.comment.encodeHTML())
                }
                emit(apiService.sendComment("https://gateway-api.example/", body))
            }
        }
    }.flowOn(dispatcher)
}
