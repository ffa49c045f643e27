/*
 * Holds integer study statistics for one subscription: today's counts and times, cards due
 * tomorrow, and running totals and averages.
 */
package com.garritec.bean

data class StudyStatKotlin(
    val subscriptionId: Int,
    val cardsToday: Int,
    val timeSpentToday: Int,
    val avgTimeSpentPerCardToday: Int,
    val dueCardsTomorrow: Int,
    val totalReviews: Int,
    val avgReviewsPerDay: Int,
    val totalTimeSpent: Int,
    val avgTimeSpentPerDay: Int,
    val avgAnswerTimePerDay: Int,
    val avgCardsPerMin: Int,
    val totalDaysStudied: Int
)
