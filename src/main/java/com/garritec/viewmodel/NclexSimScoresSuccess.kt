/*
 * Stores the received sim performance in nclexSimPerformance, then calls nclexSimScoreSuccessEvent
 * once that value is set.
 */
package com.garritec.viewmodel

import com.garritec.bean.SimPerformanceKotlin

internal class NclexSimScoresSuccess(
    private val viewModel: ReviewTestViewModelKotlin,
) : (SimPerformanceKotlin) -> Unit {
    override fun invoke(response: SimPerformanceKotlin) {
        viewModel.nclexSimPerformance.set(response)
        viewModel.nclexSimScoreSuccessEvent.call()
    }
}
