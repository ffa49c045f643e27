/*
 * Holds one division's EPC score with an optional OthersEpcScore.
 */
package com.garritec.bean

data class SimEpcDivision(
    val divisionId: Int,
    val divisionName: String?,
    val epcScore: Int,
    val othersEpcScore: OthersEpcScore?
)
