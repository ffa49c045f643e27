/*
 * Lets a row be swiped left to show buttons under it, with shared state tying the touch, swipe and
 * draw callbacks together. While a row is dragged left, onChildDraw creates that position's
 * buttons once and caches them in buttonsBuffer. It also scales the row's movement and paints the
 * buttons, and each paint records a button's hit rectangle. onSwiped then makes the swiped
 * position's cached buttons the active ones and clears the cache. The RecyclerView touch listener
 * sends taps inside the swiped row to those buttons; a touch outside queues the row in
 * recoverQueue, whose drain redraws it at rest with notifyItemChanged.
 */
package com.garritec.listeners

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.LinkedList

/**
 * ItemTouchHelper callback that swipes a row to the left to uncover buttons drawn under it, each
 * buttonWidth pixels wide. Subclasses add the buttons in instantiateUnderlayButton; tapping one
 * calls its click listener with the row position. Tapping outside the swiped row, or swiping
 * another row, slides the swiped row back. Rows the adapter disables with onDisableSwipe, or all
 * rows when swipeEnabled is false, do not swipe.
 */
abstract class ItemArticleSwipeHelper(
    context: Context,
    private val recyclerView: RecyclerView,
    private val buttonWidth: Int,
    private val adapter: ItemTouchHelperAdapter?,
    private val swipeEnabled: Boolean
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Uses the adapter the RecyclerView shows for the swipe checks.
     */
    constructor(context: Context, recyclerView: RecyclerView, buttonWidth: Int, swipeEnabled: Boolean) :
            this(context, recyclerView, buttonWidth, null, swipeEnabled)

    /**
     * Only these buttons, the ones of the row last swiped open, are checked for taps.
     */
    private var buttons: MutableList<UnderlayButton> = mutableListOf()
    /**
     * Keyed by adapter position and emptied on every onSwiped, so each new swipe calls
     * instantiateUnderlayButton again.
     */
    private val buttonsBuffer: MutableMap<Int, MutableList<UnderlayButton>> = mutableMapOf()
    private val recoverQueue: LinkedList<Int> = LinkedList()
    /**
     * -1 means no row is swiped open.
     */
    private var swipedPosition = -1
    private var swipeThreshold = 0.5f

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // firstOrNull stops at the first button whose last drawn rectangle holds the tap, so
            // one tap fires at most one listener.
            buttons.firstOrNull { it.onClick(e.x, e.y) }
            return true
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { _, e ->
        if (swipedPosition < 0) return@OnTouchListener false
        // A swiped row scrolled out of view has no holder, and the touch is left alone.
        val swipedItem = recyclerView.findViewHolderForAdapterPosition(swipedPosition)?.itemView
            ?: return@OnTouchListener false
        val rect = Rect()
        // The row rectangle is in screen coordinates while e.x and e.y are relative to the
        // RecyclerView; with the list at screen y 300, a touch at e.y 50 becomes touchY 350.
        swipedItem.getGlobalVisibleRect(rect)
        val point = IntArray(2).also { recyclerView.getLocationOnScreen(it) }
        val touchX = e.x.toInt() + point[0]
        val touchY = e.y.toInt() + point[1]
        if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_UP || e.action == MotionEvent.ACTION_MOVE) {
            // Only the row's vertical band is tested, so any touch at the row's height goes to the
            // gesture detector.
            if (rect.top < touchY && rect.bottom > touchY) {
                gestureDetector.onTouchEvent(e)
            } else {
                recoverQueue.add(swipedPosition)
                swipedPosition = -1
                recoverSwipedItem()
            }
        }
        // Returning false lets the RecyclerView and ItemTouchHelper still handle every touch.
        false
    }

    init {
        // This replaces any touch listener already set on the RecyclerView.
        recyclerView.setOnTouchListener(onTouchListener)
    }

    /**
     * Adds the buttons shown under the swiped row; none by default.
     */
    open fun instantiateUnderlayButton(
        viewHolder: RecyclerView.ViewHolder?,
        underlayButtons: MutableList<UnderlayButton>?
    ) {
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.adapterPosition
        val touchHelperAdapter = adapter ?: recyclerView.adapter as? ItemTouchHelperAdapter
        // The adapter given to the constructor is preferred; otherwise the RecyclerView's adapter
        // is used only if it implements ItemTouchHelperAdapter.
        if (!swipeEnabled || position == RecyclerView.NO_POSITION || touchHelperAdapter?.onDisableSwipe(position) == true) {
            return 0
        }
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Swiping another row queues the previous one to slide back; a queued -1 is skipped when
        // drained.
        if (swipedPosition != position) recoverQueue.add(swipedPosition)
        swipedPosition = position
        buttons = buttonsBuffer[swipedPosition] ?: mutableListOf()
        buttonsBuffer.clear()
        // With 3 buttons of 150 px the threshold becomes 0.5 * 3 * 150 = 225.
        swipeThreshold = 0.5f * buttons.size * buttonWidth
        recoverSwipedItem()
    }

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = swipeThreshold

    /**
     * The fling speed needed to complete a swipe is a tenth of the library default.
     */
    override fun getSwipeEscapeVelocity(defaultValue: Float): Float = 0.1f * defaultValue

    override fun getSwipeVelocityThreshold(defaultValue: Float): Float = 5.0f * defaultValue

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val position = viewHolder.adapterPosition
        var translationX = dX
        val itemView = viewHolder.itemView
        // An unbound or removed row stores its negative position as swipedPosition and is not
        // drawn this frame, not even by super.
        if (position < 0) {
            swipedPosition = position
            return
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            val rowButtons = buttonsBuffer.getOrPut(position) {
                mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) }
            }
            // The row slides only as far as its buttons are wide.
            translationX = dX * rowButtons.size * buttonWidth / itemView.width
            // A 1080 px row dragged to dX -540 with 2 buttons of 200 px moves only -540 * 2 * 200
            // / 1080 = -200.
            drawButtons(c, itemView, rowButtons, position, translationX)
        }
        // super receives the scaled offset, so the row follows that distance and not the finger.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    @Synchronized
    private fun recoverSwipedItem() {
        while (recoverQueue.isNotEmpty()) {
            val position = recoverQueue.poll() ?: continue
            if (position > -1) recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    private fun drawButtons(c: Canvas, itemView: View, rowButtons: List<UnderlayButton>, position: Int, dX: Float) {
        var right = itemView.right.toFloat()
        // Buttons share the uncovered strip equally and are laid out from the right edge, so the
        // first listed is rightmost; at -200 with 2 buttons each is 100 px wide.
        val width = -1 * dX / rowButtons.size
        rowButtons.forEach { button ->
            val left = right - width
            button.onDraw(c, RectF(left, itemView.top.toFloat(), right, itemView.bottom.toFloat()), position)
            right = left
        }
    }

    /**
     * A button under a swiped row: its image centred on a background of the given colour.
     */
    class UnderlayButton(
        private val imageDrawable: Drawable?,
        private val color: Int,
        private val clickListener: (Int) -> Unit
    ) {
        private var position = 0
        /**
         * Stays null until the button is first drawn, so onClick returns false before then.
         */
        private var clickRegion: RectF? = null

        fun onClick(x: Float, y: Float): Boolean {
            if (clickRegion?.contains(x, y) == true) {
                clickListener(position)
                return true
            }
            return false
        }

        fun onDraw(c: Canvas, rect: RectF, position: Int) {
            val paint = Paint().apply { color = this@UnderlayButton.color }
            c.drawRect(rect, paint)
            // The icon is a square of its intrinsic width, or half the rect height if that width
            // is not positive, capped by the rect's width and height and centred in it.
            imageDrawable?.let { drawable ->
                val size = minOf(drawable.intrinsicWidth.takeIf { it > 0 } ?: rect.height().toInt() / 2,
                    rect.width().toInt(), rect.height().toInt())
                val left = (rect.centerX() - size / 2f).toInt()
                val top = (rect.centerY() - size / 2f).toInt()
                drawable.setBounds(left, top, left + size, top + size)
                drawable.draw(c)
            }
            // The last drawn rectangle and row position are kept so that onClick tests the tap
            // against them and passes that position to the listener.
            clickRegion = rect
            this.position = position
        }
    }
}
