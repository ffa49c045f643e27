/*
 * Forwards any syllabus-list fetch failure to the view model's setException method.
 */
package com.garritec.viewmodel

class SyllabusListFetchErrorHandler2(private val viewModel: SyllabusViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setException(error)
    }
}
