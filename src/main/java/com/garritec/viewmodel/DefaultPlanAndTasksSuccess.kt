package com.garritec.viewmodel

import com.garritec.bean.StudyPlanAndTasks

/**
 * Callback invoked on successful response for business api call "getDefaultPlanAndTasks"
 * @param viewModel [StudyPlannerViewModel] Used as receiver to access view model variable and members
 * @param it is data class [StudyPlanAndTasks] returned by "getDefaultPlanAndTasks"
 */
class DefaultPlanAndTasksSuccess(private val viewModel: StudyPlannerViewModel) :
        Function1<StudyPlanAndTasks, Unit> {
    override fun invoke(it: StudyPlanAndTasks) {
        // Tasks matching the filter are dropped in place before the plan is stored, so observers
        // never see them; a null task list is left as is.
        it.userTasks?.removeIf(DefaultPlanAndTasksFilter)
        viewModel.studyPlanAndTasks = it
        viewModel.reloadTasksData = false
        viewModel.onActivePlanFetchedResult.postValue(Unit)
    }
}
