package com.garritec.viewmodel

import kotlin.Unit

/**
 * Error handler for toggle mark complete tasks operation (second invocation point).
 */
private class ToggleMarkAsCompleteTasksErrorHandler2(
    private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    /**
     * Same handling as the first handler, so both call sites report errors identically.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
