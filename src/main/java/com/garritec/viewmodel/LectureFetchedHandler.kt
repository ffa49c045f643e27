/*
 * Stores the fetched lecture on the view model and runs parseLectureAndLectureFilesMap before
 * firing onLectureFetched, so parsing finishes before observers are notified.
 */
package com.garritec.viewmodel

import com.garritec.bean.Lecture

class LectureFetchedHandler(private val viewModel: SyllabusViewModel) : (Lecture) -> Unit {
    override fun invoke(lectureList: Lecture) {
        viewModel.lecture = lectureList
        viewModel.parseLectureAndLectureFilesMap()
        viewModel.onLectureFetched.call()
    }
}
