/*
 * Sends support tickets and feedback, and exposes form state as observable fields for data
 * binding. initializeService must run first because both submit methods use the repository it
 * builds. Each submit launches in viewModelScope and wraps the repository flow in withLoading;
 * success fires createTicketSuccessEvent, and failure goes to setException. The text and rating
 * handlers keep the bound fields in step with user input.
 */
package com.garritec.viewmodel

import android.app.ProgressDialog
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.viewModelScope
import com.garritec.bean.Comment
import com.garritec.extensions.foldResult
import com.garritec.repositories.FeedbackRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeedbackViewModelKotlin : BaseViewModelKotlin() {

    /**
     * Set only by initializeService; calling createTicket or sendFeedback before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var feedbackRepository: FeedbackRepositoryKotlin

    var progressDialog: ProgressDialog? = null
    /**
     * Fired by both createTicket and sendFeedback, so an observer cannot tell which request
     * succeeded.
     */
    var createTicketSuccessEvent: SingleLiveEvent<Void> = SingleLiveEvent()
    var hasFeedbackContent = ObservableBoolean(false)
    var isTechnicalIssue = ObservableBoolean(false)
    var videoRating = ObservableInt(0)

    fun initializeService(retrofitService: RetrofitService) {
        feedbackRepository = FeedbackRepositoryKotlin(retrofitService)
    }

    fun createTicket(
        userId: Int,
        userName: String,
        emailId: String,
        contactNumber: String,
        subject: String,
        message: String,
        topLevelProductId: Int
    ) {
        viewModelScope.launch {
            withLoading(
                feedbackRepository.createTicket(
                    userId, userName, emailId, contactNumber, subject, message, topLevelProductId
                )
            ).foldResult(
                onSuccess = { createTicketSuccessEvent.postCall() },
                onFailure = { setException(it) }
            ).collect()
        }
    }

    fun sendFeedback(comment: Comment, subscriptionId: Int) {
        viewModelScope.launch {
            withLoading(
                feedbackRepository.sendFeedback(comment, subscriptionId)
            ).foldResult(
                onSuccess = { createTicketSuccessEvent.postCall() },
                onFailure = { setException(it) }
            ).collect()
        }
    }

    fun onFeedbackEditTextChanged(charSequence: CharSequence) {
        hasFeedbackContent.set(charSequence.toString().isNotEmpty())
        // Emptying the text also clears the technical-issue flag, so that flag cannot stay set
        // while there is no content.
        if (!hasFeedbackContent.get() && isTechnicalIssue.get()) {
            isTechnicalIssue.set(false)
        }
    }

    fun onRatingChanged(rating: Float) {
        // toInt truncates toward zero, so a rating of 3.5 becomes 3.
        videoRating.set(rating.toInt())
    }
}
