/*
 * Shows task type settings in a list that can be reordered through onItemMove from
 * ItemTouchHelperAdapterKotlin. Each move reorders the backing list, tells the RecyclerView, and
 * hands the updated list to the optional callback. The data property exposes that same list to
 * callers.
 */
package com.garritec.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garritec.bean.TaskTypeSettings
import com.garritec.databinding.StudyPlannerTaskTypeSettingsItemBinding
import com.garritec.listeners.ItemTouchHelperAdapterKotlin
import java.util.Collections

class StudyPlannerTaskTypeSettingsAdapter(
    private var taskTypeItems: MutableList<TaskTypeSettings>,
    private var onItemMove: ((MutableList<TaskTypeSettings>)-> Unit)?
) : RecyclerView.Adapter<StudyPlannerTaskTypeSettingsAdapter.TaskTypeSettingsViewHolder>(),
    ItemTouchHelperAdapterKotlin {

    override fun getItemCount(): Int = taskTypeItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskTypeSettingsViewHolder {
        val binding = StudyPlannerTaskTypeSettingsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TaskTypeSettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskTypeSettingsViewHolder, position: Int) {
        holder.bind(taskTypeItems[position])
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // The list changes before the notification so that any rebinding reads the new order.
        Collections.swap(taskTypeItems, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)

        // The callback gets the adapter's own list rather than a copy, so it sees the live order.
        onItemMove?.invoke(taskTypeItems)
    }

    /**
     * Edits made through this list reach the adapter without any change notification.
     */
    val data: MutableList<TaskTypeSettings> get() {
        return taskTypeItems
    }

    class TaskTypeSettingsViewHolder(val binding: StudyPlannerTaskTypeSettingsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
            private var itemData: TaskTypeSettings? = null

            fun bind (task: TaskTypeSettings){
                itemData = task

                binding.item = task
            }
    }
}
