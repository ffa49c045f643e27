package com.garritec.viewmodel

import kotlin.Unit

/**
 * Error handler for toggle mark complete tasks operation.
 */
private class ToggleMarkAsCompleteTasksErrorHandler1(
    private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    /**
     * Any failure goes straight to the view model's shared exception state, with no retry.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
