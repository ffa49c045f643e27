package com.garritec.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.bean.CalendarDate
import com.garritec.databinding.AdapterWeekDayBinding
import com.garritec.viewholder.CalendarDateViewHolder

/**
 * Each item is one week. weeklyData is keyed by adapter position, so keys must run 0 until size
 * with no gaps, and each list must hold at least seven days.
 */
class CalendarWeekAdapter(
    val weeklyData: HashMap<Int, ArrayList<CalendarDate>>,
    private val planStartDateInMillis: Long,
    private val planEndDateInMillis: Long,
    private val onDateSelected: (CalendarDate) -> Unit
) : RecyclerView.Adapter<CalendarWeekAdapter.CalendarWeekViewHolder>() {

    /**
     * Creates the view for each week.
     * @param parent The parent view group
     * @param viewType   The type of the view
     * @return The view holder whose layout will hold the views for each day of the week.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarWeekViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_weekly_view, parent, false)
        return CalendarWeekViewHolder(view)
    }

    /**
     * View holder for each week view. Its layout holds the views for each day of the week.
     */
    class CalendarWeekViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Binds the view for each week.
     * @param holder The view holder containing the views for each day of the week.
     * @param position   The adapter position of the week view
     */
    override fun onBindViewHolder(holder: CalendarWeekViewHolder, position: Int) {
        val parentLayout = holder.view.findViewById<LinearLayout>(R.id.parent_layout)
        /**
         * Recycled week rows still hold the previous week's day views, so they are cleared before
         * seven new ones are added.
         */
        parentLayout.removeAllViews()
        for (i in 0..6) {
            // A missing week key or a null day makes the non-null assertion below throw. A list
            // shorter than seven throws IndexOutOfBoundsException.
            val date = weeklyData[position]?.get(i)
            val binding = AdapterWeekDayBinding.inflate(
                LayoutInflater.from(parentLayout.context), parentLayout, false
            )
            val dayHolder = CalendarDateViewHolder(binding)
            dayHolder.bind(date!!,false, planStartDateInMillis, planEndDateInMillis, onDateSelected)
            // A weight of 1 for each child splits the row into seven equal day columns.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            parentLayout.addView(binding.root, i, params)
        }
    }

    override fun getItemCount(): Int = weeklyData.size
}
