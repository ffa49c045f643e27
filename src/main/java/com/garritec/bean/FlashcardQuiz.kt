/*
 * Groups quiz levels under one subscription; the level list may be null.
 */
package com.garritec.bean

data class FlashcardQuiz(
    val subscriptionId: Int,
    val expirationDate : String? = null,
    val flashcardQuizList: List<FlashcardQuizLevel>?
)
