/*
 * Collects contact-form input through data-bound fields and sends it as a support ticket. Callers
 * must first pass a service to initializeService, may then prefill name and email, and later call
 * submitTicket, which HTML-encodes each field, runs the repository call with loading and reports
 * success through a live event or failure through setException.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.extensions.encodeHTML
import com.garritec.extensions.foldResult
import com.garritec.repositories.FeedbackRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContactUSViewModel : BaseViewModelKotlin() {

    /**
     * Assigned only in initializeService; calling submitTicket before that throws, because this
     * lateinit property is still unassigned.
     */
    private lateinit var feedbackRepository: FeedbackRepositoryKotlin
    var name = ObservableField<String>()
    var emailId = ObservableField<String>()
    var telephone = ObservableField<String>()
    var subject = ObservableField<String>()
    var comments = ObservableField<String>()
    /**
     * Posted only from the success branch of submitTicket and carries no payload.
     */
    var submitTicketLiveEvent = SingleLiveEvent<Void>()

    //retrofit service object initialization
    fun initializeService(retrofitService: RetrofitService) {
        feedbackRepository = FeedbackRepositoryKotlin(retrofitService)
    }

    //setting name and email id
    fun initialize(name: String?, emailId: String?) {
        this.name.set(name)
        this.emailId.set(emailId)
    }

    //making service call to submit ticket
    fun submitTicket(userId: Int, topLevelProductId: Int) {
        viewModelScope.launch {
            val response =
                feedbackRepository.createTicket(
                    userId,
                    this@ContactUSViewModel.name.get().encodeHTML(),
                    emailId.get().encodeHTML(),
                    telephone.get().encodeHTML(),
                    subject.get().encodeHTML(),
                    comments.get().encodeHTML(),
                    topLevelProductId
                ).withLoading()
                .foldResult({
                    submitTicketLiveEvent.postCall()
                }, { setException(it) })

            // Collecting the flow here, inside viewModelScope, is what drives the request and the
            // callbacks above.
            response.collect()
        }
    }
}
