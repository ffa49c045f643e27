package com.garritec.customcontrol.draw

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.garritec.util.CommonUtils

/**
 * This class draws the self-assessment result bar: a gray track filled from the left up to the
 * percentile score, in the colour of the result's likelihood description (very high, high,
 * border line, low), optionally with the score written at the end of the fill.
 */
class PerformanceBarForSimKotlin : View {
    private var animDuration = 0
    private var isTablet = false
    private var assessmentScore = 0
    private var usmleScore = 0
    private var showScoreText = false
    private var progress = 0f
    private var barColor = Color.GRAY
    private var animator: ValueAnimator? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val rect = RectF()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Duration in milliseconds of the animation of the fill up to the score.
     */
    fun setAnimDuration(animDuration: Int) {
        this.animDuration = animDuration
    }

    /**
     * Shows assessmentScore (a percentile, 0..100) in the colour of description.
     */
    fun showValue(
        isTablet: Boolean,
        assessmentScore: Int,
        usmleScore: Int,
        description: String?,
        animate: Boolean,
        showScoreText: Boolean
    ) {
        this.isTablet = isTablet
        this.assessmentScore = assessmentScore
        this.usmleScore = usmleScore
        this.showScoreText = showScoreText
        description?.let { barColor = CommonUtils.getNclexSimColorCode(context, it) }
        val target = (assessmentScore / MAX_SCORE).coerceIn(0f, 1f)
        animator?.cancel()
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
        val density = resources.displayMetrics.density
        val barHeight = (if (isTablet) 16 else 12) * density
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        if (right <= left) return
        val top = paddingTop + (height - paddingTop - paddingBottom - barHeight) / 2f
        val radius = barHeight / 2f
        rect.set(left, top, right, top + barHeight)
        paint.color = Color.LTGRAY
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (progress <= 0) return
        val fillRight = maxOf(left + (right - left) * progress, left + barHeight)
        rect.set(left, top, fillRight, top + barHeight)
        paint.color = barColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (showScoreText) {
            textPaint.textSize = barHeight * 0.8f
            val text = assessmentScore.toString()
            // The score sits inside the end of the fill, or after it when the fill is too short.
            val textWidth = textPaint.measureText(text)
            val textX = if (fillRight - left > textWidth + radius * 2) fillRight - textWidth - radius else fillRight + radius
            textPaint.color = if (textX < fillRight) Color.WHITE else Color.DKGRAY
            canvas.drawText(text, textX, top + barHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
        }
    }

    companion object {
        private const val MAX_SCORE = 100f
    }
}
