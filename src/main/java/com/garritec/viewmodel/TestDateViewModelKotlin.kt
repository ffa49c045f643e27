/*
 * Submits a test date and reports the result as one-shot events. initializeService must run before
 * submitTestDate, because the repository is lateinit. The request runs with loading shown, and the
 * outcome posts either the success event or the error event.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.garritec.extensions.foldResult
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TestDateViewModelKotlin : BaseViewModelKotlin() {

    private lateinit var getTestRepository: GetTestRepositoryKotlin

    /* #####    observable fields    ##### */
    val testDate = ObservableField("")

    /* #####    live events    ##### */
    val submitTestDateOnSuccessEvent = SingleLiveEvent<Void>()
    val submitTestDateOnErrorEvent = SingleLiveEvent<Void>()

    val showErrorMessage = ObservableBoolean(false)
    val isDateError = ObservableBoolean(false)

    fun initializeService(retrofitService: RetrofitService)
    {
        getTestRepository = GetTestRepositoryKotlin(retrofitService)
    }

    fun submitTestDate(testDate: String) {
        viewModelScope.launch {
            // Failures post submitTestDateOnErrorEvent instead of calling setException, so that
            // event is the only failure signal. Both branches use postCall.
            getTestRepository.submitTestDate(testDate)
                    .withLoading()
                    .foldResult(
                            onSuccess = { submitTestDateOnSuccessEvent.postCall() },
                            onFailure = { submitTestDateOnErrorEvent.postCall() }
                    )
                    .collect()
        }
    }
}
