/*
 * Sends the failure to setException with the fixed title "Error in creating test".
 */
package com.garritec.viewmodel

private class GenerateNewTestErrorHandler(
        private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        viewModel.setException(it, "Error in creating test")
    }

}
