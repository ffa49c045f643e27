/*
 * showValue stores the scores, turns score into a 0..1 fraction of the minScore..maxScore range,
 * and either sets progress at once or animates it from 0 with a ValueAnimator whose updates redraw
 * the view. onDraw then lays out the half ring from the current size and padding and draws the
 * gray track, the filled part, the score and the percent. Each showValue cancels any running
 * animation first, so only one animator writes progress. animDuration has to be set before
 * showValue for the animation to run.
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
import com.garritec.R
import kotlin.math.min

/**
 * This class draws the self-assessment score gauge: a half ring filled from the left by the
 * score's place between the lowest and highest score, with the score in the middle and the
 * assessment percent under it.
 */
class PerformanceArcKotlin : View {
    /**
     * Duration in milliseconds of the animation of the gauge up to the score.
     */
    var animDuration: Int = 0

    private var isTablet = false
    private var assessmentScore = 0
    private var score = 0
    private var maxValue = 100f
    private var maxScore = 0
    private var minScore = 0
    private var progress = 0f
    private var animator: ValueAnimator? = null

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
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
     * Shows score on the minScore..maxScore scale, and assessmentScore as a percent of maxValue.
     */
    fun showValue(
        isTablet: Boolean,
        assessmentScore: Int,
        score: Int,
        maxValue: Float,
        maxScore: Int,
        minScore: Int,
        animate: Boolean
    ) {
        this.isTablet = isTablet
        this.assessmentScore = assessmentScore
        this.score = score
        this.maxValue = maxValue
        this.maxScore = maxScore
        this.minScore = minScore
        // Score 70 on a 50..150 scale gives 20 / 100 = 0.2; scores outside the range are clamped,
        // and an empty or inverted range shows no fill.
        val target = if (maxScore > minScore) ((score - minScore).toFloat() / (maxScore - minScore)).coerceIn(0f, 1f) else 0f
        animator?.cancel()
        // With a zero animDuration the gauge jumps straight to the target even when animate is
        // true.
        if (animate && animDuration > 0) {
            animator = ValueAnimator.ofFloat(0f, target).apply {
                duration = animDuration.toLong()
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        // The half ring needs twice as much width as height.
        val size = min(contentWidth, contentHeight * 2)
        if (size <= 0) return
        // Tablets get a thinner ring relative to size.
        val strokeWidth = size * if (isTablet) 0.06f else 0.08f
        val radius = (size - strokeWidth) / 2f
        val centerX = paddingLeft + contentWidth / 2f
        // The centre sits one radius plus half a stroke below the top padding, so the outer edge
        // of the half ring touches the top.
        val centerY = paddingTop + strokeWidth / 2f + radius
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
        trackPaint.strokeWidth = strokeWidth
        arcPaint.strokeWidth = strokeWidth
        arcPaint.color = resources.getColor(R.color.perform_correctFocused, null)
        // The start angle of 180 degrees is the left end, and a positive sweep runs clockwise over
        // the top to the right end.
        canvas.drawArc(arcBounds, 180f, 180f, false, trackPaint)
        if (progress > 0) canvas.drawArc(arcBounds, 180f, 180f * progress, false, arcPaint)

        textPaint.color = Color.DKGRAY
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textSize = radius * 0.4f
        // The score text sits above the centre line, and the percent sits on it.
        canvas.drawText(score.toString(), centerX, centerY - radius * 0.2f, textPaint)
        textPaint.typeface = Typeface.DEFAULT
        textPaint.textSize = radius * 0.18f
        // assessmentScore 45 with maxValue 60 gives 4500 / 60 = 75%.
        val percent = if (maxValue > 0) Math.round(assessmentScore * 100 / maxValue) else 0
        canvas.drawText("$percent%", centerX, centerY, textPaint)
    }
}
