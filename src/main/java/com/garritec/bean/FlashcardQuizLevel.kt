/*
 * Recursive quiz level: each level can nest child levels and carries mutable selection and
 * expansion flags.
 */
package com.garritec.bean

import com.garritec.viewmodel.Deck

data class FlashcardQuizLevel(
    val id: Int,
    val name: String = "",
    val sequenceId: Int,
    val flashcardQuizList: List<FlashcardQuizLevel>?,
    var isSelected:Boolean,
    var deckList: List<DeckDb>?,
    var isExpanded:Boolean,
    var deckListQuiz: List<Deck>?
)
