/*
 * Renders one day cell of a plan calendar. bind pushes the date, the plan's start and end and the
 * view mode into the data binding and flushes them. It then makes the cell clickable only for
 * dates inside the plan. setSelect is the binding adapter for those values: it colours the day
 * from its selection and plan range, then writes either the day number or the month and day.
 */
package com.garritec.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.CalendarDate
import com.garritec.databinding.AdapterWeekDayBinding
import com.garritec.extensions.gone
import com.garritec.extensions.visible
import com.garritec.util.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CalendarDateViewHolder(val binding: AdapterWeekDayBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        calendarDate: CalendarDate,
        isMonthView: Boolean,
        planStartDateInMillis: Long,
        planEndDateInMillis: Long,
        onDateSelected: (CalendarDate) -> Unit,
    ) {
        // A recycled holder may have shown the week label, so visibility is set on every bind.
        binding.date.visible()
        binding.week.gone()

        binding.setDate(calendarDate)
        binding.planStartDate = planStartDateInMillis
        binding.planEndDate = planEndDateInMillis
        binding.isMonthView = isMonthView
        // Applies the new values now, so the cell is correct before it is drawn.
        binding.executePendingBindings()

        val dateInMillis = calendarDate.timeInMillis

        // The range is inclusive at both ends: with a plan from 1000 to 5000 ms, dates at 1000 and
        // 5000 can be tapped and 5001 cannot.
        if (planStartDateInMillis <= dateInMillis && dateInMillis <= planEndDateInMillis) {
            binding.root.setOnClickListener {
                // Only this date is marked; nothing here clears the flag on other dates.
                calendarDate.isSelected.set(true)
                onDateSelected(calendarDate)
            }
        } else {
            // Drops a listener that a recycled holder may still hold from an earlier date.
            binding.root.setOnClickListener(null)
        }
    }

    companion object {
        @JvmStatic
        @BindingAdapter(
            "isSelected",
            "date",
            "planStartDateInMillis",
            "planEndDateInMillis",
            "monthView"
        )
        fun setSelect(
            v: TextView,
            isSelected: ObservableBoolean,
            date: CalendarDate,
            planStartDateInMillis: Long,
            planEndDateInMillis: Long,
            isMonthView: Boolean,
        ) {

            val dateInMillis = date.timeInMillis
            val dayFormatterForWeekView = SimpleDateFormat("d", Locale.US)
            // In Locale.US the "d" pattern gives the day without a leading zero, such as 7, and
            // the other pattern puts a month abbreviation above the day on two lines.
            val dayFormatterForMonthView = SimpleDateFormat("MMM\nd", Locale.US)

            // Selection wins over the plan range; the other branches pass 0 to clear the
            // background, so a recycled view loses the oval.
            if (isSelected.get()) {
                v.setTextColor(v.resources.getColor(R.color.white, null))
                v.setBackgroundResource(R.drawable.oval_blue)
            } else if (dateInMillis >= planStartDateInMillis && dateInMillis <= planEndDateInMillis) {
                v.setTextColor(v.resources.getColor(R.color.black, null))
                v.setBackgroundResource(0)
            } else {
                v.setTextColor(v.resources.getColor(R.color.date_disabled, null))
                v.setBackgroundResource(0)
            }

            val showMonthName = if (isMonthView) {
                date.showMonthNameInMonthView
            } else {
                date.showMonthNameInWeekView
            }

            if (planStartDateInMillis <= dateInMillis && dateInMillis <= planEndDateInMillis) {
                if (!showMonthName) {
                    // setPadding with one value pads all four sides; two-line month text gets 4dp
                    // instead of 8dp.
                    v.setPadding(CommonUtils.convertDpToPixel(v.resources, 8f).toInt())
                    v.text = dayFormatterForWeekView.format(Date(dateInMillis))
                } else {
                    v.setPadding(CommonUtils.convertDpToPixel(v.resources, 4f).toInt())
                    v.text = dayFormatterForMonthView.format(Date(dateInMillis))
                }
            } else {
                if (!showMonthName) {
                    v.setPadding(CommonUtils.convertDpToPixel(v.resources, 8f).toInt())

                    v.text = dayFormatterForWeekView.format(Date(dateInMillis))
                } else {
                    v.setPadding(CommonUtils.convertDpToPixel(v.resources, 4f).toInt())
                    v.text = dayFormatterForMonthView.format(Date(dateInMillis))
                }
            }
        }
    }
}
