package com.garritec.ui.fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.garritec.R
import com.garritec.bean.CalendarDate
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.viewmodel.StudyPlannerViewModel
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class StudyPlannerCalendarTasksListFragment : Fragment() {

    lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    lateinit var viewModel: StudyPlannerViewModel
    private var planStartDateInMillis: Long = 0
    private lateinit var weeklyData: LinkedHashMap<Int, java.util.ArrayList<CalendarDate>>
    private var planEndDateInMillis: Long = 0

    companion object

    /**
     * Shows the calendar header, picks the month or week view and wires up the calendar icon,
     * the previous and next arrows and the expand/collapse control.
     */
    private fun setUpCalendarViews() {
        binding.headerLayout.visible()
        weeklyData = getWeeklyDaysMap()
        // This is midnight today, so the timestamp matches day-start values rather than the
        // current time of day.
        val currentDate = LocalDateTime.of(LocalDate.now(), LocalTime.MIN)
        val currentDateTimestamp = StudyPlannerViewModel.getTimestampFromLocalDateTime(currentDate)
        // Falls back to today when no date has been selected yet.
        setCurrentMonthAndMonthStartDate(viewModel.currentCalendarDate?.timeInMillis ?: currentDateTimestamp)
        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.US)

        binding.expandCollapseIcon.text = resources.getString(
            if (viewModel.isMonthView) R.string.fa_up_arrow else R.string.fa_down_arrow
        )

        setCalendarIconVisibility()
        setWeekdayHeaderLayout()
        setHorizontalRecyclerView()

        if (viewModel.isMonthView) {
            binding.calendarMonthRecyclerView.visible()
            setMonthRecyclerView()
            binding.calendarWeekRecyclerView.gone()
        } else {
            binding.calendarWeekRecyclerView.visible()
            binding.calendarMonthRecyclerView.gone()
        }

        binding.calendarIcon.setOnClickListener {
            // De-select the previously selected date
            viewModel.currentCalendarDate?.isSelected?.set(false)

            // Get the new current date pair (index, date)
            val currentDatePair = getCurrentDatePair(currentDateTimestamp)
            viewModel.currentCalendarDate = currentDatePair?.second

            // Select the current date
            currentDatePair?.second?.isSelected?.set(true)

            // -1 marks that no current date was found, and the week list is not scrolled in that
            // case.
            val i = currentDatePair?.first ?: -1
            scrollTasksListToSelectedDatePosition(currentDateTimestamp)
            // The return value reports whether the month changed, so the month grid is rebuilt
            // only when it needs to be.
            val isAsyncOperationNeeded = setCurrentMonthAndMonthStartDate(currentDateTimestamp)
            if (viewModel.isMonthView) {
                if (isAsyncOperationNeeded) {
                    setMonthRecyclerView()
                }
            } else {
                if (i != -1) {
                    binding.calendarWeekRecyclerView.scrollToPosition(i)
                }
            }
            // The calendar icon and date are hidden once the view has jumped back to today.
            binding.calendarIcon.gone()
            binding.calendarDate.gone()
        }

        binding.previousItem.setOnClickListener {
            if (viewModel.isMonthView) {
                val calendar = Calendar.getInstance()
                calendar.time = Date(viewModel.selectedMonthStartDate.get())
                val planStartDateCalendar =
                    Calendar.getInstance().apply { timeInMillis = planStartDateInMillis }
                // The plan start is moved to day 1 of its month so the month containing the plan
                // start is still reachable even when the plan begins mid-month.
                planStartDateCalendar[Calendar.DAY_OF_MONTH] = 1
                val previousMonth =
                    YearMonth.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1)
                        .minusMonths(1)
                // Calendar months are 0-based while YearMonth months are 1-based, so the value is
                // converted with +1 going in and -1 coming back out. Using YearMonth makes the
                // year roll over correctly, e.g. January 2024 minus one month gives December 2023.
                calendar[Calendar.MONTH] = previousMonth.monthValue - 1
                calendar[Calendar.YEAR] = previousMonth.year
                // This stops at the first plan month; if the step would go earlier, nothing
                // changes and the header keeps showing the current month.
                if (calendar.timeInMillis >= planStartDateCalendar.timeInMillis) {
                    viewModel.selectedMonthStartDate.set(calendar.timeInMillis)
                    setMonthRecyclerView()
                    binding.currentMonthYear.text =
                        dateFormat.format(viewModel.selectedMonthStartDate.get())
                }
            } else {
                val layoutManager = binding.calendarWeekRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // Position 0 is the first week, so there is nothing earlier to scroll to.
                    if (firstVisibleItemPosition == 0) {
                        return@setOnClickListener
                    }
                    binding.calendarWeekRecyclerView.smoothScrollToPosition(
                        firstVisibleItemPosition - 1
                    )
                }
            }
        }

        binding.nextItem.setOnClickListener {
            if (viewModel.isMonthView) {
                val calendar = Calendar.getInstance()
                calendar.time = Date(viewModel.selectedMonthStartDate.get())
                val nextMonth =
                    YearMonth.of(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1).plusMonths(1)
                calendar[Calendar.MONTH] = nextMonth.monthValue - 1
                calendar[Calendar.YEAR] = nextMonth.year
                // The new month's start is compared with the exact plan end instead of the end's
                // first day, so the month holding the plan end stays reachable.
                if (calendar.timeInMillis <= planEndDateInMillis) {
                    viewModel.selectedMonthStartDate.set(calendar.timeInMillis)
                    setMonthRecyclerView()
                    binding.currentMonthYear.text =
                        dateFormat.format(viewModel.selectedMonthStartDate.get())
                }
            } else {
                val layoutManager = binding.calendarWeekRecyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    // The last index of weeklyData is size - 1; once the first visible week
                    // reaches it, there is no later week.
                    if (firstVisibleItemPosition >= weeklyData.size - 1) {
                        return@setOnClickListener
                    }
                    binding.calendarWeekRecyclerView.smoothScrollToPosition(
                        firstVisibleItemPosition + 1
                    )
                }
            }
        }

        binding.expandCollapseMonthView.setOnClickListener {
            viewModel.isMonthView = !viewModel.isMonthView
            binding.expandCollapseIcon.text =
                resources.getString(
                    if (viewModel.isMonthView) R.string.fa_up_arrow else R.string.fa_down_arrow
                )
            if (viewModel.isMonthView) {
                binding.calendarMonthRecyclerView.visible()
                setMonthRecyclerView()
                binding.calendarWeekRecyclerView.gone()
            } else {
                // When switching to week view, the month is reset to the selected date, or to now
                // if there is none.
                setCurrentMonthAndMonthStartDate(
                    viewModel.currentCalendarDate?.timeInMillis ?: System.currentTimeMillis()
                )
                binding.calendarMonthRecyclerView.gone()
                var index: Int = getCurrentDatePair(
                    viewModel.currentCalendarDate?.timeInMillis ?: currentDateTimestamp
                )?.first ?: -1
                binding.calendarWeekRecyclerView.visible()
                // When no date is found, index stays -1 and is passed to scrollToPosition
                // unchanged.
                binding.calendarWeekRecyclerView.scrollToPosition(index)
            }
        }
    }

}
