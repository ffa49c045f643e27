/*
 * Forwards any lecture-notes save failure to the view model's setException method.
 */
package com.garritec.viewmodel

class LectureNotesSaveErrorHandler(private val viewModel: SyllabusViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setException(error)
    }
}
