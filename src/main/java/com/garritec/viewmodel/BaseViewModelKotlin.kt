/*
 * Turns failures from network calls into user-facing exceptions and tracks a loading flag for the
 * screen. validateResponse always throws. It maps a Throwable first by its type, then by which
 * HTTP status code digits appear in its message, and reads the error body when the server's
 * payload is needed. setException runs it, catches the result, converts it through
 * ExceptionHandler, and lets callers override the title and message. It then posts the result on
 * the exception event and clears isLoading. The withLoading helpers raise isLoading while a flow
 * runs.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.util.CommonUtils
import com.garritec.util.CustomException
import com.garritec.util.QbankEnums
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Locale
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

open class BaseViewModelKotlin : ViewModel() {
    /**
     * Shared by setException and withLoading, so whichever finishes last decides the visible
     * state.
     */
    var isLoading: ObservableBoolean = ObservableBoolean(false)
    /**
     * setException publishes with postValue, while networkUnavailable assigns value directly.
     */
    open var exception: SingleLiveEvent<CustomException> = SingleLiveEvent()


    /**
     * To handle Different HTTP Status Codes and Exceptions
     */
    fun validateResponse(e: Throwable) {
        // For a Retrofit HttpException the message has the form "HTTP 409 Conflict", which is what
        // the substring checks below match against.
        val statusCause = e.message
        // Read once up front because only the 409 and 412 branches parse it, and an HttpException
        // body stream can only be consumed once.
        val errorBody = getErrorBody(e)
        // Socket errors and timeouts are mapped by type first, since their messages may hold digits.
        if (e is SocketException || e is SocketTimeoutException || e is TimeoutCancellationException
            || e.cause != null && e.cause is TimeoutException || e.cause?.cause != null && e.cause?.cause is TimeoutCancellationException
        ) {
            throw CustomException(
                "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                "Unable to reach webserver"
            )
        }
        // Branches are plain substring checks taken in order, so the first code found wins. A
        // message containing "401" anywhere, even inside a longer number, lands here.
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.UNAUTHORIZED.httpStatusCode.toString())
        ) {
            throw CustomException(
                1,
                "Unauthorized access. Please contact support@helpdesk.example if the error persists."
            )
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.CONFLICT.httpStatusCode.toString())
        ) {
            // ExceptionHandler.getError parses the body into the server's own error code and
            // message.
            val error = ExceptionHandler.getError(errorBody)
            throw CustomException(error.errorCode, error.errorMessage)
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.NOT_ACCEPTABLE.httpStatusCode.toString())
        ) {
            throw CustomException("The software specified invalid parameters while requesting data. Please try request again or contact support@helpdesk.example for assistance.")
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.UPGRADE_REQUIRED.httpStatusCode.toString())
        ) {
            throw CustomException(
                CustomException.UPGRADE_VERSION_ERROR,
                "This version has been discontinued and is not supported any more. Please download the latest version from the Play Store."
            )
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.BAD_REQUEST.httpStatusCode.toString())
        ) {
            // Throws a plain Exception with the enum description, which setException later
            // converts through ExceptionHandler.handleException.
            throw Exception(QbankEnums.HttpStatusCode.BAD_REQUEST.httpStatusDesc)
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.REQUEST_TIMEOUT.httpStatusCode.toString())
        ) {
            throw Exception(QbankEnums.HttpStatusCode.REQUEST_TIMEOUT.httpStatusDesc)
        }
        // The network status code is matched without uppercasing, unlike the other checks.
        if (statusCause != null && statusCause.contains(QbankEnums.HttpStatusCode.NETWORK_UNAVAILABLE.httpStatusCode.toString())) {
            throw CustomException(
                "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                "Unable to reach webserver"
            )
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.INTERNAL_SERVER_ERROR.httpStatusCode.toString())
        ) {
            throw Exception(QbankEnums.HttpStatusCode.INTERNAL_SERVER_ERROR.httpStatusDesc)
        }
        if (statusCause != null && statusCause.uppercase(Locale.ROOT)
                .contains(QbankEnums.HttpStatusCode.PRECONDITION_FAILED.httpStatusCode.toString())
        ) {
            val error = ExceptionHandler.getError(errorBody)
            throw CustomException(error.errorCode, error.errorMessage)
        }
        // Any other non-empty message passes through unchanged, with the error body as the second
        // argument.
        if (!CommonUtils.isNullOrEmpty(statusCause)) {
            throw CustomException(statusCause, errorBody)
        }
        // Reached only when the message is null or empty, so the fallback is flagged as technical.
        val customException =
            CustomException("Unexpected error! Please contact support@helpdesk.example, if the problem persists.")
        customException.isTechnicalError = true
        customException.statusCause = statusCause
        throw customException
    }

    /**
     * Returns the response body for an HttpException. For an IOException whose message contains
     * "409", it returns the cause's message. Otherwise it returns an empty string.
     */
    private fun getErrorBody(e: Throwable): String? {
        try {
            if (e is HttpException) {
                if (e.response() != null && e.response()!!.errorBody() != null) {
                    // string() reads the body stream and can throw an IOException, which the catch
                    // below absorbs.
                    return e.response()!!.errorBody()!!.string()
                }
            } else if (e is IOException) {
                if (e.message != null && e.message!!.contains("409") && e.cause != null) {
                    return e.cause?.message
                }
            }
        } catch (exp: IOException) {
            // A failed read falls through to the empty-string result.
            exp.printStackTrace()
        }
        return ""
    }

    /**
     * Publishes the connection error directly, without going through validateResponse.
     */
    fun networkUnavailable() {
        exception.value =
            ExceptionHandler.handleException(
                CustomException(
                    "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
                    "Unable to reach webserver"
                )
            )
    }

    /**
     * To pass exception to UI for further handling
     */
    fun setException(
        it: Throwable,
        title: String = "",
        message: String = ""
    ) {
        // validateResponse always throws, so the catch block runs on every call.
        try {
            validateResponse(it)
        } catch (e: Exception) {
            var customException = ExceptionHandler.handleException(e)
            // Caller overrides apply only to error code 5. With a non-blank message, a new
            // exception is built using the given title, or the existing one if the title is blank.
            // With only a title, the existing exception's title is changed in place.
            if (customException.errorCode == 5) {
                if (message.isNotBlank()) {
                    customException = CustomException(
                        customException.errorCode,
                        title.ifBlank { customException.title }, message
                    )
                } else if (title.isNotBlank()) {
                    customException.title = title
                }
            }
            exception.postValue(customException)
        }
        // Cleared after the event is posted, whatever the outcome.
        isLoading.set(false)
    }

    /**
     * onCompletion runs after normal completion, failure or cancellation, so the flag is reset in
     * each case.
     */
    fun <T> Flow<T>.withLoading(): Flow<T> {
        return this.onStart {
            isLoading.set(true)
        }.onCompletion {
            isLoading.set(false)
        }
    }

    /**
     * The member form and the extension both compile to withLoading(Flow) on the JVM, so a
     * distinct JVM name prevents the signature clash.
     */
    @JvmName("withLoadingOf")
    fun <T> withLoading(flow: Flow<T>): Flow<T> = flow.withLoading()
}
