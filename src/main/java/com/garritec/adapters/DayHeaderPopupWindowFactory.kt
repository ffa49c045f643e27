/*
 * Builds a focusable popup sized to the holder's options binding. It wires the four day-header
 * options so that a click passes its operation, the holder's data and its position to the optional
 * callback, and then closes the popup. Each call creates a new popup and replaces the click
 * listeners on the binding.
 */
package com.garritec.adapters

import android.view.ViewGroup
import android.widget.PopupWindow

internal class DayHeaderPopupWindowFactory(
    private val holder: StudyPlannerTasksListAdapter.DayHeaderViewHolder,
    private val onTaskOperation: ((StudyPlannerTaskOperation, Any?, position: Int) -> Unit)?
) : () -> PopupWindow {
    override fun invoke(): PopupWindow {
        val popupWindow = PopupWindow(
            holder.moreOptionsBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        // The elevation is given in pixels and casts a shadow so the popup stands above the list.
        popupWindow.elevation = 20.0F
        holder.moreOptionsBinding.optionMarkAllAsComplete.setOnClickListener {
            // Item data and bindingAdapterPosition are read at click time rather than when the
            // popup is built, so they follow rebinding. The position may be
            // RecyclerView.NO_POSITION once the holder is unbound.
            onTaskOperation?.invoke(
                StudyPlannerTaskOperation.MARK_ALL_AS_COMPLETE, holder.itemData,
                holder.bindingAdapterPosition
            )
            // With a null callback the click only dismisses the popup.
            popupWindow.dismiss()
        }
        holder.moreOptionsBinding.optionMarkAllAsIncomplete.setOnClickListener {
            onTaskOperation?.invoke(
                StudyPlannerTaskOperation.MARK_ALL_AS_INCOMPLETE, holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        holder.moreOptionsBinding.optionMoveAllTasks.setOnClickListener {
            onTaskOperation?.invoke(
                StudyPlannerTaskOperation.MOVE_ALL_TASKS, holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        holder.moreOptionsBinding.optionDeleteAllCustomTasks.setOnClickListener {
            onTaskOperation?.invoke(
                StudyPlannerTaskOperation.DELETE_ALL_CUSTOM_TASKS, holder.itemData,
                holder.bindingAdapterPosition
            )
            popupWindow.dismiss()
        }
        return popupWindow
    }
}
