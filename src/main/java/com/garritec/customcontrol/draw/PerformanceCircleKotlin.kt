/*
 * Draws a progress ring whose arc and centre label follow shownValue, which showValue either sets
 * at once or moves from 0 to the value with a ValueAnimator that invalidates on each frame. The
 * text setters only change textPaint or textSizeSp and invalidate. onDraw derives stroke width,
 * radius and text size from the current size and display metrics on every pass, so the setters can
 * be called in any order.
 */
package com.garritec.customcontrol.draw

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * This class draws a value as a ring: a light track with an arc for value / max, clockwise from
 * the top, and the value with its unit (for example "66%") in the centre.
 */
class PerformanceCircleKotlin : View {
    private var value = 0f
    private var maxValue = 100f
    /**
     * The value actually drawn; the animator writes it on each frame, so it lags value while an
     * animation runs.
     */
    private var shownValue = 0f
    private var unit = ""
    private var animDuration = 0
    private var arcColor = Color.GRAY
    private var textSizeSp = 12f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val arcBounds = RectF()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Text size in sp.
     */
    fun setTextSize(textSize: Float) {
        // Kept in sp and converted with scaledDensity only in onDraw, so the current font scale
        // applies at the next draw.
        textSizeSp = textSize
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    fun setTextTypeface(typeface: Typeface?) {
        textPaint.typeface = typeface
        invalidate()
    }

    /**
     * Draws the value as an arc in the given colour on the track, with no filled background.
     */
    fun showOnlyArc(color: Int) {
        arcColor = color
        invalidate()
    }

    fun setUnit(unit: String) {
        this.unit = unit
        invalidate()
    }

    /**
     * Duration in milliseconds of the animation from 0 to the value.
     */
    fun setAnimDuration(animDuration: Int) {
        this.animDuration = animDuration
    }

    fun showValue(value: Float, maxValue: Float, animate: Boolean) {
        this.value = value
        this.maxValue = maxValue
        // Stops a running animation so it cannot keep overwriting shownValue after the new value
        // is set.
        animator?.cancel()
        if (animate && animDuration > 0) {
            // Each animated call starts again from 0, not from the value currently shown.
            animator = ValueAnimator.ofFloat(0f, value).apply {
                duration = animDuration.toLong()
                addUpdateListener {
                    shownValue = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            shownValue = value
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the smaller side of the padded content area; for example, 200 by 120 gives
        // 120.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0) return
        val strokeWidth = size * STROKE_RATIO
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Half the stroke lies outside the path, so it is taken off: size 120 gives stroke 12 and
        // radius 54, whose outer edge at 60 touches the content area.
        val radius = (size - strokeWidth) / 2f
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        trackPaint.strokeWidth = strokeWidth
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = arcColor
        canvas.drawArc(arcBounds, 0f, 360f, false, trackPaint)
        if (maxValue > 0 && shownValue > 0) {
            // -90 degrees starts the arc at the top, and the sweep is capped at a full turn: 66 of
            // 100 sweeps 237.6 degrees, and 150 of 100 draws the whole ring.
            canvas.drawArc(arcBounds, -90f, 360f * min(shownValue / maxValue, 1f), false, arcPaint)
        }
        textPaint.textSize = textSizeSp * resources.displayMetrics.scaledDensity
        // ascent is negative and descent positive, so this shift puts the middle of the glyphs on
        // centerY.
        val textY = centerY - (textPaint.descent() + textPaint.ascent()) / 2f
        // The label is not capped at maxValue: 65.6 shows as "66%" with unit "%", and as "66" with
        // the default empty unit.
        canvas.drawText("${shownValue.roundToInt()}$unit", centerX, textY, textPaint)
    }

    companion object {
        private const val STROKE_RATIO = 0.1f
    }
}
