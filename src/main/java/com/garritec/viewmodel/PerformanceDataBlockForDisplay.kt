/*
 * Holds the strings for one performance display block as an immutable data class: header labels
 * for the standalone sections, two child-row labels, and per-section lists of child-row texts and
 * child-row values.
 */
package com.garritec.viewmodel

/**
 * Only some sections have separate Ngn lists, and qbank usage has an Ngn value list but no
 * matching Ngn text list.
 */
data class PerformanceDataBlockForDisplay (
    //standalone section header
    val yourScoreHeader: String,
    val answerChangesHeader: String,
    val percentileHeader: String,
    val qbankUsageHeader: String,
    val testCountHeader:String,
    val pointsScored: String,
    // child row
    val questionPerformance: String,
    val levelOfPreparedness: String,
    // child row text
    val yourScoreChildText: List<String>,
    val yourScoreNgnChildText: List<String>,
    val answerChangesChildText: List<String>,
    val percentileChildText: List<String>,
    val qbankUsageChildText: List<String>,
    val testCountChildText: List<String>,
    // child row value
    val yourScoreChildValue: List<String>,
    val yourScoreNgnChildValue: List<String>,
    val answerChangesChildValue: List<String>,
    val percentileChildValue: List<String>,
    val qbankUsageChildValue: List<String>,
    val qbankUsageNgnChildValue: List<String>,
    val testCountChildValue: List<String>,
)
