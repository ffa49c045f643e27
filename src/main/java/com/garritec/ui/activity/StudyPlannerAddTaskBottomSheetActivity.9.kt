package com.garritec.ui.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.garritec.bean.CatchUpDays
import com.garritec.bean.CommonMultiSelectionBean
import com.garritec.bean.DivisionSelectionCount
import com.garritec.databinding.ActivityStudyPlannerAddTaskBottomSheetBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.extensions.visibleOrGone
import com.garritec.util.DateUtilsKotlin
import com.garritec.util.QbankEnumsKotlin.CatchUpDayFrequency
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.CHECKED
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.PARTIALLY_CHECKED
import com.garritec.util.QbankEnumsKotlin.CheckBoxCheckedState.UNCHECKED
import com.garritec.util.QbankEnumsKotlin.WeekDay
import com.garritec.viewmodel.StudyPlannerAddTaskViewModel
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getCurrentCalendarDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromDateString
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromLocalDateTime
import java.util.Calendar
import java.util.Date

// Activity for the study planner's add-task sheet: it shows the start and end date
// calendars, applies the picked dates, and keeps the checkbox states of the topic
// and division selection lists in step.
class StudyPlannerAddTaskBottomSheetActivity : AppCompatActivity(), View.OnClickListener {

    companion object {
        private const val ADD_TASK_CALENDAR_REQUEST_CODE = 1001
        private const val EDIT_TASK_CALENDAR_REQUEST_CODE = 1002
        private const val defaultFormat = "MMM dd, yyyy"
    }

    private lateinit var binding: ActivityStudyPlannerAddTaskBottomSheetBinding
    private lateinit var viewModel: StudyPlannerAddTaskViewModel
    private var planEndDateTimeStamp = 0L
    private var navigationViewsList: List<View> = listOf()
    private val startDateResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(ADD_TASK_CALENDAR_REQUEST_CODE, result)
        }
    private val endDateResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(EDIT_TASK_CALENDAR_REQUEST_CODE, result)
        }

    private fun showCalendarView(isStartDateSelection: Boolean) {
        val selectedStartDateTimeStamp =
            if (viewModel.addTask.plannedStartDate.isNotBlank()) {
                DateUtilsKotlin.getTimeInMilliSeconds(viewModel.addTask.plannedStartDate, defaultFormat)
            } else {
                0L
            }

        // Initialize the minimum date for the endDateCalendar bottom sheet
        val calendar = Calendar.getInstance().apply {
            time = Date(selectedStartDateTimeStamp)  // Get the selected start date
            // An end date must fall at least one day after the start. If no start date is set, the
            // timestamp is 0, so the minimum becomes the day after the epoch.
            add(Calendar.DATE, 1)  // Move to the next day
        }
        var minimumDate = calendar.timeInMillis

        var selectedDateTimeStamp = selectedStartDateTimeStamp
        if (!isStartDateSelection) {
            selectedDateTimeStamp =
                if (viewModel.addTask.plannedEndDate.isNotBlank()) {
                    DateUtilsKotlin.getTimeInMilliSeconds(
                        viewModel.addTask.plannedEndDate,
                        defaultFormat
                    )
                } else {
                    // With no end date yet, the highlighted day is the earlier of the plan end and
                    // the day after the start.
                    planEndDateTimeStamp.coerceAtMost(minimumDate)
                }
        }

        // A start date can't be picked before today or before the plan's start date
        if (isStartDateSelection) {
            // The later of today and the plan's start date wins. For example, a plan starting
            // tomorrow gives tomorrow as the minimum.
            minimumDate = getTimestampFromLocalDateTime(getCurrentCalendarDate()).coerceAtLeast(
                getTimestampFromDateString(viewModel.userPlan?.startDate.orEmpty())
            )
        }

        val addTaskCalendarIntent = Intent(this, CalendarPopupActivity::class.java).apply {
            putExtra("minDate", minimumDate)
            putExtra("highlightedDate", selectedDateTimeStamp)
            putExtra("maxDate", planEndDateTimeStamp)
            putExtra("isStartDateSelection", isStartDateSelection)
        }

        // Launch the appropriate launcher based on the selection
        if (isStartDateSelection) {
            startDateResultLauncher.launch(addTaskCalendarIntent)
        } else {
            endDateResultLauncher.launch(addTaskCalendarIntent)
        }

    }

    // Common method to handle the result from activity results
    private fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return

        // A missing "selectedDate" extra gives 0 rather than null; only a missing intent returns
        // early.
        val selectedDateTimeStamp = result.data?.getLongExtra("selectedDate", 0)
            ?: return // Return early if no data came back

        val selectedDate = DateUtilsKotlin.getFormattedStringFromTimeStamp(selectedDateTimeStamp, defaultFormat)

        when (requestCode) {
            ADD_TASK_CALENDAR_REQUEST_CODE -> {
                viewModel.addTask.plannedStartDate = selectedDate
                updateStartDateView()

                // Clear end date and reset related values if the new start date reaches
                // the plan end date or passes the task's end date
                if (selectedDateTimeStamp == planEndDateTimeStamp ||
                    selectedDateTimeStamp > DateUtilsKotlin.getTimeInMilliSeconds(
                        viewModel.addTask.plannedEndDate, defaultFormat
                    )
                ) {
                    viewModel.addTask.plannedEndDate = ""
                    // The frequency is cleared together with the end date, so picking a new end
                    // date rebuilds the default below.
                    viewModel.addTask.taskFrequency.clear()
                    viewModel.addTask.includeOffDays = false
                    updateEndDateViewAndCatchUpDaysLayoutVisibility()
                }
                // The timestamps must be rebuilt after the dates change and before the target is
                // computed, because the target is derived from them.
                viewModel.updateTimeStampsList()
                computeTaskTargetValue()
            }

            EDIT_TASK_CALENDAR_REQUEST_CODE -> {
                viewModel.addTask.plannedEndDate = selectedDate
                updateEndDateViewAndCatchUpDaysLayoutVisibility()

                // Initialize task frequency if it's empty
                if (viewModel.addTask.taskFrequency.isEmpty()) {
                    // The default frequency is every week day, so a new end date starts with a
                    // full schedule.
                    viewModel.addTask.taskFrequency.add(
                        CatchUpDays(
                            CatchUpDayFrequency.EVERY.id,
                            WeekDay.entries.map { it.id }.toMutableSet()
                        )
                    )
                }

                binding.frequencyValueTV.text =
                    CatchUpDayFrequency.getDuration(viewModel.addTask.taskFrequency.first().frequency)
                        ?.description
                updateWeekDaysView()
                viewModel.updateTimeStampsList()
                computeTaskTargetValue()
            }
        }
    }

    private fun updateCurrentView(newView: View) {
        // Only one navigation view is expected to be visible, so hiding the first visible one is
        // enough before showing the new one.
        navigationViewsList.firstOrNull { it.isVisible }?.gone()
        newView.visible()
        // The back button and task name are hidden only on the first screen (name and type
        // selection).
        binding.backButton.visibleOrGone(newView.id != binding.taskNameAndTypeSelectionLayout.id)
        binding.taskNameTv.visibleOrGone(newView.id != binding.taskNameAndTypeSelectionLayout.id)
    }

    //Generating the checked ids map
    private fun updateCheckedIds(
        itemsList: List<CommonMultiSelectionBean>?,
        level: Int,
        checkedIdsMap: MutableMap<Int, MutableSet<Int>>,
    ) {
        if (itemsList == null) return
        itemsList.filter {
            // Partially checked items count as selected, so their ids are kept along with fully
            // checked ones. The "all" row (id 0) is never stored.
            it.id != 0 && it.checkStatus.get() != UNCHECKED
        }
            .forEach { item ->
                updateCheckedIds(item.childList, level + 1, checkedIdsMap)
                // Children are added before the parent, and only levels that already have a set in
                // checkedIdsMap receive ids; the caller must seed a set per level, or this does
                // nothing.
                checkedIdsMap[level]?.add(item.id)
            }
    }

    //Updating the check status of the items from the checked ids map
    private fun updateCheckStatus(
        itemsList: List<CommonMultiSelectionBean>?,
        level: Int,
        checkedIdsMap: Map<Int, MutableSet<Int>>,
        parentId: Int = 0,
    ) {
        if (itemsList == null) return
        itemsList.forEach { item ->
            var isCurrentItemHasParent =
                checkedIdsMap.containsKey(level + 1)
            // Children are updated first, because the parent's state below is computed from the
            // children's freshly set states.
            if (isCurrentItemHasParent) {
                updateCheckStatus(item.childList, level + 1, checkedIdsMap, item.id)
            }
            val childList = when {
                // The "all" row takes its siblings in the same list as its children, so it
                // reflects the whole level rather than a sub-tree.
                item.id == 0 -> itemsList.filter {
                    it.id != 0
                }

                isCurrentItemHasParent -> item.childList
                else -> emptyList()
            }
            // The "all" item (id 0) only depends on the state of its siblings
            isCurrentItemHasParent =
                item.id == 0 || if (level == 1) {
                    checkedIdsMap[level]?.contains(item.id) == true
                } else if (level > 1) {
                    // Below level 1 an id alone is not enough: the parent's id must also be stored
                    // one level up, so the same child id under an unselected parent stays
                    // unchecked.
                    checkedIdsMap[level]?.contains(item.id) == true &&
                            checkedIdsMap[level - 1]?.contains(parentId) == true
                } else {
                    false
                }
            isCurrentItemHasParent =
                isCurrentItemHasParent && (childList.isEmpty() || childList.any {
                    it.checkStatus.get() != UNCHECKED
                })

            item.checkStatus.set(
                when {
                    isCurrentItemHasParent && childList.all {
                        it.checkStatus.get() == CHECKED
                    } -> CHECKED

                    // A partial state is used only when the map holds more than one level; with a
                    // single level a stored item that isn't fully checked becomes unchecked.
                    checkedIdsMap.size > 1 && isCurrentItemHasParent -> PARTIALLY_CHECKED

                    else -> UNCHECKED
                }
            )
        }
    }

    //Convert the Topic Selection count to CommonMultiSelection Bean
    private fun getChildList(topicSelectionCountList: List<DivisionSelectionCount>?): MutableList<CommonMultiSelectionBean> {
        return mutableListOf<CommonMultiSelectionBean>().apply {
            topicSelectionCountList?.forEach {
                add(
                    CommonMultiSelectionBean(
                        it.id,
                        title = it.name ?: "",
                        count = it.questionCount,
                        tag = "topic"
                    )
                )
            }
        }
    }

    //Update the Start Date View
    private fun updateStartDateView() {
        if (viewModel.addTask.plannedStartDate.isBlank()) {
            // A blank start date defaults to the same minimum as the picker: the later of today
            // and the plan start.
            viewModel.addTask.plannedStartDate = DateUtilsKotlin.getFormattedStringFromTimeStamp(
                getTimestampFromLocalDateTime(getCurrentCalendarDate()).coerceAtLeast(
                    getTimestampFromDateString(viewModel.userPlan?.startDate.orEmpty())
                ), defaultFormat
            )
        }
        binding.selectStartDateTV.text = viewModel.addTask.plannedStartDate
    }
}
