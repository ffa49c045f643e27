package com.garritec.ui.fragment

import androidx.fragment.app.Fragment
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerCalendarTasksListFragment : Fragment() {

    /**
     * Must be assigned before fetchData runs, or lateinit access throws.
     */
    lateinit var viewModel: StudyPlannerViewModel

    // Reuses the plan already held by the view model unless a reload was requested.
    private fun fetchData() {
        if (!viewModel.reloadTasksData && viewModel.studyPlanAndTasks?.userPlan != null) {
            // Signals observers with the cached plan instead of refetching, so a null userPlan
            // always falls through to a fresh load.
            viewModel.onActivePlanFetchedResult.postValue(Unit)
        } else {
            viewModel.getDefaultPlanAndTasks()
        }
    }
}
