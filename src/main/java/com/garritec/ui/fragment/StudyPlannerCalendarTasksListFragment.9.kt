package com.garritec.ui.fragment

import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.garritec.R
import com.garritec.bean.CalendarDate
import com.garritec.bean.UserStudyPlan
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.getValidFragmentManager
import com.garritec.extensions.gone
import com.garritec.extensions.setDefaultAnimations
import com.garritec.extensions.visible
import com.garritec.viewmodel.StudyPlannerViewModel
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getCurrentCalendarDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getPlanEndDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getPlanStartDate
import com.garritec.viewmodel.StudyPlannerViewModel.Companion.getTimestampFromLocalDateTime
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

// Shows the study planner calendar and its task list.
class StudyPlannerCalendarTasksListFragment : Fragment() {
    lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    private var isPlanExpired: Boolean = false
    lateinit var viewModel: StudyPlannerViewModel
    private var planStartDateInMillis: Long = 0L
    private var planEndDateInMillis: Long = 0L

    private fun getMonth(newDate: Long): Int {
        val cal = Calendar.getInstance()
        cal.time = Date(newDate)
        return cal.get(Calendar.MONTH)
    }

    /**
     * Returns week index to seven CalendarDate entries, in insertion order from the first week
     * onward.
     */
    private fun getWeeklyDaysMap(): LinkedHashMap<Int, ArrayList<CalendarDate>> {
        var monthOfPrevDate = 0
        val daysMap: LinkedHashMap<Int, ArrayList<CalendarDate>> = LinkedHashMap()
        var loopBreak = false
        var index = 0
        val planStartDate = getPlanStartDate(viewModel.studyPlanAndTasks?.userPlan?.startDate, viewModel.studyPlanAndTasks?.userTasks?.firstOrNull()?.plannedStartDate)
        val planEndDate = getPlanEndDate(viewModel.studyPlanAndTasks?.userPlan?.endDate, viewModel.studyPlanAndTasks?.userTasks?.lastOrNull()?.plannedStartDate)
        val currentCalendarDateTime = getCurrentCalendarDate()
        // The calendar starts at today when the plan starts in the future, so the current week is
        // always shown.
        val weekStartDateTime = if (planStartDate > currentCalendarDateTime) currentCalendarDateTime else planStartDate
        val minDate = getTimestampFromLocalDateTime(weekStartDateTime)
        val maxDate = getTimestampFromLocalDateTime(planEndDate)
        planStartDateInMillis = getTimestampFromLocalDateTime(planStartDate)
        planEndDateInMillis = getTimestampFromLocalDateTime(planEndDate)

        // Defaults the selection to the current calendar date only when nothing is selected yet,
        // so an earlier user choice survives rebuilding the map.
        if (viewModel.currentCalendarDate == null) {
            val calendarDate = CalendarDate(getTimestampFromLocalDateTime(currentCalendarDateTime))
            calendarDate.isSelected.set(true)
            viewModel.currentCalendarDate = calendarDate
        }
        val cal = Calendar.getInstance()
        cal.time = Date(minDate)
        // Week starts from Sunday
        cal.firstDayOfWeek = Calendar.SUNDAY
        // Moves back to the Sunday of the week holding minDate, so the first week starts before
        // minDate when minDate is not a Sunday.
        cal[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

        // Builds whole Sunday-to-Saturday weeks until a week would start after maxDate, so the
        // last week may run past the plan end and every week holds exactly seven days.
        while (!loopBreak) {
            for (cntr in 0..6) {
                val tempDate: Long = cal.timeInMillis
                if (tempDate > maxDate) {
                    loopBreak = true
                }
                // Only a week whose Sunday is already past maxDate is dropped; a day past maxDate
                // later in the week is still added so the week stays complete.
                if (cntr == 0 && loopBreak)
                    break
                if (daysMap[index] == null)
                    daysMap[index] = ArrayList(7)
                if (cntr == 0) {
                    monthOfPrevDate = getMonth(tempDate)
                }
                daysMap[index]?.also {
                    // Reuses the stored selected date object instead of a new one, so its
                    // isSelected state carries over into the rebuilt map.
                    if (viewModel.currentCalendarDate != null && tempDate == (viewModel.currentCalendarDate?.timeInMillis)) {
                        it.add(viewModel.currentCalendarDate!!)
                    } else {
                        it.add(CalendarDate(tempDate))
                    }
                    // Flags a day whose month differs from the week's Sunday, e.g. a week from 29
                    // March to 4 April flags 1 to 4 April, so the week view can show the new
                    // month's name.
                    it.last().showMonthNameInWeekView = (monthOfPrevDate != getMonth(tempDate))
                }
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            index++
        }
        return daysMap
    }

    private fun setCalendarIconVisibility() {
        binding.calendarIcon.apply {
            // The icon appears only for a plan that has not expired and whose selected date is not
            // today's midnight, and it shows today's day of the month.
            val showCalendarIcon = if (isPlanExpired) false else {
                viewModel.currentCalendarDate?.timeInMillis != getTimestampFromLocalDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.MIN))
            }
            if (showCalendarIcon) {
                visible()
                binding.calendarDate.visible()
                val df = SimpleDateFormat("d", Locale.US)
                binding.calendarDate.text = df.format(Date(getTimestampFromLocalDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.MIN))))
            } else {
                gone()
                binding.calendarDate.gone()
            }
        }
    }

    /**
     * Returns the key of the week containing the selected date, or today when none is selected;
     * falls back to week 0 when no week contains it. Each week's list must be non-empty, since
     * first() and last() throw on an empty list.
     */
    private fun getCurrentWeekIndex(weeklyDaysMap: HashMap<Int, ArrayList<CalendarDate>>): Int {
        val currentDate: Long = viewModel.currentCalendarDate?.timeInMillis ?: getTimestampFromLocalDateTime(LocalDateTime.of(LocalDate.now(), LocalTime.MIN))
        for (calendarDates in weeklyDaysMap) {
            val weekStartDate = calendarDates.value.first().timeInMillis
            val weekLastDate = calendarDates.value.last().timeInMillis
            if (weekStartDate <= currentDate && currentDate <= weekLastDate) {
                return calendarDates.key
            }
        }
        return 0
    }

    private fun navigateToTaskTypeSettingsFragment() {
        activity?.let { context ->
            context.getValidFragmentManager()?.let { fragmentManager ->
                fragmentManager.beginTransaction().setDefaultAnimations()
                    .replace(
                        R.id.container_body,
                        StudyPlannerTasksTypeSettingsFragment(),
                        StudyPlannerTasksTypeSettingsFragment::class.java.simpleName
                    ).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    private fun navigateToGettingStartedFragment() {
        activity?.let { context ->
            context.getValidFragmentManager()?.let { fragmentManager ->
                viewModel.studyPlanAndTasks?.userPlan?.let {
                    viewModel.selectedStudyPlanTypeOption = viewModel.studyPlanTypeOptionsList.firstOrNull { option ->
                        option.planTypeId == it.planTypeId
                    }
                    // A JSON round trip gives viewModel.userPlan its own copy, so edits there
                    // leave the option's userStudyPlan untouched.
                    val gson = Gson()
                    viewModel.selectedStudyPlanTypeOption?.userStudyPlan?.also { userStudyPlan ->
                        viewModel.userPlan = gson.fromJson(gson.toJson(userStudyPlan), UserStudyPlan::class.java)
                    }
                }
                // Navigates even when there is no user plan; in that case the selected option and
                // userPlan are left as they were.
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.container_body,
                        StudyPlannerGettingStartedFragment(),
                        StudyPlannerGettingStartedFragment::class.java.simpleName
                    ).addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

}
