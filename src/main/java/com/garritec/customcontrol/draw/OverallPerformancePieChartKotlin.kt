package com.garritec.customcontrol.draw

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * This class draws the performance ring chart (for example correct, incorrect and omitted) on the
 * Overall Performance and dashboard screens. Each slice is drawn in its accent colour, and the
 * focused slice in its focused colour with its value and name in the centre. Tapping a slice
 * focuses it while the view is clickable.
 */
class OverallPerformancePieChartKotlin : View {
    private var data: Array<ChartData> = emptyArray()
    private var useBoldTypeface = false
    private var useRoundCaps = false
    private var valueColorResId = 0
    private var typeColorResId = 0

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val arcBounds = RectF()

    constructor(context: Context?) : super(context) {
        isClickable = true
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isClickable = true
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        isClickable = true
    }

    /**
     * Sets the slices, in drawing order clockwise from the top, and schedules a redraw.
     */
    fun init(data: Array<ChartData>) {
        this.data = data
        val total = data.sumOf { it.percent.toDouble() }.toFloat()
        data.forEach { it.angel = if (total > 0) (it.percent * 360 / total).roundToInt() else 0 }
        invalidate()
    }

    fun setUseBoldTypeface(useBoldTypeface: Boolean) {
        this.useBoldTypeface = useBoldTypeface
        invalidate()
    }

    fun setUseRoundCaps(useRoundCaps: Boolean) {
        this.useRoundCaps = useRoundCaps
        invalidate()
    }

    /**
     * Colour resource for the value in the centre; without one the focused slice colour is used.
     */
    fun setValueColorResId(valueColorResId: Int) {
        this.valueColorResId = valueColorResId
        invalidate()
    }

    /**
     * Colour resource for the slice name in the centre; without one it is gray.
     */
    fun setTypeColorResId(typeColorResId: Int) {
        this.typeColorResId = typeColorResId
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0 || data.isEmpty()) return
        val strokeWidth = size * RING_WIDTH_RATIO
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = (size - strokeWidth) / 2f
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        arcPaint.strokeWidth = strokeWidth
        arcPaint.strokeCap = if (useRoundCaps) Paint.Cap.ROUND else Paint.Cap.BUTT

        val total = data.sumOf { it.percent.toDouble() }.toFloat()
        var startAngle = START_ANGLE
        data.forEach { slice ->
            val sweep = if (total > 0) slice.percent * 360f / total else 0f
            if (sweep > 0) {
                arcPaint.color = if (slice.isFocused) slice.colorFocused else slice.colorAccent
                canvas.drawArc(arcBounds, startAngle, sweep, false, arcPaint)
            }
            startAngle += sweep
        }

        val focused = data.firstOrNull { it.isFocused } ?: return
        textPaint.typeface = if (useBoldTypeface) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        textPaint.textSize = size * VALUE_TEXT_RATIO
        textPaint.color = if (valueColorResId != 0) resources.getColor(valueColorResId, null) else focused.colorFocused
        val valueText = focused.percentText ?: "${focused.percent.roundToInt()}%"
        canvas.drawText(valueText, centerX, centerY, textPaint)
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = size * TYPE_TEXT_RATIO
        textPaint.color = if (typeColorResId != 0) resources.getColor(typeColorResId, null) else Color.GRAY
        canvas.drawText(focused.text, centerX, centerY + textPaint.textSize * 1.4f, textPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isClickable || data.isEmpty()) return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            // The angle of the touch, clockwise from the top like the slices.
            val dx = event.x - (paddingLeft + (width - paddingLeft - paddingRight) / 2f)
            val dy = event.y - (paddingTop + (height - paddingTop - paddingBottom) / 2f)
            var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat() - START_ANGLE
            if (angle < 0) angle += 360f
            val total = data.sumOf { it.percent.toDouble() }.toFloat()
            var end = 0f
            val touched = data.firstOrNull { slice ->
                end += if (total > 0) slice.percent * 360f / total else 0f
                angle < end
            }
            if (touched != null && touched.percent > 0) {
                data.forEach { it.isFocused = it === touched }
                invalidate()
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    companion object {
        private const val START_ANGLE = -90f
        private const val RING_WIDTH_RATIO = 0.12f
        private const val VALUE_TEXT_RATIO = 0.18f
        private const val TYPE_TEXT_RATIO = 0.09f
    }
}
