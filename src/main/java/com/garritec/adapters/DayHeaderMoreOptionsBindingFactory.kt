/*
 * Each call inflates a new day-header options popup binding, using a layout inflater taken from
 * the holder's item view context.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import com.garritec.databinding.PopupStudyPlannerTaskDateViewOptionsBinding

internal class DayHeaderMoreOptionsBindingFactory(
    private val holder: StudyPlannerTasksListAdapter.DayHeaderViewHolder
) : () -> PopupStudyPlannerTaskDateViewOptionsBinding {
    override fun invoke(): PopupStudyPlannerTaskDateViewOptionsBinding {
        return PopupStudyPlannerTaskDateViewOptionsBinding.inflate(LayoutInflater.from(holder.itemView.context))
    }
}
