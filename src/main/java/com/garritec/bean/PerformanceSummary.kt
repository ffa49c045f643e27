/*
 * Holds question totals, correct, incorrect and omitted counts and percentages, score against
 * maxScore, and test counts by state. Unlike its sibling classes, it is not Parcelable.
 */
package com.garritec.bean

data class PerformanceSummary(
    val sectionId: Int?, val usedQuestions: HashMap<String, Int>?, val totalNoOfQuestions: Int, val totalCorrect: Int,
    val totalIncorrect: Int, val totalOmitted: Int, val correctPercent: Int, val incorrectPercent: Int,
    val omittedPercent: Int, val score: Int, val maxScore: Int, val completedTests: Int, val suspendedTests: Int,
    val createdTests: Int
)
