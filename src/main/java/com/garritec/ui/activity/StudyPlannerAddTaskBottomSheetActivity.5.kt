package com.garritec.ui.activity

import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.garritec.R
import com.garritec.adapters.AddTaskMultiSelectAdapter
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding

    private var commonMultiSelectAdapter: AddTaskMultiSelectAdapter? = null

    private lateinit var viewModel: StudyPlannerAddTaskViewModel

    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId

    /**
     * Update the adapter data with the current navigation stack item headerName,buttonName and list
     * @param isBackClicked whether back button clicked or not
     */
    private fun updateAdapterData(isBackClicked: Boolean) {
        // With nothing in the navigation stack there is no screen to show, so the adapter is left
        // unchanged.
        if (viewModel.navigationMap.isEmpty()) return

        // The last entry in the navigation map is the screen now shown; more than one button name
        // means the screen leads on to a further view.
        val (headerName, dataList, buttonName) = viewModel.navigationMap.values.last()
        binding.headerTitle.text = headerName
        commonMultiSelectAdapter?.updateData(
            selectionList = dataList, isNextView = buttonName.size > 1,
            isMultiSelection = isMultiSelectionAllowed()
        )
        // Going back keeps Next enabled; otherwise at least one item must be checked or partly
        // checked.
        binding.nextButton.isEnabled = isBackClicked || dataList.any {
            it.checkStatus.get() != QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.tag) {
            "CLOSE" -> closeBottomSheet()
            "BACK" -> handleBackNavigation()
            "NEXT" -> handleNextNavigation()
            "TASK_TYPE_RADIO_BUTTON" -> {
                viewModel.addTask.taskTypeId = v.id
                // A task type alone does not enable Next; a non-blank task name is needed too.
                binding.nextButton.isEnabled =
                    viewModel.addTask.taskTypeId != 0 && viewModel.addTask.taskName.isNotBlank()
                updateRadioButtonStates(binding.taskTypeDynamicLayout, v.id)
            }

            "SECTION_RADIO_BUTTON" -> {
                val criteria = viewModel.criteria
                when (viewModel.addTask.taskTypeId) {
                    QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                        // Picking the section that is already selected returns early, so the
                        // current question filters are kept.
                        if (criteria.sectionId != null && criteria.sectionId == v.id) return
                        //selection changes, clearing data
                        if (taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                            criteria.questionModes?.clear()
                            criteria.superDivisionIds?.clear()
                            criteria.divisionIds?.clear()
                            criteria.topicIds?.clear()
                        }
                        viewModel.criteria.sectionId = v.id
                    }

                    QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                        // As with sections, reselecting the current deck keeps the chosen deck
                        // ids.
                        if (criteria.deckId != null && criteria.deckId == v.id) return
                        //selection changes, clearing data
                        if (taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                            criteria.cannedDeckIds?.clear()
                            criteria.userDeckIds?.clear()
                        }
                        viewModel.criteria.deckId = v.id
                    }
                }
                // The section choice alone is enough to move on, so Next is enabled here for
                // either task type.
                binding.nextButton.isEnabled = true
                updateRadioButtonStates(binding.sectionSelectionDynamicLayout, v.id)
            }

            "SELECT_START_DATE" -> showCalendarView(true)

            "SELECT_END_DATE" -> showCalendarView()

            "SELECT_DURATION" -> showDurationSelectionPopup()

            "CLEAR_END_DATE_SELECTION" -> {
                // Clearing the end date also clears the frequency and off-day setting, because
                // they only apply to a task with an end date; the timestamps and target value are
                // then rebuilt from what remains.
                viewModel.addTask.apply {
                    plannedEndDate = ""
                    taskFrequency.clear()
                    includeOffDays = false
                }
                updateEndDateViewAndCatchUpDaysLayoutVisibility()
                viewModel.updateTimeStampsList()

                computeTaskTargetValue()
            }

            "SELECT_FREQUENCY" -> showFrequencyWeekDaySelectionPopUp(true)

            "SELECT_WEEKDAY" -> showFrequencyWeekDaySelectionPopUp(false)

            "ADD_TASK" -> {
                if (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId) {
                    viewModel.updateIsTaskSettingsChangedFlag()
                    // An edit is saved directly when the task settings changed or the task is not
                    // recurring (a missing or zero frequency counts as non-recurring); only an
                    // unchanged recurring task asks which occurrences the edit applies to.
                    if (viewModel.addTask.isTaskSettingsChanged || (viewModel.addTask.taskFrequency.firstOrNull()?.frequency
                            ?: 0) < 1
                    ) viewModel.editTask() else showEditRecurringTaskPopUp()
                } else viewModel.addTask()
            }
        }
    }

    /**
     * Edit recurring task
     */
    private fun showEditRecurringTaskPopUp() {
        this.showCustomPopupWindow(
            28,
            bundleOf(
                "RECURRING_TASK_ACTION_ID" to StudyPlannerViewModel.RecurringTaskAction.EDIT.ordinal
            )
        ) { view, popUpWindow ->
            when (view.tag.toString()) {
                "POSITIVE_ACTION_BUTTON" -> {
                    popUpWindow.view?.rootView?.findViewById<RadioGroup>(R.id.radioGroup)
                        ?.let { radioGroup ->
                            val checkedId = radioGroup.checkedRadioButtonId
                            when {
                                // This occurrence only clears the settings id and keeps the
                                // occurrence id of the task as it was before editing.
                                checkedId == R.id.thisTaskRB -> {
                                    viewModel.addTask.customTaskSettingsId = null
                                    viewModel.addTask.subscriptionTaskUniqueId =
                                        viewModel.taskBeforeEdit.subscriptionTaskUniqueId
                                }

                                // This and following occurrences keep both the settings id and the
                                // occurrence id of the task as it was before editing.
                                checkedId == R.id.thisAndFollowingTasksRB -> {
                                    viewModel.addTask.customTaskSettingsId =
                                        viewModel.taskBeforeEdit.customTaskSettingsId
                                    viewModel.addTask.subscriptionTaskUniqueId =
                                        viewModel.taskBeforeEdit.subscriptionTaskUniqueId
                                }

                                // All occurrences keep the settings id but drop the occurrence id,
                                // so the edit is not tied to a single occurrence.
                                checkedId == R.id.allTasksRB -> {
                                    viewModel.addTask.customTaskSettingsId =
                                        viewModel.taskBeforeEdit.customTaskSettingsId
                                    viewModel.addTask.subscriptionTaskUniqueId = null
                                }
                            }
                            // The edit is saved and the popup dismissed even when no option is
                            // checked, with the ids left as they were.
                            viewModel.editTask()
                            popUpWindow.dismiss()
                        }
                }

                "NEGATIVE_ACTION_BUTTON" -> popUpWindow.dismiss()
            }
        }
    }

}
