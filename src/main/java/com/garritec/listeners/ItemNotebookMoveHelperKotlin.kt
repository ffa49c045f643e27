package com.garritec.listeners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garritec.R
import com.garritec.adapters.TreeViewAdapterKotlin
import com.garritec.util.FontManager

/**
 * ItemTouchHelper callback for the notebook tree. A long-press drag moves a note up or down (an
 * expanded note is collapsed first, so it moves alone), and the drop is reported to the adapter
 * with the start and end positions. Swiping a note to the left asks the adapter to delete it,
 * showing a delete icon in iconTintColor on backgroundColor under the row. The move-note list
 * opened from the notebook view only allows moving.
 */
class ItemNotebookMoveHelperKotlin(
    private val adapter: TreeViewAdapterKotlin,
    private val context: Context,
    private val backgroundColor: Int,
    private val iconTintColor: Int,
    private val isDisplayMoveNoteListFromView: Boolean
) : ItemTouchHelper.Callback() {
    private var longPressDragEnabled = true
    private var dragFromPosition = RecyclerView.NO_POSITION
    private var dragToPosition = RecyclerView.NO_POSITION

    private val backgroundPaint = Paint().apply { color = backgroundColor }
    private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = iconTintColor
        textAlign = Paint.Align.CENTER
        textSize = 20 * context.resources.displayMetrics.scaledDensity
        typeface = try {
            FontManager.getTypeface(context, context.getString(R.string.fa_light))
        } catch (e: RuntimeException) {
            Typeface.DEFAULT
        }
    }

    fun setLongPressDragEnabled(longPressDragEnabled: Boolean) {
        this.longPressDragEnabled = longPressDragEnabled
    }

    override fun isLongPressDragEnabled(): Boolean = longPressDragEnabled

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        val swipeFlags =
            if (isDisplayMoveNoteListFromView || position == RecyclerView.NO_POSITION || adapter.onDisableSwipe(position)) 0
            else ItemTouchHelper.LEFT
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, swipeFlags)
    }

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = !adapter.onDisableMoveTo(target.adapterPosition)

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            adapter.collapseIfExpanded(viewHolder.adapterPosition, viewHolder)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        if (dragFromPosition == RecyclerView.NO_POSITION) dragFromPosition = fromPosition
        dragToPosition = toPosition
        adapter.onItemMove(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // A drop that changed the note's position is reported once, from where the drag started
        // to where it ended.
        if (dragFromPosition != RecyclerView.NO_POSITION && dragFromPosition != dragToPosition) {
            adapter.onItemMoved(dragFromPosition, dragToPosition)
        }
        dragFromPosition = RecyclerView.NO_POSITION
        dragToPosition = RecyclerView.NO_POSITION
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val itemView = viewHolder.itemView
            c.drawRect(
                itemView.right + dX, itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(), backgroundPaint
            )
            // The icon sits in the uncovered strip, one icon width in from the right edge.
            val iconX = itemView.right - iconPaint.textSize * 1.5f
            val iconY = (itemView.top + itemView.bottom) / 2f - (iconPaint.descent() + iconPaint.ascent()) / 2f
            c.drawText(context.getString(R.string.fa_delete), iconX, iconY, iconPaint)
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
}
