/*
 * Collects one user's performance result: two division lists, integer scores, a rank suffix and an
 * error text.
 */
package com.garritec.bean

/**
 * Both lists default to empty but may still be set to null.
 */
data class SimPerformanceKotlin(val superDivList: List<SimPerformanceDivKotlin>? = emptyList(),
    val divList: List<SimPerformanceDivKotlin>? = emptyList(),
    var assessmentScore: Int = 0,
    var usmleScore: Int= 0,
    var userId: Int = 0,
    var description: String? = null,
    var rankTrailingLetters: String? = null,
    var errTxt: String? = null)
