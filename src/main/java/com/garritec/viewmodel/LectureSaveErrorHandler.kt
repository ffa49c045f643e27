/*
 * Forwards any lecture save failure to the view model's setException method.
 */
package com.garritec.viewmodel

class LectureSaveErrorHandler(private val viewModel: SyllabusViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setException(error)
    }

}
