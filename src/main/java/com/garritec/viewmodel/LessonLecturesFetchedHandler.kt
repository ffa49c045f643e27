/*
 * Parses each fetched lecture through the view model, then posts the whole list to
 * onLessonLecturesFetched.
 */
package com.garritec.viewmodel

import com.garritec.bean.Lecture

class LessonLecturesFetchedHandler(private val viewModel: SyllabusViewModel) :
    (List<Lecture>) -> Unit {
    override fun invoke(lecturesList: List<Lecture>) {
        // parseLectureAndLectureFilesMap takes no argument, so each lecture is assigned first;
        // afterwards lecture holds the last one, or stays unchanged for an empty list.
        for (lecture in lecturesList) {
            viewModel.lecture = lecture
            viewModel.parseLectureAndLectureFilesMap()
        }

        viewModel.onLessonLecturesFetched.postValue(lecturesList)
    }

}
