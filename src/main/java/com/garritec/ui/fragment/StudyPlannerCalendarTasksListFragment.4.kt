package com.garritec.ui.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garritec.R
import com.garritec.adapters.StudyPlannerTaskOperation
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.StudyPlannerDateHeader
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.getValidContext
import com.garritec.extensions.orZero
import com.garritec.extensions.shortToast
import com.garritec.extensions.showSubscriptionUpgradeAlert
import com.garritec.extensions.visibleOrGone
import com.garritec.ui.activity.StudyPlannerAddTaskBottomSheetActivity
import com.garritec.ui.activity.TaskOperation
import com.garritec.util.QbankEnums
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerViewModel
import java.util.Locale

class StudyPlannerCalendarTasksListFragment : Fragment() {
    lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding

    lateinit var viewModel: StudyPlannerViewModel
    var tasksAdapter: StudyPlannerTasksListAdapter? = null
    private var toolbar: Toolbar? = null
    /**
     * After a successful add, edit or copy, the selected header is cleared and the plan and tasks
     * are refetched fresh for the list view.
     */
    private val addTaskResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            viewModel.selectedDateHeader = null
            viewModel.getStudyPlannerAndTasks(
                getValidUserPlanId(viewModel.activePlanList),
                viewModel.getStudyPlannerFilterQueryParams(),
                fresh = true,
                useCacheIfAvailable = true,
                isFromListView = true,
            )
        }
    }

    companion object

    private fun setUpRecyclerView() {
        // Setup stops while the fragment has no usable context or before plan data has loaded.
        getValidContext(activity) ?: return
        val userPlanAndTasks = viewModel.studyPlanAndTasks ?: return
        setUpToolbar()
        tasksAdapter =
            StudyPlannerTasksListAdapter(
                "StudyPlannerCalendarTasksListFragment",
                itemClickCallback = { taskOperation, item, position ->
                    viewModel.selectedPositionForTaskOperation = position
                    viewModel.selectedTaskOperation = taskOperation
                    if (item is StudyPlannerDateHeader) {
                        when (taskOperation) {
                            StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE,
                            StudyPlannerTaskOperation.MARK_ALL_AS_INCOMPLETE, -> {
                                viewModel.toggleMarkAsCompleteTasks(item.subscriptionTaskUniqueIds, taskOperation == StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE)
                            }

                            StudyPlannerTaskOperation.MOVE_ALL_TASKS -> {
                                openCalendarPopup(item.plannedStartDate)
                            }

                            StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS -> {
                                // The tasks of this date directly follow its header in the list
                                val selectedDateCustomTasksList =
                                    tasksAdapter?.items?.subList(
                                        fromIndex = position + 1,
                                        toIndex = item.subscriptionTaskUniqueIds.size + position + 1,
                                    )
                                        ?.filterIsInstance<UserTask>()
                                        ?.filter { it.taskId == null }
                                if (selectedDateCustomTasksList.isNullOrEmpty()) {
                                    activity?.shortToast("No custom tasks found")
                                    // Returning here skips deleteTasks, so nothing is sent when
                                    // the date holds no custom tasks.
                                    return@StudyPlannerTasksListAdapter
                                }
                                // Both lists are built from the same filtered list, so index i in
                                // each refers to the same task; a missing settings id is sent as
                                // 0.
                                val customTaskSettingsIds = selectedDateCustomTasksList.map { it.customTaskSettingsId ?: 0 }
                                val subscriptionTaskUniqueIds = selectedDateCustomTasksList.map { it.subscriptionTaskUniqueId }
                                viewModel.deleteTasks(subscriptionTaskUniqueIds, customTaskSettingsIds)
                            }

                            else -> {
                            }
                        }
                        // Header rows are fully handled above; returning keeps them out of the
                        // single-task handling below.
                        return@StudyPlannerTasksListAdapter
                    }
                    if (item !is UserTask) return@StudyPlannerTasksListAdapter
                    if (item.isLocked) {
                        activity?.showSubscriptionUpgradeAlert(getString(R.string.study_task))
                        return@StudyPlannerTasksListAdapter
                    }
                    when (taskOperation) {
                        StudyPlannerTaskOperation.VIEW_TASK -> {
                            val updateStudyTaskRequest =
                                UpdateStudyTaskRequest(
                                    isStudyPlanner = viewModel.studyPlanAndTasks?.userPlan?.planTypeId == QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId,
                                    planId = viewModel.studyPlanAndTasks?.userPlan?.planId ?: 0,
                                    subscriptionId = viewModel.studyPlanAndTasks?.userPlan?.subscriptionId ?: 0,
                                    taskUniqueId = item.subscriptionTaskUniqueId,
                                    taskCriterias = item.taskCriterias,
                                    true,
                                    actualStartDate = item.actualStartDate,
                                )
                            when (item.taskTypeId) {
                                QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                                    // Custom tasks and tasks outside a curriculum plan go to test
                                    // creation instead of launching or generating a test directly.
                                    if (item.taskId == null || item.planTypeId != QbankEnumsKotlin.StudyPlannerPlanTypeOptions.CURRICULUM_PLAN.planTypeId) {
                                        navigateToCreateTest(item, updateStudyTaskRequest)
                                        return@StudyPlannerTasksListAdapter
                                    } else if (item.contentId != null) {
                                        if (item.taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                                            showResumeTestAlert(item)
                                        } else {
                                            launchTest(item.contentId, item.subscriptionTaskUniqueId)
                                        }
                                    } else {
                                        if (item.taskStatus == QbankEnumsKotlin.StudyPlannerTaskStatus.COMPLETED.taskStatusId) {
                                            showMarkAsIncompleteAlert(item)
                                        } else {
                                            // A new test for this task is generated from unused
                                            // questions only.
                                            generateTest(item, updateStudyTaskRequest, QbankEnums.QuestionMode.UNUSED.getQuestionModeId().toString())
                                        }
                                    }
                                }

                                QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                                    // Without syllabus ids the general flashcards screen opens;
                                    // otherwise the quiz for the last-level division, defaulting
                                    // to 0 when absent.
                                    if (item.criteriaData?.syllabusIds.isNullOrEmpty()) {
                                        navigateToFlashcards(updateStudyTaskRequest)
                                    } else {
                                        navigateToLectureFlashCardQuizzes(item.criteriaData?.lastLevelDivId.orZero(), updateStudyTaskRequest)
                                    }
                                }

                                QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                                    // Custom tasks (null taskId) open the syllabus focused on the
                                    // video.
                                    navigateToSyllabus(item.criteriaData, updateStudyTaskRequest, isFocusVideo = item.taskId == null)
                                }

                                QbankEnumsKotlin.StudyPlannerTaskType.WATCH_VIDEOS.taskTypeId -> {
                                    item.criteriaData?.let { criteriaData ->
                                        openVideoPopup(criteriaData.videoLink)
                                    }
                                }

                                else -> Unit
                            }
                        }

                        StudyPlannerTaskOperation.MARK_AS_COMPLETE_INCOMPLETE -> {
                            // Status 2 is treated as completed here: a task with any other status
                            // is marked complete, and a completed one is marked incomplete.
                            viewModel.toggleMarkAsCompleteTasks(listOf(item.subscriptionTaskUniqueId), item.taskStatus != 2)
                        }

                        StudyPlannerTaskOperation.MOVE_TASK -> {
                            openCalendarPopup(item.plannedStartDate)
                        }

                        StudyPlannerTaskOperation.DELETE_TASK -> {
                            // A custom task with a valid end date is recurring, so the user is
                            // asked how to delete it instead of deleting the single occurrence.
                            if (StudyPlannerViewModel.toValidDate(item.customTaskSettings?.endDate).isNotBlank()) {
                                showDeleteRecurringTaskPopUp(item)
                            } else {
                                // Same parallel-list contract as the bulk delete: one unique id
                                // paired with one settings id, 0 when absent.
                                viewModel.deleteTasks(listOf(item.subscriptionTaskUniqueId), listOf(item.customTaskSettingsId ?: 0))
                            }
                        }

                        StudyPlannerTaskOperation.EDIT_TASK,
                        StudyPlannerTaskOperation.COPY_TASK,
                        -> {
                            // The add-task sheet returns RESULT_OK on save, which makes
                            // addTaskResultLauncher reload the plan and tasks.
                            getValidContext(activity)?.let { context ->
                                addTaskResultLauncher.launch(
                                    Intent(
                                        context,
                                        StudyPlannerAddTaskBottomSheetActivity::class.java,
                                    ).apply {
                                        // The plan and task are sent as JSON strings, so the
                                        // receiving activity must parse them with matching Gson
                                        // field names.
                                        putExtra("userPlan", Gson().toJson(viewModel.studyPlanAndTasks?.userPlan))
                                        putExtra("addTask", Gson().toJson(StudyPlannerViewModel.getTaskInfoForEditOrCopy(item, viewModel.studyPlanAndTasks?.userPlan?.settings)))
                                        putExtra("taskOperation", if (taskOperation == StudyPlannerTaskOperation.EDIT_TASK) TaskOperation.EDIT_TASK.taskOperationId else TaskOperation.COPY_TASK.taskOperationId)
                                    },
                                )
                            }
                        }

                        else -> {
                        }
                    }
                },
                overdueTasksList = { overdueTasks ->
                    viewModel.overdueTasksList = overdueTasks
                    toolbar?.let { toolbar ->
                        val overdueTasksCount = overdueTasks.size
                        toolbar.findViewById<TextView>(R.id.overdueTasksCountTv)?.let { overdueTasksCountTv ->
                            overdueTasksCountTv.visibleOrGone(overdueTasksCount > 0)
                            // Locale.US keeps the count in ASCII digits whatever the device locale
                            // is.
                            overdueTasksCountTv.text = String.format(Locale.US, "%d", overdueTasksCount)
                        }
                    }
                },
            ).apply {
                setFilterQuery(viewModel.appliedFilters)
                // Filters, catch-up days and plan data are given to the adapter before it is
                // attached to the RecyclerView below.
                updateCatchUpDays(StudyPlannerViewModel.getCatchUpDays(userPlanAndTasks.userPlan))
                updateActiveUserPlanAndTasks(userPlanAndTasks)
            }
        binding.run {
            tasksRecyclerview.run {
                layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = tasksAdapter
                // Posting waits until the RecyclerView has laid out, so scrolling to a position
                // works.
                post {
                    // The row to scroll to is the date header whose timestamp matches the current
                    // calendar date exactly; if none matches, the list stays at the top.
                    val currentPosition =
                        tasksAdapter!!.items.indexOfFirst { item ->
                            item is StudyPlannerDateHeader &&
                                item.timeStamp == viewModel.currentCalendarDate?.timeInMillis
                        }
                    if (currentPosition != -1) {
                        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            currentPosition,
                            0,
                        )
                    }
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {})
                }
            }
        }
    }

}
