/*
 * Holds the seven pie-chart slices built for one performance result, so the mobile and tablet
 * renderers can destructure them by position.
 */
package com.garritec.ui.fragment

import com.garritec.customcontrol.draw.ChartData

internal data class OverallPerformanceCharts(
    val correct: ChartData,
    val incorrect: ChartData,
    val omitted: ChartData,
    val used: ChartData,
    val unused: ChartData,
    val weightedScoreNgn: ChartData,
    val weightedUnScoredNgn: ChartData
)
