/*
 * Passes the received Throwable unchanged to the view model's setException, with no extra title.
 */
package com.garritec.viewmodel

private class DeletePlanExceptionForwarder(
        private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.setException(it)
    }

}
