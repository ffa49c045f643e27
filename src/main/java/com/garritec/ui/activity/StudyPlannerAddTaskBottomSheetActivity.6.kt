package com.garritec.ui.activity

import android.content.res.ColorStateList
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.garritec.R
import com.garritec.config.QbankApplication
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.invisible
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.extensions.visibleOrInvisible
import com.garritec.extensions.showCustomPopupWindow
import com.garritec.util.QbankEnumsKotlin
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel
import com.garritec.viewmodel.StudyPlannerViewModel

class StudyPlannerAddTaskBottomSheetActivity : 
    AppCompatActivity(),
    View.OnClickListener
{

    private lateinit var binding : ActivityStudyPlannerAddTaskBottomSheetBinding

    private var qBankApplication: QbankApplication? = null

    private lateinit var viewModel: StudyPlannerAddTaskViewModel

    private var taskOperationId: Int = TaskOperation.ADD_TASK.taskOperationId




    /*************************************************************/
    /*****************Frequency and Week Days*********************/
    /*************************************************************/

    private fun showFrequencyWeekDaySelectionPopUp(isForFrequency: Boolean) {
        // The popup receives the current selections so it can pre-check them; frequency is single
        // choice and is wrapped in a one-element list.
        val checkedIdsList = if (isForFrequency) {
            arrayListOf(
                viewModel.addTask.taskFrequency.first().frequency
            )
        } else {
            ArrayList(viewModel.addTask.taskFrequency.first().weekDays)
        }

        showCustomPopupWindow(
            26,
            bundleOf(
                "checkedIdsList" to checkedIdsList,
                "isForFrequency" to isForFrequency
            )
        ) { it, popUpWindow ->
            if (it.tag.toString() == "ITEM_ROOT") {
                // Update frequency / week days as per user selection on ui
                if (viewModel.addTask.taskFrequency.isEmpty()) return@showCustomPopupWindow
                val days = viewModel.addTask.taskFrequency.first()
                if (isForFrequency) {
                    // The tick on the previously chosen frequency row is hidden before the new id
                    // is stored; views are looked up by the frequency id, so the old id must still
                    // be in hand here.
                    popUpWindow.view?.findViewById<View>(days.frequency)
                        ?.findViewById<View>(R.id.icon)
                        .invisible()
                    days.frequency = it.id
                    binding.frequencyValueTV.text = QbankEnumsKotlin.CatchUpDayFrequency
                        .getDuration(days.frequency)?.description
                    it.findViewById<View>(R.id.icon).visible()
                } else {
                    // A weekday tap toggles it: add it if absent, otherwise remove it, so the same
                    // popup both selects and deselects.
                    if (!days.weekDays.add(it.id)) {
                        days.weekDays.remove(it.id)
                    }

                    // Re-sorting keeps the joined weekday text in calendar-id order no matter
                    // which order the days were tapped in.
                    days.weekDays = days.weekDays.toSortedSet()

                    it.findViewById<View>(R.id.icon).visibleOrInvisible(
                        days.weekDays.contains(it.id)
                    )

                    updateWeekDaysView()
                }

                // Any change to frequency or weekdays alters the total target, so the label and
                // Next button are refreshed after every tap.
                computeTaskTargetValue()
            }
        }
    }

    private fun updateWeekDaysView() {
        viewModel.addTask.taskFrequency.firstOrNull()?.weekDays?.let {
            // With no weekdays left the label falls back to a select prompt instead of an empty
            // string.
            binding.weekDayValuesTV.text = if (it.isEmpty()) {
                String.format("Select " + resources.getString(R.string.weekday))
            } else {
                it.mapNotNull { dayId ->
                    QbankEnumsKotlin.WeekDay.getWeekDay(dayId)?.shotCutName
                }.joinToString(", ")
            }
        }
    }

    /*************************************************************/
    /*************************Duration****************************/
    /*************************************************************/
    private fun showDurationSelectionPopup() {
        // A zero duration counts as unset, so the picker opens at 1 hour 0 minutes; for example
        // 135 stored minutes opens as 2 hours 15 minutes.
        val defaultDuration = viewModel.criteria.taskDuration.takeIf { it != 0 }

        // Re-populate duration picker
        val selectedHourValue = defaultDuration?.div(60) ?: 1
        val selectedMinuteValue = defaultDuration?.rem(60) ?: 0

        showCustomPopupWindow(
            25,
            bundleOf(
                "selectedHourValue" to selectedHourValue,
                "selectedMinuteValue" to selectedMinuteValue
            )
        ) { it, popupWindow ->
            when (it.tag.toString()) {
                "POSITIVE_ACTION_BUTTON" -> {
                    val uiRoot = popupWindow.view?.rootView ?: return@showCustomPopupWindow
                    uiRoot.findViewById<NumberPicker>(R.id.hourPicker)?.value!!.let { hour ->
                        (uiRoot.findViewById<NumberPicker>(R.id.minutesPicker)?.value!!)
                            .let { minutes ->
                                viewModel.criteria.taskDuration = (hour * 60) + minutes
                                computeTaskTargetValue()
                                popupWindow.dismiss()
                            }
                    }
                }

                "NEGATIVE_ACTION_BUTTON" -> popupWindow.dismiss()
            }
        }
    }


 /*************************************************************************************/
 /******************************** Compute Task Target And Other *********************/
 /*************************************************************************************/

    private fun computeTaskTargetValue() {
        val targetValue = viewModel.totalTargetValue
        val taskTypeId = viewModel.addTask.taskTypeId
        when (taskTypeId) {
            QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeId -> {
                binding.taskTargetValue.text = String.format(
                    "$targetValue / ${viewModel.preSelectionsTargetValue}" +
                            QbankEnumsKotlin.StudyPlannerTaskType.PRACTICE_QUESTIONS.taskTypeUnitsString
                )
            }

            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.taskTypeId -> {
                binding.taskTargetValue.text = String.format(
                    "$targetValue / ${viewModel.preSelectionsTargetValue} " +
                            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_FLASHCARDS.getTaskTypeInfoDisplayName(
                                resources,
                                qBankApplication?.subscription
                            )
                )
            }

            QbankEnumsKotlin.StudyPlannerTaskType.REVIEW_LECTURES.taskTypeId -> {
                // The lecture total is held in seconds: under 60 it is shown as seconds, otherwise
                // whole minutes are formatted and leftover seconds are dropped, e.g. 150 shows as
                // the timer string for 2 minutes.
                val totalCourseDuration = if (viewModel.preSelectionsTargetValue < 60) {
                    "${viewModel.preSelectionsTargetValue}s"
                } else {
                    StudyPlannerViewModel.formatMinToTimerString(viewModel.preSelectionsTargetValue / 60)
                }
                binding.taskTargetValue.text = String.format(
                    "${StudyPlannerViewModel.formatMinToTimerString(targetValue)} / $totalCourseDuration"
                )
            }

            QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId -> {
                binding.taskTargetValue.text = StudyPlannerViewModel.formatMinToTimerString(targetValue)
            }
        }

        // A task target counts as chosen only when both the available total and the computed
        // target are positive; focus time has no available total, so only its own target is
        // checked.
        val isTaskTargetSelected = if (viewModel.addTask.taskTypeId ==
            QbankEnumsKotlin.StudyPlannerTaskType.FOCUS_TIME.taskTypeId
        ) {
            // Focus time does not check the pre-selection target value
            targetValue > 0
        } else {
            viewModel.preSelectionsTargetValue > 0 && targetValue > 0
        }

        // When editing, Next stays disabled until the task differs from its state before the edit,
        // so an unchanged edit cannot be submitted.
        binding.nextButton.isEnabled = isTaskTargetSelected &&
                if (taskOperationId == TaskOperation.EDIT_TASK.taskOperationId) {
                    viewModel.taskBeforeEdit != viewModel.addTask
                } else true

        // The weekday text and its arrow turn red while no target is chosen, pointing at the
        // weekday choice as the likely cause.
        val colorId = ResourcesCompat.getColor(
            resources,
            if (isTaskTargetSelected) R.color.acolor else R.color.red_9D1724,
            null
        )
        binding.weekDayValuesTV.setTextColor(colorId)
        binding.weekDayAnglesUpDownIcon.imageTintList = ColorStateList.valueOf(colorId)

        // The duration label is rewritten on every recompute so it follows the value confirmed in
        // the duration popup.
        binding.durationTv.setText(StudyPlannerViewModel.formatMinToTimerString(viewModel.criteria.taskDuration))
        binding.taskTargetErrorTV.visibleOrGone(!isTaskTargetSelected)
    }

    companion object
}
