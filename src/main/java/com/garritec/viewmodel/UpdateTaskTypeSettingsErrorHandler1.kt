package com.garritec.viewmodel

import kotlin.Unit

/**
 * Error handler for update task type settings operation.
 */
private class UpdateTaskTypeSettingsErrorHandler1(
    private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    /**
     * Failures go to the view model's shared exception state, with no retry.
     */
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
