package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.CalendarDate
import com.garritec.databinding.AdapterWeekDayBinding
import com.garritec.viewholder.CalendarDateViewHolder

/**
 * Lays out one day per item for a month view. The plan start and end millis are passed through so
 * each day can be judged against the plan range.
 */
class CalendarMonthAdapter(
    var days : ArrayList<CalendarDate>,
    private val planStartDateInMillis: Long,
    private val planEndDateInMillis: Long,
    private val onDateSelected: (CalendarDate) -> Unit
) : RecyclerView.Adapter<CalendarDateViewHolder>(){

    /**
     * Creates the view for each day.
     *
     * @param parent The parent view group
     * @param viewType   The type of the view
     * @return The view holder for a single day.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDateViewHolder {
        val binding = AdapterWeekDayBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return CalendarDateViewHolder(binding)
    }

    override fun getItemCount(): Int = days.size

    override fun onBindViewHolder(holder: CalendarDateViewHolder, position: Int) {
        val dateModel = days[position]
        // The true flag marks month mode; CalendarWeekAdapter passes false for the same holder.
        holder.bind(dateModel,true, planStartDateInMillis, planEndDateInMillis, onDateSelected)
    }
}
