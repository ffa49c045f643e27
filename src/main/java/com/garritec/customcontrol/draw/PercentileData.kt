package com.garritec.customcontrol.draw

/**
 * Ranks shown on the percentile curve, each 0..100, with the ordinal letters drawn after them
 * (for example "th" for 85th): rankTrailingLetters goes with the average rank and
 * rankTrailingLettersOverAllLetters with the user's rank.
 */
data class PercentileData(
    val userRank: Int,
    val avgRank: Int,
    val rankTrailingLetters: String,
    val rankTrailingLettersOverAllLetters: String
)
