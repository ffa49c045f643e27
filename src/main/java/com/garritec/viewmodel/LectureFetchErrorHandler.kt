/*
 * Forwards any lecture-fetch failure to the view model's setException method.
 */
package com.garritec.viewmodel

class LectureFetchErrorHandler(private val viewModel: SyllabusViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setException(error)
    }
}
