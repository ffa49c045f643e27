/*
 * Groups one user's assessment, USMLE and EPC scores with optional super- and sub-division lists;
 * only assessmentScore can be reassigned.
 */
package com.garritec.bean

data class SimEpcDivisionPerformance(
    val superDivisions: List<SimEpcDivision>?,
    val subDivisions: List<SimEpcDivision>?,
    var assessmentScore: Int,
    val usmleScore: Int,
    val epcScore: Int,
    val userId: Int
)
