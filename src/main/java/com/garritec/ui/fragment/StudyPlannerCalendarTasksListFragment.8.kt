package com.garritec.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.CalendarMonthAdapter
import com.garritec.adapters.CalendarWeekAdapter
import com.garritec.bean.CalendarDate
import com.garritec.databinding.FragmentStudyPlannerCalendarTasksListBinding
import com.garritec.extensions.visible
import com.garritec.viewmodel.StudyPlannerViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

class StudyPlannerCalendarTasksListFragment : Fragment() {
    private var planEndDateInMillis: Long = 0L
    private var planStartDateInMillis: Long = 0L
    lateinit var binding: FragmentStudyPlannerCalendarTasksListBinding
    lateinit var viewModel: StudyPlannerViewModel
    private var snapHelper: PagerSnapHelper? = null
    private lateinit var weeklyData: LinkedHashMap<Int, ArrayList<CalendarDate>>

    private fun setCurrentMonthAndMonthStartDate(selectedDate: Long): Boolean {
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.US)
        val inputCal = Calendar.getInstance().apply {
            time = Date(selectedDate)
            firstDayOfWeek = Calendar.SUNDAY
            // In week view the date is moved back to its Sunday, so the header and month are taken
            // from the first day of the visible week. A week that crosses two months shows the
            // earlier month.
            if (!viewModel.isMonthView) {
                set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            }
        }.timeInMillis
        var isMonthChanged = true
        binding.currentMonthYear.text = formatter.format(inputCal)
        val startDateCal = Calendar.getInstance().apply {
            time = Date(inputCal)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        // The result is true only when the 1st of the month differs from the stored value. The
        // value is stored either way.
        if (viewModel.selectedMonthStartDate.get() == startDateCal.timeInMillis) {
            isMonthChanged = false
        }
        viewModel.selectedMonthStartDate.set(startDateCal.timeInMillis)
        return isMonthChanged
    }

    /**
     * This is a linear search on exact millisecond equality. A time that is not the same instant
     * as a stored day returns null.
     */
    private fun getCurrentDatePair(timeInMillis: Long): Pair<Int, CalendarDate>? {
        for ((key, days) in weeklyData) {
            for (day in days) {
                if (day.timeInMillis == timeInMillis) {
                    // found the week index and CalendarDate
                    return Pair(key, day)
                }
            }
        }
        return null // not found
    }

    private fun setWeekdayHeaderLayout() {
        val layout = binding.weekDaysHeaderLayout
        layout.removeAllViews()

        // The seven header cells are weighted equally, so they match the seven grid columns,
        // starting on Sunday.
        for (index in 0..6) {
            val tvDay = LayoutInflater.from(layout.context).inflate(
                R.layout.adapter_week_day, layout, false
            )
            tvDay.findViewById<TextView>(R.id.week)?.apply {
                visible()
                text = when (index) {
                    0 -> "SUN"
                    1 -> "MON"
                    2 -> "TUE"
                    3 -> "WED"
                    4 -> "THU"
                    5 -> "FRI"
                    else -> "SAT"
                }
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
            )
            layout.addView(tvDay, index, params)
        }
    }

    private fun setHorizontalRecyclerView() {
        binding.calendarWeekRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        binding.calendarWeekRecyclerView.adapter = CalendarWeekAdapter(
            weeklyDaysMap = weeklyData,
            planStartDate = planStartDateInMillis,
            planEndDate = planEndDateInMillis
        ) { selectedDate ->
            viewModel.currentCalendarDate?.isSelected?.set(false)
            viewModel.currentCalendarDate = selectedDate
            selectedDate.isSelected.set(true)
            setCurrentMonthAndMonthStartDate(selectedDate.timeInMillis)
            scrollTasksListToSelectedDatePosition(selectedDate.timeInMillis)
            setCalendarIconVisibility()
        }

        // The helper is reused, so a rebuilt list does not create a second snap helper.
        // attachToRecyclerView is still called on the current view each time.
        if (snapHelper == null) {
            snapHelper = PagerSnapHelper()
        }
        snapHelper?.attachToRecyclerView(binding.calendarWeekRecyclerView)
        // This is posted so it runs after layout. Otherwise the scroll and the view-holder lookup
        // would find no items yet.
        binding.calendarWeekRecyclerView.post {
            val currentWeekIndex = getCurrentWeekIndex(weeklyData)
            binding.calendarWeekRecyclerView.scrollToPosition(currentWeekIndex)
            binding.calendarWeekRecyclerView.findViewHolderForAdapterPosition(currentWeekIndex)?.itemView?.requestFocus()
        }
        binding.calendarWeekRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisiblePos = (binding.calendarWeekRecyclerView.layoutManager as? LinearLayoutManager)
                        ?.findFirstVisibleItemPosition() ?: return

                    // This lookup uses the adapter position as the weeklyData key, so the keys
                    // must be 0-based positions in the same order. Day 0 is that week's Sunday,
                    // and it drives the month header.
                    val currentDate = weeklyData[firstVisiblePos]?.get(0)
                    currentDate?.let {
                        setCurrentMonthAndMonthStartDate(it.timeInMillis)
                        setCalendarIconVisibility()
                    }
                }
            }
        })
    }

    private fun setMonthRecyclerView() {
        binding.calendarMonthRecyclerView.apply {
            layoutManager = GridLayoutManager(context, 7)
        }
        val days = getDaysForSelectedMonthView()
        binding.calendarMonthRecyclerView.adapter = CalendarMonthAdapter(
            daysForSelectedMonthView = days, planStartDateInMillis, planEndDateInMillis
        ) { selectedDate ->
            viewModel.currentCalendarDate?.isSelected?.set(false)
            viewModel.currentCalendarDate = selectedDate
            selectedDate.isSelected.set(true)
            scrollTasksListToSelectedDatePosition(selectedDate.timeInMillis)
            setCalendarIconVisibility()
        }
    }

    private fun getDaysForSelectedMonthView(): ArrayList<CalendarDate> {
        // This moves back to the Sunday of the week holding the 1st, so the grid can open with
        // days from the previous month. For example, a month starting on a Wednesday begins the
        // grid three days earlier.
        val currentMonth = Calendar.getInstance().apply {
            time = Date(viewModel.selectedMonthStartDate.get())
            firstDayOfWeek = Calendar.SUNDAY
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
        val selectedMonth = getMonth(viewModel.selectedMonthStartDate.get())
        val monthEndDate = Calendar.getInstance().apply {
            time = Date(viewModel.selectedMonthStartDate.get())
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
        }.timeInMillis

        val daysList = arrayListOf<CalendarDate>()
        // Days from the grid's first Sunday up to the first stored week are built here as new
        // CalendarDate objects, so the grid still starts on a Sunday when the plan starts later.
        // With no weekly data, this falls back to the grid start and nothing is prepended.
        val weekRowEndDate = weeklyData[0]?.get(0)?.timeInMillis
            ?: currentMonth.timeInMillis
        // This reads index 6, so it assumes the last week holds seven days. With no weekly data,
        // it falls back to the month end, and nothing is appended.
        val firstWeekEndDate = weeklyData[weeklyData.size - 1]?.get(6)?.timeInMillis
            ?: monthEndDate

        if (currentMonth.timeInMillis < weekRowEndDate) {
            val iteratorDay = Calendar.getInstance().apply {
                time = Date(currentMonth.timeInMillis)
            }

            while (iteratorDay.timeInMillis < weekRowEndDate) {
                val calDate = CalendarDate(timeInMillis = iteratorDay.timeInMillis).apply {
                    showMonthNameInMonthView = selectedMonth != getMonth(iteratorDay.timeInMillis)
                }
                daysList.add(calDate)
                iteratorDay.add(Calendar.DATE, 1)
            }
        }

        // Only weeks whose Sunday lies between the grid's first Sunday and the month's last day
        // are added, and each week keeps just the days in that range. These entries are the same
        // CalendarDate objects held in weeklyData, so setting showMonthNameInMonthView here also
        // changes them for the week strip.
        weeklyData.values.forEach { weekData ->
            if (currentMonth.timeInMillis <= monthEndDate && weekData[0].timeInMillis in currentMonth.timeInMillis..monthEndDate
            ) {
                weekData.forEach { dateCal ->
                    if (currentMonth.timeInMillis <= monthEndDate && dateCal.timeInMillis in currentMonth.timeInMillis..monthEndDate
                    ) {
                        val calDate = dateCal.apply {
                            showMonthNameInMonthView = selectedMonth != getMonth(timeInMillis)
                        }
                        daysList.add(calDate)
                    }
                }
            }
        }

        // If the weekly data ends before the month does, the rest of the month is filled day by
        // day, starting the day after the last stored date.
        if (monthEndDate > firstWeekEndDate) {
            val iteratorDay = Calendar.getInstance().apply {
                time = Date(firstWeekEndDate)
                add(Calendar.DATE, 1)
            }
            while (iteratorDay.timeInMillis <= monthEndDate) {
                if (iteratorDay.timeInMillis >= currentMonth.timeInMillis) {
                    val calDate = CalendarDate(timeInMillis = iteratorDay.timeInMillis).apply {
                        showMonthNameInMonthView = selectedMonth != getMonth(iteratorDay.timeInMillis)
                    }
                    daysList.add(calDate)
                }
                iteratorDay.add(Calendar.DATE, 1)
            }
        }
        return daysList
    }
}
