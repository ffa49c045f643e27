package com.garritec.customcontrol.draw

import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.sqrt

/**
 * Maths for the percentile curve: points of the standard normal distribution and the Bezier
 * control points that join them smoothly.
 */
object OverallPerformancePercentileUtilKotlin {
    private const val POINTS_PER_UNIT = 10

    /**
     * Height of the standard normal curve at x, e.g. about 0.399 at 0.
     */
    @JvmStatic
    fun getSNDYValue(x: Float): Double = exp(-(x * x) / 2.0) / sqrt(2 * PI)

    /**
     * Points of the normal curve for x from 0 to xRange, centred on xRange / 2, ten per unit of x.
     */
    @JvmStatic
    fun generateSNDCoordinates(xRange: Int): Array<PointF> {
        val half = xRange / 2f
        val count = xRange * POINTS_PER_UNIT + 1
        return Array(count) { i ->
            val x = i.toFloat() / POINTS_PER_UNIT
            PointF(x, getSNDYValue(x - half).toFloat())
        }
    }

    /**
     * Fills the two control points of each cubic segment between neighbouring points, so the
     * segments join into one smooth curve (a natural cubic spline). Both arrays hold one entry
     * fewer than points.
     */
    @JvmStatic
    fun smoothCurvesToBezierSpline(
        points: Array<PointF>,
        controlPoints1: Array<PointF>,
        controlPoints2: Array<PointF>
    ) {
        val n = points.size - 1
        if (n < 1) return
        if (n == 1) {
            // A single segment is a straight line: its control points split it in thirds.
            controlPoints1[0].set(
                (2 * points[0].x + points[1].x) / 3, (2 * points[0].y + points[1].y) / 3
            )
            controlPoints2[0].set(
                2 * controlPoints1[0].x - points[0].x, 2 * controlPoints1[0].y - points[0].y
            )
            return
        }
        val rhsX = FloatArray(n)
        val rhsY = FloatArray(n)
        for (i in 1 until n - 1) {
            rhsX[i] = 4 * points[i].x + 2 * points[i + 1].x
            rhsY[i] = 4 * points[i].y + 2 * points[i + 1].y
        }
        rhsX[0] = points[0].x + 2 * points[1].x
        rhsY[0] = points[0].y + 2 * points[1].y
        rhsX[n - 1] = (8 * points[n - 1].x + points[n].x) / 2
        rhsY[n - 1] = (8 * points[n - 1].y + points[n].y) / 2
        val x = solveFirstControlPoints(rhsX)
        val y = solveFirstControlPoints(rhsY)
        for (i in 0 until n) {
            controlPoints1[i].set(x[i], y[i])
            if (i < n - 1) {
                controlPoints2[i].set(2 * points[i + 1].x - x[i + 1], 2 * points[i + 1].y - y[i + 1])
            } else {
                controlPoints2[i].set((points[n].x + x[n - 1]) / 2, (points[n].y + y[n - 1]) / 2)
            }
        }
    }

    /**
     * Solves the tridiagonal system of the spline's first control points.
     */
    private fun solveFirstControlPoints(rhs: FloatArray): FloatArray {
        val n = rhs.size
        val solution = FloatArray(n)
        val tmp = FloatArray(n)
        var b = 2f
        solution[0] = rhs[0] / b
        for (i in 1 until n) {
            tmp[i] = 1 / b
            b = (if (i < n - 1) 4f else 3.5f) - tmp[i]
            solution[i] = (rhs[i] - solution[i - 1]) / b
        }
        for (i in 1 until n) {
            solution[n - i - 1] -= tmp[n - i] * solution[n - i]
        }
        return solution
    }
}
