/*
 * Holds the nullable pieces of screen state and collapses them into one SimPerformanceUiState,
 * with an error taking precedence over any data.
 */
package com.garritec.viewmodel

import com.garritec.util.CustomException

data class SimPerformanceViewModelState(
    val simPerformanceData: SimPerformanceData? = null,
    val recalculateSimPerformanceData: SimPerformanceData? = null,
    val customException: CustomException? = null
) {

    fun toUiState(): SimPerformanceUiState =
        when {
            customException != null -> {
                SimPerformanceUiState.Error(customException)
            }

            simPerformanceData != null && recalculateSimPerformanceData == null -> {
                SimPerformanceUiState.FetchSuccess(simPerformanceData)
            }

            // A recalculated result is shown only when fetched data is also present; recalculated
            // data alone, or no data at all, falls through to Empty.
            simPerformanceData != null && recalculateSimPerformanceData != null -> {
                SimPerformanceUiState.RecalculateSuccess(recalculateSimPerformanceData, simPerformanceData)
            }

            else -> SimPerformanceUiState.Empty
        }
}
