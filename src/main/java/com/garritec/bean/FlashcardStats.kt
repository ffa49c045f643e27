/*
 * Flashcard counts by state; the three per-state counts can change, while the total is fixed.
 */
package com.garritec.bean

data class FlashcardStats(
    var newCount: Int,
    var learningCount: Int,
    var reviewCount: Int,
    val totalCount:Int
)
