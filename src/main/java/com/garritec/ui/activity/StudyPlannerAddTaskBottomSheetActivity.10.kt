package com.garritec.ui.activity

import android.content.res.Configuration
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garritec.R
import com.garritec.adapters.AddTaskMultiSelectAdapter
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.visibleOrGone
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState
import com.garritec.util.QbankEnumsKotlin.StudyPlannerTaskType
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel

class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding
    private var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private var commonMultiSelectAdapter: AddTaskMultiSelectAdapter? = null
    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId
    private var planEndDateTimeStamp: Long = 0

    private fun updateEndDateViewAndCatchUpDaysLayoutVisibility() {
        binding.selectEndDateTV.text =
            if (viewModel.addTask.plannedEndDate.isBlank()) resources.getString(R.string.does_not_repeat)
            else viewModel.addTask.plannedEndDate

        // When the start date equals the plan end date there is no later day to repeat until, so
        // choosing an end date is disabled.
        binding.selectEndDateTV.isEnabled =
            DateUtilsKotlin.getTimeInMilliSeconds(viewModel.addTask.plannedStartDate, "MMM dd, yyyy") != planEndDateTimeStamp

        // Clearing the end date and catch-up days only make sense for a repeating task, so both
        // are hidden while no end date is set.
        visibleOrGone(binding.clearEndDateSelection, viewModel.addTask.plannedEndDate.isNotBlank())
        visibleOrGone(binding.catchUpDaysLayout, viewModel.addTask.plannedEndDate.isNotBlank())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.apply {
            layoutParams.height = getBottomSheetHeight()
            // Reassigning layoutParams makes the view request a new layout, so the height change
            // for the new orientation takes effect.
            layoutParams = layoutParams
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Updates the radio button states within a radio group layout
     *
     * This function manages the selection state of radio buttons within a radio group layout.
     * It iterates through all child views of the root layout and updates their ONE level down
     * radio button states based on the provided checked ID. This is typically used in a single-selection
     * radio group pattern where only one option can be selected at a time.
     *
     * @param rootLayout The parent LinearLayout containing the radio buttons to be managed
     * @param checkedId The ID of the radio button that should be checked/selected
     */
    private fun updateRadioButtonStates(rootLayout: LinearLayout, checkedId: Int) {
        rootLayout.children.forEach { childRootLayout ->
            (childRootLayout as? LinearLayout)?.children?.forEach { childLayoutItem ->
                (childLayoutItem as? AppCompatRadioButton)?.isChecked = childLayoutItem.id == checkedId
            }
        }
    }

    private fun addRadioButtonView(rootLayout: LinearLayout, title: String, id: Int, checkedId: Int, tag: String) {
        val layoutItem = View.inflate(this@StudyPlannerAddTaskBottomSheetActivity, R.layout.study_planner_radio_button_item, null) ?: return
        layoutItem.findViewById<AppCompatRadioButton>(R.id.radioButton)?.apply {
            this.id = id
            text = title
            this.tag = tag
            isChecked = (id == checkedId)
            // When editing rather than adding, the task type cannot change: only the type already
            // checked stays enabled.
            if (taskOperationId != TaskOperation.ADD_TASK.taskOperationId) {
                when (rootLayout) {
                    binding.taskTypeDynamicLayout -> this.isEnabled = id == checkedId
                }
            }
            setOnClickListener(this@StudyPlannerAddTaskBottomSheetActivity)
        }
        // The separator is shown only above items after the first, so the list has no leading
        // divider.
        visibleOrGone(layoutItem.findViewById<View>(R.id.separator), rootLayout.childCount > 0)
        rootLayout.addView(layoutItem)
    }

    /**
     * Back press is resolved by which step is showing, checked in this order: the target step
     * first, then any drill-down level in navigationMap, then section selection, then focus time.
     * Reordering these changes which screen a back press returns to.
     */
    private fun handleBackNavigation() {
        when {
            binding.taskTargetLayout.isVisible -> {
                when (viewModel.addTask.taskTypeId) {
                    StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId,
                    StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId,
                    StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> updateCurrentView(binding.commonMultiSelectWithHeaderLayout)

                    StudyPlannerTaskType.FOCUS_TIME.taskTypeId -> updateCurrentView(binding.focusTimeLayout)
                }
                binding.nextButton.text = resources.getString(R.string.nextText)
                binding.nextButton.tag = "NEXT"
            }

            viewModel.navigationMap.isNotEmpty() -> {
                with(viewModel.navigationMap) {
                    if (taskOperationId == TaskOperation.ADD_TASK.taskOperationId) {
                        // When adding, leaving a level discards every saved id and unchecks each
                        // item and its children, so re-entering the level starts from a clean
                        // selection.
                        values.last().third.values.forEach { it?.clear() }
                        values.last().second.forEach { commonMultiSelectionBean ->
                            commonMultiSelectionBean.checkStatus.set(CheckBoxCheckedState.UNCHECKED)
                            commonMultiSelectionBean.childList.forEach { it.checkStatus.set(CheckBoxCheckedState.UNCHECKED) }
                        }
                    } else {
                        val currentList = values.last().second
                        // Despite its name, this keeps the items that are checked or partly
                        // checked, meaning everything not UNCHECKED.
                        val uncheckedList = currentList.filter { it.checkStatus.get() != CheckBoxCheckedState.UNCHECKED }
                        val currentIds = uncheckedList.map { it.id }
                        val savedIds = values.last().third[1]
                        // When editing, saved ids under key 1 are rebuilt only if the current
                        // selection differs from them, so an unchanged selection keeps the ids
                        // already saved.
                        if (currentIds != savedIds) {
                            values.last().third.values.forEach { it?.clear() }
                            updateCheckedIds(currentList, 1, values.last().third)
                        }
                    }

                    // The deepest level is popped after its selections are handled, so the adapter
                    // then shows the parent level.
                    remove(keys.last())

                    updateAdapterData(true)

                    // With no drill-down levels left, section selection is shown only when there
                    // is more than one section or flashcard deck to choose from; otherwise back
                    // goes straight to the name and type step.
                    if (isEmpty()) {
                        commonMultiSelectAdapter?.updateData(emptyList())
                        when {
                            viewModel.addTask.taskTypeId == StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId
                                    && (viewModel.divisionsList?.sectionsList?.size ?: 0) > 1 -> updateCurrentView(binding.sectionSelectionLayout)

                            viewModel.addTask.taskTypeId == StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId
                                    && (viewModel.flashCardsDataMap.size > 1) -> updateCurrentView(binding.sectionSelectionLayout)

                            else -> updateCurrentView(binding.taskNameAndTypeSelectionLayout)
                        }
                    }
                }
            }

            binding.sectionSelectionLayout.isVisible -> {
                if (taskOperationId == TaskOperation.ADD_TASK.taskOperationId) {
                    // Only a new task clears the chosen section and deck; when editing, the
                    // existing criteria are kept.
                    viewModel.criteria.sectionId = 0
                    viewModel.criteria.deckId = 0
                }
                updateCurrentView(binding.taskNameAndTypeSelectionLayout)
            }

            binding.focusTimeLayout.isVisible -> {
                updateCurrentView(binding.taskNameAndTypeSelectionLayout)
            }
        }
        // Every back step lands on a screen where moving forward is allowed, so Next is always
        // re-enabled.
        binding.nextButton.isEnabled = true
    }

    companion object {

    }
}
