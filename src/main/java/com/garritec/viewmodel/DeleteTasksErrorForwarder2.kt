/*
 * Passes the received Throwable unchanged to the view model's setException, with no extra title.
 */
package com.garritec.viewmodel

private class DeleteTasksErrorForwarder2(
        private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.setException(throwable)
    }
}
