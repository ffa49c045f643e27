package com.garritec.ui.fragment

import android.content.Intent
import androidx.fragment.app.Fragment
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.showAlertDialogWithErrorCode
import com.garritec.extensions.showExceptionAlertDialog
import com.garritec.extensions.validContext
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.LaunchTestActivity
import com.garritec.viewmodel.StudyPlannerViewModel
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getCurrentCalendarDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromDateString
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromLocalDateTime

class StudyPlannerCalendarTasksListFragment : Fragment() {

    private lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    private var tasksAdapter: StudyPlannerTasksListAdapter? = null
    lateinit var viewModel: StudyPlannerViewModel
    private var isPlanExpired: Boolean = false

    private fun addObservers() {

        viewModel.exception.observe(viewLifecycleOwner) { errorWithCode ->
            viewModel.isLoading().set(false)
            errorWithCode?.let { error -> activity.validContext?.showExceptionAlertDialog(error) }
        }

        // Each fetch result rebuilds the button, header, calendar and list in this order.
        viewModel.onActivePlanFetchedResult.observe(viewLifecycleOwner) {
            viewModel.studyPlanAndTasks?.let { studyPlanAndTasks ->
                studyPlanAndTasks.userPlan?.endDate?.let { endDate ->
                    isPlanExpired = getTimestampFromLocalDateTime(getCurrentCalendarDate()) >
                            getTimestampFromDateString(endDate)
                }
            }
            binding.addTaskBtn.visibleOrGone(viewModel.studyPlanAndTasks?.showCustomTasks == true)
            setUpViews()
            setUpCalendarViews()
            setUpRecyclerView()
            // After a refetch rebuilds the views, an undo window that is still counting down gets
            // its snackbar back, passed false rather than the true used for a fresh delete or
            // move.
            if (viewModel.getUndoTimerThread()?.isAlive == true) {
                setUpUndoSnackBar(false)
            }
        }
        viewModel.addTaskResult.observe(viewLifecycleOwner) { task ->
            tasksAdapter?.addTask(task)
        }
        viewModel.toggleMarkAsCompleteTasksResult.observe(viewLifecycleOwner) { taskIds ->
            tasksAdapter?.toggleMarkAsFinishedForTasks(taskIds)
        }
        viewModel.deleteTasksResult.observe(viewLifecycleOwner) { taskIdsResult ->
            viewModel.cachedUpdatedItemIdsForUndo = taskIdsResult.first
            // A true second value marks an undo: the cached snapshot is restored instead of
            // deleting again, and no new snackbar is shown.
            if (taskIdsResult.second) {
                viewModel.cachedAdapterDataForUndo?.let {
                    tasksAdapter?.undoDeleteTasks(it, taskIdsResult.first)
                }
            } else {
                // Snapshot the adapter items before deleteTasks changes them, so an undo can
                // restore the list as it was; taking the copy afterwards would save the
                // post-delete state.
                viewModel.cachedAdapterDataForUndo = tasksAdapter?.getItems()?.toMutableList()
                setUpUndoSnackBar(true)
                tasksAdapter?.deleteTasks(taskIdsResult)
            }
        }
        viewModel.moveTasksResult.observe(viewLifecycleOwner) { deletedTaskIdsWithUpdatedStartDateResult ->
            viewModel.cachedUpdatedItemIdsForUndo =
                deletedTaskIdsWithUpdatedStartDateResult.first
            // As with delete, the copy is taken before moveTasks so undo can bring back the
            // original order and dates.
            viewModel.cachedAdapterDataForUndo = tasksAdapter?.getItems()?.toMutableList()
            tasksAdapter?.moveTasks(deletedTaskIdsWithUpdatedStartDateResult)
            // A true third value suppresses the undo snackbar for this move.
            if (deletedTaskIdsWithUpdatedStartDateResult.third.not()) {
                setUpUndoSnackBar(true)
            }
        }
        viewModel.overdueTasksUpdatedResult.observe(viewLifecycleOwner) {
            viewModel.studyPlanAndTasks?.let { studyPlanAndTasks ->
                tasksAdapter?.updateActiveUserPlanAndTasks(studyPlanAndTasks)
            }
        }
        viewModel.onPlanTypeOptionsListFetchedResult.observe(viewLifecycleOwner) {
            navigateToGettingStartedFragment()
            viewModel.isLoading().set(false)
        }
        viewModel.onFiltersApplied.observe(viewLifecycleOwner) { isAllSubjects ->
            updateFilterIconTint()
            if (isAllSubjects) {
                viewModel.studyPlanAndTasks
                    ?.let { studyPlanAndTasks ->
                        tasksAdapter?.setFilterQuery(null)
                        tasksAdapter?.updateActiveUserPlanAndTasks(studyPlanAndTasks)
                    }
            } else {
                tasksAdapter?.applyFilters(viewModel.appliedFilters)
            }
        }
        viewModel.generateNewTestSuccessfulEvent.observe(viewLifecycleOwner) { taskUniqueId ->
            viewModel.isLoading().set(false)
            val generatedTest = viewModel.generatedTest
            if (generatedTest != null) {
                // Reset the other test inputs so the launched screen sees only the generated test.
                activity?.validContext?.qBankApplicationContext?.apply {
                    generateExam = null
                    this.generatedTest = generatedTest
                    createTestCriteria = null
                }
                val intent = Intent(context, LaunchTestActivity::class.java).apply {
                    putExtra("IS_REVIEW_MODE", false)
                    putExtra("IS_SEARCH_MODE", false)
                    putExtra("SUBSCRIPTION_TASK_UNIQUE_ID", taskUniqueId)
                    putExtra("IS_FROM_STUDY_PLANNER", true)
                }
                startActivity(intent)
                // Finishing this activity after starting the test keeps back navigation from
                // returning to the planner.
                activity?.finish()
            } else {
                activity?.showAlertDialogWithErrorCode(
                    errorCode = 4,
                    errorHandler = { }
                )
            }
        }

        viewModel.onAllUnusedQuestionsAttempted.observe(viewLifecycleOwner) { result ->
            viewModel.isLoading().set(false)
            showNoUnusedQuestionsAlert(result.first, result.second)
        }
    }
}
