package com.garritec.viewmodel

import com.garritec.bean.StudyPlanTypeOption

/**
 * Callback invoked on successful response for business api call "getPlanTypeOptions"
 * @param viewModel [StudyPlannerViewModel] Used as receiver to access view model variable and members
 * @param it is list of [StudyPlanTypeOption] returned by "getPlanTypeOptions"
 */
class PlanTypeOptionsSuccess(private val viewModel: StudyPlannerViewModel) : Function1<List<StudyPlanTypeOption>, Unit> {
    /**
     * The list is stored before the event is posted, so observers reading it on the event get the
     * new options.
     */
    override fun invoke(it: List<StudyPlanTypeOption>) {
        viewModel.studyPlanTypeOptionsList = it
        viewModel.onPlanTypeOptionsListFetchedResult.postValue(Unit)
    }
}
