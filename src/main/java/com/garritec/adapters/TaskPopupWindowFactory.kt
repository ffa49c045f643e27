/*
 * Builds a focusable popup sized to the task holder's options binding. Its edit, copy, move and
 * delete options each report their operation to the holder's optional callback and then close the
 * popup. The callback is looked up on the holder at click time, not when the popup is built.
 */
package com.garritec.adapters

import android.view.ViewGroup
import android.widget.PopupWindow

internal class TaskPopupWindowFactory(
    private val holder: StudyPlannerTasksListAdapter.TaskViewHolder
) : () -> PopupWindow {
    override fun invoke(): PopupWindow {
        // WRAP_CONTENT sizes the popup to the options layout, and true makes it focusable so it
        // takes key input such as back.
        val popupWindow = PopupWindow(
            holder.moreOptionsBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // The elevation is given in pixels and lifts the popup's shadow above the list rows.
        popupWindow.elevation = 20.0F
        holder.moreOptionsBinding.optionEditTask.setOnClickListener {
            // Data and bindingAdapterPosition are read when clicked, so a rebound holder reports
            // its current item. A null callback makes the click only dismiss the popup.
            holder.onTaskOperation?.invoke(
                StudyPlannerTaskOperation.EDIT_TASK,
                holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        holder.moreOptionsBinding.optionCopyTask.setOnClickListener {
            holder.onTaskOperation?.invoke(
                StudyPlannerTaskOperation.COPY_TASK,
                holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        holder.moreOptionsBinding.optionMoveTask.setOnClickListener {
            holder.onTaskOperation?.invoke(
                StudyPlannerTaskOperation.MOVE_TASK,
                holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        holder.moreOptionsBinding.optionDeleteTask.setOnClickListener {
            holder.onTaskOperation?.invoke(
                StudyPlannerTaskOperation.DELETE_TASK,
                holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        return popupWindow
    }
}
