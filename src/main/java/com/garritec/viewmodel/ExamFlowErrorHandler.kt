/*
 * A suspending flow error handler that reports the throwable through the view model's setException
 * and emits nothing to the collector it receives.
 */
package com.garritec.viewmodel

import com.garritec.bean.GenerateExam

import kotlinx.coroutines.flow.FlowCollector

class ExamFlowErrorHandler(private val viewModel: PreviousTestViewModelKotlin) {
    suspend operator fun invoke(collector: FlowCollector<Result<GenerateExam>>, e: Throwable) {
        viewModel.setException(e)
    }
}
