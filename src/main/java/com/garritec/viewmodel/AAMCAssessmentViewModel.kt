/*
 * Loads the syllabus assessment list, saves an assessment score and marks a syllabus item
 * finished, using two repositories built from one RetrofitService. initializeService must run
 * first, because any other call on the lateinit repositories would throw. Each call launches in
 * viewModelScope, wraps the repository flow with withLoading, sends both failure branches to
 * setException, and on success signals the UI through a SingleLiveEvent.
 */
package com.garritec.viewmodel

import androidx.lifecycle.viewModelScope
import com.garritec.bean.AssessmentInfo
import com.garritec.bean.AssessmentInfoReq
import com.garritec.extensions.foldResult
import com.garritec.repositories.GetTestRepositoryKotlin
import com.garritec.repositories.LectureRepositoryKotlin
import com.garritec.retrofit.RetrofitService
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AAMCAssessmentViewModel : BaseViewModelKotlin() {
    private lateinit var getTestRepositoryKotlin: GetTestRepositoryKotlin
    private lateinit var lectureRepository: LectureRepositoryKotlin

    /**
     * Replaced as a whole on each successful fetch; read it once onAssessmentListFetched fires.
     */
    var assessmentScoreList = emptyList<AssessmentInfo>()
    var onAssessmentListFetched = SingleLiveEvent<Void>()
    /**
     * Carries the position passed to saveAssessmentInfo, so observers know which row was saved.
     */
    var assessmentScoreSubmitted = SingleLiveEvent<Int>()
    var onMarkAsFinishedEvent = SingleLiveEvent<Int>()

    fun initializeService(retrofitService: RetrofitService) {
        getTestRepositoryKotlin = GetTestRepositoryKotlin(retrofitService)
        lectureRepository = LectureRepositoryKotlin(retrofitService)
    }

    fun getSyllabusAssessmentList() {
        viewModelScope.launch {
            getTestRepositoryKotlin.getSyllabusAssessmentList()
                .withLoading()
                .foldResult(
                    { updatedAssessmentList ->
                        assessmentScoreList = updatedAssessmentList
                        // Fired after the assignment so observers see the new list.
                        onAssessmentListFetched.call()
                    },
                    ::setException,
                    ::setException
                )
                .collect()
        }
    }

    fun saveAssessmentInfo(assessmentInfoReq: AssessmentInfoReq, position: Int) {
        viewModelScope.launch {
            getTestRepositoryKotlin.saveAssessmentInfo(assessmentInfoReq)
                .withLoading()
                .foldResult(
                    { assessmentScoreSubmitted.postValue(position) },
                    ::setException,
                    ::setException
                )
                .collect()
        }
    }

    fun syllabusMarkAsCompleted(
        assessmentInfo: AssessmentInfo,
        isFinished: Boolean,
        position: Int
    ) {
        viewModelScope.launch {
            // Sends only this item's syllabusId, as a one-element list.
            lectureRepository.syllabusMarkAsCompleted(listOf(assessmentInfo.syllabusId), isFinished, null)
                .withLoading().foldResult(
                    { onMarkAsFinishedEvent.postValue(position) },
                    ::setException,
                    ::setException
                ).collect()
        }
    }
}
