/*
 * Forwards any lesson-lectures fetch failure to the view model's setException method.
 */
package com.garritec.viewmodel

class LessonLecturesFetchErrorHandler2(private val viewModel: SyllabusViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.setException(error)
    }
}
