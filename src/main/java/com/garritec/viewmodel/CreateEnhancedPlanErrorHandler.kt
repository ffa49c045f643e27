/*
 * Converts a failure through ExceptionHandler and posts the result to the view model's exception
 * LiveData, so observers get it even from a background thread.
 */
package com.garritec.viewmodel

import com.garritec.customcontrol.exceptions.ExceptionHandler
import com.garritec.util.CustomException

private class CreateEnhancedPlanErrorHandler(
        private val viewModel: StudyPlannerViewModel
) : (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        val e = ExceptionHandler.handleException(ex)
        // Set after conversion, so this title replaces any title the handler assigned.
        e.title = "Error in creating plan"
        viewModel.exception.postValue(e)
    }
}
