/*
 * Reserves space below each qualifying row in getItemOffsets and paints the divider into that
 * space in onDraw; both ask hasDivider, so spacing and drawing agree.
 */
package com.garritec.customcontrol.decorators

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a horizontal divider of dividerHeight pixels in dividerColor under every row of a
 * vertical list; with showLastDivider false the last row gets none.
 */
class CustomDividerItemDecoration(
    dividerColor: Int,
    private val dividerHeight: Int,
    private val showLastDivider: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.set(0, 0, 0, dividerHeight)
        else outRect.setEmpty()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // Adding translationY keeps the divider with its row while the row is animating.
            val top = child.bottom + child.translationY
            c.drawRect(
                parent.paddingLeft.toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + dividerHeight, paint
            )
        }
    }

    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Rows being removed have no adapter position and get neither space nor divider.
        if (position == RecyclerView.NO_POSITION) return false
        // With 5 items, positions 0 to 3 get a divider, and position 4 gets one only when
        // showLastDivider is true.
        return showLastDivider || position < (parent.adapter?.itemCount ?: 0) - 1
    }
}
