package com.garritec.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.bean.Criteria
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.qBankApplicationContext
import com.garritec.extensions.setDefaultAnimations
import com.garritec.util.CommonUtilsKotlin
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerCalendarTasksListFragment : Fragment() {

    private var toolbar: Toolbar? = null

    private lateinit var viewModel: StudyPlannerViewModel

    companion object

    private fun navigateToSyllabus(
        criteria: Criteria?,
        updateStudyTaskRequest: UpdateStudyTaskRequest,
        isCustomTask: Boolean
    ) {
        // The start date is sent only the first time the task is opened, so later visits leave the
        // recorded actual start date unchanged.
        if (updateStudyTaskRequest.actualStartDate.isNullOrBlank())
            viewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
        val lectureIds = criteria?.lectureIds_2
        // Lecture ids take precedence only for non-custom tasks; a custom task with lecture ids
        // falls through to the super-division check and then to the landing screen.
        val (lecturesFragment, isGeneralFragment) = when {
            !isCustomTask && !lectureIds.isNullOrEmpty() -> {
                Pair(getLecturesDetailFragment(), false)
            }
            !criteria?.superDivisionIds.isNullOrEmpty() -> {
                Pair(getLecturesListFragment(), false)
            }
            else -> {
                Pair(getLecturesLandingFragment(), true)
            }
        }
        // The chosen builder returns null for any product other than MCAT, and in that case no
        // screen opens, although the start date may already have been updated.
        lecturesFragment?.first?.let { fragment ->
            fragment.arguments = getBundleForLecturesFragment(
                criteria?.superDivisionIds?.firstOrNull(),
                lectureIds ?: setOf(),
                updateStudyTaskRequest.subscriptionTaskUniqueId
            )
            // Only the landing screen refreshes the navigation drawer; every other screen is
            // pushed onto the back stack instead.
            loadFragment(fragment, lecturesFragment.second, isGeneralFragment)
        }
    }

    private fun getLecturesLandingFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            QbankEnums.TopLevelProduct.MCAT -> Pair(
                WileySectionListFragment(), "WileySectionListFragment"
            )
            else -> null
        }
    }

    private fun getLecturesListFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            QbankEnums.TopLevelProduct.MCAT -> Pair(
                InteractiveUBookUnitListFragment(), "InteractiveUBookUnitListFragment"
            )
            else -> null
        }
    }

    private fun getLecturesDetailFragment(): Pair<Fragment, String>? {
        return when (activity?.getTopLevelProduct()) {
            QbankEnums.TopLevelProduct.MCAT -> Pair(
                InteractiveUBookSyllabusDetailFragment(), "InteractiveUBookSyllabusDetailFragment"
            )
            else -> null
        }
    }

    private fun getBundleForLecturesFragment(
        levelOneId: Int?,
        lectureIds: Set<Int>,
        subscriptionTaskUniqueId: Int
    ): Bundle = Bundle().apply {
        // LEVEL_1_ID is left out when there are no super-division ids, so the receiving screen
        // sees no key rather than a placeholder value.
        levelOneId?.let { putInt("LEVEL_1_ID", it) }
        putIntegerArrayList(
            "LECTURE_IDS",
            ArrayList(lectureIds)
        )
        putInt(
            "SUBSCRIPTION_TASK_UNIQUE_ID",
            subscriptionTaskUniqueId
        )
        putDouble(
            "VIDEO_PLAYBACK_SPEED",
            viewModel.getPace(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES)
        )
    }

    private fun navigateToLectureFlashCardQuizzes(
        lastLevelDivId: Int,
        updateStudyTaskRequest: UpdateStudyTaskRequest
    ) {
        // Ids of zero or below are ignored completely, with no start-date update and no
        // navigation.
        if (lastLevelDivId > 0) {
            if (updateStudyTaskRequest.actualStartDate.isNullOrBlank())
                viewModel.updateEnhancedStudyTaskStartDate(updateStudyTaskRequest)
            val (lecturesFragment, fragmentTag) = getLecturesListFragment() ?: return
            lecturesFragment.arguments = bundleOf(
                "SUBSCRIPTION_TASK_UNIQUE_ID" to updateStudyTaskRequest.subscriptionTaskUniqueId,
                "VIDEO_PLAYBACK_SPEED" to viewModel.getPace(QbankEnumsKotlin.StudyPlannerPaceType.LECTURES),
                "LAST_LEVEL_DIV_ID" to lastLevelDivId
            )
            loadFragment(lecturesFragment, fragmentTag, false)
        }
    }

    private fun loadFragment(fragment: Fragment, fragmentTag: String, updateNavDrawer: Boolean = false) {
        (getValidFragmentManager() ?: return).beginTransaction().run {
            setDefaultAnimations().replace(R.id.container_body, fragment, fragmentTag)
            if (updateNavDrawer) {
                (getValidFragmentManager()
                    ?.findFragmentById(R.id.fragment_navigation_drawer) as? FragmentDrawer)
                    ?.updateNavigator(CommonUtilsKotlin.getLecturesHeaderTitle(resources, activity?.qBankApplicationContext()?.subscription))
            } else {
                // The back-stack entry is named with the fragment's tag, which is still null
                // before the transaction commits.
                addToBackStack(fragment.tag)
                // This flags the task list to reload when the user returns from the pushed screen.
                viewModel.reloadTasksData = true
            }
            // State loss is allowed because navigation may start after the host has saved its
            // state.
            commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overdue-count badge sits in the toolbar, which outlives this view, so it is hidden
        // here to keep it off other screens.
        toolbar?.findViewById<View>(R.id.overdueTasksCountLayout)?.gone()
    }

    /**
     * Undo replays the last delete or move from the view model's cached ids and cached adapter
     * rows; if either cache is null, the click does nothing beyond stopping the timer.
     */
    private inner class UndoClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            stopTimerThread()
            when (viewModel.selectedTaskOperation) {
                StudyPlannerTaskOperation.DELETE_TASK, StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS -> viewModel.cachedUpdatedItemIdsForUndo?.let { updatedTaskIds ->
                    viewModel.cachedAdapterDataForUndo?.let { adapterData ->
                        viewModel.deleteTasks(
                            deletedTaskIds = updatedTaskIds,
                            customTaskSettingsIds = adapterData.filterIsInstance<UserTask>().filter {
                                // A task whose customTaskSettingsId is null is sent as 0, so the
                                // settings list keeps one entry for every matching cached task.
                                updatedTaskIds.contains(it.subscriptionTaskUniqueId)
                            }.map { it.customTaskSettingsId?:0 },
                            deleteCompletedTasks = true
                        )
                    }
                }
                // The target date is taken from the first cached task whose id was moved, so every
                // moved task returns to that one task's planned start date, not to each task's own
                // date.
                StudyPlannerTaskOperation.MOVE_TASK, StudyPlannerTaskOperation.MOVE_ALL_TASKS -> viewModel.cachedUpdatedItemIdsForUndo?.let { updatedTaskIds ->
                    viewModel.cachedAdapterDataForUndo?.filterIsInstance<UserTask>()
                        ?.find { updatedTaskIds.contains(it.subscriptionTaskUniqueId) }
                        ?.let { task ->
                            viewModel.moveTasks(
                                updatedItemIds = updatedTaskIds,
                                movedToDate = StudyPlannerViewModel.convertTimestampToDateString(
                                    StudyPlannerViewModel.getTimestampFromDateString(task.plannedStartDate)
                                ),
                                includeCompletedTasks = true
                            )
                        }
                }
                else -> Unit
            }
        }
    }
}
