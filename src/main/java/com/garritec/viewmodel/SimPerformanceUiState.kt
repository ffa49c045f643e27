/*
 * Lists the closed set of screen states: nothing loaded, a fetched result, or an error.
 */
package com.garritec.viewmodel

import com.garritec.util.CustomException

sealed interface SimPerformanceUiState {
    object Empty: SimPerformanceUiState
    data class FetchSuccess(val simPerformanceData: SimPerformanceData) :
        SimPerformanceUiState
    /**
     * Keeps the recalculated result together with the fetched one, so both can be shown.
     */
    data class RecalculateSuccess(val recalculateSimPerformanceData: SimPerformanceData, val simPerformanceData: SimPerformanceData) :
        SimPerformanceUiState
    data class Error(val customException: CustomException) : SimPerformanceUiState
}
