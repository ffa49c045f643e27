package com.garritec.customcontrol.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.garritec.R

/**
 * This class draws a score range on a 0..100 scale: a gray track with the band from the lowest
 * to the highest score filled in. Without both scores only the track is drawn.
 */
class PerformanceGraphDrawableKotlin(context: Context, private val maxScore: Int?, private val minScore: Int?) : Drawable() {
    private val trackColor = context.resources.getColor(R.color.grey_EEEEF0, null)
    private val rangeColor = context.resources.getColor(R.color.perform_correctFocused, null)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var drawAlpha = 255

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        if (bounds.isEmpty) return
        paint.color = trackColor
        paint.alpha = Color.alpha(trackColor) * drawAlpha / 255
        canvas.drawRect(bounds, paint)
        if (maxScore == null || minScore == null) return
        val start = bounds.left + bounds.width() * minScore.coerceIn(0, MAX_VALUE) / MAX_VALUE.toFloat()
        var end = bounds.left + bounds.width() * maxScore.coerceIn(0, MAX_VALUE) / MAX_VALUE.toFloat()
        // A range of a single score still gets a visible mark.
        if (end - start < MIN_BAND_WIDTH) end = start + MIN_BAND_WIDTH
        paint.color = rangeColor
        paint.alpha = Color.alpha(rangeColor) * drawAlpha / 255
        canvas.drawRect(start, bounds.top.toFloat(), end, bounds.bottom.toFloat(), paint)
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

    companion object {
        private const val MAX_VALUE = 100
        private const val MIN_BAND_WIDTH = 4f
    }
}
