/*
 * Draws a rounded bar at the bottom of the view: a light track across the padded width and, when
 * userScore is positive, a fill over it in proportion to userScore / total, blue below targetScore
 * and green otherwise. Sizes come from integer resources read in each constructor. init only
 * stores the scores, which the next draw uses.
 */
package com.garritec.customcontrol.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.garritec.R

class SmartPathPerformanceBar : View {
    private var performanceBarHeight = 0
    private var textSize = 0
    private var userScore = 0
    private var targetScore = 0
    private var total = 0

    private var textPaint: Paint = Paint()
    private var backgroundPaint: Paint = Paint()

    constructor(context: Context?) : super(context) {
        initializePaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initializePaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initializePaints()
    }


    private fun initializePaints() {
        textSize = resources.getInteger(R.integer.cpa_target_text_size)
        // The height resource is in dp, and multiplying by density gives pixels, e.g. 8 at density
        // 2.0 gives 16 px.
        performanceBarHeight = (resources.getInteger(R.integer.cpa_performance_bar_height) *
                resources.displayMetrics.density
                ).toInt()


        textPaint.textSize = textSize.toFloat()
        textPaint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val performanceBarWidth =
            width - paddingLeft - paddingRight
        // The bar rests on the bottom padding edge, so any extra view height stays empty above it.
        val top = height - paddingBottom - performanceBarHeight
        val bottom = height - paddingBottom
        val startX = paddingLeft

        // paint default performance bar
        backgroundPaint.color = resources.getColor(R.color.blue_e3f1fc, null)
        canvas.drawRoundRect(
            startX.toFloat(),
            top.toFloat(),
            (performanceBarWidth + startX).toFloat(),
            bottom.toFloat(),
            30f,
            30f,
            backgroundPaint
        )

        // Fill width uses integer arithmetic: width 300, userScore 40 and total 100 give stopX =
        // startX + 120, and multiplying before dividing keeps precision.
        if (userScore > 0) {
            // paint user performance bar

            val stopX = startX + performanceBarWidth * userScore / total
            // A user exactly at the target gets green.
            backgroundPaint.color = if (userScore < targetScore) resources.getColor(R.color.blue_1976D2, null)
            else resources.getColor(R.color.green_02A604, null)
            canvas.drawRoundRect(
                startX.toFloat(),
                top.toFloat(),
                stopX.toFloat(),
                bottom.toFloat(),
                30f,
                30f,
                backgroundPaint
            )
        }
    }


    fun init(
        userScore: Int,
        targetScore: Int,
        total: Int
    ) {
        this.userScore = userScore
        this.targetScore = targetScore
        this.total = total
    }
}
