/*
 * A suspending flow error handler that reports the throwable through the view model's setException
 * and emits nothing to the collector it receives.
 */
package com.garritec.viewmodel

import com.garritec.bean.GeneratedTest

import kotlinx.coroutines.flow.FlowCollector

class TestFlowErrorHandler(private val viewModel: PreviousTestViewModelKotlin) {
    suspend operator fun invoke(collector: FlowCollector<Result<GeneratedTest>>, e: Throwable) {
        viewModel.setException(e)
    }
}
