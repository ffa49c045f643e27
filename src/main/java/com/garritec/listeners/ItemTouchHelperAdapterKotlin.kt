/*
 * Callbacks for moving, dismissing and collapsing RecyclerView items; every method has an empty or
 * false default, so an implementer overrides only the hooks it needs.
 */
package com.garritec.listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * @suppress
 */
interface ItemTouchHelperAdapterKotlin {

    fun onItemMove(fromPosition : Int, toPosition : Int) {}
    fun onItemMoved(fromPosition: Int, toPosition: Int) {}

    fun onItemDismiss(position : Int) {}
    fun collapseIfExpanded(position : Int, viewHolder : RecyclerView.ViewHolder) {}

    fun onDisableSwipe(position: Int) : Boolean {
        return false
    }

    fun onDisableMoveTo(position: Int) : Boolean {
        return false
    }
}
