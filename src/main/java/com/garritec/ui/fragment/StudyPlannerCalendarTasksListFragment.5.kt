package com.garritec.ui.fragment

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.adapters.StudyPlannerTasksListAdapter
import com.garritec.bean.StudyPlannerDateHeader
import com.garritec.bean.UpdateStudyTaskRequest
import com.garritec.bean.UserTask
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.getFormId
import com.garritec.extensions.getQBankId
import com.garritec.extensions.getTopLevelProduct
import com.garritec.extensions.getValidContext
import com.garritec.extensions.isTablet
import com.garritec.extensions.showAlertDialog
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.ui.activity.CalendarPopupActivity
import com.garritec.util.QbankEnums
import com.garritec.viewmodel.StudyPlannerViewModel
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.max

class StudyPlannerCalendarTasksListFragment : Fragment() {

    internal lateinit var viewModel: StudyPlannerViewModel

    internal lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    internal var tasksAdapter: StudyPlannerTasksListAdapter? = null

    private lateinit var moveTaskResultLauncher: ActivityResultLauncher<Intent>

    private fun showMarkAsIncompleteAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.task_marked_as_complete),
            message = getString(R.string.mark_practice_question_task_as_incomplete),
            isCancellationRequired = true,
            leftButtonText = getString(R.string.view_previous_tests),
            rightButtonText = getString(R.string.mark_as_in_complete),
            leftButtonClickListener = { dialog ->
                dialog.dismiss()
                navigateToPreviousTest()
            },
            rightButtonClickListener = { dialog ->
                dialog.dismiss()
                viewModel.toggleMarkAsCompleteTasks(
                    listOf(userTask.subscriptionTaskUniqueId),
                    if (userTask.taskStatus != 2) 1 else 0
                )
            }
        )
    }

    private fun showResumeTestAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.task_complete),
            message = getString(R.string.review_the_test_results_for_this_task_or_resume_test),
            isCancellationRequired = true,
            leftButtonText = getString(R.string.review_results),
            rightButtonText = getString(R.string.resume),
            leftButtonClickListener = { dialog ->
                dialog.dismiss()
                navigateToTestResults(
                    testId = userTask.contentId!!,
                    testName = userTask.taskName
                )
            },
            rightButtonClickListener = { dialog ->
                dialog.dismiss()
                showConfirmResumeTestAlert(userTask)
            }
        )
    }

    private fun showConfirmResumeTestAlert(userTask: UserTask) {
        activity?.showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.if_you_resume_this_test_your_task_will_be_marked_as_in_progress_would_you_like_to_continue),
            isCancellationRequired = true,
            leftButtonText = getString(R.string.yes),
            rightButtonText = getString(R.string.no),
            leftButtonClickListener = { dialog ->
                dialog.dismiss()
                launchTest(userTask.contentId!!, userTask.subscriptionTaskUniqueId)
            },
            rightButtonClickListener = { dialog -> dialog.dismiss() }
        )
    }

    private fun showNoUnusedQuestionsAlert(
        userTask: UserTask,
        updateStudyTaskRequest: UpdateStudyTaskRequest
    ) {
        activity?.showAlertDialog(
            title = getString(R.string.warning),
            message = getString(R.string.you_have_already_studied_all_the_questions_of_the_topic_do_you_still_want_to_generate_a_new_test),
            isCancellationRequired = true,
            leftButtonText = getString(R.string.yes),
            rightButtonText = getString(R.string.no),
            leftButtonClickListener = { dialog ->
                dialog.dismiss()
                val validQuestionModes = QbankEnums.QuestionMode.entries.filter {
                    // Every question mode except UNUSED, CUSTOM and ALL is sent as a
                    // comma-separated list of ids, so the new test can draw on questions that were
                    // already seen.
                    it != QbankEnums.QuestionMode.UNUSED &&
                            it != QbankEnums.QuestionMode.CUSTOM &&
                            it != QbankEnums.QuestionMode.ALL
                }.joinToString(",") { it.questionModeId.toString() }

                generateTest(userTask, updateStudyTaskRequest, validQuestionModes)
            },
            rightButtonClickListener = { dialog -> dialog.dismiss() }
        )
    }

    private fun launchTest(contentId: Int, subscriptionTaskUniqueId: Int) {
        // The loading flag is set before the request. Clearing it is left to whatever handles the
        // getTest result.
        viewModel.isLoading().set(true)
        viewModel.getTest(
            contentId,
            requireActivity().getTopLevelProduct(),
            requireActivity().isTablet(),
            requireActivity().getQBankId(),
            requireActivity().getFormId(),
            subscriptionTaskUniqueId
        )
    }

    private fun generateTest(
        userTask: UserTask,
        updateStudyTaskRequest: UpdateStudyTaskRequest,
        questionModes: String
    ) {
        // The loading flag is set before the request, as in launchTest.
        viewModel.isLoading().set(true)
        viewModel.generateNewTest(
            userTask = userTask,
            updateStudyTasksRequest = updateStudyTaskRequest,
            topLevelProduct = requireActivity().getTopLevelProduct(),
            qbankId = requireActivity().getQBankId(),
            isTablet = requireActivity().isTablet(),
            formId = requireActivity().getFormId(),
            questionModes = questionModes
        )
    }

    private fun showDeleteRecurringTaskPopUp(currentTask: UserTask) {
        getActivity()?.let { activity ->
            activity.showCustomPopupWindow(
                popupId = 28,
                bundle = bundleOf(
                    "RECURRING_TASK_ACTION_ID" to StudyPlannerViewModel.RecurringTaskAction.DELETE.ordinal
                ),
                clickListener = { _: Any?, isForAllTasks: Boolean ->
                    viewModel.deleteTasks(getRecurringTaskUniqueIds(currentTask, isForAllTasks))
                }
            )
        }
    }

    internal fun getRecurringTaskUniqueIds(currentTask: UserTask, isForAllTasks: Boolean): List<Int> {
        // With no loaded plan or task list the result is an empty list, so deleteTasks then gets
        // no ids.
        return viewModel.getStudyPlanAndTasks()?.userTasks?.mapNotNull { task ->
            task.subscriptionTaskUniqueId.takeIf {
                // A task counts as part of the same recurring series when it shares
                // customTaskSettingsId. With isForAllTasks false, only tasks planned on or after
                // the current task's start date are kept, the current task included, since the
                // comparison is >=.
                task.customTaskSettingsId == currentTask.customTaskSettingsId &&
                        (isForAllTasks || (StudyPlannerViewModel.getTimestampFromDateString(task.plannedStartDate) >=
                                StudyPlannerViewModel.getTimestampFromDateString(currentTask.plannedStartDate)))
            }
        }.orEmpty()
    }

    private fun openCalendarPopup(plannedStartDate: String) {
        // Nothing is launched if there is no valid context or no loaded plan.
        getValidContext(activity)?.let {
            viewModel.getStudyPlanAndTasks()?.let { studyPlanAndTasks ->
                val intent = Intent(it, CalendarPopupActivity::class.java).apply {
                    putExtra(
                        "minDate",
                        max(
                            StudyPlannerViewModel.getTimestampFromLocalDateTime(LocalDateTime.now().with(LocalTime.MIN)),
                            studyPlanAndTasks.userPlan?.startDate?.let { startDate ->
                                StudyPlannerViewModel.getTimestampFromDateString(startDate)
                            } ?: 0L
                        )
                    )
                    // maxDate is left out entirely when the plan has no end date, while
                    // planExpiryDate below falls back to 0 in that case.
                    studyPlanAndTasks.userPlan?.endDate?.let { endDate ->
                        putExtra("maxDate", StudyPlannerViewModel.getTimestampFromDateString(endDate))
                    }
                    // The highlighted date is clamped the same way, so a task planned in the past
                    // opens the calendar on today.
                    putExtra(
                        "highlightedDate", max(
                            StudyPlannerViewModel.getTimestampFromLocalDateTime(LocalDateTime.now().with(LocalTime.MIN)),
                            StudyPlannerViewModel.getTimestampFromDateString(plannedStartDate)
                        )
                    )
                    putExtra("isMoveTask", true)
                    putExtra("plannedStartDate", StudyPlannerViewModel.getTimestampFromDateString(plannedStartDate))
                    putExtra(
                        "planExpiryDate", studyPlanAndTasks.userPlan?.endDate?.let { endDate ->
                            StudyPlannerViewModel.getTimestampFromDateString(endDate)
                        }
                            ?: 0L
                    )
                }
                // The chosen date comes back through moveTaskResultLauncher, which must be
                // registered before this runs or the lateinit access throws.
                moveTaskResultLauncher.launch(intent)
            }
        }
    }

    private fun scrollTasksListToSelectedDatePosition(selectedDateTimeStamp: Long) {
        tasksAdapter?.items?.let { items ->
            // Items are either tasks or date headers
            val dateHeaderPosition = items.indexOfFirst {
                // Every item that is not a UserTask is cast to StudyPlannerDateHeader, so any
                // third item type in the list would throw here. indexOfFirst gives -1 when no
                // header matches the timestamp.
                it !is UserTask && (it as StudyPlannerDateHeader).timeStamp == selectedDateTimeStamp
            }

            // Posted so the scroll runs after the RecyclerView has laid out the current items.
            // Offset 0 puts the date header at the top edge.
            binding.tasksRecyclerview.post {
                (binding.tasksRecyclerview.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    dateHeaderPosition,
                    0
                )
            }
        }
    }
}
