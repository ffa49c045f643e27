package com.garritec.viewmodel

private class CreateEnhancedPlanErrorForwarder(
        private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    /**
     * Passes the throwable through unchanged; the view model decides how to report it.
     */
    override fun invoke(p0: Throwable) {
        viewModel.setException(p0)
    }

}
