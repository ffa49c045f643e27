/*
 * A date picker for the study planner that keeps the chosen day as a start-of-day timestamp in
 * selectedDate. The value comes from the saved state, the highlightedDate extra or the calendar's
 * own date. Every tap on the calendar replaces it and updates the label. OK returns it and Cancel
 * returns nothing. onSaveInstanceState keeps the choice across recreation.
 */
package com.garritec.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.garritec.databinding.ActivityCalendarPopupBinding
import com.garritec.viewmodel.StudyPlannerViewModel
import java.time.LocalDate

/**
 * Date picker for the study planner. Extras: "minDate", "maxDate" and "highlightedDate" as
 * timestamps of the day's start, and "isStartDateSelection" or "isMoveTask" for the title. The
 * chosen day goes back as the timestamp extra "selectedDate".
 */
class CalendarPopupActivity : PopupWindowActivity() {

    private lateinit var binding: ActivityCalendarPopupBinding
    private var selectedDate = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarPopupBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val minDate = intent.getLongExtra("minDate", 0L)
        val maxDate = intent.getLongExtra("maxDate", 0L)
        // A restored value wins over the extras. If there is no highlightedDate, the picker starts
        // at minDate.
        selectedDate = savedInstanceState?.getLong(SELECTED_DATE)
            ?: intent.getLongExtra("highlightedDate", minDate)

        binding.calendarView.apply {
            // A zero or missing minDate leaves the calendar's own lower bound in place.
            if (minDate > 0L) this.minDate = minDate
            // A plan without an end date passes no maximum.
            if (maxDate > 0L && maxDate >= minDate) this.maxDate = maxDate
            // When nothing was passed (0), the calendar's current day is adopted, so OK always
            // returns a real day.
            if (selectedDate > 0L) date = selectedDate else selectedDate = date
            // CalendarView months are 0-based: month 0 becomes LocalDate month 1. The day is then
            // stored as its start-of-day timestamp.
            setOnDateChangeListener { _, year, month, dayOfMonth ->
                selectedDate = StudyPlannerViewModel.getTimestampFromLocalDateTime(
                    LocalDate.of(year, month + 1, dayOfMonth).atStartOfDay()
                )
                updateSelectedValue()
            }
        }

        // isMoveTask is checked first, so it wins when both flags are set.
        binding.headerTitle.text = when {
            intent.getBooleanExtra("isMoveTask", false) -> "Move Task"
            intent.getBooleanExtra("isStartDateSelection", false) -> "Select Start Date"
            else -> "Select End Date"
        }
        updateSelectedValue()

        binding.negativeActionButton.text = "Cancel"
        binding.negativeActionButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        binding.positiveActionButton.text = "OK"
        binding.positiveActionButton.setOnClickListener {
            // The result uses the same "selectedDate" key that onSaveInstanceState uses.
            setResult(Activity.RESULT_OK, Intent().putExtra(SELECTED_DATE, selectedDate))
            finish()
        }
    }

    private fun updateSelectedValue() {
        binding.selectedValue.text = StudyPlannerViewModel.convertTimestampToDateString(selectedDate)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(SELECTED_DATE, selectedDate)
    }

    companion object {
        private const val SELECTED_DATE = "selectedDate"
    }
}
