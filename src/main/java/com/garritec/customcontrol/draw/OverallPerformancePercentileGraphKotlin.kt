/*
 * Draws a smooth curve through points from OverallPerformancePercentileUtilKotlin, a baseline
 * under it, and markers for an average rank and a user rank placed on that curve. init builds the
 * points and the cubic control points once per data set and schedules a redraw, and onDraw then
 * sets the padding and draws the underline, curve and markers in that order. Ranks map linearly
 * onto the x range 0 to X_RANGE, and both axes are scaled from the current view size on each draw.
 * The three Paint objects are shared and reset before each use.
 */
package com.garritec.customcontrol.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.garritec.R

/**
 * This class will draw the percentile curve on your Overall Performance screen.
 */
class OverallPerformancePercentileGraphKotlin : View {
    private var dm: DisplayMetrics? = null
    private var data: PercentileData? = null

    /**
     * The curve points, while each controlPoints array holds one entry per segment and so is one
     * shorter.
     */
    private lateinit var originalPoints: Array<PointF>
    private lateinit var controlPoints1: Array<PointF>
    private lateinit var controlPoints2: Array<PointF>

    private var textPaint: Paint = Paint()
    private var linePaint: Paint = Paint()
    private var circlePaint: Paint = Paint()

    /**
     * Set at the start of each onDraw, e.g. 24 px at density 2; it stays 0 before the first draw.
     */
    private var paddingHorizontal = 0f

    constructor(context: Context?) : super(context) {
        init(PercentileData(0, 0, "th", "th"))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(PercentileData(0, 0, "th", "th"))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(PercentileData(0, 0, "th", "th"))
    }

    /**
     * Can be called again with new data: it rebuilds the metrics, paints and curve points, and
     * postInvalidate asks for a redraw from any thread. Every constructor calls it with zeros and
     * "th" strings.
     */
    fun init(data: PercentileData?) {
        dm = DisplayMetrics()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm!!)
        this.data = data
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = 30f
        textPaint.style = Paint.Style.FILL_AND_STROKE
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        linePaint.style = Paint.Style.STROKE
        circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        circlePaint.color = resources.getColor(R.color.perform_user_rank_circle, null)
        originalPoints = OverallPerformancePercentileUtilKotlin.generateSNDCoordinates(X_RANGE)
        // One slot per segment between neighbouring points, which is the length drawSNDCurve
        // indexes.
        controlPoints1 = Array(originalPoints.size - 1) { PointF() }
        controlPoints2 = Array(originalPoints.size - 1) { PointF() }
        OverallPerformancePercentileUtilKotlin.smoothCurvesToBezierSpline(originalPoints, controlPoints1, controlPoints2)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Must come before any drawing, since translateX and magnitudeX read it.
        paddingHorizontal = getPixelSize(12)
        drawUnderline(canvas)
        drawSNDCurve(canvas)
        drawUserData(canvas)
    }

    private fun drawUnderline(canvas: Canvas) {
        val path = Path()
        // Runs along the very bottom edge, below the curve's zero line, which translateY lifts by
        // Y_BOTTOM_MARGIN.
        path.moveTo(paddingHorizontal, height.toFloat())
        path.lineTo(width - paddingHorizontal, height.toFloat())
        linePaint.color = resources.getColor(R.color.perform_percentile_underline, null)
        linePaint.strokeWidth = 7f
        canvas.drawPath(path, linePaint)
    }

    private fun drawSNDCurve(canvas: Canvas) {
        linePaint.color = resources.getColor(R.color.radio_button_gray, null)
        linePaint.strokeWidth = 1f
        val path = Path()
        path.moveTo(
            translateX(originalPoints[0].x),
            translateY(originalPoints[0].y)
        )
        // Each pass adds a cubic segment to point i+1 using control pair i, so n points give n-1
        // segments.
        var i = 0
        val size = originalPoints.size - 1
        while (i < size) {
            path.cubicTo(
                translateX(controlPoints1[i].x),
                translateY(controlPoints1[i].y),
                translateX(controlPoints2[i].x),
                translateY(controlPoints2[i].y),
                translateX(originalPoints[i + 1].x),
                translateY(originalPoints[i + 1].y)
            )
            i++
        }
        canvas.drawPath(path, linePaint)
    }

    private fun drawUserData(canvas: Canvas) {
        var x: Float
        var y: Float
        val extra = getPixelSize(20)
        val extra2 = getPixelSize(15)
        val largeNumberSize = getPixelSize(18)
        val smallNumberSize = getPixelSize(10)
        val userRankExtraY = getPixelSize(15)
        // With these numbers, userRankSuperScriptExtraY is 20 units and avgRankSuperScriptExtraY
        // and avgRankExtraY are both 35, each scaled by density.
        val userRankSuperScriptExtraY = userRankExtraY + extra - getPixelSize(15)
        val avgRankSuperScriptExtraY = userRankSuperScriptExtraY + getPixelSize(15)
        val avgRankExtraY = getPixelSize(15) + extra
        // The sizes above are computed even without data, but nothing is drawn then.
        if (data == null) return
        // The rank maps to 0..6 and is shifted by halfSNDRange before sampling, so rank 50 gives x
        // 3 and samples getSNDYValue at 0.
        x = translateX(getXByRank(data!!.avgRank))
        y = translateY(
            OverallPerformancePercentileUtilKotlin.getSNDYValue(getXByRank(data!!.avgRank) - halfSNDRange)
                .toFloat()
        )

        // draw avg rank
        linePaint.strokeWidth = 1f
        linePaint.color = resources.getColor(R.color.perform_avg_rank, null)
        // The line runs from 15 units above the curve point down to the bottom edge.
        canvas.drawLine(x, y - extra2, x, height.toFloat(), linePaint)
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = resources.getColor(R.color.perform_avg_rank, null)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = largeNumberSize
        canvas.drawText(data!!.avgRank.toString(), x, y - userRankSuperScriptExtraY, textPaint)
        textPaint.textSize = smallNumberSize
        canvas.drawText(
            data!!.rankTrailingLetters,
            x + extra2,
            y - avgRankSuperScriptExtraY,
            textPaint
        )

        // draw user rank
        x = translateX(getXByRank(data!!.userRank))
        y = translateY(
            OverallPerformancePercentileUtilKotlin.getSNDYValue(getXByRank(data!!.userRank) - halfSNDRange)
                .toFloat()
        )
        // A filled 5-unit dot, then a 10-unit ring drawn with a 3-unit stroke around it.
        circlePaint.strokeWidth = getPixelSize(3)
        circlePaint.color = resources.getColor(R.color.perform_user_rank, null)
        circlePaint.style = Paint.Style.FILL_AND_STROKE
        canvas.drawCircle(x, y, getPixelSize(5), circlePaint)
        circlePaint.style = Paint.Style.STROKE
        canvas.drawCircle(x, y, getPixelSize(10), circlePaint)
        textPaint.style = Paint.Style.FILL_AND_STROKE
        textPaint.color = resources.getColor(R.color.perform_user_rank, null)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.textSize = largeNumberSize
        canvas.drawText(data!!.userRank.toString(), x, y - extra, textPaint)
        textPaint.textSize = smallNumberSize
        canvas.drawText(
            data!!.rankTrailingLettersOverAllLetters,
            x + extra2,
            y - avgRankExtraY,
            textPaint
        )
    }

    /**
     * Scales a count by display density, e.g. 12 at density 2 gives 24 px, and returns 0 while dm
     * is unset.
     */
    private fun getPixelSize(px: Int): Float {
        return if (dm != null) {
            px * dm!!.density
        } else {
            0f
        }
    }

    private fun translateX(x: Float): Float {
        return x * magnitudeX + paddingHorizontal
    }

    private fun translateY(y: Float): Float {
        // Flips the value so larger y is drawn higher, then lifts it by Y_BOTTOM_MARGIN, so y 0
        // lands at height - 20.
        return translateYUpSideDown(y * magnitudeY) - Y_BOTTOM_MARGIN
    }

    /**
     * With width 1000 and padding 24, (1000 - 48) / 6 gives about 158.7 px per x unit.
     */
    private val magnitudeX: Float
        /**
         * @return the magnitude according to the X range
         */
        get() = (width - 2 * paddingHorizontal) / X_RANGE.toFloat()

    private val magnitudeY: Float
        /**
         * @return the magnitude according to the Y height
         */
        get() {
            val f = OverallPerformancePercentileUtilKotlin.getSNDYValue(0f).toFloat()
            val yMag = height / f
            // The value at 0 scales to height·height/(height + Y_TOP_MARGIN): height 340 gives
            // 226.7 px, so that point sits 113.3 px below the top before the 20 px lift.
            return height / (f + Y_TOP_MARGIN / yMag)
        }

    private fun translateYUpSideDown(height: Float): Float {
        return this.height - height
    }

    private val halfSNDRange: Int
        get() = if (X_RANGE % 2 == 0) X_RANGE / 2 else X_RANGE / 2 + 1

    private fun getXByRank(rank: Int): Float {
        // Maps a rank percent linearly onto 0..6, e.g. rank 25 gives 1.5. The literal 6 equals
        // X_RANGE, so the two must change together.
        return 6f * rank / 100f
    }

    companion object {
        /**
         * Sets how many units the point generator is asked to cover and the width of each unit in
         * magnitudeX.
         */
        private const val X_RANGE = 6
        private const val Y_BOTTOM_MARGIN = 20f
        private const val Y_TOP_MARGIN = 170f
    }
}
