/*
 * Keeps a simulation performance report in two forms, standard and EPC, and publishes the one to
 * show through a state flow. A caller first gives a RetrofitService to initializeService, then
 * loads a report, recalculates scores or reports a lost network. Each of these steps only changes
 * viewModelState, which is mapped into simPerformanceUiState for the UI. Each loaded report is
 * cached separately, and isEPCReportView picks which cache is shown. isFirsTimeLoaded and
 * updateViewModelState let the caller switch views without loading again.
 */
package com.garritec.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.extensions.foldResult
import com.garritec.repositories.SimRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import com.garritec.util.CustomException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SimPerformanceViewModelKotlin : BaseViewModelKotlin() {
    /**
     * Last standard report, or null when it was never loaded or when a recalculation dropped it.
     */
    internal var cachedSimPerformanceData : SimPerformanceData? = null
    /**
     * Last EPC report. It is only set by getSimEPCPerformance and recalculateSimScore.
     */
    internal var cachedEpcSimPerformanceData : SimPerformanceData? = null
    /**
     * Starts as true, so the EPC view is selected first and isFirsTimeLoaded looks at the EPC
     * cache.
     */
    val isEPCReportView = ObservableBoolean(true)
    /**
     * Set by initializeService; calling a load or recalculation before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var simRepository: SimRepositoryKotlin
    internal val viewModelState = MutableStateFlow(SimPerformanceViewModelState())
    /**
     * The initial value is mapped from the current state, so collectors always get a value at
     * once; the mapping runs only while there are subscribers.
     */
    val simPerformanceUiState : StateFlow<SimPerformanceUiState> = viewModelState
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), viewModelState.value.toUiState())
    fun initializeService(retrofitService: RetrofitService){
        simRepository = SimRepositoryKotlin(retrofitService)
    }
    /**
     * On success this shows the standard report whatever isEPCReportView holds, and clears any
     * recalculation result and error; collect() consumes the folded result in the launched
     * coroutine.
     */
    fun getSimPerformance(qbankId: Int, formId: Int){
        viewModelScope.launch {
            withLoading(simRepository.getSimPerformance(qbankId = qbankId,formId = formId)).foldResult(
                onSuccess = {
                    cachedSimPerformanceData = SimPerformanceData.SimPerformance(it)
                    viewModelState.update {state->state.copy(simPerformanceData = cachedSimPerformanceData, recalculateSimPerformanceData = null, customException = null)}
                },
                onFailure = { validateResponse(it)},
                onCatch = { exception ->
                    val exceptionHandler = ExceptionHandler.handleException(exception).apply {
                        // Replaces whatever title the handler set, so the state's error always
                        // carries this title.
                        this.title = "No Test Records Found"
                    }
                    viewModelState.update { state->state.copy(customException = exceptionHandler) }
                },
            ).collect()
        }
    }
    /**
     * Mirrors getSimPerformance for the EPC report, writing to its own cache.
     */
    fun getSimEPCPerformance(qbankId: Int, formId: Int){
        viewModelScope.launch {
            withLoading(simRepository.getSimEPCPerformance(qbankId = qbankId,formId = formId)).foldResult(
                onSuccess = {
                    cachedEpcSimPerformanceData = SimPerformanceData.EPCSimPerformance(it)
                    viewModelState.update {state ->state.copy(simPerformanceData = cachedEpcSimPerformanceData, recalculateSimPerformanceData = null, customException = null)}
                },
                onFailure = { validateResponse(it)},
                onCatch = { exception ->
                    val exceptionHandler = ExceptionHandler.handleException(exception).apply {
                        this.title = "No Test Records Found"
                    }
                    viewModelState.update { state->state.copy(customException = exceptionHandler) }
                },
            ).collect()
        }
    }
    /**
     * Checks only the cache of the selected view: with the EPC view selected and an empty EPC
     * cache this is true, even if the standard report is cached.
     */
    fun isFirsTimeLoaded() : Boolean{
        return (isEPCReportView.get() && cachedEpcSimPerformanceData == null) || (!isEPCReportView.get() && cachedSimPerformanceData == null)
    }
    /**
     * Shows the cache of the selected view and clears the recalculation result and the error,
     * without a network call.
     */
    fun updateViewModelState(){
        viewModelState.update { state->state.copy(simPerformanceData = if (isEPCReportView.get()) cachedEpcSimPerformanceData else cachedSimPerformanceData, recalculateSimPerformanceData = null, customException = null) }
    }
    fun recalculateSimScore(blockId: Int, qbankId: Int, formId: Int){
        viewModelScope.launch {
            // On success the shown report is the cache for the current view; the raw
            // result goes to recalculatedSimData.
            withLoading(simRepository.recalculateSimScore(blockId= blockId, qbankId = qbankId, formId = formId)).foldResult(
                onSuccess = {
                    // Carry the recalculated scores over into both cached reports
                    cachedSimPerformanceData = (cachedSimPerformanceData as? SimPerformanceData.SimPerformance)?.simPerformanceData?.let { oldData ->
                        val simPerformanceData = it.usmleScore?.let { usmleScore ->
                            oldData.copy(
                                assessmentScore = it.assessmentScore,
                                usmleScore = usmleScore
                            )
                        }
                        // When the response has no usmleScore, or the standard report was never
                        // loaded, the standard cache becomes null, so isFirsTimeLoaded then
                        // reports true for that view.
                        simPerformanceData?.let { data -> SimPerformanceData.SimPerformance(data) }
                    }
                    cachedEpcSimPerformanceData = (cachedEpcSimPerformanceData as? SimPerformanceData.EPCSimPerformance)?.epcPerformanceData?.let { oldData ->
                        val epcSimPerformanceData = oldData.copy(
                            assessmentScore = it.assessmentScore,
                        )
                        // Only assessmentScore is copied into the EPC report; the rest of the old
                        // EPC report is kept.
                        SimPerformanceData.EPCSimPerformance(epcSimPerformanceData)
                    }
                    viewModelState.update {state->state.copy(simPerformanceData = if (isEPCReportView.get()) cachedEpcSimPerformanceData else cachedSimPerformanceData, recalculateSimPerformanceData =SimPerformanceData.SimPerformance(it), customException = null) }
                },
                onFailure = { validateResponse(it)},
                onCatch = { exception ->
                    val exceptionHandler = ExceptionHandler.handleException(exception).apply {
                        this.title = " Error in recalculation of sim performance"
                    }
                    viewModelState.update { state->state.copy(customException = exceptionHandler) }
                },
            ).collect()
        }
    }
    /**
     * Sets only the error with a fixed message and title; the report on screen and both caches
     * stay as they were.
     */
    fun onNetworkUnavailable(){
        val exception = CustomException(
            "Software is unable to establish the connection. Either the connection is lost or is too slow to respond. Please verify you have an internet connection and try again or please try another network.",
            "Unable to reach webserver"
        )
        viewModelState.update { state->state.copy(customException = exception) }
    }
}
