package com.garritec.customcontrol.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.garritec.R
import com.garritec.util.QbankEnumsKotlin.ReportsScoreBarDisplaySelectionEnums

/**
 * This class draws a horizontal performance bar: on a gray track, the correct, incorrect and
 * omitted counts as green, red and blue segments from the left, each as its share of the
 * maximum. Segments whose entry in the display selection map is not true are left out. The usage
 * form draws the used count out of the total instead.
 */
class PerformanceBarDrawableKotlin : Drawable {
    private val segments: List<Pair<Int, Int>>
    private val max: Int
    private val trackColor: Int

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var drawAlpha = 255

    constructor(
        context: Context?,
        numCorrect: Int,
        numIncorrect: Int,
        numUnanswered: Int,
        displaySelectionMap: Map<ReportsScoreBarDisplaySelectionEnums, Boolean>?,
        currentTotalQuestionCount: Int
    ) {
        segments = listOf(
            Triple(ReportsScoreBarDisplaySelectionEnums.Correct, numCorrect, R.color.correct),
            Triple(ReportsScoreBarDisplaySelectionEnums.Incorrect, numIncorrect, R.color.incorrect),
            Triple(ReportsScoreBarDisplaySelectionEnums.Omitted, numUnanswered, R.color.omitted)
        ).filter { (selection, _, _) -> displaySelectionMap?.get(selection) == true }
            .map { (_, count, colorResId) -> count to getColor(context, colorResId) }
        max = currentTotalQuestionCount
        trackColor = getColor(context, R.color.grey_EEEEF0)
    }

    /**
     * Usage form: the used count out of the total.
     */
    constructor(context: Context?, isUsage: Boolean, numUsed: Int, numTotal: Int) {
        segments = listOf(numUsed to getColor(context, if (isUsage) R.color.perform_used_focused else R.color.correct))
        max = numTotal
        trackColor = getColor(context, R.color.grey_EEEEF0)
    }

    private fun getColor(context: Context?, colorResId: Int): Int =
        context?.resources?.getColor(colorResId, null) ?: Color.TRANSPARENT

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        val radius = bounds.height() / 2f
        rect.set(bounds)
        paint.color = trackColor
        paint.alpha = Color.alpha(trackColor) * drawAlpha / 255
        canvas.drawRoundRect(rect, radius, radius, paint)
        if (max <= 0) return

        // Segments are clipped to the track's rounded shape, so only the outer ends are rounded.
        val saveCount = canvas.save()
        val clip = android.graphics.Path().apply { addRoundRect(rect, radius, radius, android.graphics.Path.Direction.CW) }
        canvas.clipPath(clip)
        var left = bounds.left.toFloat()
        segments.forEach { (count, color) ->
            if (count > 0) {
                val right = minOf(left + bounds.width() * count.toFloat() / max, bounds.right.toFloat())
                paint.color = color
                paint.alpha = Color.alpha(color) * drawAlpha / 255
                canvas.drawRect(left, bounds.top.toFloat(), right, bounds.bottom.toFloat(), paint)
                left = right
            }
        }
        canvas.restoreToCount(saveCount)
    }

    override fun setAlpha(alpha: Int) {
        drawAlpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
