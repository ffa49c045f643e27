/*
 * Each call inflates a new task options popup binding with a layout inflater taken from the task
 * holder's item view context.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import com.garritec.databinding.PopupStudyPlannerTaskOptionsBinding

internal class TaskMoreOptionsBindingFactory(
    private val holder: StudyPlannerTasksListAdapter.TaskViewHolder
) : () -> PopupStudyPlannerTaskOptionsBinding {
    override fun invoke(): PopupStudyPlannerTaskOptionsBinding {
        return PopupStudyPlannerTaskOptionsBinding.inflate(LayoutInflater.from(holder.itemView.context))
    }
}
